/*
 * Fetches the events list by handing the service call and the caller's EventsData observer to
 * HttpUtils.loadData, then returns that observer's disposable.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.home.bean.events.EventsData
import cn.com.valbenia.page.user.accountManager.EventsContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

class EventsModel : EventsContract.Model{
    override fun eventsGetList(map: HashMap<String, Any>, baseObserver: BaseObserver<EventsData>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().eventsGetList(map),
            baseObserver
        )
        // Read after loadData returns, so the caller cancels through the observer it supplied.
        return baseObserver.disposable
    }
}
