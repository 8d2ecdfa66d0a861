/*
 * Implements the Model by wrapping each HttpService request from RetrofitHelper in
 * HttpUtils.loadData together with the caller's observer. uploadFile sends a multipart body,
 * goApplyOrder posts its map to fundDeposit, and goPayCredit and goPayCredit3D post their maps to
 * endpoints of the same names. Each method returns the observer's Disposable, which the caller can
 * use to cancel the request.
 */
package cn.com.valbenia.page.deposit.uploadCreditImage

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MultipartBody

class UploadCreditModel : UploadCreditContract.Model {

    override fun uploadFile(
        body: MultipartBody,
        baseObserver: BaseObserver<UploadImageBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().uploadFile(body),
            baseObserver
        )
        // The disposable is read only after loadData has run, so it is whatever the observer holds
        // at that moment; the class keeps no state of its own.
        return baseObserver.disposable
    }

    override fun goApplyOrder(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<DepositData>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().fundDeposit(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    override fun goPayCredit(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<NetellerOrderBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().goPayCredit(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    override fun goPayCredit3D(
        map: java.util.HashMap<String, Any>,
        baseObserver: BaseObserver<PayToDayPreOrderBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().goPayCredit3D(map),
            baseObserver
        )
        return baseObserver.disposable
    }

}
