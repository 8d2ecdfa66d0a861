/*
 * Shows a cancellable dialog whose close icon just dismisses it, while the start icon notifies the
 * caller through OnStartListener and then dismisses.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import cn.com.valbenia.R
import kotlinx.android.synthetic.main.dialog_account_question.*

class QuestionDialog(context: Context,val listener: OnStartListener) : Dialog(context, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_account_question)
        initView()
        initListener()
    }

    private fun initView() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    private fun initListener() {
        ivClose.setOnClickListener {
            dismiss()
        }

        // The listener runs before dismiss, so the caller can act while the dialog is still
        // showing.
        ivStart.setOnClickListener {
            listener.onStart()

            dismiss()
        }
    }

    interface OnStartListener{
        fun onStart()
    }
}
