/*
 * Declares the MVP contract for the settings screen. The presenter changes and syncs the language,
 * toggles fast close, checks for a new app version and unbinds the FCM push service, in each case
 * through model calls that take a parameter map and an observer. The view reacts by showing an
 * update flag or dialog and by setting the fast-close switch.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.setting.bean.AppVersionBean
import io.reactivex.disposables.Disposable

interface SettingContract {

    interface View: BaseView {


        fun showUpdateFlag()
        fun changeFastCloseState(checked: Boolean)

        fun showUpdateDialog()
    }

    interface Model: BaseModel {

        /**
         * Takes a BaseData observer, while the sync and setting calls take BaseBean and the
         * version check takes AppVersionBean.
         */
        fun unBindFcmService(map: HashMap<String, Any>,
                          baseObserver: BaseObserver<BaseData>
        ): Disposable

        fun synSetting(map: HashMap<String, Any>,
                              baseObserver: BaseObserver<BaseBean>
        ): Disposable

        fun systemSetting(map: HashMap<String, Any>,
                       baseObserver: BaseObserver<BaseBean>
        ): Disposable

        fun checkVersion(map: HashMap<String, Any>,
                          baseObserver: BaseObserver<AppVersionBean>
        ): Disposable

    }

    abstract class Presenter : BasePresenter<Model, View>() {

        /**
         * The language is passed as an Int type code; synLanguage takes no arguments, so it works
         * from whatever state the implementation keeps.
         */
        abstract fun changeLanguage(type: Int)

        abstract fun synLanguage()
        /**
         * The view's changeFastCloseState takes the same boolean, so the switch can be set back to
         * match.
         */
        abstract fun setFastClose(checked: Boolean)

        abstract fun checkVersion()

        abstract fun unBindFcmService()

    }

}
