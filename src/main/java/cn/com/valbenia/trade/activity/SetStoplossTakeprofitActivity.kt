/*
 * Lets the user set or clear the take profit and stop loss prices of one existing order, a
 * ShareOrderBean received under the extra "orderData" and held by the presenter. Each
 * SDKIntervalUtils callback looks up the order's symbol in TradeDataUtils. It shows the current
 * ask or bid and recomputes the allowed price limits from the symbol's stopslevel. The first
 * callback also fixes the decimal count, refills the fields and sets the step size minProfit.
 * Checkboxes, text watchers, count icons and quick-step rows all edit the two price fields. tvNext
 * checks both fields against the latest limits before handing their texts to the presenter; cmd 1,
 * 3 and 5 take the reversed limit rules and are labelled sell.
 */
package cn.com.valbenia.trade.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.DataUtil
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
import cn.com.valbenia.trade.model.SetStoplossTakeprofitModel
import cn.com.valbenia.trade.presenter.SetTakeprofitStoplossPresenter

import kotlin.math.pow

import unnamed.SetTakeProfitStopLossContract

/**
 * Serves as the contract view for SetTakeprofitStoplossPresenter, which holds orderData and
 * productData, and as the SDKIntervalCallback whose onCallback does every price-dependent update.
 */
class SetStoplossTakeprofitActivity : BaseFrameActivity<SetTakeprofitStoplossPresenter, SetStoplossTakeprofitModel>(), SetTakeProfitStopLossContract.View, SDKIntervalCallback {
    /**
     * Becomes true in the first onCallback that finds the symbol; from then on digits keeps that
     * symbol's decimals and the one-time refill of the fields never runs again.
     */
    var isInit = false

    //小数位数
    var digits = 0

    //预览界面自动偏移量
    var minProfit = 0.0

    /**
     * Kept so onDestroy can detach the same instances; both stay null until initListener creates
     * them.
     */
    var takeProfitWatcher: TextWatcher? = null
    var stopLossWatcher: TextWatcher? = null

