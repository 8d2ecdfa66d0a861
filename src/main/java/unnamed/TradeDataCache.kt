package unnamed

import cn.com.torrovo.data.init.ShareOrderData
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.TradeDataUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The trade data the position screens read: the open positions of the account (ShareDataManager's
 * order list, kept by the trade socket and the position list calls) and the favourite symbols.
 */
object TradeDataCache {

    fun getPositionList(): CopyOnWriteArrayList<ShareOrderData> = ShareDataManager.getOrders()

    fun getCollectProducts(): ArrayList<ShareSymbolData> = TradeDataUtils.getInstance().optionalList
}
