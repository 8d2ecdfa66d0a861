/*
 * Builds an order ticket for one trading symbol, either as a market order or as a pending stop or
 * limit order, and fills volume, take-profit, stop-loss and entry-price fields from the symbol's
 * specs. onCreate copies the launch arguments into the presenter. initView starts a 500 ms handler
 * loop that repaints the bid and ask. The first time the fragment becomes visible, setSharedata or
 * setShareData finds the symbol and seeds the fields, and from then on onCallback refreshes
 * margin, ranges and estimates on each interval tick while the fragment is visible. The presenter
 * holds the shared state: tradeType (1 sells, 0 buys), pendingType (1 stop, 0 limit), commandData
 * and data. Orders go out through createOrder or pendingOrder, and results come back through the
 * View callbacks at the end.
 */
package cn.com.valbenia.profile.fragment.pendingOrderFragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.OrderParamUtil
import cn.com.valbenia.common.utils.ProfitUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.ErrorDialog
import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.trade.activity.NewOrderActivity
import cn.com.valbenia.trade.bean.PopItemBean
import cn.com.valbenia.trade.adapter.TradesHistoryPopupAdapter
import cn.com.valbenia.trade.components.TradeHistorySortPopupWindow
import cn.com.valbenia.trade.model.MarketExecutionModel
import cn.com.valbenia.trade.presenter.MarketExecutionContract
import cn.com.valbenia.trade.presenter.MarketExecutionPresenter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.cn.allavan.OrderPriceTopUtils

import kotlinx.android.synthetic.main.fragment_pending_order_go.*
import kotlinx.android.synthetic.main.fragment_pending_order_go.view.*
import kotlin.math.pow

/**
 * Acts as the MarketExecutionContract view and as an SDKIntervalCallback, so both the presenter
 * and SDKIntervalUtils call back into it; it also handles every click through onClick.
 */
