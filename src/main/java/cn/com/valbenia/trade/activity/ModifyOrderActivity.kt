/*
 * Android screen for editing an existing order's take-profit, stop-loss, entry price and
 * stop-limit price before sending the change through the presenter. initParam copies the
 * ShareOrderBean from the intent into the presenter. initView and initListener fill the fields
 * from it and wire the buttons and text watchers. SDKIntervalUtils then calls onCallback again and
 * again; each call finds the live quote for the order's symbol and refreshes prices, allowed
 * ranges, margin, margin level and profit estimates. The first successful callback sets digits and
 * minProfit, which every step button and watcher relies on, so before it the steps add or subtract
 * zero. onDestroy unregisters the callback and the watchers.
 */
package cn.com.valbenia.trade.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.OrderParamUtil
import cn.com.valbenia.common.utils.ProfitUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.NewOrderSuccessDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.mt4Login.ModitifyOrderContract
import cn.com.valbenia.trade.model.ModifyOrderModel
import cn.com.valbenia.trade.presenter.ModifyOrderPresenter
import kotlin.math.pow

class ModifyOrderActivity : BaseFrameActivity<ModifyOrderPresenter, ModifyOrderModel>(), ModitifyOrderContract.View, SDKIntervalCallback {

    /**
     * The three watchers are kept in fields only so onDestroy can detach the same instances from
     * their EditTexts.
     */
    var takeProfitWatcher: TextWatcher? = null
    var stopLossWatcher: TextWatcher? = null
    var atPriceWatcher: TextWatcher? = null

