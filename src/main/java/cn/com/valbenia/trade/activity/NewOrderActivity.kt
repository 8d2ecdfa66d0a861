/*
 * Builds the new-order screen: it picks a symbol from the shared TradeDataUtils list, copies its
 * volume limits, digits and stop level into the presenter, and derives default prices and
 * ">=x"/"<=x" take-profit and stop-loss range labels. While resumed, a Handler redraws bid, ask
 * and spread every 500 ms and the SDKIntervalUtils callback refreshes margin, ranges and profit
 * estimates. Click handlers and text watchers step or trim inputs by the presenter's digits and
 * minProfit, so setShareData must run first. submitOrder checks inputs against the range labels
 * and passes the order to the presenter; mPresenter.tradeType (0 buy, 1 sell) and tradeTypeIndex
 * steer most branches.
 */
package cn.com.valbenia.trade.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.OrderParamUtil
import cn.com.valbenia.common.utils.ProfitUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.ErrorDialog
import cn.com.valbenia.common.view.dialog.OrderResultDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.st.view.FirstTradeNoticeDialog
import cn.com.valbenia.trade.components.TradeHistorySortPopupWindow
import cn.com.valbenia.trade.adapter.TradesHistoryPopupAdapter
import cn.com.valbenia.trade.bean.PopItemBean
import cn.com.valbenia.trade.bean.ProductDetailsNetBean
import cn.com.valbenia.trade.presenter.NewOrderContract
import cn.com.valbenia.trade.presenter.NewOrderPresenter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.alibaba.sdk.android.push.common.util.NetworkUtils
import com.cn.allavan.OrderPriceTopUtils

import kotlin.math.pow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.NewOrderModel

/**
 * Implements NewOrderContract.View for NewOrderPresenter, so overrides such as initVolume,
 * showPrice, the step helpers and the show*Dialog methods make up that contract. It is also an
 * SDKIntervalCallback, so onCallback receives the shared interval ticks between onResume and
 * onPause.
 */
