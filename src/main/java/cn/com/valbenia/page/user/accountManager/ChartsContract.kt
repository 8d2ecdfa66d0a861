/*
 * Declares the MVP contract for a charts screen. The model runs five requests, each taking a
 * parameter map and a typed observer and returning a Disposable the presenter can cancel. The
 * presenter has three query methods and four init methods, two of which take an Int type. The view
 * exposes only refreshAdapter.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.profile.bean.MyChartBean
import cn.com.valbenia.profile.bean.MyIbChartBean
import cn.com.valbenia.profile.bean.main.ProfileData

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface ChartsContract {
    interface Model : BaseModel {
        fun queryMyChart(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<MyChartBean>
        ): Disposable

        fun queryIbAccountChart(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<MyIbChartBean>
        ): Disposable

        fun queryMyHome(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<ProfileData>
        ): Disposable

        /**
         * Unlike the other four requests, which take String-to-Any maps, this one takes a
         * String-to-String map and shares MT4AccountTypeBean with the account manager's
         * account-type query.
         */
        fun queryMT4AccountState(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<MT4AccountTypeBean>
        ): Disposable

        fun mainEventImgQuery(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<HomeEventImgBean>
        ): Disposable
    }

    interface View : BaseView {
        fun refreshAdapter()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * The presenter's query methods take no arguments, so they must build their request
         * parameters from the presenter's own state.
         */
        abstract fun queryMyChart()
        abstract fun queryIbAccountChart()
        abstract fun queryMyHome()
        abstract fun initMyChartDateParam(type: Int)
        abstract fun initIbAccountChartDateParam(type: Int)
        abstract fun initChartParam()
        abstract fun initChartData()
    }
}
