/*
 * Lets the user add money to an existing copy-trading allocation for one signal. initParam reads
 * the list position and signal id from the intent, picks the follow order from the shared
 * follow-order list, and asks the presenter for the profit-sharing percentage. initView fills the
 * header and shows the free margin, then refreshes it when the margin callback returns. The amount
 * field is kept in range by the text watcher, the keyboard-hide callback, and the step and preset
 * buttons, and all of them read freeMargin. Submitting sends a JSON DEPOSIT request through the
 * presenter, and refrehTradeUpdateAllocationView either restores the button or posts a refresh
 * event and shows a success dialog.
 */
package cn.com.valbenia.signals.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.KeyboardChangeListener
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.isClickBackground
import cn.com.valbenia.common.utils.mathCompTo
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.StBottomTipDialog
import cn.com.valbenia.common.view.dialog.StSuccessDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.signals.model.StAddFollowModel
import cn.com.valbenia.signals.presenter.StAddFollowContract
import cn.com.valbenia.signals.presenter.StAddFollowPresenter

import com.bumptech.glide.Glide
import com.google.gson.JsonObject

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view: the presenter answers requests through the refreh*, get*Success
 * and getError callbacks below, and KeyboardChangeListener reports keyboard visibility through
 * onKeyboardChange.
 */
