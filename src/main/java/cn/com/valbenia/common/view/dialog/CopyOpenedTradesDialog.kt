/*
 * Full-screen confirmation dialog with a tip text and a checkbox whose final state is passed to
 * the caller's listener when the confirm button is pressed. setTips and setCheckBox must be called
 * before the dialog is first shown, since initView copies their values into the views only during
 * onCreate.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import cn.com.valbenia.R

class CopyOpenedTradesDialog(val mContext: Context) : Dialog(mContext, R.style.full_screen_dialog) {


    private lateinit var btnConfirm: TextView
    private lateinit var tvTips: TextView
    private lateinit var cbCopyOpenTrade: CheckBox
    private var tips: String? = null
    /**
     * Starts checked unless setCheckBox changes it, and is kept in sync with the checkbox by the
     * change listener.
     */
    private var checkBoxStatus: Boolean = true
    private var positiveListener: ConfirmButtonListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_copy_opened_trades)
        initView()
        initListener()
    }

    private fun initView() {
        this.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // Views are looked up after setContentView, which is why initView runs before initListener
        // uses them.
        btnConfirm = findViewById(R.id.btnConfirm)
        tvTips = findViewById(R.id.tvTips)
        cbCopyOpenTrade = findViewById(R.id.cbCopyOpenTrade)

        // Without setTips the layout's own text stays.
        if (tips != null) {
            tvTips.text = tips
        }
        cbCopyOpenTrade.isChecked = checkBoxStatus
    }

    fun setTips(tips: String): CopyOpenedTradesDialog {
        this.tips = tips
        return this
    }

    fun setCheckBox(checkBoxStatus: Boolean): CopyOpenedTradesDialog {
        this.checkBoxStatus = checkBoxStatus
        return this
    }

    private fun initListener() {

        cbCopyOpenTrade.setOnCheckedChangeListener { buttonView, isChecked ->
            checkBoxStatus = isChecked
        }

        btnConfirm.setOnClickListener {
            // The listener gets the checkbox state at the moment of the tap, then the dialog
            // closes; with no listener set it just closes.
            positiveListener?.onConfirmButtonListener(checkBoxStatus)
            dismiss()
        }
    }





    /**
     * 设置确认按钮监听
     *
     * @param listener
     */
    fun setButtonListener(listener: ConfirmButtonListener): CopyOpenedTradesDialog {
        this.positiveListener = listener
        return this
    }

    interface ConfirmButtonListener {
        fun onConfirmButtonListener(checkBoxStatus: Boolean)
    }

}
