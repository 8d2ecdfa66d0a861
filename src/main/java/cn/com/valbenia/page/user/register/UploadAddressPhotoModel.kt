/*
 * Implements the upload-address-photo model by forwarding each request to the shared Retrofit
 * service. Each method passes the service call and the caller's observer to HttpUtils.loadData,
 * then returns the Disposable obtained from that same observer.
 */
package cn.com.valbenia.page.user.register

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean
import cn.com.valbenia.page.user.uploadAddressPhoto.UploadAddressPhotoContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MultipartBody

/**
 * Although it sits in the register package, it implements UploadAddressPhotoContract.Model.
 */
class UploadAddressPhotoModel : UploadAddressPhotoContract.Model {

    /**
     * Sends a multipart body, unlike the two map-based calls below.
     */
    override fun uploadFile(body: MultipartBody, baseObserver: BaseObserver<UploadImageBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().uploadFile(body), baseObserver)
        // The Disposable is read from the observer after loadData has been called, not from the
        // call itself.
        return baseObserver.getDisposable()
    }

    override fun fileUploadSave(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().fileUploadSave(map), baseObserver)
        return baseObserver.getDisposable()
    }

    override fun getRealInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getRealInfo(map), baseObserver)
        return baseObserver.getDisposable()
    }

}
