/*
 * Shows a centered, content-sized dialog whose image Glide loads from imgUrl. Tapping the image
 * reports a confirm to the listener given through setButtonListener. Tapping the close view
 * reports a cancel only when that listener also implements CancelButtonListener. Both paths
 * dismiss the dialog, with or without a listener.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import cn.com.valbenia.R

import com.bumptech.glide.Glide

class MainEventDialog(
    context: Context,
    private val imgUrl: String?
) : Dialog(context, R.style.UpdateDialog) {

    /**
     * Stays null until setButtonListener is called; until then, both taps only dismiss.
     */
    private var positiveListener: ConfirmButtonListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_main_event)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        initView()
        initListener()
    }

    private fun initView() {
        Glide.with(context).load(imgUrl).into(findViewById<ImageView>(R.id.ivEvent))
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivEvent).setOnClickListener {
            positiveListener?.onConfirmButtonListener()
            dismiss()
        }

        findViewById<View>(R.id.closeEventView).setOnClickListener {
            // CancelButtonListener extends ConfirmButtonListener, so one object can handle both
            // taps, while a plain ConfirmButtonListener is simply not told about the close.
            if (positiveListener != null && positiveListener is CancelButtonListener) {
                (positiveListener as CancelButtonListener).onCancelButtonListener()
            }
            dismiss()
        }

    }

    fun setButtonListener(listener: ConfirmButtonListener): MainEventDialog {
        positiveListener = listener
        return this
    }

    interface ConfirmButtonListener {
        fun onConfirmButtonListener()
    }

    interface CancelButtonListener : ConfirmButtonListener {
        fun onCancelButtonListener()
    }


}
