/*
 * Lets the user set how much to invest in copying a trading signal, with stop-loss and take-profit
 * percentages, and then sends the follow request. initParam reads the intent extras, loads the
 * free margin into maxValue and asks the presenter for the profit-sharing rate. initView and
 * initListener fill in default values, configure the two seek bars and wire up clicks, focus
 * changes and bar movements. Every edit path (preset buttons, step buttons, bars, focus loss,
 * keyboard hide) clamps its value and recomputes the stop-loss and take-profit amount labels from
 * the text of etInvestedValue. Submitting posts JSON through the presenter; when the screen was
 * opened from a detail page, success moves status from 0 to 1, and a later refresh event moves it
 * to 2 and lets MyHandler show the success dialog.
 */
package cn.com.valbenia.signals.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.torrovo.MainActivity
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.CopySignalData
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.KeyboardChangeListener
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.isClickBackground
import cn.com.valbenia.common.utils.mathCompTo
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.bubblebar.BubbleSeekBar
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.StBottomTipDialog
import cn.com.valbenia.common.view.dialog.StSlTpTipDialog
import cn.com.valbenia.common.view.dialog.StSuccessDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.signals.bean.SignalDetailData
import cn.com.valbenia.signals.event.StSuccessEvent
import cn.com.valbenia.signals.model.StCopyFollowModel
import cn.com.valbenia.signals.presenter.StCopyFollowContract
import cn.com.valbenia.signals.presenter.StCopyFollowPresenter

import com.bumptech.glide.Glide
import com.google.gson.JsonObject

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view callbacks, the shared focus listener for the three input fields
 * and the keyboard-visibility listener, so it gets results from all of them.
 */
