/*
 * Manages the user's watchlist of symbols, which is held in the shared TradeDataUtils
 * optionalList. initAddOptionalData fills unSelectDataList from the symbol group chosen by
 * netBean.getrBtnIndex(). addOptionalProd moves an entry from that list into optionalList once the
 * server accepts it. delOptionalProd removes an entry from optionalList by position and then
 * rebuilds unSelectDataList. updSTOptionalProd uploads the whole optionalList as one comma-joined
 * string. Each request raises isLoading and shows the dialog, and both its response and its error
 * clear the flag and hide the dialog again.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ShareGoodData
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.trade.bean.ManageOptionalNetBean

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class StManageSymbolsPresenter : StManageSymbolsContract.Presenter() {

    //同时只能一个请求
    var isLoading = false

    /**
     * 可添加合约列表
     */
    var unSelectDataList = arrayListOf<ShareSymbolData>()

    /**
     * 网络回调对象
     */
    var netBean = ManageOptionalNetBean()

    /**
     * 添加自选
     */
    override fun addOptionalProd(addPosition: Int,prodName: String) {
        mView?.showNetDialog()
        isLoading = true
        // A null accountCd is sent as an empty login rather than leaving the key out.
        val map = hashMapOf<String,Any>(
            "login" to (DbManager.getInstance().userInfo.accountCd ?: ""),
            "prodCode" to prodName
        )
        mModel.addOptionalProd(map,
            object: BaseObserver<BaseData>(){
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager?.add(d)
                }

                override fun onNext(baseData: BaseData?) {
                    isLoading = false
                    mView?.hideNetDialog()
                    // Any resultCode other than "00000000", including a null response, only shows
                    // msgInfo and leaves both lists untouched. On success the entry at addPosition
                    // is added to optionalList and removed from unSelectDataList. addPosition is
                    // read only now, so it must still point at the same entry as when the call
                    // started.
                    if ("00000000" != baseData?.resultCode) {
                        ToastUtils.showToast(baseData?.msgInfo)
                    } else {
                        //把自选的合约保存到列表
                        TradeDataUtils.getInstance().optionalList.add(unSelectDataList[addPosition])
                        //刷新列表数据
                        unSelectDataList.removeAt(addPosition)
                        //刷新列表
                        mView?.refreshAdapter()
                    }
                }

                override fun onError(e: Throwable) {
                    // The base observer's error handling runs first, then the flag and dialog are
                    // reset so a failed request does not leave the dialog showing.
                    super.onError(e)
                    isLoading = false
                    mView?.hideNetDialog()
                }
            }
        )
    }

    /**
     * 更新自选合约
     */
    override fun updSTOptionalProd() {
        mView?.showNetDialog()
        isLoading = true
        var nameStr = ""
        // A comma follows every symbol except the one at lastIndex, so symbols A, B, C give
        // "A,B,C" and an empty list gives "".
        TradeDataUtils.getInstance().optionalList.forEachIndexed { index, shareSymbolData ->
            nameStr = "$nameStr${shareSymbolData.symbol}${if (index != TradeDataUtils.getInstance().optionalList.lastIndex){","}else{""}}"
        }
        val info = DbManager.getInstance().stAccountInfo
        val jsonObject = JsonObject()
        jsonObject.addProperty("accountId", info.accountId)
        jsonObject.addProperty("symbols", nameStr)
        val strJson = jsonObject.toString()
        val body = strJson.toRequestBody("application/json".toMediaTypeOrNull())

        mModel.updSTOptionalProd(body, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onNext(baseData: BaseData?) {
                isLoading = false
                mView?.hideNetDialog()
                // Success changes nothing locally, since optionalList is already the state being
                // uploaded.
                if ("00000000" != baseData?.resultCode) {
                    ToastUtils.showToast(baseData?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                isLoading = false
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * 删除自选
     */
    override fun delOptionalProd(delPosition: Int,prodName: String) {
        isLoading = true
        mView?.showNetDialog()
        val map = hashMapOf<String,Any>(
            "login" to (DbManager.getInstance().userInfo.accountCd ?: ""),
            "prodCode" to prodName
        )
        mModel.delOptionalProd(map,object: BaseObserver<BaseData>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onNext(t: BaseData) {
                isLoading = false
                mView?.hideNetDialog()
                // A failure returns before optionalList is touched. Note that delPosition indexes
                // optionalList, not unSelectDataList.
                if ("00000000" != t.resultCode) {
                    ToastUtils.showToast(t.msgInfo)
                    return
                }
                //移除已删除后的数据
                TradeDataUtils.getInstance().optionalList.removeAt(delPosition)

                // Rebuilding recomputes isAddOptional, so the removed symbol now shows as not
                // added.
                initAddOptionalData()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                isLoading = false
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * 从点击的合约数据里取出可添加合约集合
     */
    override fun initAddOptionalData() {
        unSelectDataList.clear()

        //从所有合约中选出能添加的
        val tempList = TradeDataUtils.getInstance()
        // Runs only when the selected index lies inside shareGoodList. For example, with size 3
        // and index 3 nothing runs, so unSelectDataList stays cleared and the adapter is not
        // refreshed.
        if (tempList.shareGoodList.size != 0 && tempList.shareGoodList.size > netBean.getrBtnIndex()) {
            (tempList.shareGoodList.getOrElse(netBean.getrBtnIndex()) { ShareGoodData() }.symbolList ?: arrayListOf()).forEach { symb ->
                if (symb.enable != 0) {
                    // Symbols with enable == 0 are skipped. The flag is reset, then set true if
                    // any optionalList entry has the same symbol string.
                    symb.isAddOptional = false
                    TradeDataUtils.getInstance().optionalList.forEach {
                        if (symb.symbol == it.symbol) {
                            symb.isAddOptional = true
                        }
                    }
                    unSelectDataList.add(symb)
                }
            }
            //刷新下方列表
            mView?.refreshAdapter()
        }
    }
}
