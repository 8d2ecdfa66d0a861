package cn.com.torrovo.trade.dialog

import android.app.Activity
import android.content.Intent
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.trade.activity.SetStoplossTakeprofitActivity

/**
 * Setting take profit and stop loss of one open position: shown as the older version's screen for
 * it (SetStoplossTakeprofitActivity), handed the older copy of the same position (same order
 * number). The sheet options the builder takes have no use on that screen and are only kept.
 */
class BottomTakeProfitStopLossDialog private constructor(
    private val activity: Activity,
    private val order: ShareOrderData?
) {

    fun show() {
        val position = TradeDataUtils.getInstance().shareOrderList.find { it.order.toString() == order?.order }
        activity.startActivity(
            Intent(activity, SetStoplossTakeprofitActivity::class.java)
                .putExtra("orderData", position ?: ShareOrderBean())
        )
    }

    class Builder(private val activity: Activity, private val order: ShareOrderData?) {
        var dismissOnTouchOutside = true
        var dismissOnBackPressed = true
        var moveUpToKeyboard = false

        fun setDismissOnTouchOutside(enabled: Boolean) = apply { dismissOnTouchOutside = enabled }

        fun setDismissOnBackPressed(enabled: Boolean) = apply { dismissOnBackPressed = enabled }

        fun setMoveUpToKeyboard(enabled: Boolean) = apply { moveUpToKeyboard = enabled }

        fun build() = BottomTakeProfitStopLossDialog(activity, order)
    }
}
