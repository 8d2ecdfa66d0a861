/*
 * Shows a dialog with one text field for a new account name. The finish button passes the field's
 * text, trimmed of surrounding whitespace, to the optional listener and then dismisses. The cancel
 * button, an outside touch or the back key dismiss without calling the listener.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import cn.com.valbenia.R

class ModitifyAcountNameDialog (context: Context) : Dialog(context, R.style.commonDialog) {
    private var listener: OnModitifyConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_moditify_acount_name)
        initView()
        initListener()
    }
    private fun initView() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            // Because of the trim, an input made only of spaces arrives as an empty string, and no
            // other check is made.
            listener?.onModitifyConfirm(findViewById<EditText>(R.id.etModitifyName).text.toString().trim())
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
    fun setOnSelectListener(listener: OnModitifyConfirmListener): ModitifyAcountNameDialog {
        this.listener = listener
        return this
    }

    interface OnModitifyConfirmListener {
        fun onModitifyConfirm(moditifyName: String)
    }
}
