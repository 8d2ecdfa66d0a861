/*
 * Drives the fourth open-account step: getRealInfo loads the step-4 cache, records the protocol
 * flag and supervision type and hands the object to the view, while saveRealInfo, gated on
 * isChecked, sends the agreement and routes by result code to a rejection dialog, a success view,
 * a green-ID web page or the fifth step. Both requests register their subscription with mRxManager
 * and hide the loading indicator on success and on error. The outcome of a save is also left in
 * public fields for later reads.
 */
package cn.com.torrovo.page.user.openAccountForth

import android.os.Bundle
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.torrovo.page.html.HtmlActivity
import cn.com.torrovo.page.login.activity.InputCodeActivity
import cn.com.torrovo.page.login.activity.SignUpActivity
import cn.com.torrovo.page.login.activity.SignUpAsicActivity
import cn.com.torrovo.page.login.activity.SignUpAsicPwdActivity
import cn.com.torrovo.page.login.activity.VerifyEmailCodeActivity
import cn.com.torrovo.page.login.activity.VerifySmsCodeActivity
import cn.com.valbenia.page.user.openAcountFifth.OpenAccountFifthActivity
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountFirstActivity
import cn.com.valbenia.page.user.openAccountFirstSecondCIMA.OpenAccountFirstSecondActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import cn.com.torrovo.page.user.openAccountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountSecond.OpenAccountSecondActivity
import cn.com.valbenia.page.user.openAcountThird.OpenAccountThirdActivity
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import unnamed.AppActivityManager
import unnamed.AppUrlConfig
import unnamed.Dismissible
import unnamed.OpenAccountForthView
import unnamed.ResponseCallback
import unnamed.SensorsAnalyticsManager
import unnamed.ToastUtil
import unnamed.UserSession

class OpenAccountForthPresenter : OpenAccountCacheContract.Presenter() {
    /**
     * Set from outside; saveRealInfo refuses to send while it is false.
     */
    var isChecked = false
    /**
     * Copied from the step-4 response in getRealInfo; 0 when the response carries none.
     */
    var readingProtocol = 0
    var accountType = 1
    /**
     * Defaults to 1; replaced by the server's type after a successful save, stored in SpManager
     * and passed to the fifth step.
     */
    var skipType = 1

    /**
     * Stays null unless a save reports skipNextStep.
     */
    var isAppraisal: Boolean? = null
    var currency: String?  = null
    /**
     * True after a save returns V10039, reset to false on V00000.
     */
    var rejectOpenAccount = false
    override fun getRealInfo() {
        (mView as? OpenAccountForthView)?.showLoading()
        val map: MutableMap<String, Any?> = HashMap()
        map["token"] = UserSession.getToken()
        // Both requests name step 4, so reading and saving address the same step's cached data.
        map["step"] = "4"

        object : ResponseCallback<RealAccountCacheBean>() {
            override fun onSubscribed(disposable: Dismissible) {
                // Registering the subscription puts this request under mRxManager alongside the
                // presenter's other requests.
                mRxManager.add(disposable)
            }

            override fun onError(e: Throwable) {
                // Calling super keeps the base callback's error handling before the loader is
                // hidden.
                super.onError(e)
                (mView as? OpenAccountForthView)?.hideLoading()
            }

            override fun onSuccess(t: RealAccountCacheBean) {
                (mView as? OpenAccountForthView)?.hideLoading()

                if (t.resultCode == "V00000") {
                    val data = t.data
                    val obj = data?.obj

                    readingProtocol = obj?.readingProtocol ?: 0

                    // A missing supervision type is stored as "0", so SpManager always receives a
                    // value.
                    val supervisionType = obj?.supervisionType ?: "0"
                    SpManager.setSuperviseNum(supervisionType)

                    (mView as? OpenAccountForthView)?.showRealInfo(obj)
                } else {
                    // Any other result code only shows the server message and the view gets no
                    // data.
                    ToastUtil.show(t.msgInfo)
                }
            }
        }.let {
            mModel?.getRealInfo(map, it)
        }
    }

