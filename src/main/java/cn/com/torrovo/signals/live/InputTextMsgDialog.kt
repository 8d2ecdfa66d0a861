package cn.com.torrovo.signals.live

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The chat input of the live-stream screen: a text field and a send button in a dialog. Send hands
 * the text to the listener, clears the field and closes the dialog.
 */
class InputTextMsgDialog private constructor(context: Context) : Dialog(context) {

    interface OnTextSendListener {
        fun onTextSend(context: String?)
    }

    private var listener: OnTextSendListener? = null
    val editText = EditText(context)
    val sendButton = TextView(context).apply { text = "Send" }

    init {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(sendButton)
        }
        setContentView(row)
        sendButton.setOnClickListener {
            listener?.onTextSend(editText.text?.toString())
            editText.setText("")
            dismiss()
        }
    }

    fun setOnTextSendListener(listener: OnTextSendListener) {
        this.listener = listener
    }

    fun isDialogShowing(): Boolean = isShowing

    fun showDialog() = show()

    class Builder(private val context: Context) {
        fun build() = InputTextMsgDialog(context)
    }
}
