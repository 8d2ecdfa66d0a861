/*
 * Shows one closed copy-trading deal that arrives as JSON. launch serializes the deal with Gson
 * into the "data_deal" extra, and onCreate parses it back and fills each text view once. Nothing
 * on the screen updates afterwards.
 */
package cn.com.torrovo.trade.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.R
import cn.com.torrovo.data.trade.StTradeHistoryOrdersBean.Data.PortfolioDealsData
import cn.com.torrovo.util.widget.HeaderBar
import com.google.gson.Gson
import unnamed.UserSession

/**
 * One closed deal of a copied strategy: its symbol as the title, then order number, direction,
 * closed lots, open and close price and time, and the profit in the account currency.
 */
class StStrategyHistoryDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_st_strategy_history_details)
        // Without the extra, fromJson gets null and returns null, so an empty deal is used and
        // every field shows blank after its label.
        val data = Gson().fromJson(intent.getStringExtra(KEY_DATA), PortfolioDealsData::class.java) ?: PortfolioDealsData()
        findViewById<HeaderBar>(R.id.mHeaderBar).setTitle(data.symbol)
        findViewById<TextView>(R.id.tvOrderId).text = "#${data.positionId.orEmpty()}"
        // Only the exact value "DealSell" shows Sell. Any other or missing action shows Buy.
        findViewById<TextView>(R.id.tvOrderType).text = if ("DealSell" == data.dealAction) "Sell" else "Buy"
        findViewById<TextView>(R.id.tvVolume).text = "${getString(R.string.volume)}: ${data.closedVolume.orEmpty()}"
        findViewById<TextView>(R.id.tvOpenPrice).text = "${getString(R.string.open_price)}: ${data.openPrice.orEmpty()}"
        findViewById<TextView>(R.id.tvClosePrice).text = "${getString(R.string.close_price)}: ${data.closePrice.orEmpty()}"
        findViewById<TextView>(R.id.tvOpenTime).text = "${getString(R.string.open_time)}: ${data.openTimeMT4.orEmpty()}"
        findViewById<TextView>(R.id.tvCloseTime).text = "${getString(R.string.close_time)}: ${data.closeTime.orEmpty()}"
        // The currency label comes from the current session at display time, not from the deal
        // itself.
        findViewById<TextView>(R.id.tvPnl).text = "${getString(R.string.pnl)} (${UserSession.getCurrency()}): ${data.profit.orEmpty()}"
    }

    companion object {
        /**
         * The extra key shared by launch and onCreate; both must use the same one.
         */
        private const val KEY_DATA = "data_deal"

        @JvmStatic
        fun launch(activity: Activity, data: PortfolioDealsData) {
            // The deal travels as a JSON string, so onCreate must parse it back with the same
            // PortfolioDealsData type.
            activity.startActivity(Intent(activity, StStrategyHistoryDetailsActivity::class.java).putExtra(KEY_DATA, Gson().toJson(data)))
        }
    }
}
