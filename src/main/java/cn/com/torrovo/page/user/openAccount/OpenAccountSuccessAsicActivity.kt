/*
 * Shows the outcome screen at the end of an account-opening flow, driven by two intent extras:
 * "type" and "isAppraisal". initView picks the icon, texts and button labels from them. Two
 * companion click handlers then send the user to the account manager, a next-step web page or a
 * questionnaire dialog, and each click is reported to Sensors analytics. A back press and a result
 * code of 101 both open the account manager and finish this screen.
 */
package cn.com.torrovo.page.user.openAccount

import android.content.Intent
import android.view.View
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject
import unnamed.AppUrls
import unnamed.OpenAccountSuccessBinding
import unnamed.QuestionnaireDialogHelper
import unnamed.SensorsAnalyticsManager
import unnamed.ThemeColorUtil

class OpenAccountSuccessAsicActivity :
    BaseMvvmBindingActivity<OpenAccountSuccessBinding>() {

    /**
     * The default of 1 applies only when the intent or its extras are null. Bundle.getInt returns
     * 0 for a missing key, and type 0 matches none of the cases in initView.
     */
    private val statusType: Int by lazy { intent?.extras?.getInt("type") ?: 1 }
    /**
     * Bundle.getBoolean with a default of true means this is false only when the extra is
     * explicitly false.
     */
    val isAppraisal: Boolean by lazy { intent?.extras?.getBoolean("isAppraisal", true) ?: true }

    companion object {
        @JvmStatic
        private fun onDoneClick(activity: OpenAccountSuccessAsicActivity, view: View) {
            activity.openActivity(AccountManagerActivity::class.java)
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        private fun onActionClick(activity: OpenAccountSuccessAsicActivity, view: View) {
            if (activity.isAppraisal) {
                when (activity.statusType) {
                    3, 4 -> activity.openActivity(AccountManagerActivity::class.java)
                    else -> NewHtmlActivity.openPage(activity, AppUrls.getNextStepUrl())
                }
                activity.finish()
            } else {
                QuestionnaireDialogHelper(activity).showQuestionnaireDialog()
                activity.trackStartQuestionnaire()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    override fun isSwipeBackEnabled(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, so a 101 from any request routes to the account
        // manager.
        if (resultCode == 101) {
            openActivity(AccountManagerActivity::class.java)
            finish()

        }
    }

    override fun handleBackPressed() {
        super.handleBackPressed()
        openActivity(AccountManagerActivity::class.java)
        finish()
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            // Both listeners forward to the companion handlers and pass this activity explicitly.
            btnDone.setOnClickListener { view -> onDoneClick(this@OpenAccountSuccessAsicActivity, view) }

            btnAction.setOnClickListener { view -> onActionClick(this@OpenAccountSuccessAsicActivity, view) }
        }
    }

    /**
     * The checks are separate ifs, so under appraisal only types 1, 3 and 4 change the layout
     * defaults. Type 3 hides Done and leaves only the relabelled action button, while type 4 keeps
     * both buttons. Without appraisal, statusType is ignored and the fail icon, submission texts
     * and questionnaire label are used.
     */
    override fun initView() {
        if (isAppraisal) {
            if (statusType == 1) {
                binding.ivStatus.setImageResource(ThemeColorUtil.getThemeDrawableRes(this, R.attr.imgAlertOk))
                binding.tvTitle.text = getString(R.string.congratulations)
                binding.tvDesc.text = getString(R.string.you_have_opened_vantage_successfully)
            }
            if (statusType == 3) {
                binding.btnAction.text = getString(R.string.get_started)
                binding.btnDone.visibility = View.GONE
            }
            if (statusType == 4) {
                binding.btnAction.text = getString(R.string.get_started)
            }
        } else {
            binding.ivStatus.setImageResource(ThemeColorUtil.getThemeDrawableRes(this, R.attr.imgAlertFail))
            binding.tvTitle.text = getString(R.string.successful_submission)
            binding.tvDesc.text = (getString(R.string.your_trading_journey_is_about_to_begin) + " "
                    + getString(R.string.to_comply_with_please_please_suitability_quiz))
            binding.btnAction.text = getString(R.string.asic_questionnaire)
        }
    }

    private fun trackStartQuestionnaire() {
        // Sends a fixed level, an empty step and a fixed button name under the event
        // "OpenIdentityPage_Click". It is called only from the non-appraisal branch of
        // onActionClick.
        val jsonObject = JSONObject().apply {
            put("openidentity_level", "ASIC") // 写死 ASIC
            put("openidentity_step", "")
            put("button_name", "Start Questionnaire") // 写死固定文案
        }
        SensorsAnalyticsManager.INSTANCE.trackEvent("OpenIdentityPage_Click", jsonObject)
    }

}
