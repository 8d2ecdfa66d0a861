/*
 * Builds a centred platform alert dialog whose custom title is a column made in code: an icon, if
 * any, above a centred title. One positive button is used unless a start button or setShowConfirm
 * asks for two and single mode is off. Optional extras are a neutral close button and a callback
 * run whenever the dialog is dismissed.
 */
package cn.com.torrovo.util.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView

/**
 * A centred dialog led by an icon (a Lottie animation from res/raw, or a drawable) above its title,
 * with a message and either one button or a start and an end button. A button runs its listener
 * with the button's view and then closes the dialog.
 */
class CenterActionWithIconDialog private constructor(private val dialog: AlertDialog) {

    fun show() = dialog.show()

    fun showDialog() = show()

    fun dismiss() = dialog.dismiss()

    fun dismissDialog() = dismiss()

    class Builder(private val context: Context) {
        private var title: String? = null
        private var content: CharSequence? = null
        // 0 means no animation; header() prefers it over iconRes when both are set.
        private var lottieRes = 0
        private var iconRes = 0
        private var closeIcon = false
        private var startText: String? = null
        private var endText: String? = null
        private var singleText: String? = null
        private var onStart: ((TextView) -> Unit)? = null
        private var onEnd: ((TextView) -> Unit)? = null
        private var onSingle: ((TextView) -> Unit)? = null
        private var single = false
        private var twoButtons = false
        private var cancelable = true
        private var outsideCancelable = true
        private var popupCallback: com.lxj.xpopup.interfaces.SimpleCallback? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setContent(content: CharSequence?) = apply { this.content = content }
        fun setMessage(message: CharSequence?) = setContent(message)

        /** An animation from res/raw shown above the title. */
        fun setLottieIcon(rawRes: Int) = apply { lottieRes = rawRes }
        fun setLottie(rawRes: Int) = setLottieIcon(rawRes)

        /** A res/raw animation or a drawable; the dialog's cancelability may be given with it. */
        fun setIcon(res: Int, cancelable: Boolean = this.cancelable) = apply {
            // The resource's type decides the kind: an id from res/raw is taken as an animation,
            // and any other as a drawable. Omitting cancelable keeps the current value.
            if (context.resources.getResourceTypeName(res) == "raw") lottieRes = res else iconRes = res
            this.cancelable = cancelable
        }

        /** Adds a close button that only dismisses the dialog. */
        fun setCloseIcon(show: Boolean) = apply { closeIcon = show }

        fun setSingleButton(single: Boolean = true) = apply { this.single = single }
        fun setSingleButtonText(text: String?) = apply { singleText = text; single = true }
        fun setButtonText(text: String?) = setSingleButtonText(text)
        fun setOnSingleButtonListener(listener: (TextView) -> Unit) = apply { onSingle = listener; single = true }

        fun setStartText(text: String?) = apply { startText = text; twoButtons = true }
        fun setSecondaryText(text: String?) = setStartText(text)
        fun setOnStartListener(listener: (TextView) -> Unit) = apply { onStart = listener; twoButtons = true }
        fun setOnSecondaryClick(listener: (TextView) -> Unit) = setOnStartListener(listener)

        // Unlike setStartText, this does not ask for two buttons; on its own it names the single
        // button.
        fun setEndText(text: String?) = apply { endText = text }
        fun setConfirmText(text: String?) = setEndText(text)
        fun setPositiveText(text: String?) = setEndText(text)
        // Only turns two-button mode on; passing false leaves an earlier request in place.
        fun setShowConfirm(show: Boolean) = apply { if (show) twoButtons = true }
        fun setOnEndListener(listener: (TextView) -> Unit) = apply { onEnd = listener }
        fun setOnConfirmClick(listener: (TextView) -> Unit) = setOnEndListener(listener)
        fun setConfirmListener(listener: (TextView) -> Unit) = setOnEndListener(listener)
        fun setPositiveClickListener(listener: (TextView) -> Unit) = setOnEndListener(listener)

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setDismissOnTouchOutside(dismiss: Boolean) = apply { outsideCancelable = dismiss }
        fun setOutsideCancelable(cancel: Boolean) = setDismissOnTouchOutside(cancel)

        /** Hears the dialog close (after a button or a cancel). */
        fun setPopupCallback(callback: com.lxj.xpopup.interfaces.SimpleCallback) = apply { popupCallback = callback }

        private fun header(): LinearLayout {
            val density = context.resources.displayMetrics.density
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // 20 dp on the top and sides and none at the bottom; at density 2.0 that is 40 px,
                // and the icon below is 64 dp, or 128 px square.
                setPadding((20 * density).toInt(), (20 * density).toInt(), (20 * density).toInt(), 0)
                val size = (64 * density).toInt()
                // An animation wins over a drawable; with neither set, the header holds only the
                // title.
                if (lottieRes != 0) {
                    addView(LottieAnimationView(context).apply { setAnimation(lottieRes); playAnimation() },
                        LinearLayout.LayoutParams(size, size))
                } else if (iconRes != 0) {
                    addView(ImageView(context).apply { setImageResource(iconRes) }, LinearLayout.LayoutParams(size, size))
                }
                addView(TextView(context).apply { text = title; textSize = 18f; gravity = Gravity.CENTER })
            }
        }

        fun build(): CenterActionWithIconDialog {
            val builder = AlertDialog.Builder(context)
                .setCustomTitle(header())
                .setMessage(content)
                .setCancelable(cancelable)
            var dialog: AlertDialog? = null
            // dialog is null here and is read only on click, after create() has set it; the caller
            // gets the platform button as a TextView.
            fun clicked(which: Int, listener: ((TextView) -> Unit)?) =
                DialogInterface.OnClickListener { _, _ -> dialog?.getButton(which)?.let { listener?.invoke(it) } }
            // single wins over twoButtons. One button takes singleText, then endText, then OK, and
            // runs onSingle, then onEnd. For example, setConfirmText("Retry") with
            // setSecondaryText("Later") gives a "Later" button and a "Retry" button.
            if (single || !twoButtons) {
                builder.setPositiveButton(singleText ?: endText ?: context.getString(android.R.string.ok),
                    clicked(DialogInterface.BUTTON_POSITIVE, onSingle ?: onEnd))
            } else {
                builder.setNegativeButton(startText ?: context.getString(android.R.string.cancel),
                    clicked(DialogInterface.BUTTON_NEGATIVE, onStart))
                builder.setPositiveButton(endText ?: context.getString(android.R.string.ok),
                    clicked(DialogInterface.BUTTON_POSITIVE, onEnd))
            }
            // The neutral button has no listener; the platform alert dialog closes after any of
            // its buttons is tapped, so this one only dismisses.
            if (closeIcon) builder.setNeutralButton(android.R.string.cancel, null)
            dialog = builder.create()
            // With setCancelable(false) a touch outside never cancels, whatever
            // setDismissOnTouchOutside says.
            dialog.setCanceledOnTouchOutside(cancelable && outsideCancelable)
            // Fires on any dismissal, whether by a button, the back key, a touch outside or
            // dismiss(); the callback always receives null.
            popupCallback?.let { callback -> dialog.setOnDismissListener { callback.onDismiss(null) } }
            return CenterActionWithIconDialog(dialog)
        }

        fun create() = build()
    }
}