    /**
     * Holds the limit from the latest onCallback, and stays 0 until the first one. For cmd 1, 3
     * and 5, stopRange is a floor for the stop loss and targetProfitRange a ceiling for the take
     * profit; for other cmd the roles flip.
     */
    private var stopRange:Float = 0f;
    /**
     * Parsed back from the formatted limit text, so it is the same rounded value the range label
     * shows.
     */
    private var targetProfitRange:Float = 0f;
    /**
     * Only sets the layout; fields, listeners and the price callback are wired in initParam,
     * initView and initListener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_stoploss_takeprofit)
    }

    override fun initParam() {
        super.initParam()
        // The cast is to a nullable type, so a missing extra yields null; an extra of another type
        // would throw a ClassCastException.
        val orderData = intent?.extras?.getSerializable("orderData") as ShareOrderBean?
        if (orderData == null) {
            // finish() does not return, so the assignment below still runs and stores null.
            finish()
        }
        mPresenter.orderData = orderData
    }


    /**
     * Fills the header from orderData and ticks each checkbox only when the order already holds a
     * positive price for it. It also registers for price callbacks.
     */
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.stop_loss_and_take_profit)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTakeProfitCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTakeProfitCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLossCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLossCountDown).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)

        //初始化布局
        val orderData = mPresenter.orderData
        findViewById<TextView>(R.id.tvGoProduct).setText(orderData?.symbol)
        findViewById<TextView>(R.id.tvOrderValue).setText("${orderData?.order}")
        findViewById<TextView>(R.id.tvOrderVolumeValue).setText(if (orderData?.volume == null) "0.00" else orderData?.volume)
        //默认勾选  止盈止损
        val checkedTakeProfit = StringToNumberUtil.StringToDouble(orderData?.takeProfit) > 0;
        // The box is ticked before its listener is attached, so no callback fires here and
        // setTakeProfit is called by hand below.
        findViewById<CheckBox>(R.id.cbNewOrderTake).setChecked(checkedTakeProfit);
        if (checkedTakeProfit) {
            findViewById<EditText>(R.id.etTakeProfitValue).setText(orderData?.takeProfit);
        }
        // A ticked box keeps the order's price just written into the field; an unticked box clears
        // the field.
        setTakeProfit(checkedTakeProfit);

        findViewById<CheckBox>(R.id.cbNewOrderTake).setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            setTakeProfit(isChecked)
        });
        val checkedStopLoss = StringToNumberUtil.StringToDouble(orderData?.stopLoss) > 0;
        findViewById<CheckBox>(R.id.cbNewOrderStop).setChecked(checkedStopLoss);

        if (checkedStopLoss) {
            findViewById<EditText>(R.id.etStopLossValue).setText(if (orderData == null) null else orderData?.stopLoss);
        }
        setStopLoss(checkedStopLoss);

        findViewById<CheckBox>(R.id.cbNewOrderStop).setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            setStopLoss(isChecked)
        });

        // From now on onCallback fills the prices, limits and digits; onDestroy removes this
        // callback again.
        SDKIntervalUtils.getInstance().addCallBack(this);
        initTakeProfit();
    }


    override fun initListener() {
        super.initListener()

        // Keeps the take profit text to at most digits decimals and 6 digits before the dot,
        // deleting one surplus character per pass. Each delete changes the Editable and re-enters
        // afterTextChanged, which trims again until the text fits. Example with digits 2: "1.234"
        // has 3 decimals, so the character at index 4 goes and "1.23" remains.
        takeProfitWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                edt?.also {
                    val temp = it.toString();
                    //获取小数点 的位置
                    val posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        // Until the first onCallback digits is 0, so any digit typed after the dot
                        // is removed and only "1." style text survives.
                        if (temp.length - posDot - 1 > digits) {
                            it.delete(posDot + digits + 1, posDot + 2 + digits);
                        }
                        // posDot was taken before the decimal trim, which only removes characters
                        // after the dot, so it still points at the dot. "1234567.5" loses the 7
                        // just before the dot.
                        if (posDot > 6) {
                            it.delete(posDot - 1, posDot);
                        }
                    } else {
                        // Without a dot, a seventh character is dropped, so whole numbers stop at
                        // 6 digits.
                        if (temp.length > 6) {
                            it.delete(temp.length - 1, temp.length);
                        }
                    }

                    // Typing into the field ticks its box; the listener then calls
                    // setTakeProfit(true), which keeps the non-empty text.
                    if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked && temp.length > 0) {
                        findViewById<CheckBox>(R.id.cbNewOrderTake).setChecked(true);
                    }
                }
            }
        }
        findViewById<EditText>(R.id.etTakeProfitValue).addTextChangedListener(takeProfitWatcher)

        // Same trimming and auto-tick as takeProfitWatcher, applied to the stop loss field and its
        // checkbox.
        stopLossWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                edt?.also {
                    val temp = it.toString();
                    //获取小数点 的位置
                    val posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length - posDot - 1 > digits) {
                            it.delete(posDot + digits + 1, posDot + 2 + digits);
                        }
                        if (posDot > 6) {
                            it.delete(posDot - 1, posDot);
                        }
                    } else {
                        if (temp.length > 6) {
                            it.delete(temp.length - 1, temp.length);
                        }
                    }

                    if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked && temp.length > 0) {
                        findViewById<CheckBox>(R.id.cbNewOrderStop).setChecked(true);
                    }
                }
            }
        }
        findViewById<EditText>(R.id.etStopLossValue).addTextChangedListener(stopLossWatcher)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivLeft -> {
                finish()
            }
            // Quick-step rows: the first argument 0 means take profit and 1 means stop loss; the
            // second argument is how many minProfit steps to move.
            R.id.llTakeProfitStart -> {
                takeProfitChange(0, 10);
            }
            R.id.llTakeProfitCenter -> {
                takeProfitChange(0, 100);
            }
            R.id.llTakeProfitEnd -> {
                takeProfitChange(0, 500);
            }
            R.id.llStopLossStart -> {
                takeProfitChange(1, 10);
            }
            R.id.llStopLossCenter -> {
                takeProfitChange(1, 100);
            }
            R.id.llStopLossEnd -> {
                takeProfitChange(1, 500);
            }
            // Ticking the box first may prefill an empty field from the range label, so the step
            // starts from the limit. A parsed value at or below 0 is left as it is; otherwise it
            // moves down one minProfit, e.g. 1.23456 becomes 1.23455 with digits 5.
            R.id.ivTakeProfitCountDown -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).setChecked(true);
                }
                var takeProfitValue =
                    StringToNumberUtil.StringToDouble(
                        findViewById<EditText>(R.id.etTakeProfitValue).getText().toString())
                if (takeProfitValue <= 0) {
                    return
                }
                takeProfitValue -= minProfit
                findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    DataUtil.format(
                        takeProfitValue,
                        digits,
                        true
                    )
                )
                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).getText().toString().length)

            }

            // Unlike the down button, there is no check on the current value before adding
            // minProfit.
            R.id.ivTakeProfitCountUp -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).setChecked(true);

                }
                var takeProfitValue =
                    StringToNumberUtil.StringToDouble(
                        findViewById<EditText>(R.id.etTakeProfitValue).getText().toString());
                takeProfitValue += minProfit
                findViewById<EditText>(R.id.etTakeProfitValue).setText(DataUtil.format(takeProfitValue, digits, true))
                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).getText().toString().length);

            }
            // Stop loss counterparts of the two buttons above, with the same guard on the down
            // step only.
            R.id.ivStopLossCountDown -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).setChecked(true);
                }
                var stopLossValue = StringToNumberUtil.StringToDouble(
                    findViewById<EditText>(R.id.etStopLossValue).text.toString()
                );
                if (stopLossValue <= 0) {
                    return
                }
                stopLossValue -= minProfit;
                findViewById<EditText>(R.id.etStopLossValue).setText(
                    DataUtil.format(stopLossValue, digits, true))
                findViewById<EditText>(R.id.etStopLossValue).setSelection(
                    findViewById<EditText>(R.id.etStopLossValue).text.toString().length
                );
            }

            R.id.ivStopLossCountUp -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).setChecked(true);

                }
                val stopLossValue = StringToNumberUtil.StringToDouble(
                    findViewById<EditText>(R.id.etStopLossValue).text.toString()
                ) + minProfit.toDouble();
                findViewById<EditText>(R.id.etStopLossValue).setText(
                    DataUtil.format(stopLossValue, digits, true))
                findViewById<EditText>(R.id.etStopLossValue).setSelection(
                    findViewById<EditText>(R.id.etStopLossValue).text.toString().length
                );
            }

            // Validation and submission both happen in checkBeforeSetStopLoss.
            R.id.tvNext -> {
                checkBeforeSetStopLoss();
            }

        }
    }

    /**
     * Compares both parsed fields with the limits from the latest onCallback and shows a toast at
     * the first failure. Only when all checks pass are the raw field texts, not the parsed Floats,
     * given to mPresenter.setTakeprofitStoploss.
     */
    private fun checkBeforeSetStopLoss(){

        // Text that is no number, such as a lone ".", is refused. An empty field counts as 0.
        val takeProfit = findViewById<EditText>(R.id.etTakeProfitValue).getText().toString().let { if (it.isEmpty()) 0f else it.toFloatOrNull() }
        if (takeProfit == null) {
            ToastUtils.showToast(getString(R.string.take_profit_price_error));
            return;
        }
        val stopLoss = findViewById<EditText>(R.id.etStopLossValue).getText().toString().let { if (it.isEmpty()) 0f else it.toFloatOrNull() }
        if (stopLoss == null) {
            ToastUtils.showToast(getString(R.string.stop_loss_price_error));
            return;
        }
        val orderData = mPresenter.orderData
        // cmd 1, 3 and 5 need the take profit at or below targetProfitRange and the stop loss at
        // or above stopRange. Every other cmd needs the reverse. Only ticked fields are checked. An
        // unticked field was cleared by setTakeProfit or setStopLoss, so an empty string is sent
        // for it.
        if (orderData != null && (orderData?.cmd == 1 || orderData?.cmd == 3 || orderData?.cmd == 5)) {
            // Example for cmd 1 with targetProfitRange 1.23426: a ticked take profit of 1.2345 is
            // refused, while 1.2340 passes.
            if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked && takeProfit > targetProfitRange) {
                ToastUtils.showToast(getString(R.string.take_profit_price_error));
                return;
            }
            if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked && stopLoss < stopRange) {
                ToastUtils.showToast(getString(R.string.stop_loss_price_error));
                return;
            }
            mPresenter.setTakeprofitStoploss(findViewById<EditText>(R.id.etTakeProfitValue).getText().toString(),findViewById<EditText>(R.id.etStopLossValue).getText().toString())

        }else {

            // A null orderData also lands in this branch. Example with targetProfitRange 1.23486
            // and stopRange 1.23426: a take profit of 1.2345 is refused, and so is a stop loss of
            // 1.2350.
            if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked && takeProfit < targetProfitRange) {
                ToastUtils.showToast(getString(R.string.take_profit_price_error));
                return;

            }

            if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked && stopLoss > stopRange) {
                ToastUtils.showToast(getString(R.string.stop_loss_price_error));
                return;
            }
            mPresenter.setTakeprofitStoploss(findViewById<EditText>(R.id.etTakeProfitValue).getText().toString(),findViewById<EditText>(R.id.etStopLossValue).getText().toString())

        }
    }
    /**
     * The watcher null checks cover an activity whose initListener never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        SDKIntervalUtils.getInstance().removeCallBack(this); //页面结束removeCallBack
        if (takeProfitWatcher != null) {
            findViewById<EditText>(R.id.etTakeProfitValue).removeTextChangedListener(takeProfitWatcher)
        }
        if (stopLossWatcher != null) {
            findViewById<EditText>(R.id.etStopLossValue).removeTextChangedListener(stopLossWatcher)
        }
    }

    /**
     * Finds the order's symbol in TradeDataUtils.symbolList by name and stores it as the
     * presenter's productData. It then refreshes the price, its colour and label, the limits and
     * both profit estimates. symbolList!! throws if the list is null. A symbol missing from the
     * list leaves the screen unchanged.
     */
    override fun onCallback() {
        var targetSymbol: ShareSymbolData? = null;
        for (symbolData in TradeDataUtils.getInstance().symbolList!!) {
            if (TextUtils.equals(symbolData.symbol, mPresenter.orderData?.symbol)) {
                targetSymbol = symbolData;
                break;
            }
        }
        if (targetSymbol == null) {
            return
        }
        mPresenter.productData = targetSymbol

        val orderData = mPresenter.orderData
        val cmd =
            if (orderData == null || orderData.cmd == null) null else orderData.cmd
        //修改买入/卖出价格   卖出显示卖，买入显示买
        if (cmd == 0 || cmd == 2 || cmd == 4) {
            // cmd 0, 2 and 4 show ask; every other cmd, and a null cmd, shows bid, formatted to
            // the symbol's digits.
            findViewById<TextView>(R.id.tvBuy).setText(
                DataUtil.format(
                    "${targetSymbol.ask}", targetSymbol.digits,
                    true
                )
            );
        } else {
            findViewById<TextView>(R.id.tvBuy).setText(
                DataUtil.format(
                    "${targetSymbol.bid}",
                    targetSymbol.digits,
                    true
                )
            );
        }

        // && binds tighter than ||, so this holds for cmd 1, 3 or 5. Those read bidType and the
        // rest read askType: 1 colours the price green and anything else red, while the label
        // depends only on the side.
        if (cmd != null && cmd == 1 || orderData?.cmd == 5 || orderData?.cmd == 3) {
            if (targetSymbol.bidType == 1) {
                findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context,R.color.green_1dd1a1));
                findViewById<TextView>(R.id.ivBuy).text = context.resources.getString(R.string.sell)
            } else {
                findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context,R.color.red_ee5253));
                findViewById<TextView>(R.id.ivBuy).text = context.resources.getString(R.string.sell)
            }
        } else {
            if (targetSymbol.askType == 1) {
                findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context,R.color.green_1dd1a1));
                findViewById<TextView>(R.id.ivBuy).text = context.resources.getString(R.string.buy)
            } else {
                findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context,R.color.red_ee5253));
                findViewById<TextView>(R.id.ivBuy).text = context.resources.getString(R.string.buy)
            }
        }

        //等到symbolList更新之后初始化edittext的内容
        if (!isInit) {
            // digits must be set before the refill, so the watchers trim the order's prices to the
            // symbol's decimals. A ticked box needs a non-null orderData here because of the !!.
            isInit = true;
            digits = targetSymbol.digits
            val cbTakeChecked: Boolean = findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked
            val takeProfitText = if (cbTakeChecked) mPresenter.orderData!!.takeProfit else null
            val cbStopChecked: Boolean = findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked
            val stopLossText = if (cbStopChecked) mPresenter.orderData!!.stopLoss else null
            findViewById<EditText>(R.id.etTakeProfitValue).setText(takeProfitText)
            findViewById<EditText>(R.id.etStopLossValue).setText(stopLossText)
        }

        //根据订单类型计算范围
        val stopLevelFloat: Double =
            StringToNumberUtil.StringToDouble(targetSymbol.stopslevel) / 10.0.pow(digits).toFloat()
        // stopLevelFloat is stopslevel divided by 10^digits: "30" with digits 5 gives 0.0003. For
        // cmd 1, 3 and 5 the limits come from ask: with ask 1.23456, the take profit must be <=
        // 1.23426 and the stop loss >= 1.23486.
        if (orderData != null && (orderData?.cmd == 1 || orderData?.cmd == 3 || orderData?.cmd == 5)) {
            val tvMin = DataUtil.format(targetSymbol.ask - stopLevelFloat, targetSymbol.digits, true)
            targetProfitRange = tvMin.toFloat();
            findViewById<TextView>(R.id.tvTakeProfitRange).setText(
                "<=" + DataUtil.format(targetSymbol.ask - stopLevelFloat, targetSymbol.digits, true)
            );
            val tvStopRangeMax =
                DataUtil.format(targetSymbol.ask + stopLevelFloat, targetSymbol.digits, true)
            stopRange = tvStopRangeMax.toFloat();
            findViewById<TextView>(R.id.tvStopLossRange).setText(
                ">=" + DataUtil.format(
                    targetSymbol.ask + stopLevelFloat,
                    targetSymbol.digits,
                    true
                )
            );
        } else {
            // Other cmd use bid: with bid 1.23456 and the same 0.0003, the take profit must be >=
            // 1.23486 and the stop loss <= 1.23426.
            val tvMin = DataUtil.format(targetSymbol.bid + stopLevelFloat, targetSymbol.digits, true)
            targetProfitRange = tvMin.toFloat();
            findViewById<TextView>(R.id.tvTakeProfitRange).setText(
                ">=" + DataUtil.format(targetSymbol.bid + stopLevelFloat, targetSymbol.digits, true)
            );
            val tvStopRangeMax =
                DataUtil.format(targetSymbol.bid - stopLevelFloat, targetSymbol.digits, true)
            stopRange = tvStopRangeMax.toFloat();
            findViewById<TextView>(R.id.tvStopLossRange).setText(
                "<=" + DataUtil.format(
                    targetSymbol.bid - stopLevelFloat,
                    targetSymbol.digits,
                    true
                )
            );

        }

        // Set only while it is still 0, so it follows digits from the first callback: digits 5
        // gives 0.00001 and digits 0 gives 1. Each count button moves by one minProfit, and each
        // quick-step row moves by 10, 100 or 500 of them.
        if (minProfit == 0.0) {
            minProfit = 1 / 10.0.pow((digits).toDouble());
        }

        //止盈设置
        findViewById<TextView>(R.id.tvTakeProfit).setText(
            if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked()) getString(
                R.string.estimation
            ) + ": " + ProfitUtils.getPreProfit(
                targetSymbol.symbol,
                orderData?.volume ?: "0.00",
                if (orderData != null && orderData?.cmd == 1 || orderData?.cmd == 3 || orderData?.cmd == 5) 1 else -1,
                findViewById<EditText>(R.id.etTakeProfitValue).getText().toString(),
                orderData?.openPrice
            ) else getString(R.string.estimation) + "： - - - -"
        );

        //止损设置
        findViewById<TextView>(R.id.tvStopProfit).setText(
            if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) getString(
                R.string.estimation
            ) + ": " + ProfitUtils.getPreProfit(
                targetSymbol.symbol,
                orderData?.volume ?: "0.00",
                if (orderData != null && orderData?.cmd == 1 || orderData?.cmd == 3 || orderData?.cmd == 5) 1 else -1,
                findViewById<EditText>(R.id.etStopLossValue).getText().toString(),
                orderData?.openPrice
            ) else getString(R.string.estimation) + "： - - - -"
        );
    }

    //设置止盈
    override fun setTakeProfit(isChecked: Boolean) {
        // Ticking an empty field copies the take profit limit into it with its prefix stripped,
        // e.g. "<=1.23426" becomes "1.23426". Ticking a filled field keeps its text, and unticking
        // clears it. Both icons get the same images either way.
        val takeProfitValue: String?
        if (isChecked) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etTakeProfitValue).getText().toString().trim())) {
                val tvStr = findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().replace(">=", "").replace("<=", "");
                takeProfitValue = tvStr
            } else {
                takeProfitValue = findViewById<EditText>(R.id.etTakeProfitValue).getText().toString();

            }
        } else {
            takeProfitValue = null;
        }
        findViewById<EditText>(R.id.etTakeProfitValue).setText(takeProfitValue);
        // Moves the cursor to the end so further typing appends to the value.
        findViewById<EditText>(R.id.etTakeProfitValue).setSelection(
            findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length
        );

        findViewById<ImageView>(R.id.ivTakeProfitCountDown).setImageResource(R.mipmap.subtract_line);

        findViewById<ImageView>(R.id.ivTakeProfitCountUp).setImageResource(R.mipmap.add_line);
    }

    //设置止损
    override fun setStopLoss(isChecked: Boolean) {

        // Mirror of setTakeProfit for the stop loss field, prefilled from the stop loss range
        // label.
        val stopLossValue: String?
        if (isChecked) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etStopLossValue).getText().toString().trim())) {
                val tvStr = findViewById<TextView>(R.id.tvStopLossRange).text.toString().replace(">=", "").replace("<=", "");
                stopLossValue = tvStr
            } else {
                stopLossValue = findViewById<EditText>(R.id.etStopLossValue).getText().toString();
            }
        } else {
            stopLossValue = null;
        }
        findViewById<EditText>(R.id.etStopLossValue).setText(stopLossValue);
        findViewById<EditText>(R.id.etStopLossValue).setSelection(
            findViewById<EditText>(R.id.etStopLossValue).text.toString().length
        );
        findViewById<ImageView>(R.id.ivStopLossCountDown).setImageResource(R.mipmap.subtract_line);
        findViewById<ImageView>(R.id.ivStopLossCountUp).setImageResource(R.mipmap.add_line);

    }

    /**
     * selectType 0 steps the take profit and any other value steps the stop loss, by minProfit
     * times changeCount. Only cmd 1 moves the take profit down and the stop loss up; every other
     * cmd, 3 and 5 included, moves them the other way, matching initTakeProfit's labels. With
     * digits 5 and changeCount 100 the shift is 0.001.
     */
    override fun takeProfitChange(selectType: Int, changeCount: Int) {
        if (selectType == 0) {
            // Ticking first may prefill an empty field from the range label, so the step starts at
            // the limit.
            if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderTake).setChecked(true);
            }
            var takeProfitValue =
                StringToNumberUtil.StringToDouble(
                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
                );
            val orderData = mPresenter.orderData
            if (orderData != null && orderData?.cmd == 1) {
                takeProfitValue -= minProfit * changeCount
            } else {
                takeProfitValue += minProfit * changeCount
            }
            // A result of 1000000 or more is dropped and the field keeps its old text.
            if (takeProfitValue >= 1000000) {
                return
            }
            findViewById<EditText>(R.id.etTakeProfitValue).setText(
                DataUtil.format(
                    takeProfitValue,
                    digits,
                    true
                )
            );
            findViewById<EditText>(R.id.etTakeProfitValue).setSelection(
                findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length
            );
        } else {
            if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderStop).setChecked(true);
            }
            var stopLossValue =
                StringToNumberUtil.StringToDouble(
                    findViewById<EditText>(R.id.etStopLossValue).text.toString()
                )
            val orderData = mPresenter.orderData
            if (orderData != null && orderData?.cmd == 1) {
                stopLossValue += minProfit * changeCount
            } else {
                stopLossValue -= minProfit * changeCount
            }
            if (stopLossValue >= 1000000) {
                return
            }
            findViewById<EditText>(R.id.etStopLossValue).setText(
                DataUtil.format(
                    stopLossValue,
                    digits,
                    true
                )
            );
            findViewById<EditText>(R.id.etStopLossValue).setSelection(
                findViewById<EditText>(R.id.etStopLossValue).text.toString().length
            );
        }
    }

    /**
     * Registers the six quick-step rows with onClick and labels them with signed step counts. The
     * labels follow the same cmd 1 test as takeProfitChange, so each sign matches the direction
     * that row moves.
     */
    override fun initTakeProfit() {

        findViewById<LinearLayout>(R.id.llTakeProfitStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitEnd).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossEnd).setOnClickListener(this)
        val orderData = mPresenter.orderData
        if (orderData != null && orderData?.cmd == 1) {
            findViewById<TextView>(R.id.tvTakeProfitStart).text = "-10"
            findViewById<TextView>(R.id.tvTakeProfitCenter).text = "-100"
            findViewById<TextView>(R.id.tvTakeProfitEnd).text = "-500"
            findViewById<TextView>(R.id.tvStopLossStart).text = "+10"
            findViewById<TextView>(R.id.tvStopLossCenter).text = "+100"
            findViewById<TextView>(R.id.tvStopLossEnd).text = "+500"
        } else {
            findViewById<TextView>(R.id.tvTakeProfitStart).text = "+10"
            findViewById<TextView>(R.id.tvTakeProfitCenter).text = "+100"
            findViewById<TextView>(R.id.tvTakeProfitEnd).text = "+500"
            findViewById<TextView>(R.id.tvStopLossStart).text = "-10"
            findViewById<TextView>(R.id.tvStopLossCenter).text = "-100"
            findViewById<TextView>(R.id.tvStopLossEnd).text = "-500"
        }
    }

    /**
     * Part of the contract view; passes the five texts unchanged to NewOrderSuccessDialog together
     * with a fixed 3.
     */
    override fun showDealSuccessDialog(
        dialogTitle: String,
        orderNumber: String,
        symbol: String,
        trades: String,
        lots: String,
    ) {
        NewOrderSuccessDialog(
            getAc(),
            dialogTitle,
            orderNumber,
            symbol,
            trades,
            lots,
            3
        ).show()
    }

    /**
     * Shows a single-button BaseDialog with the account message; its confirm button opens the
     * customer service chat through CustomServiceKt.toChatting.
     */
    override fun showGuiDangDialog() {
        BaseDialog(this, 80).setMsg(resources.getString(R.string.This_account_has_service))
            .setConfirmStr(resources.getString(R.string.contact_customer_service))
            .showDeleteButton()
            .singleButton(true).setButtonListener {
                CustomServiceKt.toChatting(getAc())
            }.show()
    }

}