    override fun saveRealInfo() {
        // Without agreement no request is sent and no loading indicator appears.
        if (!isChecked) {
            ToastUtil.show(context.getString(R.string.please_read_and_registration_agreement))
            return
        }

        (mView as? OpenAccountForthView)?.showLoading()
        val map = HashMap<String, Any>()
        map["token"] = UserSession.getToken()
        map["step"] = "4"
        // Always 1, because this line is reached only when isChecked is true.
        map["readingProtocol"] = 1

        object : ResponseCallback<RealAccountCacheBean>() {
            override fun onSubscribed(disposable: Dismissible) {
                mRxManager.add(disposable)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                (mView as? OpenAccountForthView)?.hideLoading()
            }

            override fun onSuccess(t: RealAccountCacheBean) {
                (mView as? OpenAccountForthView)?.hideLoading()

                //开户被拒，弹窗提示，确认后关闭页面
                if (t.resultCode == "V10039") {
                    rejectOpenAccount = true
                    (mView as? OpenAccountForthView)?.getActivity()?.let { activity ->
                        CenterActionDialog.Builder(activity)
                            .setMessage(t.msgInfo)
                            .setCancelable(true)
                            .setPositiveText(activity.getString(R.string.ok))
                            .setPositiveListener {

                                (mView as? OpenAccountForthView)?.getActivity()?.finish()
                            }
                            .build()
                            .show()
                    }
                    // The earlier open-account and login screens are finished at once, while this
                    // page waits for the dialog's OK button.
                    closeOtherOpenActivity()
                    // Returning skips all navigation below.
                    return
                } else if (t.resultCode == "V00000") {
                    rejectOpenAccount = false
                    // A missing type falls back to 1, matching the field's default.
                    skipType = t.data?.obj?.type ?: 1
                    SpManager.setSkipTypeOpenAccount(skipType)
                    closeOtherOpenActivity()
                    SensorsAnalyticsManager.loginWithEmail(t.data?.obj?.emailEventID)
                } else {
                    // Unrecognised result codes show the message and stop without navigating.
                    ToastUtil.show(t.msgInfo)
                    return
                }

                // Only an explicit true shows the success view; false or null continues to
                // verification or the fifth step.
                if (t.data?.obj?.skipNextStep == true) {
                    isAppraisal = t.data?.isAppraisal

                    (mView as? OpenAccountForthView)?.showSuccess(t.msgInfo)
                } else {
                    // For "greenid" the user goes to an H5 page with the session token in the
                    // query string, and the fifth step is not opened.
                    if (t.data?.obj?.verifyMethod == "greenid") {
                        openActivity(
                            HtmlActivity::class.java,
                            Bundle().apply {
                                putString("url", AppUrlConfig.getCurrentH5Url() + "h5/feature/noTitle/greenId?token=${UserSession.getToken()}")
                                putInt("tradeType", 3)
                            }
                        )

                        (mView as? OpenAccountForthView)?.getActivity()?.finish()
                        return
                    }

                    // skipType here is the value just taken from this response.
                    openActivity(
                        OpenAccountFifthActivity::class.java,
                        Bundle().apply {
                            putInt("skipType", skipType)
                        }
                    )

                    (mView as? OpenAccountForthView)?.finishStep()
                    (mView as? OpenAccountForthView)?.getActivity()?.finish()
                }
            }
        }.let {
            mModel?.saveRealInfo(map, it)
        }
    }

    /**
     * Finishes the earlier open-account steps and the login, sign-up and code-verification
     * screens, so they no longer sit on the stack behind the next page.
     */
    private fun closeOtherOpenActivity() {
        AppActivityManager.getInstance().finishActivity(OpenAccountFirstActivity::class.java)
        AppActivityManager.getInstance().finishActivity(OpenAccountFirstSecondActivity::class.java)
        AppActivityManager.getInstance().finishActivity(OpenAccountSecondActivity::class.java)
        AppActivityManager.getInstance().finishActivity(OpenAccountThirdActivity::class.java)

        AppActivityManager.getInstance().finishActivity(LoginActivity::class.java)
        AppActivityManager.getInstance().finishActivity(LoginPwdActivity::class.java)
        AppActivityManager.getInstance().finishActivity(SignUpActivity::class.java)
        AppActivityManager.getInstance().finishActivity(SignUpAsicActivity::class.java)
        AppActivityManager.getInstance().finishActivity(InputCodeActivity::class.java)
        AppActivityManager.getInstance().finishActivity(VerifyEmailCodeActivity::class.java)
        AppActivityManager.getInstance().finishActivity(VerifySmsCodeActivity::class.java)

        AppActivityManager.getInstance().finishActivity(SignUpAsicPwdActivity::class.java)
    }
}
