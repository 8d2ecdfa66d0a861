/*
 * Runs a three-step identity proof flow inside a ViewPager2 with swiping turned off, so pages
 * change only through jumpToOtherFragment. That method also recolours the step header, and on step
 * 1 it sends an analytics event. Back presses from the toolbar arrow or the system key both go
 * through backPress, which steps back one page or closes the activity. fragmentPosition holds the
 * current step, and setMapData and getMapData keep a map on the activity for other code to share.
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
import cn.com.valbenia.page.accountOpen.fragment.IdInformationFragment
import cn.com.valbenia.page.accountOpen.fragment.UpLoadIdFragment

class ProofOfIdentityActivity : BaseActivity() {
    private var fragmentPosition = 0  // 初始化为0

    /**
     * Pages in step order: IdInformationFragment at 0, UpLoadIdFragment at 1 and
     * CompleteVerificationFragment at 2.
     */
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Stays null until setMapData is called, and getMapData returns the same map, not a copy.
     */
    private var identityMap: HashMap<String, Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_proof_of_identity)
    }

    override fun initView() {
        super.initView()
        Constants.IS_IN_LV1_TWO_THREE = false

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.step_two_proof_Identity_poi)
        findViewById<TextView>(R.id.tv_exclamation_point).text = getString(R.string.you_still_need_to_complete_few_steps_trade)
        // The adapter is built from fragmentList here, before the three pages below are added to
        // the list.
        initViewPager()
        fragmentList.add(IdInformationFragment.newInstance())
        fragmentList.add(UpLoadIdFragment.newInstance())
        fragmentList.add(CompleteVerificationFragment.newInstance("2"))
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                backPress()
            }
        }
    }


    /**
     * Moves the pager, then sets the header. Position 0 greys both later steps, 1 turns the upload
     * step blue, and 2 turns both blue and hides the header. Any other value moves the pager but
     * leaves the header unchanged.
     */
    fun jumpToOtherFragment(position: Int) {
        // Stored first so that backPress steps back from the page now shown.
        fragmentPosition = position
        findViewById<ViewPager2>(R.id.vp_viewPager).setCurrentItem(fragmentPosition)
        when (position) {
            0 -> {
                findViewById<ConstraintLayout>(R.id.cl_header_content).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_upload_id).setTextColor(AttrResourceUtil.getInstance().getColor(this, R.attr.bbbbbb_bbbaba))
                findViewById<View>(R.id.upload_id_line).setBackgroundColor(AttrResourceUtil.getInstance().getColor(this, R.attr.bbbbbb_bbbaba))

                findViewById<TextView>(R.id.tv_complete_verification).setTextColor(AttrResourceUtil.getInstance().getColor(this, R.attr.bbbbbb_bbbaba))
                findViewById<View>(R.id.complete_verification_line).setBackgroundColor(AttrResourceUtil.getInstance().getColor(this, R.attr.bbbbbb_bbbaba))

            }
            1 -> {
                findViewById<ConstraintLayout>(R.id.cl_header_content).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_upload_id).setTextColor(ContextCompat.getColor(this, R.color.blue_004abc))
                findViewById<View>(R.id.upload_id_line).setBackgroundResource(R.color.blue_004abc)

                findViewById<TextView>(R.id.tv_complete_verification).setTextColor(AttrResourceUtil.getInstance().getColor(this, R.attr.bbbbbb_bbbaba))
                findViewById<View>(R.id.complete_verification_line).setBackgroundColor(AttrResourceUtil.getInstance().getColor(this, R.attr.bbbbbb_bbbaba))
                // Because buryPointMsg is lazy, the page name is fixed at first use. For example,
                // it is FSA-Lvl2-2 when the stored number is 11, and only -Lvl2-2 when it is
                // neither 11 nor 12.
                AppsFlyerBuryPoint.send("register_live_page_view", hashMapOf("Page_name" to "${buryPointMsg}-Lvl2-2"))
            }
            2 -> {
                findViewById<ConstraintLayout>(R.id.cl_header_content).visibility = View.GONE

                findViewById<TextView>(R.id.tv_upload_id).setTextColor(ContextCompat.getColor(this, R.color.blue_004abc))
                findViewById<View>(R.id.upload_id_line).setBackgroundResource(R.color.blue_004abc)

                findViewById<TextView>(R.id.tv_complete_verification).setTextColor(ContextCompat.getColor(this, R.color.blue_004abc))
                findViewById<View>(R.id.complete_verification_line).setBackgroundResource(R.color.blue_004abc)
            }
        }
    }

    /**
     * super is not called, so the system back key only runs backPress.
     */
    override fun onBackPressed() {
        backPress()
    }

    /**
     * Read from MmkvDb once, on first access, so a later change to SUPERVISE_NUM is not picked up.
     */
    val buryPointMsg by lazy {
        var msg = ""
        when(MmkvDb.getInstance().getString(Constants.SUPERVISE_NUM,"")){
            "11"->{
                msg ="FSA"
            }
            "12"->{
                msg ="SVG"
            }
            else ->{}
        }
        msg
    }

    private fun backPress(){
        // Only step 1 goes back, to step 0. From step 0 or from completion at step 2, the activity
        // finishes instead.
        if (fragmentPosition > 0 && fragmentPosition != 2) {
            fragmentPosition--
            jumpToOtherFragment(fragmentPosition)
        } else {
            finish()
        }
    }

    fun setMapData(map: HashMap<String,Any>){
        identityMap = map
    }

    fun getMapData():HashMap<String,Any>?{
        return identityMap
    }

    private fun initViewPager() {
        val adapter = BasePager2Adapter(this, fragmentList)
        findViewById<ViewPager2>(R.id.vp_viewPager).adapter = adapter
        // With input off, swipes do nothing and only setCurrentItem changes the page.
        findViewById<ViewPager2>(R.id.vp_viewPager).isUserInputEnabled = false
    }
}
