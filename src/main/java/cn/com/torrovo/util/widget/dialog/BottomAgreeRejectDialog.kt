package cn.com.torrovo.util.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import unnamed.BaseDialog

/**
 * A dialog asking the user to agree: a title, a message, a disclaimer and an "I agree" box, with a
 * start (reject) and an end (agree) button. The start listener gets whether the box is ticked and
 * closes the dialog when startDismiss is set; the end listener gets the dialog and the box and
 * leaves closing to the caller.
 */
class BottomAgreeRejectDialog private constructor(private val dialog: AlertDialog) : BaseDialog {

    fun show() = dialog.show()

    fun showDialog() = show()

    override fun dismiss() = dialog.dismiss()

    fun dismissDialog() = dismiss()

    class Builder(private val context: Context) {
        private var title: String? = null
        private var content: String? = null
        private var disclaimerTitle: String? = null
        private var disclaimerContent: String? = null
        private var startText: String? = null
        private var endText: String? = null
        private var checkBoxVisible = false
        private var checkBoxText: String? = null
        private var startDismiss = false
        private var onStart: ((Boolean) -> Unit)? = null
        private var onEnd: ((BottomAgreeRejectDialog, Boolean) -> Unit)? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setContent(content: String?) = apply { this.content = content }
        fun setDisclaimerTitle(title: String?) = apply { disclaimerTitle = title }
        fun setDisclaimerContent(content: String?) = apply { disclaimerContent = content }
        fun setStartText(text: String?) = apply { startText = text }
        fun setEndText(text: String?) = apply { endText = text }
        fun setCheckBoxVisible(visible: Boolean) = apply { checkBoxVisible = visible }
        fun setCheckBoxText(text: String?) = apply { checkBoxText = text }
        fun setStartDismiss(dismiss: Boolean) = apply { startDismiss = dismiss }
        fun setOnStartListener(listener: (Boolean) -> Unit) = apply { onStart = listener }
        fun setOnEndListener(listener: (BottomAgreeRejectDialog, Boolean) -> Unit) = apply { onEnd = listener }

        fun build(): BottomAgreeRejectDialog {
            val body = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            body.addView(TextView(context).apply { text = content })
            body.addView(TextView(context).apply { text = disclaimerTitle })
            body.addView(TextView(context).apply { text = disclaimerContent })
            val box = CheckBox(context).apply { text = checkBoxText }
            if (checkBoxVisible) body.addView(box)
            val alert = AlertDialog.Builder(context)
                .setTitle(title)
                .setView(body)
                .setNegativeButton(startText, null)
                .setPositiveButton(endText, null)
                .create()
            val dialog = BottomAgreeRejectDialog(alert)
            // The buttons are bound after show, so a tap does not close the dialog by itself.
            alert.setOnShowListener {
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
                    if (startDismiss) alert.dismiss()
                    onStart?.invoke(box.isChecked)
                }
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    onEnd?.invoke(dialog, box.isChecked)
                }
            }
            return dialog
        }
    }
}
