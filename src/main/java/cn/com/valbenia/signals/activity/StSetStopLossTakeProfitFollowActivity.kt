/*
 * Lets the user pick stop-loss and take-profit percentages for one followed signal portfolio and
 * submits them through the presenter. Each percentage is shown three ways: an EditText holding
 * "N%", a BubbleSeekBar at progress N-5, and an amount TextView worked out from equity. The init*,
 * set* and onKeyboardChangeText methods keep these three in step and clamp values to 5..95. Stored
 * values are fetched, written into the fields and then re-synced; on submit the stop loss is sent
 * as 100 minus the entry. The cbNotSet checkbox gates the take-profit buttons, seek bar and
 * keyboard handling; when it is cleared, the field is masked and 0 is sent.
 */
package cn.com.valbenia.signals.activity

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.DigitInputFilterUtil
import cn.com.valbenia.common.utils.KeyboardChangeListener
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.view.bubblebar.BubbleSeekBar
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.StSlTpTipDialog
import cn.com.valbenia.common.view.dialog.StSuccessDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.signals.model.StSetStopLossTakeprofitModel
import cn.com.valbenia.signals.presenter.StSetSLTPContract
import cn.com.valbenia.signals.presenter.StSetStopLossTakeProfitPresenter

import com.bumptech.glide.Glide
import com.google.gson.JsonObject

import de.hdodenhof.circleimageview.CircleImageView

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Screen state lives in the fields below and in the views themselves. The EditText text is read
 * back as the current value by most methods, so it must always keep the "N%" or bare "N" form that
 * StringToNumberUtil can parse.
 */
