package cn.com.torrovo.common.view.share

import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.data.init.ShareOrderData

/**
 * Sharing of one open position by ShareManager's card, from the position as the screens hold it.
 */
object ShareHelper {

    @JvmStatic
    fun shareOrder(activity: AppCompatActivity, orderData: ShareOrderData?) {
        val order = orderData ?: return
        ShareManager.shareOpenOrder(activity, order.symbol, order.openPrice, order.closePrice, order.profit.toString(), order.cmd, order.digits)
    }
}
