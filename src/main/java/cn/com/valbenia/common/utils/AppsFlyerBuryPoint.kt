/*
 * Reports named analytics events to the app's own backend. Both send overloads funnel into
 * request, which builds a parameter map of event name, current user id and an optional
 * JSON-encoded value, then posts it through HttpUtils. Subscriptions are collected in one
 * RxManager held by the object, and the response is ignored.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.base.rx.RxManager
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import com.google.gson.Gson
import io.reactivex.disposables.Disposable

object AppsFlyerBuryPoint {

    private val mRxManager = RxManager()

    fun send(key: String) {
        request(key)
    }

    fun send(key: String, value: Map<*, *>) {
        val gson = Gson()
        request(key, gson.toJson(value))
    }

    private fun request(key: String, json: String? = null) {
        // A missing user id is sent as an empty string rather than left out.
        val userId = DbManager.getInstance().userInfo.userId?:""
        val service = RetrofitHelper.getHttpService()
        val params = HashMap<String, Any>()
        params["eventName"] = key
        params["userId"] = userId
        params["eventValue"] = json.ifNull()
        HttpUtils.loadData(service.appsFlyerStatistic(params), object : BaseObserver<BaseData>() {
            override fun onNext(baseData: BaseData?) {

            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
        })

    }


}
