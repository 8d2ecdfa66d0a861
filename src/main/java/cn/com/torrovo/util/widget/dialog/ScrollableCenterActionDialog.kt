/*
 * Builds a platform alert dialog with a title, a message and one positive button, and tints that
 * button when the dialog is shown. The builder copies its values into AlertDialog.Builder at
 * build(), so later builder calls don't change a built dialog.
 */
package cn.com.torrovo.util.widget.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A centred dialog with a title, a message that scrolls when long, and one positive button
 * (drawn on positiveColor) that runs its listener and closes the dialog.
 */
class ScrollableCenterActionDialog private constructor(private val dialog: AlertDialog, private val positiveColor: Int?) {

    fun show() {
        dialog.show()
        // The button exists only after show(), so the colour is set here, as the button's
        // background, on each show.
        positiveColor?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setBackgroundColor(it) }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var positiveColor: Int? = null
        private var positiveListener: (() -> Unit)? = null
        private var cancelable = true
        private var canceledOnTouchOutside = true

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        fun setPositiveText(text: String) = apply { positiveText = text }

        fun setPositiveColor(color: Int) = apply { positiveColor = color }

        fun setPositiveListener(listener: () -> Unit) = apply { positiveListener = listener }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        fun build(): ScrollableCenterActionDialog {
            // The platform closes the dialog after the positive listener runs; if no text is set,
            // the button reads the platform OK.
            val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText ?: context.getString(android.R.string.ok)) { _, _ -> positiveListener?.invoke() }
                .setCancelable(cancelable)
                .create()
            // A touch outside cancels only if the dialog is cancelable too; for example,
            // cancelable false with canceledOnTouchOutside true stays open.
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside)
            return ScrollableCenterActionDialog(dialog, positiveColor)
        }
    }
}