class StSetStopLossTakeProfitFollowActivity :
    BaseFrameActivity<StSetStopLossTakeProfitPresenter, StSetStopLossTakeprofitModel>(),
    StSetSLTPContract.View, View.OnFocusChangeListener, KeyboardChangeListener.KeyBoardListener {

    /**
     * The follow order at copyPosition in the shared list, or null. Its balance becomes equity,
     * and its portfolioId keys both the fetch and the submit requests.
     */
    var dataBean: StFollowOrderBean? = null

    // 当前用户的权益总额
    var equity = 0.0

    /**
     * Reports the soft keyboard showing and hiding to onKeyboardChange, which clamps and commits
     * the focused field when the keyboard closes.
     */
    private var mKeyboardChangeListener: KeyboardChangeListener? = null

    // 止盈多少百分比
    private var takeprofit = 0
    /**
     * Set in initData from the signal's assestAllocatedForSignal, and only when signalInfo was
     * passed in.
     */
    private var property: Double? = null
    private var signalInfo: StSignalInfoData? = null
    /**
     * The first shared follow order whose signalAccountId matches the passed signal's id, or null
     * when no signal was passed or none matches.
     */
    private var signalSource: StFollowOrderBean? = null

    /**
     * Index into stShareFollowOrderList. It stays -1 when the extra is absent, so getOrNull gives
     * a null dataBean instead of throwing.
     */
    var copyPosition = -1

    // 当前用户的本金
    val balance = TradeDataUtils.getInstance().stShareAccountBean.balance.toInt()
    val currencyType by lazy { DbManager.getInstance().stAccountInfo.currencyType ?: "USD" }

    // 止盈比例最小值 5%
    val TP_MIN_VALUE = 5

    // 最小值 5%
    val MIN_VALUE = 5

    // 最大值 95%
    val MAX_VALUE = 95

    private var signalId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_st_set_sl_tp_profit_follow)
    }

    override fun initParam() {
        super.initParam()
        if (intent?.extras?.containsKey("COPY_POSITION_POSITION") == true) {
            copyPosition = intent?.getIntExtra("COPY_POSITION_POSITION", -1) ?: -1
        }
        if (intent?.extras?.containsKey(Constants.COPY_STSIGNALINFODATA) == true) {
            signalInfo = intent?.getSerializableExtra(Constants.COPY_STSIGNALINFODATA) as StSignalInfoData
        }
        signalSource =
            TradeDataUtils.getInstance().stShareFollowOrderList.firstOrNull { it.signalAccountId == signalInfo?.signalId }
        dataBean = TradeDataUtils.getInstance().stShareFollowOrderList.getOrNull(copyPosition)
        mKeyboardChangeListener = KeyboardChangeListener(this)
        mKeyboardChangeListener?.keyBoardListener = this
        findViewById<EditText>(R.id.et_take_profit_value).setOnClickListener(this)

        //获取百分比收益
        val accountNo = DbManager.getInstance().stAccountInfo.accountId ?: ""
        // Requests the profit-sharing percentage with the account id and signal id, each sent as
        // an empty string when missing.
        mPresenter.getPercentage(accountNo, signalInfo?.signalId ?: "")
    }

    override fun initView() {
        super.initView()
        // The notice dialog appears only when the followed order has at least one open position; a
        // null dataBean counts as zero.
        if ((dataBean?.positions?.size ?: 0) > 0)
        BaseDialog(this).setMsg(getString(R.string.sttake_tip)).singleButton(true)
            .setIcon(R.mipmap.tip).setTitle(getString(R.string.please_note2))
            .setConfirmStr(getString(R.string.okay)).show()


        findViewById<TextView>(R.id.tvTitle)?.run { setText(getString(R.string.stop_loss_take_profit)) }
        Glide.with(context).load(dataBean?.profilePictureUrl)
            .placeholder(R.mipmap.ic_launcher)
            .into(findViewById<CircleImageView>(R.id.ifvHeader))
        findViewById<TextView>(R.id.tv_name)?.run {
            setText(dataBean?.signalName ?: "")
        }

        // Every amount label is derived from equity, so with no dataBean all amounts show 0.
        equity = dataBean?.balance ?: 0.0
        // Both percentage fields get the same DigitInputFilterUtil built with MAX_VALUE and
        // MIN_VALUE.
        findViewById<EditText>(R.id.et_stop_profit_value).filters =
            arrayOf<InputFilter>(DigitInputFilterUtil(2, 0, MAX_VALUE, MIN_VALUE))
        findViewById<EditText>(R.id.et_take_profit_value).filters =
            arrayOf<InputFilter>(DigitInputFilterUtil(2, 0, MAX_VALUE, MIN_VALUE))
        // Checking re-enables the take-profit seek bar and field and re-applies the stored
        // takeprofit through initTakeProfit. Unchecking disables them, saves the current number
        // into takeprofit and masks the field and amount with "***".
        findViewById<CheckBox>(R.id.cbNotSet).setOnCheckedChangeListener { buttonView, isChecked ->
            //已设置
            if (isChecked) {
//                初始值为百分之五
                    initTakeProfit(takeprofit)
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).isClickable = true
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).isEnabled = true
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).isFocusable = true
                findViewById<EditText>(R.id.et_take_profit_value).isFocusable =true;
                findViewById<EditText>(R.id.et_take_profit_value).isEnabled = true
                findViewById<EditText>(R.id.et_take_profit_value).isClickable = true

                //取消
            } else {
                findViewById<EditText>(R.id.et_take_profit_value).clearFocus()
                findViewById<EditText>(R.id.et_take_profit_value).isEnabled = false
                findViewById<EditText>(R.id.et_take_profit_value).isClickable = false
                // Keeps the last real take-profit number before the field is overwritten by the
                // mask on the next line.
                takeprofit = findViewById<EditText>(R.id.et_take_profit_value).text.toString().replace("%","").toInt()
                findViewById<EditText>(R.id.et_take_profit_value)?.run { setText("***") }
                findViewById<TextView>(R.id.tvTpAmount)?.run { setText("***") }
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).isClickable = false
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).isEnabled = false
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).isFocusable = false

            }

        }
        // Set after the listener is attached, so if this changes the box's state the listener
        // above runs and enables the take-profit controls.
        findViewById<CheckBox>(R.id.cbNotSet).isChecked = true
        initProcess()

        // Under the value = progress + 5 mapping, progress 45 stands for a 50% take profit.
        findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setProgress(45F)

    }

    /**
     * Both bars span progress 0..90 in 3 sections, which puts marks at 0, 30, 60 and 90. With
     * value = progress + 5 these match the labels 5, 35, 65 and 95; the stop-loss labels are shown
     * as negative.
     */
    private fun initProcess() {
        val init = arrayListOf<String>(
            getString(R.string.conservative),
            getString(R.string.most_selected),
            " ",
            getString(R.string.aggressive)
        )
        findViewById<BubbleSeekBar>(R.id.bubble_seek_bar).configBuilder
            .min(0f)
            .max(90f)
            .progress(0f)
            .sectionCount(3)
            .bigCircularCenterColor(Color.parseColor("#FFFFFF"))
            .trackColor(Color.rgb(217, 217, 217))
            .secondTrackColor(Color.rgb(0, 74, 188))
            .thumbColor(Color.rgb(0, 74, 188))
            .gradientStartColor(Color.rgb(0, 74, 188))
            .gradientEndColor(Color.rgb(0, 74, 188))
            .showSectionText()
            .sectionTextColor(
                AttrResourceUtil.getInstance().getColor(this, R.attr.seekbar_text)
            )
            .sectionTextSize(14)
            .hideBubble()
            .showSectionMark()
            .touchToSeek()
            .chooseTextList(init)
            .sessionTextList(
                arrayListOf<String>("-5%", "-35%", "-65%", "-95%")
            )
            .sectionTextPosition(2)
            .build()
        findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).configBuilder
            .min(0f)
            .max(90f)
            .progress(0f)
            .sectionCount(3)
            .bigCircularCenterColor(Color.parseColor("#FFFFFF"))
            .trackColor(Color.rgb(217, 217, 217))
            .secondTrackColor(Color.rgb(0, 74, 188))
            .thumbColor(Color.rgb(0, 74, 188))
            .gradientStartColor(Color.rgb(0, 74, 188))
            .gradientEndColor(Color.rgb(0, 74, 188))
            .showSectionText()
            .sectionTextColor(
                AttrResourceUtil.getInstance().getColor(this, R.attr.seekbar_text)
            )
            .sectionTextSize(14)
            .hideBubble()
            .showSectionMark()
            .touchToSeek()
            .chooseTextList(init)
            .sessionTextList(
                arrayListOf<String>("5%", "35%", "65%", "95%")
            )
            .sectionTextPosition(2)
            .build()
    }

    override fun initData() {
        super.initData()
        val json = JsonObject()
        json.addProperty(
            "accountId",
            DbManager.getInstance().stAccountInfo.accountId ?: ""
        )
        json.addProperty("portfolioId", dataBean?.portfolioId ?: "")
        // Asks for the stored stop-loss and take-profit settings of this account and portfolio;
        // the result is handled in refrehStAccountGetPnl.
        val requestBody = json.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        if (signalInfo != null) {
            property = signalInfo?.assestAllocatedForSignal
        }
        mPresenter.getStAccountGetPnl(requestBody, true)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<Button>(R.id.bt_submit).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSlCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSlCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTpCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTpCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSlQuestion).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTpQuestion).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cbNotSet).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_more_illustration).setOnClickListener(this)
        // Amount headers show the account currency, which falls back to "USD" when the stored
        // account has none.
        findViewById<TextView>(R.id.tv_amount_usd)
            .setText(getString(R.string.amount) + " (" + currencyType + ")")
        findViewById<TextView>(R.id.tv_stop_profit_amount_usd)
            .setText(getString(R.string.amount) + " (" + currencyType + ")")
        findViewById<TextView>(R.id.tv_take_profit_amount_usd)
            .setText(getString(R.string.amount) + " (" + currencyType + ")")
        // This activity's onFocusChange strips the "%" when a field gains focus and clamps the
        // value when it loses focus.
        findViewById<EditText>(R.id.et_stop_profit_value).onFocusChangeListener = this
        findViewById<EditText>(R.id.et_take_profit_value).onFocusChangeListener = this
        findViewById<BubbleSeekBar>(R.id.bubble_seek_bar).setOnProgressChangedListener(
            object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    //在进度中设置集合量
                    setStopLossValue(progress + 5)
                }

                override fun getProgressOnActionUp(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    // Dropping focus on release makes onFocusChange finalize any half-typed
                    // stop-loss text.
                    findViewById<EditText>(R.id.et_stop_profit_value).clearFocus()
                }

                override fun getProgressOnFinally(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

            })

        findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setOnProgressChangedListener(
            object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // While take profit is unset the bar can still move, but the masked field and
                    // amount are left untouched.
                    if (findViewById<CheckBox>(R.id.cbNotSet).isChecked) setTakeProfit(progress + 5)
                }

                override fun getProgressOnActionUp(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    findViewById<EditText>(R.id.et_take_profit_value).clearFocus()
                }

                override fun getProgressOnFinally(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

            })

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The plus and minus buttons step by 5, and the init* methods clamp the result. For
        // example, 5% minus 5 becomes 0 and is clamped back to 5, while 95% plus 5 stays at 95.
        when (v?.id) {
            // 返回上一页
            R.id.ivLeft -> finish()
            // 点击了 止损 - 按钮
            R.id.ivSlCountDown -> initStopLossValue(-5)
            // 点击了 止损 + 按钮
            R.id.ivSlCountUp -> initStopLossValue(5)
            // 点击了 止盈 - 按钮
            R.id.ivTpCountDown -> {
                if (!findViewById<CheckBox>(R.id.cbNotSet).isChecked) return
                initTakeProfit(-5)
            }
            // 点击了 止盈 + 按钮
            R.id.ivTpCountUp ->  {
                if (!findViewById<CheckBox>(R.id.cbNotSet).isChecked) return
                initTakeProfit(5)
            }
            // 点击了 止损问号
            R.id.ivSlQuestion -> StSlTpTipDialog(context).singleButton(
                true
            ).show()
            // 点击了 止盈问号
            R.id.ivTpQuestion -> StSlTpTipDialog(context).singleButton(
                true
            ).show()
            //确定按钮
            R.id.bt_submit -> sTAccountSetPnl()
            //点击止盈对勾
            R.id.cbNotSet -> {
                // The checkbox's checked-change listener has already run by now. Focusing the
                // field then triggers initializeValue, which strips its "%".
                findViewById<EditText>(R.id.et_take_profit_value).requestFocus()
            }
            R.id.tv_more_illustration -> {
                val bundle = Bundle()
                bundle.putString("url", HttpUrl.BaseHtmlUrl + "noTitle/active/illustration/open_trade.html")
                bundle.putInt("tradeType", -2)
                openActivity(HtmlActivity::class.java, bundle)
            }

        }
    }

    /**
     * csl is sent inverted. An entry of 35% sends 65, and unparsable text falls back to MIN_VALUE,
     * which sends 95. ctp is the take-profit number as trimmed text, or "0" when take profit is
     * unset.
     */
    private fun sTAccountSetPnl() {
        val json = JsonObject()
        json.addProperty(
            "accountId",
            DbManager.getInstance().stAccountInfo.accountId ?: ""
        )
        json.addProperty("portfolioId", dataBean?.portfolioId ?: "")
        json.addProperty(
            "csl", 100 - (findViewById<EditText>(R.id.et_stop_profit_value).text.toString()
                .replace("%", "").trim().toIntOrNull() ?: MIN_VALUE)
        )
        json.addProperty(
            "ctp",
            if (findViewById<CheckBox>(R.id.cbNotSet).isChecked) findViewById<EditText>(R.id.et_take_profit_value).text.toString()
                .replace("%", "").trim()
            else "0"
        )

        val requestBody = json.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        mPresenter.setSTAccountSetPnl(requestBody, true)
    }

    /**
     * A response without code "200" only shows its message. A missing or non-numeric csl leaves
     * the screen unchanged.
     */
    override fun refrehStAccountGetPnl(dataBean: StAccountGetPnlData) {
        if (dataBean == null || dataBean?.code != "200") {
            ToastUtils.showToast(dataBean?.msg)
            return
        }
        val stopLossValue = dataBean.data?.csl?.toDoubleOrNull() ?: return
        // This reverses the inversion used on submit. A stored csl of 65 shows as a 35% stop loss.
        val stopLoss = 100 - stopLossValue
        findViewById<EditText>(R.id.et_stop_profit_value).setText("${stopLoss.toInt()}%")
        findViewById<EditText>(R.id.et_take_profit_value).setText("${dataBean.data?.ctp}%")
        // Step 0 leaves the values as fetched but clamps them to 5..95 and moves both seek bars
        // and amounts to match.
        initStopLossValue(0)
        initTakeProfit(0)
        StringToNumberUtil.StringToInt(dataBean.data?.csl)
        val takeRate = StringToNumberUtil.StringToInt(dataBean.data?.ctp)
        findViewById<TextView>(R.id.tvSlAmount).run {
            // Rewrites the stop-loss amount from the fetched value. With equity 1000 and stopLoss
            // 35 it shows 1000 * 35 / 100 = 350.
            setText(MathUtils.div(MathUtils.multiply(equity, stopLoss.toFloat()), "100", 0).toInt().toString())
        }
        // A stored ctp of 0 first becomes "0%", which initTakeProfit(0) clamps to 5%. Clearing the
        // box here then runs the uncheck branch, which saves 5 in takeprofit and masks the field.
        if (takeRate == 0) {
            findViewById<CheckBox>(R.id.cbNotSet).isChecked = false
        } else {
            findViewById<TextView>(R.id.tvTpAmount).run {
                // The take-profit amount is equity grown by the rate. With equity 1000 and ctp 35
                // it shows 1000 * 135 / 100 = 1350.
                setText(MathUtils.div(MathUtils.multiply(equity, 100 + takeRate), "100", 0).toInt().toString())
            }
            findViewById<CheckBox>(R.id.cbNotSet).isChecked = true
        }

    }

    /**
     * Shows the message when resultCode is not "200". Otherwise it shows a success dialog whose
     * confirm button closes this screen.
     */
    override fun refrehTradeUpdateAllocationView(dataBean: BaseData) {
        if (dataBean == null || dataBean?.resultCode != "200") {
            ToastUtils.showToast(dataBean?.msgInfo)
            return
        }
        val onConfirmListener = object : StSuccessDialog.OnConfirmListener {
            override fun onConfirm() {
                finish()
            }
        }
        StSuccessDialog(context, onConfirmListener, false).show()
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Gaining focus removes the "%" so the user edits a bare number; losing focus clamps the
        // value and adds the "%" back.
        if (hasFocus) initializeValue(view as TextView)
        else finalizeValue(view as EditText)
        // Only the stop-loss field re-syncs its seek bar and amount on blur. The take-profit
        // amount is refreshed with it, and only when take profit is set.
        if (!hasFocus && view == findViewById<EditText>(R.id.et_stop_profit_value)) {
            initStopLossValue(0)
            if (findViewById<CheckBox>(R.id.cbNotSet).isChecked) {
                initTakeProfit(0)
            }
        }
    }

    private fun initializeValue(view: TextView) {
        // Turns "35%" into "35" for editing.
        view.setText(view.text.toString().replace("%", "").toInt().toString())
    }

    private fun finalizeValue(view: EditText) {
        // An emptied field is read as 0, which the clamps below raise to 5%.
        val inputted = view.text.toString().ifEmpty { "0" }
        var doubleValue = StringToNumberUtil.StringToDouble(inputted.replace("%", ""))
        if (view == findViewById<EditText>(R.id.et_stop_profit_value)) {
            if (doubleValue < MIN_VALUE) doubleValue = MIN_VALUE.toDouble()
            if (doubleValue > MAX_VALUE) doubleValue = MAX_VALUE.toDouble()
            view.setText("${doubleValue.toInt()}%")
        } else if (view == findViewById<EditText>(R.id.et_take_profit_value)) {
            if (doubleValue < MIN_VALUE) doubleValue = MIN_VALUE.toDouble()
            if (doubleValue > MAX_VALUE) doubleValue = MAX_VALUE.toDouble()
            view.setText("${doubleValue.toInt()}%")
        }
    }

    // 点击止盈 加减按钮
    private fun initTakeProfit(step: Int) {
        // Reads the current take-profit number, adds the step, clamps the result, and then updates
        // the text, the seek bar and the amount together.
        var current =
            StringToNumberUtil.StringToInt(
                findViewById<EditText>(R.id.et_take_profit_value).text.toString().replace("%", "")
            ) + step
        // Take profit is clamped to both ends here, as in the stop-loss methods.
        if (current < TP_MIN_VALUE) current = TP_MIN_VALUE
        if (current > MAX_VALUE) current = MAX_VALUE
        findViewById<EditText>(R.id.et_take_profit_value).setText("$current%")
        // The inverse of the listener's progress + 5 mapping; for example, 35% sets progress 30.
        findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setProgress((current - 5).toFloat())
        findViewById<TextView>(R.id.tvTpAmount).run {
            // Amount is equity * (100 + current) / 100, so 1000 at 5% shows 1050.
            setText(MathUtils.div(MathUtils.multiply(equity, 100 + current), "100", 0).toInt().toString())
        }
    }

    //点击止损 加减按钮
    private fun initStopLossValue(step: Int) {
        // Same read, step, clamp and sync flow as initTakeProfit, but the amount is equity *
        // current / 100, so 1000 at 5% shows 50.
        var current = StringToNumberUtil.StringToInt(
            findViewById<EditText>(R.id.et_stop_profit_value).text.toString().replace("%", "")
        ) + step
        if (current < MIN_VALUE) current = MIN_VALUE
        if (current > MAX_VALUE) current = MAX_VALUE
        findViewById<EditText>(R.id.et_stop_profit_value).setText("$current%")
        findViewById<BubbleSeekBar>(R.id.bubble_seek_bar).setProgress((current - 5).toFloat())
        findViewById<TextView>(R.id.tvSlAmount).run {
            setText(MathUtils.div(MathUtils.multiply(equity, current.toFloat()), "100", 0).toInt().toString())
        }

    }

    //根据进度设置止盈
    private fun setTakeProfit(inputted: Int) {
        // Only raised to TP_MIN_VALUE, because the bar's progress stops at 90 and so its values
        // top out at 95. The bar is not moved here, since the bar is what triggered the change.
        var current = inputted
        if (current < TP_MIN_VALUE) current = TP_MIN_VALUE
        findViewById<EditText>(R.id.et_take_profit_value).setText("$current%")
        findViewById<TextView>(R.id.tvTpAmount).run {
            setText(MathUtils.div(MathUtils.multiply(equity, 100 + current), "100", 0
            ).toInt().toString())
        }
    }

    //根据进度设置止损
    private fun setStopLossValue(inputted: Int) {
        // Driven by the stop-loss bar, so it updates only the field and the amount, not the bar
        // itself.
        var current = inputted
        if (current < MIN_VALUE) current = MIN_VALUE
        if (current > MAX_VALUE) current = MAX_VALUE
        findViewById<EditText>(R.id.et_stop_profit_value).setText("$current%")
        findViewById<TextView>(R.id.tvSlAmount).run {
            setText(MathUtils.div(MathUtils.multiply(equity, current.toFloat()), "100", 0
            ).toInt().toString())
        }
    }

    /**
     * 键盘收起时，校正当前获得焦点的输入框
     *
     * @param isShow 键盘是否弹出
     * @param keyboardHeight 键盘高度
     */
    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        // When the keyboard hides, whichever percentage field still has focus is committed. Take
        // profit is committed only while its box is checked.
        if (!isShow) {
            if (findViewById<EditText>(R.id.et_stop_profit_value).hasFocus()) onKeyboardChangeText(
                findViewById<EditText>(R.id.et_stop_profit_value),
                findViewById<BubbleSeekBar>(R.id.bubble_seek_bar),
                findViewById<TextView>(R.id.tvSlAmount), false
            ) else if (findViewById<EditText>(R.id.et_take_profit_value).hasFocus()) if (findViewById<CheckBox>(
                    R.id.cbNotSet
                ).isChecked
            ) onKeyboardChangeText(
                findViewById<EditText>(R.id.et_take_profit_value),
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar),
                findViewById<TextView>(R.id.tvTpAmount), true
            )
        }
    }

    /**
     * Clamps the typed value to 5..95 and syncs the seek bar and amount; takeTips chooses the
     * take-profit formula. The clearFocus call then triggers onFocusChange, which finalizes "N%"
     * again without changing it.
     */
    private fun onKeyboardChangeText(
        etView: EditText,
        bubbleSeekBar: BubbleSeekBar,
        tvSlAmount: TextView,
        takeTips: Boolean
    ) {
        var inputted = StringToNumberUtil.StringToInt(etView.text.toString().replace("%", ""))
        if (inputted < MIN_VALUE) inputted = MIN_VALUE
        if (inputted > MAX_VALUE) inputted = MAX_VALUE
        etView.setText("${inputted}%")
        bubbleSeekBar.setProgress((inputted - 5).toFloat())
        // 止盈计算
        if (takeTips) {
            tvSlAmount.setText(MathUtils.div(MathUtils.multiply(equity, 100 + inputted), "100", 0
            ).toInt().toString())
            etView.clearFocus()
        } else {// 止损计算
            tvSlAmount.setText(MathUtils.div(MathUtils.multiply(equity, inputted.toFloat()), "100", 0
            ).toInt().toString())
            etView.clearFocus()
        }
    }

    /**
     * The returned fraction is scaled by 100 and passed through numFormat(0) before "%" is
     * appended. A missing percentage is treated as 0.0.
     */
    override fun getPercentageSuccess(data: PercentageData) {
        findViewById<TextView>(R.id.tv_profit_sharing_rate_value).text =
            (((data.data?.percentage ?: 0.0) * 100).toString()).numFormat(0) + "%"
    }

}