class NewOrderActivity : BaseFrameActivity<NewOrderPresenter, NewOrderModel>(), NewOrderContract.View,
    SDKIntervalCallback {
    /**
     * The four watchers are held in fields so onDestroy can detach exactly the instances that
     * initListener attached.
     */
    var volumeWatcher: TextWatcher? = null
    var takeProfitWatcher: TextWatcher? = null
    var stopLossWatcher: TextWatcher? = null
    var atPriceWatcher: TextWatcher? = null
    var fragmentList: List<Fragment> = ArrayList()
    /**
     * One of "None", "Market" or "Pending"; finish reads it to choose which EventBus tab tag to
     * post, and "None" posts nothing.
     */
    var backMode = "None"
    /**
     * -1 leaves backMode untouched on a back press; in onBackPressed 0 maps to "Market" and any
     * other value to "Pending".
     */
    var resultFromFragmentIdx: Int = -1
    var netBean: ProductDetailsNetBean? = ProductDetailsNetBean()
    /**
     * Rows of the order-type popup, rebuilt by callSortList. mPresenter.tradeTypeIndex is a
     * position in this list: 0 is market execution, 1 Stop, 2 Limit and 3 Stop Limit, and row 3
     * exists only when isMt5 is true.
     */
    private var sortList= ArrayList<PopItemBean>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_order)
    }

    override fun initParam() {
        super.initParam()


        // Each early return leaves the presenter's product name as it was and skips setShareData,
        // so the screen opens without symbol data when there is no network, no symbol list or no
        // symbol with enable == 2.
        if(!NetworkUtils.isNetworkAvailabe(this)){
            return
        }
        // The first-time-trade check for st accounts runs before the symbol-list checks, so it
        // still happens when no symbols are loaded.
        if (DbManager.getInstance().getUserInfo().isStLogin){
            mPresenter.stAccountIsFirstTimeTradePage()
        }
        if (TradeDataUtils.getInstance().symbolList.size==0){
            return
        }

        // An explicit product_name extra wins; without one the first symbol whose enable equals 2
        // is used, the same enable == 2 filter that setShareData and onCallback apply.
        var productName = intent?.extras?.getString("product_name")
        if(productName == null){
            productName = TradeDataUtils.getInstance().symbolList.firstOrNull { it.enable == 2 }?.symbol
        }
        if(productName == null){
            return
        }
        mPresenter.productName = productName
        //默认进入的TradeType
        var tradeType = intent?.extras?.getInt("trade_type") ?: 0
        // Bundle.getInt returns 0 for a missing key, so a caller that passes no trade_type opens
        // the buy side.
        mPresenter.tradeType = tradeType

        //Volume
        val productVolume = intent?.extras?.getString("product_volume")?:""
        // An empty default lot makes initVolume start from the symbol's minimum volume instead.
        mPresenter.defaultLot = productVolume

        // setShareData reads productName and tradeType, so it has to come after both are stored on
        // the presenter.
        setShareData()
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws when the same subscriber registers twice, hence the isRegistered guard;
        // registration also needs at least one @Subscribe method in the class, which onEventBus
        // supplies.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Clearing queued messages before posting keeps a single 500 ms quote loop running, even
        // when initView has already started one or the screen resumes repeatedly.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(10, 500)
        // Removing before adding keeps repeated resumes from stacking registrations of this
        // activity for interval ticks.
        SDKIntervalUtils.getInstance().removeCallBack(this)
        SDKIntervalUtils.getInstance().addCallBack(this)
    }

    override fun onPause() {
        super.onPause()
        // Both refresh loops stop here and onResume restarts them, so quotes and margins stay
        // frozen while the screen is not in the foreground.
        handler.removeCallbacksAndMessages(null)
        SDKIntervalUtils.getInstance().removeCallBack(this)
    }

    /**
     * Handles only what == 10: each message redraws quotes and posts the next one 500 ms later.
     * The loop runs until removeCallbacksAndMessages(null) in onResume or onPause clears it, and
     * it holds a strong reference to the activity all that time.
     */
    class MyHandler(activity: NewOrderActivity) : Handler() {
        private var ac: NewOrderActivity = activity
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10 -> {
                    ac.updateQuotes()
                    sendEmptyMessageDelayed(10, 500)
                }
            }
        }
    }

    /**
     * Created during construction, before any lifecycle method runs, because initView already
     * posts message 10 to it.
     */
    private val handler = MyHandler(this)

    override fun initView() {
        super.initView()
        // Shows the right-hand favourite toggle and makes the title wrap its text with a down
        // arrow, since tapping the title opens the product list. The favourite icon, the side
        // selection and a first quote draw follow. That draw is posted at once rather than after
        // the 500 ms delay.
        findViewById<LinearLayout>(R.id.layoutRight).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTitle).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.btn_arrow_down, 0)
        findViewById<TextView>(R.id.tvTitle).compoundDrawablePadding = 20

        //更新收藏状态
        initEditProdBg()

        //默认选中
        showBtnSelectState(mPresenter.tradeType)

        //更新报价
        handler.sendEmptyMessage(10)
    }

    override fun initData() {
        super.initData()
        // Builds the order-type rows for the current tradeType so the popup and initTradeTypeView
        // have entries to index into.
        callSortList()
    }

    override fun initListener() {
        super.initListener()

        // Every view below routes to onClick through this activity. The two check boxes instead
        // call setTakeProfit and setStopLoss, which fill or clear the matching field.
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layoutRight).setOnClickListener(this)
        findViewById<View>(R.id.layoutsell).setOnClickListener(this)
        findViewById<View>(R.id.layoutbuy).setOnClickListener(this)

        //Volume
        findViewById<ImageView>(R.id.ivHandCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHandCountDown).setOnClickListener(this)

        //PROFIT
        findViewById<ImageView>(R.id.ivTakeProfitCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTakeProfitCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLossCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLossCountDown).setOnClickListener(this)

        //AT
        findViewById<ImageView>(R.id.ivAtPriceDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAtPriceUp).setOnClickListener(this)

        //TradeType
        findViewById<TextView>(R.id.ll_sort).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitEnd).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossEnd).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.llAtPriceStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAtPriceCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAtPriceEnd).setOnClickListener(this)

        //Stop Limit Price
        findViewById<ImageView>(R.id.ivStopLimitPriceDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLimitPriceUp).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLimitPriceStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLimitPriceCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLimitPriceEnd).setOnClickListener(this)

        //下单
        findViewById<Button>(R.id.btnNext).setOnClickListener(this)

        findViewById<CheckBox>(R.id.cbNewOrderTake).setOnCheckedChangeListener { _, isChecked -> setTakeProfit(isChecked) }
        findViewById<CheckBox>(R.id.cbNewOrderStop).setOnCheckedChangeListener { _, isChecked -> setStopLoss(isChecked) }


        volumeWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
            }
        }
        findViewById<EditText>(R.id.tvOrderVolumeValue)
            .addTextChangedListener(volumeWatcher)
        takeProfitWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                // Trims at most one character per pass. With digits 2, "1.234" has three decimals,
                // so the character at posDot + 3 is removed, giving "1.23". "1234567.5" has seven
                // integer digits, so the digit before the dot goes, giving "123456.5". With no
                // dot, text past six characters loses its last character. Editing the Editable
                // runs afterTextChanged again, so a longer overrun shrinks step by step.
                val temp = edt.toString()
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > mPresenter.digits) {
                        edt.delete(
                            posDot + mPresenter.digits + 1,
                            posDot + mPresenter.digits + 2
                        )
                    }
                    if (posDot > 6) {
                        edt.delete(posDot - 1, posDot)
                    }
                } else if (temp.length > 6) {
                    edt.delete(temp.length - 1, temp.length)
                }

                //如果输入框有值，选中框
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    // Typing any value ticks the box; setTakeProfit then keeps the typed text
                    // because the field is no longer empty. Clearing the field never unticks it.
                    if(temp.length>0) {
                        findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                    }
                }
            }
        }
        findViewById<EditText>(R.id.etTakeProfitValue)
            .addTextChangedListener(takeProfitWatcher)
        stopLossWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                // Same trimming rules as the take-profit watcher, driven by the same presenter
                // digits.
                val temp = edt.toString()
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > mPresenter.digits) {
                        edt.delete(
                            posDot + mPresenter.digits + 1,
                            posDot + mPresenter.digits + 2
                        )
                    }
                    if (posDot > 6) {
                        edt.delete(posDot - 1, posDot)
                    }
                } else if (temp.length > 6) {
                    edt.delete(temp.length - 1, temp.length)
                }
                //如果输入框有值，选中框
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    // Same auto-tick as for take profit, here reaching setStopLoss.
                    if(temp.length>0) {
                        findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                    }
                }
            }
        }
        findViewById<EditText>(R.id.etStopLossValue)
            .addTextChangedListener(stopLossWatcher)
        atPriceWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                // Same trimming as the other price fields. The pending-price field has no check
                // box, so nothing is ticked.
                val temp = edt.toString()
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > mPresenter.digits) {
                        edt.delete(
                            posDot + mPresenter.digits + 1,
                            posDot + mPresenter.digits + 2
                        )
                    }
                    if (posDot > 6) {
                        edt.delete(posDot - 1, posDot)
                    }
                } else if (temp.length > 6) {
                    edt.delete(temp.length - 1, temp.length)
                }
            }
        }
        findViewById<EditText>(R.id.tvAtPriceValue)
            .addTextChangedListener(atPriceWatcher)
    }

    // 初始化收藏图标状态
    override fun initEditProdBg() {
        // Resets the favourite flag to false before the scan, so a symbol switched to in
        // onActivityResult does not keep the previous symbol's state. The first optionalList entry
        // with the same symbol sets the flag to true, and the icon is chosen from that flag.
        val optionalList = TradeDataUtils.getInstance().optionalList
        mPresenter.setAddOptional(false)
        for (i in optionalList.indices) {
            if (optionalList[i].symbol == mPresenter.productName) {
                mPresenter.setAddOptional(true)
                break
            }
        }
        LogUtil.i("NewOrderActivity > mPresenter.addOptional: ${mPresenter.getAddOptional()}")

        findViewById<ImageView>(R.id.ivRightIcon).setImageResource(
            if (mPresenter.getAddOptional() == true) R.drawable.icon_favourite_select
            else R.mipmap.heart_line)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {//返回
                finish()
            }
            R.id.tvTitle -> {//Title
                //Bundle
                val bundle = Bundle()
                // Passes the current symbol as selectProductName and uses request code 1;
                // onActivityResult acts when the result code is 1.
                bundle.putString("selectProductName", mPresenter.productName)
                openActivity(ProductListActivity::class.java, bundle, 1)
            }
            R.id.layoutRight -> {//编辑收藏
                mPresenter.editProd(true)
            }
            R.id.layoutbuy -> {
                // Buy is side 0 and sell is side 1; updateAskAndBid recomputes every default and
                // range for the new side.
                updateAskAndBid(0)
            }
            R.id.layoutsell -> {
                updateAskAndBid(1)
            }
            R.id.tvCountStart -> {//选中volume
                // These quick-add labels get their listeners in initVolume, after their amounts
                // are chosen from the step volume.
                volumeChange(0)
            }
            R.id.tvCountCenter -> {
                volumeChange(1)
            }
            R.id.tvCountEnd -> {
                volumeChange(2)
            }
            R.id.ivHandCountUp -> {//Volume增加
                // Adds one stepVolume to the current value and shows it with two decimals; for
                // example, step 0.01 and "0.05" give "0.06". The guard compares the value before
                // the step, so nothing happens once the field already holds maxvolume or more.
                var volume = findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                var result = volumeDouble + mPresenter.stepVolume
                if (volumeDouble >= mPresenter.maxvolume) {
                    return
                }
                findViewById<EditText>(R.id.tvOrderVolumeValue).setText(DataUtil.format(result, 2, true))
            }
            R.id.ivHandCountDown -> {//Volume减少
                // Mirror of the increase: it subtracts stepVolume and does nothing once the
                // current value is at or below minvolume.
                var volume = findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                var result = volumeDouble - mPresenter.stepVolume
                if (volumeDouble <= mPresenter.minvolume) {
                    return
                }
                findViewById<EditText>(R.id.tvOrderVolumeValue).setText(DataUtil.format(result, 2, true))
            }
            R.id.llTakeProfitStart -> {
                // takeProfitChange takes 0 for take profit and 1 for stop loss, with a tick
                // multiplier that matches the 10, 100 and 500 labels set in initTakeProfit.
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
            R.id.ivTakeProfitCountUp -> {//止盈
                // Ticking the box first matters. When the field is empty, setTakeProfit fills it
                // with the range value, and the step is added to that. With digits 2 and range
                // ">=1.25", an empty field becomes "1.25" and then "1.26". The cursor then moves
                // to the end of the new text.
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                }
                val volume = findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                val result = volumeDouble + mPresenter.minProfit
                findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    DataUtil.format(
                        result,
                        mPresenter.digits,
                        true
                    )
                )
                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(
                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length
                )
            }
            R.id.ivTakeProfitCountDown -> {//止盈
                // Same tick-then-step order; a value of zero or less stops the decrease.
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                }
                val volume = findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                if (volumeDouble <= 0) {
                    return
                }
                val result = volumeDouble - mPresenter.minProfit
                findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    DataUtil.format(
                        result,
                        mPresenter.digits,
                        true
                    )
                )
                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(
                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length
                )
            }
            R.id.ivStopLossCountUp -> {//止损
                // Stop-loss counterpart of the take-profit buttons: tick the box, then add one
                // minProfit at the presenter's digits.
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                }
                val volume = findViewById<EditText>(R.id.etStopLossValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                val result = volumeDouble + mPresenter.minProfit
                findViewById<EditText>(R.id.etStopLossValue).setText(DataUtil.format(result, mPresenter.digits, true))
                findViewById<EditText>(R.id.etStopLossValue)
                    .setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
            }
            R.id.ivStopLossCountDown -> {//止损
                // As for take profit, the decrease is refused once the value is zero or less.
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                }
                val volume = findViewById<EditText>(R.id.etStopLossValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                if (volumeDouble <= 0) {
                    return
                }
                val result = volumeDouble - mPresenter.minProfit
                findViewById<EditText>(R.id.etStopLossValue).setText(DataUtil.format(result, mPresenter.digits, true))
                findViewById<EditText>(R.id.etStopLossValue)
                    .setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
            }
            R.id.ivAtPriceDown -> {// at
                // Steps the pending price down by one minProfit unless it is already zero or less;
                // unlike take profit, there is no box to tick.
                val volume = findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                if (volumeDouble <= 0) {
                    return
                }
                val result = volumeDouble - mPresenter.minProfit
                findViewById<EditText>(R.id.tvAtPriceValue).setText(
                    DataUtil.format(
                        result,
                        mPresenter.digits,
                        true
                    )
                )
            }
            R.id.llAtPriceStart -> {
                // atPriceChange chooses the sign from the order side and type, matching the labels
                // set by atPriceButtonChange.
                atPriceChange(10)
            }
            R.id.llAtPriceCenter -> {
                atPriceChange(100)
            }
            R.id.llAtPriceEnd -> {
                atPriceChange(500)
            }
            R.id.llStopLimitPriceStart -> {
                // atStopLimitPriceChange moves the stop-limit price by 10, 100 or 500 ticks, with
                // its own sign rule.
                atStopLimitPriceChange(10)
            }
            R.id.llStopLimitPriceCenter -> {
                atStopLimitPriceChange(100)
            }
            R.id.llStopLimitPriceEnd -> {
                atStopLimitPriceChange(500)
            }
            R.id.ivStopLimitPriceUp -> {// Stop Limit
                // Stop-limit price up by one tick; the down button below refuses to move a value
                // at or below zero.
                val volume = findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                val result = volumeDouble + mPresenter.minProfit
                findViewById<EditText>(R.id.etStopLimitPriceValue)
                    .setText(DataUtil.format(result, mPresenter.digits, true))
            }
            R.id.ivAtPriceUp -> {// at
                // Pending price up by one tick at the presenter's digits.
                val volume = findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                val result = volumeDouble + mPresenter.minProfit
                findViewById<EditText>(R.id.tvAtPriceValue).setText(
                    DataUtil.format(
                        result,
                        mPresenter.digits,
                        true
                    )
                )

            }
            R.id.ivStopLimitPriceDown -> {// Stop Limit
                val volume = findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString()
                val volumeDouble = StringToNumberUtil.StringToDouble(volume)
                if (volumeDouble <= 0) {
                    return
                }
                val result = volumeDouble - mPresenter.minProfit
                findViewById<EditText>(R.id.etStopLimitPriceValue).setText(
                    DataUtil.format(
                        result,
                        mPresenter.digits,
                        true
                    )
                )
            }
            R.id.btnNext -> {//点击买卖按钮
                // All validation and routing for the order happen in submitOrder.
                submitOrder()
            }
            R.id.ll_sort -> {
                // Rebuilt before showing so the row names match the current side, for example
                // "Sell Stop" after switching to sell.
                callSortList()
                val mActivity: Activity = getAc()
                val popview = TradeHistorySortPopupWindow(
                    mActivity,
                    sortList, 2
                )
                //设置popuwindow自定义背景
                popview.setBackgroundDrawable(
                    resources.getDrawable(
                        R.drawable.shape_blue_ecf5ff_bottom_r28
                    )
                )
                // x偏移(负左 正右)  y偏移(负上 正下)
                //显示popuwindow
                popview.showAsDropDown(findViewById<TextView>(R.id.ll_sort), 8, -5)
                // The arrow points up while the popup is open; initTradeTypeView turns it back
                // down after a selection.
                findViewById<TextView>(R.id.ll_sort).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.arrow_up_gray,
                    0
                )

                popview.setOnItemClickListener(object :
                        TradesHistoryPopupAdapter.OnItemClickListener {
                        override fun OnItemClick(position: Int, dataType: Int) {
                            // Picking the row that is already selected returns without dismissing,
                            // so the popup stays open. A new row is stored as tradeTypeIndex, and
                            // initTradeTypeView recomputes the screen for it before the popup
                            // closes.
                            if (mPresenter.tradeTypeIndex == position) {
                                return
                            }
                            mPresenter.tradeTypeIndex = position
                            initTradeTypeView()
                            popview.dismiss()
                        }
                    })


            }
        }
    }

    fun callSortList() {
        // Row 0 is always market execution. Rows 1 and 2 are Stop and Limit for the current side,
        // and row 3, Stop Limit, exists only when isMt5 is true. Because the list is cleared
        // first, calling this again after a side change replaces the rows rather than appending to
        // them.
        sortList.clear()
        sortList.add(
            PopItemBean(
                getString(R.string.market_execution),
                0
            )
        )
        if (mPresenter.tradeType == 1) {
            sortList.add(PopItemBean("Sell Stop", 0))
            sortList.add(PopItemBean("Sell Limit", 0))
            if (mPresenter.isMt5) {
                sortList.add(PopItemBean("Sell Stop Limit", 0))
            }

        } else {
            sortList.add(PopItemBean("Buy Stop", 0))
            sortList.add(PopItemBean("Buy Limit", 0))
            if (mPresenter.isMt5) {
                sortList.add(PopItemBean("Buy Stop Limit", 0))
            }
        }
    }

    //更改卖一与买一的价格
    fun updateQuotes() {
        // Skipped entirely until setShareData or onCallback has stored symbol data. Prices use the
        // symbol's own digits; a bidType or askType of 1 colours the price green, any other value
        // red. The white rounded background marks the selected side, sell for tradeType 1 and buy
        // for tradeType 0, and the other side gets a transparent one.
        if (mPresenter.data != null) {
            try {
                findViewById<TextView>(R.id.tvSell).text =
                    DataUtil.format(mPresenter.data!!.bid.toString(), mPresenter.data!!.digits, true)
                if (mPresenter.data!!.bidType == 1) {
                    findViewById<View>(R.id.layoutsell).background =
                        resources.getDrawable(if (mPresenter.tradeType == 1) R.drawable.shape_white_r20_1 else R.color.transparent)
                    findViewById<TextView>(R.id.tvSell).setTextColor(resources.getColor(R.color.green_1dd1a1))
                } else {
                    findViewById<View>(R.id.layoutsell).background =
                        resources.getDrawable(if (mPresenter.tradeType == 1) R.drawable.shape_white_r20_1 else R.color.transparent)
                    findViewById<TextView>(R.id.tvSell).setTextColor(resources.getColor(R.color.red_ee5253))
                }
                findViewById<TextView>(R.id.tvBuy).text =
                    DataUtil.format(mPresenter.data!!.ask.toString(), mPresenter.data!!.digits, true)
                if (mPresenter.data!!.askType == 1) {
                    findViewById<View>(R.id.layoutbuy).background =
                        resources.getDrawable(if (mPresenter.tradeType == 0) R.drawable.shape_white_r20_1 else R.color.transparent)
                    findViewById<TextView>(R.id.tvBuy).setTextColor(resources.getColor(R.color.green_1dd1a1))
                } else {
                    findViewById<View>(R.id.layoutbuy).background =
                        resources.getDrawable(if (mPresenter.tradeType == 0) R.drawable.shape_white_r20_1 else R.color.transparent)
                    findViewById<TextView>(R.id.tvBuy).setTextColor(resources.getColor(R.color.red_ee5253))
                }
                // DateUtils.getSpread turns ask and bid at the symbol's digits into the spread
                // text.
                findViewById<TextView>(R.id.tvSpread).text =
                    DateUtils.getSpread(
                        mPresenter.data!!.ask,
                        mPresenter.data!!.bid,
                        mPresenter.data!!.digits
                    )
            } catch (e: NullPointerException) {
                // The handler reposts only after updateQuotes returns, so catching the
                // NullPointerException here keeps the 500 ms loop going; the error is only logged.
                LogUtil.e("updateQuotes() e: $e")
            }


        }
    }


    private fun initTradeTypeView() {
        // getOrNull yields a null label instead of throwing when tradeTypeIndex is past the end of
        // the list, for example index 3 when isMt5 is false.
        findViewById<TextView>(R.id.ll_sort).text = sortList.getOrNull(mPresenter.tradeTypeIndex)?.str
        findViewById<TextView>(R.id.ll_sort).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.arrow_down_gray,
            0
        )
        // Market orders (index 0) hide the pending-price row; the stop-limit row shows only for
        // index 3.
        findViewById<View>(R.id.layoutOrderAtPrice).visibility =
            if (mPresenter.tradeTypeIndex == 0) View.GONE else View.VISIBLE
        findViewById<View>(R.id.layoutOrderStopLimitPrice).visibility =
            if (mPresenter.tradeTypeIndex != 3) View.GONE else View.VISIBLE

        // Relabels the step buttons for the current side before setShareData recomputes prices and
        // ranges for the new order type.
        showBtnSelectState(mPresenter.tradeType)

        setShareData()
    }

    //type 0 Buy 1 Sell
    private fun showBtnSelectState(type: Int) {
        // Stores the side and refreshes the presenter's pendingTypeStr, together with the
        // take-profit, stop-loss and pending-price button labels. It computes no prices; those
        // come from setShareData.
        mPresenter.tradeType = type
        mPresenter.setPendingTypeStr()
        initTakeProfit()
        atPriceButtonChange()
    }

    private fun submitOrder() {
        // Every input is copied to the presenter first. The stop-limit price is sent only for
        // index 3 and is an empty string otherwise.
        mPresenter.stopLimitPriceParam = (if (mPresenter.tradeTypeIndex!=3) "" else findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString())
        mPresenter.volumeParam = findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString()
        mPresenter.tpParam = findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
        mPresenter.slParam = findViewById<EditText>(R.id.etStopLossValue).text.toString()
        mPresenter.atPriceParam = findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
        // The range labels are stored without their ">=" or "<=" operators, so ">=1.08380" becomes
        // "1.08380".
        mPresenter.slRange =
            findViewById<TextView>(R.id.tvStopLossRange).text.toString().replace(">=", "").replace("<=", "")

        mPresenter.tpRange =
            findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().replace(">=", "").replace("<=", "")


        val strSlInput = findViewById<TextView>(R.id.tvStopLossRange).text.toString().substring(2)
        val inputSL = strSlInput.toDouble()
        val strTpInput = findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().substring(2)
        val inputTP = strTpInput.toDouble()

        //止损
        val strStopLossValue = findViewById<EditText>(R.id.etStopLossValue).text
        val lenStopLossValue = strStopLossValue.length
        val strSlLimit = findViewById<TextView>(R.id.tvStopLossRange).text.toString().replace("(", "").replace(")", "")
        val stopLoss = strStopLossValue.toString().toDoubleOrNull()
        // An empty stop loss passes. A non-empty one is refused with a toast if it is not a number
        // or sits on the wrong side of the limit. With label ">=1.08380", 1.08370 is rejected and
        // 1.08390 accepted; with "<=1.08320", anything above it is rejected. Take profit follows
        // the same rule.
        if (lenStopLossValue > 0 &&
            (stopLoss == null || (strSlLimit.startsWith(">") && stopLoss < inputSL) ||
                    (strSlLimit.startsWith("<") && stopLoss > inputSL))
        ) {
            ToastUtils.showToast(getString(R.string.stop_losses_price_is_invalid))
            return
        }
        //止盈
        val strTakeProfitValue = findViewById<EditText>(R.id.etTakeProfitValue).text
        val takeProfit = strTakeProfitValue.toString().toDoubleOrNull()
        if (strTakeProfitValue.length > 0 &&
            (takeProfit == null ||
                    (findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().startsWith(">") && takeProfit < inputTP) ||
                    (findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().startsWith("<") && takeProfit > inputTP))
        ) {
            ToastUtils.showToast(getString(R.string.take_profit_price_is_invalid))
            return
        }


        // st accounts use the st open calls, which read the params stored above. Other accounts
        // pass the field text straight to createOrder for market orders (index 0), or to
        // pendingOrder with the pending price for the other rows.
        if (DbManager.getInstance().getUserInfo().isStLogin){
                if (mPresenter.tradeTypeIndex == 0) {
                    mPresenter.stTradePositionOpen()
                }else{
                    mPresenter.stTradeOrderOpen()
                }
        }else {
            if (mPresenter.tradeTypeIndex == 0) {
                //市价
                mPresenter.createOrder(
                    findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString(),
                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString(),
                    findViewById<EditText>(R.id.etStopLossValue).text.toString()
                )
            } else {
                //挂单
                mPresenter.pendingOrder(
                    findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString(),
                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString(),
                    findViewById<EditText>(R.id.etStopLossValue).text.toString(),
                    findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                )
            }
        }
    }

    override fun showDealSuccessDialog(symbol: String, volume: String, type: String, orderNum: String, orderorPending: String) {
        // orderorPending decides the branch. "createOrder" is reported as trade_type "Order" and
        // shows result dialog mode 0; any other value is reported as "Pending Order" with mode 1.
        // In both branches, mt4State "2" reports account_type "live" and any other value "demo".
        // The same bundle goes to Firebase, AppsFlyer and the logger before the Adjust event.
        if (orderorPending == "createOrder") {
           Bundle().apply {
                putString("instrument_name", mPresenter.data?.symbol ?: "")
                putString("account_type", if (DbManager.getInstance().userInfo.mt4State == "2") "live" else "demo")
                putString("Volume", findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
                putString("trade_type", "Order")
            }.let {
                mFirebaseAnalytics.logEvent("trade_success", it)
                AppsflyerEventUtil.getInstance().logEvent("trade_success", it)
                logger.logEvent("trade_success", it)
            }

            // The Adjust event repeats instrument, account type and volume as callback parameters.
            // The volume is read from the field at this moment rather than taken from the volume
            // argument.
            var event = AdjustEvent("ADJUST_EVENT_TOKEN")
            event.addCallbackParameter("instrument_name", mPresenter.data?.symbol ?: "")
            event.addCallbackParameter(
                "account_type",
                if (DbManager.getInstance().userInfo.mt4State != "2") "demo" else "live"
            )
            event.addCallbackParameter("Volume", findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
            Adjust.trackEvent(event)

            // The title joins the supplied type with the success text, and the dialog receives
            // order number, type, volume and symbol as given.
            OrderResultDialog(
                getAc(),
                0,
                type + " " + getString(R.string.order_successful),
                orderNum, type, volume, symbol
            ).show()

        } else {

            Bundle().apply {
                putString("instrument_name", mPresenter.data?.symbol ?: "")
                putString("account_type", if (DbManager.getInstance().userInfo.mt4State == "2") "live" else "demo")
                putString("Volume", findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
                putString("trade_type", "Pending Order")
            }.let {
                mFirebaseAnalytics.logEvent("trade_success", it)
                AppsflyerEventUtil.getInstance().logEvent("trade_success", it)
                logger.logEvent("trade_success", it)
            }

            var event = AdjustEvent("ADJUST_EVENT_TOKEN")
            event.addCallbackParameter("instrument_name", mPresenter.data?.symbol ?: "")
            event.addCallbackParameter(
                "account_type",
                if (DbManager.getInstance().userInfo.mt4State != "2") "demo" else "live"
            )
            event.addCallbackParameter("Volume", findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
            Adjust.trackEvent(event)

            OrderResultDialog(
                getAc(),
                1,
                type + " " + getString(R.string.order_successful),
                orderNum, type, volume, symbol
            ).show()
        }
    }


    override fun setTakeProfit(isChecked: Boolean) {
        // Ticked and empty: the field takes the range number with its operator stripped, so
        // "<=1.08320" gives "1.08320". Ticked and filled: the same text is written back, which
        // moves the cursor to the end. Unticked: the field is cleared, and because the watcher
        // ticks only on non-empty text, the clear does not re-tick the box.
        val result = if (isChecked) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().trim())) {
                findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().replace(">=", "").replace("<=", "")
            } else {
                findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
            }
        } else {
            null
        }
        findViewById<EditText>(R.id.etTakeProfitValue).setText(result)
        findViewById<EditText>(R.id.etTakeProfitValue).setSelection(
            findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length
        )
        // The step icons are reset to the same images in every state.
        findViewById<ImageView>(R.id.ivTakeProfitCountDown).setImageResource(R.mipmap.subtract_line)
        findViewById<ImageView>(R.id.ivTakeProfitCountUp).setImageResource(R.mipmap.add_line)
    }

    override fun setStopLoss(isChecked: Boolean) {
        // Same three cases as setTakeProfit, using the stop-loss range and field.
        val result = if (isChecked) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etStopLossValue).text.toString().trim())) {
                findViewById<TextView>(R.id.tvStopLossRange).text.toString().replace(">=", "").replace("<=", "")
            } else {
                findViewById<EditText>(R.id.etStopLossValue).text.toString()
            }
        } else {
            null
        }
        findViewById<EditText>(R.id.etStopLossValue).setText(result)
        findViewById<EditText>(R.id.etStopLossValue).setSelection(
            findViewById<EditText>(R.id.etStopLossValue).text.toString().length
        )
        findViewById<ImageView>(R.id.ivStopLossCountDown).setImageResource(R.mipmap.subtract_line)
        findViewById<ImageView>(R.id.ivStopLossCountUp).setImageResource(R.mipmap.add_line)

    }

    //changeCount 10 100 500
    override fun takeProfitChange(selectType: Int, changeCount:Int) {
        // selectType 0 moves take profit and 1 moves stop loss, by changeCount ticks of minProfit.
        // Buy raises take profit and lowers stop loss; sell does the reverse. With digits 5, a buy
        // take profit of 1.08350 and changeCount 100 becomes 1.08350 + 0.00001 × 100 = 1.08450.
        // Results of 1,000,000 or more are dropped. The box is ticked first, so an empty field
        // starts from the range value.
        if (selectType == 0) {
            if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
            }
            val volume = findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
            val volumeDouble = StringToNumberUtil.StringToDouble(volume)
            val result = if (mPresenter.tradeType == 0) {
                volumeDouble + mPresenter.minProfit * changeCount
            } else {
                volumeDouble - mPresenter.minProfit * changeCount
            }
            if (result >= 1000000) {
                return
            }
            findViewById<EditText>(R.id.etTakeProfitValue).setText(
                DataUtil.format(
                    result,
                    mPresenter.digits,
                    true
                )
            )
            findViewById<EditText>(R.id.etTakeProfitValue).setSelection(
                findViewById<EditText>(R.id.etTakeProfitValue).text
                    .toString().length
            )
        } else {
            if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
            }
            val volume = findViewById<EditText>(R.id.etStopLossValue).text.toString()
            val volumeDouble = StringToNumberUtil.StringToDouble(volume)
            val result = if (mPresenter.tradeType == 0) {
                volumeDouble - mPresenter.minProfit * changeCount
            } else {
                volumeDouble + mPresenter.minProfit * changeCount
            }
            if (result >= 1000000) {
                return
            }
            findViewById<EditText>(R.id.etStopLossValue).setText(DataUtil.format(result, mPresenter.digits, true))
            findViewById<EditText>(R.id.etStopLossValue).setSelection(
                findViewById<EditText>(R.id.etStopLossValue).text.toString().length
            )
        }
    }


    override fun initTakeProfit() {
        // The signs shown mirror the arithmetic in takeProfitChange: buy shows + for take profit
        // and - for stop loss, and sell the reverse. The stop-limit labels show - for buy and +
        // for sell. This matches atStopLimitPriceChange for index 3, the only type whose
        // stop-limit row is visible.
        if (mPresenter.tradeType == 0) {
            findViewById<TextView>(R.id.tvTakeProfitStart).text = "+${10}"
            findViewById<TextView>(R.id.tvTakeProfitCenter).text = "+${100}"
            findViewById<TextView>(R.id.tvTakeProfitEnd).text = "+${500}"
            findViewById<TextView>(R.id.tvStopLossStart).text = "-${10}"
            findViewById<TextView>(R.id.tvStopLossCenter).text = "-${100}"
            findViewById<TextView>(R.id.tvStopLossEnd).text = "-${500}"
            findViewById<TextView>(R.id.tvStopLimitPriceStart).text = "-${10}"
            findViewById<TextView>(R.id.tvStopLimitPriceCenter).text ="-${100}"
            findViewById<TextView>(R.id.tvStopLimitPriceEnd).text= "-${500}"

        } else {
            findViewById<TextView>(R.id.tvTakeProfitStart).text = "-${10}"
            findViewById<TextView>(R.id.tvTakeProfitCenter).text = "-${100}"
            findViewById<TextView>(R.id.tvTakeProfitEnd).text = "-${500}"
            findViewById<TextView>(R.id.tvStopLossStart).text = "+${10}"
            findViewById<TextView>(R.id.tvStopLossCenter).text = "+${100}"
            findViewById<TextView>(R.id.tvStopLossEnd).text = "+${500}"
            findViewById<TextView>(R.id.tvStopLimitPriceStart).text = "+${10}"
            findViewById<TextView>(R.id.tvStopLimitPriceCenter).text ="+${100}"
            findViewById<TextView>(R.id.tvStopLimitPriceEnd).text= "+${500}"
        }
    }

    override fun showPrice() {
        // Returns until symbol data is stored. The formatted bid and ask go to the rate views
        // through OrderPriceTopUtils.editextTop, and the confirm button names the current side.
        if (mPresenter.data == null) return
        OrderPriceTopUtils.editextTop(
            findViewById<TextView>(R.id.tvOrderSellRate),
            DataUtil.format(mPresenter.data!!.bid.toString(), mPresenter.data!!.digits, true)
        )
        OrderPriceTopUtils.editextTop(
            findViewById<TextView>(R.id.tvOrderBuyRate),
            DataUtil.format(mPresenter.data!!.ask.toString(), mPresenter.data!!.digits, true)
        )
        findViewById<Button>(R.id.btnNext).text =
            "Confirm " + getString((if (mPresenter.tradeType == 1) R.string.sell else R.string.buy))
    }

    override fun initVolume() {
        // The starting volume is the default lot if one is given, otherwise minvolume. When
        // MathUtils.isDivideExactly says it is not a multiple of stepVolume, the quotient is
        // truncated and one step is added. Default "0.25" with step 0.1 gives 0.1 + 2 × 0.1 = 0.3,
        // shown as "0.30"; a minimum of 0.015 with step 0.01 gives 0.02.
        val minVolume = if (TextUtils.isEmpty(mPresenter.defaultLot)) {
            if (MathUtils.isDivideExactly(mPresenter.minvolume, mPresenter.stepVolume)) {
                mPresenter.minvolume
            } else {
                mPresenter.stepVolume + (mPresenter.minvolume / mPresenter.stepVolume).toInt() * mPresenter.stepVolume
            }
        } else {
            val defaultLotDouble = StringToNumberUtil.StringToDouble(mPresenter.defaultLot)
            if (MathUtils.isDivideExactly(defaultLotDouble, mPresenter.stepVolume)) {
                defaultLotDouble
            } else {
                mPresenter.stepVolume + (defaultLotDouble / mPresenter.stepVolume).toInt() * mPresenter.stepVolume
            }
        }
        val oldVolume = findViewById<EditText>(R.id.tvOrderVolumeValue)
        // Volume is always shown with two decimals, whatever the step.
        oldVolume.setText(DataUtil.format(minVolume, 2, true))

        findViewById<TextView>(R.id.tvCountStart).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountCenter).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCountEnd).setOnClickListener(this)
        // Quick-add labels follow the step: 0.01 offers 0.05, 0.50 and 5.00; 0.1 offers 0.50, 1.00
        // and 5.00; any other step offers 5, 10 and 20. volumeChange adds exactly these amounts,
        // so the two have to change together. The match is exact Double equality, so a step of
        // 0.02 falls into the last group.
        when (mPresenter.stepVolume) {
            0.01 -> {
                findViewById<TextView>(R.id.tvCountStart).text = "+0.05"
                findViewById<TextView>(R.id.tvCountCenter).text = "+0.50"
                findViewById<TextView>(R.id.tvCountEnd).text = "+5.00"
            }
            0.1 -> {
                findViewById<TextView>(R.id.tvCountStart).text = "+0.50"
                findViewById<TextView>(R.id.tvCountCenter).text = "+1.00"
                findViewById<TextView>(R.id.tvCountEnd).text = "+5.00"
            }
            else -> {
                findViewById<TextView>(R.id.tvCountStart).text = "+5.00"
                findViewById<TextView>(R.id.tvCountCenter).text = "+10.00"
                findViewById<TextView>(R.id.tvCountEnd).text = "+20.00"
            }
        }
    }

    override fun volumeChange(selectType:Int) {
        // selectType 0, 1 and 2 are the start, centre and end labels. The sum is capped at
        // maxvolume, and then a result of 1000 or more is ignored. With step 0.1, "2.00" and the
        // centre label give 3.00; with a maxvolume of 2.5 the result becomes 2.50.
        var volume = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
        when (mPresenter.stepVolume) {
            0.01 -> {
                if(selectType==0) {
                    volume += 0.05
                }
                if(selectType==1) {
                    volume += 0.50
                }
                if(selectType==2) {
                    volume += 5.00
                }
            }
            0.1 -> {
                if(selectType==0) {
                    volume += 0.50
                }
                if(selectType==1) {
                    volume += 1.00
                }
                if(selectType==2) {
                    volume += 5.00
                }
            }
            else -> {
                if(selectType==0) {
                    volume += 5.00
                }
                if(selectType==1) {
                    volume += 10.00
                }
                if(selectType==2) {
                    volume += 20.00
                }
            }
        }

        if (volume >= mPresenter.maxvolume) {
            volume = mPresenter.maxvolume
        }
        if (volume >= 1000) {
            return
        }
        findViewById<EditText>(R.id.tvOrderVolumeValue).setText(DataUtil.format(volume, 2, true))
    }

    override fun atPriceButtonChange() {
        // By the row order of callSortList, these three cases are Sell Stop Limit, Buy Limit and
        // Sell Stop. They get minus labels and all others get plus, matching the direction
        // atPriceChange applies.
        if (
            mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex==3
            || mPresenter.tradeType == 0 && mPresenter.tradeTypeIndex==2
            || mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex==1
            ) {
            //at
            findViewById<TextView>(R.id.tvAtPriceStart).text = "-10"
            findViewById<TextView>(R.id.tvAtPriceCenter).text = "-100"
            findViewById<TextView>(R.id.tvAtPriceEnd).text = "-500"
        } else {
            //at
            findViewById<TextView>(R.id.tvAtPriceStart).text = "+10"
            findViewById<TextView>(R.id.tvAtPriceCenter).text = "+100"
            findViewById<TextView>(R.id.tvAtPriceEnd).text = "+500"
        }
    }
    private fun atStopLimitPriceChange(changeCount: Int){
        // 买单方向相反
        val unit = if (mPresenter.tradeType == 0) {
            -1
        } else {
            1
        }
        // unit is -1 for buy and 1 for sell, and the Buy Limit and Sell Stop rows flip the sign
        // again. The row is visible only for index 3, where a buy price moves down and a sell
        // price up: with digits 2 and changeCount 10, a buy value of 1.50 becomes 1.40.
        val volume = findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString()
        val volumeDouble = StringToNumberUtil.StringToDouble(volume)
        val result =  if (mPresenter.tradeType == 0 && mPresenter.tradeTypeIndex==2
            || mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex==1
        ) {
            volumeDouble - unit*mPresenter.minProfit * changeCount
        } else {
            volumeDouble + unit*mPresenter.minProfit * changeCount
        }
        if (result >= 1000000) {
            return
        }
        findViewById<EditText>(R.id.etStopLimitPriceValue)
            .setText(DataUtil.format(result, mPresenter.digits, true))
    }
    override fun atPriceChange(changeCount: Int) {//at changeCount 10 100 500
        val volume = findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
        val volumeDouble = StringToNumberUtil.StringToDouble(volume)
        // Minus for Sell Stop Limit, Buy Limit and Sell Stop, plus otherwise, in ticks of
        // minProfit. With digits 3 and changeCount 100, a plus step moves 105.250 to 105.350.
        // Results of 1,000,000 or more are ignored.
        val result =  if (mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex==3
            || mPresenter.tradeType == 0 && mPresenter.tradeTypeIndex==2
            || mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex==1
        ) {
            volumeDouble - mPresenter.minProfit * changeCount
        } else {
            volumeDouble + mPresenter.minProfit * changeCount
        }

        if (result >= 1000000) {
            return
        }

        findViewById<EditText>(R.id.tvAtPriceValue).setText(DataUtil.format(result, mPresenter.digits, true))
    }

    override fun showFundLackDialog() {
        // mt4State "2" gets the deposit wording, the funds title and message, and two buttons. Any
        // other state gets a single okay button.
        val depositText =
            if (DbManager.getInstance().userInfo.mt4State == "2") getString(R.string.deposit)
            else getString(R.string.okay)

        val laterText = getString(R.string.txt_later)

        ErrorDialog(getAc()).setOkay(depositText)
            .setLater(laterText)
            .setTitle(
                getString(
                    if (DbManager.getInstance().userInfo.mt4State == "2") R.string.insufficient_funds
                    else R.string.insufficient_fund
                )
            )
            .setMsg(
                getString(
                    if (DbManager.getInstance().userInfo.mt4State == "2") R.string.insufficient_funds_insufficient
                    else R.string.dont_have_enough_funds
                )
            )
            .singleButton(DbManager.getInstance().userInfo.mt4State != "2")
            .setButtonListener {
            }
            .show()
    }

    override fun showCheckDelayDialog(errorInfo: String?) {
        // Confirming resubmits the market order with the current field values and an extra
        // argument of 0. Cancelling drops and reopens the WsManager socket connection.
        BaseDialog(getAc()).setTitle(errorInfo?:"").setMsg(getString(R.string.price_misquote_by_incurred)).setButtonListener(object : BaseDialog.CancelButtonListener() {
            override fun onConfirmButtonListener() {
                mPresenter.createOrder(
                    findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString(),
                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString(),
                    findViewById<EditText>(R.id.etStopLossValue).text.toString(), 0
                )
            }
            override fun onCancelButtonListener() {
                WsManager.getInstance().disconnect()
                WsManager.getInstance().reconnect()
            }
        }).show()
    }

    override fun showGuiDangDialog() {
        // Single-button notice whose button opens the customer service chat through
        // CustomServiceKt.toChatting.
        BaseDialog(getAc()).setMsg(getString(R.string.This_account_has_service))
            .setConfirmStr(getString(R.string.contact_customer_service)).showDeleteButton().singleButton(true)
            .setButtonListener { CustomServiceKt.toChatting(getAc()) }.show()
    }

    override fun showStNewOrderFollowDialog() {
        // Cancel calls stSignalStop and confirm calls stSignalUpgrade on the presenter.
        FirstTradeNoticeDialog(context).setButtonListener(object : FirstTradeNoticeDialog.CancelButtonListener {
            override fun onCancelButtonListener() {
                mPresenter.stSignalStop()
            }

            override fun onConfirmButtonListener() {
                mPresenter.stSignalUpgrade()
            }
        }).show()
    }

    /**
     * 跳转回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks the result code, not the request code, so a product choice is recognised by
        // result 1. setShareData resolves the chosen name, and then the favourite icon and quotes
        // are redrawn for it.
        if (resultCode == 1) {
            mPresenter.productName = data?.extras?.getString("product_name") ?: ""
            LogUtil.i("onActivityResult> mPresenter.productName: ${mPresenter.productName}")
            setShareData()

            //更新收藏

            initEditProdBg()

            updateQuotes()
        }
    }

    fun onGetRealProductName(symbol: String) {
        // Called from setShareData with the symbol actually matched, which can differ from the
        // requested name by extra characters; the title shows that matched symbol.
        mPresenter.productName = symbol
        findViewById<TextView>(R.id.tvTitle).text = mPresenter.productName
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watchers attached in initListener. The EventBus registration made in
        // onResume stays in place until the unregister below.
        volumeWatcher?.let { findViewById<EditText>(R.id.tvOrderVolumeValue).removeTextChangedListener(it) }
        takeProfitWatcher?.let { findViewById<EditText>(R.id.etTakeProfitValue).removeTextChangedListener(it) }
        stopLossWatcher?.let { findViewById<EditText>(R.id.etStopLossValue).removeTextChangedListener(it) }
        atPriceWatcher?.let { findViewById<EditText>(R.id.tvAtPriceValue).removeTextChangedListener(it) }
        EventBus.getDefault().unregister(this)
    }

    /**
     * 拦截点击物理返回键
     */
    override fun onBackPressed() {
        // Maps the fragment result onto backMode before super, whose default handling ends in
        // finish, where the mode is posted.
        if (resultFromFragmentIdx != -1) {
            backMode = if (resultFromFragmentIdx == 0) "Market" else "Pending"
        }
        super.onBackPressed()
    }

    /**
     * 拦截点击返回键
     */
    override fun finish() {
        // Posts TAB_TO_OPEN_TRADES_ORDER for "Market" and TAB_TO_PENDING_ORDERS_ORDER for
        // "Pending" before finishing; the back arrow (ivLeft) reaches this path too.
        if (backMode == "None") {
        } else if (backMode == "Market") {
            EventBus.getDefault().post(Constants.TAB_TO_OPEN_TRADES_ORDER)
        } else if (backMode == "Pending") {
            EventBus.getDefault().post(Constants.TAB_TO_PENDING_ORDERS_ORDER)
        }
        super.finish()
    }

    private fun setShareData(){
        // Finds the symbol in three passes, each only among entries with enable == 2: exact name
        // first, then a symbol that contains the name, then a name that contains a symbol, so
        // "ABC" can resolve to "ABC.x". With no match it returns, and every presenter field keeps
        // its previous value.
        val symbolData = TradeDataUtils.getInstance().symbolList?.firstOrNull { it.symbol == mPresenter.productName && it.enable==2 }?:
        (TradeDataUtils.getInstance().symbolList?.firstOrNull { it.symbol.contains( mPresenter.productName?:"") && it.enable==2 }  ?: TradeDataUtils.getInstance().symbolList?.firstOrNull{mPresenter.productName?.contains(it.symbol)==true && it.enable==2 }) ?: return

        onGetRealProductName(symbolData.symbol)

        //默认对象
        mPresenter.data = symbolData
        // The matched symbol replaces the requested name, so later lookups hit the exact-match
        // pass.
        mPresenter.productName = symbolData.symbol
        // Volumes arrive as strings and are parsed once here; the volume steps, caps and
        // initVolume all read these presenter fields.
        mPresenter.minvolume = StringToNumberUtil.StringToDouble(symbolData.minvolume)
        mPresenter.maxvolume = StringToNumberUtil.StringToDouble(symbolData.maxvolume)
        mPresenter.stepVolume = StringToNumberUtil.StringToDouble(symbolData.stepvolume)
        findViewById<TextView>(R.id.tvOrderVolumeRange).text = symbolData.minvolume + " - " + symbolData.maxvolume
        mPresenter.digits = symbolData.digits

        //ATprice是否可以输入小数点
        if (mPresenter.digits == 0) {
            // Zero digits means whole-number prices, so the pending-price keyboard drops the
            // decimal point.
            findViewById<EditText>(R.id.tvAtPriceValue).setInputType(InputType.TYPE_CLASS_NUMBER)
        } else {
            findViewById<EditText>(R.id.tvAtPriceValue).setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }

        //Volume
        initVolume()
        // stopslevel is in points, so dividing by 10^digits turns it into a price distance: digits
        // 5 and "30" give 0.0003. minProfit, assigned next, is one point, 10^-digits (for example
        // 0.00001), and is the tick every price stepper uses.
        val stopLevel = StringToNumberUtil.StringToDouble(symbolData.stopslevel) / 10.0.pow(mPresenter.digits.toDouble()).toFloat()
        var pendingSp: String?
        var marketTakeProfitSp: String?
        var marketStopSp: String?
        mPresenter.minProfit = 1 / 10.0.pow(mPresenter.digits.toDouble())

        //市价
        if (mPresenter.tradeTypeIndex == 0) {
            // Market ranges come from the live quote. Sell: take profit at most ask minus stop
            // level, stop loss at least ask plus stop level. Buy: take profit at least bid plus
            // stop level, stop loss at most bid minus stop level; with bid 1.08350 and stop level
            // 0.0003 that gives ">=1.08380" and "<=1.08320". Each field is filled with its limit
            // only when its box is ticked, and cleared otherwise.
            if (mPresenter.tradeType == 1) {
                pendingSp = DataUtil.format(symbolData.ask - stopLevel, mPresenter.digits, true)
                findViewById<TextView>(R.id.tvTakeProfitRange).text = "<=$pendingSp"
                findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) pendingSp
                    else null)
                marketStopSp = DataUtil.format(symbolData.ask + stopLevel, mPresenter.digits, true)
                findViewById<TextView>(R.id.tvStopLossRange).text = ">=$marketStopSp"
                findViewById<EditText>(R.id.etStopLossValue).setText(
                    if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) marketStopSp
                    else null)
            } else {
                marketTakeProfitSp = DataUtil.format(symbolData.bid + stopLevel, mPresenter.digits, true)
                findViewById<TextView>(R.id.tvTakeProfitRange).text = ">=$marketTakeProfitSp"
                findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) marketTakeProfitSp
                    else null)
                marketStopSp = DataUtil.format(symbolData.bid - stopLevel, mPresenter.digits, true)
                findViewById<TextView>(R.id.tvStopLossRange).text = "<=$marketStopSp"
                findViewById<EditText>(R.id.etStopLossValue).setText(
                    if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) marketStopSp
                    else null)
            }
        } else {
            //挂单
            if (mPresenter.tradeType == 1) {
                // Sell pending price is bid plus stop level for Sell Limit (index 2), and bid
                // minus stop level for Sell Stop and Sell Stop Limit. The stop-limit price sits
                // one stop level above it.
                pendingSp = DataUtil.format(if(mPresenter.tradeTypeIndex==2 )symbolData.bid + stopLevel else symbolData.bid - stopLevel, mPresenter.digits, true)
                findViewById<EditText>(R.id.tvAtPriceValue).setText(pendingSp)
                // Read back after setText, so the value is the one left after the pending-price
                // watcher's trimming.
                val atPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue).text.toString().trim())

                val stopLimitPrice = StringToNumberUtil.StringToDouble(pendingSp) + stopLevel
                findViewById<EditText>(R.id.etStopLimitPriceValue).setText(
                    DataUtil.format(stopLimitPrice, mPresenter.digits, true))
                var takeProfitSp: String
                var stopLossSp: String
                // For Sell Stop Limit the take-profit and stop-loss limits are measured from the
                // stop-limit price, otherwise from the pending price, one stop level below and
                // above respectively.
                if (mPresenter.tradeTypeIndex != 3) {
                    takeProfitSp = DataUtil.format(atPrice - stopLevel, mPresenter.digits, true)
                    stopLossSp = DataUtil.format(atPrice + stopLevel, mPresenter.digits, true)
                } else {
                    takeProfitSp = DataUtil.format(stopLimitPrice - stopLevel, mPresenter.digits, true)
                    stopLossSp = DataUtil.format(stopLimitPrice + stopLevel, mPresenter.digits, true)
                }
                findViewById<TextView>(R.id.tvTakeProfitRange).text = "<=$takeProfitSp"
                findViewById<TextView>(R.id.tvStopLossRange).text =">=$stopLossSp"
                findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) takeProfitSp
                    else null)
                findViewById<EditText>(R.id.etStopLossValue).setText(
                    if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) stopLossSp
                    else null)
                // The pending-price hint joins the presenter's pendingTypeStr with the computed
                // price.
                findViewById<TextView>(R.id.tvAtPriceRange).text =
                    "${mPresenter.pendingTypeStr}=$pendingSp"

            } else {
                // The buy side mirrors the sell side: Buy Limit sits one stop level under ask and
                // the other pending rows one over it, and the stop-limit price sits one stop level
                // under the pending price. Take profit is then bounded from below and stop loss
                // from above.
                pendingSp = DataUtil.format(if(mPresenter.tradeTypeIndex==2 )symbolData.ask - stopLevel else symbolData.ask + stopLevel, mPresenter.digits, true)
                findViewById<EditText>(R.id.tvAtPriceValue).setText(pendingSp)
                val atPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue).text.toString().trim())
                val stopLimitPrice = StringToNumberUtil.StringToDouble(pendingSp) - stopLevel
                findViewById<EditText>(R.id.etStopLimitPriceValue).setText(
                    DataUtil.format(stopLimitPrice, mPresenter.digits, true))
                var takeProfitSp: String
                var stopLossSp: String
                if (mPresenter.tradeTypeIndex != 3) {
                    takeProfitSp = DataUtil.format(atPrice + stopLevel, mPresenter.digits, true)
                    stopLossSp = DataUtil.format(atPrice - stopLevel, mPresenter.digits, true)
                } else {
                    takeProfitSp = DataUtil.format(stopLimitPrice + stopLevel, mPresenter.digits, true)
                    stopLossSp = DataUtil.format(stopLimitPrice - stopLevel, mPresenter.digits, true)
                }
                findViewById<TextView>(R.id.tvTakeProfitRange).text = ">=$takeProfitSp"
                findViewById<TextView>(R.id.tvStopLossRange).text ="<=$stopLossSp"
                findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) takeProfitSp
                    else null)
                findViewById<EditText>(R.id.etStopLossValue).setText(
                    if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) stopLossSp
                    else null)
                findViewById<TextView>(R.id.tvAtPriceRange).text = "${mPresenter.pendingTypeStr}=$pendingSp"
            }
        }
    }
    //取报价时点击SELL/BUY按钮
    fun updateAskAndBid(tradeType: Int) {
        // Stores the new side, refreshes the labels and recomputes the defaults, then rebuilds the
        // list so the same index now names the other side's type; for example, Buy Stop becomes
        // Sell Stop.
        updateQuotes()
        mPresenter.tradeType = tradeType
        showBtnSelectState(mPresenter.tradeType)
        setShareData()
        callSortList()
        findViewById<TextView>(R.id.ll_sort).text = sortList.getOrNull(mPresenter.tradeTypeIndex)?.str
    }

    /**
     * 行情回调
     *
     */
    override fun onCallback() {

        // Runs on each SDKIntervalUtils tick between onResume and onPause. The symbol is looked up
        // afresh with the same three passes as setShareData, so the price data stays current; with
        // no match the whole refresh is skipped.
        val symbolData = TradeDataUtils.getInstance().symbolList?.firstOrNull { it.symbol == mPresenter.productName && it.enable==2 }?:
        (TradeDataUtils.getInstance().symbolList?.firstOrNull { it.symbol.contains( mPresenter.productName?:"") && it.enable==2 }  ?: TradeDataUtils.getInstance().symbolList?.firstOrNull{mPresenter.productName?.contains(it.symbol)==true && it.enable==2 }) ?: return

        //默认对象
        mPresenter.data = symbolData

        //价格
        showPrice()

        //预估保证金
        val volume = findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString()
        // Sell orders are valued from bid and buy orders from ask; an empty volume field is
        // estimated as 0.01.
        val tradeState = if (mPresenter.tradeType == 1) "bid" else "ask"
        val finalVolume = if (TextUtils.isEmpty(volume)) "0.01" else volume
        val requiredMargin = OrderParamUtil.getReferenceMargin(mPresenter.data, finalVolume, tradeState)
        // Margin shows two decimals unless the account currency equals the jpy string, which gets
        // none.
        findViewById<TextView>(R.id.tvRequiredMarginValue).text = DataUtil.format(
            requiredMargin.toDouble(),
            if (DbManager.getInstance().userInfo.currencyType != getString(R.string.jpy)) 2 else 0, true
        )
        findViewById<TextView>(R.id.tvRequiredMarginDesc).text = getString(R.string.required_margin) + " (" +
                DbManager.getInstance().userInfo.currencyType + ")"

        //预估保证金比例
        val isStLogin = DbManager.getInstance().userInfo.isStLogin

        // st logins read equity and margin from stShareAccountBean, and other accounts from
        // shareAccountBean().
        val equity = if (isStLogin){
            TradeDataUtils.getInstance().stShareAccountBean.equity
        }else{
            TradeDataUtils.getInstance().shareAccountBean().equity
        }

        val margin =  if (isStLogin){
            TradeDataUtils.getInstance().stShareAccountBean.margin
        }else{
            TradeDataUtils.getInstance().shareAccountBean().margin
        }
        //预估浮动盈亏
        val pl = OrderParamUtil.getFloatingPL(symbolData.symbol, finalVolume, tradeState)
        val newEquity = MathUtils.add(equity.toString(), pl)
        val newMargin = MathUtils.add(margin.toString(), requiredMargin)
        // Projected margin level is (equity + floating P/L) × 100 / (margin + required margin),
        // with 2 passed as the last argument to MathUtils.div. Equity 1000, P/L -10, margin 200
        // and required margin 50 give 990 × 100 / 250 = 396.
        val ratio = MathUtils.div(MathUtils.mul(newEquity, "100"), newMargin, 2)
        findViewById<TextView>(R.id.tvMarginLevelValue).text = ratio.toString()

        //当前杠杆
        findViewById<TextView>(R.id.tvLeverageValue).text =
            "1:" + symbolData.leverage.toInt()

        //Take Profit/Stop Profit
        val stopLevel = StringToNumberUtil.StringToDouble(symbolData.stopslevel) / 10.0.pow(symbolData.digits).toFloat()
        // Only the range labels are refreshed on each tick and the edit fields are left alone, so
        // typed values are not overwritten while the limits move with the quote.
        var pendingSp: String
        var marketTakeProfitSp: String
        var marketStopSp: String
        if (mPresenter.tradeTypeIndex == 0) {
            //market
            if (mPresenter.tradeType == 1) {
                // Same market limits as setShareData, here formatted with the symbol's own digits.
                pendingSp = DataUtil.format(symbolData.ask - stopLevel, symbolData.digits, true)
                findViewById<TextView>(R.id.tvTakeProfitRange).text = "<=$pendingSp"
                marketStopSp = DataUtil.format(symbolData.ask + stopLevel, symbolData.digits, true)
                findViewById<TextView>(R.id.tvStopLossRange).text = ">=$marketStopSp"
            } else {
                marketTakeProfitSp = DataUtil.format(symbolData.bid + stopLevel, symbolData.digits, true)
                findViewById<TextView>(R.id.tvTakeProfitRange).text = ">=$marketTakeProfitSp"
                marketStopSp = DataUtil.format(symbolData.bid - stopLevel, symbolData.digits, true)
                findViewById<TextView>(R.id.tvStopLossRange).text = "<=$marketStopSp"
            }
            // Estimates call ProfitUtils.getPreProfit with direction -1 for buy and 1 for sell and
            // the field value as exit price; the entry price is bid for sell and ask for buy. An
            // unticked box shows the dashed placeholder.
            findViewById<TextView>(R.id.tvTakeProfit).text =
                if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) "${getString(R.string.estimation)}" + ": " + ProfitUtils.getPreProfit(
                    symbolData.symbol, finalVolume,
                    if (mPresenter.tradeType == 0) -1 else 1,
                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString(),
                    if (mPresenter.tradeType == 1) symbolData.bid.toString() else symbolData.ask.toString()
                ) else "${getString(R.string.estimation)}： - - - -"
            findViewById<TextView>(R.id.tvStopProfit).text =
                if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) "${getString(R.string.estimation)}" + ": " + ProfitUtils.getPreProfit(
                    symbolData.symbol, finalVolume,
                    if (mPresenter.tradeType == 0) -1 else 1,
                    findViewById<EditText>(R.id.etStopLossValue).text.toString(),
                    if (mPresenter.tradeType == 1) symbolData.bid.toString() else symbolData.ask.toString()
                ) else "${getString(R.string.estimation)}： - - - -"
        } else {
            //PENDING
            //挂单价
            val atPrice = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue).text.toString().trim())
            // Pending limits follow the prices typed in the pending and stop-limit fields rather
            // than the quote, so editing those fields shifts the take-profit and stop-loss labels
            // on the next tick. Only the pending-price hint follows bid or ask.
            val stopLimitPriceDouble = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLimitPriceValue).text.toString().trim())
            if (mPresenter.tradeType == 1) {
                pendingSp = DataUtil.format(if(mPresenter.tradeTypeIndex==2 )symbolData.bid + stopLevel else symbolData.bid - stopLevel, mPresenter.digits, true)
                findViewById<TextView>(R.id.tvAtPriceRange).text = "${mPresenter.pendingTypeStr}=$pendingSp"
                // Sell Stop Limit measures from the stop-limit price; all other sell pending types
                // measure from the pending price.
                if (mPresenter.tradeTypeIndex!=3) {
                    findViewById<TextView>(R.id.tvTakeProfitRange).text = "<=" + DataUtil.format(atPrice - stopLevel,
                                    mPresenter.digits, true)
                    findViewById<TextView>(R.id.tvStopLossRange).text = ">=" + DataUtil.format(atPrice + stopLevel,
                                    mPresenter.digits, true)
                } else {
                    findViewById<TextView>(R.id.tvTakeProfitRange).text = "<=" + DataUtil.format(stopLimitPriceDouble - stopLevel,
                                    mPresenter.digits, true)
                    findViewById<TextView>(R.id.tvStopLossRange).text = ">=" + DataUtil.format(stopLimitPriceDouble + stopLevel,
                        mPresenter.digits, true)
                }
            } else {
                pendingSp = DataUtil.format(if(mPresenter.tradeTypeIndex==2 )symbolData.ask - stopLevel else symbolData.ask + stopLevel, mPresenter.digits, true)
                findViewById<TextView>(R.id.tvAtPriceRange).text = "${mPresenter.pendingTypeStr}=$pendingSp"
                if (mPresenter.tradeTypeIndex!=3) {
                    findViewById<TextView>(R.id.tvTakeProfitRange).text = ">=" + DataUtil.format(atPrice + stopLevel,
                                    mPresenter.digits, true)
                    findViewById<TextView>(R.id.tvStopLossRange).text = "<=" + DataUtil.format(atPrice - stopLevel,
                                    mPresenter.digits, true)
                } else {
                    findViewById<TextView>(R.id.tvTakeProfitRange).text = ">=" + DataUtil.format(stopLimitPriceDouble + stopLevel,
                        mPresenter.digits, true)
                    findViewById<TextView>(R.id.tvStopLossRange).text = "<=" + DataUtil.format(stopLimitPriceDouble - stopLevel,
                        mPresenter.digits, true)
                }
            }
            // The stop-limit hint is one stop level above the typed pending price for sell and one
            // stop level below it for buy.
            findViewById<TextView>(R.id.tvStopLimitPriceRange).text = if (mPresenter.tradeType == 1) ">=${
                    DataUtil.format(
                        StringToNumberUtil.StringToDouble(
                            findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                        ) + stopLevel, mPresenter.digits, true)}" else "<=${
                DataUtil.format(
                    StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvAtPriceValue)
                        .text.toString()) - stopLevel, mPresenter.digits, true)}"
            // For pending orders the estimates use the pending price as entry instead of bid or
            // ask.
            findViewById<TextView>(R.id.tvTakeProfit).text =
                if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) "${getString(R.string.estimation)}" + ": " + ProfitUtils.getPreProfit(
                    symbolData.symbol, finalVolume,
                    if (mPresenter.tradeType == 0) -1 else 1,
                    findViewById<EditText>(R.id.etTakeProfitValue).text.toString(),
                    findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                ) else "${getString(R.string.estimation)}： - - - -"
            findViewById<TextView>(R.id.tvStopProfit).text =
                if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) "${getString(R.string.estimation)}" + ": " + ProfitUtils.getPreProfit(
                    symbolData.symbol, finalVolume,
                    if (mPresenter.tradeType == 0) -1 else 1,
                    findViewById<EditText>(R.id.etStopLossValue).text.toString(),
                    findViewById<EditText>(R.id.tvAtPriceValue).text.toString()
                ) else "${getString(R.string.estimation)}： - - - -"
        }

    }

    //程式主動發event調用
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {

    }
}
