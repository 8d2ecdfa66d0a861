/*
 * Builds JSON request bodies for the top-trader list and for following or unfollowing a trader,
 * plus a token-keyed query of MT4 account types. Each request goes to mModel with a BaseObserver,
 * and the results are reported back to mView. Every subscription is registered in mRxManager
 * through onHandleSubscribe. In the JSON requests, accountId is the stored ST account id when the
 * user is logged in to ST, and an empty string otherwise.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.CommunityFilterTotalBean
import cn.com.valbenia.page.st.bean.STTopTraderBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class StTopTraderPresenter : StTopTraderContract.Presenter() {

    /**
     * Holds the latest fetched traders; this class only clears and refills it and never reassigns
     * it, so the same list object persists across fetches.
     */
    var dataList = ArrayList<CommunityFilterTotalBean.CommunityFilterBean>()

    /**
     * numberOfSignals 10 and pageNumber 1 are fixed, so only the first page of ten is ever
     * requested, filtered by prodName.
     */
    override fun getTopTraderData(prodName: String?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "accountId",
            if (!DbManager.getInstance().userInfo.isStLogin) {
                ""
            } else {
                DbManager.getInstance().stAccountInfo.accountId
            }
        )
        jsonObject.addProperty("numberOfSignals",10)
        jsonObject.addProperty("pageNumber",1)
        jsonObject.addProperty("productName", prodName)
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel.getTopTraderDataNew(requestBody, object : BaseObserver<STTopTraderBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(stTopTraderBean: STTopTraderBean?) {
                stTopTraderBean?.let {
                    // A null response or null data leaves dataList and the adapter untouched, so
                    // the previous contents remain.
                    it.data?.let { data->
                        dataList.clear()
                        dataList.addAll(data)
                        mView.refreshAdapter()
                    }
                }
            }

            // No dialog is shown for this request, so a failure gets only the base observer
            // handling.
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * Shows a blocking dialog, then hides it on every response and on error; position is only
     * echoed back to mView.addWatchFansSucceed.
     */
    override fun addWatchFans(accId: String, position: Int) {
        mView.showNetDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "accountId",
            if (!DbManager.getInstance().userInfo.isStLogin) {
                ""
            } else {
                DbManager.getInstance().stAccountInfo.accountId
            }
        )
        // type is always sent as an empty string, here and in removeWatchFans.
        jsonObject.addProperty("type", "")
        jsonObject.addProperty("watchFansAccountId", accId)
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel.addWatchFans(requestBody, object : BaseObserver<BaseStBean>() {
            override fun onNext(response: BaseStBean?) {
                mView.hideNetDialog()
                // Success is judged only by code "200"; any other code shows msg if it is present,
                // and a null response just hides the dialog with nothing else reported.
                if (response?.code == "200") {
                    mView.addWatchFansSucceed(position)
                } else {
                    response?.msg?.let { mView.getError(it) }
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // The dialog is hidden after the base error handling runs.
                mView.hideNetDialog()
            }
        })
    }

    /**
     * Sends the same body as addWatchFans, but to mModel.removeWatchFans, and reports success
     * through removeWatchFansSucceed.
     */
    override fun removeWatchFans(accId: String, position: Int) {
        mView.showNetDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "accountId",
            if (!DbManager.getInstance().userInfo.isStLogin) {
                ""
            } else {
                DbManager.getInstance().stAccountInfo.accountId
            }
        )
        jsonObject.addProperty("type", "")
        jsonObject.addProperty("watchFansAccountId", accId)
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel.removeWatchFans(requestBody, object : BaseObserver<BaseStBean>() {
            override fun onNext(response: BaseStBean?) {
                mView.hideNetDialog()
                if (response?.code == "200") {
                    mView.removeWatchFansSucceed(position)
                } else {
                    response?.msg?.let { mView.getError(it) }
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.hideNetDialog()
            }
        })
    }

    /**
     * Unlike the other requests, this sends a string map holding the login token, or an empty
     * string if none is stored; resultCode "V00000" counts as success, and any other code passes
     * the whole bean to resMT4AccountFailed.
     */
    override fun queryMT4AccountType() {
        mView.showNetDialog()
        val params: HashMap<String, String> =
            HashMap<String, String>()
        params["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        mModel.queryMT4AccountType(params, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                mView.hideNetDialog()
                if (resMT4AccountTypeModel.resultCode == "V00000") {
                    mView.resMT4AccountSucceed(resMT4AccountTypeModel)
                } else {
                    mView.resMT4AccountFailed(resMT4AccountTypeModel)
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.hideNetDialog()
            }
        })
    }
}
