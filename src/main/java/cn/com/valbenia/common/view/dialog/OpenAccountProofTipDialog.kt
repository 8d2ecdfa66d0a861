/*
 * Shows a tip dialog sized to 70% of the screen width, which the user can close with back or an
 * outside tap. Type 1 replaces the tip text with the bank statement reference string; any other
 * type keeps the layout's text.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ScreenUtil

class OpenAccountProofTipDialog(val mContext: Context, val type: Int = 0) : Dialog(mContext, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_account_proof_tip)
        val dialogWindow: Window = this.window!!
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        // For example, a 1080 px wide screen gives 756 px. Only the width is set, so the height
        // keeps the window's existing value.
        lp.width = (ScreenUtil.getScreenWidth(mContext) * 0.7).toInt()
        dialogWindow.attributes = lp
        if (type == 1) {
            findViewById<TextView>(R.id.tvTip).text = mContext.getString(R.string.bank_statement_reference_letter)
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
