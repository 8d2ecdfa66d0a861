/*
 * Shows a non-cancellable agreement prompt with two buttons, each of which reports to the listener
 * and then closes the dialog. Back press and outside taps are disabled, so the user can leave only
 * through one of the two callbacks.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ScreenUtil

public class ActivityAgreementDialog(val mContext: Context, val listener: OnConfirmListener) : Dialog(mContext, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_activity_agreement)
        val layoutparams: WindowManager.LayoutParams = window!!.attributes
        // The width is 70% of the screen width, truncated to an int; a 1080-pixel screen gives
        // 756.
        layoutparams.width = (ScreenUtil.getScreenWidth(mContext)* 0.7).toInt()

        window!!.attributes = layoutparams
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvLookAgreement).setOnClickListener {
            listener.lookAgreement()
            dismiss()
        }
        findViewById<TextView>(R.id.tvAgree).setOnClickListener() {
            listener.onAgree()
            dismiss()
        }
        // Wraps the link text already set by the layout resource in HTML underline markup, so the
        // label itself still comes from the layout.
        findViewById<TextView>(R.id.tvLookAgreement).text = Html.fromHtml("<u>" + findViewById<TextView>(R.id.tvLookAgreement).text + "<u/>")
    }

    interface OnConfirmListener {
        fun lookAgreement()
        fun onAgree()
    }

}
