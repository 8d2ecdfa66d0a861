/*
 * Carries the symbol-management requests for ManageSymbolsContract: listing, adding, deleting and
 * updating optional products. Each method turns the caller's parameter map into a Retrofit call on
 * getHttpService, hands it with the observer to HttpUtils.loadData, and returns the observer's
 * disposable. The list call uses the same endpoint as DealItemOptionalModel, while add, delete and
 * update report back only as BaseData.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.trade.bean.OptionalBean
import cn.com.valbenia.trade.presenter.ManageSymbolsContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

class ManageSymbolsModel : ManageSymbolsContract.Model {

    override fun getOptionalProdList(map: HashMap<String, Any>, baseObserver: BaseObserver<OptionalBean>) : Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().optionalProdList(map), baseObserver)
        return baseObserver.disposable
    }

    override fun addOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().addOptionalProd(map), baseObserver)
        return baseObserver.disposable
    }

    override fun delOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().delOptionalProd(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Unlike StManageSymbolsModel, this update is map-based on getHttpService rather than a
     * RequestBody posted to getStHttpService.
     */
    override fun updOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().updOptionalProd(map), baseObserver)
        return baseObserver.disposable
    }
}
