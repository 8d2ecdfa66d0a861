/*
 * Fetches the credit list by passing the service call and the caller's observer to
 * HttpUtils.loadData, then returns that observer's disposable property, read once loadData has
 * returned.
 */
package cn.com.valbenia.page.deposit.credictManager

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.deposit.data.CreditManagerBean
import io.reactivex.disposables.Disposable

class CreditManagerModel : CreditManagerContract.Model {

    override fun getCreditList(map: HashMap<String, Any>,baseObserver: BaseObserver<CreditManagerBean>) : Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCreditList(map),baseObserver)
        return baseObserver.disposable
    }

}
