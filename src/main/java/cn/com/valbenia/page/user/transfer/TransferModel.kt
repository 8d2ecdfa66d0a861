/*
 * Sends the transfer screen's three network requests. Each method builds its Retrofit observable
 * from the request map, passes it together with the caller's observer to HttpUtils.loadData, and
 * returns the observer's disposable so the presenter can cancel the call. No response handling
 * happens here; results reach the presenter only through the observer.
 */
package cn.com.valbenia.page.user.transfer

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.transfer.bean.TransferAcctOrderBean
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.page.user.transfer.bean.TransferDealBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class TransferModel : TransContract.Model {
    override fun goTransfer(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<TransferDealBean>
    ): Disposable {
        // The disposable is read from the observer only after loadData has run, so it reflects
        // whatever subscription loadData attached to that observer.
        val observable = RetrofitHelper.getHttpService().goTrasfer(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * 获取转账账户列表
     */
    override fun getTransferAcountList(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<TransferAcountListBean>
    ): Disposable {
        val observable = RetrofitHelper.getHttpService().getTransferAcountList(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun queryTransferAcctOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<TransferAcctOrderBean>): Disposable {
        val observable = RetrofitHelper.getHttpService().queryTransferAcctOrder(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }
}
