/*
 * Defines the MVP contract for a nation list screen. The model fetches the list with a request map
 * and an observer, the presenter's getNationList starts that fetch, and the view receives the
 * grouped result through updateListData.
 */
package cn.com.valbenia.page.user.forgotPwdFirst

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.common.selectNation.bean.NationGroupObj
import cn.com.valbenia.page.common.selectNation.bean.NationListBean
import io.reactivex.disposables.Disposable

interface SelectNationContract {

    interface Model : BaseModel {
        fun getNationTion(map: HashMap<String, String>, baseObserver: BaseObserver<NationListBean>): Disposable
    }

    interface View : BaseView {
        fun updateListData(list: List<NationGroupObj>)
    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun getNationList()
    }
}