class StAddFollowActivity :
    BaseFrameActivity<StAddFollowPresenter, StAddFollowModel>(),
    StAddFollowContract.View, KeyboardChangeListener.KeyBoardListener {

    /**
     * Taken from the shared follow-order list by copyPosition through getOrNull, so it is null
     * when no position was passed or the index is out of range. In that case the name shows empty,
     * portfolioId is sent as an empty string and signalAccountId as null.
     */
    var dataBean: StFollowOrderBean? = null
    private var mKeyboardChangeListener: KeyboardChangeListener? = null
    private var signalInfo: StSignalInfoData? = null
    /**
     * First follow order whose signalAccountId equals signalId, or null when none matches.
     */
    private var signalSource: StFollowOrderBean? = null

    /**
     * Read once from the stored account info on first use, falling back to "USD" when the stored
     * currency is null.
     */
    val currencyType: String by lazy { DbManager.getInstance().getStAccountInfo().currencyType ?: "USD" }

    /**
     * -1 means the intent carried no position; getOrNull(-1) then gives a null dataBean.
     */
    private var copyPosition = -1

    /*投资金额的最小值*/
    private val investedMinValue = 25.0

    /*可用保证金*/
    var freeMargin = DataUtil.format(TradeDataUtils.getInstance().stShareAccountBean.freeMargin, 2, true).toDouble()

    /**
     * Stays empty when the intent has no "signalId" extra; it is used both for the percentage
     * request and for the signalSource lookup.
     */
    private var signalId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_st_add_follow)
    }

    override fun initParam() {
        super.initParam()
        // The key check keeps copyPosition at -1 when the extra is absent rather than relying on
        // the default value alone.
        if (intent?.extras?.containsKey("COPY_POSITION_POSITION") == true) {
            copyPosition = intent?.getIntExtra("COPY_POSITION_POSITION", -1) ?: -1
        }
        signalId = intent?.getStringExtra("signalId") ?: ""

        if(intent?.extras?.containsKey(Constants.COPY_STSIGNALINFODATA) == true) {
            // This value can later be replaced by getSignalSuccess.
            signalInfo = intent?.getSerializableExtra(Constants.COPY_STSIGNALINFODATA) as StSignalInfoData

        }

        signalSource = TradeDataUtils.getInstance().stShareFollowOrderList.find {
            it.signalAccountId == signalId
        }

        dataBean = TradeDataUtils.getInstance().stShareFollowOrderList.getOrNull(copyPosition)

        val accountId = DbManager.getInstance().stAccountInfo.accountId ?: ""
        // Asynchronous; the result arrives in getPercentageSuccess, which fills the profit-sharing
        // label.
        mPresenter.getPercentage(accountId, signalId)

    }

    override fun initView() {
        super.initView()

        mKeyboardChangeListener = KeyboardChangeListener(this)
        mKeyboardChangeListener?.keyBoardListener = this


        val orderList = TradeDataUtils.getInstance().stShareOrderList
        // Any open order in the shared order list triggers a one-button notice; it only informs
        // and does not stop the user from continuing.
        if (orderList.size > 0) {
            val dialog = BaseDialog(this)
            dialog.setMsg(getString(R.string.you_currently_have_please_ensure_trading_orders)).singleButton(true)
                .setTitle(getString(R.string.please_note2)).setConfirmStr(getString(R.string.okay)).setIcon(R.mipmap.tip).show()
        }
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.add_funds)
        Glide.with(context).load(dataBean?.profilePictureUrl)
            .placeholder(R.mipmap.ic_launcher).into(
                findViewById<CircleImageView>(R.id.ifvHeader)
            )
        findViewById<TextView>(R.id.tv_name).text = dataBean?.signalName ?: ""
        findViewById<TextView>(R.id.tv_amount_usd).text =
            getString(R.string.amount) + "（$currencyType）"

        // Shows the margin known at construction right away, so the label is not blank while the
        // refresh is pending.
        findViewById<TextView>(R.id.tv_amount_value).text =
            DataUtil.format(freeMargin, 2, true)
        // What is available is the copy account's free margin as the server holds it now.
        VauApplication.mApplication?.stAccountAccMargin {
            // Updating the field as well as the label means every later clamp uses the refreshed
            // margin, not the construction-time one.
            freeMargin = DataUtil.format(TradeDataUtils.getInstance().stShareAccountBean.freeMargin, 2, true).toDouble()
            findViewById<TextView>(R.id.tv_amount_value).text = DataUtil.format(freeMargin, 2, true)
        }
        findViewById<ImageView>(R.id.ivTip).setOnClickListener(this)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHandCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHandCountUp).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountStart).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountCenter).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountEnd).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountAll).setOnClickListener(this)
        findViewById<Button>(R.id.bt_submit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_more_illustration).setOnClickListener(this)

        // Runs on every edit of the amount field, whether typed or set by code, and normalises the
        // text in place.
        val customTextWatcher = object : CustomTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The listener stays attached here, so setText("0") re-enters onTextChanged once
                // with "0", which is neither negative nor a multi-digit leading-zero string.
                if (StringToNumberUtil.StringToDouble(
                        DataUtil.format(
                            s.toString(),
                            2, true
                        )
                    ) < 0
                ) {
                    findViewById<EditText>(R.id.etInvestedValue).setText("0")
                }
                if (StringToNumberUtil.StringToDouble(
                        DataUtil.format(
                            s.toString(),
                            2, true
                        )
                    ) > freeMargin
                ) {
                    // Detaching the watcher while replacing the text keeps the replacement from
                    // re-running these checks. For example, with freeMargin 500, typing 800 is
                    // replaced by 500 formatted to two decimals.
                    findViewById<EditText>(R.id.etInvestedValue).removeTextChangedListener(
                        this
                    )
                    findViewById<EditText>(R.id.etInvestedValue).setText(
                        DataUtil.format(freeMargin, 2, true)
                    )
                    findViewById<EditText>(R.id.etInvestedValue).addTextChangedListener(
                        this
                    )
                }
                // Strips leading zeros by rewriting the parsed double: "05" becomes "5.0" and the
                // cursor moves to its end. "0.5" also matches and is rewritten as "0.5".
                if (s.toString()
                        .startsWith("0") && s.toString().length > 1
                ) {
                    findViewById<EditText>(R.id.etInvestedValue).removeTextChangedListener(
                        this
                    )
                    findViewById<EditText>(R.id.etInvestedValue).setText(
                        StringToNumberUtil.StringToDouble(DataUtil.format(s.toString(), 2, true)).toString()
                    )
                    findViewById<EditText>(R.id.etInvestedValue).setSelection(
                        StringToNumberUtil.StringToDouble(DataUtil.format(s.toString(), 2, true)).toString().length
                    )
                    findViewById<EditText>(R.id.etInvestedValue).addTextChangedListener(
                        this
                    )
                }
                // Any edit clears the preset highlight. changebackground itself sets isCheck back
                // to true, so the flag is reset only after all four buttons are drawn unchecked.
                if (isCheck) {
                    val startAmount = findViewById<TextView>(R.id.tvCountStart)
                    changebackground(startAmount, false)
                    val middleAmount = findViewById<TextView>(R.id.tvCountCenter)
                    changebackground(middleAmount, false)
                    val endAmount = findViewById<TextView>(R.id.tvCountEnd)
                    changebackground(endAmount, false)
                    val allOfIt = findViewById<TextView>(R.id.tvCountAll)
                    changebackground(allOfIt, false)
                    isCheck = false
                }
            }
        }
        findViewById<EditText>(R.id.etInvestedValue).addTextChangedListener(customTextWatcher)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                finish()
            }
            R.id.ivHandCountDown -> {
                // Steps of 100 in either direction; additionalAmount clamps the result.
                additionalAmount(-100)
            }
            R.id.ivHandCountUp -> {
                additionalAmount(100)
            }
