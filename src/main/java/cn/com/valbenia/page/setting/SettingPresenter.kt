/*
 * Sends each settings change or query to mModel and applies the reply to mView, local storage or
 * public fields. Every request builds a string-keyed map and passes a BaseObserver whose onNext
 * treats resultCode "00000000" as success. Calls that show the loading dialog hide it again in
 * both onNext and onError. Results of the version check and the sync call are kept in fields for
 * the view to read.
 */
package cn.com.valbenia.page.setting

import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.AppUtil
import cn.com.valbenia.common.utils.LanguageUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.setting.bean.AppVersionBean
import cn.com.valbenia.page.user.accountManager.SettingContract
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class SettingPresenter : SettingContract.Presenter() {

    /**
     * Set only when a successful version check returns an object whose id is 1; otherwise it keeps
     * its previous value.
     */
    var msgInfo: String? = null
    /**
     * Copied from forceFlag, together with the three fields below, just before
     * mView.showUpdateFlag() is called, so the view can read them there.
     */
    var updateFlag: Int = 0
    var updateVersionName: String = ""
    var updateUrl: String = ""
    var updateContent: String = ""
    /**
     * Holds the msgInfo of a successful synLanguage reply, or an empty string when that is null.
     */
    var superviseNum = ""

    override fun checkVersion() {
        mView.showNetDialog()
        val map : HashMap<String, Any> = hashMapOf()
        map["versionName"] = AppUtil.getVersionName(context)
        map["apkType"] = "android"
        // A null token is sent as an empty string.
        map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        mModel.checkVersion(map, object : BaseObserver<AppVersionBean>(){

            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(dataBean: AppVersionBean) {
                mView?.hideNetDialog()
                // Any other code only shows the server message as a toast, and no field changes.
                if ("00000000" == dataBean.resultCode) {
                    val objBean = dataBean.data.obj
                    // An id of 1 keeps only the message and shows no update prompt; any other id
                    // records the update details and asks the view to show them.
                    if(objBean.id == 1) {
                        msgInfo = dataBean.msgInfo
                    } else {
                        updateFlag = objBean.forceFlag
                        updateVersionName = objBean.versionName
                        updateUrl = objBean.dlPath
                        // A null introduction becomes an empty string, so updateContent never
                        // holds null.
                        updateContent = objBean.introduction ?: ""
                        mView.showUpdateFlag()
                    }
                } else {
                    ToastUtils.showToast(dataBean.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun setFastClose(checked: Boolean) {
        mView.showNetDialog()
        val map = hashMapOf<String, Any>()
        map["userToken"] = DbManager.getInstance().userInfo.loginToken
        map["code"] = "us0003"
        map["value"] = if (checked) 1 else 0
        mModel.systemSetting(map, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(dataBean: BaseBean) {
                mView?.hideNetDialog()
                // On a failure code nothing changes and no message is shown, so both the switch
                // and the stored flag keep their old state.
                if ("00000000" == dataBean.resultCode) {
                    // 将改变保存至数据库
                    mView.changeFastCloseState(checked)
                    val userInfo = DbManager.getInstance().userInfo
                    // Stored as the string "1" or "0", while the server was sent the number 1 or
                    // 0.
                    userInfo.isFastClose = if (checked) "1" else "0"
                    DbManager.getInstance().dao.update(userInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }



    override fun changeLanguage(type : Int) {
        mView.showNetDialog()
        val map = hashMapOf<String, Any>()
        map["userToken"] = DbManager.getInstance().userInfo.loginToken
        map["code"] = "us0001"
        // Types 0 to 7 each map to a language name, most from string resources; types 2 and 3 use
        // fixed text, and any other type, say 9, falls back to the English resource string.
        map["value"] = when (type) {
            0 -> {
                context.getString(R.string.chinese)
            }
            1 -> {
                context.getString(R.string.english)
            }
            2 -> {
                "Thai"
            }
            3 -> {
                "Français"
            }
            4 -> {
                context.getString(R.string.japanese)
            }
            5 -> {
                context.getString(R.string.italian)
            }
            6 -> {
                context.getString(R.string.indonesian)
            }
            7 -> {
                context.getString(R.string.vietnamese)
            }
            else -> {
                context.getString(R.string.english)
            }
        }
        mModel.systemSetting(map, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(dataBean: BaseBean) {
                mView?.hideNetDialog()
                if ("00000000" == dataBean.resultCode) {
                    // The type is saved and the language_change event posted before MainActivity
                    // is opened and the current activity finished, so the saved choice is already
                    // stored when the new screen starts.
                    LanguageUtil.saveSelectLanguage(mView?.getAc(), type)
                    EventBus.getDefault().post("language_change")
                    openActivity(MainActivity::class.java)
                    mView?.getAc()?.finish()
                }else{
                    ToastUtils.showToast(dataBean.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }


    override fun synLanguage(){

        // No loading dialog is shown and no onError override is given, so failures get only
        // BaseObserver's own handling.
        val map = hashMapOf<String, Any>()
        map["userToken"] = DbManager.getInstance().userInfo.loginToken

        mModel.synSetting( map, object : BaseObserver<BaseBean>(){
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(dataBean: BaseBean) {
                if ("00000000" != dataBean.resultCode) {
                    ToastUtils.showToast(dataBean.msgInfo)
                    return
                }

                // This runs only after a successful result, so a failure keeps the previous superviseNum.
                superviseNum = dataBean.msgInfo ?: ""

            }

        })

    }


    override fun unBindFcmService() {
        val param = hashMapOf<String, Any>()
        // A null userId is sent as "-1".
        param["userId"] = DbManager.getInstance().userInfo.userId?:"-1"
        // The stored FCM token is read with an empty string as its default.
        param["fcmToken"] = SPUtil.getData(VauApplication.appContext, "token_fcm", "") as String
        param["bindOpt"] = "0"
        mModel.unBindFcmService(param, object : BaseObserver<BaseData>(){
            override fun onHandleSubscribe(d: Disposable?) {
            }

            // The reply is ignored, so nothing local changes after unbinding.
            override fun onNext(t: BaseData?) {
            }
        })
    }
}
