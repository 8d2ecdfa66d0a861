/*
 * Edits the pending price, take-profit and stop-loss of an existing order, plus a stop-limit price
 * when the order's direction is "6" or "7". initParam hands the ShareOrderBean from the intent to
 * the presenter, and initView fills the fields from it and registers for interval callbacks. Each
 * onCallback looks up the live symbol and rewrites the quoted price, the allowed-range labels,
 * margin and estimated profit; on its first successful run it also sets digits and minProfit. Step
 * buttons and text watchers change the EditTexts using those two fields, and submitOrder reads the
 * range labels back as numbers to validate the input before calling stTradeOrderUpdate. onDestroy
 * unregisters the callback and the watchers.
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
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.OrderParamUtil
import cn.com.valbenia.common.utils.ProfitUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.NewOrderSuccessDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.trade.model.StModifyOrderModel
import cn.com.valbenia.trade.presenter.StModifyOrderPresenter

import kotlin.math.pow

import unnamed.StModifyOrderContract

/**
 * Acts as the contract View, whose overrides here include the checkbox toggles, the step methods
 * and the dialogs, and as the SDKIntervalCallback whose onCallback refreshes quotes and limits on
 * each interval.
 */
class StModifyOrderActivity : BaseFrameActivity<StModifyOrderPresenter, StModifyOrderModel>(),
    StModifyOrderContract.View, SDKIntervalCallback {

    /**
     * Decimal places of the symbol, copied from stSymboData.digits on the first onCallback that
     * finds the symbol. Formatting and the watchers' decimal trimming both read it, and it stays 0
     * until then.
     */
    var digits = 0
    /**
     * One price tick, 1 / 10^digits; for example, digits 5 gives 0.00001. Step buttons move a
     * price by this amount times 1, 10, 100 or 500. While it is still 0.0, every step leaves the
     * value unchanged.
     */
    var minProfit = 0.0
    /**
     * Kept in fields so that onDestroy can detach the same watcher instances it attached.
     */
    var takeProfitWatcher: TextWatcher? = null
    var stopLossWatcher: TextWatcher? = null
    var atPriceWatcher: TextWatcher? = null
    /**
     * Becomes true on the first onCallback that finds the symbol, so that digits, minProfit and
     * the stored take-profit and stop-loss are applied once only.
     */
    var isInit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moditify_order)
    }

    /**
     * Copies the "orderData" extra into the presenter. If the extra is absent or null, stOrderBean
     * is left as it was, and the views below read it through safe calls.
     */
    override fun initParam() {
        super.initParam()
        if (intent != null && intent.extras?.containsKey("orderData") == true) {
            if (intent?.extras?.getSerializable("orderData") != null) {
                // The cast succeeds only if the serialized extra is a ShareOrderBean. Otherwise it
                // throws ClassCastException.
                mPresenter.stOrderBean = intent?.extras?.getSerializable("orderData") as ShareOrderBean
            }
        }
    }

    /**
     * Fills the fixed labels and the starting field values from the order bean. Live quotes and
     * range labels arrive later, through onCallback.
     */
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle)
            .text = getString(R.string.edit) + " " + mPresenter.stOrderBean?.product + " " +
                    getString(R.string.order)
        findViewById<TextView>(R.id.tvGoProduct).text =
            mPresenter.stOrderBean?.product
        findViewById<TextView>(R.id.tvOrderValue).text =
            mPresenter.stOrderBean?.orderIdDisplay.toString()
        // The order volume is shown as "0.00" when the bean or its volume is null. onCallback
        // reads this text back for its margin and profit calculations.
        findViewById<TextView>(R.id.tvOrderVolumeValue).text =
            if (mPresenter.stOrderBean != null && mPresenter.stOrderBean?.volume != null) mPresenter.stOrderBean?.volume else "0.00"
        // The at-price and stop-limit fields both start at the order's open price. The stop-limit
        // ranges and target ranges in onCallback are computed from these fields.
        findViewById<EditText>(R.id.tvAtPriceValue).setText(mPresenter.stOrderBean?.openPrice)
        findViewById<EditText>(R.id.etStopLimitPriceValue).setText(mPresenter.stOrderBean?.openPrice)
        // Prepares pendingTypeStr, which onCallback puts at the start of the at-price range label.
        // submitOrder then checks that label for a leading ">" or "<".
        mPresenter.setPendingTypeStr()
        // A take-profit counts as set only when it parses to more than 0.0, so a stored "0.00"
        // leaves the box unchecked and the field empty.
        var tempTakeProfit =
            StringToNumberUtil.StringToDouble(mPresenter.stOrderBean?.takeProfit) > 0.0
        findViewById<CheckBox>(R.id.cbNewOrderTake).setChecked(tempTakeProfit)
        if (tempTakeProfit) {
            findViewById<EditText>(R.id.etTakeProfitValue).setText(mPresenter.stOrderBean?.takeProfit)
        }
        // Called directly so that the field matches the checkbox. When the box is unchecked, this
        // clears the field.
        setTakeProfit(tempTakeProfit)
        var tempStopLoss = StringToNumberUtil.StringToDouble(
            mPresenter.stOrderBean?.stopLoss
        ) > 0.0
        findViewById<CheckBox>(R.id.cbNewOrderStop).setChecked(tempStopLoss)
        if (tempStopLoss) {
            findViewById<EditText>(R.id.etStopLossValue).setText(mPresenter.stOrderBean?.stopLoss)
        }
        setStopLoss(tempStopLoss)
        // These three calls label the quick-step rows with the sign that suits this order's
        // direction. The first two also register click listeners for their rows.
        initTakeProfit()
        initAtPrice()
        initStopLimitPrice()
        // From now on onCallback runs on every interval until onDestroy removes it.
        SDKIntervalUtils.getInstance().addCallBack(this)
        // The stop-limit price row is shown only for directions "6" and "7". In the other
        // directions it is GONE, but onCallback still computes its range label.
        if ("6" == mPresenter.stOrderBean?.direction || "7" == mPresenter.stOrderBean?.direction) {
            findViewById<View>(R.id.layoutOrderStopLimitPrice).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.layoutOrderStopLimitPrice).visibility = View.GONE
        }
    }


    /**
     * Registers click targets and checkbox toggles, then attaches three watchers. Each watcher
     * limits its field to at most `digits` decimals and 6 integer digits.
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
        findViewById<CheckBox>(R.id.cbNewOrderTake).setOnCheckedChangeListener { _, isChecked ->
            setTakeProfit(
                isChecked
            )
        }
        findViewById<CheckBox>(R.id.cbNewOrderStop).setOnCheckedChangeListener { _, isChecked ->
            setStopLoss(
                isChecked
            )
        }
        // Trims the take-profit text. Each deletion in afterTextChanged fires the watcher again,
        // so a longer overflow is removed one character per pass. Example with digits 2: "1.234"
        // has 3 decimals, which is more than 2, so the character at index 4 is deleted, leaving
        // "1.23".
        takeProfitWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                var temp = edt.toString()
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > digits) {
                        edt.delete(
                            posDot + digits + 1,
                            posDot + 2 + digits
                        )
                    }
                    // An integer part longer than 6 characters loses the character just before the
                    // dot. For example, "1234567.5" has its dot at 7, so the "7" is removed.
                    if (posDot > 6) {
                        edt.delete(posDot - 1, posDot)
                    }
                } else {
                    // Without a dot, a seventh character is removed from the end, so whole numbers
                    // stay at 6 digits at most.
                    if (temp.length > 6) {
                        edt.delete(temp.length - 1, temp.length)
                    }
                }

                // Typing into the field checks the box. The resulting setTakeProfit call keeps the
                // text because it is non-empty.
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked && temp.length > 0) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                }
            }
        }
        findViewById<EditText>(R.id.etTakeProfitValue).addTextChangedListener(takeProfitWatcher)
        // The same trimming as the take-profit watcher, plus checking the stop-loss box when text
        // is present.
        stopLossWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                var temp = s.toString()
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > digits) {
                        s.delete(
                            posDot + digits + 1,
                            posDot + 2 + digits
                        )
                    }
                    if (posDot > 6) {
                        s.delete(posDot - 1, posDot)
                    }
                } else {
                    if (temp.length > 6) {
                        s.delete(temp.length - 1, temp.length)
                    }
                }
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked && temp.length > 0) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                }
            }
        }
        findViewById<EditText>(R.id.etStopLossValue).addTextChangedListener(stopLossWatcher)
        // Trims the at-price field the same way. This field has no checkbox to check.
        atPriceWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                var temp = s.toString()
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > digits) {
                        s.delete(
                            posDot + digits + 1,
                            posDot + 2 + digits
                        )
                    }
                    if (posDot > 6) {
                        s.delete(posDot - 1, posDot)
                    }
                } else {
                    if (temp.length > 6) {
                        s.delete(temp.length - 1, temp.length)
                    }
                }
            }
        }
        findViewById<EditText>(R.id.tvAtPriceValue).addTextChangedListener(atPriceWatcher)
    }

    /**
     * Routes clicks by view id. The llAtPrice*, llTakeProfit* and llStopLoss* rows reach here
     * through the listeners set in initAtPrice and initTakeProfit.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvNext -> submitOrder()
            R.id.ivLeft -> finish()
            R.id.llStopLimitPriceStart -> {
                // The three stop-limit rows step by 10, 100 or 500 ticks. atStopLimitPriceChange
                // picks the sign from the direction.
                atStopLimitPriceChange(10)
            }
            R.id.llStopLimitPriceCenter -> {
                atStopLimitPriceChange(100)
            }
            R.id.llStopLimitPriceEnd -> {
                atStopLimitPriceChange(500)
            }
            R.id.ivStopLimitPriceDown -> {
                // Reading a value of zero or less, such as an empty field, ends the click with no
                // change, so a price is never decremented from 0. Otherwise one tick is
                // subtracted.
                val currentPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString())
                if(currentPrice <= 0){
                    return
                }
                val finalPrice = currentPrice - minProfit
                findViewById<EditText>(R.id.etStopLimitPriceValue).setText(DataUtil.format(finalPrice, digits, false))
            }
            // The up button has no lower check and adds a single tick, so an empty field becomes
            // one tick, for example 0.00001.
            R.id.ivStopLimitPriceUp -> {
                val currentPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString())
                val finalPrice = currentPrice + minProfit
                findViewById<EditText>(R.id.etStopLimitPriceValue).setText(DataUtil.format(finalPrice, digits, false))
            }
            R.id.ivAtPriceDown -> {
                val currentPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue).text.toString())
                if(currentPrice <= 0){
                    return
                }
                val finalPrice = currentPrice - minProfit
                findViewById<EditText>(R.id.tvAtPriceValue).setText(DataUtil.format(finalPrice, digits, false))
            }
            R.id.ivAtPriceUp -> {
                val currentPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue).text.toString())
                val finalPrice = currentPrice + minProfit
                findViewById<EditText>(R.id.tvAtPriceValue).setText(DataUtil.format(finalPrice, digits, false))
            }
            // The at-price quick rows pass a count of ticks; atPriceChange decides whether they
            // add or subtract.
            R.id.llAtPriceStart -> {
                atPriceChange(10)
            }
            R.id.llAtPriceCenter -> {
                atPriceChange(100)
            }
            R.id.llAtPriceEnd -> {
                atPriceChange(500)
            }
            // selectType 0 sends the step to the take-profit field, and the llStopLoss* rows below
            // pass 1 for the stop-loss field.
            R.id.llTakeProfitStart -> {
                takeProfitChange(0, 10)
            }
            // The box is checked first. If the field was empty, the checkbox listener fills it
            // from the range label, so the decrement works from that bound. The cursor is then
            // moved to the end of the reformatted text.
            R.id.ivTakeProfitCountDown -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).setChecked(true)
                }
                val currentPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etTakeProfitValue).text.toString())
                if(currentPrice <= 0){
                    return
                }
                var finalPrice = currentPrice - minProfit
                findViewById<EditText>(R.id.etTakeProfitValue).setText(DataUtil.format(finalPrice, digits, false))
                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
            }
            // The same as the down button, but it adds one tick and has no lower check.
            R.id.ivTakeProfitCountUp -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).setChecked(true)
                }
                var currentPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etTakeProfitValue).text.toString())
                val finalPrice = currentPrice + minProfit
                findViewById<EditText>(R.id.etTakeProfitValue).setText(DataUtil.format(finalPrice, digits, false))
                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
            }
            R.id.llTakeProfitCenter -> {
                takeProfitChange(0, 100)
            }
            R.id.llTakeProfitEnd -> {
                takeProfitChange(0, 500)
            }
            // Checks the stop-loss box, which may prefill the field from its range label, then
            // subtracts one tick unless the value is zero or less.
            R.id.ivStopLossCountDown -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).setChecked(true)
                }
                val currentPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLossValue).text.toString())
                if(currentPrice <= 0){
                    return
                }
                val finalPrice = currentPrice - minProfit
                findViewById<EditText>(R.id.etStopLossValue).setText(DataUtil.format(finalPrice, digits, false))
                findViewById<EditText>(R.id.etStopLossValue).setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
            }
            // Checks the box and adds one tick to the stop-loss value.
            R.id.ivStopLossCountUp -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).setChecked(true)
                }
                val currentPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLossValue).text.toString())
                val finalPrice = currentPrice + minProfit
                findViewById<EditText>(R.id.etStopLossValue).setText(DataUtil.format(finalPrice, digits, false))
                findViewById<EditText>(R.id.etStopLossValue).setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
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
        }
    }

    private fun submitOrder() {
        val minPriceRange = findViewById<TextView>(R.id.tvAtPriceRange).text.toString().replace("(", "")
            .replace(")", "").substring(2).toDouble()
        // The stop-loss and take-profit labels are written as ">=x" or "<=x" without parentheses,
        // so substring(2) alone gives the number.
        val minStopLostRange = findViewById<TextView>(R.id.tvStopLossRange).text.toString().substring(2).toDouble()
        val minTakeProfitRange = findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().substring(2).toDouble()

        // A value that is not a number, such as a lone ".", is invalid.
        val atPrice = findViewById<EditText>(R.id.tvAtPriceValue).text.toString().toDoubleOrNull()
        // A null here means the text did not parse as a number. An empty field also gives null,
        // but the checks below ignore empty fields.
        val stopLoss = findViewById<EditText>(R.id.etStopLossValue).text.toString().toDoubleOrNull()
        val takeProfit = findViewById<EditText>(R.id.etTakeProfitValue).text.toString().toDoubleOrNull()
        // The at-price is rejected when it is not a number or lies on the wrong side of its bound.
        // For example, with the label ">=1.10000", an entry of 1.09990 shows the toast, while an
        // entry of exactly 1.10000 passes.
        if (atPrice == null || (findViewById<TextView>(R.id.tvAtPriceRange).text.toString().replace("(", "")
                .replace(")", "").startsWith(">") && atPrice < minPriceRange) || (findViewById<TextView>(R.id.tvAtPriceRange).text.toString()
                .replace("(", "")
                .replace(")", "").startsWith("<") && atPrice > minPriceRange)
        ) {
            ToastUtils.showToast(getString(R.string.invalid_price))
            return
        }
        // Stop-loss is validated only when the field has text. An empty field skips the check and
        // reaches stTradeOrderUpdate as an empty string.
        if (findViewById<EditText>(R.id.etStopLossValue).text.isNotEmpty() && (stopLoss == null || (findViewById<TextView>(R.id.tvStopLossRange).text.toString()
                .replace("(", "")
                .replace(")", "").startsWith(">") && stopLoss < minStopLostRange) || (findViewById<TextView>(R.id.tvStopLossRange).text.toString()
                .replace("(", "")
                .replace(")", "").startsWith("<") && stopLoss > minStopLostRange) )

        ) {
            ToastUtils.showToast(getString(R.string.stop_losses_price_is_invalid))
            return
        }
        // The same rule for take-profit, checked against its own label's direction.
        if (findViewById<EditText>(R.id.etTakeProfitValue).text.isNotEmpty() && (takeProfit == null || (findViewById<TextView>(R.id.tvTakeProfitRange).text.toString()
                .startsWith(">") && takeProfit < minTakeProfitRange) ||
                    (findViewById<TextView>(R.id.tvTakeProfitRange).text.toString()
                .startsWith("<") && takeProfit > minTakeProfitRange))
        ) {
            ToastUtils.showToast(getString(R.string.take_profit_price_is_invalid))
            return
        }

        // The raw field texts are sent, not the parsed doubles, so the number format on screen is
        // what the presenter receives.
        mPresenter.stTradeOrderUpdate(
            findViewById<EditText>(R.id.tvAtPriceValue).text.toString(), findViewById<EditText>(
                R.id.etStopLossValue
            ).text.toString(), findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
        )
    }

    /**
     * Runs on each interval. If the order's product is not in symbolList, it returns before
     * touching any view, and digits and minProfit stay unset.
     */
    override fun onCallback() {
        var stSymboData = TradeDataUtils.getInstance().symbolList.firstOrNull() {
            TextUtils.equals(
                it.symbol, mPresenter.stOrderBean?.product
            )
        } ?: return

        // The tvBuy quote shows the bid for directions "1", "3", "5" and "7" and the ask
        // otherwise, formatted to the symbol's own digits.
        when (mPresenter.stOrderBean?.direction) {
            "1", "3", "5", "7" -> findViewById<TextView>(R.id.tvBuy).text =
                DataUtil.format(stSymboData.bid.toString(), stSymboData.digits, false)
            else -> findViewById<TextView>(R.id.tvBuy).text =
                DataUtil.format(stSymboData.ask.toString(), stSymboData.digits, false)
        }
        when (mPresenter.stOrderBean?.direction) {
            "5", "3", "7" -> findViewById<TextView>(R.id.tvAtPriceRange)
                .setText("(" + mPresenter.pendingTypeStr + "=" + stSymboData.bid + ")")
            else -> findViewById<TextView>(R.id.tvAtPriceRange)
                .setText("(" + mPresenter.pendingTypeStr + "=" + stSymboData.ask + ")")
        }

        // Appends the user's currency type to the required-margin caption.
        findViewById<TextView>(R.id.tvRequiredMargindesc).text =
            getString(R.string.required_margin) + " (" + DbManager.getInstance()
                .getUserInfo().currencyType + ")"

        // 最小止盈点差值
        val stopLossLevel = StringToNumberUtil.StringToDouble(stSymboData.stopslevel) /
                10.0.pow(stSymboData.digits.toDouble()).toFloat()

        // The stopslevel above is converted from points to a price distance as stopslevel /
        // 10^digits. For example, "30" with 5 digits gives 0.0003. openPriceStr is the at-price
        // field's current value as a Double.
        val openPriceStr = StringToNumberUtil.StringToDouble(
            findViewById<EditText>(R.id.tvAtPriceValue).text.toString().trim()
        )

        // Directions other than "3", "5" and "7" take this branch, which is labelled buy.
        // Take-profit must be at least the base price plus the level, and stop-loss at most the
        // base minus it. Direction "6" uses the stop-limit field as the base; the others use the
        // at-price. For example, a base of 1.10000 with a level of 0.0003 gives ">=1.10030" and
        // "<=1.09970".
        if ((mPresenter.stOrderBean?.direction != "5") && (mPresenter.stOrderBean?.direction != "3") &&
            (mPresenter.stOrderBean?.direction != "7")
        ) {
            val askPriceStr = StringToNumberUtil.StringToDouble(
                findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString()
            )
            // buy stop limit
            val tvTakeProfitValue: String = if (mPresenter.stOrderBean?.direction == "6") {
                DataUtil.format(askPriceStr + (stopLossLevel), digits, false)
            } else {
                DataUtil.format(openPriceStr + (stopLossLevel), digits, false)
            }
            val tvStopProfitValue: String = if (mPresenter.stOrderBean?.direction == "6") {
                DataUtil.format(askPriceStr - (stopLossLevel), digits, false)
            } else {
                DataUtil.format(openPriceStr - (stopLossLevel), digits, false)
            }
            // The at-price bound follows the live ask. For directions "4", "5" and "6" it is ask
            // plus the level, and otherwise ask minus the level. For example, an ask of 1.10000
            // gives 1.10030 or 1.09970.
            val stOpenPriceDval = if (mPresenter.stOrderBean?.direction == "4" ||
                mPresenter.stOrderBean?.direction == "5" || mPresenter.stOrderBean?.direction == "6"
            ) {
                //buy stop
                DataUtil.format(stSymboData.ask + stopLossLevel, digits, false)
            } else {
                //buy limit
                DataUtil.format(stSymboData.ask - stopLossLevel, digits, false)
            }
            // This label has no parentheses, unlike the sell branch. submitOrder strips them, so
            // both forms parse the same way.
            findViewById<TextView>(R.id.tvAtPriceRange)
                .setText(mPresenter.pendingTypeStr + "=" + stOpenPriceDval)
            // The stop-limit price must be at most the at-price minus the level.
            findViewById<TextView>(R.id.tvStopLimitPriceRange)
                .text = "<=" + DataUtil.format(
                StringToNumberUtil.StringToDouble(
                    findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                ) - (stopLossLevel), digits, false
            )
            findViewById<TextView>(R.id.tvTakeProfitRange).setText(">=$tvTakeProfitValue")
            findViewById<TextView>(R.id.tvStopLossRange).setText("<=$tvStopProfitValue")
            // The quote turns green when askType is 1 and red otherwise.
            if (stSymboData.askType == 1) {
                //升
                findViewById<TextView>(R.id.tvBuy).setTextColor(
                    resources.getColor(R.color.green_1dd1a1)
                )
            } else {
                //降
                findViewById<TextView>(R.id.tvBuy).setTextColor(
                    resources.getColor(R.color.red_ee5253)
                )
            }
            // Builds the type caption. Directions "2" and "3" read as limit, "6" and "7" as "Stop
            // Limit", and the rest as stop.
            findViewById<TextView>(R.id.tvType).text =
                getString(R.string.buy) + " " + if (mPresenter.stOrderBean?.direction == "2" ||
                    mPresenter.stOrderBean?.direction == "3"
                ) {
                    context.getString(R.string.limit)
                } else if (mPresenter.stOrderBean?.direction == "6" ||
                    mPresenter.stOrderBean?.direction == "7"
                ) {
                    "Stop Limit"
                } else {
                    context.getString(R.string.stop)
                }
        } else {
            // This is the sell side. Direction "7" measures its targets from the stop-limit field;
            // the others use the at-price. Take-profit must be at most the base minus the level,
            // and stop-loss at least the base plus it.
            val askPriceStr = StringToNumberUtil.StringToDouble(
                findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString()
            )
            val tvTakeProfitValue: String
            val tvStopProfitValue: String
            if (mPresenter.stOrderBean?.direction == "7") {
                tvTakeProfitValue = DataUtil.format(askPriceStr - (stopLossLevel), digits, false)
                tvStopProfitValue = DataUtil.format(askPriceStr + (stopLossLevel), digits, false)
            } else {
                // Sell stop/ Sell Limit
                tvStopProfitValue = DataUtil.format(openPriceStr + (stopLossLevel), digits, false)
                tvTakeProfitValue = DataUtil.format(openPriceStr - (stopLossLevel), digits, false)
            }

            // The at-price bound follows the live bid. For directions "4", "5" and "7" it is bid
            // minus the level, and otherwise bid plus the level.
            var stOpenPriceDval = if (mPresenter.stOrderBean?.direction == "4" ||
                mPresenter.stOrderBean?.direction == "5" || mPresenter.stOrderBean?.direction == "7"
            ) {
                DataUtil.format(stSymboData.bid - stopLossLevel, digits, false) // sell stop
            } else
                DataUtil.format(stSymboData.bid + stopLossLevel, digits, false) //sell limit


            findViewById<TextView>(R.id.tvAtPriceRange)
                .setText("(" + mPresenter.pendingTypeStr + "=" + stOpenPriceDval + ")")
            // The stop-limit price must be at least the at-price plus the level.
            findViewById<TextView>(R.id.tvStopLimitPriceRange).text = ">=" + DataUtil.format(
                StringToNumberUtil.StringToDouble(
                    findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                ) + (stopLossLevel), digits, false
            )
            findViewById<TextView>(R.id.tvTakeProfitRange).setText("<=$tvTakeProfitValue")
            findViewById<TextView>(R.id.tvStopLossRange).setText(">=$tvStopProfitValue")
            // The colour here follows bidType instead of askType.
            if (stSymboData.bidType == 1) {
                //升
                findViewById<TextView>(R.id.tvBuy).setTextColor(
                    resources.getColor(R.color.green_1dd1a1)
                )
            } else {
                //降
                findViewById<TextView>(R.id.tvBuy).setTextColor(
                    resources.getColor(R.color.red_ee5253)
                )
            }
            findViewById<TextView>(R.id.tvType).text =
                getString(R.string.sell) + " " + if (mPresenter.stOrderBean?.direction == "2" ||
                    mPresenter.stOrderBean?.direction == "3"
                )
                    context.getString(R.string.limit)
                else if (mPresenter.stOrderBean?.direction == "6" ||
                    mPresenter.stOrderBean?.direction == "7"
                )
                    "Stop Limit"
                else
                    context.getString(R.string.stop)
        }

        // First successful tick. It fixes digits and minProfit; for example, digits 3 gives a tick
        // of 0.001. It then writes the bean's stored take-profit and stop-loss into the fields, or
        // clears them, replacing any range-based default that setTakeProfit or setStopLoss filled
        // in. This step requires stOrderBean to be non-null.
        if (!isInit) {
            isInit = true
            digits = stSymboData.digits
            minProfit = 1 / 10.0.pow(digits.toDouble())
            findViewById<EditText>(R.id.etTakeProfitValue).setText(if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked)
                mPresenter.stOrderBean!!.takeProfit else null)
            findViewById<EditText>(R.id.etStopLossValue).setText(if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked)
                mPresenter.stOrderBean!!.stopLoss else null)
        }

        //所需保证金
        var requiredMarginVal = OrderParamUtil.getReferenceMargin(
            stSymboData,
            findViewById<TextView>(R.id.tvOrderVolumeValue).text.toString(),
            if ((mPresenter.stOrderBean?.direction == "5") || (mPresenter.stOrderBean?.direction == "3") ||
                (mPresenter.stOrderBean?.direction == "7")
            ) "bid" else "ask"
        )
        // The required margin comes from OrderParamUtil, using the displayed volume and the bid
        // side for "3", "5" and "7" or the ask side otherwise. It is shown with 2 decimals.
        findViewById<TextView>(R.id.tvRequiredMarginvalue).text =
            DataUtil.format(requiredMarginVal.toDouble(), 2, false);


        //保证金水平
        var equityVal = MathUtils.add(
            TradeDataUtils.getInstance().stShareAccountBean.equity.toString(),
            OrderParamUtil.getFloatingPL(
                stSymboData.symbol,
                findViewById<TextView>(R.id.tvOrderVolumeValue).text.toString(),
                if ((mPresenter.stOrderBean?.direction == "3") || (mPresenter.stOrderBean?.direction == "5") ||
                    (mPresenter.stOrderBean?.direction == "7")
                ) "bid" else "ask"
            )
        )
        // The margin level is (equity + floating P/L) * 100 / (current margin + required margin),
        // with 2 decimals. For example, equity 1000 with P/L 0, margin 200 and a required 50 gives
        // 1000 * 100 / 250 = 400.00.
        var marginVal =
            MathUtils.add(TradeDataUtils.getInstance().stShareAccountBean.margin.toString(), requiredMarginVal)
        findViewById<TextView>(R.id.tvMarginLevelvalue).text =
            MathUtils.div(MathUtils.mul(equityVal, "100"), marginVal, 2).toString()

        // 预计获利
        findViewById<TextView>(R.id.tvTakeProfit).text =
            if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) getString(R.string.estimation) +
                    ": " + ProfitUtils.getPreProfit(stSymboData.symbol,findViewById<TextView>(R.id.tvOrderVolumeValue).text.toString(),
                if ((mPresenter.stOrderBean?.direction == "1") || (mPresenter.stOrderBean?.direction == "3") ||
                    (mPresenter.stOrderBean?.direction == "5") || (mPresenter.stOrderBean?.direction == "7")
                ) 1 else -1,findViewById<EditText>(R.id.etTakeProfitValue).text.toString(),findViewById<EditText>(R.id.tvAtPriceValue).text.toString()) +
                    " " else getString(R.string.estimation) + "： - - - -"
        // Each estimate is computed only while its box is checked; otherwise a dash placeholder is
        // shown. getPreProfit takes sign 1 for directions "1", "3", "5" and "7" and -1 otherwise,
        // the target from its field, and the at-price as the entry. The take-profit estimate just
        // above follows the same rules.
        findViewById<TextView>(R.id.tvStopProfit).text =
            if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) getString(R.string.estimation) +
                    ": " + ProfitUtils.getPreProfit(stSymboData.symbol,findViewById<TextView>(R.id.tvOrderVolumeValue).text.toString(),
                if ((mPresenter.stOrderBean?.direction == "1") || (mPresenter.stOrderBean?.direction == "3") ||
                    (mPresenter.stOrderBean?.direction == "5") || (mPresenter.stOrderBean?.direction == "7")
                ) 1 else -1,findViewById<EditText>(R.id.etStopLossValue).text.toString(),findViewById<EditText>(R.id.tvAtPriceValue).text.toString()) + " "
            else getString(R.string.estimation) + "： - - - -"
    }

    /**
     * Shows the success dialog with the given title, order number, symbol, trade type and lots.
     */
    override fun showDealSuccessDialog(
        dialogTitle: String, orderNumber: String, symbol: String, trades: String, lots: String
    ) {
        NewOrderSuccessDialog(ac,dialogTitle,orderNumber,symbol,trades,lots,4).show()
    }

    /**
     * When the box is checked and the field is empty, the field is prefilled with the range label
     * minus its operator; for example, ">=1.10030" gives "1.10030". Existing text is kept, and
     * unchecking clears the field. An emptied field leaves the watcher's auto-check idle, so the
     * box stays off.
     */
    override fun setTakeProfit(isChecked: Boolean) {
        findViewById<EditText>(R.id.etTakeProfitValue)
            .setText(if (isChecked) if (TextUtils.isEmpty(
                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString().trim()
                )
            )
                findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().replace(">=", "").replace("<=", "")
            else findViewById<EditText>(R.id.etTakeProfitValue).text.toString() else null)

        // Keeps the cursor after the last character, whatever text was just set.
        findViewById<EditText>(R.id.etTakeProfitValue)
            .setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
        findViewById<ImageView>(R.id.ivTakeProfitCountDown)
            .setImageResource(R.mipmap.subtract_line)
        findViewById<ImageView>(R.id.ivTakeProfitCountUp).setImageResource(R.mipmap.add_line)
    }

    /**
     * Mirrors setTakeProfit for the stop-loss field, prefilling from tvStopLossRange.
     */
    override fun setStopLoss(isChecked: Boolean) {
        findViewById<EditText>(R.id.etStopLossValue)
            .setText(if (isChecked) if (TextUtils.isEmpty(
                    findViewById<EditText>(R.id.etStopLossValue).text.toString().trim()
                )
            ) findViewById<TextView>(R.id.tvStopLossRange).text.toString()
                .replace(">=", "").replace("<=", "") else findViewById<EditText>(
                R.id.etStopLossValue
            ).text.toString() else null)
        findViewById<EditText>(R.id.etStopLossValue)
            .setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
        findViewById<ImageView>(R.id.ivStopLossCountDown).setImageResource(R.mipmap.subtract_line)
        findViewById<ImageView>(R.id.ivStopLossCountUp).setImageResource(R.mipmap.add_line)
    }

    // selectType 0-应用到止盈 1-应用到止损
    override fun takeProfitChange(selectType: Int, changeCount: Int) {
        // For directions "0", "2", "4" and "6", take-profit steps move up and stop-loss steps move
        // down; the other directions reverse both. For example, digits 5 with a count of 100 moves
        // the value by 0.001. The box is checked first, which may prefill an empty field from its
        // range label.
        if (selectType == 0) {
            if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
            }
            var currentProfit = StringToNumberUtil.StringToDouble(
                findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
            )
            var finalProfit: Double
            when (mPresenter.stOrderBean?.direction) {
                "0", "2", "4", "6" -> finalProfit = currentProfit + minProfit * changeCount
                else -> finalProfit = currentProfit - minProfit * changeCount
            }
            // A result of 1,000,000 or more is discarded, leaving the field as it was.
            if (finalProfit >= 1000000)
                return
            findViewById<EditText>(R.id.etTakeProfitValue).setText(
                DataUtil.format(finalProfit, digits, false)
            )
            findViewById<EditText>(R.id.etTakeProfitValue)
                .setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
        } else {
            if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
            }
            var currentProfit = StringToNumberUtil.StringToDouble(
                findViewById<EditText>(R.id.etStopLossValue).text.toString()
            )
            var finalProfit: Double
            when (mPresenter.stOrderBean?.direction) {
                "0", "2", "4", "6" -> finalProfit = currentProfit - minProfit * changeCount
                else -> finalProfit = currentProfit + minProfit * changeCount
            }
            if (finalProfit >= 1000000)
                return
            findViewById<EditText>(R.id.etStopLossValue).setText(
                DataUtil.format(finalProfit, digits, false)
            )
            findViewById<EditText>(R.id.etStopLossValue)
                .setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
        }
    }

    /**
     * Registers the six quick-step rows. It labels them with the same signs that takeProfitChange
     * applies for this direction.
     */
    override fun initTakeProfit() {
        findViewById<LinearLayout>(R.id.llTakeProfitStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitEnd).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.llStopLossStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossEnd).setOnClickListener(this)

        when (mPresenter.stOrderBean?.direction) {
            "0", "2", "4", "6" -> {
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
     * Registers the at-price quick rows. They are labelled "-" for directions "2", "5" and "7",
     * matching atPriceChange.
     */
    override fun initAtPrice() {
        findViewById<LinearLayout>(R.id.llAtPriceStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAtPriceCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAtPriceEnd).setOnClickListener(this)
        when (mPresenter.stOrderBean?.direction) {
            "2", "5", "7" -> {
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
     * Only sets the stop-limit row labels. Their click listeners are registered in initListener.
     */
    private fun initStopLimitPrice() {
        when (mPresenter.stOrderBean?.direction) {
            "0", "2", "4", "6" -> {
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
     * Subtracts changeCount ticks for directions "2", "5" and "7" and adds them otherwise. For
     * example, 1.10000 with a count of 10 at digits 5 gives 1.09990 or 1.10010. Results at or
     * above 1,000,000 are dropped.
     */
    override fun atPriceChange(changeCount: Int) {
        var currentPrice = StringToNumberUtil.StringToDouble(
            findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
        )
        var finalPrice: Double
        when (mPresenter.stOrderBean?.direction) {
            "2", "5", "7" -> finalPrice = currentPrice - minProfit * changeCount
            else -> finalPrice = currentPrice + minProfit * changeCount
        }
        if (finalPrice >= 1000000)
            return
        findViewById<EditText>(R.id.tvAtPriceValue).setText(DataUtil.format(finalPrice, digits, false))
    }

    /**
     * Adds changeCount ticks for directions "3", "5" and "7" and subtracts them otherwise, with
     * the same 1,000,000 cap.
     */
    private fun atStopLimitPriceChange(changeCount: Int) {
        var currentPrice = StringToNumberUtil.StringToDouble(
            findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString()
        )
        var finalPrice: Double
        when (mPresenter.stOrderBean?.direction) {
            "3", "5", "7" -> finalPrice = currentPrice + minProfit * changeCount
            else -> finalPrice = currentPrice - minProfit * changeCount
        }
        if (finalPrice >= 1000000)
            return
        findViewById<EditText>(R.id.etStopLimitPriceValue).setText(
            DataUtil.format(
                finalPrice,
                digits,false
            )
        )
    }

    /**
     * Stops the interval callbacks so onCallback no longer updates this screen. It then detaches
     * each watcher that initListener created.
     */
    override fun onDestroy() {
        super.onDestroy()
        SDKIntervalUtils.getInstance().removeCallBack(this)
        if (takeProfitWatcher != null) {
            findViewById<EditText>(R.id.etTakeProfitValue).removeTextChangedListener(takeProfitWatcher)
        }
        if (stopLossWatcher != null) {
            findViewById<EditText>(R.id.etStopLossValue).removeTextChangedListener(stopLossWatcher)
        }
        if (atPriceWatcher != null) {
            findViewById<EditText>(R.id.tvAtPriceValue).removeTextChangedListener(atPriceWatcher)
        }
    }

    /**
     * Shows a single-button dialog. Its confirm action opens the customer-service chat through
     * CustomServiceKt.toChatting.
     */
    override fun showGuiDangDialog() {
        val dialog = BaseDialog(this)
            .setMsg(getString(R.string.This_account_has_service))
            .setConfirmStr(getString(R.string.contact_customer_service))
            .showDeleteButton()
            .singleButton(true)
        dialog.setButtonListener {
            CustomServiceKt.toChatting(ac)
        }
        dialog.show()
    }
}