class StCopyFollowActivity : BaseFrameActivity<StCopyFollowPresenter, StCopyFollowModel>(),
    StCopyFollowContract.View, View.OnFocusChangeListener, KeyboardChangeListener.KeyBoardListener {

    /**
     * Filled only from the COPY_SIGNAL extra; supplies the signal id, name, picture and leverage
     * used for display and in the request, and each use falls back when it is null.
     */
    private var copySignalData: CopySignalData? = null

    /**
     * Starting text of the amount field and its lower bound in finalizeValue; submission also
     * rejects any amount below this.
     */
    private val investedMinValue = 25

    /**
     * Upper bound for every amount path; it holds 100000.0 until the margin callback in initParam
     * replaces it.
     */
    private var maxValue = 100000.0

    /**
     * Computed once on first access; when the stored account has a null currencyType the labels
     * read as, for example, the amount text followed by "(USD)".
     */
    val currencyType: String by lazy {
        DbManager.getInstance().stAccountInfo.currencyType ?: "USD"
    }

    /**
     * Set from the intent extra in initParam and replaced by getSignalSuccess.
     */
    private var signalInfo: StSignalInfoData? = null
    /**
     * Only assigned, in getSignalSuccess, from the signal's assestAllocatedForSignal.
     */
    private var property: Double? = null
    /**
     * Selects the success flow: true defers the success dialog until the refresh event arrives;
     * false shows it straight after a successful submit.
     */
    private var isFromDetail = false
    /**
     * Read from the "mData" extra only when isFromDetail is true; MyHandler will not show the
     * dialog while it is null.
     */
    private var mData: SignalDetailData? = null
    /**
     * Moves to 1 only in sutCopyFollowView and to 2 only in onEventBus, so the deferred dialog
     * needs a successful submit before the refresh event.
     */
    private var status = 0 // 默认0，1是跟单成功等待刷新，2是收到刷新事件
    /**
     * First entry of the follow-order list whose signalAccountId equals mData's signalId, or null
     * when none matches.
     */
    private var signalSource: StFollowOrderBean? = null


    /** 入口来源，未传时默认 0 **/
    private var from: Int = 0

    /**
     * The handler runs on the main looper and holds the activity only through a WeakReference, so
     * a queued message does not keep a finished screen alive.
     */
    private val mHandler = MyHandler(WeakReference(this))

    private var mKeyboardChangeListener: KeyboardChangeListener? = null

    /**
     * Receives string events on the main thread; only the "refresh_order_data_follower" tag
     * matters, and only while status is 1 on the detail flow. Moving to 2 makes later refresh
     * events fall through, so the success dialog is queued once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        if (tag == "refresh_order_data_follower") {
            if (isFromDetail && status == 1) {
                status = 2
                mHandler.sendEmptyMessage(0)
            }
        }
    }

    /**
     * Registration with EventBus here is matched by the unregister call in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_st_copy_follow)

        EventBus.getDefault().register(this)
    }

    override fun initParam() {
        super.initParam()

        // The listener reports keyboard show and hide to onKeyboardChange, which normalises
        // whichever field has focus when the keyboard closes.
        mKeyboardChangeListener = KeyboardChangeListener(this)
        mKeyboardChangeListener?.keyBoardListener = this

        intent?.let {
            // Each cast runs only when its key is present, so missing extras leave the fields null
            // instead of failing the cast.
            if (intent!!.extras?.containsKey("COPY_SIGNAL") == true) {
                copySignalData = intent!!.getSerializableExtra("COPY_SIGNAL") as CopySignalData
            }
            if (intent!!.extras?.containsKey(Constants.COPY_STSIGNALINFODATA) == true) {
                signalInfo = intent!!.getSerializableExtra(Constants.COPY_STSIGNALINFODATA) as StSignalInfoData
            }
        }
        // Both flags default to false or 0 when the intent lacks them.
        isFromDetail = intent?.getBooleanExtra("isFromDetail", false) ?: false
        from = intent?.getIntExtra("from", 0) ?: 0
        if (isFromDetail) {
            // This cast is not nullable, so any caller that sets isFromDetail must also pass
            // "mData".
            mData = intent.getSerializableExtra("mData") as SignalDetailData
        }

        // The free margin, rounded to 2 decimals, caps every investment path on this screen. For
        // example, 1000.456 becomes 1000.46. It is the copy account's free margin as the server holds it now.
        VauApplication.mApplication?.stAccountAccMargin {
            maxValue = DataUtil.format(TradeDataUtils.getInstance().stShareAccountBean.freeMargin, 2, true).toDouble()
            findViewById<TextView>(R.id.tv_amount_value).text =
                DataUtil.format(TradeDataUtils.getInstance().stShareAccountBean.freeMargin, 2, true)
        }

        // Linear scan that stops at the first match; when mData is null the comparison is against
        // a null id.
        for (data in TradeDataUtils.getInstance().stShareFollowOrderList) {
            if (data.signalAccountId == mData?.signalId) {
                signalSource = data
                break
            }
        }

        // The result arrives in getPercentageSuccess; an empty signal id is sent when
        // copySignalData is missing.
        mPresenter.getPercentage(DbManager.getInstance().stAccountInfo.accountId, copySignalData?.signalId ?: "")
    }


    override fun initView() {
        super.initView()

        // The notice dialog appears only when the account already has entries in stShareOrderList.
        if (TradeDataUtils.getInstance().stShareOrderList.size > 0) {
            BaseDialog(this)
                .setMsg(getString(R.string.copy_trading_tip))
                .setIcon(R.mipmap.tip)
                .setTitle(getString(R.string.please_note2))
                .setConfirmStr(getString(R.string.okay))
                .singleButton(true)
                .show()
        }

        findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.copy)

        // Shows the launcher icon while loading and when the picture URL is null.
        Glide.with(context)
            .load(copySignalData?.profilePictureUrl)
            .placeholder(R.mipmap.ic_launcher)
            .into(findViewById<CircleImageView>(R.id.ifvHeader))

        findViewById<TextView>(R.id.tv_name).text = copySignalData?.signalName ?: ""

        // The three amount labels share one pattern: the localized amount text followed by the
        // currency in parentheses.
        findViewById<TextView>(R.id.tv_amount_usd).text = getString(R.string.amount) + "($currencyType)"

        findViewById<TextView>(R.id.tv_stop_profit_amount_usd).text = getString(R.string.amount) + "($currencyType)"

        findViewById<TextView>(R.id.tv_take_profit_amount_usd).text = getString(R.string.amount) + "($currencyType)"

        // The amount field starts at the minimum investment, 25.
        findViewById<EditText>(R.id.etInvestedValue).setText("$investedMinValue")

        val stopLossProgress = 0
        // Both percentage fields start at "0%". initStopLossValue and initTakeProfit add their
        // argument to the number in the field, so a later call with 35 on "0%" leaves "35%".
        findViewById<EditText>(R.id.et_stop_profit_value).setText("${stopLossProgress}%")

        val takeProfitProgress = 0
        findViewById<EditText>(R.id.et_take_profit_value).setText("${takeProfitProgress}%")


        // Configures both seek bars; their 0..90 ranges map to the 5..95 percent fields.
        initProcess()
    }

    override fun initListener() {
        super.initListener()
        // Every listed view routes its click to onClick on this activity.
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<Button>(R.id.bt_submit).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHandCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHandCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSlCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSlCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTpCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTpCountUp).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountStart).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountCenter).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountEnd).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountAll).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSlQuestion).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTpQuestion).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTip).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_more_illustration).setOnClickListener(this)

        findViewById<EditText>(R.id.etInvestedValue)
            .addTextChangedListener(object : CustomTextWatcher() {

                // Clears the preset highlight on any change to the amount. changebackground sets
                // isCheck back to true, so isCheck must be reset only after the four calls, or the
                // flag would stay set.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (isCheck) {
                        changebackground(findViewById(R.id.tvCountStart), false)
                        changebackground(findViewById(R.id.tvCountCenter), false)
                        changebackground(findViewById(R.id.tvCountEnd), false)
                        changebackground(findViewById(R.id.tvCountAll), false)
                        isCheck = false
                    }
                }
            })

        // All three fields share onFocusChange, which strips "%" on focus and clamps the value on
        // blur.
        findViewById<EditText>(R.id.etInvestedValue).onFocusChangeListener = this

        findViewById<EditText>(R.id.et_stop_profit_value).onFocusChangeListener = this

        findViewById<EditText>(R.id.et_take_profit_value).onFocusChangeListener = this

        // The box is checked before its listener is attached, so this starting state fires no
        // callback. While cbNotSet is checked the take-profit controls are active.
        findViewById<CheckBox>(R.id.cbNotSet).isChecked = true
        findViewById<CheckBox>(R.id.cbNotSet).setOnCheckedChangeListener { _, b ->
            if (b) {
                // Re-enabling passes the saved take-profit percentage to initTakeProfit, which
                // clamps it to 5..95 and redraws the field, the bar and the amount.
                initTakeProfit(takeprofit)
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setClickable(true)
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setEnabled(true)
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setFocusable(true)
                findViewById<EditText>(R.id.et_take_profit_value).setFocusable(true)
                findViewById<EditText>(R.id.et_take_profit_value).setEnabled(true)
                findViewById<EditText>(R.id.et_take_profit_value).setClickable(true)
            } else {
                findViewById<EditText>(R.id.et_take_profit_value).clearFocus()
                findViewById<EditText>(R.id.et_take_profit_value).setEnabled(false)
                findViewById<EditText>(R.id.et_take_profit_value).setClickable(false)
                // Saves the visible percentage before the field is masked with "***", so that
                // checking the box again can restore it.
                takeprofit = findViewById<EditText>(R.id.et_take_profit_value).text.toString().replace("%", "").toInt()
                findViewById<EditText>(R.id.et_take_profit_value).setText("***")
                findViewById<TextView>(R.id.tvTpAmount).text = "***"
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setClickable(false)
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setEnabled(false)
                findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setFocusable(false)
            }
        }

        // 初始化文本
        val stopLossProgress = 35
        // Sets the starting stop-loss and take-profit to 35% by adding 35 to the current field
        // values.
        initStopLossValue(stopLossProgress)

        val takeProfitProgress = 35
        initTakeProfit(takeProfitProgress)

        findViewById<BubbleSeekBar>(R.id.bubble_seek_bar)
            .setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // Bar progress runs 0..90 and the percentage is progress plus 5; for example
                    // progress 30 shows 35%. setStopLossValue does not move the bar, so dragging
                    // does not feed back into it.
                    val stopLossProgress = progress + 5
                    // 更新文本
                    setStopLossValue(stopLossProgress)
                }

                override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                    // Clearing focus on release makes onFocusChange run finalizeValue on any
                    // half-typed text before the user continues.
                    findViewById<EditText>(R.id.etInvestedValue).clearFocus()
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

        findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar)
            .setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // Bar movement is ignored while take-profit is switched off, so the "***" mask
                    // stays.
                    if (findViewById<CheckBox>(R.id.cbNotSet).isChecked) {
                        val stopLossProgress = progress + 5
                        setTakeProfit(stopLossProgress)
                    }
                }

                override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                    findViewById<EditText>(R.id.etInvestedValue).clearFocus()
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
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {

            R.id.ivLeft -> {
                // 返回
                finish()
            }

            // The step buttons change the amount by 100 and the percentages by 5; each path clamps
            // to its own bounds.
            R.id.ivHandCountDown -> {
                // 减钱数
                initInvestedAmount(-100)
            }

            R.id.ivHandCountUp -> {
                // 加钱数
                initInvestedAmount(100)
            }

            R.id.ivSlCountDown -> {
                // 减止损
                initStopLossValue(-5)
            }

            R.id.ivSlCountUp -> {
                // 加止损
                initStopLossValue(5)
            }

            // The take-profit steps do nothing while cbNotSet is unchecked, which keeps the masked
            // field untouched.
            R.id.ivTpCountDown -> {
                // 减止盈
                if (!findViewById<CheckBox>(R.id.cbNotSet).isChecked) return
                initTakeProfit(-5)
            }

            R.id.ivTpCountUp -> {
                // 加止盈
                if (!findViewById<CheckBox>(R.id.cbNotSet).isChecked) return
                initTakeProfit(5)
            }

            // Each preset writes the amount first and then highlights its button. Writing the text
            // fires the watcher, which clears the old highlight, so the reverse order would wipe
            // the new highlight at once.
            R.id.tvCountStart -> {
                // 4分之一
                setInvestedAmount(4)
                changebackground(findViewById(R.id.tvCountStart), true)
                changebackground(findViewById(R.id.tvCountCenter), false)
                changebackground(findViewById(R.id.tvCountEnd), false)
                changebackground(findViewById(R.id.tvCountAll), false)
            }

            R.id.tvCountCenter -> {
                // 2分之一
                setInvestedAmount(2)
                changebackground(findViewById(R.id.tvCountStart), false)
                changebackground(findViewById(R.id.tvCountCenter), true)
                changebackground(findViewById(R.id.tvCountEnd), false)
                changebackground(findViewById(R.id.tvCountAll), false)
            }

            // Uses a multiplier instead of a divisor; for example maxValue 1000.46 times 0.75
            // gives 750.345, shown as "750".
            R.id.tvCountEnd -> {
                // 投入全部的75%
                setInvestMultiplyedAmount(0.75F)
                changebackground(findViewById(R.id.tvCountStart), false)
                changebackground(findViewById(R.id.tvCountCenter), false)
                changebackground(findViewById(R.id.tvCountEnd), true)
                changebackground(findViewById(R.id.tvCountAll), false)
            }

            // Dividing by 1 keeps two decimals, so the field can show "1000.46" where the other
            // presets show whole numbers.
            R.id.tvCountAll -> {
                // 全部
                setAllAmount(1)
                changebackground(findViewById(R.id.tvCountStart), false)
                changebackground(findViewById(R.id.tvCountCenter), false)
                changebackground(findViewById(R.id.tvCountEnd), false)
                changebackground(findViewById(R.id.tvCountAll), true)
            }

            R.id.bt_submit -> {
                // 提交
                stAccountAddFollower()
            }

            // Both question icons open the same stop-loss and take-profit tip dialog.
            R.id.ivSlQuestion, R.id.ivTpQuestion -> {
                StSlTpTipDialog(this).singleButton(true).setTextSize(10F).show()
            }

            // The dialog starts from the current state of cbCopyOpenTrade and writes the user's
            // choice back into the same checkbox.
            R.id.ivTip -> {
                // 复制已开仓位说明dialog
                StBottomTipDialog(this).setMsg(getString(R.string.ticking_this_box_will_result_in_copying))
                    .setTitle(getString(R.string.copy_opened_trades))
                    .singleButton(true)
                    .setConfirmStr(getString(R.string.okay))
                    .setIcon(R.mipmap.tip)
                    .setCheck(findViewById<CheckBox>(R.id.cbCopyOpenTrade).isChecked)
                    .setCheckBoxButtonListener {
                        findViewById<CheckBox>(R.id.cbCopyOpenTrade).isChecked = it
                    }
                    .setTextSize(10F)
                    .show()
            }

            R.id.tv_more_illustration -> {
                // 打开illustration页面
                val bundle = Bundle()
                // Opens the explanation page relative to the base HTML URL, passing tradeType as
                // given.
                bundle.putString("url", HttpUrl.BaseHtmlUrl + "noTitle/active/illustration/open_trade.html")
                bundle.putInt("tradeType", -2)
                openActivity(HtmlActivity::class.java, bundle)
            }
        }
    }

    // =============================================以下是计算金额相关处理=====================================================//


    /**
     * 设置总余额全仓
     * */
    private fun setAllAmount(count: Int) {
        findViewById<EditText>(R.id.et_take_profit_value).clearFocus()
        findViewById<EditText>(R.id.et_stop_profit_value).clearFocus()
        // maxValue divided by count at scale 2; with count 1 the amount equals maxValue, and the
        // clamps keep it within 0..maxValue.
        var amount = MathUtils.div(maxValue, count, 2).toDouble()
        if (amount < 0) {
            amount = 0.0
        }
        if (amount > maxValue) {
            amount = maxValue
        }
        findViewById<EditText>(R.id.etInvestedValue).setText("$amount")
        // A delta of 0 just recomputes the stop-loss and take-profit amount labels from the new
        // amount.
        initStopLossValue(0)
        initTakeProfit(0)
    }

    /**
     *  计算投资额
     * */
    private fun setInvestedAmount(count: Int) {
        findViewById<EditText>(R.id.et_take_profit_value).clearFocus()
        findViewById<EditText>(R.id.et_stop_profit_value).clearFocus()
        // Scale 0 yields a whole number; for example 1000.46 / 4 gives roughly 250, and toInt
        // below drops any fraction before the text is written.
        var amount = MathUtils.div(maxValue, count, 0).toDouble()
        if (amount < 0) {
            amount = 0.0
        }
        if (amount > maxValue) {
            amount = maxValue
        }
        findViewById<EditText>(R.id.etInvestedValue).setText("${amount.toInt()}")
        initStopLossValue(0)
        initTakeProfit(0)
    }

    /**
     *  计算投资额
     * */
    private fun setInvestMultiplyedAmount(count: Float) {
        findViewById<EditText>(R.id.et_take_profit_value).clearFocus()
        findViewById<EditText>(R.id.et_stop_profit_value).clearFocus()
        var amount = MathUtils.multiply(maxValue, count).toDouble()
        if (amount < 0) {
            amount = 0.0
        }
        if (amount > maxValue) {
            amount = maxValue
        }
        findViewById<EditText>(R.id.etInvestedValue).setText("${amount.toInt()}")
        initStopLossValue(0)
        initTakeProfit(0)
    }

    /**
     * 初始化投资额
     * @param count:实际加减金额
     * */
    private fun initInvestedAmount(count: Int) {
        // Adds the signed step to the current whole amount; for example "250" with -100 gives 150,
        // and "50" with -100 gives -50, which is clamped to 0.
        val amountText = findViewById<EditText>(R.id.etInvestedValue).text.toString().replace("%", "")
        var amount = DataUtil.format(
            StringToNumberUtil.StringToDouble(amountText), 0, true
        ).toInt() + count
        if (amount < 0) {
            amount = 0
        }
        if (amount > maxValue) {
            // The upper clamp truncates, so a maxValue of 1000.46 caps the field at 1000.
            amount = maxValue.toInt()
        }
        findViewById<EditText>(R.id.etInvestedValue).setText("$amount")

        initStopLossValue(0)
        initTakeProfit(0)
    }

    /**
     * Becomes true once any preset button has been repainted, which tells the amount watcher there
     * is a highlight to clear.
     */
    private var isCheck = false
    /**
     * Sets isCheck even when un-highlighting; callers that need it false assign it afterwards, as
     * the amount watcher does.
     */
    private fun changebackground(mView: TextView, ischeck: Boolean) {
        isCheck = true
        if (ischeck) {
            mView.setBackgroundResource(
                AttrResourceUtil.getInstance()
                    .getDrawable(this, R.attr.bgStAllocatedCheck)
            )
        } else {
            mView.setBackgroundResource(
                AttrResourceUtil.getInstance()
                    .getDrawable(this, R.attr.bgStAllocatedUnCheck)
            )
        }
    }

    /**设置止损*/
    private val slMinValue = 5
    /**
     * The 5..95 bounds apply to both stop-loss and take-profit percentages and match the bar range
     * 0..90 plus the offset of 5.
     */
    private val slMaxValue = 95
    /**
     * Called from bar drags. It clamps the value, writes the percentage and recomputes the amount
     * without setting bar progress.
     */
    private fun setStopLossValue(count: Int) {
        var value = count
        if (value < slMinValue) {
            value = slMinValue
        }
        if (value > slMaxValue) {
            value = slMaxValue
        }
        findViewById<EditText>(R.id.et_stop_profit_value).setText("${value}%")

        val investedValue = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etInvestedValue).text.toString())
        // Stop-loss amount is invested times percent over 100 at scale 0; for example 200 at 35%
        // gives 70.
        findViewById<TextView>(R.id.tvSlAmount).text =
            MathUtils.div(MathUtils.multiply(investedValue, value.toFloat()), "100", 0).toInt().toString()
    }

    /**设置止盈*/
    private var takeprofit = 0
    /**
     * Same clamp as stop-loss, but the amount shown is the equity target, invested times (100 +
     * percent) over 100.
     */
    private fun setTakeProfit(count: Int) {
        var value = count
        if (value < slMinValue) {
            value = slMinValue
        }
        if (value > slMaxValue) {
            value = slMaxValue
        }
        findViewById<EditText>(R.id.et_take_profit_value).setText("${value}%")
        // For example, an amount of 200 with 35% gives 200 × 135 / 100 = 270; the invested text is
        // passed to multiply as it stands.
        findViewById<TextView>(R.id.tvTpAmount).text =
            MathUtils.div(
                MathUtils.multiply(
                    findViewById<EditText>(R.id.etInvestedValue).text.toString(),
                    100 + value
                ), "100", 0
            )
    }


    // =============================================拉动杆相关处理=====================================================//

    private fun initProcess() {
        // texts1 holds the captions under the sections, with a blank in the third slot; texts and
        // texts2 label the stop-loss and take-profit bars.
        val texts1 = arrayOf(
            getString(R.string.conservative),
            getString(R.string.most_selected),
            " ",
            getString(R.string.aggressive)
        ).toList()


        val texts = arrayOf("-5%", "-35%", "-65%", "-95%")
            .toList()

        val texts2 = arrayOf("5%", "35%", "65%", "95%")
            .toList()

        val configBuilder = findViewById<BubbleSeekBar>(R.id.bubble_seek_bar).configBuilder;
        // Range 0..90 with 3 sections puts marks at 0, 30, 60 and 90, which match 5%, 35%, 65% and
        // 95% after the offset of 5. This is why the labels step by 30.
        configBuilder
            .min(0F)
            .max(90f)
            .progress(0F)
            .sectionCount(3)
            .bigCircularCenterColor(Color.parseColor("#FFFFFF"))
            .trackColor(Color.rgb(217, 217, 217))
            .secondTrackColor(Color.rgb(0, 74, 188))
            .thumbColor(Color.rgb(0, 74, 188))
            .gradientStartColor(Color.rgb(0, 74, 188))
            .gradientEndColor(Color.rgb(0, 74, 188))
            .showSectionText()
            .sectionTextColor(AttrResourceUtil.getInstance().getColor(this, R.attr.seekbar_text))
            .sectionTextSize(14)
            .hideBubble()
            .showSectionMark()//是否显示整数刻度值，setHiddenSectionMark
            .touchToSeek()
            .sessionTextList(texts)
            .chooseTextList(texts1)
            .sectionTextPosition(2)
            .build();

        val configBuilder1 = findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).configBuilder;
        configBuilder1
            .min(0F)
            .max(90f)
            .progress(0F)
            .sectionCount(3)
            .bigCircularCenterColor(Color.parseColor("#FFFFFF"))
            .trackColor(Color.rgb(217, 217, 217))
            .secondTrackColor(Color.rgb(0, 74, 188))
            .thumbColor(Color.rgb(0, 74, 188))
            .gradientStartColor(Color.rgb(0, 74, 188))
            .gradientEndColor(Color.rgb(0, 74, 188))
            .showSectionText()
            .sectionTextColor(AttrResourceUtil.getInstance().getColor(this, R.attr.seekbar_text))
            .sectionTextSize(14)
            .hideBubble()
            .showSectionMark()//是否显示整数刻度值，setHiddenSectionMark
            .touchToSeek()
            .sessionTextList(texts2)
            .chooseTextList(texts1)
            .sectionTextPosition(2)
            .build();
    }

    /**
     * 初始化止损
     * @param count 加减数字
     * */
    private fun initStopLossValue(count: Int) {
        // Adds the step to the field's current percentage, so 0 re-clamps and redraws while ±5
        // moves by one step.
        var value = count + StringToNumberUtil.StringToInt(
            findViewById<EditText>(R.id.et_stop_profit_value).text.toString()
                .replace("%", "")
        )
        if (value < slMinValue) {
            value = slMinValue
        }
        if (value > slMaxValue) {
            value = slMaxValue
        }
        findViewById<EditText>(R.id.et_stop_profit_value).setText("${value}%")

        // Keeps the bar in line with the text; for example 35% sets progress 30.
        findViewById<BubbleSeekBar>(R.id.bubble_seek_bar).setProgress((value - 5).toFloat())

        // 计算止损金额
        val investedValue = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etInvestedValue).text.toString())
        findViewById<TextView>(R.id.tvSlAmount).text =
            MathUtils.div(MathUtils.multiply(investedValue, value.toFloat()), "100", 0).toInt().toString()
    }

    /**
     * 初始化止盈
     * @param count 加减数字
     * */
    private fun initTakeProfit(count: Int) {
        // Returns early while take-profit is off, leaving the "***" mask and the stored takeprofit
        // untouched.
        if (!findViewById<CheckBox>(R.id.cbNotSet).isChecked) return
        var value = count + StringToNumberUtil.StringToInt(
            findViewById<EditText>(R.id.et_take_profit_value).text.toString()
                .replace("%", "")
        )
        if (value < slMinValue) {
            value = slMinValue
        }
        if (value > slMaxValue) {
            value = slMaxValue
        }

        findViewById<EditText>(R.id.et_take_profit_value).setText("${value}%")

        findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar).setProgress((value - 5).toFloat())

        // 计算止盈金额
        findViewById<TextView>(R.id.tvTpAmount).text =
            MathUtils.div(
                MathUtils.multiply(
                    findViewById<EditText>(R.id.etInvestedValue).text.toString(),
                    100 + value
                ), "100", 0
            )
    }


    // =============================================EditText相关处理=====================================================//

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The cast assumes only the three EditTexts register this listener.
        if (hasFocus) {
            initializeValue(v as EditText)
        } else {
            finalizeValue(v as EditText)
        }
        // Changes to the stop-loss or amount field refresh the stop-loss label, and the
        // take-profit label too when it is active, because both amounts depend on the invested
        // value.
        if (v == findViewById<EditText>(R.id.et_stop_profit_value)
            || v == findViewById<EditText>(R.id.etInvestedValue)
        ) {
            // 止损改动
            initStopLossValue(0)
            if (findViewById<CheckBox>(R.id.cbNotSet).isChecked) initTakeProfit(0)

            // 重新配置止损，止盈百分比
        }
    }

    /**
     * Strips "%" and formats to a whole number for editing; for example "35%" becomes "35". The
     * text change and cursor move run in a posted runnable, after the current focus callback
     * returns.
     */
    private fun initializeValue(view: EditText) {
        var amount = DataUtil.format(
            view.text.toString().replace("%", ""), 0, true
        ).toInt()
        view.post {
            view.setText("$amount")
            view.setSelection("$amount".length)
        }
    }

    /**
     * Empty text counts as "0", so an empty field on blur is lifted to the field's minimum.
     */
    private fun finalizeValue(view: EditText) {
        val string = view.text.toString()
        var amount = DataUtil.format(
            (if (TextUtils.isEmpty(string)) "0" else string).replace("%", ""), 0, true
        ).toDouble()
        if (view == findViewById<EditText>(R.id.etInvestedValue)) {
            // The amount is clamped to 25..maxValue and written as a whole number; for example
            // "10" becomes "25", and "5000" with maxValue 1000.46 becomes "1000".
            if (amount < investedMinValue) {
                amount = investedMinValue.toDouble()
            }
            if (amount > maxValue) {
                amount = maxValue
            }
            view.setText("${amount.toInt()}")
        } else if (view == findViewById<EditText>(R.id.et_stop_profit_value)) {
            // Percentage fields are clamped to 5..95 and keep the "%" suffix; for example "120"
            // becomes "95%".
            if (amount < slMinValue) {
                amount = slMinValue.toDouble()
            }
            if (amount > slMaxValue) {
                amount = slMaxValue.toDouble()
            }
            view.setText("${amount.toInt()}%")
        } else if (view == findViewById<EditText>(R.id.et_take_profit_value)) {
            if (amount < slMinValue) {
                amount = slMinValue.toDouble()
            }
            if (amount > slMaxValue) {
                amount = slMaxValue.toDouble()
            }
            view.setText("${amount.toInt()}%")
        }
    }

    // =============================================网络请求相关处理=====================================================//

    private fun stAccountAddFollower() {
        val investAmount = findViewById<EditText>(R.id.etInvestedValue).text.toString()
        // mathCompTo returning -1 means the typed amount is smaller than 25, so an empty or
        // too-small amount only produces a toast.
        if (TextUtils.isEmpty(investAmount) || investAmount.mathCompTo("$investedMinValue") == -1) {
            ToastUtils.showToast(getString(R.string.the_minimum_required_amount_is_x, "$investedMinValue"))
            return
        }

        // Clearing focus runs finalizeValue on the stop-loss field, so the "%" text read below is
        // already clamped.
        findViewById<EditText>(R.id.et_stop_profit_value).clearFocus()
        val js = JsonObject()
        js.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId ?: "")
        js.addProperty("copySignal", findViewById<CheckBox>(R.id.cbCopyOpenTrade).isChecked)
        js.addProperty("initialInvestment", investAmount)
        js.addProperty("leverage", copySignalData?.leverage)
        js.addProperty("signalId", copySignalData?.signalId ?: "")
        // csl sends the complement of the stop-loss percentage; for example 35% is sent as 65.
        js.addProperty(
            "csl",
            100 - findViewById<EditText>(R.id.et_stop_profit_value).text.toString().replace("%", "")
                .trim().toInt()
        )
        // ctp is the take-profit percentage without "%", or "0" when cbNotSet is unchecked.
        js.addProperty(
            "ctp",
            if (findViewById<CheckBox>(R.id.cbNotSet).isChecked) findViewById<EditText>(R.id.et_take_profit_value).text.toString()
                .replace("%", "").trim() else "0"
        )

        val body = (js.toString()).toRequestBody("application/json".toMediaTypeOrNull())
        (findViewById<Button>(R.id.bt_submit)).isClickBackground(false, R.drawable.shape_b1c7ea_r20, ContextCompat.getColor(this,R.color.blue_3b74cb))
        // The button is dimmed before the request; sutCopyFollowView and getError restore it on
        // failure.
        mPresenter.stAccountAddFollow(body, true)
    }

    override fun sutCopyFollowView(dataBean: BaseData) {
        // Any result code other than "200" restores the button, shows the server message and hides
        // the loading dialog.
        if (dataBean?.resultCode != "200") {
            (findViewById<Button>(R.id.bt_submit)).isClickBackground(true, R.drawable.shape_004abc_20_corner, ContextCompat.getColor(this,R.color.white))
            ToastUtils.showToast(dataBean?.msgInfo)
            hideNetDialog()
            return
        }
        if (findViewById<CheckBox>(R.id.cbCopyOpenTrade).isChecked) {
            ToastUtils.showToast(getString(R.string.the_following_position_is_being_established))
        }
        // 刷新列表
        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
        // Both events go out before the success flow is chosen, so other screens refresh on either
        // path.
        EventBus.getDefault().post(StSuccessEvent(copySignalData?.signalId ?: "", true))

        // 显示订阅成功dialog
        if (isFromDetail) {
            // On the detail flow no dialog is shown yet: status 1 waits for the refresh event, and
            // MyHandler hides the loading dialog later.
            status = 1
        } else {
            // The confirm action opens MainActivity, posts the tab tag and closes this screen;
            // MyHandler does the same on the detail flow.
            StSuccessDialog(context, object : StSuccessDialog.OnConfirmListener {
                override fun onConfirm() {
                    openActivity(MainActivity::class.java)
                    EventBus.getDefault().post("main_show_trade_copy_trading")
                    finish()
                }
            }, false).show()
        }
    }

    override fun getSignalSuccess(stSignalInfoData: StSignalInfoData) {
        signalInfo = stSignalInfoData
        property = signalInfo?.assestAllocatedForSignal
    }

    /**
     * The button is restored only when msg is null or empty, but the toast is shown in both cases.
     */
    override fun getError(msg: String?) {
        if (msg.isNullOrEmpty()) {
            (findViewById<Button>(R.id.bt_submit)).isClickBackground(true, R.drawable.shape_004abc_20_corner, ContextCompat.getColor(this,R.color.white))
        }
        ToastUtils.showToast(msg)
    }

    override fun getPercentageSuccess(data: PercentageData) {
        // The fraction is multiplied by 100 and formatted with no decimals; for example 0.3 shows
        // "30%", and missing data shows "0%".
        findViewById<TextView>(R.id.tv_profit_sharing_rate_value).text =
            "" + (data.data?.percentage?.times(100) ?: 0.0).toString().numFormat(0) + "%"
    }


    // =============================================Handler 相关处理=====================================================//


    private class MyHandler(val wrFragment: WeakReference<StCopyFollowActivity>) :
        Handler(Looper.getMainLooper()) {
        /**
         * Handles only message 0. A cleared weak reference, a status other than 2 or a null mData
         * drops the message silently.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val activity = wrFragment.get()
            if (activity != null) {
                if (msg.what == 0) {
                    if (activity.status == 2 && activity.mData != null) {
                        activity?.hideNetDialog()
                        StSuccessDialog(activity.context, object : StSuccessDialog.OnConfirmListener {
                            override fun onConfirm() {
                                activity.openActivity(MainActivity::class.java)
                                EventBus.getDefault().post("main_show_trade_copy_trading")
                                activity.finish()
                            }
                        }, false).show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters to match the registration made in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Acts only when the keyboard closes, normalising whichever of the three fields still has
     * focus.
     */
    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        if (!isShow) {
            //"修改止损"
            if (findViewById<EditText>(R.id.et_stop_profit_value).hasFocus()) {
                onKeyboardChangeText(
                    findViewById<EditText>(R.id.et_stop_profit_value),
                    findViewById<BubbleSeekBar>(R.id.bubble_seek_bar),
                    findViewById<TextView>(R.id.tvSlAmount),
                    false
                )
            } else if (findViewById<EditText>(R.id.et_take_profit_value).hasFocus()) {
                //"修改止盈"
                if (!findViewById<CheckBox>(R.id.cbNotSet).isChecked) return
                // onKeyboardChangeText clears the field's focus at the end, which triggers
                // finalizeValue on it through onFocusChange.
                onKeyboardChangeText(
                    findViewById<EditText>(R.id.et_take_profit_value),
                    findViewById<BubbleSeekBar>(R.id.take_bubble_seek_bar),
                    findViewById<TextView>(R.id.tvTpAmount),
                    true
                )
            } else if (findViewById<EditText>(R.id.etInvestedValue).hasFocus()) {
                //"修改金额"
                val investValueStr = findViewById<EditText>(R.id.etInvestedValue).text.toString()
                // An empty amount is left as is here; finalizeValue turns it into 25 when the
                // field later loses focus.
                if (TextUtils.isEmpty(investValueStr)) {
                    return
                } else {
                    //判断边界
                    var amount = DataUtil.format(investValueStr, 0, true).toInt()
                    if (amount < 0) {
                        amount = 0
                    }
                    if (amount > maxValue) {
                        amount = maxValue.toInt()
                    }
                    findViewById<EditText>(R.id.etInvestedValue).setText("$amount")
                    initStopLossValue(0)
                    initTakeProfit(0)
                }
            }
        }
    }


    /**
     * Shared by the two percentage fields: it clamps to 5..95, moves the bar and writes the amount
     * label, with isTake choosing the take-profit formula (100 + percent) over the stop-loss
     * formula (percent).
     */
    private fun onKeyboardChangeText(
        etView: EditText,
        bubble_seek_bar: BubbleSeekBar,
        tvSlAmount: TextView,
        isTake: Boolean
    ) {
        val view = etView.text.toString().replace("%", "")
        if (TextUtils.isEmpty(view)) {
            return
        } else {
            //判断边界
            var value = DataUtil.format(view, 0, true).toInt()
            if (value < slMinValue) {
                value = slMinValue
            }
            if (value > slMaxValue) {
                value = slMaxValue
            }
            etView.setText("${value}%")

            bubble_seek_bar.setProgress((value - 5).toFloat())

            if (isTake) {
                // 计算止盈金额
                val investedValue = findViewById<EditText>(R.id.etInvestedValue).text.toString()
                if (!TextUtils.isEmpty(investedValue)) {
                    // Parses the invested text directly; for example 200 at 35% gives 270 for
                    // take-profit and 70 for stop-loss.
                    val stBalance = investedValue.toDouble()
                    tvSlAmount.text =
                        MathUtils.div(MathUtils.multiply(stBalance, 100 + value.toFloat()), "100", 0)
                            .toInt().toString()
                }
            } else {
                // 计算止损金额
                val investedValue = findViewById<EditText>(R.id.etInvestedValue).text.toString()
                if (!TextUtils.isEmpty(investedValue)) {
                    val stBalance = investedValue.toDouble()
                    tvSlAmount.text =
                        MathUtils.div(MathUtils.multiply(stBalance, value.toFloat()), "100", 0)
                            .toInt().toString()
                }
            }
            // Clearing focus last makes onFocusChange run after the text is already clamped, so
            // its finalizeValue pass changes nothing further.
            etView.clearFocus()
        }
    }

}
