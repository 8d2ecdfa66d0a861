/*
 * Runs product search requests for SearchContract: hot searches, keyword search, recording a
 * search and updating optional products. The four map-based calls go to getHttpService and return
 * nothing, so their only link to the caller is the observer. updSTOptionalProd alone posts a
 * RequestBody to getStHttpService and returns the observer's disposable.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.trade.bean.search.ProductHot
import cn.com.valbenia.trade.bean.search.SearchBean
import cn.com.valbenia.trade.presenter.SearchContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

class SearchModel:SearchContract.Model{

    /**
     * No Disposable is returned here, so a caller that needs to cancel must read it from the
     * observer it passed in.
     */
    override fun querySearchHot(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<ProductHot>
    ) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().querySearchHot(map), baseObserver)
    }

    override fun querySearch(map: HashMap<String, Any>, baseObserver: BaseObserver<SearchBean>) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().querySearch(map), baseObserver)
    }

    override fun addSearchRecord(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().addSearchRecord(map), baseObserver)
    }

    override fun updOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().updOptionalProd(map), baseObserver)
    }

    override fun updSTOptionalProd(
        requestBody: RequestBody,
        baseObserver: BaseObserver<BaseData>
    ): Disposable {

        // This is the same call as StManageSymbolsModel.updSTOptionalProd.
        HttpUtils.loadData(RetrofitHelper.getStHttpService().updSTOptionalProd(requestBody), baseObserver)
        return baseObserver.disposable
    }

}
