/*
 * Declares the search screen's contract. The View shows hot terms and results, the Presenter holds
 * the search, record and edit actions, and the Model makes the matching requests, answering
 * through BaseObserver callbacks.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.trade.bean.search.ProductHot
import cn.com.valbenia.trade.bean.search.SearchBean
import cn.com.valbenia.trade.bean.search.SearchObjProducts
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface SearchContract {

    interface View : BaseView {
        fun refreshHot(list: List<String>)
        fun refreshResult(list: List<SearchObjProducts>, state:Int)
        fun refreshResult()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun querySearchHot()
        abstract fun querySearch(name:String,date:String)
        abstract fun addSearchRecord(token :String,code:String,type:String)
        abstract fun editProd(sop: SearchObjProducts)
    }
    interface Model : BaseModel {
        fun addSearchRecord(map: HashMap<String,Any>,baseObserver: BaseObserver<BaseBean>)
        fun querySearchHot(map:HashMap<String,Any>,baseObserver: BaseObserver<ProductHot>)
        fun querySearch(map:HashMap<String,Any>,baseObserver:BaseObserver<SearchBean>)
        fun updOptionalProd(map: HashMap<String, Any>,baseObserver: BaseObserver<BaseData>)
        /**
         * Unlike the map-based calls, this one takes a prepared request body and returns its
         * Disposable, so the caller can track or dispose of the request itself.
         */
        fun updSTOptionalProd(requestBody: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable
    }
}
