/*
 * Handles the ID upload step with two requests: saving process data and uploading a multipart
 * body. Both pass the service call and the caller's observer to HttpUtils.loadData and return the
 * observer's disposable.
 */
package cn.com.valbenia.page.accountOpen.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.accountOpen.contract.UpLoadIdContract
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MultipartBody

class UpLoadIdModel : UpLoadIdContract.Model {
    override fun saveProcess(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseAccountBean<SaveProcessData>>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().saveProcess(map),baseObserver)
        return baseObserver.disposable
    }

    /**
     * The MultipartBody is built by the caller and sent unchanged; this method adds no parts or
     * headers.
     */
    override fun uploadFile(body: MultipartBody, baseObserver: BaseObserver<UploadImageBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().uploadFile(body),baseObserver)
        return baseObserver.disposable
    }
}
