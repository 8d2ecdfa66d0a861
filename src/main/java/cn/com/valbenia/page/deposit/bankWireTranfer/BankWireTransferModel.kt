/*
 * Sends the wire transfer screen's network requests. Each method takes the matching Retrofit
 * service call, which fetches bank info, creates the wire transfer order or uploads a file, and
 * passes it to HttpUtils.loadData with the caller's observer. It then returns that observer's
 * disposable. Results reach the caller only through the observer.
 */
package cn.com.valbenia.page.deposit.bankWireTranfer

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.deposit.data.WireTransferBankInfoEntry
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MultipartBody

class BankWireTransferModel : BankWireTransferContract.Model {
    override fun getBankInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<WireTransferBankInfoEntry>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getBankInfo(map), baseObserver
        )
        // The disposable is read from the observer after loadData has been given the request.
        return baseObserver.disposable
    }

    override fun createOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().bankWireTransfer(map), baseObserver
        )
        return baseObserver.disposable
    }

    override fun uploadFile(body: MultipartBody, baseObserver: BaseObserver<UploadImageBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().uploadFile(body), baseObserver
        )
        return baseObserver.disposable
    }
}
