/*
 * Fetches the optional product list for DealOptionalContract by building the optionalProdList call
 * on the map-based getHttpService from the caller's map and handing it, with the caller's
 * observer, to HttpUtils.loadData.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.accountManager.DealOptionalContract
import cn.com.valbenia.trade.bean.OptionalBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class DealItemOptionalModel: DealOptionalContract.Model {

    override fun getOptionalProdList(map: HashMap<String, Any>, baseObserver: BaseObserver<OptionalBean>) : Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().optionalProdList(map), baseObserver)
        // The disposable is read after loadData, so it is whatever the observer holds once the
        // call has been handed over.
        return baseObserver.disposable
    }
}
