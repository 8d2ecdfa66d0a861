/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a title and up to five
 * message rows. Callers chain setMsg1 to setMsg5 before show(), because onCreate reads the five
 * text fields only once, in initView, and hides each row whose text is empty. Changes made after
 * the dialog is created are not displayed. The confirm button is the only way to close it: it
 * notifies the optional listener and then dismisses.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.valbenia.R

/**
 * 有列表的弹窗
 */
class DisclaimerListDialog(
    val mContext: Context,
    val dialogTitle: String,
    val listener: OnConfirmListener?,
) : Dialog(mContext, R.style.commonDialog) {

    /**
     * Each of these five texts feeds one row, and the empty default keeps that row hidden.
     */
    var text1 = ""
    var text2 = ""
    var text3 = ""
    var text4 = ""
    var text5 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_disclaimer_list)
        // Edits the current window attributes and assigns them back so the window applies the full
        // width, the content height and the bottom gravity.
        window!!.attributes.apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            window!!.attributes = this
        }
        window!!.setWindowAnimations(R.style.popupAnimStyleBottom)

        // Outside touches and the back key are both disabled, so the confirm button is the only
        // way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
        initListener()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = dialogTitle

        findViewById<TextView>(R.id.tv_msg1).text = text1
        // Hides the whole row container, not only its text, so an unset message leaves no gap. For
        // example, with only text1 and text2 set, rows 3 to 5 are GONE.
        findViewById<LinearLayout>(R.id.ll_msg1).visibility = if (TextUtils.isEmpty(text1)) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_msg2).text = text2
        findViewById<LinearLayout>(R.id.ll_msg2).visibility = if (TextUtils.isEmpty(text2)) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_msg3).text = text3
        findViewById<LinearLayout>(R.id.ll_msg3).visibility = if (TextUtils.isEmpty(text3)) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_msg4).text = text4
        findViewById<LinearLayout>(R.id.ll_msg4).visibility = if (TextUtils.isEmpty(text4)) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_msg5).text = text5
        findViewById<LinearLayout>(R.id.ll_msg5).visibility = if (TextUtils.isEmpty(text5)) View.GONE else View.VISIBLE
    }

    private fun initListener() {
        // 确定
        findViewById<TextView>(R.id.tv_okay).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    /**
     * Returns this so calls can be chained, e.g. dialog.setMsg1(a).setMsg2(b).show().
     */
    fun setMsg1(msg: String): DisclaimerListDialog {
        text1 = msg
        return this
    }

    fun setMsg2(msg: String): DisclaimerListDialog {
        text2 = msg
        return this
    }

    fun setMsg3(msg: String): DisclaimerListDialog {
        text3 = msg
        return this
    }

    fun setMsg4(msg: String): DisclaimerListDialog {
       text4 = msg
        return this
    }

    fun setMsg5(msg: String): DisclaimerListDialog {
        text5 = msg
        return this
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
