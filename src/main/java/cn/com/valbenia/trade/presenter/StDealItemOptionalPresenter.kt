/*
 * Fetches the account's watchlist symbols and resolves them against the product groups in
 * TradeDataUtils.shareGoodList, filling TradeDataUtils.optionalList with the matching enabled
 * items. getSTOptionalProdList sends the account id, and a "200" reply goes to initSTDataList,
 * which does nothing when Constants.ADD_SELF_SELECTION is set. If the user is logged in and fewer
 * items matched than there were distinct symbols, the request repeats once, guarded by requestNum.
 * A failed request sets requestNum to -1, so no retry follows.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.page.st.bean.STOptionalBean
import io.reactivex.disposables.Disposable
import unnamed.StDealOptionalContract

/**
 * 交易首页自选UI
 */
class StDealItemOptionalPresenter : StDealOptionalContract.Presenter() {

    var isViewCreated = false   // UI 是否初始化
    var isUIVisible = false     // UI 是否可见
    var dataList: ArrayList<ShareSymbolData> = arrayListOf()
    /**
     * Count of resolved watchlist items after the last match over loaded products.
     */
    var dataListSize: Int = 0

    /**
     * 1 allows one retry, 2 means the retry was used, and -1 means a request failed; only the
     * value 1 triggers a retry.
     */
    var requestNum = 1 //请求一次自选


    override fun getSTOptionalProdList() {
        val dbAccountInfo = DbManager.getInstance().getStAccountInfo()

        val map = HashMap<String, Any>()
        map.put("accountId", dbAccountInfo.accountId ?: "")

        mModel.getSTOptionalProdList(map, object : BaseObserver<STOptionalBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: STOptionalBean?) {
                // Non-200 replies are dropped silently, leaving optionalList untouched.
                if ("200" != dataBean?.code) return

                initSTDataList(dataBean?.data ?: arrayListOf())

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                requestNum = -1 //失败不再调用
            }

        })

    }


    private fun initSTDataList(optionalList: List<String>) {
        // TODO 加载了自选之后，这里可以注释掉不再更新自选
        if (Constants.ADD_SELF_SELECTION) {
            return
        }
        // Cleared before matching so each reply replaces the list instead of adding to it.
        TradeDataUtils.getInstance().optionalList.clear()
        // An empty reply notifies the view right away; it is notified again below if products are
        // loaded.
        if (optionalList.isEmpty()) {
            mView.initAdapterData(true)
        }

        // With no products loaded nothing is matched: optionalList stays empty and dataListSize
        // keeps its old value.
        if (TradeDataUtils.getInstance().shareGoodList.size > 0) {
            // Duplicates are removed so a symbol repeated in the reply is searched only once.
            val symbols = optionalList.distinct()
            symbols.forEach { symbol ->
                TradeDataUtils.getInstance().shareGoodList.forEach { goodData ->
                    var symbolList = goodData.symbolList
                    if (symbolList == null || symbolList.isEmpty()) {
                        // return@forEach skips only this group and moves on to the next one.
                        return@forEach
                    }

                    for (item in symbolList) {
                        // Only items with enable equal to 2 are taken. The first match ends this
                        // group's scan, but a symbol found in two groups is added twice.
                        if (item.symbol == symbol && item.enable == 2) {
                            TradeDataUtils.getInstance().optionalList.add(item)
                            break
                        }
                    }
                }
            }

            //重新请求一次自选接口
            if (DbManager.getInstance().isLogin() && TradeDataUtils.getInstance().optionalList.size != symbols.size) {
                if (requestNum == 1) {
                    requestNum++
                    getSTOptionalProdList()
                }

            }

            dataListSize = TradeDataUtils.getInstance().optionalList.size
            mView?.initAdapterData(true)
        }
    }
}
