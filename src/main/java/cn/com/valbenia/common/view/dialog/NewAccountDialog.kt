/*
 * Shows a dialog about the result of a live account application, driven by the viewType of a
 * PushBean. initView converts viewType to an int and uses it to pick the header image, message,
 * hint and button text. The values 19 and 20 give the error texts, and any other value gives the
 * success texts. The button hands the same PushBean back to the listener, while the back icon
 * reports a cancel only to a CancelButtonListener; both dismiss the dialog.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.home.bean.push.PushBean

/**
 * 新账户提示弹窗
 */
class NewAccountDialog(
    val mContext: Context,
    private val accountApplyPushBean: PushBean
) : Dialog(mContext, R.style.commonDialog) {
    /**
     * Null until setButtonListener is called; until then, the button and the back icon only
     * dismiss.
     */
    private var positiveListener: ConfirmButtonListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_account_new)

        initView()
        initListener()
    }

    private fun initView() {
        //宽度为屏幕宽度的0.75
        window!!.attributes.apply {
            // Example: a screen width of 1080 gives 810. Height and gravity keep the values the
            // window already has.
            width = (ScreenUtil.getScreenWidth(mContext) * 0.75).toInt()
            window!!.attributes = this
        }
        setCanceledOnTouchOutside(false) //点击外部不取消弹窗
        setCancelable(false) //按下返回按钮,是否取消弹窗,默认为true
        // Any value other than 19 or 20, whatever the conversion returns, takes the success branch
        // in this and the next three choices.
        when (StringToNumberUtil.StringToInt(accountApplyPushBean.viewType)) {
            19, 20 -> {
                findViewById<ImageView>(R.id.topImageView).setImageResource(R.mipmap.dialog_bg_new_account_error)
            }
            else -> {
                findViewById<ImageView>(R.id.topImageView).setImageResource(R.mipmap.dialog_bg_new_account_succeed)
            }
        }

        findViewById<TextView>(R.id.tvContent).text = when (StringToNumberUtil.StringToInt(accountApplyPushBean.viewType)) {
            19 -> context.getString(R.string.your_live_account_information_is_incorrect) // 19 新建账户信息错误
            20 -> context.getString(R.string.your_id_address_incorrect) // 20 身份证明/地址错误
            else -> context.getString(R.string.you_have_successfully_live_account) // 其他: 开户成功
        }

        findViewById<TextView>(R.id.tvInfo).text = when (StringToNumberUtil.StringToInt(accountApplyPushBean.viewType)) {
            19, 20 -> context.getString(R.string.please_try_again)
            else -> context.getString(R.string.click_switch_account_trading)
        }

        findViewById<TextView>(R.id.tvSub).text = when (StringToNumberUtil.StringToInt(accountApplyPushBean.viewType)) {
            19, 20 -> context.getString(R.string.resubmit)
            else -> context.getString(R.string.switch_account_command)
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            if (positiveListener != null && positiveListener is CancelButtonListener) {
                (positiveListener as CancelButtonListener).onCancelButtonListener()
            }
            dismiss()
        }

        findViewById<TextView>(R.id.tvSub).setOnClickListener {
            // The same bean the dialog was built from is passed back, so the listener can read its
            // viewType to tell the error case from success.
            positiveListener?.onConfirmButtonListener(accountApplyPushBean)
            dismiss()
        }
    }


    fun setButtonListener(listener: ConfirmButtonListener): NewAccountDialog {
        positiveListener = listener
        return this
    }

    interface ConfirmButtonListener {
        fun onConfirmButtonListener(applyPushBean: PushBean)
    }

    interface CancelButtonListener : ConfirmButtonListener {
        fun onCancelButtonListener()
    }
}
