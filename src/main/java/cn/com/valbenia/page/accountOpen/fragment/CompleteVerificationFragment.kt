/*
 * Shows the verification result for one account-opening step and routes the user onward. The step
 * string travels from newInstance's arguments into the step field in onCreate, and initData hands
 * it to the presenter with "1" as the default. Every onResume asks the presenter for the audit
 * status. When the contract's initAccountView callback runs, it copies the presenter's title,
 * content and button text into the layout, then runs the renderer for that step, which restyles
 * views and sends page-view events according to the presenter's stepState and isNeedToStepNext.
 */
package cn.com.valbenia.page.accountOpen.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity
import cn.com.valbenia.page.accountOpen.activity.ProofAddressActivity
import cn.com.valbenia.page.accountOpen.activity.ProofOfIdentityActivity
import cn.com.valbenia.page.accountOpen.contract.CompleteVerificationContract
import cn.com.valbenia.page.accountOpen.model.CompleteVerificationModel
import cn.com.valbenia.page.accountOpen.presenter.CompleteVerificationPresenter
import cn.com.valbenia.page.deposit.DepositActivity
import kotlinx.android.synthetic.main.fragment_complete_verification.*

class CompleteVerificationFragment : BaseFrameFragment<CompleteVerificationPresenter, CompleteVerificationModel>(),
    CompleteVerificationContract.View {

    // Set in initView from the host activity and used by every AttrResourceUtil lookup in the step
    // renderers, so initAccountView must not run before initView or this lateinit field throws.
    private lateinit var context: Context
    // Stays null until onCreate reads the arguments; only "1", "2" or "3" select a renderer in
    // initAccountView.
    private var step: String? = null

    companion object {
        /**
         * The value is stored under the key "step", which is the same key onCreate reads back, so
         * both places must change together.
         */
        fun newInstance(step: String): CompleteVerificationFragment {

            val args = Bundle()
            val fragment = CompleteVerificationFragment()
            args.putString("step", step)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // If the key is absent, getString gives null and step stays null; initData still
            // passes "1" to the presenter, but initAccountView's when then matches no branch and
            // only the three text fields get set.
            step = bundle.getString("step")
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_complete_verification, container, false)
    }

    override fun initView() {
        super.initView()
        // Assumes the fragment is attached, because a null activity would fail this cast.
        context = activity as Context
    }

    override fun initData() {
        super.initData()
        this.mPresenter.stepNum = step ?: "1"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a proof or deposit screen fetches the audit
        // status again.
        this.mPresenter.getAuditStatus()
    }

    override fun initListener() {
        super.initListener()
        tv_continue_id_verification.setOnClickListener(this)
        tv_deposit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_continue_id_verification -> {
                // Appsflyer
                AppsFlyerBuryPoint.send(
                    "register_live_lvl2_button_click",
                    hashMapOf(Pair("Position", "Lvl1-complete"))
                )
                // The host is finished after opening identity proof, so pressing back does not
                // return to this completed step.
                openActivity(ProofOfIdentityActivity::class.java)
                ac.finish()
            }

            R.id.tv_deposit -> {
                // 如果需要继续验证
                if (mPresenter.isNeedToStepNext){
                    openActivity(DepositActivity::class.java)
                    ac.finish()
                }else{ // 回到首页
                    Constants.initState = 0
                    openActivity(MainActivity::class.java)
                    ac.finish()
                }
            }
        }
    }

    override fun initAccountView() {
        // These texts are set before the step branch runs so a renderer can override them; for
        // example, stepOne with stepState 1 replaces tv_deposit's text with the deposit string.
        tv_content_title.text = mPresenter.permissionTitle
        tv_content.text = mPresenter.permissionContent
        tv_deposit.text = mPresenter.nextStr
        when (step) {
            "1" -> {
                stepOne()
            }

            "2" -> {
                stepTwo()
            }

            "3" -> {
                stepThree()
            }
        }
    }

    /**
     * 开户第一步 ： Verify your identity
     */
    private fun stepOne() {
        // stepOne requires an AccountOpenActivity host for buryPointMsg, and any other host throws
        // ClassCastException here.
        val activity = activity as AccountOpenActivity
        tv_step1.text = "STEP 1"

        tv_content_title.setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1))

        // Appsflyer
        AppsFlyerBuryPoint.send(
            "register_live_page_view",
            hashMapOf(Pair("Page_name", activity.buryPointMsg + "-Lvl1-4-read-only"))
        )

        // State 0 hides the deposit button and middle content, and state 1 shows the check mark
        // and the lv1 background. Any other value leaves the layout as inflated.
        when (mPresenter.stepState) {
            0 -> { // 待验证
                tv_deposit.visibility = View.GONE
                cl_middle_content.visibility = View.GONE
            }

            1 -> { // 已验证
                tv_deposit.text = getString(R.string.deposit)
                iv_icon.setImageResource(R.mipmap.open_account_check_mark)
                cl_middle_content.setBackgroundResource(
                    AttrResourceUtil.getInstance()
                        .getDrawable(context, R.attr.draw_lv1)
                )
            }
        }
    }

    /**
     * 开户第二步 ：Identity verification
     */
    private fun stepTwo() {
        // stepTwo requires a ProofOfIdentityActivity host for the event name prefix.
        val activity = activity as ProofOfIdentityActivity
        tv_step1.text = "STEP 2"

        // This review event is separate from the state events below. With isNeedToStepNext false
        // and stepState 1, two events are sent: "-Lvl2-3-review" and then "-Lvl2-3-read-only".
        if (!mPresenter.isNeedToStepNext) {
            // Appsflyer
            AppsFlyerBuryPoint.send(
                "register_live_page_view",
                hashMapOf(Pair("Page_name", activity.buryPointMsg + "-Lvl2-3-review"))
            )
        }


        // Continue Identity Verification
        tv_continue_id_verification.visibility = View.GONE
        // The lv2 background is applied whatever the state is.
        cl_middle_content.setBackgroundResource(
            AttrResourceUtil.getInstance()
                .getDrawable(context, R.attr.draw_lv2_select)
        )
        // State 0 greys the deposit and platform rows with the c5d6f8a_bbbbbb attribute colour and
        // the themed complete icon. State 1 only sends an event, and state 2 marks the step as
        // verified.
        when (mPresenter.stepState) {
            0 -> { // 待验证
                tv_deposit_first.setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(context, R.attr.c5d6f8a_bbbbbb)
                )
                tv_platform_five_four.setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(context, R.attr.c5d6f8a_bbbbbb)
                )
                iv_deposit.setImageResource(
                    AttrResourceUtil.getInstance()
                        .getDrawable(context, R.attr.account_open_complete_icon)
                )
                iv_platform_five_four.setImageResource(
                    AttrResourceUtil.getInstance()
                        .getDrawable(context, R.attr.account_open_complete_icon)
                )
            }

            1 -> { // 审核中
                // Appsflyer
                AppsFlyerBuryPoint.send(
                    "register_live_page_view",
                    hashMapOf(Pair("Page_name", activity.buryPointMsg + "-Lvl2-3-read-only"))
                )

            }

            // Only here and in stepOne's verified case does the title turn green; stepThree's
            // verified branch leaves the title colour and iv_icon unchanged.
            2 -> { // 已验证
                tv_content_title.setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1))
                // Appsflyer
                AppsFlyerBuryPoint.send(
                    "register_live_page_view",
                    hashMapOf(Pair("Page_name", activity.buryPointMsg + "-Lvl2-3-success"))
                )
                iv_icon.setImageResource(R.mipmap.open_account_check_mark)
                tv_trade.setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(context, R.attr.textColorMain)
                )
                iv_trade.setImageResource(R.mipmap.open_account_check_mark)
            }
        }
    }

    /**
     * 开户最后一步 ：审核状态
     */
    private fun stepThree() {
        // stepThree requires a ProofAddressActivity host.
        val activity = activity as ProofAddressActivity

        if (!mPresenter.isNeedToStepNext) {
            // Appsflyer
            AppsFlyerBuryPoint.send(
                "register_live_page_view",
                hashMapOf(Pair("Page_name", activity.buryPointMsg + "-Lvl3-3-review"))
            )
        }

        tv_step1.text = "STEP 3"

        // Continue Identity Verification
        tv_continue_id_verification.visibility = View.GONE
        cl_middle_content.setBackgroundResource(
            AttrResourceUtil.getInstance()
                .getDrawable(context, R.attr.draw_lv3_select)
        )
        // Uses the same state mapping as stepTwo, with the lv3 background and Lvl3 event names.
        when (mPresenter.stepState) {
            0 -> { // 资料待完善
                tv_deposit_first.setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(context, R.attr.c5d6f8a_bbbbbb)
                )
                tv_platform_five_four.setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(context, R.attr.c5d6f8a_bbbbbb)
                )
                iv_deposit.setImageResource(
                    AttrResourceUtil.getInstance()
                        .getDrawable(context, R.attr.account_open_complete_icon)
                )
                iv_platform_five_four.setImageResource(
                    AttrResourceUtil.getInstance()
                        .getDrawable(context, R.attr.account_open_complete_icon)
                )
            }
            1 -> { // 审核中
                // Appsflyer
                AppsFlyerBuryPoint.send(
                    "register_live_page_view",
                    hashMapOf(Pair("Page_name", activity.buryPointMsg + "-Lvl3-3-read-only"))
                )
            }
            // Verified state sends the success event and highlights the trade row with
            // textColorMain and a check mark.
            2 -> { // 已验证
                // Appsflyer
                AppsFlyerBuryPoint.send(
                    "register_live_page_view",
                    hashMapOf(Pair("Page_name", activity.buryPointMsg + "-Lvl3-3-success"))
                )
                tv_trade.setTextColor(
                    AttrResourceUtil.getInstance()
                        .getColor(context, R.attr.textColorMain)
                )
                iv_trade.setImageResource(R.mipmap.open_account_check_mark)
            }
        }
    }
}
