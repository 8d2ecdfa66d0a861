/*
 * Builds a full-screen, non-cancellable success screen whose title, message and button text are
 * set through chained setters that each return the dialog. The setters only store strings, and
 * initView reads them once during onCreate, so they must be called before the dialog is first
 * shown to take effect. Tapping the bottom button notifies the optional listener and then
 * dismisses the dialog.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import cn.com.valbenia.R

/**
 * 成功提示 - 全屏 通用 (标题、提示语、底部按钮)
 */
public class BaseFullScreenSuccessDialog(val mContext: Context) : Dialog(mContext, R.style.commonDialog) {

    private var buttonListener: ConfirmButtonListener? = null
    /**
     * An empty string keeps the layout's default text for the message and button, but hides the
     * title.
     */
    private var title: String = ""
    private var msg: String = ""
    private var confirmStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_base_fullscreen_success)
        val layoutparams: WindowManager.LayoutParams = window!!.attributes
        layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT

        window!!.attributes = layoutparams
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initListener()
    }

    private fun initView() {
        if (!TextUtils.isEmpty(title)){
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout even when no title
            // is set.
            findViewById<TextView>(R.id.tvTitle).visibility = View.INVISIBLE
        }

        if (!TextUtils.isEmpty(msg))
            findViewById<TextView>(R.id.tvMsg).text = msg

        if (!TextUtils.isEmpty(confirmStr))
            findViewById<TextView>(R.id.tvNext).text = confirmStr
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvNext).setOnClickListener() {
            // The listener is optional; without one, the button only closes the dialog.
            buttonListener?.onConfirmButtonListener()
            dismiss()
        }
    }

    /**设置标题*/
    fun setTitle(title :String) : BaseFullScreenSuccessDialog {
        this.title = title
        return this
    }

    /**设置内容*/
    fun setMsg(msg :String) : BaseFullScreenSuccessDialog {
        this.msg = msg
        return this
    }

    /**设置底部按钮*/
    fun setConfirmStr(conStr: String) : BaseFullScreenSuccessDialog {
        this.confirmStr = conStr
        return this
    }

    /**设置监听*/
    fun setButtonListener(listener: ConfirmButtonListener) : BaseFullScreenSuccessDialog {
        this.buttonListener = listener
        return this
    }

    interface ConfirmButtonListener {
        fun onConfirmButtonListener()
    }

}