//            25%
            R.id.tvCountStart -> {
                // The amount is set before the highlight on purpose. setText fires the watcher,
                // which clears any previous highlight, and only then is this button marked.
                // Reversing the order would make the watcher erase the new highlight at once.
                setAdditionalAmount(4)
                val startAmount = findViewById<TextView>(R.id.tvCountStart)
                changebackground(startAmount, true)
                val middleAmount = findViewById<TextView>(R.id.tvCountCenter)
                changebackground(middleAmount, false)

                val endAmount = findViewById<TextView>(R.id.tvCountEnd)
                changebackground(endAmount, false)

                val allOfIt = findViewById<TextView>(R.id.tvCountAll)
                changebackground(allOfIt, false)

            }
//            50%
            R.id.tvCountCenter -> {
                setAdditionalAmount(2)
                val startAmount = findViewById<TextView>(R.id.tvCountStart)
                changebackground(startAmount, false)
                val middleAmount = findViewById<TextView>(R.id.tvCountCenter)
                changebackground(middleAmount, true)

                val endAmount = findViewById<TextView>(R.id.tvCountEnd)
                changebackground(endAmount, false)

                val allOfIt = findViewById<TextView>(R.id.tvCountAll)
                changebackground(allOfIt, false)
            }
//            75%
            R.id.tvCountEnd -> {
                // 75% and 100% use multiplication, while 25% and 50% above use division by 4 and
                // 2.
                setInvestMultiplyedAmount(0.75f)
                val startAmount = findViewById<TextView>(R.id.tvCountStart)
                changebackground(startAmount, false)
                val middleAmount = findViewById<TextView>(R.id.tvCountCenter)
                changebackground(middleAmount, false)

                val endAmount = findViewById<TextView>(R.id.tvCountEnd)
                changebackground(endAmount, true)

                val allOfIt = findViewById<TextView>(R.id.tvCountAll)
                changebackground(allOfIt, false)
            }
