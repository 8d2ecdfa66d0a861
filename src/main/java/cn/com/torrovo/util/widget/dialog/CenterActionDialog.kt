/*
 * Builds a centred platform alert dialog from a builder that records texts, listeners and flags,
 * and picks one or two buttons at build time. Each button's platform listener looks up the built
 * button and passes it to the caller's listener. The wrapper keeps the message, so it can move it
 * from the platform message slot into an inflated binding when a caller reads contentViewBinding.
 */
package cn.com.torrovo.util.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import unnamed.BaseDialog
import unnamed.DialogCenterActionBinding

/**
 * A centred dialog with a title and a message, and either one button or a start (cancel) and an end
 * (confirm) button. A button runs its listener with the button's view and then closes the dialog.
 * Two buttons are shown when a start or end button or a confirmation is asked for, unless a single
 * button is asked for; otherwise one.
 */
class CenterActionDialog private constructor(private val dialog: AlertDialog) : BaseDialog {

    /**
     * The last message given to setMessage, kept so the binding can be filled with it when it is
     * first inflated.
     */
    private var message: CharSequence? = null

    /**
     * Inflated only on first read. It then replaces the dialog's content view with the binding's
     * root, clears the platform message so the text is not shown twice, and copies the stored
     * message into its own view.
     */
    private val messageBinding = lazy {
        DialogCenterActionBinding.inflate(LayoutInflater.from(dialog.context)).also {
            dialog.setView(it.root)
            dialog.setMessage(null)
            it.tvMessage.text = message
        }
    }

    /** The message as a view of its own, for callers that style it (a link in it); read before show. */
    val contentViewBinding: DialogCenterActionBinding
        get() = messageBinding.value

    fun setMessage(message: CharSequence?) {
        this.message = message
        // Before the binding exists, the text goes to the platform message; after that, it goes to
        // the binding's view.
        if (messageBinding.isInitialized()) messageBinding.value.tvMessage.text = message else dialog.setMessage(message)
    }

    fun show() = dialog.show()

    fun showDialog() = show()

    override fun dismiss() = dialog.dismiss()

    fun dismissDialog() = dismiss()

    class Builder(private val context: Context) {
        private var title: String? = null
        private var content: CharSequence? = null
        private var startText: String? = null
        private var endText: String? = null
        private var singleText: String? = null
        private var onStart: ((TextView) -> Unit)? = null
        private var onEnd: ((TextView) -> Unit)? = null
        private var onSingle: ((TextView) -> Unit)? = null
        private var single = false
        // Set by the start, end and confirm setters but not by setPositiveText or
        // setPositiveListener; single mode still overrides it in build().
        private var twoButtons = false
        private var endColor: Int? = null
        private var cancelable = true
        private var outsideCancelable = true

        fun setTitle(title: String?) = apply { this.title = title }

        fun setContent(content: CharSequence?) = apply { this.content = content }
        fun setMessage(message: CharSequence?) = setContent(message)

        fun setStartText(text: String?) = apply { startText = text; twoButtons = true }
        fun setLeftButton(text: String?) = setStartText(text)
        fun setCancelText(text: String?) = setStartText(text)
        fun setOnStartListener(listener: (TextView) -> Unit) = apply { onStart = listener; twoButtons = true }
        fun setLeftClickListener(listener: (TextView) -> Unit) = setOnStartListener(listener)

        fun setEndText(text: String?) = apply { endText = text; twoButtons = true }
        fun setRightButton(text: String?) = setEndText(text)
        fun setOnEndListener(listener: (TextView) -> Unit) = apply { onEnd = listener; twoButtons = true }
        fun setRightClickListener(listener: (TextView) -> Unit) = setOnEndListener(listener)

        /** The one button of a notice (a start button may still be added). */
        fun setPositiveText(text: String?) = apply { endText = text }
        // Like setOnEndListener, but it leaves twoButtons unset, so on its own it feeds the single
        // button.
        fun setPositiveListener(listener: (TextView) -> Unit) = apply { onEnd = listener }
        fun setPositiveClickListener(listener: (TextView) -> Unit) = setPositiveListener(listener)
        fun setPositiveColor(color: Int) = apply { endColor = color }

        /** A confirmation: the end button confirms, the start button cancels. */
        fun setConfirmText(text: String?) = apply { endText = text; twoButtons = true }
        fun setOnConfirm(listener: (TextView) -> Unit) = apply { onEnd = listener; twoButtons = true }
        fun setConfirmClick(listener: (TextView) -> Unit) = setOnConfirm(listener)
        fun setOnButtonClick(listener: (TextView) -> Unit) = setOnConfirm(listener)

        fun setSingleButton(single: Boolean = true) = apply { this.single = single }
        fun setSingleMode() = setSingleButton(true)
        fun setSingleButtonText(text: String?) = apply { singleText = text; single = true }
        fun setButtonText(text: String?) = setSingleButtonText(text)
        fun setOnSingleButtonListener(listener: (TextView) -> Unit) = apply { onSingle = listener; single = true }
        fun setButtonClick(listener: (TextView) -> Unit) = setOnSingleButtonListener(listener)

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { outsideCancelable = cancel }
        fun setDismissOnTouchOutside(dismiss: Boolean) = setCanceledOnTouchOutside(dismiss)
        fun setOutsideCancelable(cancel: Boolean) = setCanceledOnTouchOutside(cancel)

        fun build(): CenterActionDialog {
            val builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
            var dialog: AlertDialog? = null
            // dialog is still null while the buttons are declared. The listener reads it only at
            // click time, after create() below has set it, and passes the platform button, a
            // TextView, to the caller.
            fun clicked(which: Int, listener: ((TextView) -> Unit)?) =
                DialogInterface.OnClickListener { _, _ -> dialog?.getButton(which)?.let { listener?.invoke(it) } }
            // single wins over twoButtons, so setConfirmText together with setSingleButton gives
            // one button. In single mode the text falls back from singleText to endText to the
            // platform OK, and the listener from onSingle to onEnd; for example,
            // setPositiveText("Got it") alone gives one "Got it" button that runs onEnd.
            if (single || !twoButtons) {
                builder.setPositiveButton(singleText ?: endText ?: context.getString(android.R.string.ok),
                    clicked(DialogInterface.BUTTON_POSITIVE, onSingle ?: onEnd))
            } else {
                builder.setNegativeButton(startText ?: context.getString(android.R.string.cancel),
                    clicked(DialogInterface.BUTTON_NEGATIVE, onStart))
                builder.setPositiveButton(endText ?: context.getString(android.R.string.ok),
                    clicked(DialogInterface.BUTTON_POSITIVE, onEnd))
            }
            dialog = builder.create()
            // A touch outside can cancel only when the dialog is cancelable at all; with
            // setCancelable(false) the dialog stays open whatever outsideCancelable says.
            dialog.setCanceledOnTouchOutside(cancelable && outsideCancelable)
            // The buttons exist only once the dialog is shown, so the colour is applied in a show
            // listener.
            endColor?.let { color ->
                dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color) }
            }
            // Storing content in the wrapper lets a later read of contentViewBinding carry the
            // same message over.
            return CenterActionDialog(dialog).also { it.setMessage(content) }
        }

        fun create() = build()
    }
}
