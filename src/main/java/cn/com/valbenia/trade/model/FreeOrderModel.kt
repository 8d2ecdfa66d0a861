/*
 * Backs FreeOrderContract with three requests: a stock list detail query, a close-stock request
 * and an item setting update. Each method builds a Retrofit call from the caller's parameter map,
 * passes it with the caller's observer to HttpUtils.loadData, and returns the observer's
 * disposable. Results reach the caller only through the observer, and the returned handle lets the
 * caller stop a request.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.trade.bean.StockListData

import io.reactivex.disposables.Disposable

import java.util.HashMap

import unnamed.FreeOrderContract

/**
 * All three calls send a map of parameters through getHttpService, not the getTradeHttpService that
 * the RequestBody calls in the other order models use.
 */
class FreeOrderModel:FreeOrderContract.Model {


    override fun stockListDetail(map: HashMap<String, Any>, baseObserver: BaseObserver<StockListData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().stockListDetail(map), baseObserver)
        return baseObserver.disposable

    }

    /**
     * This follows the same path as stockListDetail; only the endpoint and the BaseData result
     * type differ.
     */
    override fun closeStock(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().closeStock(map), baseObserver)
        return baseObserver.disposable
    }

    override fun userSetItemset(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().userSetItemset(map), baseObserver)
        return baseObserver.disposable
    }

}
