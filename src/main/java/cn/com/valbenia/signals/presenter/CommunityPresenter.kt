/*
 * Presents the community signal list: it builds JSON request bodies, sends them through mModel
 * with BaseObserver callbacks, hands each subscription to mRxManager and reports results to mView.
 * The filter list and the search list share dataList, pageNum and pageSize. Refresh methods reset
 * pageNum to 1 and clear dataList before requesting, load-more methods raise pageNum first, and a
 * failed page lowers it again. Watch, unwatch and account-type requests show the loading dialog
 * and hide it on the response or the error. The account id comes from DbManager, chosen by whether
 * the user is logged into ST.
 */
package cn.com.valbenia.signals.presenter

import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.CommunityFilterTotalBean.CommunityFilterBean
import cn.com.valbenia.page.st.bean.STSignalListSignalBean
import cn.com.valbenia.page.st.bean.StSignalCommunityFilterBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class CommunityPresenter : CommunityContract.Presenter() {
    /**
     * Holds the rows of every page loaded since the last refresh. filter and getSearchSignal both
     * append to it, and refreshRv is called after it changes.
     */
    var dataList: ArrayList<CommunityFilterBean> = ArrayList()
    /**
     * This is the 1-based page sent as pageNum. Refresh methods set it to 1, load-more methods
     * raise it before the request, and onError lowers it when it is above 1. For example, if page
     * 3 fails, pageNum goes from 3 to 2, so the next load-more asks for page 3 again.
     */
    var pageNum = 1
    /**
     * Sent as pageSize with each request. filter also treats a page with fewer rows than this as
     * the last page.
     */
    var pageSize = 20

    /**
     * Runs on GlobalScope and returns a new list holding only the watched entries of dataList as
     * they are when this method is called.
     */
    fun getHighestDataList(): Deferred<List<CommunityFilterBean>> = ArrayList(dataList).let { snapshot ->
        GlobalScope.async { snapshot.filter { it.isWatched } }
    }

    /**
     * Requests one page with the current pageNum and pageSize. The caller sets pageNum first
     * through refreshList or loadMoreList. Rows are appended to dataList, never replacing it.
     */
    override fun filter(accountId: String, predefinedFilter: String, timePeriod: Int, returnRate: String, riskband: String, winningRate: String) {
        val map = JsonObject()
        map.addProperty("accountId", accountId)
        map.addProperty("predefinedFilter", predefinedFilter)
        map.addProperty("timePeriod", timePeriod)
        map.addProperty("returnRate", returnRate)
        map.addProperty("riskband", riskband)
        map.addProperty("winningRate", winningRate)
        map.addProperty("pageNum", pageNum)
        map.addProperty("pageSize", pageSize)
        val jsonStr = map.toString()
        val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        mModel.filter(body, object : BaseObserver<StSignalCommunityFilterBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                // Hands the subscription to mRxManager, as every request in this class does.
                mRxManager.add(d)
            }

            override fun onNext(dataBean: StSignalCommunityFilterBean) {
                mView.refreshFinish()
                // Only code "200" changes dataList. Any other code shows msg through getError, and
                // only when msg is non-null.
                if ("200" == dataBean.code) {
                    if (dataBean.data != null) {
                        val signalExtendList: ArrayList<CommunityFilterBean> = dataBean.data!!.signalExtendList
                        // With pageSize 20, a page of 20 rows keeps load-more open. A page of 7
                        // rows calls refreshNoMoreData.
                        if (signalExtendList != null && signalExtendList.isNotEmpty()) {
                            dataList.addAll(signalExtendList)
                            // a page shorter than pageSize is the last one
                            if (signalExtendList.size < pageSize) {
                                mView.refreshNoMoreData()
                            } else {
                                mView.refreshFinish()
                            }
                        } else {
                            // An empty page after page 1 marks the end of the list. An empty first
                            // page only reaches refreshRv, which, after refreshList, shows an
                            // empty list.
                            if (pageNum != 1) {
                                mView.refreshNoMoreData()
                            }
                        }
                    } else {
                        if (pageNum != 1) {
                            mView.refreshNoMoreData()
                        }
                    }
                    // Runs for every 200 response, including empty ones and ones with null data.
                    mView.refreshRv()

                } else {
                    dataBean.msg?.let { mView.getError(it) }
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.refreshFinish()
                mView.getError(e?.message)
                // After getError, which reads pageNum to tell a failed page 1 from a failed
                // load-more, so the next load-more asks for the failed page again.
                if (pageNum > 1) pageNum--
            }
        })


    }

    /**
     * Starts the filter list over at page 1 with an empty dataList, then sends the same request as
     * filter.
     */
    override fun refreshList(accountId: String, predefinedFilter: String, timePeriod: Int, returnRate: String, riskband: String, winningRate: String) {
        pageNum = 1
        // Cleared before the request so that rows from the previous query never mix with the new
        // page 1.
        dataList.clear()
        filter(accountId, predefinedFilter, timePeriod, returnRate, riskband, winningRate)
    }

    override fun loadMoreList(accountId: String, predefinedFilter: String, timePeriod: Int, returnRate: String, riskband: String, winningRate: String) {
        // Raised before filter so the request asks for the next page. filter's onError lowers it
        // again if this page fails.
        pageNum++
        filter(accountId, predefinedFilter, timePeriod, returnRate, riskband, winningRate)
    }

    /**
     * Follows the account accId for the current user. On code "200" it calls addWatchFansSucceed
     * with the same accId.
     */
    override fun addWatchFans(accId: String) {
        mView.showNetDialog()
        val map = JsonObject()
        // If the user is not logged into ST, the user's accountCd is sent as accountId; otherwise
        // the ST account's accountId is sent.
        map.addProperty("accountId", if (!DbManager.getInstance().userInfo.isStLogin) {
            DbManager.getInstance().userInfo.accountCd
        } else {
            DbManager.getInstance().stAccountInfo.accountId
        })
        // Every watch and unwatch request in this class sends type as an empty string.
        map.addProperty("type", "")
        map.addProperty("watchFansAccountId", accId)
        val jsonStr = map.toString()
        val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        mModel.addWatchFans(body, object : BaseObserver<BaseStBean>() {
            override fun onNext(response: BaseStBean?) {
                mView.hideNetDialog()
                if (response?.code == "200") {
                    mView.addWatchFansSucceed(accId)
                } else {
                    response?.msg?.let { mView.getError(it) }
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            // Only the dialog is hidden here, after BaseObserver's own onError has run. No message
            // is shown to the view.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.hideNetDialog()
            }
        })
    }

    /**
     * Same body as addWatchFans, sent to removeWatchFans. On code "200" it reports
     * removeWatchFansSucceed.
     */
    override fun removeWatchFans(accId: String) {
        mView.showNetDialog()
        val map = JsonObject()
        map.addProperty("accountId", if (!DbManager.getInstance().userInfo.isStLogin) DbManager.getInstance().userInfo.accountCd else DbManager.getInstance().stAccountInfo.accountId)
        map.addProperty("type", "")
        map.addProperty("watchFansAccountId", accId)
        val jsonStr = map.toString()
        val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        mModel.removeWatchFans(body, object : BaseObserver<BaseStBean>() {
            override fun onNext(response: BaseStBean?) {
                mView.hideNetDialog()
                if (response?.code == "200") {
                    mView.removeWatchFansSucceed(accId)
                } else {
                    response?.msg?.let { mView.getError(it) }
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.hideNetDialog()
            }
        })
    }

    /**
     * Queries the account type with the login token, or an empty string if there is none. The
     * whole bean goes to the view. This response uses resultCode, where "V00000" means success and
     * any other value goes to resMT4AccountFailed.
     */
    override fun queryMT4AccountType() {
        mView.showNetDialog()
        val map = HashMap<String, String>()
        map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        mModel.queryMT4AccountType(map, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                mView.hideNetDialog()
                if (resMT4AccountTypeModel.resultCode == "V00000") {
                    mView.resMT4AccountSucceed(resMT4AccountTypeModel)
                } else {
                    mView.resMT4AccountFailed(resMT4AccountTypeModel)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.hideNetDialog()
            }

        })
    }

    //<editor-fold desc="搜索信号">
    var callByOnApplication = false

    /**
     * Starts a new search at page 1 with an empty dataList. A blank keyword sends no request;
     * unless callByOnApplication is set, it shows a toast and redraws the empty list. A non-blank
     * keyword records an analytics event, again skipped when callByOnApplication is set, then
     * requests page 1.
     */
    fun getSearchSignalRefresh(searchKeyword: String, sortBy: String) {
        pageNum = 1
        dataList.clear()
        LogUtils.w("---------")
        if (searchKeyword.isBlank()) {
            if (!callByOnApplication) {
                ToastUtils.showToast(context.getString(R.string.please_enter_the_correct_search_key))
                dataList.clear()
                mView.refreshRv()
                mView.refreshFinish()
            }
        } else {
            if (!callByOnApplication) {
                AppsFlyerBuryPoint.send("ct_community_search_button_click", hashMapOf("Type" to sortBy, "Value" to searchKeyword))
            }
            getSearchSignal(searchKeyword, sortBy)
        }
        // Reset after every call, so setting callByOnApplication silences only the next refresh.
        callByOnApplication = false
    }

    fun getSearchSignalLoadMore(searchKeyword: String, sortBy: String) {
        // Raised before the keyword check. A failed request lowers it again in getSearchSignal's
        // onError.
        pageNum++
        LogUtils.w("---------")
        if (searchKeyword.isNotBlank()) {
            getSearchSignal(searchKeyword, sortBy)
        }
    }

    /**
     * accountId	string	账户ID
     *
     * limit	number
     *
     * searchText string 搜索内容
     *
     * sortBy	string	排列方式
     *
     * pageNum	number	第几页
     *
     * pageSize	number	每页条数
     */
    override fun getSearchSignal(searchKeyword: String, sortBy: String) {
        // Also guards direct calls: an empty keyword hides the dialog, shows a toast and returns
        // without a request. TextUtils.isEmpty only catches zero length, so a keyword of spaces
        // passes here. The refresh and load-more wrappers screen those out with isBlank.
        if (TextUtils.isEmpty(searchKeyword)) {
            mView?.hideNetDialog()
            ToastUtils.showToast(context.getString(R.string.please_enter_the_correct_search_key))
            return
        }
        val map = JsonObject()
        // Picks the same account id as the watch requests, with the condition written the other
        // way round.
        if (DbManager.getInstance().userInfo.isStLogin) {
            map.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId)
        } else {
            val accountCd = DbManager.getInstance().userInfo.accountCd
            map.addProperty("accountId", accountCd)
        }
        map.addProperty("limit", 0)
        map.addProperty("searchText", searchKeyword)
        map.addProperty("sortBy", sortBy)
        map.addProperty("pageNum", pageNum)
        map.addProperty("pageSize", pageSize)
        val jsonStr = map.toString()
        val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        mModel.getSearchSignal(body, object : BaseObserver<STSignalListSignalBean>() {
            override fun onNext(response: STSignalListSignalBean?) {
                mView.hideNetDialog()
                when (response?.code) {
                    "200" -> {
                        response.data?.let {
                            // On page 1 the response replaces the list, dropping anything added
                            // since the refresh cleared it.
                            if (pageNum == 1) {
                                dataList.clear()
                            }
                            // Unlike filter, a short non-empty page does not end paging here. Only
                            // an empty page after page 1 calls refreshNoMoreData.
                            if (it.isEmpty()) {
                                if (pageNum != 1) {
                                    mView.refreshNoMoreData()
                                }
                            } else {
                                dataList.addAll(it)
                            }
                            mView.refreshRv()
                        }
                    }
                    "1004" -> {
                        // Code "1004" and any other non-200 code both show msg through getError
                        // and leave dataList untouched.
                        if (context != null && mView != null) {
                            mView.getError(response.msg.toString())
                        }
                    }
                    else -> {
                        if (context != null && response != null && mView != null) {
                            mView.getError(response.msg.toString())
                        }
                    }
                }
                // Runs after every response, whatever its code, so the refresh indicator stops
                // even on failures.
                mView.refreshFinish()
            }


            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                mView?.hideNetDialog()
                mView.refreshFinish()
                super.onError(e)
                // Same rollback as in filter: a failed load-more page is requested again by the
                // next load-more.
                if (pageNum > 1) pageNum--
            }

        })
    }

    //</editor-fold>

    //<editor-fold desc="关注删除关注">
    override fun addWatchFans(signalId: String, position: Int) {
        // This overload always sends the ST account id, or an empty string if it is null, and
        // passes stToken to watchFans. On code "200" the view gets getFanSuccess(true, signalId)
        // and then addWatchFansSucceed.
        mView.showNetDialog()
        val map = JsonObject()
        map.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId ?: "")
        map.addProperty("type", "")
        map.addProperty("watchFansAccountId", signalId)
        val jsonStr = map.toString()
        val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        mModel.watchFans(body, DbManager.getInstance().stAccountInfo.stToken ?: "", object : BaseObserver<BaseStBean>() {
            override fun onNext(response: BaseStBean?) {
                if (response?.code == "200") {
                    if (mView != null) {
                        mView.getFanSuccess(true, signalId)
                        mView.addWatchFansSucceed(signalId)
                    }
                } else {
                    if (context != null && mView != null) {
                        mView.getError(response?.msg)
                    }
                }
                // Hidden after the view callbacks, for both success and failure.
                mView.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.hideNetDialog()
            }
        })
    }

    /**
     * Mirrors the ST addWatchFans overload but calls watchFansRemove. On success it reports
     * getFanSuccess(false, signalId) and then removeWatchFansSucceed; on failure it shows an empty
     * message if msg is null.
     */
    override fun removeWatchFans(signalId: String, position: Int) {
        mView.showNetDialog()
        val map = JsonObject()
        map.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId ?: "")
        map.addProperty("type", "")
        map.addProperty("watchFansAccountId", signalId)
        val jsonStr = map.toString()
        val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        mModel.watchFansRemove(body, DbManager.getInstance().stAccountInfo.stToken, object : BaseObserver<BaseStBean>() {
            override fun onNext(response: BaseStBean?) {
                if (response?.code == "200") {
                    if (mView != null) {
                        mView.getFanSuccess(false, signalId)
                        mView.removeWatchFansSucceed(signalId)
                    }
                } else {
                    if (context != null && mView != null) {
                        mView.getError(response?.msg ?: "")
                    }
                }
                mView.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.hideNetDialog()
            }
        })
    }
    //</editor-fold>

    //<editor-fold desc="圈子开户">
    override fun queryStAccountType() {
        // Sends the same account-type query as queryMT4AccountType, but acts on the result here
        // instead of passing the bean to the view.
        mView.showNetDialog()
        val map = HashMap<String, String>()
        map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        mModel.queryMT4AccountType(map, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                mView?.hideNetDialog()
                if (resMT4AccountTypeModel.resultCode == "V00000") {
                    // A successful response without data.obj does nothing beyond hiding the
                    // dialog.
                    resMT4AccountTypeModel.data?.obj?.let { accountTypeBean ->
                        if (accountTypeBean.applyTpe == 2) {
                            // An applyTpe of 2 opens HtmlActivity with tradeType 17 when regulator
                            // is "11", and 18 for any other regulator. Other applyTpe values go to
                            // OpenStartUtils.openAccountGuide with the view's ac and 0.
                            openActivity(HtmlActivity::class.java, Bundle().apply {
                                putInt("tradeType", if (accountTypeBean.regulator == "11") 17 else 18)
                            })
                        } else {
                            OpenStartUtils.openAccountGuide(mView.ac, accountTypeBean, 0)
                        }
                    }
                } else {
                    // A failure shows msgInfo as a toast instead of going through mView.
                    ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
    //</editor-fold>
}
