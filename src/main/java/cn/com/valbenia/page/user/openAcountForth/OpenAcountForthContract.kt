/*
 * Declares the view, presenter and model roles for the step-four screen. The model adds nothing to
 * OpenAccountCacheContract.Model, and the presenter is typed to this contract's Model and View.
 */
package cn.com.valbenia.page.user.openAcountForth

import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj

interface OpenAcountForthContract {

    interface View : BaseView {
        abstract fun showRealInfo(data: RealAccountCacheObj?)
        abstract fun registerRealAccountSuccess(msgInfo: String?)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getRealInfo()
        abstract fun saveRealInfo()
    }

    interface Model : OpenAccountCacheContract.Model {

    }
}
