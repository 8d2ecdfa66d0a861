/*
 * Hosts a three-page account-opening flow in a ViewPager2 with swiping turned off. The pages are
 * personal information, PlatformFourFiveFragment and a completion page created with "1". initView
 * builds the page list, attaches it to the pager and jumps to the page index passed in the
 * launching intent. jumpToOtherFragment is the only way pages change: it records the position in
 * fragmentPosition and recolors the step-indicator header. Back presses, from either the toolbar
 * arrow or the system, step backwards by that position. On the middle page they let that
 * fragment's own inner pages step back first, and they send page-view events tagged with a prefix
 * taken from the stored supervise number.
 */
package cn.com.valbenia.page.accountOpen.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.adapter.BasePager2Adapter
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.util.MmkvDb
import cn.com.valbenia.page.accountOpen.fragment.CompleteVerificationFragment
import cn.com.valbenia.page.accountOpen.fragment.PersonalInformationFragment
import cn.com.valbenia.page.accountOpen.fragment.PlatformFourFiveFragment

class AccountOpenActivity : BaseActivity(){
    /**
     * Pages in pager order. Indexes 0, 1 and 2 are the values jumpToOtherFragment and backPress
     * work with, and backPress casts index 1 to PlatformFourFiveFragment.
     */
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Last index passed to jumpToOtherFragment. backPress reads this value rather than the pager,
     * so it must change only through that method.
     */
    private var fragmentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_open)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).setText(getString(R.string.step_one_account_opening))
        // Resets the shared flag to false each time this screen initializes, before any page is
        // created.
        Constants.IS_IN_LV1_TWO_THREE = false
        fragmentList.add(PersonalInformationFragment.newInstance())
        fragmentList.add(PlatformFourFiveFragment.newInstance())
        // The completion page receives "1" here, whereas ProofAddressActivity builds the same
        // fragment with "3".
        fragmentList.add(CompleteVerificationFragment.newInstance("1"))
        // Pages are added before the adapter is created, so the pager is built with all three.
        initViewPager()
        // The start page comes from the "index" intent extra and defaults to 0. For example, an
        // extra of 2 opens the completion page with the step header hidden.
        jumpToOtherFragment(intent.getIntExtra("index",0))
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.ivLeft->{
                backPress()
            }
        }
    }

    /**
     * 跳转到其它界面
     */
    fun jumpToOtherFragment(fragmentPosition: Int) {
        this.fragmentPosition = fragmentPosition
        findViewById<ViewPager2>(R.id.vp_viewPager).setCurrentItem(this.fragmentPosition)
        // Only 0, 1 and 2 restyle the header. Any other value moves the pager but leaves the
        // indicator as it was.
        when (fragmentPosition) {
            // First page: the labels and lines of both later steps are drawn in the theme's
            // inactive attribute color.
            0 -> {
                findViewById<ConstraintLayout>(R.id.cl_header_content).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_platform_four_five).setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(this@AccountOpenActivity, R.attr.bbbbbb_bbbaba)
                )
                findViewById<View>(R.id.platform_four_five_line).setBackgroundColor(
                    AttrResourceUtil.getInstance()
                        .getColor(this@AccountOpenActivity, R.attr.bbbbbb_bbbaba)
                )
                findViewById<TextView>(R.id.tv_complete_verification).setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(this@AccountOpenActivity, R.attr.bbbbbb_bbbaba)
                )
                findViewById<View>(R.id.complete_verification_line).setBackgroundColor(
                    AttrResourceUtil.getInstance()
                        .getColor(this@AccountOpenActivity, R.attr.bbbbbb_bbbaba)
                )
            }
            // Second page: the PlatformFourFive step turns blue while the completion step stays in
            // the inactive color.
            1 -> {
                findViewById<ConstraintLayout>(cn.com.valbenia.R.id.cl_header_content).setVisibility(
                    View.VISIBLE
                )
                findViewById<TextView>(cn.com.valbenia.R.id.tv_platform_four_five).setTextColor(
                    ContextCompat.getColor(this, cn.com.valbenia.R.color.blue_004abc)
                )
                findViewById<View>(cn.com.valbenia.R.id.platform_four_five_line).setBackgroundResource(
                    cn.com.valbenia.R.color.blue_004abc
                )
                findViewById<TextView>(cn.com.valbenia.R.id.tv_complete_verification).setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(this, cn.com.valbenia.R.attr.bbbbbb_bbbaba)
                )
                findViewById<View>(cn.com.valbenia.R.id.complete_verification_line)
                    .setBackgroundColor(
                        AttrResourceUtil.getInstance()
                            .getColor(this, cn.com.valbenia.R.attr.bbbbbb_bbbaba)
                    )
            }
            // Last page: the header container is set to GONE, and both later steps are marked
            // blue.
            2 -> {
                findViewById<ConstraintLayout>(cn.com.valbenia.R.id.cl_header_content).setVisibility(
                    View.GONE
                )
                findViewById<TextView>(cn.com.valbenia.R.id.tv_platform_four_five).setTextColor(
                    ContextCompat.getColor(this, cn.com.valbenia.R.color.blue_004abc)
                )
                findViewById<View>(cn.com.valbenia.R.id.platform_four_five_line).setBackgroundResource(
                    cn.com.valbenia.R.color.blue_004abc
                )
                findViewById<TextView>(cn.com.valbenia.R.id.tv_complete_verification).setTextColor(
                    ContextCompat.getColor(this, cn.com.valbenia.R.color.blue_004abc)
                )
                findViewById<View>(cn.com.valbenia.R.id.complete_verification_line)
                    .setBackgroundResource(
                        cn.com.valbenia.R.color.blue_004abc
                    )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        backPress()
    }

    private fun backPress(){
        val currentId = fragmentPosition
        // Position 0 and the completion page at 2 both close the activity. Only position 1 has
        // somewhere to step back to.
        if (currentId > 0 && currentId != 2) {
            if(currentId == 1){
                // The middle fragment has its own inner pages. While it shows inner index 1, back
                // stays within that fragment and the outer pager remains at 1.
                if((fragmentList[1] as PlatformFourFiveFragment).pagePosition == 1){
                    //当在第二页点返回键时，进入到第一页
                    (fragmentList[1] as PlatformFourFiveFragment).changeToOnePage()

                    val paramsMap: MutableMap<String, Any> = HashMap()
                    // With a stored supervise number of "11", this sends Page_name "FSA-Lvl1-2".
                    paramsMap["Page_name"] = "$buryPointMsg-Lvl1-2"
                    AppsFlyerBuryPoint.send("register_live_page_view", paramsMap)
                }else{
                    val paramsMap: MutableMap<String, Any> = HashMap()
                    paramsMap["Page_name"] = "$buryPointMsg-Lvl1-1"
                    AppsFlyerBuryPoint.send("register_live_page_view", paramsMap)

                    // For any inner index other than 1, the Lvl1-1 view is logged and the flow
                    // leaves the middle fragment for position 0.
                    jumpToOtherFragment(fragmentPosition - 1)
                }
            }else{
                jumpToOtherFragment(fragmentPosition - 1)
            }
        } else {
            finish()
        }
    }

    private fun initViewPager() {
        val adapter = BasePager2Adapter(this, fragmentList)
        findViewById<ViewPager2>(R.id.vp_viewPager).setAdapter(adapter)
        // Swiping is off, so the visible page can change only through jumpToOtherFragment, which
        // keeps fragmentPosition in step with the pager.
        findViewById<ViewPager2>(R.id.vp_viewPager).isUserInputEnabled = false
    }

    /**
     * Prefix for event page names, computed once on first use from the MmkvDb value stored under
     * Constants.SUPERVISE_NUM. "11" gives "FSA", "12" gives "SVG", and any other value gives an
     * empty prefix.
     */
    val buryPointMsg: String by lazy {
        val superviseNum = MmkvDb.getInstance().getString(Constants.SUPERVISE_NUM, "")
        when (superviseNum) {
            "11" -> {
                "FSA"
            }
            "12" -> {
                "SVG"
            }
            else -> {
                ""
            }
        }
    }
}
