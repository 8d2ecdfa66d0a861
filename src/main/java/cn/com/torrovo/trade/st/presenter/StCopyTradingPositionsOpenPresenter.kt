/*
 * Keeps the followed-strategy list taken from ShareDataManager and the manage-menu titles, and
 * turns the menu's stop, pause and resume actions into model requests. initParam has to run first,
 * because every request finds the strategy's portfolioId in that list. Each action shows loading
 * and hides it on any reply. A "200" reply updates the matching list entry and tells the view. Any
 * other code shows the server's msgInfo. The one-click setting request is different: it shows no
 * loading and treats "00000000" as success.
 */
package cn.com.torrovo.trade.st.presenter

import cn.com.torrovo.R
import cn.com.torrovo.data.init.StShareStrategyData
import cn.com.torrovo.trade.st.model.StCopyTradingPositionsOpenModel
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BasePresenter

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import unnamed.Dismissible
import unnamed.ResponseCallback
import unnamed.SensorsAnalyticsManager
import unnamed.ShareDataManager
import unnamed.ToastUtil
import unnamed.UserSession

/**
 * The strategies the copy-trading account follows: stop, pause and resume a copy.
 */
class StCopyTradingPositionsOpenPresenter :
    BasePresenter<StCopyTradingPositionsOpenModel, unnamed.StCopyTradingPositionsOpenView>() {

    /** The followed strategies the list shows (the shared list, swapped when it is rebuilt). */
    var stShareFollowStrategyList: CopyOnWriteArrayList<StShareStrategyData> = CopyOnWriteArrayList()

    /** Row the manage menu was opened for. */
    var currentPosition = 0

    /** Entries of the manage menu: remove funds, add funds, pause/resume, stop, settings. */
    val popTitleList = ArrayList<String>()

    /**
     * The list is set even when there is no context; in that case the menu titles stay as they
     * were. The titles are added in menu order, which is the index the analytics report reads.
     */
    fun initParam() {
        stShareFollowStrategyList = ShareDataManager.getStrategies()
        val context = context ?: return
        popTitleList.clear()
        popTitleList.add(context.getString(R.string.remove_funds))
        popTitleList.add(context.getString(R.string.add_funds))
        popTitleList.add(context.getString(R.string.pause_copying))
        popTitleList.add(context.getString(R.string.stop_copying))
        popTitleList.add(context.getString(R.string.settings))
    }

    /**
     * Shared by every request. It adds each subscription to mRxManager, ignores the Dismissible
     * error, and hides loading after the base class has handled a thrown error.
     */
    private abstract inner class Callback : ResponseCallback<BaseBean>() {
        override fun onSubscribe(d: Disposable) {
            mRxManager.add(d)
            super.onSubscribe(d)
        }

        override fun onError(dismissible: Dismissible) {}

        override fun onError(e: Throwable) {
            super.onError(e)
            mView?.hideLoading()
        }
    }

    /**
     * Gives "" when strategyId is not in the list, and the request still goes out with that empty
     * id.
     */
    private fun portfolioIdOf(strategyId: String): String =
        stShareFollowStrategyList.firstOrNull { it.strategyId == strategyId }?.portfolioId ?: ""

    /**
     * Body sent for pause and resume, e.g. {"accountId":"<copy trader id>","portfolioId":"<id or
     * empty>"}.
     */
    private fun followBody(strategyId: String) = JsonObject().apply {
        addProperty("accountId", UserSession.getCopyTraderId())
        addProperty("portfolioId", portfolioIdOf(strategyId))
    }.toString().toRequestBody("application/json".toMediaTypeOrNull())

    /** Stops copying the strategy: its positions are closed and the funds return to the account. */
    fun stAccountRemoveFollower(strategyId: String) {
        mView?.showLoading()
        mModel.stAccountRemoveFollower(portfolioIdOf(strategyId), object : Callback() {
            override fun onNext(bean: BaseBean) {
                mView?.hideLoading()
                if ("200" != bean.resultCode) {
                    ToastUtil.showToast(bean.msgInfo)
                    return
                }
                // The list is not changed here; the view is only told that the positions were
                // closed.
                mView?.onPositionsClosed(false)
            }
        })
    }

    fun stAccountPauseFollowing(strategyId: String) {
        mView?.showLoading()
        mModel.stAccountPauseFollowing(followBody(strategyId), object : Callback() {
            override fun onNext(bean: BaseBean) {
                mView?.hideLoading()
                if ("200" != bean.resultCode) {
                    ToastUtil.showToast(bean.msgInfo)
                    return
                }
                // After a successful pause, the entry's followingStatus is set to "2". The success
                // dialog gets true, and then the list is redrawn.
                stShareFollowStrategyList.firstOrNull { it.strategyId == strategyId }?.followingStatus = "2"
                mView?.showSuccessDialog(true)
                mView?.onDataUpdated()
            }
        })
    }

    fun stAccountResumeFollowing(strategyId: String) {
        mView?.showLoading()
        mModel.stAccountResumeFollowing(followBody(strategyId), object : Callback() {
            override fun onNext(bean: BaseBean) {
                mView?.hideLoading()
                if ("200" != bean.resultCode) {
                    ToastUtil.showToast(bean.msgInfo)
                    return
                }
                // After a successful resume, the status is set back to "1" and the dialog gets
                // false.
                stShareFollowStrategyList.firstOrNull { it.strategyId == strategyId }?.followingStatus = "1"
                mView?.showSuccessDialog(false)
                mView?.onDataUpdated()
            }
        })
    }

    /** Stores the one-click trading setting ("us0003"); 1 switches it on. */
    fun userSetItemset(value: Int) {
        val map = HashMap<String, Any>()
        map["userToken"] = UserSession.getToken()
        map["code"] = "us0003"
        map["value"] = value
        mModel.userSetItemset(map, object : Callback() {
            override fun onNext(bean: BaseBean) {
                // Only this code updates the stored one-click status. Other codes, and errors,
                // leave it unchanged and show nothing.
                if ("00000000" == bean.resultCode) {
                    UserSession.setOneClickStatus(value.toString())
                }
            }
        })
    }

    /** Reports which manage-menu entry was picked for which strategy. */
    fun sensorsCopyTradingCopierManageClick(index: Int, data: StShareStrategyData?) {
        val json = JSONObject()
        // An index outside the menu titles reports an empty button name.
        json.put("button_name", popTitleList.getOrNull(index) ?: "")
        json.put("strategy_id", data?.strategyId ?: "")
        SensorsAnalyticsManager.INSTANCE.trackEvent("CopyTradePageManageMenuBtn_Click", json)
    }
}
