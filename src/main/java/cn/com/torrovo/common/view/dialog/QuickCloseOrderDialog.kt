package cn.com.torrovo.common.view.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import cn.com.torrovo.R

/**
 * Offers one-click closing before a position is closed: "Not now" goes on with the normal close
 * (which asks for confirmation), "Yes" switches one-click trading on and closes at once.
 */
class QuickCloseOrderDialog private constructor() {

    class Builder {
        private var onNormalClose: (() -> Unit)? = null
        private var onQuickClose: (() -> Unit)? = null

        fun setOnNormalClose(listener: () -> Unit) = apply { onNormalClose = listener }
        fun setOnCloseListener(listener: () -> Unit) = setOnNormalClose(listener)

        fun setOnQuickClose(listener: () -> Unit) = apply { onQuickClose = listener }
        fun setOnConfirmListener(listener: () -> Unit) = setOnQuickClose(listener)

        /** Both callers pass 1 as type. */
        @Suppress("UNUSED_PARAMETER")
        fun show(context: Context, type: Int): AlertDialog {
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.enable_one_click_trading)
                .setMessage(context.getString(R.string.upon_activation_this_you_you_losses_incurred))
                .setNegativeButton(R.string.not_now) { _, _ -> onNormalClose?.invoke() }
                .setPositiveButton(R.string.yes_confirm) { _, _ -> onQuickClose?.invoke() }
                .create()
            dialog.show()
            return dialog
        }
    }
}
