/*
 * Implements the contract's network calls. Each one passes the matching HTTP service request to
 * HttpUtils.loadData with the caller's observer, then returns that observer's disposable. preOrder
 * calls the preOrder endpoint and createOrder calls fundDeposit. Neither method looks at the
 * response; the observer handles it.
 */
package cn.com.valbenia.page.deposit.numberCoinDeposit

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class NumberCoinModel : NumberCoinContract.Model {

    override fun preOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<PayToDayPreOrderBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().preOrder(map),
            baseObserver
        )
        // Returns the observer's own disposable, which the presenter also receives in
        // onHandleSubscribe.
        return baseObserver.disposable
    }

    override fun createOrder(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<DepositData>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().fundDeposit(map),
            baseObserver
        )
        return baseObserver.disposable
    }
}
