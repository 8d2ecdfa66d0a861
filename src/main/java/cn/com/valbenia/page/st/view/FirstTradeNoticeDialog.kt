/*
 * Shows a full-width, bottom-anchored notice that the user can close only with its two buttons.
 * The agreement text carries a clickable T&C span. Tapping it queries the MT4 account type and
 * opens an HtmlActivity terms page chosen by the regulator. Submit proceeds only when the checkbox
 * is ticked; it then notifies the listener and dismisses. "Not now" calls the listener only if it
 * also implements CancelButtonListener, then dismisses. The listener is attached through the
 * chainable setButtonListener and is read only when a button is clicked.
 */
package cn.com.valbenia.page.st.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import io.reactivex.disposables.Disposable
import java.util.HashMap

class FirstTradeNoticeDialog(context: Context) : Dialog(context, R.style.UpdateDialog) {

    /**
     * This one listener serves both buttons. An instance that is also a CancelButtonListener
     * receives the not-now callback as well.
     */
    private var buttonListener: ConfirmButtonListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_first_trade_notice)

        // The window attributes are set in onCreate so the dialog spans the full width, sizes to
        // its content and sits at the bottom.
        val windowLp = window?.attributes
        windowLp?.width = WindowManager.LayoutParams.MATCH_PARENT
        windowLp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowLp?.gravity = Gravity.BOTTOM
        window?.attributes = windowLp
        window!!.setWindowAnimations(R.style.popupAnimStyleBottom)
        // Neither an outside tap nor back closes the dialog, so only the buttons dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initListener()
    }

    private fun initView() {
        val fullText = context.getString(R.string.find_more_in_t_c)
        val spannableString = SpannableString(fullText)
        val clickableText = "T&C"
        // The span starts after the text that comes before the first "T&C". For example, with
        // "Read T&C" the prefix "Read " has length 5, so the span covers 5 until 8.
        val startIndex = fullText.split(clickableText).getOrNull(0)?.length ?: (fullText.length - 3)
        val endIndex = (fullText.split(clickableText).getOrNull(0)?.length ?: 0) + clickableText.length

        val span = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.blue_006bff)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                queryMT4AccountType()
            }
        }
        spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        findViewById<TextView>(R.id.tv_agreement).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_agreement).text = spannableString
    }

    private fun queryMT4AccountType() {
        val req = HashMap<String, String>()
        // The stored login token is the only request parameter. A missing token is sent as an
        // empty string.
        req["token"] = DbManager.getInstance().getUserInfo().loginToken ?: ""
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMT4AccountType(req), object :
            BaseObserver<MT4AccountTypeBean>() {
            override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                // Only result code V00000 opens a page; any other code shows msgInfo as a toast.
                if ("V00000" == resMT4AccountTypeModel.resultCode) {
                    val accountType: MT4AccountTypeObj? = resMT4AccountTypeModel.data?.obj
                    // A null data or obj also leaves regulator null, which selects the SVG page.
                    val temUrl: String =
                        if ("11" == accountType?.regulator){
                            //FSA监管者
                            "noTitle/active/copyTrading/tc_fsa.html"
                        }else{
                            // SVG监管者（包含无监管者和未知的监管者）
                            "noTitle/active/copyTrading/tc_svg.html"
                        }
                    // The relative page path is appended to HttpUrl.BaseHtmlUrl, and the activity
                    // starts from the dialog's context.
                    val intent = Intent(context, HtmlActivity::class.java)
                    intent.putExtra("tradeType", -2)
                    intent.putExtra("url", HttpUrl.BaseHtmlUrl + temUrl)
                    intent.putExtra("title", "T&C")
                    context.startActivity(intent)
                } else {
                    ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {}
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    private fun initListener() {
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            // With the checkbox unticked, a toast is shown and the dialog stays open without
            // notifying the listener.
            if (!findViewById<CheckBox>(R.id.cb_checkbox).isChecked){
                ToastUtils.showToast(context.getString(R.string.please_read_the_conditions))
                return@setOnClickListener
            }
            buttonListener?.onConfirmButtonListener()
            dismiss()
        }
        findViewById<Button>(R.id.bt_not_now).setOnClickListener {
            // A plain ConfirmButtonListener gets no callback here, but the dialog is still
            // dismissed.
            buttonListener?.let { listener ->
                if (listener is CancelButtonListener) {
                    listener.onCancelButtonListener() // 调用 CancelButtonListener 接口的 onCancelButtonListener 方法
                }
            }
            dismiss()
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setButtonListener(listener: ConfirmButtonListener?): FirstTradeNoticeDialog {
        this.buttonListener = listener
        return this
    }

    interface ConfirmButtonListener {
        fun onConfirmButtonListener()
    }

    /**
     * It extends ConfirmButtonListener so one object passed to setButtonListener can handle both
     * buttons.
     */
    interface CancelButtonListener : ConfirmButtonListener {
        fun onCancelButtonListener()
    }

}
