/*
 * Fetches the newsletter list as NewsLetterData and records a newsletter entry as BaseBean. Both
 * pass a RetrofitHelper service call and the caller's observer to HttpUtils.loadData, then return
 * that observer's disposable.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.home.bean.newsletter.NewsLetterData
import cn.com.valbenia.page.user.accountManager.DailyStrategyContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

class DailyStrategyModel : DailyStrategyContract.Model{
    /**
     * The map is forwarded untouched; any keys the endpoint needs must already be in it.
     */
    override fun newsLetterAddrecord(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().newsLetterAddrecord(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    override fun newsLetterList(map: HashMap<String, Any>, baseObserver: BaseObserver<NewsLetterData>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().newsLetterList(map),
            baseObserver
        )
        // Returned after loadData, so cancelling it cancels through the same observer that
        // receives the list.
        return baseObserver.disposable
    }
}
