/*
 * Manages the user's optional (watch-list) symbols against the server and keeps a local pick list
 * in step with them. initAddOptionalData builds unSelectDataList from one group of
 * TradeDataUtils.shareGoodList, flagging symbols already in TradeDataUtils.optionalList.
 * addOptionalProd and delOptionalProd post single changes through the model, and only on a success
 * code change optionalList and the pick list by position. updOptionalProd sends the whole optional
 * list as one comma-joined string, by a JSON body for ST logins or a parameter map otherwise. Each
 * request sets isLoading and shows the net dialog, and both callbacks clear them again.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.StAccountInfoDetail
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ShareGoodData
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.trade.bean.ManageOptionalNetBean
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ManageSymbolsPresenter : ManageSymbolsContract.Presenter() {
    /**
     * True from the moment a request is sent until its onNext or onError runs.
     */
    var isLoading: Boolean = false
    /**
     * Enabled symbols of the selected group, rebuilt by initAddOptionalData; addOptionalProd
     * indexes into it by adapter position.
     */
    var unSelectDataList: java.util.ArrayList<ShareSymbolData> = java.util.ArrayList()
    /**
     * Its getrBtnIndex() chooses which group of shareGoodList is shown.
     */
    var netBean = ManageOptionalNetBean()

    override fun updOptionalProd() {
        mView?.showNetDialog()
        isLoading = true
        var s: String = ""
        val optionalList = TradeDataUtils.getInstance().optionalList
        // Comma-separated list of the optional symbols
        for (i in optionalList.indices) {
            val data: ShareSymbolData = optionalList.get(i)
            // No comma is added after the last entry, so symbols A, B, C give "A,B,C" and an empty
            // optionalList gives "".
            s += data.symbol + if (i == optionalList.lastIndex) "" else ","

        }
        // ST logins send accountId and symbols as JSON to the ST service; other logins send login,
        // token and symbols through the model.
        if (DbManager.getInstance().userInfo.isStLogin()) {
            val stAccountInfoDetail: StAccountInfoDetail = DbManager.getInstance().stAccountInfo
            val jsonObject: JsonObject = JsonObject()
            jsonObject.addProperty("accountId", stAccountInfoDetail.accountId)
            jsonObject.addProperty("symbols", s)
            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val test = RetrofitHelper.getStHttpService().updSTOptionalProd(requestBody)

            HttpUtils.loadData(test, object : BaseObserver<BaseData>() {
                override fun onHandleSubscribe(d: Disposable) {
                    // Passes the subscription to mRxManager so it is tracked with the presenter's
                    // other requests.
                    mRxManager?.add(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    mView?.hideNetDialog()
                }

                override fun onNext(baseData: BaseData?) {
                    mView?.hideNetDialog()
                    isLoading = false
                    // This branch accepts "00000000" or "200" as success; a null baseData matches
                    // neither, so only the dialog and flag are reset.
                    if ("00000000" == baseData?.resultCode) {
                        getOptionalProdList()
                        ToastUtils.showToast(baseData?.msgInfo)
                    }else if(baseData?.resultCode.equals("200")){
                        getOptionalProdList()
                        ToastUtils.showToast(baseData?.msgInfo)
                    }
                }
            })
        } else {
            var hashMap = HashMap<String, Any>()
            hashMap.put("login", DbManager.getInstance().userInfo.accountCd ?: "")
            hashMap.put("token", DbManager.getInstance().userInfo.loginToken ?: "")
            hashMap.put("symbols", s)
            (mModel as ManageSymbolsContract.Model).updOptionalProd(hashMap, object : BaseObserver<BaseData>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager?.add(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    mView?.hideNetDialog()
                    // On failure this branch also calls getOptionalProdList before returning.
                    getOptionalProdList()
                }

                override fun onNext(baseData: BaseData?) {
                    isLoading = false
                    mView?.hideNetDialog()
                    // Here getOptionalProdList and the toast run on any code other than
                    // "00000000", including a null response.
                    if ("00000000" != baseData?.resultCode) {
                        getOptionalProdList()
                        ToastUtils.showToast(baseData?.msgInfo)
                    }
                }
            })
        }
    }

    override fun initAddOptionalData() {
        // Cleared first so repeated calls, such as after a delete, never leave duplicate rows.
        unSelectDataList.clear()
        var goodList: List<ShareGoodData>
        val tradeDataUtil = TradeDataUtils.getInstance()
        var goodData: ShareGoodData? = null
        // Runs only when groups exist and the index is below the group count; otherwise the list
        // stays empty and the adapter is not refreshed.
        if (tradeDataUtil.shareGoodList.size != 0 && tradeDataUtil.shareGoodList.size > netBean.getrBtnIndex()) {
            goodList = tradeDataUtil.shareGoodList
            // A negative index passes the size check above but fails here, so an empty
            // ShareGoodData is used and no symbols are listed.
            if (netBean.getrBtnIndex() <= goodList.lastIndex && 0 <= netBean.getrBtnIndex()) {
                goodData = goodList.get(netBean.getrBtnIndex())
            } else {
                goodData = ShareGoodData()
            }
            val symbolList = goodData.symbolList
            // A null symbolList is treated as empty.
            for (symbolData in symbolList ?: ArrayList()) {
                // Symbols with enable equal to 0 are left out of the pick list.
                if (symbolData.enable != 0) {
                    // Reset before matching because the same objects are reused across calls and
                    // may carry an old flag.
                    symbolData.isAddOptional = false
                    val optionalList = TradeDataUtils.getInstance().optionalList
                    // Matches by symbol text; with optionalList holding A and C, symbols A and C
                    // get true and B stays false.
                    for (optionalItem in optionalList) {
                        if (symbolData.symbol == optionalItem.symbol) {
                            symbolData.isAddOptional = true
                        }
                    }
                    unSelectDataList.add(symbolData)
                }
            }

            mView?.refreshAdapter()
        }
    }

    override fun getOptionalProdList() {

    }

    /**
     * addPosition must still be a valid index of unSelectDataList when the response arrives, since
     * the success path reads and removes it.
     */
    override fun addOptionalProd(addPosition: Int, prodName: String) {
        mView?.showNetDialog()
        isLoading = true
        var hashMap: HashMap<String, Any> = HashMap<String, Any>()
        hashMap.put("login", DbManager.getInstance().userInfo.accountCd ?: "")
        hashMap.put("prodCode", prodName)
        (mModel as ManageSymbolsContract.Model).addOptionalProd(hashMap, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                isLoading = false
                mView?.hideNetDialog()
            }

            override fun onNext(baseData: BaseData?) {
                isLoading = false
                mView?.hideNetDialog()
                if ("00000000" != baseData?.resultCode) {
                    ToastUtils.showToast(baseData?.msgInfo)
                } else {
                    // The same object moves from the pick list into optionalList, so the order of
                    // these two lines matters: the get has to come before removeAt.
                    TradeDataUtils.getInstance().optionalList.add(unSelectDataList.get(addPosition))
                    unSelectDataList.removeAt(addPosition)
                    mView?.refreshAdapter()
                }
            }
        })
    }

    /**
     * delPosition is an index into TradeDataUtils.optionalList, not into unSelectDataList.
     */
    override fun delOptionalProd(delPosition: Int, prodName: String) {
        isLoading = true
        mView?.showNetDialog()
        var hashMap: HashMap<String, Any> = HashMap<String, Any>()
        hashMap.put("login", DbManager.getInstance().userInfo.accountCd ?: "")
        hashMap.put("prodCode", prodName)
        (mModel as ManageSymbolsContract.Model).delOptionalProd(hashMap, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                isLoading = false
                mView?.hideNetDialog()
            }

            override fun onNext(t: BaseData?) {
                isLoading = false
                mView?.hideNetDialog()
                if ("00000000" != t?.resultCode) {
                    ToastUtils.showToast(t?.msgInfo)
                } else {
                    TradeDataUtils.getInstance().optionalList.removeAt(delPosition)
                    // Rebuilding the pick list recomputes every isAddOptional flag against the
                    // shortened optionalList.
                    initAddOptionalData()
                }
            }
        })
    }
}
