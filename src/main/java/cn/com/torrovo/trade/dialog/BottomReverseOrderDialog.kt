package cn.com.torrovo.trade.dialog

import android.app.Activity
import android.content.Intent
import cn.com.torrovo.trade.activity.ReverseOrderActivity

/**
 * Reversing one open position: shown as the reverse screen (ReverseOrderActivity), which closes
 * the position and opens the same lots the other way.
 */
class BottomReverseOrderDialog private constructor(private val activity: Activity, private val orderNumber: String) {

    fun show() {
        activity.startActivity(
            Intent(activity, ReverseOrderActivity::class.java).putExtra("param_order_number", orderNumber)
        )
    }

    class Builder(private val activity: Activity) {
        private var orderNumber = ""

        fun setOrderNumber(orderNumber: String) = apply { this.orderNumber = orderNumber }

        fun build() = BottomReverseOrderDialog(activity, orderNumber)
    }
}
