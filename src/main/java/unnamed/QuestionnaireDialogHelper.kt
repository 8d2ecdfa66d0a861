/*
 * Gates an activity behind a questionnaire check. showQuestionnaireDialog offers the test, and
 * checkQuestionnaire shows a loading dialog, calls limitNumberOfAnswers for the current user and
 * branches on obj.answer. When the answer is false, a failure dialog appears; its button, and any
 * link in its message, lead to AccountManagerActivity through openAccountManager. The shared
 * loading dialog is dismissed after the call, or by the exception handler if the call throws.
 */
package unnamed

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.common.view.dialog.GenericDialog
import cn.com.torrovo.data.account.AsicQuestionData
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.question.QuestionActivity as AsicQuestionnaireActivity
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class QuestionnaireDialogHelper(
    val activity: FragmentActivity
) {

    /**
     * Created on the first showNetDialog2 call and reused after that; it may stay null, which
     * dismissNetDialog tolerates.
     */
    var netDialog: NetDialog? = null

    fun showNetDialog2() {
        try {
            if (netDialog == null) {
                netDialog = NetDialog(activity)
            }
            if (netDialog != null && !netDialog!!.isShowing) {
                netDialog!!.show()
            }
        } catch (e: Exception) {
            // Errors while creating or showing the dialog are logged and swallowed, so the request
            // still runs.
            LogUtil.log("BaseFragment --- showNetDialog() --- ${e.message}")
        }
    }

    fun dismissNetDialog() {
        if (netDialog != null && netDialog!!.isShowing) {
            netDialog!!.dismiss()
        }
    }

    /**
     * Navigate to account manager
     */
    fun openAccountManager() {
        // Does nothing when already on AccountManagerActivity; otherwise CLEAR_TOP with SINGLE_TOP
        // reuses an instance already in the task, and this activity finishes.
        if (activity !is AccountManagerActivity) {
            val intent = Intent(activity, AccountManagerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
            activity.finish()
        }
    }

    fun checkQuestionnaire(onPassed: (() -> Unit)? = null) {
        // The handler dismisses the loading dialog when the request throws, because the dismiss
        // call below is skipped in that case.
        activity.lifecycleScope.launch(QuestionnaireExceptionHandler(this)) {
            showNetDialog2()
            val response: ApiResponse<AsicQuestionData> =
                LoginRepository.getService().limitNumberOfAnswers(UserSession.getUserId())
            dismissNetDialog()

            // Null data or obj counts as false, so the failure dialog is shown.
            val isAnswer = response.data?.obj?.answer == true
            if (isAnswer) {
                // With no callback, the questionnaire screen opens for a result under request code
                // 101; a callback replaces that navigation.
                if (onPassed == null) {
                    val intent = Intent(activity, AsicQuestionnaireActivity::class.java)
                    activity.startActivityForResult(intent, 101)
                } else {
                    onPassed()
                }
            } else {
                CenterActionDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.you_have_not_passed_the_questionnaire))
                    .setSingleButton(true)
                    .setSingleButtonText(activity.getString(R.string.confirm))
                    .setOnSingleButtonListener { openAccountManager() }
                    .build()
                    .also {
                        // The cast throws unless the dialog's content binding is a
                        // DialogCenterActionBinding.
                        val tvMessage: TextView = (it.contentViewBinding as DialogCenterActionBinding).tvMessage
                        var ssText: SpannableString

                        //prompt text shown in the dialog
                        val errorToast = response.data?.obj?.incorrectAnswerPrompt ?: ""
                        val ss = errorToast
                        ssText = SpannableString(ss)

                        // jumpLink marks the part of the prompt to turn into a link; for example,
                        // prompt 'Please update your account' with link 'update' gives start 7 and
                        // end 13.
                        val text = response.data?.obj?.jumpLink ?: ""
                        val startStr = text
                        val endStr = text
                        val startIndex = ss.indexOf(startStr, 0)
                        // When indexOf returns -1, the check below fails and the prompt is shown
                        // as plain text.
                        val endIndex = startIndex + endStr.length

                        //is safe to set spannable ?
                        if (startIndex != -1 && endIndex <= ss.length) {
                            //set spannable string
                            ssText.setSpan(
                                LinkClickSpan(it, this@QuestionnaireDialogHelper),
                                startIndex,
                                endIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // LinkMovementMethod lets the span receive clicks, and the transparent
                            // highlight hides the press background.
                            tvMessage.movementMethod = LinkMovementMethod.getInstance()
                            tvMessage.highlightColor = ContextCompat.getColor(activity, R.color.transparent)
                        }

                        // The message is set after the span is applied, so the dialog shows the
                        // linked text.
                        val dialog = it as CenterActionDialog
                        dialog.setMessage(ssText)
                        dialog.show()
                    }
            }
        }
    }

    /**
     * link click span
     */
    private class LinkClickSpan(
        private val holder: BaseDialog,
        private val helper: QuestionnaireDialogHelper
    ) :
        ClickableSpan() {

        /**
         * Dismisses the failure dialog, navigates the same way its button does, then reports the
         * click to SensorsDataAutoTrackHelper.
         */
        override fun onClick(widget: View) {
            holder.dismiss()
            helper.openAccountManager()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            //set underline
            ds.isUnderlineText = true
            //link color
            ds.color = ContextCompat.getColor(helper.activity, R.color.ce35728)
        }
    }

    /**
     * The icon opens an H5 page under the current base URL. The positive button calls
     * checkQuestionnaire without a callback, so a pass opens the questionnaire screen.
     */
    fun showQuestionnaireDialog() {
        //show questionnaire dialog
        GenericDialog.Builder()
            .title(activity.getString(R.string.asic_questionnaire))
            .icon(R.drawable.draw_bitmap2_info14x14_c731e1e1e_c61ffffff)
            .onIconClick {
                NewHtmlActivity.open(
                    activity,
                    AppUrlConfig.getCurrentH5Url() + "h5/feature/nativeTitle/pro/tc"
                )
            }
            .setCancelable(true)
            .message(activity.getString(R.string.please_click_get_suitability_test))
            .setCloseable(true)
            .positiveText(activity.getString(R.string.get_started))
            .onPositiveClick { checkQuestionnaire() }
            .show(activity)
    }

    /**
     * Keyed as the CoroutineExceptionHandler, so launch routes uncaught failures here; it only
     * dismisses the loading dialog.
     */
    private class QuestionnaireExceptionHandler(private val helper: QuestionnaireDialogHelper) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            helper.dismissNetDialog()
        }
    }
}
