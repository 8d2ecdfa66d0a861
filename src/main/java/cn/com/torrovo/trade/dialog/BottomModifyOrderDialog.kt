/*
 * A bottom sheet built on XPopup. It prefills the pending order's price and any positive take
 * profit and stop loss, checks the price on confirm, and hands the three values as a JsonObject to
 * the builder's listener. The dialog sends no request itself, and confirm does not dismiss it;
 * that is left to the listener. The Builder holds every option, and createPopupView reads the
 * sheet behaviour from it.
 */
package cn.com.torrovo.trade.dialog

import android.app.Activity
import android.content.Context
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.util.widget.dialog.base.BottomDialog
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.DialogBottomModifyOrderBinding
import unnamed.ToastUtil

/**
 * Modifying one pending order: its pending price, take profit and stop loss, handed to the confirm
 * listener as the request fields ("price", "tp", "sl"; an empty take profit or stop loss as "0").
 */
class BottomModifyOrderDialog private constructor(context: Context, private val builder: Builder) :
    BottomDialog<DialogBottomModifyOrderBinding>(context, DialogBottomModifyOrderBinding::inflate) {

    override fun initView() {
        val order = builder.data
        mContentBinding.etPrice.setText(order.openPrice)
        // A take profit that is 0, blank or not a number leaves the field empty, which confirm
        // then sends back as "0". The stop loss below follows the same rule.
        if ((order.takeProfit?.toDoubleOrNull() ?: 0.0) > 0) mContentBinding.etTakeProfit.setText(order.takeProfit)
        if ((order.stopLoss?.toDoubleOrNull() ?: 0.0) > 0) mContentBinding.etStopLoss.setText(order.stopLoss)
        mContentBinding.tvConfirm.setOnClickListener { confirm() }
    }

    private fun confirm() {
        val price = mContentBinding.etPrice.text.toString()
        // Example: "" and "abc" parse to 0 and "-1.2" is negative, so each of them stops here with
        // a toast; "1.0850" passes.
        if ((price.toDoubleOrNull() ?: 0.0) <= 0) {
            ToastUtil.showToast(context.getString(R.string.price_is_incorrect_enter))
            return
        }
        val json = JsonObject()
        json.addProperty("price", price)
        // Only an empty field is replaced by "0"; any other text is sent exactly as typed.
        json.addProperty("tp", mContentBinding.etTakeProfit.text.toString().ifEmpty { "0" })
        json.addProperty("sl", mContentBinding.etStopLoss.text.toString().ifEmpty { "0" })
        // With no listener set, confirm does nothing after the price check.
        builder.onConfirm?.invoke(json)
    }

    override fun createPopupView(): BasePopupView = XPopup.Builder(context)
        .dismissOnTouchOutside(builder.dismissOnTouchOutside)
        .dismissOnBackPressed(builder.dismissOnBackPressed)
        .moveUpToKeyboard(builder.moveUpToKeyboard)
        .asCustom(this)

    class Builder(private val activity: Activity, val data: ShareOrderData) {
        var dismissOnTouchOutside = true
        var dismissOnBackPressed = true
        var moveUpToKeyboard = false
        var onConfirm: ((JsonObject) -> Unit)? = null

        fun dismissOnTouchOutside(enabled: Boolean) = apply { dismissOnTouchOutside = enabled }

        fun dismissOnBackPressed(enabled: Boolean) = apply { dismissOnBackPressed = enabled }

        fun moveUpToKeyboard(enabled: Boolean) = apply { moveUpToKeyboard = enabled }

        fun setOnConfirmListener(listener: (JsonObject) -> Unit) = apply { onConfirm = listener }

        // The title is set on the built dialog and combines the edit label, the symbol and the
        // order label.
        fun build() = BottomModifyOrderDialog(activity, this).apply {
            setTitle(activity.getString(R.string.edit) + " " + data.symbol + " " + activity.getString(R.string.order))
        }
    }
}
