/*
 * Declares the MVP contract for a list of selected products. Model runs the query and update
 * requests, each taking a parameter map and an observer. View is told to refresh its adapter, and
 * Presenter, bound to both through BasePresenter, declares the list operations.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.home.bean.attention.SelectProdsData

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface CustomAttentionContract {
    /**
     * Each request returns its Disposable, so the caller can dispose it to stop the observer from
     * receiving the result.
     */
    interface Model : BaseModel {
        //查询我的自选项目列表
        fun userSetAccountSelect(map: HashMap<String, Any>,
                          baseObserver: BaseObserver<SelectProdsData>): Disposable

        //修改或删除或添加
        fun userSetAccountUpdate(map: HashMap<String, Any>,
                           baseObserver: BaseObserver<BaseData>): Disposable
    }

    interface View : BaseView {
        fun refreshAdapter(refreshState: Boolean)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun userSetAccountSelect()

        abstract fun updateProdData()

        abstract fun addProd()

        abstract fun moveProd()

        abstract fun deleteProd()

        /**
         * Unlike the other presenter operations, this one takes a string value to hand to the
         * update request.
         */
        abstract fun userSetAccountUpdate(value: String)
    }
}
