/*
 * Shows a non-cancelable confirmation dialog for a command order. onCreate inflates the layout,
 * initView fills in the symbol, direction and volume from the order bean, and initListener wires
 * the four clickable views. The Int type chooses which strings appear, and only type 2 shows the
 * delete icon and the switch-account label. Every click goes to the single listener set by
 * setButtonListener, and the extra callbacks fire only when that listener implements the matching
 * sub-interface. Three of the four views dismiss the dialog after their callback, while the terms
 * text leaves it open.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData

class OrderCommandDialog : Dialog {

    val mContext : Context
    /**
     * Held as the base interface, and the clicks test it with is checks against the
     * sub-interfaces, so one object implementing DeleteItemListener receives all four callbacks.
     * While it is null, the delete, top and bottom clicks only dismiss, and the terms click does
     * nothing.
     */
    private var positiveListener : ConfirmButtonListener? = null
    /**
     * Mode selector read by initView and handed back through onConfirmButtonListener. Values 0, 1
     * and 2 have their own branches, and any other value falls to the else branches.
     */
    val type : Int
    val orderBean : CommandOrderObjData

    constructor(mContext: Context, type : Int, orderBean : CommandOrderObjData) : super(mContext,R.style.UpdateDialog) {
        this.mContext = mContext
        this.type = type
        this.orderBean = orderBean
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_order_command)
        initView()
        initListener()
    }

    private fun initView() {
        window!!.attributes.let {
            var lp = it
            // Width is three quarters of the screen width, truncated, so a 1080 px screen gives
            // 810 px. The edited attributes are assigned back so the window applies them.
            lp.width = (ScreenUtil.getScreenWidth(mContext) * 0.75).toInt()
            window!!.attributes = lp
        }
        // Neither the back key nor an outside touch closes the dialog, so it closes through the
        // dismiss calls in the click handlers.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<ImageView>(R.id.ivDelete).visibility = if(type == 2) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvSymbol).text = orderBean.symbol
        // Maps the order's direct code to a label, and any code other than "0" to "5" leaves the
        // label empty.
        var orderType = when(orderBean.direct) {
            "0" ->  "BUY"
            "1" ->  "SELL"
            "2" ->  "BUY LIMIT"
            "3" ->  "SELL LIMIT"
            "4" ->  "BUY STOP"
            "5" ->  "SELL STOP"
            else -> {""}
        }
        findViewById<TextView>(R.id.tvDealType).text = orderType
        // Volume, a space, then the lots string, so a volume of 0.5 shows as 0.5 followed by that
        // string.
        findViewById<TextView>(R.id.tvLot).text = "${orderBean.volume} ${context.getString(R.string.lots)}"
        findViewById<TextView>(R.id.tvContent).text = when(type) {
            0 ->  context.getString(R.string.please_log_in_and_order)
            1 ->  context.getString(R.string.you_are_ib_place_orders)
            2 ->  context.getString(R.string.place_the_order_now)
            else -> {context.getString(R.string.your_trade_code_this_order)}
        }

        findViewById<TextView>(R.id.tvFunctionTop).text = if (type == 0) context.getString(R.string.log_in) else context.getString(R.string.confirm)
        findViewById<TextView>(R.id.tvFunctionBottom).text = if (type == 2) context.getString(R.string.switch_account_command) else context.getString(R.string.cancel)

        // Type 0 picks the login-worded lead and terms texts. They are joined so the spans below
        // can be placed by the lead text's length.
        val leadText =  if (type == 0) context.getString(R.string.by_clicking_login_the) else context.getString(R.string.by_clicking_confirm_the)
        val termsText =  if (type == 0) context.getString(R.string.tcs_no_login) else context.getString(R.string.tcs)
        val str = "$leadText$termsText"
        val spannableString = SpannableString(str)
        // Both spans cover only the terms text. If leadText has 10 chars and termsText has 5, the
        // range is 10 to 15, end excluded.
        spannableString.setSpan(UnderlineSpan(), leadText.length, leadText.length + termsText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.WHITE), leadText.length, leadText.length + termsText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvTerms).text = spannableString
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            // The delete callback runs only for a DeleteItemListener, but the clipboard is cleared
            // and the dialog closed in every case.
            positiveListener?.let {
                if (it is DeleteItemListener) {
                    it.onDeleteItemListener()
                }
            }
            SystemUtil.clearClipboard()
            dismiss()
        }
        findViewById<TextView>(R.id.tvFunctionTop).setOnClickListener {
            positiveListener?.let{
                // Every listener gets this call, with the dialog's type, so one handler can branch
                // per mode.
                it.onConfirmButtonListener(type)
            }
            dismiss()
        }
        findViewById<TextView>(R.id.tvFunctionBottom).setOnClickListener {
            positiveListener?.let {
                if (it is CancelButtonListener) {
                    it.onCancelButtonListener()
                }
            }
            dismiss()
        }
        // This handler never calls dismiss, so the dialog stays open after onEventItemListener
        // runs.
        findViewById<TextView>(R.id.tvTerms).setOnClickListener {
            positiveListener?.let {
                if (it is EventItemListener) {
                    it.onEventItemListener()
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction. The listener is read at click
     * time, so setting it after show also takes effect.
     */
    fun setButtonListener(listener: ConfirmButtonListener):OrderCommandDialog {
        this.positiveListener = listener
        return this
    }

    /**
     * Each interface extends the one before it, so implementing a deeper one means implementing
     * every callback above it too.
     */
    interface ConfirmButtonListener{
        fun onConfirmButtonListener(type: Int)
    }
    interface CancelButtonListener : ConfirmButtonListener{
        fun onCancelButtonListener()
    }
    interface EventItemListener : CancelButtonListener {
        fun onEventItemListener()
    }
    interface DeleteItemListener : EventItemListener {
        fun onDeleteItemListener()
    }

}
