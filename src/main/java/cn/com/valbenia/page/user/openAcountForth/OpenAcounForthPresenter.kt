/*
 * Drives the step-four screen of real-account opening. getRealInfo loads the saved step-four data
 * using the user's login token, and saveRealInfo submits the protocol agreement and then routes
 * onward. Both calls show the network dialog, register their Disposable with mRxManager, and treat
 * only result code V00000 as success; any other code is shown as a toast with msgInfo. getRealInfo
 * writes supervisionType, which saveRealInfo later puts in the next screen's bundle, so calling
 * getRealInfo first replaces the SupervisionUtil default.
 */
package cn.com.valbenia.page.user.openAcountForth

import android.os.Bundle

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity
import cn.com.valbenia.page.user.openAccountFirstSecondCIMA.OpenAccountFirstSecondActivity
import cn.com.valbenia.page.user.openAccountSecondOrther.OpenAccountSecondSecondActivity
import cn.com.valbenia.page.user.openAcountFifth.OpenAccountFifthActivity
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountFirstActivity
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountSecond.OpenAccountSecondActivity
import cn.com.valbenia.page.user.openAcountThird.OpenAccountThirdActivity
import cn.com.valbenia.page.user.register.RegisterFirstActivity

import io.reactivex.disposables.Disposable

import java.util.HashMap

class OpenAcounForthPresenter : OpenAccountCacheContract.Presenter() {

    var readingProtocol: Int = 0
    var skipNextStep: Boolean? = null
    /**
     * Agreement checkbox state. While this is false, saveRealInfo shows a toast and returns
     * without sending anything.
     */
    var isChecked: Boolean = false
    /**
     * Starts from SupervisionUtil, but getRealInfo overwrites it and falls back to 1, not to this
     * starting value, when the server omits it.
     */
    var supervisionType = SupervisionUtil.getSVGsupervision()
    var accountType = 1
    /**
     * Set from the save response's obj.type, or 1 when absent, and forwarded to the fifth step as
     * skipType.
     */
    var skipType = 1
    var currency: String? = null
    var isLeverage1000: Boolean = false

    override fun getRealInfo() {
        val requestMap = HashMap<String, Any>()
        requestMap["token"] = DbManager.getInstance().userInfo.loginToken
        // Step 4 selects this screen's part of the cached account data on the server.
        requestMap["step"] = "4"
        mView.showNetDialog()
        mModel.getRealInfo(requestMap, object : BaseObserver<RealAccountCacheBean>() {
            override fun onNext(bean: RealAccountCacheBean) {
                // The dialog is dismissed before the result code is checked, so it closes on both
                // success and failure.
                mView?.hideNetDialog()
                if (bean.resultCode == "V00000") {
                    val obj = bean.data?.obj
                    readingProtocol = obj?.readingProtocol ?: 0
                    supervisionType = obj?.supervisionType ?: 1
                    // Kept nullable, so a missing value stays null instead of becoming false.
                    skipNextStep = obj?.skipNextStep
                    mView.showRealInfo(obj)
                } else {
                    ToastUtils.showToast(bean.msgInfo)
                }

            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                // Base error handling runs first, then the dialog is closed here, because onNext
                // will not follow an error.
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun saveRealInfo() {
        if (!isChecked) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_read_and_agreement))
            return
        }
        val userInfo = DbManager.getInstance().userInfo
        mView.showNetDialog()
        val requestMap = HashMap<String, Any>()
        requestMap["token"] = userInfo.loginToken
        requestMap["step"] = "4"
        // Always sent as 1, since reaching this point requires isChecked.
        requestMap["readingProtocol"] = 1
        mModel.saveRealInfo(requestMap, object : BaseObserver<RealAccountCacheBean>() {
            override fun onNext(bean: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if (bean.resultCode == "V00000") {
                    skipType = bean.data?.obj?.type ?: 1
                    // Closes the earlier open-account steps and the login screens, so Back cannot
                    // lead into the completed flow.
                    ActivityManagerUtil.getInstance().finishActivity(OpenAccountFirstActivity::class.java)
                    ActivityManagerUtil.getInstance().finishActivity(OpenAccountFirstSecondActivity::class.java)
                    ActivityManagerUtil.getInstance().finishActivity(OpenAccountSecondActivity::class.java)
                    ActivityManagerUtil.getInstance().finishActivity(OpenAccountSecondSecondActivity::class.java)
                    ActivityManagerUtil.getInstance().finishActivity(OpenAccountThirdActivity::class.java)
                    ActivityManagerUtil.getInstance().finishActivity(LoginActivity::class.java)
                    ActivityManagerUtil.getInstance().finishActivity(LoginPwdActivity::class.java)

                    // When skipNextStep is true, the flow ends here: the view reports success and
                    // the register screen is also closed. Otherwise the fifth step opens with
                    // supervisionType, the server message as dialogTittle, and skipType, and this
                    // screen finishes.
                    if (bean.data?.obj?.skipNextStep == true) {
                        mView.registerRealAccountSuccess(bean.msgInfo)
                        ActivityManagerUtil.getInstance().finishActivity(RegisterFirstActivity::class.java)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("supervisionType", supervisionType)
                        bundle.putString("dialogTittle", bean.msgInfo)
                        bundle.putInt("skipType", skipType)
                        openActivity(OpenAccountFifthActivity::class.java, bundle)
                        mView.ac.finish()
                    }

                } else {
                    ToastUtils.showToast(bean.msgInfo)
                }

            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
