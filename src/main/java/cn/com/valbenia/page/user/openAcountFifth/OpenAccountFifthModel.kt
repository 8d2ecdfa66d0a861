/*
 * Supplies the network side of the contract. getRealInfo and saveRealInfo must come from
 * OpenAccountCacheModel, because this concrete class overrides only the other two. Each override
 * passes a Retrofit service call and the observer to HttpUtils.loadData, then returns that
 * observer's disposable.
 */
package cn.com.valbenia.page.user.openAcountFifth

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheModel
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import io.reactivex.disposables.Disposable

import okhttp3.MultipartBody

class OpenAccountFifthModel : OpenAccountCacheModel(),OpenAccountFifthContract.Model {

    override fun uploadFile(body: MultipartBody, baseObserver: BaseObserver<UploadImageBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().uploadFile(body), baseObserver)
        // Returns the Disposable of the observer the caller passed in, so cancellation goes
        // through that same observer.
        return baseObserver.disposable
    }
    override fun registerRealAccount(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        // The map is sent unchanged to rgstRealMt4Account, and the reply is typed only as
        // BaseBean.
        HttpUtils.loadData(RetrofitHelper.getHttpService().rgstRealMt4Account(map), baseObserver)
        return baseObserver.disposable
    }
}
