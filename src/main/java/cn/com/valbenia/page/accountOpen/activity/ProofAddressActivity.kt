/*
 * Hosts the three-page proof-of-address flow in a ViewPager2 with swiping turned off. The pages
 * are POA information, document upload and a completion page created with "3". initView attaches
 * the pager and fills the page list, and no start index is read, so the screen opens on page 0.
 * jumpToOtherFragment records the position, restyles the step header and logs a page-view event
 * whenever the upload page is shown. Back steps from page 1 to page 0 and closes the activity from
 * page 0 or 2. identityMap is a holder that is set and read through setMapData and getMapData.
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
import cn.com.valbenia.page.accountOpen.fragment.PoaInformationFragment
import cn.com.valbenia.page.accountOpen.fragment.UploadDocumentFragment

class ProofAddressActivity : BaseActivity() {
    /**
     * Null until setMapData is called. getMapData then returns the most recently stored map.
     */
    private var identityMap : HashMap<String,Any> ?= null
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Starts at 0, and nothing in initView changes it, so backPress treats a fresh screen as the
     * first page.
     */
    private var fragmentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_proof_address)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).setText(getString(R.string.step_three_proof_of_address_poa))
        findViewById<TextView>(R.id.tv_exclamation_point).setText(getString(R.string.you_still_need_to_complete_few_steps))
        initViewPager()
        fragmentList.add(PoaInformationFragment.newInstance())
        fragmentList.add(UploadDocumentFragment.newInstance())
        // The completion page is given "3" here, whereas AccountOpenActivity passes "1".
        fragmentList.add(CompleteVerificationFragment.newInstance("3"))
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
        // Only 0, 1 and 2 restyle the header. Other values move the pager without touching the
        // indicator.
        when (fragmentPosition) {
            // First page: the upload and completion steps are shown in the theme's inactive
            // attribute color.
            0 -> {
                findViewById<ConstraintLayout>(R.id.cl_header_content).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_upload_document).setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(this@ProofAddressActivity, R.attr.bbbbbb_bbbaba)
                )
                findViewById<View>(R.id.upload_document_line).setBackgroundColor(
                    AttrResourceUtil.getInstance()
                        .getColor(this@ProofAddressActivity, R.attr.bbbbbb_bbbaba)
                )
                findViewById<TextView>(R.id.tv_complete_verification).setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(this@ProofAddressActivity, R.attr.bbbbbb_bbbaba)
                )
                findViewById<View>(R.id.complete_verification_line).setBackgroundColor(
                    AttrResourceUtil.getInstance()
                        .getColor(this@ProofAddressActivity, R.attr.bbbbbb_bbbaba)
                )
            }
            1 -> {
                findViewById<ConstraintLayout>(R.id.cl_header_content).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_upload_document).setTextColor(
                    ContextCompat.getColor(this, R.color.blue_004abc)
                )
                findViewById<View>(R.id.upload_document_line).setBackgroundResource(
                    R.color.blue_004abc
                )
                findViewById<TextView>(R.id.tv_complete_verification).setTextColor(
                    AttrResourceUtil.getInstance().getColor(this, R.attr.bbbbbb_bbbaba)
                )
                findViewById<View>(R.id.complete_verification_line).setBackgroundColor(
                    AttrResourceUtil.getInstance().getColor(this, R.attr.bbbbbb_bbbaba)
                )
                // Fires on every jump to position 1. With a stored supervise number of "12", the
                // Page_name is "SVG-Lvl3-2".
                val paramsMap: MutableMap<String, Any> = HashMap()
                paramsMap["Page_name"] = "$buryPointMsg-Lvl3-2"
                AppsFlyerBuryPoint.send("register_live_page_view", paramsMap)
            }
            // Completion page: the header is hidden, and the POA-information and completion steps
            // are drawn blue.
            2 -> {
                findViewById<ConstraintLayout>(R.id.cl_header_content).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tv_poa_information).setTextColor(
                    ContextCompat.getColor(
                        this, R.color.blue_004abc
                    )
                )
                findViewById<View>(R.id.poa_information_line).setBackgroundResource(R.color.blue_004abc)
                findViewById<TextView>(R.id.tv_complete_verification).setTextColor(
                    ContextCompat.getColor(this, R.color.blue_004abc)
                )
                findViewById<View>(R.id.complete_verification_line).setBackgroundResource(R.color.blue_004abc)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        backPress()
    }

    private fun backPress(){
        val currentId = fragmentPosition
        // Only page 1 steps back, to page 0. Page 0 and the completion page at 2 close the
        // activity.
        if (currentId > 0&&currentId!=2) {
            jumpToOtherFragment(fragmentPosition - 1)
        } else {
            finish()
        }
    }

    private fun initViewPager() {
        val adapter = BasePager2Adapter(this, fragmentList)
        findViewById<ViewPager2>(R.id.vp_viewPager).setAdapter(adapter)
        // Swiping is disabled so that fragmentPosition, which backPress relies on, stays equal to
        // the pager's current item.
        findViewById<ViewPager2>(R.id.vp_viewPager).isUserInputEnabled = false
    }

    /**
     * Replaces any earlier map. The stored reference is shared with the caller, so later changes
     * to that map are visible through getMapData.
     */
    fun setMapData(map :HashMap<String, Any>){
        this.identityMap = map
    }

    fun getMapData() : HashMap<String, Any> ? {
        return this.identityMap
    }

    /**
     * Same prefix as in AccountOpenActivity, computed lazily once per instance. "11" maps to
     * "FSA", "12" to "SVG", and any other stored value to an empty prefix.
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
