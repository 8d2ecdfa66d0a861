/*
 * Fetches the user's watchlist codes and resolves them against the global symbol groups in
 * TradeDataUtils, rebuilding its shared optionalList before asking the view to refresh.
 * getOptionalProdList sends the request and initDataList consumes the reply. requestNum links the
 * two and allows one rematch retry when some codes stay unresolved.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.page.user.accountManager.DealOptionalContract
import cn.com.valbenia.trade.bean.OptionalBean
import cn.com.valbenia.trade.bean.OptionalObj
import io.reactivex.disposables.Disposable

class DealItemOptionalPresenter : DealOptionalContract.Presenter() {

    var isUIVisible = false         // 当前Fragment是否可见
    var isViewCreated = false       // 当前Fragment的View是否被创建
    /**
     * A value of 1 marks a first request, which sends an empty type; any other value sends type
     * rematch. It becomes 2 after the single retry and -1 after a request error, and initDataList
     * retries only while it is 1.
     */
    var requestNum = 1

    val dataList = ArrayList<ShareSymbolData>()

    override fun getOptionalProdList() {
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String, Any>()
        // Account fields are sent only for a logged-in user whose mt4State is not 4; otherwise
        // both are sent empty.
        if (DbManager.getInstance().isLogin && DbManager.getInstance().getUserInfo().mt4State != "4") {
            map.put("login",userInfo.accountCd ?: "")
            map.put("serverId", if (DbManager.getInstance().isLogin) userInfo.serverId ?: "" else "")
        } else {
            map.put("login","")
            map.put("serverId","")
        }
        map.put("type",if (requestNum == 1) ""  else "rematch")
        mModel.getOptionalProdList(map, object : BaseObserver<OptionalBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: OptionalBean?) {
                // Both result codes count as success, and a null obj is treated as an empty
                // watchlist.
                if ("00000000" == dataBean?.resultCode || "00000001" == dataBean?.resultCode) {
                    val data = dataBean?.data
                    val optionalList: List<OptionalObj> = data?.obj ?: ArrayList()
                    initDataList(optionalList)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                requestNum = -1
            }
        })

    }

    /**
     * 初始化自选品种列表
     * @param optionalList 自选品种列表
     */
    private fun initDataList(optionalList: List<OptionalObj>) {

        // 正在添加自选品种时不处理
        if (Constants.ADD_SELF_SELECTION) return

        // 清空全局自选品种
        TradeDataUtils.getInstance().optionalList.clear()

        // 若自选品种列表为空，刷新列表
        if (optionalList.isEmpty()) {
            mView.initAdapterData(true)
        }

        // 若全局品种列表为空，直接返回
        if (TradeDataUtils.getInstance().shareGoodList.size <= 0) return

        val repetition = optionalList.distinct()

        // 根据自选列表过滤品种列表
        for (optional in optionalList) {
            for (shareGood in TradeDataUtils.getInstance().shareGoodList) {
                if (shareGood.symbolList != null && shareGood.symbolList!!.isEmpty()) continue
                for (symbol in shareGood.symbolList ?: ArrayList()) {
                    // The first enabled symbol with a matching code is added. The break leaves
                    // only this group's loop, so a code found in several groups, or listed twice,
                    // is added more than once.
                    if (symbol.symbol == optional.prodCode && symbol.enable != 0) {
                        TradeDataUtils.getInstance().optionalList.add(symbol)
                        break
                    }
                }
            }
        }

        // 获取不到数据，使用最新交易账户接口
        if (TradeDataUtils.getInstance().optionalList.size != optionalList.size && requestNum == 1) {
            // Example: for codes [A, B] where B is disabled, only 1 of 2 is resolved. With
            // requestNum 1, a logged-in user triggers one rematch request, and requestNum 2 stops
            // any further retry. The view below is still refreshed with the partial list.
            if (DbManager.getInstance().isLogin && DbManager.getInstance().getUserInfo().mt4State != "4") {
                requestNum++
                getOptionalProdList()
            }
        }

        mView.initAdapterData(true)
    }
}