//            100%
            R.id.tvCountAll -> {
                setInvestMultiplyedAmount(1.0f)
                val startAmount = findViewById<TextView>(R.id.tvCountStart)
                changebackground(startAmount, false)
                val middleAmount = findViewById<TextView>(R.id.tvCountCenter)
                changebackground(middleAmount, false)

                val endAmount = findViewById<TextView>(R.id.tvCountEnd)
                changebackground(endAmount, false)

                val allOfIt = findViewById<TextView>(R.id.tvCountAll)
                changebackground(allOfIt, true)
            }
            R.id.bt_submit -> {
                stTradeUpdateAllocation()
            }
            R.id.ivTip -> {
                showTips()
            }

            R.id.tv_more_illustration -> {
                val bundle = Bundle()
                // Opens an explanatory HTML page from the base HTML URL; tradeType -2 is passed
                // through to HtmlActivity unchanged.
                bundle.putString("url", HttpUrl.BaseHtmlUrl + "noTitle/active/illustration/open_trade.html")
                bundle.putInt("tradeType", -2)
                openActivity(
                    HtmlActivity::class.java,
                    bundle
                )
            }
        }
    }

    /**
     * True while any preset highlight may be shown; cleared by the watcher and by onKeyboardChange
     * after they reset the buttons.
     */
    private var isCheck = false
    /**
     * Both branches set isCheck to true, so callers that only uncheck must reset the flag
     * afterwards.
     */
    private fun changebackground(textView: TextView, ischeck: Boolean) {
        isCheck = true
        if (ischeck) {
            textView.setBackgroundResource(AttrResourceUtil.getInstance().getDrawable(this, R.attr.bgStAllocatedCheck))
        } else {
            textView.setBackgroundResource(AttrResourceUtil.getInstance().getDrawable(this, R.attr.bgStAllocatedUnCheck))
        }
    }

    /**
     * Parses the field with any "%" removed, adds the step, then clamps to at least 25 and at most
     * freeMargin, checked in that order. With freeMargin 80.5, a field of 60 minus 100 gives -40,
     * raised to 25; a field of 50 plus 100 gives 150, lowered to 80.5 and shown as "80" because
     * toInt truncates. If freeMargin is below 25 the result is freeMargin.
     */
    private fun additionalAmount(multiple: Int) {
        var temp = StringToNumberUtil.StringToDouble(
            findViewById<EditText>(R.id.etInvestedValue).text.toString()
                .replace("%", "")
        ) + multiple
        if (temp < investedMinValue) {
            temp = investedMinValue
        }
        if (temp > freeMargin) {
            temp = freeMargin
        }
        findViewById<EditText>(R.id.etInvestedValue).setText(temp.toInt().toString())

    }

    /**
     * Divides the account bean's current free margin by the divisor, so 1000 with divisor 4 gives
     * 250. The clamp then uses the freeMargin field, and the result is written as a truncated
     * integer.
     */
    private fun setAdditionalAmount(multiple: Int) {
        var temp = MathUtils.div(
            TradeDataUtils.getInstance().stShareAccountBean.freeMargin,
            multiple, 0
        ).toDouble()
        if (temp < investedMinValue) {
            temp = investedMinValue
        }
        if (temp > freeMargin) {
            temp = freeMargin
        }
        findViewById<EditText>(R.id.etInvestedValue).setText(temp.toInt().toString())

    }

    /**
     * Same clamping as setAdditionalAmount but with a multiplier. For example 1000 × 0.75 gives
     * 750; with 1.0 the full margin is written without its decimals.
     */
    private fun setInvestMultiplyedAmount(multiple: Float) {
        var temp = MathUtils.multiply(
            TradeDataUtils.getInstance().stShareAccountBean.freeMargin,
            multiple
        ).toDouble()
        if (temp < investedMinValue) {
            temp = investedMinValue
        }
        if (temp > freeMargin) {
            temp = freeMargin
        }
        findViewById<EditText>(R.id.etInvestedValue).setText(temp.toInt().toString())
    }

    private fun stTradeUpdateAllocation() {
        val addedAmount = findViewById<EditText>(R.id.etInvestedValue).text.toString()
        // Rejects an empty field or one that mathCompTo ranks below 25: "20" shows the
        // minimum-amount toast and "25" passes. The upper bound is not checked here, because the
        // watcher and the keyboard callback already cap the field at freeMargin.
        if (TextUtils.isEmpty(addedAmount) || addedAmount.mathCompTo(investedMinValue.toString()) == -1
        ) {
            ToastUtils.showToast(
                getString(
                    R.string.the_minimum_required_amount_is_x, investedMinValue.toInt().toString()
                )
            )
            return
        }
        showNetDialog()
        val par = JsonObject()
        par.addProperty("addedAmount", addedAmount)
        val accountId = DbManager.getInstance().stAccountInfo.accountId ?: ""
        par.addProperty("accountId", accountId)
        // Whether trades the signal already has open should also be copied, taken straight from
        // the checkbox that showTips keeps in sync.
        par.addProperty("copyOpenTrades", findViewById<CheckBox>(R.id.cbCopyOpenTrade).isChecked)
        val portfolioId = dataBean?.portfolioId ?: ""
        par.addProperty("portfolioId", portfolioId)
        par.addProperty("signalAccountId", dataBean?.signalAccountId)
        // Marks the allocation change as a deposit of addedAmount into the existing copy.
        par.addProperty("type", "DEPOSIT")
        var str = par.toString()
        var body = str.toRequestBody("application/json".toMediaTypeOrNull())
        // Switches the button to its inactive style while the request runs. The failure branch of
        // refrehTradeUpdateAllocationView and getError with an empty message switch it back.
        findViewById<Button>(R.id.bt_submit).isClickBackground(false, R.drawable.shape_b1c7ea_r20, ContextCompat.getColor(this, R.color.blue_3b74cb))
        mPresenter.stTradeUpdateAllocation(body, true)
    }

    /**
     * On any code other than "200" only the server message is shown. Otherwise the stop-loss label
     * becomes, for example, "Stop loss: 10%", using the csl field.
     */
    override fun refrehStAccountGetPnl(dataBean: StAccountGetPnlData) {
        if (dataBean == null || dataBean.code != "200") {
            ToastUtils.showToast(dataBean?.msg)
            return
        }
        findViewById<TextView>(R.id.tv_stoploss)!!.text =
            getString(R.string.stop_loss) + ": " + dataBean?.data?.csl + '%'
    }

    override fun refrehTradeUpdateAllocationView(dataBean: BaseData) {
        // Failure path: the progress dialog and the button style are restored so the user can
        // retry, and the server's message is shown.
        if (dataBean?.resultCode != "200") {
            hideNetDialog()
            findViewById<Button>(R.id.bt_submit).isClickBackground(true, R.drawable.shape_004abc_20_corner, ContextCompat.getColor(this, R.color.white))
            ToastUtils.showToast(dataBean?.msgInfo)
            return
        }

        if (findViewById<CheckBox>(R.id.cbCopyOpenTrade).isChecked) {
            ToastUtils.showToast(getString(R.string.the_following_position_is_being_established))
        }

        // Posts the copy-trading-orders request constant on the default EventBus so that
        // subscribers elsewhere can react to the change.
        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)

        // The one-second wait runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed first. Confirming the success dialog closes this screen.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            hideNetDialog()
            StSuccessDialog(context, object : StSuccessDialog.OnConfirmListener {
                override fun onConfirm() {
                    finish()
                }

            }, false).show()
        }
    }

    /**
     * Replaces whatever signal info came from the intent extra.
     */
    override fun getSignalSuccess(stSignalInfoData: StSignalInfoData) {
        signalInfo = stSignalInfoData
    }

    override fun getPercentageSuccess(data: PercentageData) {

        // The fraction is scaled to a whole percent. 0.3 × 100 gives 30.000000000000004, which
        // numFormat(0) turns into "30", shown as "30%". A missing percentage shows "0%".
        findViewById<TextView>(R.id.tv_profit_sharing_rate_value).text =
            (((data.data?.percentage ?: 0.0) * 100).toString()).numFormat(0) + "%"

    }

    override fun getError(it: String?) {
        // Only a null or empty message restores the button's active style; a non-empty message
        // leaves it in the inactive style.
        if (it == null || it.isEmpty()) {
            findViewById<Button>(R.id.bt_submit).isClickBackground(true, R.drawable.shape_004abc_20_corner, ContextCompat.getColor(this, R.color.white))
        }
    }

    private fun showTips() {
        // Stores false under "add_follow_start_first" every time the tip is opened.
        SPUtil.saveData(VauApplication.appContext, "add_follow_start_first", false)
        val dialog = StBottomTipDialog(this)
        // The dialog's checkbox starts from the screen checkbox's state and writes every change
        // back to it, so both stay in step.
        dialog.setMsg(getString(R.string.ticking_this_box_will_result_in_copying)).setTitle(getString(R.string.copy_opened_trades))
            .singleButton(true)
            .setConfirmStr(getString(R.string.okay)).setIcon(R.mipmap.tip).setCheck(findViewById<CheckBox>(R.id.cbCopyOpenTrade).isChecked)
            .setCheckBoxButtonListener { isChecked ->
                findViewById<CheckBox>(R.id.cbCopyOpenTrade).isChecked = isChecked
            }.setTextSize(10f).show()
    }

    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        // Runs only when the keyboard hides, and applies the same rules as the watcher to the text
        // as an Int. With freeMargin 80.5, a value of 120 becomes "80". Each setText here also
        // fires the watcher, because it stays attached.
        if (!isShow) {
            val investedValueEdit = findViewById<EditText?>(R.id.etInvestedValue)
            val edString = investedValueEdit?.text.toString()
            val value = StringToNumberUtil.StringToInt(edString)
            if (value < 0) {
                findViewById<EditText>(R.id.etInvestedValue).setText("0")
            }
            if (value > freeMargin) {
                findViewById<EditText>(R.id.etInvestedValue).setText(freeMargin.toInt().toString())
            }
            // Rewrites a multi-digit leading-zero entry as its parsed Int, so "007" becomes "7",
            // and moves the cursor to the end.
            if (edString.startsWith("0") && edString.length > 1) {
                findViewById<EditText>(R.id.etInvestedValue).setText(value.toString())
                findViewById<EditText>(R.id.etInvestedValue).setSelection(
                    value.toString().length
                )
            }
            // Clears the preset highlight the same way the watcher does, then resets the flag that
            // changebackground set.
            if (isCheck) {
                val startAmount = findViewById<TextView>(R.id.tvCountStart)
                changebackground(startAmount, false)
                val middleAmount = findViewById<TextView>(R.id.tvCountCenter)
                changebackground(middleAmount, false)
                val endAmount = findViewById<TextView>(R.id.tvCountEnd)
                changebackground(endAmount, false)
                val allOfIt = findViewById<TextView>(R.id.tvCountAll)
                changebackground(allOfIt, false)
                isCheck = false
            }
        }
    }
}