    /**
     * Guards the one-time setup in onCallback; it becomes true on the first callback that finds
     * the symbol's quote and is never reset.
     */
    var isInit = false
    //单位是一个点
    var minProfit = 0.0
    /**
     * Number of price decimals, taken from productData.digits on the first callback. The watchers
     * use it to cap decimals, and minProfit is derived from it as 10^-digits (digits 5 gives
     * 0.00001). Until then it is 0, so the watchers allow no decimals.
     */
    var digits: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moditify_order)

    }

    /**
     * Reads the order to edit from the "orderData" extra. The presenter's orderData is assigned
     * only when that key is present; otherwise it keeps whatever value it already had.
     */
    override fun initParam() {
        super.initParam()
        var hasOrder = false
        if (intent != null) {
            val extras = intent.extras
            if (extras?.containsKey("orderData") == true) {
                hasOrder = true
            } else {
                hasOrder = false
            }
        }
        if (hasOrder) {
            mPresenter.orderData = intent?.extras?.getSerializable("orderData") as ShareOrderBean

        }
    }

    /**
     * Fills the static order fields and the checkbox states from presenter.orderData, then sets
     * the step-button labels and starts the periodic quote updates.
     */
    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.edit) +
                " " + mPresenter.orderData?.symbol + " " + resources.getString(R.string.order)

        findViewById<TextView>(R.id.tvGoProduct).text = mPresenter.orderData?.symbol
        findViewById<TextView>(R.id.tvOrderValue).text = mPresenter.orderData?.order.toString()
        findViewById<TextView>(R.id.tvOrderVolumeValue).text = mPresenter.orderData?.volume ?: "0.00"
        findViewById<EditText>(R.id.tvAtPriceValue).setText(mPresenter.orderData?.openPrice)
        findViewById<EditText>(R.id.etStopLimitPriceValue).setText(mPresenter.orderData?.stopLimitPrice)

        // Lets the presenter build pendingTypeStr, which onCallback later puts into the
        // entry-price range label.
        mPresenter.setPendingTypeStr()
        // A take-profit that parses to a positive value counts as set, so the checkbox is ticked
        // and the field filled; zero or unparsable text leaves it unticked.
        var isTakeProfitLimtValue = StringToNumberUtil.StringToDouble(mPresenter.orderData?.takeProfit)
        findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = isTakeProfitLimtValue > 0
        if (isTakeProfitLimtValue > 0) {
            findViewById<EditText>(R.id.etTakeProfitValue).setText(mPresenter.orderData?.takeProfit)
        }
        // With false this clears the field; with true it keeps the text just set, because the
        // field is no longer empty.
        setTakeProfit(isTakeProfitLimtValue > 0)
        var isStopProfitLimtValue = StringToNumberUtil.StringToDouble(mPresenter.orderData?.stopLoss)
        findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = isStopProfitLimtValue > 0
        if (isStopProfitLimtValue > 0) {
            findViewById<EditText>(R.id.etStopLossValue).setText(mPresenter.orderData?.stopLoss)
        }
        setStopLoss(isStopProfitLimtValue > 0)
        initTakeProfit()
        initAtPrice()
        initStopLimitPrice()
        // Registers this screen for periodic onCallback calls; onDestroy removes the registration.
        SDKIntervalUtils.getInstance().addCallBack(this)
        // The stop-limit price row is shown only for cmd 6 and 7, the same two values the type
        // label calls "Stop Limit".
        if (mPresenter.orderData?.cmd == 6 || mPresenter.orderData?.cmd == 7){
            findViewById<View>(R.id.layoutOrderStopLimitPrice).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.layoutOrderStopLimitPrice).visibility = View.GONE
        }
    }

    /**
     * Wires every button to onClick, links each checkbox to filling or clearing its field, and
     * attaches input-limiting watchers to the take-profit, stop-loss and entry-price fields.
     */
    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTakeProfitCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTakeProfitCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLossCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLossCountDown).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAtPriceDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAtPriceUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLimitPriceDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLimitPriceUp).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLimitPriceStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLimitPriceCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLimitPriceEnd).setOnClickListener(this)
        // Toggling either checkbox goes through setTakeProfit or setStopLoss, so checking fills
        // the field and unchecking empties it.
        findViewById<CheckBox>(R.id.cbNewOrderTake).setOnCheckedChangeListener { buttonView, isChecked ->
            setTakeProfit(isChecked)
        }
        findViewById<CheckBox>(R.id.cbNewOrderStop).setOnCheckedChangeListener { buttonView, isChecked ->
            setStopLoss(isChecked)
        }
        // Each pass removes one character. Every edit to the Editable runs afterTextChanged again,
        // so trimming repeats until the text fits. With digits 2, "1.234" has 3 decimals (index 1,
        // length 5), so the character at 4 is deleted, giving "1.23". "1234567" has no dot and 7
        // characters, so its last digit goes. "1234567.1" has the dot at 7, so the digit before it
        // is removed.
        var takeProfitTextWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                var text = s.toString()
                if (text.contains(".")) {
                    val index = text.indexOf(".")
                    if ((text.length - 1) - index > digits) {
                        s.delete(index + digits + 1, index + 2 + digits)
                    }
                    // 整数部分最多 6 位
                    if (index > 6) {
                        s.delete(index - 1, index)
                    }
                } else if (text.length > 6) {
                    s.delete(text.length - 1, text.length)
                }
                // Typing into an unticked take-profit field ticks the box. The checkbox listener
                // then calls setTakeProfit(true), which rewrites the same non-empty text; the box
                // is now checked, so that rerun of the watcher does not tick it again.
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked && text.isNotEmpty()) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                }
            }
        }
        this.takeProfitWatcher = takeProfitTextWatcher
        findViewById<EditText>(R.id.etTakeProfitValue).addTextChangedListener(takeProfitTextWatcher)

        // Same decimal and six-digit integer limits as the take-profit watcher, applied to the
        // stop-loss field.
        var stopLossTextWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                var text = s.toString()

                if (text.contains(".")) {
                    val index = text.indexOf(".")
                    if ((text.length - 1) - index > digits) {
                        s.delete(index + digits + 1, index + 2 + digits)
                    }
                    // 整数部分最多 6 位
                    if (index > 6) {
                        s.delete(index - 1, index)
                    }
                } else if (text.length > 6) {
                    s.delete(text.length - 1, text.length)
                }
                // Entering any stop-loss text ticks its checkbox, mirroring the take-profit
                // watcher.
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked && text.isNotEmpty()) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                }

            }
        }
        this.stopLossWatcher = stopLossTextWatcher
        findViewById<EditText>(R.id.etStopLossValue).addTextChangedListener(stopLossTextWatcher)

        // Same length limits for the entry-price field; no checkbox is tied to it.
        var atpricWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                var text = s.toString()

                if (text.contains(".")) {
                    val index = text.indexOf(".")
                    if ((text.length - 1) - index > digits) {
                        s.delete(index + digits + 1, index + 2 + digits)
                    }
                    // 整数部分最多 6 位
                    if (index > 6) {
                        s.delete(index - 1, index)
                    }
                } else if (text.length > 6) {
                    s.delete(text.length - 1, text.length)
                }
            }
        }
        this.atPriceWatcher = atpricWatcher
        findViewById<EditText>(R.id.tvAtPriceValue).addTextChangedListener(atpricWatcher)

    }

    /**
     * Routes every click. The plus and minus icons step a field by one minProfit; the quick
     * buttons step by 10, 100 or 500 minProfit in a direction set by cmd.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivLeft -> {
                finish()
            }
            // Ticking the box first lets setTakeProfit prefill an empty field from the range label
            // before the step is added to it.
            R.id.ivTakeProfitCountUp -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                }
                var curPriceString = findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
                var curPrice = StringToNumberUtil.StringToDouble(curPriceString)
                var resultPrice = curPrice + minProfit
                findViewById<EditText>(R.id.etTakeProfitValue)
                        .setText(DataUtil.format(resultPrice, digits, true))
                // Moves the cursor to the end of the new text so further typing appends.
                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
            }
            R.id.ivTakeProfitCountDown -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                }
                var curPriceString = findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
                var curPrice = StringToNumberUtil.StringToDouble(curPriceString)
                // Stops stepping down when the value is zero or below, so an empty field is not
                // pushed below zero.
                if (curPrice <= 0) {
                    return
                }
                var resultPrice = curPrice - minProfit
                findViewById<EditText>(R.id.etTakeProfitValue)
                        .setText(DataUtil.format(resultPrice, digits, true))
                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
            }
            // Same one-minProfit step as take-profit, applied to the stop-loss field and its
            // checkbox.
            R.id.ivStopLossCountUp -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                }
                var curPriceString = findViewById<EditText>(R.id.etStopLossValue).text.toString()
                var curPrice = StringToNumberUtil.StringToDouble(curPriceString)
                var resultPrice = curPrice + minProfit
                findViewById<EditText>(R.id.etStopLossValue)
                        .setText(DataUtil.format(resultPrice, digits, true))
                findViewById<EditText>(R.id.etStopLossValue).setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
            }
            R.id.ivStopLossCountDown -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                }
                var curPriceString = findViewById<EditText>(R.id.etStopLossValue).text.toString()
                var curPrice = StringToNumberUtil.StringToDouble(curPriceString)
                if (curPrice <= 0) {
                    return
                }
                var resultPrice = curPrice - minProfit
                findViewById<EditText>(R.id.etStopLossValue)
                        .setText(DataUtil.format(resultPrice, digits, true))
                findViewById<EditText>(R.id.etStopLossValue).setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
            }
            // slPrice is set on the presenter before moditifyOrder runs, so the call sees the
            // current stop-limit text. Take-profit and stop-loss are passed as raw strings; an
            // unticked box has an empty field, so empty strings are sent.
            R.id.tvNext -> {
                mPresenter.slPrice = findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString()
                mPresenter.moditifyOrder(
                        findViewById<EditText>(R.id.etTakeProfitValue).text.toString(),
                    findViewById<EditText>(R.id.etStopLossValue).text.toString(),
                    findViewById<EditText>(R.id.tvAtPriceValue).text.toString())
            }
            // selectType 0 moves take-profit and 1 moves stop-loss. The count is a number of
            // minProfit steps, so 100 with digits 5 moves the price by 0.001.
            R.id.llTakeProfitStart -> {
                takeProfitChange(0, 10)
            }
            R.id.llTakeProfitCenter -> {
                takeProfitChange(0, 100)
            }
            R.id.llTakeProfitEnd -> {
                takeProfitChange(0, 500)
            }
            R.id.llStopLossStart -> {
                takeProfitChange(1, 10)
            }
            R.id.llStopLossCenter -> {
                takeProfitChange(1, 100)
            }
            R.id.llStopLossEnd -> {
                takeProfitChange(1, 500)
            }
            // Entry-price quick buttons; their listeners are attached in initAtPrice.
            R.id.llAtPriceStart -> {
                atPriceChange(10)

            }
            R.id.llAtPriceCenter -> {
                atPriceChange(100)

            }
            R.id.llAtPriceEnd -> {
                atPriceChange(500)

            }
            // Unlike the take-profit and stop-loss steps, the entry-price steps leave the cursor
            // where it is.
            R.id.ivAtPriceDown -> {
                var curPriceString = findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                var curPrice = StringToNumberUtil.StringToDouble(curPriceString)
                if (curPrice <= 0) {
                    return
                }
                var resultPrice = curPrice - minProfit
                findViewById<EditText>(R.id.tvAtPriceValue)
                        .setText(DataUtil.format(resultPrice, digits, true))
            }
            R.id.ivAtPriceUp -> {
                var curPriceString = findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                var curPrice = StringToNumberUtil.StringToDouble(curPriceString)
                var resultPrice = curPrice + minProfit
                findViewById<EditText>(R.id.tvAtPriceValue)
                        .setText(DataUtil.format(resultPrice, digits, true))
            }
            // Stop-limit quick buttons; atStopLimitPriceChange chooses the direction from cmd.
            R.id.llStopLimitPriceStart -> {
                atStopLimitPriceChange(10)
            }
            R.id.llStopLimitPriceCenter -> {
                atStopLimitPriceChange(100)
            }
            R.id.llStopLimitPriceEnd -> {
                atStopLimitPriceChange(500)
            }
            // Like the other minus buttons, this does nothing when the current value is not
            // positive.
            R.id.ivStopLimitPriceDown -> {
                var curPriceString = findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString()
                var curPrice = StringToNumberUtil.StringToDouble(curPriceString)
                if (curPrice <= 0) {
                    return
                }
                var resultPrice = curPrice - minProfit
                findViewById<EditText>(R.id.etStopLimitPriceValue)
                        .setText(DataUtil.format(resultPrice, digits, true))
            }
            R.id.ivStopLimitPriceUp -> {
                var curPriceString = findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString()
                var curPrice = StringToNumberUtil.StringToDouble(curPriceString)
                var resultPrice = curPrice + minProfit
                findViewById<EditText>(R.id.etStopLimitPriceValue)
                        .setText(DataUtil.format(resultPrice, digits, true))
            }
        }

    }

    /**
     * Runs on each interval tick. Nothing is updated until the order's symbol appears in
     * TradeDataUtils.symbolList, so the first-time setup also waits for that quote.
     */
    override fun onCallback() {
        //获取产品对象
        var productData: ShareSymbolData? = null
        for (shareSymbolData in TradeDataUtils.getInstance().symbolList) {
            if (TextUtils.equals(shareSymbolData.symbol, mPresenter.orderData?.symbol)) {
                productData = shareSymbolData
                break
            }
        }
        if (productData == null) {
            return
        }
        // Keeps the latest quote on the presenter alongside orderData.
        mPresenter.productData = productData


        // Shows bid for cmd 1, 3, 5 and 7 and ask for every other value, including a null cmd,
        // formatted with the product's own digits.
        findViewById<TextView>(R.id.tvBuy).text =
                when (mPresenter.orderData?.cmd) {
                    1, 3, 5, 7 -> {
                        DataUtil.format(productData.bid.toString(), productData.digits, true)
                    }

                    else -> {
                        DataUtil.format(productData.ask.toString(), productData.digits, true)

                    }
                }
        findViewById<TextView>(R.id.tvAtPriceRange).text =
                when (mPresenter.orderData?.cmd) {
                    3, 5, 7 -> {
                        "(" + mPresenter.pendingTypeStr + "=" + productData.bid.toString() + ")"
                    }

                    else -> {
                        "(" + mPresenter.pendingTypeStr + "=" + productData.ask.toString() + ")"

                    }
                }
        // The margin label carries the currency type from the stored user info.
        findViewById<TextView>(R.id.tvRequiredMargindesc).text = resources.getString(R.string.required_margin) + " (" +
                DbManager.getInstance().userInfo.currencyType + ")"
        // Converts stopslevel from points into a price distance: stopslevel "30" with digits 5
        // gives 30 / 100000 = 0.0003.
        var stopLevel = StringToNumberUtil.StringToDouble(productData.stopslevel) / 10.0.pow(productData.digits.toDouble()).toFloat()
        // The entry price typed in the field is the base for the take-profit and stop-loss ranges
        // unless the stop-limit price is used instead.
        var aboutPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue).getText().toString().trim())
        val takeProfitRange: String
        val stopLossRange: String

        // cmd 3, 5 and 7 take the branch with sell labels and bid prices; every other value,
        // including null, takes the buy branch.
        when (mPresenter.orderData?.cmd) {
            3, 5, 7 -> {
                val stopLimitValue = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLimitPriceValue).getText().toString())
                // For cmd 7 the ranges start from the stop-limit price. Otherwise they start from
                // the entry price: with 1.20000 and stopLevel 0.0003, stop-loss must be >= 1.20030
                // and take-profit <= 1.19970. These use the digits field, which is assigned only
                // after this block on the first pass.
                if (mPresenter.orderData?.cmd == 7) {
                    stopLossRange = DataUtil.format(stopLimitValue + stopLevel, digits, true)
                    takeProfitRange = DataUtil.format(stopLimitValue - stopLevel, digits, true)
                } else {
                    stopLossRange = DataUtil.format(aboutPrice + stopLevel, digits, true)
                    takeProfitRange = DataUtil.format(aboutPrice - stopLevel, digits, true)
                }
                // Entry-price bound from the live bid: in this branch cmd 5 and 7 subtract
                // stopLevel and cmd 3 adds it.
                findViewById<TextView>(R.id.tvAtPriceRange).text =
                        "(" + mPresenter.pendingTypeStr + "=" + DataUtil.format(
                                when (mPresenter.orderData?.cmd) {
                                    4, 5, 7 -> {
                                        productData.bid - stopLevel
                                    }

                                    else -> {
                                        productData.bid + stopLevel

                                    }
                                }, digits, true) + ")"


                // The stop-limit price must be at least stopLevel above the entry price.
                findViewById<TextView>(R.id.tvStopLimitPriceRange).text = ">=" + DataUtil.format(StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue).getText().toString()) + stopLevel, digits, true)
                findViewById<TextView>(R.id.tvTakeProfitRange).text = "<=" + takeProfitRange
                findViewById<TextView>(R.id.tvStopLossRange).text = ">=" + stopLossRange

                // bidType 1 colours the price green; any other value colours it red.
                if (productData.bidType == 1) {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(resources.getColor(R.color.green_1dd1a1))
                } else {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(resources.getColor(R.color.red_ee5253))
                }
                // Kind label: cmd 2 and 3 use the limit string, 6 and 7 "Stop Limit", and every
                // other value the stop string.
                findViewById<TextView>(R.id.tvType).text = resources.getString(R.string.sell) + " " + when (mPresenter.orderData?.cmd) {
                    2, 3 -> {
                        getString(R.string.limit)
                    }

                    6, 7 -> {
                        "Stop Limit"
                    }

                    else -> {
                        getString(R.string.stop)
                    }
                }
            }

            else -> {
                // Buy-side mirror: for cmd 6 the ranges start from the stop-limit price, otherwise
                // from the entry price. Here take-profit must be >= and stop-loss <= the base
                // price plus or minus stopLevel.
                val stopLimitValue = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLimitPriceValue).getText().toString())
                if (mPresenter.orderData?.cmd == 6) {
                    stopLossRange = DataUtil.format(stopLimitValue - stopLevel, digits, true)
                    takeProfitRange = DataUtil.format(stopLimitValue + stopLevel, digits, true)
                } else {
                    stopLossRange = DataUtil.format(aboutPrice - stopLevel, digits, true)
                    takeProfitRange = DataUtil.format(aboutPrice + stopLevel, digits, true)
                }

                // Here cmd 4 and 6 add stopLevel to ask and the rest subtract it. This label has
                // no surrounding parentheses, unlike the sell branch.
                findViewById<TextView>(R.id.tvAtPriceRange).text =
                        mPresenter.pendingTypeStr + "=" + DataUtil.format(
                                when (mPresenter.orderData?.cmd) {
                                    4, 5, 6 -> {
                                        productData.ask + stopLevel
                                    }

                                    else -> {
                                        productData.ask - stopLevel

                                    }
                                }, digits, true)


                // On this side the stop-limit price must be at least stopLevel below the entry
                // price.
                findViewById<TextView>(R.id.tvStopLimitPriceRange).setText("<=" + DataUtil.format(StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue).getText().toString()) - stopLevel, digits, true))
                findViewById<TextView>(R.id.tvTakeProfitRange).setText(">=" + takeProfitRange)
                findViewById<TextView>(R.id.tvStopLossRange).setText("<=" + stopLossRange)

                // askType 1 colours the price green; any other value colours it red.
                if (productData.askType == 1) {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(resources.getColor(R.color.green_1dd1a1))
                } else {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(resources.getColor(R.color.red_ee5253))
                }
                findViewById<TextView>(R.id.tvType).text = resources.getString(R.string.buy) + " " + when (mPresenter.orderData?.cmd) {
                    2, 3 -> {
                        getString(R.string.limit)
                    }

                    6, 7 -> {
                        "Stop Limit"
                    }
                    else -> {
                        getString(R.string.stop)
                    }
                }
            }
        }

        // First successful pass only: fixes the price precision, sets minProfit (digits 3 gives
        // 0.001), and reloads take-profit and stop-loss from the order for ticked boxes, clearing
        // unticked ones. Anything typed before this point is replaced.
        if (!isInit) {
            isInit = true
            digits = productData.digits
            minProfit = (1 / 10.0.pow(digits))
            findViewById<EditText>(R.id.etTakeProfitValue).setText(if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) mPresenter.orderData!!.takeProfit else null)
            findViewById<EditText>(R.id.etStopLossValue).setText(if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) mPresenter.orderData!!.stopLoss else null)

        }

        // Reference margin for the order's volume, priced from "bid" for cmd 3, 5 and 7 and from
        // "ask" otherwise, matching the side branches above.
        val margin = OrderParamUtil.getReferenceMargin(productData
                , findViewById<TextView>(R.id.tvOrderVolumeValue).text.toString()
                , (if (mPresenter.orderData?.cmd == 5 || mPresenter.orderData?.cmd == 3 || mPresenter.orderData?.cmd == 7) "bid" else "ask"))

        //保证金
        findViewById<TextView>(R.id.tvRequiredMarginvalue).text = margin.toDouble().numCurrencyFormat()
        //动态更新保证金等级
        var mAccount: String = TradeDataUtils.getInstance().shareAccountBean().equity.toString()
        // Floating P/L for this symbol and volume, on the same bid/ask side, added to account
        // equity to give the adjusted equity.
        val net = OrderParamUtil.getFloatingPL(productData.symbol, findViewById<TextView>(R.id.tvOrderVolumeValue).text.toString(), (if (mPresenter.orderData?.cmd == 3 || mPresenter.orderData?.cmd == 5 || mPresenter.orderData?.cmd == 7) "bid" else "ask"))
        mAccount = MathUtils.add(mAccount, net).toString()
        // Account margin plus this order's margin forms the divisor of the margin level.
        val mFreeMargin = MathUtils.add(TradeDataUtils.getInstance().shareAccountBean().margin.toString(), margin)
        //保证金等级
        findViewById<TextView>(R.id.tvMarginLevelvalue).text = MathUtils.div(MathUtils.mul(mAccount, "100"), mFreeMargin, 2).toString()

        // Margin level above is adjusted equity × 100 / that margin sum, to 2 decimals: equity
        // 1000 with zero P/L over 500 + 500 margin gives 100.00. Below, the estimate passes
        // direction 1 for cmd 1, 3, 5 and 7 and -1 otherwise, plus the take-profit and entry-price
        // strings; an unticked box shows a placeholder.
        findViewById<TextView>(R.id.tvTakeProfit).text =
                if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    getString(R.string.estimation) + ": " +
                            ProfitUtils.getPreProfit(productData.symbol,
                                    findViewById<TextView>(R.id.tvOrderVolumeValue).text.toString(),
                                    if (mPresenter.orderData?.cmd == 1 ||
                                            mPresenter.orderData?.cmd == 3 ||
                                            mPresenter.orderData?.cmd == 5 ||
                                            mPresenter.orderData?.cmd == 7) 1 else -1,
                                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString(),
                                    findViewById<EditText>(R.id.tvAtPriceValue).text.toString()) + " "
                } else {
                    getString(R.string.estimation) + "： - - - -"

                }

        // Same estimate for the stop-loss price, using the same direction rule.
        findViewById<TextView>(R.id.tvStopProfit).text =
                if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    getString(R.string.estimation) + ": " + ProfitUtils.getPreProfit(productData.symbol,
                            findViewById<TextView>(R.id.tvOrderVolumeValue).text.toString(),
                            if (mPresenter.orderData?.cmd == 1 ||
                                    mPresenter.orderData?.cmd == 3 ||
                                    mPresenter.orderData?.cmd == 5 ||
                                    mPresenter.orderData?.cmd == 7) 1 else -1,
                            findViewById<EditText>(R.id.etStopLossValue).text.toString(),
                            findViewById<EditText>(R.id.tvAtPriceValue).text.toString()) + " "
                } else {

                    getString(R.string.estimation) + "： - - - -"
                }
    }

    /**
     * Shows the presenter's success result in NewOrderSuccessDialog with the given title, order
     * number, symbol, trade side and lots.
     */
    override fun showDealSuccessDialog(dialogTitle: String, orderNumber: String, symbol: String, trades: String, lots: String) {
        NewOrderSuccessDialog(ac, dialogTitle, orderNumber, symbol, trades, lots, 4).show()
    }

    /**
     * Checked with an empty field: prefills from the range label with its comparator stripped, so
     * ">=1.20030" becomes "1.20030". Checked with text: rewrites the same text. Unchecked: clears
     * the field. Each setText reruns the watcher, and the step icons are reset on every call.
     */
    override fun setTakeProfit(isChecked: Boolean) {
        findViewById<EditText>(R.id.etTakeProfitValue).setText(
                if (isChecked) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().trim())) {
                        findViewById<TextView>(R.id.tvTakeProfitRange).text.toString()
                            .replace(">=", "")
                            .replace("<=", "")
                    } else {
                        findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
                    }
                } else {
                    null
                })
        findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
        findViewById<ImageView>(R.id.ivTakeProfitCountDown).setImageResource(R.mipmap.subtract_line)
        findViewById<ImageView>(R.id.ivTakeProfitCountUp).setImageResource(R.mipmap.add_line)
    }

    /**
     * Same fill-or-clear rule for the stop-loss field, using the stop-loss range label.
     */
    override fun setStopLoss(isChecked: Boolean) {
        findViewById<EditText>(R.id.etStopLossValue).setText(
                if (isChecked) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.etStopLossValue).text.toString().trim())) {
                        findViewById<TextView>(R.id.tvStopLossRange).text.toString()
                            .replace(">=", "")
                            .replace("<=", "")
                    } else {
                        findViewById<EditText>(R.id.etStopLossValue).text.toString()
                    }
                } else {
                    null
                })
        findViewById<EditText>(R.id.etStopLossValue).setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)

        findViewById<ImageView>(R.id.ivStopLossCountDown).setImageResource(R.mipmap.subtract_line)
        findViewById<ImageView>(R.id.ivStopLossCountUp).setImageResource(R.mipmap.add_line)
    }

    /**
     * @param selectType 0 为止盈 1 为止损
     * @param changeCount 每次加减的数量
     */
    override fun takeProfitChange(selectType: Int, changeCount: Int) {


        // For cmd 0, 2, 4 and 6 take-profit moves up and stop-loss moves down; for every other cmd
        // the directions swap, matching the labels set in initTakeProfit. A result of 1,000,000 or
        // more is dropped and the field keeps its value; there is no lower bound here.
        if (selectType == 0) {
            if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
            }
            val curVolume = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etTakeProfitValue).text.toString())
            var resultShow = when (mPresenter.orderData?.cmd) {
                0, 2, 4, 6 -> {
                    curVolume + minProfit * changeCount
                }

                else -> {
                    curVolume - minProfit * changeCount
                }
            }
            //禁止输入到100万的止盈
            if (resultShow >= 1_000_000) {
                return
            }
            findViewById<EditText>(R.id.etTakeProfitValue).setText(DataUtil.format(resultShow, digits, true))
            findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
        } else {
            // Ticking the stop box first runs setStopLoss(true), which may prefill from the range
            // label before the step is applied.
            if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
            }
            val curVolume = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLossValue).text.toString())
            var resultShow = when (mPresenter.orderData?.cmd) {
                0, 2, 4, 6 -> {
                    curVolume - minProfit * changeCount
                }


                else -> {
                    curVolume + minProfit * changeCount
                }
            }
            //禁止输入到100万的止损
            if (resultShow >= 1_000_000) {
                return
            }
            findViewById<EditText>(R.id.etStopLossValue).setText(DataUtil.format(resultShow, digits, true))
            findViewById<EditText>(R.id.etStopLossValue).setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
        }
    }

    /**
     * Attaches the take-profit and stop-loss quick buttons and labels them with signs that follow
     * takeProfitChange's direction for each cmd.
     */
    override fun initTakeProfit() {
        findViewById<LinearLayout>(R.id.llTakeProfitStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitEnd).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossEnd).setOnClickListener(this)
        when (mPresenter.orderData?.cmd) {
            0, 2, 4, 6 -> {
                findViewById<TextView>(R.id.tvTakeProfitStart).text = "+10"
                findViewById<TextView>(R.id.tvTakeProfitCenter).text = "+100"
                findViewById<TextView>(R.id.tvTakeProfitEnd).text = "+500"
                findViewById<TextView>(R.id.tvStopLossStart).text = "-10"
                findViewById<TextView>(R.id.tvStopLossCenter).text = "-100"
                findViewById<TextView>(R.id.tvStopLossEnd).text = "-500"
            }

            else -> {
                findViewById<TextView>(R.id.tvTakeProfitStart).text = "-10"
                findViewById<TextView>(R.id.tvTakeProfitCenter).text = "-100"
                findViewById<TextView>(R.id.tvTakeProfitEnd).text = "-500"
                findViewById<TextView>(R.id.tvStopLossStart).text = "+10"
                findViewById<TextView>(R.id.tvStopLossCenter).text = "+100"
                findViewById<TextView>(R.id.tvStopLossEnd).text = "+500"
            }
        }
    }

    /**
     * 初始化 价格
     */
    override fun initAtPrice() {
        // Quick-button listeners are attached here rather than in initListener. The minus labels
        // for cmd 2, 5 and 7 match atPriceChange, which subtracts for those values.
        findViewById<LinearLayout>(R.id.llAtPriceStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAtPriceCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAtPriceEnd).setOnClickListener(this)

        when (mPresenter.orderData?.cmd) {
            2, 5, 7 -> {
                findViewById<TextView>(R.id.tvAtPriceStart).text = "-10"
                findViewById<TextView>(R.id.tvAtPriceCenter).text = "-100"
                findViewById<TextView>(R.id.tvAtPriceEnd).text = "-500"
            }

            else -> {
                findViewById<TextView>(R.id.tvAtPriceStart).text = "+10"
                findViewById<TextView>(R.id.tvAtPriceCenter).text = "+100"
                findViewById<TextView>(R.id.tvAtPriceEnd).text = "+500"
            }
        }

    }
    /**
     * Sets only the stop-limit quick-button labels; their click listeners are attached in
     * initListener. The minus labels go to cmd 0, 2, 4 and 6.
     */
    private fun initStopLimitPrice(){
        when (mPresenter.orderData?.cmd) {
            0, 2, 4, 6 -> {
                findViewById<TextView>(R.id.tvStopLimitPriceStart).text = "-10"
                findViewById<TextView>(R.id.tvStopLimitPriceCenter).text = "-100"
                findViewById<TextView>(R.id.tvStopLimitPriceEnd).text = "-500"
            }

            else -> {
                findViewById<TextView>(R.id.tvStopLimitPriceStart).text = "+10"
                findViewById<TextView>(R.id.tvStopLimitPriceCenter).text = "+100"
                findViewById<TextView>(R.id.tvStopLimitPriceEnd).text = "+500"
            }
        }
    }

    /**
     * @param changeCount 每次加减的数量
     */
    override fun atPriceChange(changeCount: Int) {
        // Moves the entry price by changeCount × minProfit, down for cmd 2, 5 and 7 and up
        // otherwise. With minProfit 0.0001 and count 10, 1.2000 becomes 1.1990 for those values.
        // Results of 1,000,000 or more are ignored.
        val curPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue).text.toString())
        var resultPrice = when (mPresenter.orderData?.cmd) {
            2, 5, 7 -> {
                curPrice - minProfit * changeCount
            }

            else -> {
                curPrice + minProfit * changeCount
            }
        }
        //禁止输入到100万
        if (resultPrice >= 1_000_000) {
            return
        }
        findViewById<EditText>(R.id.tvAtPriceValue).setText(DataUtil.format(resultPrice, digits, true))
    }

    /**
     * @param changeCount 每次加减的数量
     */
    private fun atStopLimitPriceChange(changeCount: Int) {
        // Moves the stop-limit price up by changeCount × minProfit for cmd 3, 5 and 7 and down for
        // all others. Results of 1,000,000 or more are dropped.
        val curPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString())
        var resultPrice = when (mPresenter.orderData?.cmd) {
            3, 5, 7 -> {
                curPrice + minProfit * changeCount
            }

            else -> {
                curPrice - minProfit * changeCount
            }
        }
        //禁止输入到100万
        if (resultPrice >= 1_000_000) {
            return
        }
        findViewById<EditText>(R.id.etStopLimitPriceValue).setText(DataUtil.format(resultPrice, digits, true))
    }

    /**
     * Unregisters from the interval updates so onCallback stops touching this screen's views, then
     * detaches the three stored watchers.
     */
    override fun onDestroy() {
        super.onDestroy()
        SDKIntervalUtils.getInstance().removeCallBack(this)
        takeProfitWatcher?.let {
            findViewById<EditText>(R.id.etTakeProfitValue).removeTextChangedListener(it)
        }
        stopLossWatcher?.let {
            findViewById<EditText>(R.id.etStopLossValue).removeTextChangedListener(it)
        }
        atPriceWatcher?.let {
            findViewById<EditText>(R.id.tvAtPriceValue).removeTextChangedListener(it)

        }

    }

    /**
     * Single-button dialog whose confirm action opens the customer-service chat through
     * CustomServiceKt.toChatting.
     */
    override fun showGuiDangDialog() {
        BaseDialog(this).setMsg(resources.getString(R.string.This_account_has_service))
                .setConfirmStr(resources.getString(R.string.contact_customer_service))
                .showDeleteButton()
                .singleButton(true)
                .setButtonListener {
                    CustomServiceKt.toChatting(ac)
                }
                .show()

    }
}