class PendingOrderGoFragment : BaseFrameFragment<MarketExecutionPresenter, MarketExecutionModel>(),
    SDKIntervalCallback,
    MarketExecutionContract.View {

    /**
     * Makes sure the symbol lookup and field seeding in onVisibleToUserChanged run only on the
     * first time the fragment becomes visible.
     */
    var isFirst = true
    /**
     * Assigned only in setShareData; elsewhere the code casts ac or activity directly.
     */
    var newOrderActivity: NewOrderActivity? = null
    /**
     * The symbol resolved by the loaders, read by updateQuotes and the volume watcher. onCallback
     * replaces only mPresenter.data, never this field.
     */
    var data: ShareSymbolData? = null
    /**
     * minvolume, maxvolume and stepVolume are parsed from the symbol's strings and stay 0.0 until
     * a loader has run.
     */
    var minvolume = 0.0
    var maxvolume = 0.0
    var stepVolume = 0.0
    /**
     * Decimal places of the symbol's prices; fixes both minProfit and how far the price watchers
     * let the fraction grow.
     */
    var digits = 0
    /**
     * One price step, 1 / 10^digits; for example, digits 5 gives 0.00001. All +/- buttons move
     * prices by multiples of this.
     */
    var minProfit = 0.0
    /**
     * True sends createOrder and uses setSharedata/showprice; false sends pendingOrder and uses
     * setShareData/showPrice. Changed only from the mode popup.
     */
    var marketExecution = true
    /**
     * Set to true in showFundLackDialog for non-live accounts and never set back, so it stays true
     * once set.
     */
    var singleButton = false  // 提示单个按钮
    /**
     * The four watchers are kept as fields so onDestroyView can detach them from their fields.
     */
    var volumeWatcher: TextWatcher? = null
    var takeProfitWatcher: TextWatcher? = null
    var stopLossWatcher: TextWatcher? = null
    var atPriceWatcher: TextWatcher? = null
    /**
     * Entries for the mode popup; position 0 is market execution, 1 Buy Stop, 2 Buy Limit, in the
     * order initData adds them.
     */
    private var sortList = ArrayList<PopItemBean>()
    /**
     * Drives the repeating quote repaint; see MyHandler.
     */
    private val handler = MyHandler(this)

    companion object {
        // Packs the arguments under the keys onCreate reads back; commandData may be null.
        fun newInstance(
            productName: String,
            type: Int,
            defaultLot: String,
            commandData: CommandOrderObjData?
        ): PendingOrderGoFragment {
            val fragment = PendingOrderGoFragment()
            val bundle = Bundle()
            bundle.putInt("tradeType", type)
            bundle.putString("defaultLot", defaultLot)
            bundle.putSerializable("commandData", commandData)
            bundle.putString("productName", productName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Loads the presenter's state before any view exists, so the view set-up that follows sees the
     * right side and order type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mPresenter.tradeType = arguments?.getInt("tradeType") ?: 0
            mPresenter.defaultLot = arguments?.getString("defaultLot") ?: ""
            mPresenter.productName = requireArguments().getString("productName") ?: ""
            // commandData overrides the tradeType argument. Its direct value maps to side and
            // type: "1" gives tradeType 1 and pendingType 1, "2" gives 0 and 0, "3" gives 1 and 0,
            // "4" gives 0 and 1. Any value other than "2" or "4" counts as tradeType 1.
            if (requireArguments().getSerializable("commandData") != null) {
                mPresenter.commandData = requireArguments().getSerializable("commandData") as CommandOrderObjData
                // direct 决定买卖方向与挂单类型
                val direct = mPresenter.commandData?.direct
                mPresenter.tradeType = if (direct != "2" && direct != "4") 1 else 0
                mPresenter.pendingType = if (direct != "2" && direct != "3") 1 else 0
            }
        }
        // Runs whether or not arguments were supplied, so the pending-type label always matches
        // pendingType.
        mPresenter.setPendingTypeStr()
    }

    /**
     * The two pending labels are fixed "Buy" strings, whatever side is selected.
     */
    override fun initData() {
        super.initData()
        sortList.add(PopItemBean(resources.getString(R.string.market_execution), 0))
        sortList.add(PopItemBean("Buy Stop", 0))
        sortList.add(PopItemBean("Buy Limit", 0))
    }

    override fun getContentView(): Int {
        return R.layout.fragment_pending_order_go
    }

    /**
     * Registers the ticket's buttons. Message 10 starts the quote loop, and showMarketExecution
     * hides the entry-price row because marketExecution starts true.
     */
    override fun initView() {
        super.initView()
        clSell.setOnClickListener(this)
        clBuy.setOnClickListener(this)
        ivHandCountUp.setOnClickListener(this) // 手数+
        ivHandCountDown.setOnClickListener(this) // 手数-
        ivTakeProfitCountUp.setOnClickListener(this) // 止盈+
        ivTakeProfitCountDown.setOnClickListener(this) // 止盈-
        ivStopLossCountUp.setOnClickListener(this) //止损+
        ivStopLossCountDown.setOnClickListener(this) // 止损-
        ivAtPriceDown.setOnClickListener(this)// at price -
        ivAtPriceUp.setOnClickListener(this)// at price +
        ll_sort.setOnClickListener(this)
        layoutsell.setOnTouchListener(touchListener)
        layoutbuy.setOnTouchListener(touchListener)
        handler.sendEmptyMessage(10)
        showMarketExecution()

    }

    /**
     * On ACTION_DOWN it highlights the pressed quote and switches the side: the sell quote gives
     * tradeType 1 and the buy quote gives 0. It returns false so the touch is not consumed and the
     * view's later handling still runs.
     */
    var touchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        if (event?.action == MotionEvent.ACTION_DOWN) {
            when (v?.id) {
                R.id.layoutsell -> {
                    sellSelected = true
                    buySelected = false
                    updateAskAndBid(1)
                }

                R.id.layoutbuy -> {
                    sellSelected = false
                    buySelected = true
                    updateAskAndBid(0)
                }
            }
        }
        false
    }

    /**
     * Called every 500 ms. It writes the bid into the sell box and the ask into the buy box,
     * coloured green when bidType or askType is 1 and red otherwise. It gives only the selected
     * side the white background. It does nothing until data is set, and a NullPointerException
     * part-way through ends that tick's repaint.
     */
    @SuppressLint("SetTextI18n")
    fun updateQuotes() {
        data?.run {
            try {
                view?.tvSell?.text = DataUtil.format(bid.toString(), digits, false)
                if (bidType == 1) {
                    view?.layoutsell?.background =
                        resources.getDrawable(if (sellSelected) R.drawable.shape_white_r15 else R.color.transparent)
                    view?.tvSell?.setTextColor(resources.getColor(R.color.green_44c595))
                } else {
                    view?.layoutsell?.background =
                        resources.getDrawable(if (sellSelected) R.drawable.shape_white_r15 else R.color.transparent)
                    view?.tvSell?.setTextColor(
                        resources.getColor(
                            R.color.red_dc136e))
                }
                view?.tvBuy?.text = DataUtil.format(ask.toString(), digits, false)
                if (askType == 1) {
                    view?.layoutbuy?.background =
                        resources.getDrawable(if (buySelected) R.drawable.shape_white_r15 else R.color.transparent)
                    view?.tvBuy?.setTextColor(resources.getColor(R.color.green_44c595))
                } else {
                    view?.layoutbuy?.background =
                        resources.getDrawable(if (buySelected) R.drawable.shape_white_r15 else R.color.transparent)
                    view?.tvBuy?.setTextColor(
                        resources.getColor(
                            R.color.red_dc136e))
                }
                view?.tvSpread?.text = DateUtils.getSpread(ask, bid, digits)
            } catch (e: NullPointerException) {
                return
            }
        }
    }

    /**
     * Uses the lower-case selector, which skips the pending label and entry-price button updates
     * that market mode does not show.
     */
    fun showMarketExecution() {
        showBtnSlectstate(mPresenter.tradeType)
        layoutOrderAtPrice.visibility = View.GONE
    }

    /**
     * Pre-checks stop-loss and fills take-profit and stop-loss only when commandData carries a
     * value other than "0". Each call replaces the checkbox listeners, so ticking a box later
     * fills or clears its field through setTakeProfit or setStopLoss.
     */
    fun showPending() {
        showBtnSlectState(mPresenter.tradeType)
        setTakeProfit(mPresenter?.commandData != null && mPresenter?.commandData?.takeProfit != "0")
        setStopLoss(mPresenter?.commandData != null && mPresenter?.commandData?.stopLoss != "0")
        cbNewOrderStop.isChecked = mPresenter?.commandData != null && mPresenter?.commandData?.stopLoss != "0"
        cbNewOrderTake.setOnCheckedChangeListener { buttonView, isChecked ->
            setTakeProfit(isChecked)
        }
        cbNewOrderStop.setOnCheckedChangeListener { buttonView, isChecked ->
            setStopLoss(isChecked)
        }
    }
    /**
     * Re-runs the loader for the current mode, so the new name is resolved against the symbol list
     * and all fields are seeded again.
     */
    fun changeProduct(productName: String) {
        mPresenter.productName = productName
        if (marketExecution) {
            setSharedata()
        } else {
            setShareData()
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            2131361988 -> {
                submitOrder(marketExecution)
            }
            // The three preset volume buttons pass an index that volumeChange turns into an
            // increment sized for the symbol's step.
            R.id.tvCountStart -> {
                volumeChange(0)
            }
            R.id.tvCountCenter -> {
                volumeChange(1)
            }
            R.id.tvCountEnd -> {
                volumeChange(2)
            }
            // Switches the side; tradeType 1 sells and 0 buys.
            R.id.clSell -> {
                showBtnSlectState(1)

            }
            R.id.clBuy -> {
                showBtnSlectState(0)

            }
            // Does the same as submitOrder: the entry-price text is sent only for pending orders.
            R.id.btnComfirm -> { //提交订单
                if (marketExecution) mPresenter.createOrder(tvOrderVolumeValue.text.toString(),etTakeProfitValue.text.toString(),etStopLossValue.text.toString())
                else mPresenter.pendingOrder(tvOrderVolumeValue.text.toString(),etTakeProfitValue.text.toString(),etStopLossValue.text.toString(),tvAtPriceValue.text.toString())

            }
            // Adds one stepVolume while the current value is below maxvolume and shows two
            // decimals; for example, 0.10 with step 0.01 becomes 0.11.
            R.id.ivHandCountUp -> {
                val currentCount = StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString())
                val newCount = currentCount + stepVolume
                if (currentCount < maxvolume) {
                    tvOrderVolumeValue.setText(DataUtil.format(newCount, 2, false))
                }
            }
            // Subtracts one stepVolume while the current value is above minvolume.
            R.id.ivHandCountDown -> {
                val currentCount = StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString())
                val newCount = currentCount - stepVolume
                if (currentCount > minvolume) {
                    tvOrderVolumeValue.setText(DataUtil.format(newCount, 2, false))
                }
            }
            // Ticks the stop-loss box first, which, once showPending has installed its listener,
            // may fill an empty field from the range text before the value is read. A value at or
            // below zero leaves the field as it is.
            R.id.ivStopLossCountDown -> {
                if (!cbNewOrderStop.isChecked) {
                    cbNewOrderStop.isChecked = true
                }
                val currentValue = StringToNumberUtil.StringToDouble(etStopLossValue.text.toString())
                if (currentValue <= 0.0) return
                etStopLossValue.setText(DataUtil.format(currentValue - minProfit, digits, false))
                // Moves the cursor to the end after setText so typing continues after the new
                // digits.
                etStopLossValue.setSelection(etStopLossValue.text.toString().length)
            }
            // Raises stop-loss by one minProfit with no upper bound; the stop-loss watcher then
            // trims digits.
            R.id.ivStopLossCountUp -> {
                if (!cbNewOrderStop.isChecked) {
                    cbNewOrderStop.isChecked = true
                }
                val newValue = StringToNumberUtil.StringToDouble(etStopLossValue.text.toString()) + minProfit
                etStopLossValue.setText(DataUtil.format(newValue, digits, false))
                etStopLossValue.setSelection(etStopLossValue.text.toString().length)
            }
            // Mirrors the stop-loss minus button for take-profit, including the guard for zero or
            // negative values.
            R.id.ivTakeProfitCountDown -> {
                if (!cbNewOrderTake.isChecked) {
                    cbNewOrderTake.isChecked = true
                }
                val currentValue = StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString())
                if (currentValue <= 0.0) return
                etTakeProfitValue.setText(DataUtil.format(currentValue - minProfit, digits, false))
                etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
            }
            R.id.ivTakeProfitCountUp -> {
                if (!cbNewOrderTake.isChecked) {
                    cbNewOrderTake.isChecked = true
                }
                val newValue = StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString()) + minProfit
                etTakeProfitValue.setText(DataUtil.format(newValue, digits, false))
                etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
            }
            // Take-profit presets move by 10, 100 or 500 price steps; takeProfitChange picks the
            // direction from the side.
            R.id.llTakeProfitStart -> {
               takeProfitChange(0,10)
            }
            R.id.llTakeProfitCenter -> {
               takeProfitChange(0,100)
            }
            R.id.llTakeProfitEnd -> {
               takeProfitChange(0,500)
            }
            // Same presets for stop-loss, which is selectType 1.
            R.id.llStopLossStart -> {
                takeProfitChange(1,10)
            }
            R.id.llStopLossCenter -> {
                takeProfitChange(1,100)
            }
            R.id.llStopLossEnd -> {
                takeProfitChange(1,500)
            }
            // Entry-price presets; atPriceChange picks the direction from side and order type.
            R.id.llAtPriceStart -> {
                atPriceChange(10)
            }
            R.id.llAtPriceCenter -> {
                atPriceChange(100)
            }
            R.id.llAtPriceEnd -> {
                atPriceChange(500)
            }
            // The entry-price +/- buttons move by a single minProfit; minus does nothing once the
            // value is at or below zero.
            R.id.ivAtPriceUp -> {
                val newPrice = StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString()) + minProfit
                tvAtPriceValue.setText(DataUtil.format(newPrice, digits, false))

            }
            R.id.ivAtPriceDown -> {
                val currentPrice = StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString())
                if (currentPrice <= 0.0) return
                tvAtPriceValue.setText(DataUtil.format(currentPrice - minProfit, digits, false))
            }
            // Opens the mode picker under ll_sort with the arrow pointing up. Picking an item
            // records the mode, switches the arrow back and dismisses the popup.
            R.id.ll_sort -> { //点击排序的点

                val popview = TradeHistorySortPopupWindow(ac, sortList, 2)
                popview.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_blue_r4))
                popview.showAsDropDown(ll_sort)
                ivArrow.setImageResource(R.mipmap.arrow_up_gray)
                popview.setOnItemClickListener(object : TradesHistoryPopupAdapter.OnItemClickListener {
                    override fun OnItemClick(position: Int, dataType: Int) {
                        when (position) {
                            0 -> {
                                marketExecution = true
                                ll_sort.text = resources.getString(R.string.market_execution)
                                ivArrow.setImageResource(R.mipmap.arrow_down_gray)
                                showMarketExecution()
                            }
                            // Switching mode here does not call setShareData, so the entry-price
                            // field keeps its text until it is edited or a button changes it.
                            1 -> {
                                marketExecution = false
                                layoutOrderAtPrice.visibility = View.VISIBLE
                                ll_sort.text = "Buy Stop"
                                selectLimitStop(1)
                                ivArrow.setImageResource(R.mipmap.arrow_down_gray)
                                showPending()
                            }
                            2 -> {
                                marketExecution = false
                                layoutOrderAtPrice.visibility = View.VISIBLE
                                ll_sort.text = "Buy Limit"
                                selectLimitStop(0)
                                ivArrow.setImageResource(R.mipmap.arrow_down_gray)
                                showPending()
                            }
                        }
                        ivArrow.setImageResource(R.mipmap.arrow_down_gray)
                        popview.dismiss()
                    }

                })
            }


        }

    }

    /**
     * Attaches the input watchers and the remaining click listeners after the views exist;
     * onDestroyView detaches the watchers again.
     */
    override fun initListener() {
        super.initListener()
        volumeWatcher = object : CustomTextWatcher() {
            // Recomputes the required margin for the typed volume, using the bid price when
            // selling and the ask price when buying. The work is posted to the margin view's queue
            // and skipped for empty text or while data is unset.
            override fun afterTextChanged(edt: Editable) {
                val temp: String = edt.toString()
                if (TextUtils.isEmpty(temp)) {
                    return
                } else {
                    tvRequiredMarginValue.post(Runnable {
                        if (data != null) {
                            val referenceMargin = OrderParamUtil.getReferenceMargin(
                                data,
                                tvOrderVolumeValue.text.toString(),
                                if (mPresenter.tradeType == 1) "bid" else "ask"
                            )

                            // JPY accounts show the margin with 0 decimals; all other currencies
                            // show 2.
                            tvRequiredMarginValue.text = DataUtil.format(
                                referenceMargin.toDouble(),
                                if (DbManager.getInstance()
                                        .userInfo.getCurrencyType() == getString(R.string.jpy)
                                ) 0 else 2, false
                            )
                        }
                    })
                }

            }
        }
        tvOrderVolumeValue.addTextChangedListener(volumeWatcher)

        takeProfitWatcher = object : CustomTextWatcher() {
            // Limits the fraction to digits places by deleting one character at a time; for
            // example, digits 2 and "1.234" lose the "4". It also caps the integer part at six
            // digits, such as "1234567" becoming "123456". Each delete edits the Editable and runs
            // the watcher again until the text fits.
            override fun afterTextChanged(edt: Editable) {
                var temp: String = edt.toString()
                if (temp.contains(".")) {
                    val index = temp.indexOf(".")
                    if (temp.length - index - 1 > digits) {
                        edt.delete(index + digits + 1, index + 2 + digits)
                    }
                    if (index > 6){
                        edt.delete(index-1, index)
                    }
                } else {
                    if (temp.length > 6){
                        edt.delete(temp.length-1, temp.length)
                    }
                }
                // temp is captured before the deletions, so any non-empty entry ticks the
                // take-profit box.
                if (!cbNewOrderTake.isChecked && temp.isNotEmpty()){
                    cbNewOrderTake.isChecked=true
                }
            }
        }
        etTakeProfitValue.addTextChangedListener(takeProfitWatcher)

        stopLossWatcher = object : CustomTextWatcher() {
            // Same trimming rules as the take-profit watcher, ticking the stop-loss box instead.
            override fun afterTextChanged(edt: Editable) {
                var temp: String = edt.toString()
                if (temp.contains(".")) {
                    val index = temp.indexOf(".")
                    if (temp.length - index - 1 > digits) {
                        edt.delete(index + digits + 1, index + 2 + digits)
                    }
                    if (index > 6){
                        edt.delete(index-1, index)
                    }
                } else {
                    if (temp.length > 6){
                        edt.delete(temp.length-1, temp.length)
                    }
                }
                if (!cbNewOrderStop.isChecked && temp.isNotEmpty()){
                    cbNewOrderStop.isChecked=true
                }
            }
        }
        etStopLossValue.addTextChangedListener(stopLossWatcher)

        atPriceWatcher = object : CustomTextWatcher() {
            // Same trimming for the entry price, without any checkbox.
            override fun afterTextChanged(edt: Editable) {
                var temp: String = edt.toString()
                if (temp.contains(".")) {
                    val index = temp.indexOf(".")
                    if (temp.length - index - 1 > digits) {
                        edt.delete(index + digits + 1, index + 2 + digits)
                    }
                    if (index > 6){
                        edt.delete(index-1, index)
                    }
                } else {
                    if (temp.length > 6){
                        edt.delete(temp.length-1, temp.length)
                    }
                }
            }
        }
        tvAtPriceValue.addTextChangedListener(atPriceWatcher)

        // The preset rows are wired here rather than in initView; the volume presets are wired in
        // initVolume.
        llTakeProfitStart!!.setOnClickListener(this)
        llTakeProfitCenter!!.setOnClickListener(this)
        llTakeProfitEnd!!.setOnClickListener(this)
        llStopLossStart!!.setOnClickListener(this)
        llStopLossCenter!!.setOnClickListener(this)
        llStopLossEnd!!.setOnClickListener(this)
        llAtPriceStart!!.setOnClickListener(this)
        llAtPriceCenter!!.setOnClickListener(this)
        llAtPriceEnd!!.setOnClickListener(this)
        btnComfirm!!.setOnClickListener(this)


    }

    /**
     * The increments depend on the step size. A step of 0.01 adds 0.05, 0.5 or 5; a step of 0.1
     * adds 0.5, 1 or 5; any other step adds 5, 10 or 20. The buttons that initVolume labels use
     * the same values.
     */
    override fun volumeChange(selectType: Int) {
        var volume = StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString())
        if (stepVolume == 0.01) {
            if (selectType == 0) volume += 0.05
            if (selectType == 1) volume += 0.5
            if (selectType == 2) volume += 5.0
        } else if (stepVolume == 0.1) {
            if (selectType == 0) volume += 0.5
            if (selectType == 1) volume += 1.0
            if (selectType == 2) volume += 5.0
        } else {
            if (selectType == 0) volume += 5
            if (selectType == 1) volume += 10
            if (selectType == 2) volume += 20
        }

        // Going past maxvolume resets to minvolume instead of clamping; for example, with step
        // 0.01 and max 10, 9.8 + 5 shows minvolume.
        if (volume > maxvolume) volume =
            minvolume
        // A total of 1000 or more leaves the field unchanged.
        if (volume >= 1000) return
        tvOrderVolumeValue.setText(DataUtil.format(volume, 2, false))
    }

    /**
     * selectType 0 is take-profit and 1 is stop-loss. For a buy, take-profit rises and stop-loss
     * falls; for a sell, the directions reverse, matching the signs initTakeProfit shows. Ticking
     * the box first may seed an empty field from the range. For example, with digits 5 and
     * changeCount 100 the move is 0.001, so a buy take-profit of 1.10000 becomes 1.10100.
     */
    override fun takeProfitChange(selectType: Int, changeCount: Int) {
       if (selectType == 0){
           if (!cbNewOrderTake.isChecked){
               cbNewOrderTake.isChecked=true
           }
           val oldValue = StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString())
           val newValue = if (mPresenter.tradeType == 0) {
               oldValue + minProfit * changeCount
           } else {
               oldValue - minProfit * changeCount
           }
           // Results of 1,000,000 or more are dropped, leaving the field as it was.
           if (newValue >= 1000000) return
           etTakeProfitValue.setText(DataUtil.format(newValue, digits, false))
           etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
       }else{
           if (!cbNewOrderStop.isChecked){
               cbNewOrderStop.isChecked=true
           }
           val oldValue = StringToNumberUtil.StringToDouble(etStopLossValue.text.toString())
           val newValue = if (mPresenter.tradeType == 0) {
               oldValue - minProfit * changeCount
           } else {
               oldValue + minProfit * changeCount
           }
           if (newValue >= 1000000) return
           etStopLossValue.setText(DataUtil.format(newValue, digits, false))
           etStopLossValue.setSelection(etStopLossValue.text.toString().length)
       }

    }


    /**
     * Buy limit (tradeType 0, pendingType 0) and sell stop (1, 1) move the entry price down; buy
     * stop and sell limit move it up. atPriceButtonChange shows the same signs.
     */
    override fun atPriceChange(changeCount: Int) {
        val oldNum = StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString())
        val newNum: Double
        if (mPresenter.tradeType == 0 && mPresenter.pendingType == 0 || mPresenter.tradeType == 1 && mPresenter.pendingType == 1) {
            newNum = oldNum - minProfit * changeCount
        } else {
            newNum = oldNum + minProfit * changeCount
        }

        if (newNum >= 1000000) return

        tvAtPriceValue.setText(DataUtil.format(newNum, digits, false))


    }


    /**
     * When ticked, an empty field is filled from the range label with its "<=" or ">=" stripped,
     * so ">=1.10050" becomes "1.10050"; text already in the field is kept. When unticked, the
     * field is cleared. Each setText also runs the take-profit watcher.
     */
    override fun setTakeProfit(isChecked: Boolean) {
        etTakeProfitValue.setText(
            if (isChecked) if (TextUtils.isEmpty(
                    etTakeProfitValue.text.toString().trim()
                        .toString()
                )
            ) tvTakeProfitRange.text.toString().replace(">=", "").replace(
                "<=",
                ""
            ) else etTakeProfitValue.text.toString() else null
        )
        etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
        ivTakeProfitCountDown.setImageResource(R.mipmap.subtract_line)
        ivTakeProfitCountUp.setImageResource(R.mipmap.add_line)

    }


    /**
     * Stop-loss twin of setTakeProfit, reading the stop-loss range label.
     */
    override fun setStopLoss(isChecked: Boolean) {
        etStopLossValue.setText(if (isChecked) if (TextUtils.isEmpty(etStopLossValue.text.toString().trim().toString())) tvStopLossRange.text.toString().replace(">=", "").replace(
            "<=",
            ""
        ) else etStopLossValue.text.toString() else null)

        etStopLossValue.setSelection(etStopLossValue.text.toString().length)
        ivStopLossCountDown.setImageResource(R.mipmap.subtract_line)
        ivStopLossCountUp.setImageResource(R.mipmap.add_line)
    }

    /**
     * Labels the preset buttons with the direction takeProfitChange will move each field for the
     * current side.
     */
    override fun initTakeProfit() {
        if (mPresenter.tradeType == 0) {
            tvTakeProfitStart!!.text = "+10"
            tvTakeProfitCenter!!.text = "+100"
            tvTakeProfitEnd!!.text = "+500"
            tvStopLossStart!!.text = "-10"
            tvStopLossCenter!!.text = "-100"
            tvStopLossEnd!!.text = "-500"
        } else {
            tvTakeProfitStart!!.text = "-10"
            tvTakeProfitCenter!!.text = "-100"
            tvTakeProfitEnd!!.text = "-500"
            tvStopLossStart!!.text = "+10"
            tvStopLossCenter!!.text = "+100"
            tvStopLossEnd!!.text = "+500"
        }
    }

    /**
     * Picks the starting volume, rounding up to the next multiple of stepVolume when the value
     * doesn't divide exactly. defaultLot is used when present, minvolume otherwise. For example,
     * min 0.015 with step 0.01 gives 1 × 0.01 + 0.01 = 0.02, and defaultLot "0.25" with step 0.1
     * gives 0.3.
     */
    override fun initVolume() {
        val defaultVolume: Double
        if (TextUtils.isEmpty(mPresenter.defaultLot)) { //如果defaultLots为空
            if (MathUtils.isDivideExactly(
                    minvolume,
                    stepVolume
                )
            ) defaultVolume =
                minvolume else defaultVolume =
                (minvolume / stepVolume).toInt() * stepVolume + stepVolume
        } else { //比较default是否符合步长
            if (MathUtils.isDivideExactly(
                    StringToNumberUtil.StringToDouble(mPresenter.defaultLot),
                    stepVolume
                )
            ) defaultVolume =
                StringToNumberUtil.StringToDouble(mPresenter.defaultLot) else defaultVolume =
                (StringToNumberUtil.StringToDouble(
                    mPresenter.defaultLot
                ) / stepVolume).toInt() * stepVolume + stepVolume
        }
        tvOrderVolumeValue.setText(DataUtil.format(defaultVolume, 2, false))

        // The labels below must match the increments in volumeChange.
        tvCountStart!!.setOnClickListener(this)
        tvCountCenter!!.setOnClickListener(this)
        tvCountEnd!!.setOnClickListener(this)
        if (stepVolume == 0.01) {
            tvCountStart!!.text = "+0.05"
            tvCountCenter!!.text = "+0.50"
            tvCountEnd!!.text = "+5.00"
        } else if (stepVolume == 0.1) {
            tvCountStart!!.text = "+0.50"
            tvCountCenter!!.text = "+1.00"
            tvCountEnd!!.text = "+5.00"
        } else {
            tvCountStart!!.text = "+5.00"
            tvCountCenter!!.text = "+10.00"
            tvCountEnd!!.text = "+20.00"
        }
    }

    /**
     * Signs match the direction atPriceChange applies for the same tradeType and pendingType.
     */
    override fun atPriceButtonChange() {
        if (mPresenter.tradeType == 0 && mPresenter.pendingType == 0 || mPresenter.tradeType == 1 && mPresenter.pendingType == 1) {
            tvAtPriceStart.text = "-10"
            tvAtPriceCenter.text = "-100"
            tvAtPriceEnd.text = "-500"
        } else {
            tvAtPriceStart.text = "+10"
            tvAtPriceCenter.text = "+100"
            tvAtPriceEnd.text = "+500"
        }
    }

    /**
     * Changing the order type drops commandData, so seeded TP/SL values from the launch arguments
     * stop applying; choosing the same type keeps them.
     */
    override fun selectLimitStop(type: Int) { //选择类型 limitStop
        if (mPresenter.pendingType != type) {
            mPresenter.commandData = null
        }
        mPresenter.pendingType = type
        mPresenter.setPendingTypeStr()
        atPriceButtonChange()
    }

    /**
     * Pending-mode side switch: clears commandData when the side changes, then refreshes the
     * pending label, the TP/SL preset signs and the entry-price preset signs.
     */
    private fun showBtnSlectState(type: Int) { //选择买+还是卖-  //点击界面后更改数据
        if (mPresenter.tradeType != type) {
            mPresenter.commandData = null
        }
        mPresenter.tradeType = type
        mPresenter.setPendingTypeStr()
        initTakeProfit()
        atPriceButtonChange()
    }
    /**
     * Set only by the touch listener. They drive the quote highlight.
     */
    var buySelected = false
    var sellSelected = false
    /**
     * Market-mode side switch: the same as above but without the pending label or entry-price
     * signs.
     */
    private fun showBtnSlectstate(type: Int) { //选择买+还是卖-  //点击界面后更改数据
        if (mPresenter.tradeType != type) {
            mPresenter.commandData = null
        }
        mPresenter.tradeType = type
        initTakeProfit()
    }

    /**
     * The volume, TP and SL strings are sent as they appear in the fields; only pending orders add
     * the entry-price text.
     */
    fun submitOrder(marketExecution: Boolean) {
        if (marketExecution) mPresenter.createOrder(tvOrderVolumeValue.text.toString(), etTakeProfitValue.text.toString(), etStopLossValue.text.toString())
        else mPresenter.pendingOrder(tvOrderVolumeValue.text.toString(), etTakeProfitValue.text.toString(), etStopLossValue.text.toString(), tvAtPriceValue.text.toString())
    }

    /**
     * The symbol is loaded only on the first visible pass. The interval callback is registered
     * only while visible, so onCallback updates stop when the fragment is hidden.
     */
    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            if (isFirst) {
                if (marketExecution){
                    setSharedata()
                }else{
                    setShareData()
                }
                isFirst = false
            }
            SDKIntervalUtils.getInstance().addCallBack(this)
        } else {
            SDKIntervalUtils.getInstance().removeCallBack(this)
        }
    }

    /**
     * Removing all handler messages ends the 500 ms quote loop, which otherwise reschedules itself
     * forever.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        if (volumeWatcher != null) tvOrderVolumeValue.removeTextChangedListener(volumeWatcher)
        if (takeProfitWatcher != null) etTakeProfitValue.removeTextChangedListener(takeProfitWatcher)
        if (stopLossWatcher != null) etStopLossValue.removeTextChangedListener(stopLossWatcher)
        if (atPriceWatcher != null) tvAtPriceValue.removeTextChangedListener(atPriceWatcher)
    }

    /**
     * Market-mode loader. It resolves the symbol among entries whose enable is 2, trying in turn
     * an exact match, a symbol containing the product name, and a product name containing the
     * symbol; for example, "EURUSD" can match "EURUSD.x". If nothing matches it returns with all
     * prior state untouched. Otherwise it stores the symbol in both the presenter and this
     * fragment and reports the real name to the activity.
     */
    @SuppressLint("SetTextI18n")
    private fun setSharedata() {
        var data: ShareSymbolData? = null
        data = TradeDataUtils.getInstance().symbolList.firstOrNull {
            it.symbol == mPresenter.productName
                    && it.enable == 2
        }
        if (data == null) {
            data = TradeDataUtils.getInstance().symbolList.firstOrNull {
                var name = mPresenter.productName ?: ""
                it.symbol.contains(name)
                        && it.enable == 2
            }
            if (data == null) {
                data = TradeDataUtils.getInstance().symbolList.firstOrNull {
                   mPresenter.productName
                        ?.contains(it.symbol) == true
                            && it.enable == 2
                }
                if (data == null) return
            }
        }

        mPresenter.data = data
        this.data = data
        mPresenter.productName = data.symbol
        (ac as NewOrderActivity).onGetRealProductName(data.symbol)

        minvolume = StringToNumberUtil.StringToDouble(data.minvolume)
        maxvolume = StringToNumberUtil.StringToDouble(data.maxvolume)
        stepVolume = StringToNumberUtil.StringToDouble(data.stepvolume)
        // Shows the Double values as Kotlin prints them, for example "0.01 - 100.0".
        tvOrderVolumeRange.text = "$minvolume - $maxvolume"
        digits = data.digits
        initVolume()

        // The stop distance in price units; for example, stopslevel "30" with digits 5 gives
        // 0.0003.
        val minPrice =
            StringToNumberUtil.StringToDouble(data.stopslevel) / 10.0f.pow(digits)
        minProfit =
            1 / 10.0.pow(digits.toDouble())
        val direct = mPresenter.commandData
        // For a sell, take-profit sits below the ask and stop-loss above it. commandData's
        // takeProfit and stopLoss are point counts scaled by 10^-digits; for example, ask 1.10000
        // with takeProfit "200" gives 1.09800.
        if (mPresenter.tradeType == 1) {
            if (StringToNumberUtil.StringToDouble(direct?.takeProfit) != 0.0) {
                val bm = data.ask - StringToNumberUtil.StringToDouble(direct?.takeProfit) / 10.0.pow(
                    digits.toDouble()
                )
                val sm = data.ask + StringToNumberUtil.StringToDouble(direct?.stopLoss) / 10.0.pow(
                    digits.toDouble()
                )
                tvTakeProfitRange.text = "<=" + DataUtil.format(bm, digits, false)
                etTakeProfitValue.setText(DataUtil.format(bm, digits, false))
                tvStopLossRange.text = ">=" + DataUtil.format(sm, digits, false)
                etStopLossValue.setText(DataUtil.format(sm, digits, false))
            } else {
                // Without seeded values, the ranges sit one stop distance from the ask, and the
                // fields are filled only if their boxes are already ticked.
                val bm: String = DataUtil.format(data.ask - minPrice, digits, false)
                val sm: String = DataUtil.format(data.ask + minPrice, digits, false)
                tvTakeProfitRange.text = "<=$bm"
                etTakeProfitValue.setText(if (cbNewOrderTake.isChecked()) bm else null)
                tvStopLossRange.text = ">=$sm"
                etStopLossValue.setText(if (cbNewOrderStop.isChecked) sm else null)
            }
        } else {
            // For a buy, take-profit sits above the bid and stop-loss below it, with the same
            // scaling.
            if (StringToNumberUtil.StringToDouble(direct?.takeProfit) != 0.0) { // 获取选择好的止盈止损点  包含了 ：tp sl
                val bm =
                    data.bid + StringToNumberUtil.StringToDouble(direct?.takeProfit) / 10.0.pow(
                        digits.toDouble()
                    )
                val sm =
                    data.bid - StringToNumberUtil.StringToDouble(direct?.stopLoss) / 10.0.pow(
                        digits.toDouble()
                    )
                tvTakeProfitRange.text = ">=" + DataUtil.format(bm, digits, false)
                etTakeProfitValue.setText(DataUtil.format(bm, digits, false))
                tvStopLossRange.text = "<=" + DataUtil.format(sm, digits, false)
                etStopLossValue.setText(DataUtil.format(sm, digits, false))
            } else { // 没有 格式化数值
                val bm: String = DataUtil.format(data.bid + minPrice, digits, false)
                val sm: String = DataUtil.format(data.bid - minPrice, digits, false)
                tvTakeProfitRange.text = ">=$bm"
                etTakeProfitValue.setText(if (cbNewOrderTake.isChecked()) bm else null)
                tvStopLossRange.text = "<=$sm"
                etStopLossValue.setText(if (cbNewOrderStop.isChecked()) sm else null)
            }
        }
    }
    /**
     * Pending-mode loader. It uses the same three-step symbol lookup and early return as
     * setSharedata. In addition, it sets the entry-price keyboard and bases the TP/SL ranges on an
     * entry price instead of the live quote.
     */
    @SuppressLint("SetTextI18n")
    private fun setShareData() {
        newOrderActivity = activity as NewOrderActivity
        var data: ShareSymbolData? = null
        data = TradeDataUtils.getInstance().symbolList.firstOrNull {
            it.symbol == mPresenter.productName
                    && it.enable == 2
        }
        if (data == null) {
            data = TradeDataUtils.getInstance().symbolList.firstOrNull {
                var name = mPresenter.productName ?: ""
                it.symbol.contains(name)
                        && it.enable == 2
            }
            if (data == null) {
                data = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    mPresenter.productName
                        ?.contains(it.symbol) == true
                            && it.enable == 2
                }
                if (data == null) return
            }
        }
        (ac as NewOrderActivity).onGetRealProductName(data.symbol)
        mPresenter.data = data
        this.data = data
        minvolume = StringToNumberUtil.StringToDouble(data.minvolume)
        maxvolume = StringToNumberUtil.StringToDouble(data.maxvolume)
        stepVolume = StringToNumberUtil.StringToDouble(data.stepvolume)
        tvOrderVolumeRange.text = "$minvolume - $maxvolume"
        digits = data.digits
        // Symbols with zero digits accept whole numbers only in the entry field.
        if (digits == 0) {
            tvAtPriceValue.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            tvAtPriceValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        initVolume()
        val minPrice =
            StringToNumberUtil.StringToDouble(data.stopslevel) / 10.0f.pow(digits)
        minProfit =
            1 / 10.0.pow(digits.toDouble())
        val direct = mPresenter.commandData
        if (mPresenter.tradeType == 1) {
            // With seeded values, the entry price is commandData.price. Take-profit and stop-loss
            // are offset from it by their point counts, and the range labels sit one stop distance
            // either side of it.
            if (StringToNumberUtil.StringToDouble(direct?.takeProfit) != 0.0) {
                val atPrice = StringToNumberUtil.StringToDouble(direct?.price)
                val sm = DataUtil.format(atPrice + minPrice, digits, false)
                val bm = DataUtil.format(atPrice - minPrice, digits, false)
                val tp = atPrice - StringToNumberUtil.StringToDouble(direct?.takeProfit) / 10.0.pow(
                    digits.toDouble()
                )
                val sl = atPrice + StringToNumberUtil.StringToDouble(direct?.stopLoss) / 10.0.pow(
                    digits.toDouble()
                )
                tvTakeProfitRange.text = "<=" + DataUtil.format(bm, digits, false)
                etTakeProfitValue.setText(DataUtil.format(tp, digits, false))
                tvStopLossRange.text = ">=" + DataUtil.format(sm, digits, false)
                etStopLossValue.setText(DataUtil.format(sl, digits, false))
                tvAtPriceValue.setText(direct?.price)
                tvAtPriceRange.text = mPresenter.pendingTypeStr + '=' + direct?.price
            } else {
                // A sell stop starts one stop distance below the bid and a sell limit one above.
                // The TP/SL bounds are then taken from the entry text as parsed back from the
                // field.
                val openPrice = if (mPresenter.pendingType == 1
                ) data.bid - minPrice else data.bid + minPrice
                val openPrices: String =
                    DataUtil.format(openPrice, digits, false)
                tvAtPriceValue.setText(openPrices)
                val temp = StringToNumberUtil.StringToDouble(
                    tvAtPriceValue.text.toString().trim().toString()
                )
                val sm: String = DataUtil.format(temp + minPrice, digits, false)
                val bm: String = DataUtil.format(temp - minPrice, digits, false)
                tvTakeProfitRange.text = "<=$bm"
                tvStopLossRange.text = ">=$sm"
                etTakeProfitValue.setText(if (cbNewOrderTake.isChecked()) bm else null)
                etStopLossValue.setText(if (cbNewOrderStop.isChecked()) sm else null)
                tvAtPriceRange.text = "${mPresenter.pendingTypeStr}=$openPrices"
            }
        } else {
            // Buy twin: take-profit goes above the entry and stop-loss below.
            if (StringToNumberUtil.StringToDouble(direct?.takeProfit) != 0.0) {
                val atPrice = StringToNumberUtil.StringToDouble(direct?.price)
                val sm = DataUtil.format(atPrice - minPrice, digits, false)
                val bm = DataUtil.format(atPrice + minPrice, digits, false)
                val tp =
                    StringToNumberUtil.StringToDouble(direct?.takeProfit) / 10.0.pow(
                        digits.toDouble()
                    ) + atPrice
                val sl =
                    atPrice - StringToNumberUtil.StringToDouble(direct?.stopLoss) / 10.0.pow(
                        digits.toDouble()
                    )
                tvTakeProfitRange.text = ">=" + DataUtil.format(bm, digits, false)
                etTakeProfitValue.setText(DataUtil.format(tp, digits, false))
                tvStopLossRange.text = "<=" + DataUtil.format(sm, digits, false)
                etStopLossValue.setText(DataUtil.format(sl, digits, false))
                tvAtPriceValue.setText(direct?.price)
                tvAtPriceRange.text = mPresenter.pendingTypeStr + '=' + direct?.price
            } else {
                // A buy limit starts one stop distance below the ask and a buy stop one above. For
                // example, a buy stop with ask 1.10000, stopslevel 30 and digits 5 gives entry
                // 1.10030, a take-profit range of ">=1.10060" and a stop-loss range of
                // "<=1.10000".
                val openPrice =
                    if (mPresenter.pendingType == 0
                    ) data.ask - minPrice else data.ask + minPrice
                val openPrices: String = DataUtil.format(openPrice, digits, false)
                tvAtPriceValue.setText(openPrices)
                val temp = StringToNumberUtil.StringToDouble(
                    tvAtPriceValue.text.toString().trim().toString()
                )
                val sm: String = DataUtil.format(temp - minPrice, digits, false)
                val bm: String = DataUtil.format(temp + minPrice, digits, false)
                tvTakeProfitRange.text = ">=$bm"
                tvStopLossRange.text = "<=$sm"
                etTakeProfitValue.setText(if (cbNewOrderTake.isChecked()) bm else null)
                etStopLossValue.setText(if (cbNewOrderStop.isChecked()) sm else null)
                tvAtPriceRange.text = "${mPresenter.pendingTypeStr}=$openPrices"
            }
        }
    }

    /**
     * tradeType is assigned before the selector runs, so the selector's comparison always finds
     * them equal and commandData is kept on this path.
     */
    fun updateAskAndBid(tradeType: Int) {
        mPresenter.tradeType = tradeType
        if (marketExecution) showBtnSlectstate(mPresenter.tradeType)
        else showBtnSlectState(mPresenter.tradeType)
    }

    /**
     * Runs on each interval tick while visible. It returns until a symbol has been loaded, then
     * looks the symbol up again with the same three steps so it uses the latest list entry.
     */
    @SuppressLint("SetTextI18n")
    override fun onCallback() {
        var symbol = mPresenter.data?.symbol ?: ""
        if (TextUtils.isEmpty(symbol)) return
        var data = TradeDataUtils.getInstance().symbolList.firstOrNull {
            it.symbol == symbol && it.enable == 2
        }

        if (data == null) {
            data = TradeDataUtils.getInstance().symbolList.firstOrNull {
                it.symbol.contains(symbol) && it.enable == 2
            }
            if (data == null) {
                data = TradeDataUtils.getInstance().symbolList.firstOrNull {
                    symbol.contains(it.symbol) && it.enable == 2
                }
                if (data == null) return
            }
        }
        mPresenter.data = data
        if (marketExecution) showprice()
        else showPrice()
        // An empty volume field is treated as "0.01" for the margin and estimate calculations.
        val type = if (mPresenter.tradeType == 1) "bid" else "ask"
        var quantity = tvOrderVolumeValue.text.toString()
        if (TextUtils.isEmpty(quantity)) quantity = "0.01"
        val mReferenceMargin =
            OrderParamUtil.getReferenceMargin(mPresenter.data, quantity, type)
        tvRequiredMarginValue.text = (DataUtil.format(
            mReferenceMargin.toDouble(),
            if (DbManager.getInstance()
                    .userInfo.getCurrencyType() == this.getString(R.string.jpy)
            ) 0 else 2, false
        ))
        tvRequiredMarginDesc.text =
            resources.getString(R.string.required_margin) + " (" + DbManager.getInstance()
                .userInfo.getCurrencyType() + ")"
        // Margin level = (equity + floating P/L) × 100 / (margin + required margin); for example,
        // equity 1000, P/L 0, margin 200 and required 50 give 400.00%.
        val equityNew: String = MathUtils.add(
            TradeDataUtils.getInstance()
                .shareAccountBean().equity.toString(),
            OrderParamUtil.getFloatingPL(data.symbol, quantity, type)
        )
        val marginNew: String = MathUtils.add(
            TradeDataUtils.getInstance()
                .shareAccountBean().margin.toString(),
            mReferenceMargin
        )
        tvMarginLevelValue.text = (MathUtils.div(MathUtils.mul(equityNew, "100"), marginNew, 2) + "%")
        tvLeverageValue.text = ("1:" + data.leverage.toInt())
        val minPrice =
            StringToNumberUtil.StringToDouble(data.stopslevel) / 10.0f.pow(data.digits)
        val temp = StringToNumberUtil.StringToDouble(
            tvAtPriceValue.text.toString().trim().toString()
        )
        // In pending mode, each tick the TP/SL bounds are rebuilt around the entry-price field,
        // not the live quote.
        if (!marketExecution && mPresenter.tradeType == 1) {
            // The at-price range label shows a suggested open price from the live bid for sells,
            // or the live ask for buys, using the same offsets as setShareData.
            val sm = DataUtil.format(temp + minPrice, digits, false)
            val bm = DataUtil.format(temp - minPrice, digits, false)
            val openPrice = if (mPresenter.pendingType == 1
            ) data.bid - minPrice else data.bid + minPrice
            val openPrices = DataUtil.format(openPrice, digits, false)
            tvAtPriceRange.text = "${mPresenter.pendingTypeStr}=$openPrices"
            tvTakeProfitRange.text = "<=$bm"
            tvStopLossRange.text = ">=$sm"
        } else if (!marketExecution) {
            val sm = DataUtil.format(temp - minPrice, digits, false)
            val bm = DataUtil.format(temp + minPrice, digits, false)
            val openPrice = if (mPresenter.pendingType == 0
            ) data.ask - minPrice else data.ask + minPrice
            val openPrices = DataUtil.format(openPrice, digits, false)
            tvAtPriceRange.text = "${mPresenter.pendingTypeStr}=$openPrices"
            tvTakeProfitRange.text = ">=$bm"
            tvStopLossRange.text = "<=$sm"
        }
        // Estimates pass -1 for a buy and 1 for a sell, along with the entry-price text, even in
        // market mode; an unticked box shows a placeholder instead.
        val S_takeprofit =
            if (cbNewOrderTake.isChecked()) ("${getString(R.string.estimation)}: ${
                ProfitUtils.getPreProfit(
                    data.symbol,
                    quantity,
                    if (mPresenter.tradeType == 0) -1 else 1,
                    etTakeProfitValue.text.toString(),
                    tvAtPriceValue.text.toString()
                )
            }" + ' ' + DbManager.getInstance().userInfo.getCurrencyType()) else (getString(R.string.estimation) + "：" + " - - - -")
        tvTakeProfit.text = S_takeprofit
        val S_stoploss =
            if (cbNewOrderStop.isChecked) ("${getString(R.string.estimation)}: ${
                ProfitUtils.getPreProfit(
                    data.symbol,
                    quantity,
                    if (mPresenter.tradeType == 0) -1 else 1,
                    etStopLossValue.text.toString(),
                        tvAtPriceValue.text.toString()
                )
            }" + ' ' + DbManager.getInstance().userInfo.getCurrencyType()) else (getString(R.string.estimation) + "：" + " - - - -")
        tvStopProfit.text = S_stoploss
    }

    /**
     * Keeps a direct reference to the fragment. Created with the no-argument Handler constructor,
     * it runs on the looper of the thread that builds the fragment.
     */
    class MyHandler(activity: PendingOrderGoFragment) : Handler() {
        private val ac: PendingOrderGoFragment = activity
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Repaints, then reschedules itself 500 ms later, so one message keeps the loop
                // going until onDestroyView clears the queue.
                10 -> {
                    this.ac.updateQuotes()
                    this.sendEmptyMessageDelayed(10, 500)

                }
                else -> {

                }
            }
        }
    }


    /**
     * Pending-mode header: shows the bid and ask and labels the button with the side plus "stop"
     * when pendingType is 1 or "limit" otherwise, for example "Sell Stop".
     */
    @SuppressLint("SetTextI18n")
    override fun showPrice() {
        if (mPresenter.data == null) return
        OrderPriceTopUtils.editextTop(
            tvOrderSellRate,
            DataUtil.format(mPresenter.data!!.bid.toString(), mPresenter.data!!.digits, false)
        )
        OrderPriceTopUtils.editextTop(
            tvOrderBuyRate,
            DataUtil.format(mPresenter.data!!.ask.toString(), mPresenter.data!!.digits, false)
        )
        // The side comes from tradeType, the side the order is submitted with.
        val pendingType =
            if (mPresenter.tradeType == 1) resources.getString(R.string.sell) else resources.getString(R.string.buy)
        val orderTxt = if (mPresenter.pendingType == 1) resources.getString(R.string.stop)
          else resources.getString(R.string.limit)
        view?.btnComfirm?.text = ("$pendingType $orderTxt")
    }

    /**
     * Market-mode header: the same rate display, with the button showing only the side.
     */
    fun showprice() {
        if (mPresenter.data == null) return
        OrderPriceTopUtils.editextTop(
            tvOrderSellRate,
            DataUtil.format(mPresenter.data!!.bid.toString(), mPresenter.data!!.digits, false)
        )
        OrderPriceTopUtils.editextTop(
            tvOrderBuyRate,
            DataUtil.format(mPresenter.data!!.ask.toString(), mPresenter.data!!.digits, false)
        )
        val pendingType =
            if (mPresenter.tradeType == 1) resources.getString(R.string.sell) else resources.getString(
                R.string.buy
            )
        view?.btnComfirm?.text = (pendingType)
    }

    /**
     * Shows no dialog; it logs "trade_success" to Firebase, Appsflyer, the activity logger and
     * Adjust. The instrument comes from presenter data and the volume from the field, not from the
     * parameters. mt4State "2" is reported as "live" and any other value as "demo", and trade_type
     * is always "Pending Order".
     */
    override fun showDealSuccessDialog(
        symbol: String,
        volume: String,
        type: String,
        orderNum: String,
        orderorPending: String
    ) {
        val bundle = Bundle()
        bundle.putString("instrument_name", mPresenter.data?.symbol ?: "")
        bundle.putString("account_type", if (DbManager.getInstance().userInfo.getMt4State() == "2") "live" else "demo")
        bundle.putString("Volume", tvOrderVolumeValue.text.toString())
        bundle.putString("trade_type", "Pending Order")
        (activity as BaseActivity).mFirebaseAnalytics.logEvent("trade_success", bundle)
        AppsflyerEventUtil.getInstance().logEvent("trade_success", bundle)
        (activity as BaseActivity).logger.logEvent("trade_success", bundle)
        val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
        adjustEvent.addCallbackParameter(
            "instrument_name",
            mPresenter.data?.symbol ?: ""
        )
        adjustEvent.addCallbackParameter(
            "account_type",
            if (DbManager.getInstance().userInfo.getMt4State() == "2") "live" else "demo"
        )
        adjustEvent.addCallbackParameter("Volume", tvOrderVolumeValue.text.toString())
        Adjust.trackEvent(adjustEvent)

    }

    /**
     * Live accounts (mt4State "2") get deposit wording with two buttons. Others get an okay
     * message with a single button, and once set the single-button flag stays on for later calls.
     * The button listener does nothing.
     */
    override fun showFundLackDialog() {
        val mt4State = DbManager.getInstance().userInfo.getMt4State()
        if (mt4State != "2") {
            singleButton = true
        }


        ErrorDialog(ac)
            .setOkay(resources.getString(if (mt4State == "2") R.string.deposit else R.string.okay))
            .setLater(resources.getString(R.string.txt_later))
            .setTitle(resources.getString(if (mt4State == "2") R.string.insufficient_funds else R.string.insufficient_fund))
            .setMsg(
                resources.getString(
                    if (mt4State == "2") R.string.insufficient_funds_insufficient else R.string.dont_have_enough_funds
                )
            )
            .singleButton(singleButton)
            .setButtonListener { }
            .show()
    }

    /**
     * Confirm resubmits the market order with an extra 0 argument; cancel disconnects and
     * reconnects the socket. A null errorInfo gives an empty title.
     */
    override fun showCheckDelayDialog(errorInfo: String?) {
        BaseDialog(ac)
            .setTitle(if (errorInfo == null) "" else errorInfo)
            .setMsg(resources.getString(R.string.price_misquote_by_incurred))
            .setButtonListener(object : BaseDialog.CancelButtonListener() {
                override fun onConfirmButtonListener() {

                   mPresenter.createOrder(tvOrderVolumeValue.text.toString(),etTakeProfitValue.text.toString(),etStopLossValue.text.toString(), 0)
                }

                override fun onCancelButtonListener() {
                    WsManager.getInstance().disconnect()
                    WsManager.getInstance().reconnect()
                }
            })
            .show()
    }

    /**
     * Single-button dialog whose confirm button opens the customer service chat.
     */
    override fun showGuiDangDialog() {

        BaseDialog(ac)
            .setMsg(resources.getString(R.string.This_account_has_service))
            .setConfirmStr(resources.getString(R.string.contact_customer_service))
            .showDeleteButton()
            .singleButton(true)
            .setButtonListener {
                CustomServiceKt.toChatting(ac)
            }
            .show()
    }

    /**
     * Kept empty to satisfy the view contract.
     */
    override fun slideReset() {

    }


}
