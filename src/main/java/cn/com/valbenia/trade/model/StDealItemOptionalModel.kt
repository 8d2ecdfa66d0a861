/*
 * Acts as the St counterpart of DealItemOptionalModel: it fetches the optional product list as
 * STOptionalBean from stOptionalProdList on getStHttpService, instead of optionalProdList on
 * getHttpService.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.STOptionalBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import unnamed.StDealOptionalContract

class StDealItemOptionalModel : StDealOptionalContract.Model {

    override fun getSTOptionalProdList(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<STOptionalBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().stOptionalProdList(map),
            baseObserver
        )
        // The disposable is returned so the caller can dispose of this request.
        return baseObserver.disposable
    }
}
