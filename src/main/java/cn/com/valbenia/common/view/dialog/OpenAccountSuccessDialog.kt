/*
 * Shows a full-screen, non-cancellable message built from a title and a body. Tapping either the
 * okay text or the delete icon calls the listener's onConfirm and then dismisses. Both exits
 * therefore look the same to the caller.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.com.valbenia.R

/**
 * listener is required and is the only way the caller learns the dialog closed, since back presses
 * and outside taps are turned off.
 */
class OpenAccountSuccessDialog(val mContext: Context, val dialogTitle: String, val dialogContent: String, val listener: OnConfirmListener) : Dialog(mContext, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_account_success)
        val dialogWindow: Window = this.window!!
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity=Gravity.START
        dialogWindow.attributes = lp
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        // onConfirm runs before dismiss, so the listener is called while the dialog is still
        // showing.
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.tvDialogTitle).text = dialogTitle
        findViewById<TextView>(R.id.tvDialogDesc).text = dialogContent
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
