/*
 * Shows one closed order's details in a full-width dialog anchored to the bottom of the screen.
 * onCreate inflates the layout, then runs initView, initData and initListener in that order, so
 * the window settings and all view lookups work against the inflated content. The holder string
 * picks between two forms of the same layout: "holder1" shows the trade rows and a buy/sell label,
 * while any other value hides those rows and labels the entry as balance or credit. Amounts that
 * arrive as the exact string "0.0" display as "-".
 */
package cn.com.valbenia.trade.fragment.order

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.trade.bean.OrderHistoryObj

/**
 * holder and orderHistory are fixed at construction; the only code here that writes to the views
 * is initData, so changing either value later does not update a dialog that is already showing.
 */
class HistoryTradePopuoWindow(
    context: Context,
    val holder: String,
    val orderHistory: OrderHistoryObj
) : Dialog(context, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the init calls, since each of them looks up views by id
        // inside it.
        setContentView(R.layout.history_popout_window)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        val dialogWindow = window
        // window is present once the dialog is being created, so the !! holds here; the edited
        // attributes take effect only when written back through dialogWindow.attributes.
        val p = dialogWindow!!.attributes
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        p.height = WindowManager.LayoutParams.WRAP_CONTENT
        p.gravity = Gravity.BOTTOM
        dialogWindow.attributes = p
        window!!.setWindowAnimations(R.style.popupAnimStyleBottom)
        // Tapping outside the dialog or pressing back dismisses it, in addition to the close
        // button wired in initListener.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun initData() {
        // equals is an exact, case-sensitive match, so only "holder1" counts as a trade record;
        // every other holder, including an empty one, takes the branch that hides the rows.
        if (holder.equals("holder1")) {
            findViewById<LinearLayout>(R.id.layoutsymbol)
                .visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutlots)
                .visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutopenprice)
                .visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutcloseprice)
                .visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layouttakeprodit)
                .visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutstoploss)
                .visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutswap)
                .visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutcharges)
                .visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutclosetime)
                .visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layoutsymbol)
                .visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutlots)
                .visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutopenprice)
                .visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutcloseprice)
                .visibility = View.GONE
            findViewById<LinearLayout>(R.id.layouttakeprodit)
                .visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutstoploss)
                .visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutswap)
                .visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutcharges)
                .visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutclosetime)
                .visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvProdName)
            .text = orderHistory.symbol
        findViewById<TextView>(R.id.tvAccountId)
            .text = orderHistory.login.toString()
        findViewById<TextView>(R.id.tvOrderNo)
            .text = orderHistory.order.toString()
        // For trades, cmd "1", "3" or "5" reads as sell, and every other value, including null,
        // reads as buy. For other entries only "6" is balance, and everything else is credit.
        if (holder.equals("holder1")) {
            findViewById<TextView>(R.id.tvOrderType)
                .text =
                if (TextUtils.equals(orderHistory.cmd, "1")
                    || TextUtils.equals(orderHistory.cmd, "3") || TextUtils.equals(
                        orderHistory.cmd,
                        "5"
                    )
                ) context.getString(R.string.sell) else context.getString(R.string.buy)
        } else {
            findViewById<TextView>(R.id.tvOrderType)
                .text =
                if (orderHistory.cmd == "6") context.getString(R.string.balance) else context.getString(
                    R.string.credit
                )
        }
        findViewById<TextView>(R.id.tvVolume)
            .text = orderHistory.volume
        findViewById<TextView>(R.id.tvOpenPrice)
            .text = orderHistory.openPrice
        findViewById<TextView>(R.id.tvClosePrice)
            .text = orderHistory.closePrice
        // This is an exact string comparison: "0.0" becomes "-", but "0", "0.00" or null fall to
        // the else branch and are shown as given. For example, a takeProfit of "1.2345" displays
        // unchanged.
        if ("0.0".equals(orderHistory.takeProfit)) {
            findViewById<TextView>(R.id.tvTakeProfit)
                .text = "-"
        } else {
            findViewById<TextView>(R.id.tvTakeProfit)
                .text = orderHistory.takeProfit
        }

        if ("0.0".equals(orderHistory.stopLoss)) {
            findViewById<TextView>(R.id.tvStopLoss)
                .text = "-"
        } else {
            findViewById<TextView>(R.id.tvStopLoss)
                .text = orderHistory.stopLoss
        }
        if ("0.0".equals(orderHistory.swap)) {
            findViewById<TextView>(R.id.tvSwap)
                .text = "-"
        } else {
            // Unlike the prices, swap, charges and profit are passed through DataUtil.format with
            // the arguments 2 and false before display, so their text can differ from the raw
            // field.
            findViewById<TextView>(R.id.tvSwap)
                .text = DataUtil.format(orderHistory.swap, 2, false)
        }
        if ("0.0".equals(orderHistory.commission)) {
            findViewById<TextView>(R.id.tvCharges)
                .text = "-"
        } else {
            findViewById<TextView>(R.id.tvCharges)
                .text = DataUtil.format(orderHistory.commission, 2, false)
        }
        if ("0.0".equals(orderHistory.profit)) {
            findViewById<TextView>(R.id.tvFloatingPnL)
                .text = "-"
        } else {
            findViewById<TextView>(R.id.tvFloatingPnL)
                .text = DataUtil.format(orderHistory.profit, 2, false)
        }
        findViewById<TextView>(R.id.tvOpenTime)
            .text = orderHistory.openTimeStr
        findViewById<TextView>(R.id.tvCloseTime)
            .text = orderHistory.closeTimeStr
        // An empty or null comment shows "-", matching how zero amounts are blanked above.
        findViewById<TextView>(R.id.tvComment)
            .text = if (!TextUtils.isEmpty(orderHistory.comment)) orderHistory.comment else "-"
    }

    private fun initListener() {
        // This button is the only explicit close control; outside taps and back presses also
        // dismiss the dialog, as set up in initView.
        findViewById<Button>(R.id.btnClose)
            .setOnClickListener(View.OnClickListener { dismiss() })
    }
}
