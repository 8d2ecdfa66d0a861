/*
 * Loads the newsletter list from the general HTTP service, handing the request and the caller's
 * observer to HttpUtils.loadData.
 */
package cn.com.valbenia.signals.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.home.bean.newsletter.PuNewsletterData
import cn.com.valbenia.signals.presenter.NewsletterContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

class NewsLetterModel : NewsletterContract.Model {

    override fun puNewsletterList(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<PuNewsletterData>
    ): Disposable {
        val observable =
            RetrofitHelper.getHttpService()
                .puNewsletterList(map)
        HttpUtils.loadData(observable, baseObserver)
        // getDisposable() is the same accessor the other models read as the disposable property,
        // and it is read after loadData returns.
        return baseObserver.getDisposable()
    }
}
