/*
 * Runs a withdrawal screen for activity funds. It loads the user's transfer accounts and keeps
 * only those of type "1", then shows the first one. activityRate fills a currency-to-rate map and
 * picks rateStr for currentAccountMoneyType. exchangeRate uses rateStr to preview an amount, and
 * activityOut submits the withdrawal. currentAccountCode and currentAccountMoneyType are read here
 * but never assigned, so they must be set before activityRate and activityOut are called.
 */
package cn.com.valbenia.home.presenter

import android.text.TextUtils
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.home.bean.newactivities.rate.ActivitiesRateData
import cn.com.valbenia.page.user.accountManager.NewActivitiesExtractContract
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

class NewActivitiesExtractPresenter: NewActivitiesExtractContract.Presenter() {

    var money = 0
    /**
     * Currency code to rate string, built from the activityRate response; null until that response
     * succeeds.
     */
    var rateMap: Map<String, String>? = null
    /**
     * Reused across loads: cleared and refilled on each successful account-list response.
     */
    var accountList = ArrayList<TransferAcountInfo>()

    var currentAccountCode = ""
    var currentAccountMoneyType = ""
    /**
     * Defaults to "1" so exchangeRate multiplies or divides by one until a rate arrives.
     */
    var rateStr = "1"

    override fun getTransferAcountList() {
        mView.showNetDialog()
        val userInfo = DbManager.getInstance().userInfo
        val params = HashMap<String, String>()
        // The user's login token, user id and account code all come from the locally stored user
        // record.
        params["token"] = userInfo.loginToken
        params["loginUserId"] = userInfo.userId
        params["mt4AccountId"] = userInfo.accountCd
        mModel.getTransferAcountList(params, object: BaseObserver<TransferAcountListBean>() {
            override fun onHandleSubscribe(d: Disposable?) {

            }

            override fun onNext(dataBean: TransferAcountListBean?) {
                mView?.hideNetDialog()
                // This call treats "V00000" as success, while the rate and withdrawal calls check
                // "00000000".
                if (dataBean?.resultCode == "V00000") {
                    // A missing list becomes empty, so accountList is cleared and no account is
                    // shown.
                    val mList = dataBean.data?.obj?.fromMT4AccountList ?: ArrayList()
                    accountList.clear()
                    mList.forEach { temp ->
                        if (temp.mt4AccountType == "1") {
                            accountList.add(temp)
                        }
                    }
                    // When no type "1" account exists, the view is not refreshed at all.
                    if (accountList.size > 0) {
                        mView.refreshAccountMsg(accountList[0])
                    }
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun activityRate() {
        mModel.activityRate(object : BaseObserver<ActivitiesRateData>() {
            override fun onHandleSubscribe(d: Disposable?) {

            }

            // There is no onError override, so failures get only the base handling; no dialog is
            // shown for this call.
            override fun onNext(t: ActivitiesRateData?) {
                if (t?.resultCode == "00000000") {
                    val rateObj = t.data.obj
                    val gson = Gson()
                    // Round-trips the response object through JSON to read it as a
                    // String-to-String map.
                    rateMap = gson.fromJson(gson.toJson(rateObj), object: TypeToken<HashMap<String, String>>() {}.type)
                    // A currency missing from the map falls back to "1".
                    rateStr = rateMap?.get(currentAccountMoneyType) ?: "1"

                }else {
                    ToastUtils.showToast(t?.msgInfo)
                }
            }

        })
    }


    override fun exchangeRate(moneyStr: String): String {
        // An empty input previews as "0" instead of reaching the math helpers.
        if (TextUtils.isEmpty(moneyStr)) return "0"
        var calculateMoneyStr: String
        // USD is returned as entered; other currencies are converted by the rate and reduced to 90%
        when(currentAccountMoneyType) {
            "USD" -> {
                // The USD amount is returned unformatted, exactly as typed.
                return moneyStr
            }
            "JPY", "SGD", "CAD" -> {
                // Example: "100" at rate "150" gives 15000, times 0.9 is 13500.
                calculateMoneyStr = MathUtils.mul(MathUtils.mul(moneyStr, rateStr), "0.9")
            }
            else -> {
                // Example: "100" at rate "0.8" gives 125.0000 (4 places), times 0.9 is 112.5.
                calculateMoneyStr = MathUtils.mul(MathUtils.div(moneyStr, rateStr, 4), "0.9")
            }
        }

        // Converted results are formatted to 2 decimals.
        return DataUtil.format(calculateMoneyStr, 2, true)
    }

    override fun activityOut(etMoney: String) {
        mView.showNetDialog()
        val params = HashMap<String, Any>()
        val userInfo = DbManager.getInstance().userInfo
        params["token"] = userInfo.loginToken
        params["login"] = currentAccountCode
        // Sends the amount as entered, not the exchangeRate preview.
        params["money"] = etMoney
        params["currency"] = currentAccountMoneyType

        mModel.activityOut(params, object: BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable?) {

            }

            override fun onNext(t: BaseData?) {
                mView?.hideNetDialog()
                // The server message is shown whatever the result; only "00000000" closes the
                // screen.
                ToastUtils.showToast(t?.msgInfo)
                if (t?.resultCode == "00000000") {
                    mView.finishView()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
