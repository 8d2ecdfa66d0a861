package cn.com.torrovo.trade.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.trade.FreeOrdersBean

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback
import unnamed.UserSession

/**
 * Pages and titles of the orders tab, its hidden/paused state, and whether the free-orders
 * (stock promotion) page has anything to show.
 */
class OrderThemeViewModel : BaseViewModel() {

    val fragmentList = ArrayList<Fragment>()
    val titleList = ArrayList<String>()

    var isHidden = false
    var isPaused = false

    /** Posted when the account has free orders, so the tab shows the free-orders page. */
    val stockListDetailLiveData = MutableLiveData<FreeOrdersBean>()

    private val requests = CompositeDisposable()

    /** 股票活动-活动列表查询 */
    fun stockActivityStockListDetail() {
        val paramMap = HashMap<String, Any>()
        paramMap["login"] = UserSession.getLogin()
        paramMap["serverID"] = UserSession.getServerId()
        RequestHelper.subscribe(
            ApiService2.getInstance().stockListDetail(paramMap),
            object : ResponseCallback<FreeOrdersBean>() {
                override fun onSubscribe(d: Disposable) {
                    requests.add(d)
                    super.onSubscribe(d)
                }

                override fun onError(dismissible: Dismissible) {}

                override fun onNext(bean: FreeOrdersBean) {
                    // Only V00000 counts as success, and only a non-empty list shows the page.
                    if ("V00000" == bean.resultCode && (bean.data?.obj?.size ?: 0) > 0) {
                        stockListDetailLiveData.value = bean
                    }
                }
            })
    }

    override fun onCleared() {
        requests.clear()
        super.onCleared()
    }
}
