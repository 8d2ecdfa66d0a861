/*
 * Handles symbol management for StManageSymbolsContract across two services. Listing, adding and
 * deleting use the same map-based getHttpService endpoints as ManageSymbolsModel, while updating
 * posts a RequestBody to getStHttpService. Each method passes its Retrofit call and observer to
 * HttpUtils.loadData and returns the observer's disposable.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.trade.bean.OptionalBean
import cn.com.valbenia.trade.presenter.StManageSymbolsContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

class StManageSymbolsModel : StManageSymbolsContract.Model {

    /**
     * The list comes back as OptionalBean, not the STOptionalBean that StDealItemOptionalModel
     * fetches from the St service.
     */
    override fun getOptionalProdList(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<OptionalBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().optionalProdList(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    override fun addOptionalProd(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseData>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().addOptionalProd(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    override fun delOptionalProd(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseData>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().delOptionalProd(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    /**
     * Swapping this for the map-based updOptionalProd would change both the service and the
     * argument type the presenter must build.
     */
    override fun updSTOptionalProd(
        requestBody: RequestBody,
        baseObserver: BaseObserver<BaseData>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().updSTOptionalProd(requestBody),
            baseObserver
        )
        return baseObserver.disposable
    }
}
