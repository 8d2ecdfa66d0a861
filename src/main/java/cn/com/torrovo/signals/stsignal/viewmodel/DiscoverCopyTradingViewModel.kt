package cn.com.torrovo.signals.stsignal.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.discover.StrategyMostCopied
import cn.com.torrovo.data.discover.StrategyRecommendAllData
import cn.com.torrovo.data.init.ImgAdvertInfoObj
import cn.com.valbenia.common.utils.GsonUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.ApiManager
import unnamed.LogUtil
import unnamed.SensorsAnalyticsManager
import unnamed.UserSession

/**
 * The copy-trading discover page's state, shared by the discover tab and its pages: the recommended
 * strategies by category (strategy/discover/listAll, code "200" on the copy-trading server), the
 * discover banner (img/advert-info) with its image URLs, and the event that ends the page's pull to
 * refresh once the strategies call is over (answered or failed; on eventFlow).
 */
class DiscoverCopyTradingViewModel : BaseViewModel() {

    val strategyRecommendLiveData = MutableLiveData<StrategyRecommendAllData?>()
    val advertImgLiveData = MutableLiveData<ImgAdvertInfoObj?>()
    val bannerLivaData = MutableLiveData<List<String>?>()

    private val disposables = CompositeDisposable()

    fun strategyDiscoverListAll() {
        call(ApiManager.getInstance().strategyDiscoverListAll(UserSession.getStUserId())
            .doFinally { sendEvent("event_refreshlayout_finishrefresh") }) {
            if (it.code == "200") strategyRecommendLiveData.value = it.data
        }
    }

    fun mainEventImgAdvertInfo() {
        val map = hashMapOf<String, Any>("imgType" to 3, "fitModel" to 0, "userId" to UserSession.getUserId())
        call(ApiManager.getInstance().imgAdvertInfo(map)) { bean ->
            if (bean.resultCode == "V00000") {
                val obj = GsonUtil.fromJson(GsonUtil.toJson(bean.data?.obj), ImgAdvertInfoObj::class.java)
                advertImgLiveData.value = obj
                bannerLivaData.value = obj?.eventsList?.mapNotNull { it.imgUrl }
            }
        }
    }

    /** Tells the server the banner of these events (ids comma-joined) was closed. */
    fun mainEventImgClose(eventIds: String) {
        val map = hashMapOf<String, Any>("eventId" to eventIds, "userId" to UserSession.getUserId())
        call(ApiManager.getInstance().imgClose(map)) {}
    }

    fun sensorsCopyTradingStrategyClick(data: StrategyMostCopied, typeForm: Int) {
        val properties = JSONObject()
        properties.put("strategy_id", data.strategyId.orEmpty())
        properties.put("category", typeForm)
        SensorsAnalyticsManager.instance.trackEvent("CopyTradingStrategy_Click", properties)
    }

    /** Runs [observable] off the main thread and hands its answer to [onAnswer] on it; a failed call only logs. */
    private fun <T : Any> call(observable: Observable<T>, onAnswer: (T) -> Unit) {
        disposables.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAnswer(it) }, { LogUtil.logError(it) })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
