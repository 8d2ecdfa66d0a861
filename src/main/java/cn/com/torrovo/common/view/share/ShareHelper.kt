package cn.com.torrovo.common.view.share

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareOrderData
import unnamed.TradeCalculator

/**
 * Sharing of one open position as text through the system share sheet: the symbol, its direction
 * and lots, the open price, the floating profit and the order number; likewise one closed deal and a provider's strategy. (ShareManager's picture
 * share is not in the build.)
 */
object ShareHelper {

    @JvmStatic
    fun shareOrder(activity: AppCompatActivity, orderData: ShareOrderData?) {
        val order = orderData ?: return
        val direction = if (TradeCalculator.isBuyType(order.cmd)) "Buy" else "Sell"
        val text = "${order.symbol.orEmpty()} $direction ${order.volume.orEmpty()} @ ${order.openPrice.orEmpty()}\n" +
                "${order.profit}\n#${order.order.orEmpty()}"
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(share, activity.getString(R.string.share))
        // The chooser is started only if some activity can handle it.
        if (chooser.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(chooser)
        }
    }

    /** Shares one closed deal as text: symbol, direction ("1" is sell), open and close price, profit and close time. */
    @JvmStatic
    fun shareClosedOrder(activity: AppCompatActivity, symbol: String?, openPrice: String?, closePrice: String?,
                         profit: String?, direction: String, closeTime: String) {
        val text = "${symbol.orEmpty()} ${if ("1" == direction) "Sell" else "Buy"} ${openPrice.orEmpty()} → ${closePrice.orEmpty()}\n" +
                "${profit.orEmpty()}\n$closeTime"
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(share, activity.getString(R.string.share))
        if (chooser.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(chooser)
        }
    }

    /** Shares a provider's strategy as text: its name and number (the avatar is not part of the text). */
    @JvmStatic
    fun shareStrategy(activity: AppCompatActivity, strategyId: String?, avatar: String?, strategyName: String?, strategyNo: String?) {
        val text = "${strategyName.orEmpty()}\n#${strategyNo.orEmpty()}"
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(share, activity.getString(R.string.share))
        if (chooser.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(chooser)
        }
    }

    /** Shares a copy's result as text: the strategy's name and number, the total profit and its rate on the amount invested. */
    @JvmStatic
    fun shareProfitRate(activity: AppCompatActivity?, avatar: String?, strategyName: String?, nickname: String?, strategyNo: String?,
                        strategyId: String?, totalProfit: Double, investment: String?) {
        activity ?: return
        val invested = investment?.toDoubleOrNull() ?: 0.0
        val rate = if (totalProfit == 0.0 || invested == 0.0) 0.0 else totalProfit / invested * 100
        val sign = if (totalProfit > 0.0) "+" else ""
        val text = "${strategyName.orEmpty()}\n#${strategyNo.orEmpty()}\n$sign${String.format("%.2f", totalProfit)} ($sign${String.format("%.2f", rate)}%)"
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(share, activity.getString(R.string.share))
        if (chooser.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(chooser)
        }
    }
}
