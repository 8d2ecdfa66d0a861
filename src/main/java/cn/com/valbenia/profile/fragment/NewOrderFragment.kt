/*
 * Order-entry screen for one trading symbol. The user picks a side and an execution mode (market,
 * stop, limit, and stop limit when the presenter's isMt5 flag is set). They then adjust volume,
 * entry, stop-limit, take-profit and stop-loss fields and submit through MarketExecutionPresenter.
 * Nearly all working state lives on the presenter: tradeType (1 sell, 0 buy), tradeTypeIndex for
 * the mode, digits, minProfit, volume limits and the resolved symbol record. Every handler here
 * reads and writes that state. setShareData resolves the symbol and seeds field defaults from bid,
 * ask and stops level. A 500 ms handler loop refreshes the quote header, and the interval callback
 * recomputes margin, ranges and profit estimates; both stop whenever the fragment is hidden.
 */
package cn.com.valbenia.profile.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.LogUtil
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
import cn.com.valbenia.common.view.dialog.OrderResultDialog
import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.trade.components.TradeHistorySortPopupWindow
import cn.com.valbenia.trade.adapter.TradesHistoryPopupAdapter
import cn.com.valbenia.trade.activity.NewOrderActivity
import cn.com.valbenia.trade.bean.PopItemBean
import cn.com.valbenia.trade.model.MarketExecutionModel
import cn.com.valbenia.trade.presenter.MarketExecutionContract
import cn.com.valbenia.trade.presenter.MarketExecutionPresenter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.cn.allavan.OrderPriceTopUtils
import kotlinx.android.synthetic.main.fragment_pending_order_go.*
import kotlin.math.pow

/**
 * Acts as the view half of the market-execution contract. It is also an SDKIntervalCallback, so
 * onCallback runs on the shared interval while the fragment is registered in
 * onVisibleToUserChanged.
 */
