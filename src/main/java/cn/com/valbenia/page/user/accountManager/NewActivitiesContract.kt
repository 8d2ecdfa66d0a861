/*
 * Declares the MVP contract for the new activities screen. The presenter loads the activity home
 * data and rules, claims an activity by list position and queries the MT4 account type. Each of
 * these goes through the model, and each model call returns a Disposable for cancelling the
 * request. checkUserStatus instead returns a Boolean directly, so callers can test the user's
 * state before starting a request. The view shows an agreement dialog or redraws itself.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.home.bean.newactivities.NewActivitiesData
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import io.reactivex.disposables.Disposable

interface NewActivitiesContract {

    interface View: BaseView {
        fun showAgreementDialog()

        /**
         * 刷新界面
         */
        fun refreshView()
    }

    interface Model: BaseModel {

        fun activityHome(map: HashMap<String, Any>,
                         baseObserver: BaseObserver<NewActivitiesData>
        ): Disposable

        fun activityRule(map: HashMap<String, Any>,
                         baseObserver: BaseObserver<BaseBean>
        ): Disposable

        fun activityGet(map: HashMap<String, Any>,
                         baseObserver: BaseObserver<BaseData>
        ): Disposable

        /**
         * Its map is String to String, while the other calls here take String to Any, so every
         * value passed must already be text.
         */
        fun queryMT4AccountType(map: HashMap<String, String>,
                         baseObserver: BaseObserver<MT4AccountTypeBean>
        ): Disposable

    }

    abstract class Presenter : BasePresenter<Model, View>() {

        /**
         * 校验用户状态
         */
        abstract fun checkUserStatus(): Boolean

        abstract fun activityHome()

        /**
         * Takes the row position rather than an activity id, so the presenter must resolve it
         * against the list it loaded.
         */
        abstract fun activityGet(position: Int)

        abstract fun activityRule()

        abstract fun queryMT4AccountType()

    }

}
