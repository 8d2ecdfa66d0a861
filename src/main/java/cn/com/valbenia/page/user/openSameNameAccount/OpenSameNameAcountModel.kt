/*
 * Implements the model by passing the service's info request and open-account request to
 * HttpUtils.loadData together with the caller's observer. Each method then hands back that
 * observer's disposable, so the caller can cancel the request later.
 */
package cn.com.valbenia.page.user.openSameNameAccount

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class OpenSameNameAcountModel : OpenSameNameAcountContract.Model {
    override fun getSameNameAcountInfo(map: HashMap<String, String>, baseObserver: BaseObserver<SameNameAcountInfoBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getSameNameAcountInfo(map),
            baseObserver
        )
        // The returned handle is the one held by the observer passed in, not a value produced by
        // loadData.
        return baseObserver.disposable
    }
    override fun openSameAcount(map: HashMap<String, String>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().openSameNameAcount(map),
            baseObserver
        )
        return baseObserver.disposable
    }
}
