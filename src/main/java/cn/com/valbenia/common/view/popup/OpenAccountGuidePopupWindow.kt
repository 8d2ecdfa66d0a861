/*
 * Shows a full-width popup, anchored with a bottom animation, that guides the user to the next
 * account-opening step. It picks the icon, title colour, title, body and button text from the
 * status of an optional PushBean. Construction inflates the layout, configures the window, fills
 * the views and wires the clicks, in that order. Callers register an OnPopClickListener
 * afterwards: the submit button reports its own label, and every dismissal reports onBack.
 */
package cn.com.valbenia.common.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.home.bean.push.PushBean
import kotlinx.android.synthetic.main.popup_open_acount_guide.view.*

/**
 * 开户流程引导
 */
class OpenAccountGuidePopupWindow(val mContext: Context, val dataBean: PushBean?) : PopupWindow() {

    // Read only when a click or dismissal happens, so it can be set any time after construction;
    // while it is null, clicks just dismiss the popup.
    private var mOnPopClickListener: OnPopClickListener? = null

    // Inflated with no parent, so the root layout params from the XML are not applied; it is
    // created on first access inside initPram.
    private val popView by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.popup_open_acount_guide, null)
    }

    // Order matters: initPram attaches popView as the content view before initView fills its
    // children and initListener attaches the handlers.
    init {
        initPram()
        initView()
        initListener()
    }

    private fun initPram() {
        contentView = popView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.popupAnimStyleBottom
    }

    private fun initView() {
        // These defaults are the success state (green tick, deposit prompt), and they stay in
        // effect for a non-null bean whose status matches no branch below, for example status 3 or
        // 4.
        var color = ContextCompat.getColor(mContext, R.color.green_1dd1a1)
        var title = mContext.getString(R.string.you_have_success_sign_up_pu_account)
        var content = mContext.getString(R.string.make_deposit_to_begin_trading)
        var btnContent = mContext.getString(R.string.deposit)
        var imgRes = R.drawable.ic_tick_button

        if (dataBean != null) {
            // Statuses 1, 6, 7 and 8 show a red continue-registration prompt, 2 and 10 a red
            // upload-document prompt, and 5 the blue sign-up offer.
            when (dataBean.status) {
                1 -> {
                    color = ContextCompat.getColor(mContext, R.color.red_ee5253)
                    title = mContext.getString(R.string.parts_of_form_wrongly_fill_in)
                    content = mContext.getString(R.string.pls_proceed_complete_your_reg)
                    btnContent = mContext.getString(R.string.Continue)
                    imgRes = R.drawable.ic_error_exclamation
                }
                2, 10 -> {
                    color = ContextCompat.getColor(mContext, R.color.red_ee5253)
                    title = mContext.getString(R.string.your_identifying_doc_missing)
                    content = mContext.getString(R.string.pls_upload_correct_doc)
                    btnContent = mContext.getString(R.string.upload_now)
                    imgRes = R.drawable.ic_error_exclamation
                }
                5 -> {
                    color = ContextCompat.getColor(mContext, R.color.blue_006bff)
                    title = mContext.getString(R.string.ready_for_open_live_account)
                    content = mContext.getString(R.string.enjoy_an_exclusive_offer_as_a_live_acct)
                    btnContent = mContext.getString(R.string.sign_up)
                    imgRes = R.drawable.ic_question_mark_button
                }
                6, 7, 8 -> {
                    color = ContextCompat.getColor(mContext, R.color.red_ee5253)
                    title = mContext.getString(R.string.account_not_found_reg_incomplete)
                    content = mContext.getString(R.string.pls_proceed_complete_your_reg)
                    btnContent = mContext.getString(R.string.Continue)
                    imgRes = R.drawable.ic_error_exclamation
                }
            }
        }else{
            // A null bean gets the same blue sign-up offer as status 5.
            color = ContextCompat.getColor(mContext, R.color.blue_006bff)
            title = mContext.getString(R.string.ready_for_open_live_account)
            content = mContext.getString(R.string.enjoy_an_exclusive_offer_as_a_live_acct)
            btnContent = mContext.getString(R.string.sign_up)
            imgRes = R.drawable.ic_question_mark_button
        }

        // The views are filled once here, so later changes to the bean's status are not shown.
        popView.ivSuccess.setImageResource(imgRes)
        popView.tvTitle.setTextColor(color)
        popView.tvTitle.text = title
        popView.tvContent.text = content
        popView.tvSubmit.text = btnContent
    }

    private fun initListener() {
        popView.ivBack.setOnClickListener {
            dismiss()
        }
        popView.tvSubmit.setOnClickListener {
            // The current button label is passed so the caller can tell which action was offered,
            // for example deposit versus upload now.
            mOnPopClickListener?.onSubmit(popView.tvSubmit.text.toString())
            dismiss()
        }
        // Runs on every dismissal, including the ones from the back icon and the submit button, so
        // after a submit click onBack follows onSubmit.
        setOnDismissListener(OnDismissListener {
            mOnPopClickListener?.onBack()
            dismiss()
        })
    }

    // Only one listener is held, and a new call replaces the previous one.
    fun setOnPopClickListener(mOnPopClickListener: OnPopClickListener) {
        this.mOnPopClickListener = mOnPopClickListener
    }

    interface OnPopClickListener {
        fun onBack()
        fun onSubmit(textBtn: String)
    }

}