class NewOrderFragment : BaseFrameFragment<MarketExecutionPresenter, MarketExecutionModel>(),
    SDKIntervalCallback, MarketExecutionContract.View {
    /**
     * Each watcher is kept in a field so onDestroyView can detach the same instance that
     * initListener attached.
     */
    var volumeWatcher: TextWatcher? = null
    var takeProfitWatcher: TextWatcher? = null
    var stopLossWatcher: TextWatcher? = null
    var atPriceWatcher: TextWatcher? = null
    /**
     * True until the first visible event, which runs setShareData once. Later visible events only
     * restart the refresh loops and keep the user's edits.
     */
    var isFirst: Boolean = true
    /**
     * Labels for the mode popup. A label's position is the value stored in tradeTypeIndex: 0
     * market execution, 1 stop, 2 limit and, with isMt5, 3 stop limit. callSortList rebuilds the
     * list whenever the side changes, because the labels carry a Sell or Buy prefix.
     */
    private var sortList = ArrayList<PopItemBean>()
    /**
     * Symbol record found in onCreate. updateQuotes uses it only as a non-null gate and reads
     * prices from mPresenter.data.
     */
    var data: ShareSymbolData? = null
    /**
     * Passed to ErrorDialog by showFundLackDialog, which sets it to true for accounts whose
     * mt4State is not "2".
     */
    var singleButton: Boolean = false
    companion object {
        /**
         * Packs launch parameters into the arguments bundle; onCreate reads them back under the
         * same keys, so a renamed key must change in both places. commandData may be null and is
         * then simply not applied.
         */
        fun newInstance(productName: String, type: Int, defaultLot: String,commandData: CommandOrderObjData?): NewOrderFragment {
            val args = Bundle()
            args.putInt("trade_type", type)
            args.putString("defaultLot", defaultLot)
            args.putSerializable("command_data",commandData)
            args.putString("product_name", productName)
            val fragment = NewOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are copied into the presenter before anything else reads tradeType, defaultLot
        // or productName.
        arguments?.run {
            mPresenter.tradeType = getInt("trade_type",0)
            mPresenter.defaultLot = getString("defaultLot","")
            mPresenter.productName = getString("product_name","")
            // A command order overrides the passed trade type: direct "2" or "4" selects buy (0),
            // and any other value, including null, selects sell (1).
            if (getSerializable("command_data") != null) {
                mPresenter.commandData = getSerializable("command_data") as CommandOrderObjData
                when (mPresenter.commandData?.direct) {
                    "2", "4" -> {
                        mPresenter.tradeType = 0
                    }
                    else -> {
                        mPresenter.tradeType = 1
                    }
                }
            }
        }
        // Runs after tradeType is final, so the pending-type label matches the chosen side.
        mPresenter.setPendingTypeStr()
        mPresenter.tradeType

        mPresenter.commandData?.direct?.toInt()

        // Symbol lookup in three steps, each limited to entries with enable == 2. First an exact
        // symbol match, then a symbol containing the product name, then a product name containing
        // the symbol. For product "EURUSD" and a list holding only "EURUSD.m", the second step
        // matches.
        data = TradeDataUtils.getInstance().symbolList.firstOrNull { it.symbol == mPresenter.productName && it.enable == 2 }
            ?: TradeDataUtils.getInstance().symbolList.firstOrNull { it.symbol.contains(mPresenter.productName ?: "") && it.enable == 2 }
                    ?: TradeDataUtils.getInstance().symbolList.firstOrNull { mPresenter.productName!!.contains(it.symbol) && it.enable == 2 }!!

    }
    override fun initView() {
        super.initView()

        //根据当前tradeType选中buy还是sell
        showBtnSelectState(mPresenter.tradeType)
        // Starts the quote refresh at once. MyHandler re-posts message 10 every 500 ms until its
        // queue is cleared.
        handler.sendEmptyMessage(10)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_pending_order_go
    }

    override fun initListener() {
        super.initListener()
        layoutsell.setOnClickListener(this)
        layoutbuy.setOnClickListener(this)
        ivHandCountUp.setOnClickListener(this)
        ivHandCountDown.setOnClickListener(this)
        ivTakeProfitCountUp.setOnClickListener(this)
        ivTakeProfitCountDown.setOnClickListener(this)
        ivStopLossCountUp.setOnClickListener(this)
        ivStopLossCountDown.setOnClickListener(this)
        ivAtPriceDown.setOnClickListener(this)
        ivAtPriceUp.setOnClickListener(this)
        ll_sort.setOnClickListener(this)
        llTakeProfitStart.setOnClickListener(this)
        llTakeProfitCenter.setOnClickListener(this)
        llTakeProfitEnd.setOnClickListener(this)
        llStopLossStart.setOnClickListener(this)
        llStopLossCenter.setOnClickListener(this)
        llStopLossEnd.setOnClickListener(this)
        llAtPriceStart.setOnClickListener(this)
        llAtPriceCenter.setOnClickListener(this)
        llAtPriceEnd.setOnClickListener(this)
        ivStopLimitPriceDown.setOnClickListener(this)
        ivStopLimitPriceUp.setOnClickListener(this)
        llStopLimitPriceStart.setOnClickListener(this)
        llStopLimitPriceCenter.setOnClickListener(this)
        llStopLimitPriceEnd.setOnClickListener(this)
        btnComfirm.setOnClickListener(this)
        // Toggling either checkbox fills or clears its price field through setTakeProfit or
        // setStopLoss.
        cbNewOrderTake.setOnCheckedChangeListener { _, isChecked -> setTakeProfit(isChecked) }
        cbNewOrderStop.setOnCheckedChangeListener { _, isChecked -> setStopLoss(isChecked) }


        //监听Volume
        volumeWatcher = object : CustomTextWatcher() {
            // Keeps at most two decimals in the volume field: when more than two digits follow the
            // dot, the character at dot + 3 is deleted, so "1.234" becomes "1.23". The delete
            // fires this watcher again on the shortened text, which then passes.
            override fun afterTextChanged(edt: Editable) {
                val temp: String = edt.toString()
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > 2) {
                        edt.delete(posDot + 2 + 1, posDot + 2 + 2)
                    }
                }
            }
        }
        tvOrderVolumeValue.addTextChangedListener(volumeWatcher)

        //监听Take profit
        takeProfitWatcher = object : CustomTextWatcher() {
            // Limits take profit to mPresenter.digits decimals and six integer digits. With digits
            // 5, "1.123456" loses its sixth decimal. A dot past position 6 removes the digit just
            // before it, and without a dot a seventh digit is cut from the end.
            override fun afterTextChanged(edt: Editable) {
                val temp: String = edt.toString()
                val tempStr: CharSequence = temp
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > mPresenter.digits) {
                        edt.delete(posDot + mPresenter.digits + 1, posDot + 2 + mPresenter.digits)
                    }
                    if (posDot > 6) {
                        edt.delete(posDot - 1, posDot)
                    }
                } else {
                    if (temp.length > 6) {
                        edt.delete(temp.length - 1, temp.length)
                    }
                }

                // Any non-empty input ticks the checkbox. Its listener then calls setTakeProfit,
                // which keeps the typed value because the field is no longer empty.
                if (!cbNewOrderTake.isChecked && tempStr.isNotEmpty()) {
                    cbNewOrderTake.isChecked = true
                }
            }
        }
        etTakeProfitValue.addTextChangedListener(takeProfitWatcher)

        //监听Stop loss
        stopLossWatcher = object : CustomTextWatcher() {
            // Same digit limits as the take-profit watcher, applied to stop loss. Typing ticks the
            // stop-loss checkbox.
            override fun afterTextChanged(edt: Editable) {
                val temp: String = edt.toString()
                val tempStr: CharSequence = temp
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > mPresenter.digits) {
                        edt.delete(posDot + mPresenter.digits + 1, posDot + 2 + mPresenter.digits)
                    }
                    if (posDot > 6) {
                        edt.delete(posDot - 1, posDot)
                    }
                } else {
                    if (temp.length > 6) {
                        edt.delete(temp.length - 1, temp.length)
                    }
                }

                if (!cbNewOrderStop.isChecked && tempStr.isNotEmpty()) {
                    cbNewOrderStop.isChecked = true
                }
            }
        }
        etStopLossValue.addTextChangedListener(stopLossWatcher)

        //监听At price
        atPriceWatcher = object : CustomTextWatcher() {
            // Same digit limits for the entry price field, which has no checkbox to tick.
            override fun afterTextChanged(edt: Editable) {
                val temp: String = edt.toString()
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (temp.length - posDot - 1 > mPresenter.digits) {
                        edt.delete(posDot + mPresenter.digits + 1, posDot + 2 + mPresenter.digits)
                    }
                    if (posDot > 6) {
                        edt.delete(posDot - 1, posDot)
                    }
                } else {
                    if (temp.length > 6) {
                        edt.delete(temp.length - 1, temp.length)
                    }
                }
            }
        }
        tvAtPriceValue.addTextChangedListener(atPriceWatcher)
    }

    /**
     * 更新卖出价和买入价
     */
    fun updateQuotes(){
        // Prices are read from mPresenter.data. If that is still null, the NullPointerException is
        // caught and logged, and the labels keep their last values.
        if(data != null){
            try {
                //更新卖出价
                tvSell.text = DataUtil.format(mPresenter.data!!.bid.toString(), mPresenter.data!!.digits, false)
                // The selected side gets the white rounded background, sell when tradeType is 1.
                // The bid text is green when bidType is 1 and red otherwise; the ask, shown on the
                // buy side, follows the same rule.
                if (mPresenter.data!!.bidType == 1) {
                    layoutsell.background = resources.getDrawable(if(mPresenter.tradeType == 1) R.drawable.shape_white_r20_1 else R.color.transparent)
                    tvSell.setTextColor(resources.getColor(R.color.green_1dd1a1))

                } else {
                    layoutsell.background = resources.getDrawable(if(mPresenter.tradeType == 1) R.drawable.shape_white_r20_1 else R.color.transparent)
                    tvSell.setTextColor(resources.getColor(R.color.red_ee5253))
                }

                //更新买入价
                tvBuy.text =
                    DataUtil.format(mPresenter.data!!.ask.toString(), mPresenter.data!!.digits, false)
                // The buy side is highlighted when tradeType is 0. askType picks green for 1 and
                // red for any other value.
                if (mPresenter.data!!.askType == 1) {
                    layoutbuy.background = resources.getDrawable(if(mPresenter.tradeType == 0) R.drawable.shape_white_r20_1 else R.color.transparent)
                    tvBuy.setTextColor(resources.getColor(R.color.green_1dd1a1))

                } else {
                    layoutbuy.background = resources.getDrawable(if(mPresenter.tradeType == 0) R.drawable.shape_white_r20_1 else R.color.transparent)
                    tvBuy.setTextColor(resources.getColor(R.color.red_ee5253))
                }

                //更新点差
                tvSpread.text = DateUtils.getSpread(mPresenter.data!!.ask, mPresenter.data!!.bid, mPresenter.data!!.digits)


            } catch (e: NullPointerException) {
                LogUtil.e("updateQuotes() e: $e")
            }
        }
    }

    override fun initData() {
        super.initData()
        // The popup labels must exist before initTradeTypeView or an ll_sort tap reads sortList.
        callSortList()
    }
    /**
     * Applies a newly chosen tradeTypeIndex. It shows the label with the closed-arrow icon and
     * resets the side-dependent button labels. It then recomputes every field default through
     * setShareData, which discards values the user typed.
     */
    private fun initTradeTypeView() {
        // getOrNull yields a null label instead of throwing when the stored index is outside
        // sortList.
        ll_sort.text = sortList.getOrNull(mPresenter.tradeTypeIndex)?.str
        ll_sort.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.arrow_down_gray,
            0
        )
        // The entry price row is hidden only for market execution (0). The stop-limit row appears
        // only for index 3.
        layoutOrderAtPrice.visibility = if (mPresenter.tradeTypeIndex == 0) View.GONE else View.VISIBLE
        layoutOrderStopLimitPrice.visibility = if (mPresenter.tradeTypeIndex == 3) View.VISIBLE else View.GONE
        showBtnSelectState(mPresenter.tradeType)
        setShareData()
    }

    /**
     * Rebuilds the labels for the current side. Index 0 is market execution, followed by Stop,
     * Limit and, with isMt5, Stop Limit, prefixed Sell for tradeType 1 and Buy otherwise. It must
     * run after tradeType changes so the labels match the side.
     */
    fun callSortList(){
        sortList.clear()
        sortList.add(PopItemBean(getString(R.string.market_execution), 0))
        if (mPresenter.tradeType == 1) {
            sortList.add(PopItemBean("Sell Stop", 0))
            sortList.add(PopItemBean("Sell Limit", 0))
            if(mPresenter.isMt5){
                sortList.add(PopItemBean("Sell Stop Limit", 0))
            }
        } else {
            sortList.add(PopItemBean("Buy Stop", 0))
            sortList.add(PopItemBean("Buy Limit",0))
            if(mPresenter.isMt5){
                sortList.add(PopItemBean("Buy Stop Limit",0))
            }
        }
    }

    /**
     * Routes every registered control. Price steppers move by minProfit, one unit of the last
     * displayed digit (0.00001 at 5 digits). Quick buttons pass 10, 100 or 500 as a multiplier of
     * that unit.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.layoutsell -> {
                updateAskAndBid(1)

            }
            R.id.layoutbuy -> {
                updateAskAndBid(0)
            }
            // Refuses only when the current volume already reaches maxvolume. Otherwise it adds
            // one stepVolume and shows two decimals, so 0.10 with step 0.01 becomes 0.11.
            R.id.ivHandCountUp -> { //volume +
                val tradeCount =
                    StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString())
                val tradeCountNew = mPresenter.stepVolume + tradeCount
                if (tradeCount >= mPresenter.maxvolume) {
                    return
                }
                tvOrderVolumeValue.setText(DataUtil.format(tradeCountNew,2,false))
            }
            // Quick volume buttons. Their click listeners are registered in initVolume, not in
            // initListener.
            R.id.tvCountStart -> {
                volumeChange(0)
            }
            R.id.tvCountCenter -> {
                volumeChange(1)
            }
            R.id.tvCountEnd -> {
                volumeChange(2)
            }
            // Refuses at or below minvolume; otherwise subtracts one step and shows two decimals.
            R.id.ivHandCountDown -> {//volume -
                val tradeCount =
                    StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString())
                val tradeCountNew =
                    StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString()) - mPresenter.stepVolume
                if (tradeCount <= mPresenter.minvolume) {
                    return
                }
                tvOrderVolumeValue.setText(DataUtil.format(tradeCountNew,2,false))
            }
            // Stepping ticks the checkbox first. That runs setTakeProfit, which can fill an empty
            // field from the range hint, so the step starts from the bound rather than from zero.
            R.id.ivTakeProfitCountUp -> { //take profit +
                if (!cbNewOrderTake.isChecked) {
                    cbNewOrderTake.isChecked = true
                }
                val tradeCountNew =
                    StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString()) + mPresenter.minProfit
                etTakeProfitValue.setText(DataUtil.format(tradeCountNew, mPresenter.digits,false))
                etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
            }
            // Refuses to step down once the value is zero or negative. Like the up stepper, it may
            // first fill an empty field from the hint.
            R.id.ivTakeProfitCountDown -> { //take profit -
                if (!cbNewOrderTake.isChecked) {
                    cbNewOrderTake.isChecked = true
                }
                val tradeCount =
                    StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString())
                if (tradeCount <= 0) {
                    return
                }
                val tradeCountNew =
                    StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString()) - mPresenter.minProfit
                etTakeProfitValue.setText(DataUtil.format(tradeCountNew, mPresenter.digits,false))
                etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
            }
            // Same pattern for stop loss. Ticking may prefill the field from tvStopLossRange
            // before one minProfit is added.
            R.id.ivStopLossCountUp -> { //stop loss +
                if (!cbNewOrderStop.isChecked) {
                    cbNewOrderStop.isChecked = true
                }

                val tradeCountNew =
                    StringToNumberUtil.StringToDouble(etStopLossValue.text.toString()) + mPresenter.minProfit
                etStopLossValue.setText(DataUtil.format(tradeCountNew, mPresenter.digits,false))
                etStopLossValue.setSelection(etStopLossValue.text.toString().length)
            }
            // Stop loss down refuses at zero or below, after the same optional prefill.
            R.id.ivStopLossCountDown -> { //stop loss -
                if (!cbNewOrderStop.isChecked) {
                    cbNewOrderStop.isChecked = true
                }

                val tradeCount = StringToNumberUtil.StringToDouble(etStopLossValue.text.toString())
                if (tradeCount <= 0) {
                    return
                }
                val tradeCountNew =
                    StringToNumberUtil.StringToDouble(etStopLossValue.text.toString()) - mPresenter.minProfit
                etStopLossValue.setText(DataUtil.format(tradeCountNew, mPresenter.digits,false))
                etStopLossValue.setSelection(etStopLossValue.text.toString().length)
            }
            // The entry price moves by one minProfit with no checkbox and no upper limit. Going
            // down refuses at zero or below.
            R.id.ivAtPriceUp -> {
                val tradeCountNew =
                    StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString()) + mPresenter.minProfit
                tvAtPriceValue.setText(DataUtil.format(tradeCountNew, mPresenter.digits,false))
            }
            R.id.ivAtPriceDown -> {
                val tradeCount =
                    StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString())
                if (tradeCount <= 0) {
                    return
                }
                val tradeCountNew =
                    StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString()) - mPresenter.minProfit
                tvAtPriceValue.setText(DataUtil.format(tradeCountNew, mPresenter.digits,false))
            }
            // The mode chosen in tradeTypeIndex decides in submitOrder whether this becomes a
            // market or a pending order.
            R.id.btnComfirm -> {
                submitOrder()
            }
            // Rebuilds the labels for the current side, opens the mode popup under ll_sort and
            // flips the arrow up. initTradeTypeView restores the down arrow after a new choice.
            R.id.ll_sort -> {
                callSortList()
                val view = TradeHistorySortPopupWindow(ac, sortList, 2)
                view.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_blue_ecf5ff_bottom_r28))
                view.showAsDropDown(ll_sort, 8, -5)
                ll_sort.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.arrow_up_gray,
                    0
                )
                view.setOnItemClickListener(object : TradesHistoryPopupAdapter.OnItemClickListener {
                    override fun OnItemClick(position: Int, dataType: Int) {
                        // Picking the already-selected mode returns early without touching the
                        // presenter or the fields.
                        if (mPresenter.tradeTypeIndex == position) return
                        mPresenter.tradeTypeIndex = position
                        initTradeTypeView()
                        view.dismiss()
                    }

                })
            }
            // Quick take-profit and stop-loss buttons. The first argument 0 targets take profit
            // and 1 targets stop loss; the second is the number of minProfit units. The Center
            // button at 5 digits therefore moves 0.00100, in the direction takeProfitChange picks
            // from the side.
            R.id.llTakeProfitCenter -> {
                takeProfitChange(0, 100)
            }
            R.id.llTakeProfitEnd -> {
                takeProfitChange(0, 500)
            }
            R.id.llTakeProfitStart -> {
                takeProfitChange(0, 10)
            }
            R.id.llStopLossCenter -> {
                takeProfitChange(1, 100)
            }
            R.id.llStopLossEnd -> {
                takeProfitChange(1, 500)
            }
            R.id.llStopLossStart -> {
                takeProfitChange(1, 10)
            }
            // Quick entry price buttons. atPriceChange decides from side and mode whether the
            // amount is added or subtracted.
            R.id.llAtPriceCenter -> {
                atPriceChange(100)
            }
            R.id.llAtPriceEnd -> {
                atPriceChange(500)
            }
            R.id.llAtPriceStart -> {
                atPriceChange(10)
            }
            // Quick stop-limit buttons. atStopLimitPriceChange applies the side-dependent sign.
            R.id.llStopLimitPriceCenter -> {
                atStopLimitPriceChange(100)
            }
            R.id.llStopLimitPriceEnd -> {
                atStopLimitPriceChange(500)
            }
            R.id.llStopLimitPriceStart -> {
                atStopLimitPriceChange(10)
            }
            // The stop-limit price moves one minProfit at a time. Going down refuses at zero or
            // below.
            R.id.ivStopLimitPriceUp -> {
                val tradeCountNew =
                    StringToNumberUtil.StringToDouble(etStopLimitPriceValue.text.toString()) + mPresenter.minProfit
                etStopLimitPriceValue.setText(DataUtil.format(tradeCountNew, mPresenter.digits,false))
            }
            R.id.ivStopLimitPriceDown -> {
                val tradeCount =
                    StringToNumberUtil.StringToDouble(etStopLimitPriceValue.text.toString())
                if (tradeCount <= 0) {
                    return
                }
                val tradeCountNew =
                    StringToNumberUtil.StringToDouble(etStopLimitPriceValue.text.toString()) - mPresenter.minProfit
                etStopLimitPriceValue.setText(DataUtil.format(tradeCountNew, mPresenter.digits,false))
            }
        }
    }

    /**
     * 切换产品时调用
     */
    fun changeProduct(productName: String){
        // updateQuotes still sees the previous mPresenter.data here. setShareData then swaps in
        // the new symbol's record and resets every field default, so the header shows the new
        // prices on the next tick.
        mPresenter.productName = productName
        updateQuotes()
        setShareData()  //更新数据
    }

    /**
     * The first visible event seeds all fields. Every visible event clears pending handler
     * messages, restarts the quote refresh after 500 ms and re-registers the interval callback.
     * Hiding clears both, so no refresh work runs in the background.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if(isVisibleToUser){
            if (isFirst) {
                setShareData()
                isFirst = false
            }

            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(10,500)

            // Removing before adding keeps this fragment from being registered twice across
            // repeated visible events.
            SDKIntervalUtils.getInstance().removeCallBack(this)
            SDKIntervalUtils.getInstance().addCallBack(this)
        }else{
            handler.removeCallbacksAndMessages(null)

            SDKIntervalUtils.getInstance().removeCallBack(this)
        }
    }

    /**
     * Drives the quote refresh: each message 10 updates the quotes and re-posts itself 500 ms
     * later. The loop continues until removeCallbacksAndMessages(null) empties the queue.
     */
    class MyHandler(activity: NewOrderFragment):Handler(){

        private val ac: NewOrderFragment = activity

        override fun handleMessage(msg: Message) {
            if(msg.what == 10){
                ac.updateQuotes()
                sendEmptyMessageDelayed(10,500)
            }
        }
    }


    /**
     * Handler() without a Looper argument binds to the thread that constructs the fragment.
     */
    private val handler:MyHandler = MyHandler(this)

    /**
     * Detaches the watchers from the views being destroyed. A watcher is null only if initListener
     * never ran.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if(volumeWatcher != null){
            tvOrderVolumeValue.removeTextChangedListener(volumeWatcher)
        }
        if(takeProfitWatcher != null){
            etTakeProfitValue.removeTextChangedListener(takeProfitWatcher)
        }
        if(stopLossWatcher != null){
            etStopLossValue.removeTextChangedListener(stopLossWatcher)
        }
        if(atPriceWatcher != null){
            tvAtPriceValue.removeTextChangedListener(atPriceWatcher)
        }
    }

    /**
     * Resolves the symbol with the same three-step lookup and returns unchanged if nothing
     * matches. It reports the resolved name to NewOrderActivity and copies volume limits, step and
     * digits into the presenter. It then sets the default volume and rewrites every price field
     * from the current bid, ask and stops level.
     */
    private fun setShareData() {
        val data = TradeDataUtils.getInstance().symbolList.firstOrNull { it.symbol == mPresenter.productName && it.enable == 2 }
            ?: TradeDataUtils.getInstance().symbolList.firstOrNull { it.symbol.contains(mPresenter.productName ?: "") && it.enable == 2 }
            ?: TradeDataUtils.getInstance().symbolList.firstOrNull { mPresenter.productName!!.contains(it.symbol) && it.enable == 2 }
            ?: return

        (ac as NewOrderActivity).onGetRealProductName(data.symbol)
        // productName becomes the matched symbol, so later lookups succeed at the exact-match
        // step.
        mPresenter.data = data
        mPresenter.productName = data.symbol
        // Volume limits arrive as strings. tvOrderVolumeRange shows them unparsed, for example
        // "0.01 - 100".
        mPresenter.minvolume = StringToNumberUtil.StringToDouble(data.minvolume)
        mPresenter.maxvolume = StringToNumberUtil.StringToDouble(data.maxvolume)
        mPresenter.stepVolume = StringToNumberUtil.StringToDouble(data.stepvolume)
        tvOrderVolumeRange.text =
            data.minvolume + " - " + data.maxvolume
        // With 0 digits the entry field accepts whole numbers only; otherwise the decimal flag
        // allows a dot.
        mPresenter.digits = data.digits
        if (mPresenter.digits == 0) {
            tvAtPriceValue.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            tvAtPriceValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        // initVolume needs minvolume and stepVolume, which are set just above.
        initVolume()
        // stopslevel is given in points, and dividing by 10^digits turns it into a price distance.
        // Digits 5 with stopslevel 30 give 0.0003. That distance separates each default and bound
        // from the market below.
        val stopsLevel = StringToNumberUtil.StringToDouble(data.stopslevel)
        //最小利润，每次点击加和减1事件的值
        val minProfitTemp = stopsLevel / (10.0.pow(mPresenter.digits.toDouble())).toFloat()
        // One point is 10^-digits: 0.00001 at 5 digits, 0.01 at 2. Every stepper and quick button
        // moves in multiples of it.
        mPresenter.minProfit = 1.0/(10.0.pow(mPresenter.digits.toDouble()))

        val stopLossDefaultValue = minProfitTemp
        val takeProfitDefaultValue = minProfitTemp
        // Market sell: take profit must be at or below ask minus the distance, and stop loss at or
        // above ask plus it. With ask 1.10020 and distance 0.0003 this gives TP <= 1.09990 and SL
        // >= 1.10050. Each field is filled only while its checkbox is ticked and cleared
        // otherwise.
        if(mPresenter.tradeTypeIndex == 0){ //Market Execution
            if (mPresenter.tradeType == 1) { //Sell Market Execution
                val takeProfitTemp = DataUtil.format(data.ask - takeProfitDefaultValue,mPresenter.digits,false)
                tvTakeProfitRange.text = "<=$takeProfitTemp"
                etTakeProfitValue.setText(if(cbNewOrderTake.isChecked) takeProfitTemp else null)

                //卖时探止损加
                val stopStopTemp = DataUtil.format(data.ask + stopLossDefaultValue,mPresenter.digits,false)
                tvStopLossRange.text = ">=$stopStopTemp"
                etStopLossValue.setText(if(cbNewOrderStop.isChecked) stopStopTemp else null)
            } else { //Buy Market Execution
                val takeProfitTemp = DataUtil.format(data.bid + takeProfitDefaultValue,mPresenter.digits,false)
                tvTakeProfitRange.text = ">=$takeProfitTemp"
                etTakeProfitValue.setText(if(cbNewOrderTake.isChecked) takeProfitTemp else null)

                val stopStopTemp = DataUtil.format(data.bid - stopLossDefaultValue,mPresenter.digits,false)
                tvStopLossRange.text = "<=$stopStopTemp"
                etStopLossValue.setText(if(cbNewOrderStop.isChecked) stopStopTemp else null)
            }
        }else{ //挂单
            // Pending sell: Sell Limit (index 2) starts at bid plus the distance, while Sell Stop
            // and Sell Stop Limit start at bid minus it. The stop-limit price starts one distance
            // above the entry.
            if (mPresenter.tradeType == 1) { //Sell 挂单
                val priceTemp = DataUtil.format(if(mPresenter.tradeTypeIndex == 2) data.bid + stopLossDefaultValue else data.bid - stopLossDefaultValue,mPresenter.digits,false)
                tvAtPriceValue.setText(priceTemp)
                // Parsing the field rather than priceTemp picks up any trimming the entry watcher
                // applied.
                val atPriceValue = StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString().trim())
                val stopLimitPriceValue = StringToNumberUtil.StringToDouble(priceTemp) + stopLossDefaultValue
                etStopLimitPriceValue.setText(DataUtil.format(stopLimitPriceValue,mPresenter.digits,false))
                // first is the lower price (reference minus distance) and second the higher. The
                // reference is the entry, or the stop-limit price for index 3. For a sell the
                // lower price bounds take profit and the higher bounds stop loss.
                val originBecomeText = if(mPresenter.tradeTypeIndex != 3){
                    val takeProfitPrice = DataUtil.format(atPriceValue - stopLossDefaultValue,mPresenter.digits,false)
                    val stopLosPrice = DataUtil.format(atPriceValue + stopLossDefaultValue,mPresenter.digits,false)
                    takeProfitPrice to stopLosPrice
                }else{
                    val takeProfitPrice = DataUtil.format(stopLimitPriceValue - stopLossDefaultValue,mPresenter.digits,false)
                    val stopLosPrice = DataUtil.format(stopLimitPriceValue + stopLossDefaultValue,mPresenter.digits,false)
                    takeProfitPrice to stopLosPrice
                }

                tvTakeProfitRange.text = "<="+originBecomeText.first
                tvStopLossRange.text = ">="+originBecomeText.second

                etTakeProfitValue.setText(if(cbNewOrderTake.isChecked) originBecomeText.first else null)
                etStopLossValue.setText(if(cbNewOrderStop.isChecked) originBecomeText.second else null)

                // Shows the presenter's pending-type label together with the initial entry price.
                tvAtPriceRange.text = mPresenter.pendingTypeStr+"="+priceTemp
            } else { //Buy 挂单
                // Pending buy: Buy Limit starts at ask minus the distance, while Buy Stop and Buy
                // Stop Limit start at ask plus it. The stop-limit price starts one distance below.
                // With ask 1.10020 and distance 0.0003, Buy Stop gives entry 1.10050, stop limit
                // 1.10020, TP >= 1.10080 and SL <= 1.10020.
                val priceTemp = DataUtil.format(if(mPresenter.tradeTypeIndex == 2) data.ask - stopLossDefaultValue else data.ask + stopLossDefaultValue,mPresenter.digits,false)
                tvAtPriceValue.setText(priceTemp)
                val atPriceValue = StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString().trim())
                val stopLimitPriceValue = StringToNumberUtil.StringToDouble(priceTemp) - stopLossDefaultValue
                etStopLimitPriceValue.setText(DataUtil.format(stopLimitPriceValue,mPresenter.digits,false))
                val originBecomeText = if(mPresenter.tradeTypeIndex != 3){
                    val takeProfitPrice = DataUtil.format(atPriceValue - stopLossDefaultValue, mPresenter.digits, false)
                    val stopLosPrice = DataUtil.format(atPriceValue + stopLossDefaultValue, mPresenter.digits, false)
                    takeProfitPrice to stopLosPrice
                }else{
                    val takeProfitPrice = DataUtil.format(stopLimitPriceValue - stopLossDefaultValue, mPresenter.digits, false)
                    val stopLosPrice = DataUtil.format(stopLimitPriceValue + stopLossDefaultValue, mPresenter.digits, false)
                    takeProfitPrice to stopLosPrice
                }
                // For a buy the pair is used the other way round: take profit at or above the
                // higher price, stop loss at or below the lower.
                tvTakeProfitRange.text = ">="+originBecomeText.second
                tvStopLossRange.text = "<="+originBecomeText.first

                etTakeProfitValue.setText(if(cbNewOrderTake.isChecked) originBecomeText.second else null)
                etStopLossValue.setText(if(cbNewOrderStop.isChecked) originBecomeText.first else null)

                tvAtPriceRange.text = mPresenter.pendingTypeStr+"="+priceTemp
            }
        }
    }

    /**
     * Switches side. showBtnSelectState must run before setShareData and callSortList, because
     * both read the new tradeType to choose bounds and labels. The kept tradeTypeIndex then names
     * the same mode on the other side.
     */
    fun updateAskAndBid(tradeType:Int){
        updateQuotes()
        showBtnSelectState(tradeType)
        setShareData()  //更新界面数据
        callSortList()
        ll_sort.text = sortList.getOrNull(mPresenter.tradeTypeIndex)?.str
    }

    /**
     * Interval callback, active while the fragment is visible. It re-resolves the symbol so
     * mPresenter.data carries the latest prices, then refreshes the price header, margins,
     * leverage, range hints and profit estimates. Unlike setShareData, it never rewrites the input
     * fields.
     */
    override fun onCallback() {
        val data = TradeDataUtils.getInstance().symbolList.firstOrNull { it.symbol == mPresenter.productName && it.enable == 2 }
            ?: TradeDataUtils.getInstance().symbolList.firstOrNull { it.symbol.contains(mPresenter.productName ?: "") && it.enable == 2 }
            ?: TradeDataUtils.getInstance().symbolList.firstOrNull { mPresenter.productName?.contains(it.symbol) == true && it.enable == 2 }
            ?: return
        mPresenter.data = data
        showPrice()

        //更新requiredMargin
        val type = if (mPresenter.tradeType == 1) "bid" else "ask"
        // Margin and floating profit are priced from bid for a sell and from ask for a buy. An
        // empty volume field counts as 0.01 lots.
        val volumeVal = if(TextUtils.isEmpty(tvOrderVolumeValue.text.toString())) "0.01" else tvOrderVolumeValue.text.toString()
        val requiredMargin = OrderParamUtil.getReferenceMargin(mPresenter.data, volumeVal, type)
        // Accounts in yen show required margin with no decimals; all other currencies show two.
        tvRequiredMarginValue.text = DataUtil.format(requiredMargin.toDouble(),if(DbManager.getInstance().getUserInfo().currencyType == getString(R.string.jpy)) 0 else 2,false)
        tvRequiredMarginDesc.text = getString(R.string.required_margin) + " (" + DbManager.getInstance().getUserInfo().currencyType + ")"

        //更新requiredMargin后，重新计算margin level
        val equity = MathUtils.add(TradeDataUtils.getInstance().shareAccountBean().equity.toString(),OrderParamUtil.getFloatingPL(data.symbol,volumeVal, type))
        val margin = MathUtils.add(TradeDataUtils.getInstance().shareAccountBean().margin.toString(),requiredMargin)
        // Margin level as if the order were open: (equity + floating P/L of the new volume) × 100
        // / (used margin + required margin), with two decimals. Equity 1000, P/L -5, margin 200
        // and required 50 give 995 × 100 / 250 = 398.00.
        tvMarginLevelValue.text = MathUtils.div(MathUtils.mul(equity,"100"),margin,2).toString()


        // Leverage is shown as 1:N, with N truncated to an integer.
        tvLeverageValue.text = "1:${data.leverage.toInt()}"

        // Same points-to-price conversion as setShareData, here taken from data.digits of the
        // freshly resolved record.
        val stopsLevel = StringToNumberUtil.StringToDouble(data.stopslevel)
        //止损水平换算成价格差
        val minProfitTemp = stopsLevel / (10.0.pow(data.digits.toDouble())).toFloat()
        val stopLossDefaultValue = minProfitTemp
        // Market bounds match setShareData. Only the hint texts change, so values the user typed
        // stay as they are.
        if(mPresenter.tradeTypeIndex == 0) {
            if (mPresenter.tradeType == 1) {
                tvTakeProfitRange.text =
                    "<=${DataUtil.format(data.ask - stopLossDefaultValue, data.digits, false)}"
                tvStopLossRange.text =
                    ">=${DataUtil.format(data.ask + stopLossDefaultValue, data.digits, false)}"
            } else {
                tvTakeProfitRange.text =
                    ">=${DataUtil.format(data.bid + stopLossDefaultValue, data.digits, false)}"
                tvStopLossRange.text =
                    "<=${DataUtil.format(data.bid - stopLossDefaultValue, data.digits, false)}"
            }
            // Estimated result at the take-profit price. The direction is -1 for a buy and 1 for a
            // sell, and the opening price is bid for a sell and ask for a buy. With the checkbox
            // off, a dashed placeholder is shown instead.
            tvTakeProfit.text = if(cbNewOrderTake.isChecked) "${getString(R.string.estimation)}: ${ProfitUtils.getPreProfit(
                    data.symbol,volumeVal,if(mPresenter.tradeType == 0) -1 else 1,etTakeProfitValue.text.toString(),if(mPresenter.tradeType == 1) data.bid.toString() else data.ask.toString())
            }" else "${getString(R.string.estimation)}： - - - -"

            tvStopProfit.text = if(cbNewOrderStop.isChecked) "${getString(R.string.estimation)}: ${ProfitUtils.getPreProfit(
                data.symbol,volumeVal,if(mPresenter.tradeType == 0) -1 else 1,etStopLossValue.text.toString(),if(mPresenter.tradeType == 1) data.bid.toString() else data.ask.toString())
            }" else "${getString(R.string.estimation)}： - - - -"
        } else { //挂单
            // For pending orders the bounds follow the user's current entry and stop-limit fields
            // rather than fresh defaults. priceTemp is rebuilt only for the hint label.
            val atPriceValue = StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString().trim())
            val stopLimitPriceValue = StringToNumberUtil.StringToDouble(etStopLimitPriceValue.text.toString().trim())
            if (mPresenter.tradeType == 1) {
                //Sell 挂单
                val priceTemp = DataUtil.format(if(mPresenter.tradeTypeIndex == 2) data.bid + stopLossDefaultValue else data.bid - stopLossDefaultValue,mPresenter.digits,false)
                // Here first is the higher price and second the lower, so the sell hints read TP
                // <= lower and SL >= higher. These are the same bounds setShareData shows.
                val originBecomeText = if(mPresenter.tradeTypeIndex != 3){
                    val takeProfitPrice = DataUtil.format(atPriceValue + stopLossDefaultValue, mPresenter.digits, false)
                    val stopLosPrice = DataUtil.format(atPriceValue - stopLossDefaultValue, mPresenter.digits, false)
                    takeProfitPrice to stopLosPrice
                }else{
                    val takeProfitPrice = DataUtil.format(stopLimitPriceValue + stopLossDefaultValue, mPresenter.digits, false)
                    val stopLosPrice = DataUtil.format(stopLimitPriceValue - stopLossDefaultValue, mPresenter.digits, false)
                    takeProfitPrice to stopLosPrice
                }
                tvAtPriceRange.text = mPresenter.pendingTypeStr+"="+priceTemp
                // A sell stop-limit price must be at or above the entry plus the distance. For a
                // buy, below, it must be at or below the entry minus it.
                tvStopLimitPriceRange.text = ">="+DataUtil.format((StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString()) + stopLossDefaultValue), mPresenter.digits, false)
                tvTakeProfitRange.text = "<="+originBecomeText.second
                tvStopLossRange.text = ">="+originBecomeText.first
            } else {
                //Buy 挂单
                val priceTemp = DataUtil.format(if(mPresenter.tradeTypeIndex == 2) data.ask - stopLossDefaultValue else data.ask + stopLossDefaultValue,mPresenter.digits,false)
                // Buy pairs keep the setShareData order: first lower, second higher.
                val originBecomeText = if(mPresenter.tradeTypeIndex != 3){
                    val takeProfitPrice = DataUtil.format(atPriceValue - stopLossDefaultValue, mPresenter.digits, false)
                    val stopLosPrice = DataUtil.format(atPriceValue + stopLossDefaultValue, mPresenter.digits, false)
                    takeProfitPrice to stopLosPrice
                }else{
                    val takeProfitPrice = DataUtil.format(stopLimitPriceValue - stopLossDefaultValue, mPresenter.digits, false)
                    val stopLosPrice = DataUtil.format(stopLimitPriceValue + stopLossDefaultValue, mPresenter.digits, false)
                    takeProfitPrice to stopLosPrice
                }
                tvAtPriceRange.text = mPresenter.pendingTypeStr+"="+priceTemp
                tvStopLimitPriceRange.text = "<="+DataUtil.format((StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString()) - stopLossDefaultValue), mPresenter.digits, false)
                tvTakeProfitRange.text = ">="+originBecomeText.second
                tvStopLossRange.text = "<="+originBecomeText.first
            }

            // Pending estimates use the entry price in place of bid or ask as the opening price.
            tvTakeProfit.text = if(cbNewOrderTake.isChecked) "${getString(R.string.estimation)}: ${ProfitUtils.getPreProfit(
                data.symbol,volumeVal,if(mPresenter.tradeType == 0) -1 else 1,etTakeProfitValue.text.toString(),tvAtPriceValue.text.toString())
            }" else "${getString(R.string.estimation)}： - - - -"

            tvStopProfit.text = if(cbNewOrderStop.isChecked) "${getString(R.string.estimation)}: ${ProfitUtils.getPreProfit(
                data.symbol,volumeVal,if(mPresenter.tradeType == 0) -1 else 1,etStopLossValue.text.toString(),tvAtPriceValue.text.toString())
            }" else "${getString(R.string.estimation)}： - - - -"
        }
    }

    /**
     * Sets the side and refreshes the side-dependent labels. Switching to the other side discards
     * commandData; calling with the current side, as initView does, keeps it.
     */
    private fun showBtnSelectState(type: Int) {
        if(mPresenter.tradeType != type){ //点击sell/buy 都重置
            mPresenter.commandData = null
        }
        mPresenter.tradeType = type

        mPresenter.setPendingTypeStr()
        initTakeProfit()
        atPriceButtonChange()
    }

    /**
     * Confirm Buy/Sell
     */
    fun submitOrder(){
        // The stop-limit price is sent only for mode 3 and is empty otherwise. Market orders go to
        // createOrder with volume, take profit and stop loss as typed text, and pending orders go
        // to pendingOrder with the entry price added. Unticked fields were cleared by
        // setText(null), so they are sent as empty strings.
        mPresenter.stopLimitPriceParam = if(mPresenter.tradeTypeIndex == 3) etStopLimitPriceValue.text.toString() else ""
        if(mPresenter.tradeTypeIndex == 0){ //市价执行创建单子
            mPresenter.createOrder(tvOrderVolumeValue.text.toString(),etTakeProfitValue.text.toString(),etStopLossValue.text.toString())
        }else{ //挂单
            mPresenter.pendingOrder(tvOrderVolumeValue.text.toString(),etTakeProfitValue.text.toString(),etStopLossValue.text.toString(),tvAtPriceValue.text.toString())
        }
    }
    /**
     * 成功下单、关闭订单给用户反馈
     * */
    override fun showDealSuccessDialog(symbol: String,
                                       volume: String,
                                       type: String,
                                       orderNum: String,
                                       orderorPending: String) {
        // orderorPending "createOrder" marks a market order, and any other value is treated as
        // pending. Both branches log trade_success to each analytics logger and as an Adjust
        // event. They differ only in trade_type ("Order" or "Pending Order") and the dialog mode.
        // account_type is live when mt4State is "2" and demo otherwise.
        if (orderorPending == "createOrder") {
            val bundle = Bundle().apply {
                putString("instrument_name", mPresenter.data?.symbol ?: "")
                putString("account_type", if (DbManager.getInstance().getUserInfo().mt4State == "2") "live" else "demo")
                // The logged volume is read from the volume field, not from the volume argument.
                putString("Volume", tvOrderVolumeValue.text.toString())
                putString("trade_type","Order")
            }
            (activity as BaseActivity).mFirebaseAnalytics.logEvent("trade_success",bundle)
            AppsflyerEventUtil.getInstance().logEvent("trade_success",bundle)
            (activity as BaseActivity).logger.logEvent("trade_success",bundle)

            val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
            adjustEvent.apply {
                addCallbackParameter("instrument_name", mPresenter.data?.symbol ?: "")
                addCallbackParameter("account_type", if (DbManager.getInstance().getUserInfo().mt4State == "2") "live" else "demo")
                addCallbackParameter("Volume", tvOrderVolumeValue.text.toString())
            }
            Adjust.trackEvent(adjustEvent)

            // Dialog mode 0 marks a market result and mode 1 a pending one. The title prefixes
            // type to the success string.
            OrderResultDialog(
                ac,
                0,
                type + " " + resources.getString(R.string.order_successful),
                orderNum,
                type,
                volume,
                symbol
            )
                .show()
        } else {
            val bundle = Bundle().apply {
                putString("instrument_name", mPresenter.data?.symbol ?: "")
                putString("account_type", if (DbManager.getInstance().getUserInfo().mt4State == "2") "live" else "demo")
                putString("Volume", tvOrderVolumeValue.text.toString())
                putString("trade_type","Pending Order")
            }
            (activity as BaseActivity).mFirebaseAnalytics.logEvent("trade_success",bundle)
            AppsflyerEventUtil.getInstance().logEvent("trade_success",bundle)
            (activity as BaseActivity).logger.logEvent("trade_success",bundle)

            val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
            adjustEvent.apply {
                addCallbackParameter("instrument_name", mPresenter.data?.symbol ?: "")
                addCallbackParameter("account_type", if (DbManager.getInstance().getUserInfo().mt4State == "2") "live" else "demo")
                addCallbackParameter("Volume", tvOrderVolumeValue.text.toString())
            }
            Adjust.trackEvent(adjustEvent)

            //挂单成功显示弹窗
            OrderResultDialog(
                ac,
                1,
                type + " " + resources.getString(R.string.order_successful),
                orderNum,
                type,
                volume,
                symbol
            )
                .show()
        }
    }
    override fun selectLimitStop(type: Int) {

    }

    /**
     * Ticking fills an empty field with the current range hint minus its ">=" or "<=" prefix, so
     * ">=1.10030" becomes "1.10030"; a non-empty field keeps its value. Unticking clears the
     * field, and the empty text does not re-tick the box because the watcher ignores empty input.
     * The cursor moves to the end either way.
     */
    override fun setTakeProfit(isChecked: Boolean) {
        etTakeProfitValue.setText( if(isChecked){if(TextUtils.isEmpty(etTakeProfitValue.text.toString().trim()))
            tvTakeProfitRange.text.toString().replace(">=","").replace("<=","") else etTakeProfitValue.text.toString() } else null)
        etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)  //光标始终显示到最后
        ivTakeProfitCountDown.setImageResource(R.mipmap.subtract_line)
        ivTakeProfitCountUp.setImageResource(R.mipmap.add_line)
    }

    /**
     * Same behaviour for stop loss, filled from tvStopLossRange.
     */
    override fun setStopLoss(isChecked: Boolean) {
        etStopLossValue.setText( if(isChecked){if(TextUtils.isEmpty(etStopLossValue.text.toString().trim()))
            tvStopLossRange.text.toString().replace(">=","").replace("<=","") else etStopLossValue.text.toString() } else null)
        etStopLossValue.setSelection(etStopLossValue.text.toString().length)  //光标始终显示到最后
        ivStopLossCountDown.setImageResource(R.mipmap.subtract_line)
        ivStopLossCountUp.setImageResource(R.mipmap.add_line)
    }

    override fun slideReset() {

    }


    /**
     * 改变TakeProfit 和 Stop Loss值
     */
    override fun takeProfitChange(selectType: Int, changeCount: Int) {
        // Take profit (selectType 0) moves away from the market: up for a buy, down for a sell.
        // Stop loss moves the opposite way. The checkbox is ticked first, which may prefill the
        // field from its hint.
        if (selectType == 0) {
            //take profit 点击+步长 Buy 点击+步长 sell 点击-步长
            if (!cbNewOrderTake.isChecked) {
                cbNewOrderTake.isChecked = true
            }
            val value = StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString())
            // The step is changeCount points. At 5 digits with changeCount 100, a buy take profit
            // goes from 1.10030 to 1.10130.
            val stepValue = mPresenter.minProfit*changeCount
            val valueTemp = if(mPresenter.tradeType == 0) value + stepValue else value - stepValue
            // Results at or above 1,000,000 are refused, which matches the six integer digits the
            // watchers allow.
            if(valueTemp >= 1000000){
                return
            }
            etTakeProfitValue.setText(DataUtil.format(valueTemp,mPresenter.digits,false))
            etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
        } else {
            //stop loss 点击+步长 Buy 点击-步长 sell 点击+步长
            if (!cbNewOrderStop.isChecked) {
                cbNewOrderStop.isChecked = true
            }
            val value = StringToNumberUtil.StringToDouble(etStopLossValue.text.toString())
            val stepValue = mPresenter.minProfit*changeCount
            val valueTemp = if(mPresenter.tradeType == 0) value - stepValue else value + stepValue

            if(valueTemp >= 1000000){
                return
            }
            etStopLossValue.setText(DataUtil.format(valueTemp,mPresenter.digits,false))
            etStopLossValue.setSelection(etStopLossValue.text.toString().length)
        }
    }

    /**
     * Sets labels only; takeProfitChange and atStopLimitPriceChange apply the matching signs. For
     * a buy, take profit shows plus while stop loss and stop limit show minus; a sell shows the
     * reverse.
     */
    override fun initTakeProfit() {
        if (mPresenter.tradeType == 0) {
            tvTakeProfitStart.text = "+10"
            tvTakeProfitCenter.text = "+100"
            tvTakeProfitEnd.text = "+500"
            tvStopLossStart.text = "-10"
            tvStopLossCenter.text = "-100"
            tvStopLossEnd.text = "-500"

            tvStopLimitPriceStart.text = "-10"
            tvStopLimitPriceCenter.text = "-100"
            tvStopLimitPriceEnd.text = "-500"
        } else {
            tvTakeProfitStart.text = "-10"
            tvTakeProfitCenter.text = "-100"
            tvTakeProfitEnd.text = "-500"
            tvStopLossStart.text = "+10"
            tvStopLossCenter.text = "+100"
            tvStopLossEnd.text = "+500"

            tvStopLimitPriceStart.text = "+10"
            tvStopLimitPriceCenter.text = "+100"
            tvStopLimitPriceEnd.text = "+500"
        }
    }

    /**
     * Writes bid and ask into the rate views and names the side on the confirm button. It returns
     * early until a symbol has been resolved.
     */
    override fun showPrice() {
        if (mPresenter.data == null) return
        //更新sell和buy价格
        OrderPriceTopUtils.editextTop(
            tvOrderSellRate,
            DataUtil.format(mPresenter.data!!.bid.toString(), mPresenter.data!!.digits, false)
        )
        OrderPriceTopUtils.editextTop(
            tvOrderBuyRate,
            DataUtil.format(mPresenter.data!!.ask.toString(), mPresenter.data!!.digits, false)
        )
        //更新confirm按钮文字、当前选中是sell还是buy
        btnComfirm.text = "Confirm " + if (mPresenter.tradeType == 1) getString(R.string.sell) else getString(
            R.string.buy
        )
    }

    /**
     * Default volume is defaultLot, or minvolume when none was passed. A value that is not already
     * a multiple of stepVolume is rounded up to one: min 0.015 with step 0.01 gives 0.01 + 0.01 ×
     * 1 = 0.02. Quick button increments are sized to the step.
     */
    override fun initVolume() {
        val lotvolume = if (TextUtils.isEmpty(mPresenter.defaultLot))
            if(MathUtils.isDivideExactly(mPresenter.minvolume,mPresenter.stepVolume)) mPresenter.minvolume else mPresenter.stepVolume + mPresenter.stepVolume*((mPresenter.minvolume / mPresenter.stepVolume).toInt())
        else
            if(MathUtils.isDivideExactly(StringToNumberUtil.StringToDouble(mPresenter.defaultLot),mPresenter.stepVolume)) StringToNumberUtil.StringToDouble(mPresenter.defaultLot) else mPresenter.stepVolume + mPresenter.stepVolume*((StringToNumberUtil.StringToDouble(mPresenter.defaultLot) / mPresenter.stepVolume).toInt())

        tvOrderVolumeValue.setText(DataUtil.format(lotvolume,2,false))
        tvCountStart.setOnClickListener(this)
        tvCountCenter.setOnClickListener(this)
        tvCountEnd.setOnClickListener(this)
        // This is an exact Double comparison, so only a step parsed as exactly 0.01 or 0.1 selects
        // the smaller increment sets. Every other step uses +5, +10 and +20.
        if (mPresenter.stepVolume == 0.01) {

            tvCountStart.text = "+0.05"
            tvCountCenter.text = "+0.50"
            tvCountEnd.text = "+5.00"
        } else if (mPresenter.stepVolume == 0.1) {
            tvCountStart.text = "+0.50"
            tvCountCenter.text = "+1.00"
            tvCountEnd.text = "+5.00"
        } else {
            tvCountStart.text = "+5.00"
            tvCountCenter.text = "+10.00"
            tvCountEnd.text = "+20.00"
        }
    }

    /**
     * Adds the quick increment for the step size, using the same three tiers as the labels in
     * initVolume.
     */
    override fun volumeChange(selectType: Int) {
        var volume = StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString())
        if (mPresenter.stepVolume == 0.01) {
            if (selectType == 0) volume += 0.05
            if (selectType == 1) volume += 0.5
            if (selectType == 2) volume += 5.0
        } else if (mPresenter.stepVolume == 0.1) {
            if (selectType == 0) volume += 0.5
            if (selectType == 1) volume += 1.0
            if (selectType == 2) volume += 5.0
        } else {
            if (selectType == 0) volume += 5.0
            if (selectType == 1) volume += 10.0
            if (selectType == 2) volume += 20.0
        }
        // Caps at maxvolume: with step 0.1, the center button takes 2.00 to 3.00, or to 2.50 when
        // maxvolume is 2.5. A result of 1000 or more is still refused after the cap.
        if (volume >= mPresenter.maxvolume) {
            volume = mPresenter.maxvolume
        }
        if (volume >= 1000) {
            return
        }
        tvOrderVolumeValue.setText(DataUtil.format(volume,2,false))
    }

    /**
     * Minus labels apply to Sell Stop, Sell Stop Limit and Buy Limit, whose defaults sit below the
     * market; all other modes get plus labels. atPriceChange subtracts in exactly these three
     * cases.
     */
    override fun atPriceButtonChange() {
        if((mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex == 3) || (mPresenter.tradeType == 0 && mPresenter.tradeTypeIndex == 2) || (mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex == 1)){
            tvAtPriceStart.text = "-10"
            tvAtPriceCenter.text = "-100"
            tvAtPriceEnd.text = "-500"
        }else{
            tvAtPriceStart.text = "+10"
            tvAtPriceCenter.text = "+100"
            tvAtPriceEnd.text = "+500"
        }
    }

    //stop limit price+、-操作
    private fun atStopLimitPriceChange(changeCountNum: Int){
        // The count is negated for a buy, then subtracted for buy-limit or sell-stop and added
        // otherwise. The row is visible only in mode 3, where the add branch applies: a buy moves
        // down and a sell up, matching the initTakeProfit labels.
        val changeCount = if(mPresenter.tradeType == 0) -1*changeCountNum else changeCountNum
        val value = StringToNumberUtil.StringToDouble(etStopLimitPriceValue.text.toString())
        // Buy at 5 digits with button 100: 1.10020 + 0.00001 × (-100) = 1.09920.
        val valueNew =  if((mPresenter.tradeType == 0 && mPresenter.tradeTypeIndex == 2) || (mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex == 1)){//点击减值
            value - mPresenter.minProfit*changeCount
        }else{ //点击加值
            value + mPresenter.minProfit*changeCount
        }
        if(valueNew >= 1000000){
            return
        }
        etStopLimitPriceValue.setText(DataUtil.format(valueNew,mPresenter.digits,false))
    }

    /**
     * Subtracts for the three modes labelled minus by atPriceButtonChange and adds otherwise. For
     * example, Sell Stop at 5 digits with button 10 takes 1.09970 to 1.09960.
     */
    override fun atPriceChange(changeCount: Int) {
        val value = StringToNumberUtil.StringToDouble(tvAtPriceValue.text.toString())
        val valueNew =  if((mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex == 3) || (mPresenter.tradeType == 0 && mPresenter.tradeTypeIndex == 2) || (mPresenter.tradeType == 1 && mPresenter.tradeTypeIndex == 1)){//点击减值
            value - mPresenter.minProfit*changeCount
        }else{ //点击加值
            value + mPresenter.minProfit*changeCount
        }
        if(valueNew >= 1000000){
            return
        }
        tvAtPriceValue.setText(DataUtil.format(valueNew,mPresenter.digits,false))
    }

    /**
     * Live accounts (mt4State "2") see deposit wording with two buttons; other accounts get a
     * single-button notice. The button listener does nothing.
     */
    override fun showFundLackDialog() {
        val mt4State = DbManager.getInstance().getUserInfo().mt4State
        if(mt4State != "2"){
            singleButton = true
        }
        ErrorDialog(ac)
            .setOkay(resources.getString(if(mt4State == "2") R.string.deposit else R.string.okay))
            .setLater(resources.getString(R.string.txt_later))
            .setTitle(resources.getString(if (mt4State == "2") R.string.insufficient_funds else R.string.insufficient_fund))
            .setMsg(resources.getString(if(mt4State == "2") R.string.insufficient_funds_insufficient else R.string.dont_have_enough_funds))
            .singleButton(singleButton)
            .setButtonListener {

            }
            .show()
    }

    /**
     * Shows the presenter's error text with a misquote message, giving the user a choice to
     * resubmit or reconnect.
     */
    override fun showCheckDelayDialog(errorInfo: String?) {
        BaseDialog(ac)
            .setTitle(errorInfo?:"")
            .setMsg(resources.getString(R.string.price_misquote_by_incurred))
            .setButtonListener(object : BaseDialog.CancelButtonListener() {
                override fun onConfirmButtonListener() {
                    // Confirm resubmits a market order from the current fields, with an extra 0
                    // argument to createOrder.
                    mPresenter.createOrder(
                        tvOrderVolumeValue.text.toString(),
                        etTakeProfitValue.text.toString(),
                        etStopLossValue.text.toString(),
                        0
                    )
                }

                override fun onCancelButtonListener() {
                    // Cancel drops the socket connection and opens it again.
                    WsManager.getInstance().disconnect()
                    WsManager.getInstance().reconnect()
                }
            })
            .show()

    }

    /**
     * Single-button dialog whose confirm opens the customer service chat.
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

}
