/*
 * Shows a signal account's statistics screen: a monthly return bar chart, a monthly risk-band bar
 * chart, follower and fund line charts, a trade-category bar chart with its list, a product list
 * and, in copy mode, a profit-sharing summary. onCreate reads the arguments packed by newInstance.
 * initView registers for the interval callback and EventBus and may request settlement details.
 * initData fires six presenter requests whose results come back through the matching update
 * callbacks, each filling only its own section. On every interval tick, onCallback combines the
 * stored settlement data with the follow order looked up in onResume or on an EventBus refresh to
 * show the current floating profit. Scroll position is tracked to tell the host activity which tab
 * state to show, and scrollToTopOrMiddle lets the host jump between sections.
 */
package cn.com.valbenia.page.st.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.mathMul
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.view.BottomListPopup
import cn.com.valbenia.common.view.RoundedBarChart
import cn.com.valbenia.common.view.SelectTitle
import cn.com.valbenia.common.view.chart.MFundValueFormatter
import cn.com.valbenia.common.view.chart.MValueFormatter
import cn.com.valbenia.common.view.chart.MyCategoryChartMarkerView
import cn.com.valbenia.common.view.chart.MyChartMarkerView
import cn.com.valbenia.common.view.chart.MyFollowerMarkerView
import cn.com.valbenia.common.view.chart.MyRiskBandChartMarkerView
import cn.com.valbenia.common.view.chart.XAxisCenterRenderer
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.st.activity.PersonalInformationActivity
import cn.com.valbenia.page.st.activity.SignalSourceActivity
import cn.com.valbenia.page.st.adapter.StProductListAdapter
import cn.com.valbenia.page.st.adapter.StTradingTypeAdapter
import cn.com.valbenia.page.st.bean.MonthlyReturnRate
import cn.com.valbenia.page.st.bean.STSignalDataCategoryItemBean
import cn.com.valbenia.page.st.bean.STSignalDataFollowerItemBean
import cn.com.valbenia.page.st.bean.STSignalDataProductItemBean
import cn.com.valbenia.page.st.bean.STSignalDataRiskBandChartBean
import cn.com.valbenia.page.st.bean.SignalDataReturnRate
import cn.com.valbenia.page.st.bean.StTradingTypeDataBean
import cn.com.valbenia.page.st.bean.TimePoint
import cn.com.valbenia.page.st.contract.StSignalSourceContract
import cn.com.valbenia.page.st.model.StSignalSourceModel
import cn.com.valbenia.page.st.presenter.StSignalSourcePresenter
import cn.com.valbenia.signals.bean.StSignalDataSettlementBean
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lxj.xpopup.XPopup
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's View contract, so presenter results land in the update methods below.
 * It also implements the interval callback, so onCallback is invoked repeatedly for as long as the
 * fragment is registered with SDKIntervalUtils.
 */
class StSignalSourceDataFragment : BaseFrameFragment<StSignalSourcePresenter, StSignalSourceModel>(), StSignalSourceContract.View, SDKIntervalCallback {

    /**
     * Signal account whose data every presenter request asks for. When it is null, the requests
     * are sent with an empty string instead.
     */
    private var accountId:String? = null
    /**
     * Chooses which activity the scroll listener casts its host to. 0 means SignalSourceActivity;
     * any other value means PersonalInformationActivity.
     */
    private var from: Int? = null
    /**
     * When true, the profit-sharing summary is shown and settlement details are requested in
     * initView. When false, that section is hidden and never requested from there.
     */
    private var isCopy:Boolean = false
    /**
     * Values 1 to 10 pick the matching risk band image in initSignalData. Null or any other value
     * falls back to the band 1 image.
     */
    private var monthRisk: Int? = null
    /**
     * Starts as the current calendar year. It picks which year's series updateReturnRateChartUI
     * draws and is shown on both year labels.
     */
    private var selectedYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Last scrollY seen by the scroll listener. Each new scroll position is compared against it to
     * decide the direction flag.
     */
    private var scrollDistance:Int = 0
    /**
     * Stays null until upDataSettlementView receives non-null data. Until then, onCallback does
     * nothing.
     */
    private var settlementDataBean: StSignalDataSettlementBean.Data? = null
    /**
     * Read once, when the fragment is constructed, from the stored account info, with "USD" as the
     * fallback. It is appended after the high-water mark and floating profit amounts.
     */
    private val currencyType = DbManager.getInstance().stAccountInfo.currencyType?:"USD"
    /**
     * Follow order whose signalAccountId equals accountId, or null when there is none. onCallback
     * then treats balance and profit as 0.
     */
    private var signalSource:StFollowOrderBean?= null

    companion object {
        /**
         * Packs the arguments under string keys that onCreate reads back. The keys in both places
         * must match exactly, or the fields keep their defaults.
         */
        fun newInstance(
            accountId: String,
            from: Int,
            copy: Boolean,
            monthRisk: Int
        ) =
            StSignalSourceDataFragment().apply {
                // Values travel as fragment arguments rather than fields because the framework
                // keeps arguments when it recreates the fragment.
                arguments = Bundle().apply {
                    putString("accountId", accountId)
                    putInt("from", from)
                    putBoolean("copy", copy)
                    putInt("monthRisk", monthRisk)
                }
            }
    }

    /**
     * Runs before initView and initData, so the fields they rely on are already set. If no
     * arguments were given, from and monthRisk stay null and isCopy stays false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key. A bundle without "from" therefore selects
        // SignalSourceActivity, and one without "monthRisk" falls to the band 1 image.
        arguments?.let {
            accountId = it.getString("accountId")
            from = it.getInt("from")
            isCopy= it.getBoolean("copy")
            monthRisk = it.getInt("monthRisk")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_st_signal_source_data, container, false)
    }

    /**
     * Repeats the lookup on every resume so that onCallback works from the current follow order
     * list. firstOrNull gives null when no order matches accountId.
     */
    override fun onResume() {
        super.onResume()
        //刷新信号源数据
        signalSource = TradeDataUtils.getInstance().stShareFollowOrderList.firstOrNull { it.signalAccountId ==accountId  }
    }

    /**
     * Prepares the static parts of the screen and the registrations that onDestroy later undoes.
     * It runs before any presenter result can arrive for the requests made here and in initData.
     */
    override fun initView() {
        super.initView()
        // The fragment is removed from the interval callbacks before being added. This drops any
        // earlier registration of this fragment before it is registered again.
        SDKIntervalUtils.instance.removeCallBack(this)
        SDKIntervalUtils.instance.addCallBack(this)
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this)
        //默认显示当前年份
        requireView().findViewById<TextView>(R.id.tv_select_year).text = selectedYear.toString()
        // Both labels show the same selectedYear; either one opens the year popup in onClick.
        requireView().findViewById<TextView>(R.id.tv_monthly_risk_year).text = selectedYear.toString()
        // The spacer view is toggled together with the summary, so no gap is left when the summary
        // is hidden.
        if(isCopy){
            //copy = true ，显示profit sharing summary布局
            requireView().findViewById<ConstraintLayout>(R.id.cl_profit_sharing_summary).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.v_space).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.cl_profit_sharing_summary).visibility = View.GONE
            requireView().findViewById<View>(R.id.v_space).visibility = View.GONE
        }
        if (isCopy) {
            // Sends the logged-in account id and this signal's account id. The reply arrives in
            // upDataSettlementView, which stores the data that onCallback needs.
            mPresenter.profitSignalDetails(DbManager.getInstance().stAccountInfo.accountId, accountId?:"")
        }
        // Must run after the view exists, because it looks up iv_level through requireView.
        initSignalData()
    }

    /**
     * The six requests are independent, and each reply is handled by its own update method. No
     * order of arrival is assumed between them.
     */
    override fun initData() {
        super.initData()
        mPresenter.chartReturnRate(accountId?:"")
        mPresenter.chartCategory(accountId?:"")
        mPresenter.chartFollower(accountId?:"")
        mPresenter.chartRiskBand(accountId?:"")
        mPresenter.chartFund(accountId?:"")
        mPresenter.chartProduct(accountId?:"")

        // Sets the direction flag and tells the host activity whether the scroll is above or below
        // the monthly risk band section.
        requireView().findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            isScrollTopOrDown = if(scrollY>scrollDistance+15){
                //上拉
                0
            }else{
                //下拉
                1
            }
            // A scrollHeight of 0 means the threshold has not been measured yet. It is read from
            // the section's top on the first scroll, after layout has placed the views, and is not
            // re-measured here afterwards.
            if (scrollHeight == 0) {
                scrollHeight = requireView().findViewById<ConstraintLayout>(R.id.cl_monthly_risk_band).top
            }
            // Example: with a threshold of 800, a scrollY of 500 sends true to the host and a
            // scrollY of 900 sends false.
            if (scrollY < scrollHeight) {
                // The host must really be the activity named in each branch, or the cast throws
                // ClassCastException.
                if(from!=null && from==0){
                    (this.activity as SignalSourceActivity).setTabLayoutPosition(true)
                }else{
                    (this.activity as PersonalInformationActivity).setTabLayoutPosition(true)
                }
            } else {
                if(from!=null && from==0){
                    (this.activity as SignalSourceActivity).setTabLayoutPosition(false)
                }else{
                    (this.activity as PersonalInformationActivity).setTabLayoutPosition(false)
                }
            }
            // Stored after the comparison, so the next event compares against this position.
            scrollDistance = scrollY
        })
    }

    /**
     * All seven views share this fragment as their click listener, and onClick tells them apart by
     * view id.
     */
    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.tv_select_year).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_monthly_risk_year).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_monthly_risk_band).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_copy).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_trading).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_profit_sharing_summary).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_monthly_return).setOnClickListener(this)
    }

    /**
     * Year labels open the year popup. Each info icon builds one text from string resources, bolds
     * its headings with StyleSpan and shows it in a bottom-aligned dialog with a single button.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_select_year, R.id.tv_monthly_risk_year -> showPopup()
            R.id.iv_monthly_risk_band ->{
                //提示
                val banRisk = getString(R.string.monthly_risk_band)
                // The text is laid out as heading, colon, explanation, a blank line, then a second
                // heading, colon and explanation.
                val fullText =  banRisk + ":" + getString(R.string.the_month_risk_band_represents) + "\n\n" + getString(R.string.daily_month_year) + ":" +getString(R.string.single_daily_month_year)
                val spannableString = SpannableString(fullText)
                // Because fullText starts with banRisk, the span from 0 to banRisk.length covers
                // exactly the first heading.
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, banRisk.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // indexOf returns the first occurrence of the heading. The bold therefore lands on
                // the earlier occurrence if the first explanation happens to contain the same
                // words, and the heading must appear somewhere in fullText.
                val start2 = fullText.indexOf(getString(R.string.daily_month_year))
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start2, start2 + getString(R.string.daily_month_year).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                BaseDialog(ac, Gravity.BOTTOM)
                    .setTitle(getString(R.string.monthly_risk_band))
                    .setIcon(R.drawable.ic_exclamation_blue)
                    .setMsg(spannableString)
                    .setConfirmStr(getString(R.string.okay))
                    .setTextGravity(Gravity.START)
                    .setTextSize(12f)
                    .singleButton(true)
                    .show()
            }
            R.id.iv_trading ->{
                val totalTrade = getString(R.string.trading_tooltip_1)
                val totalTradeHighlight = getString(R.string.total_trades_st)
                val second = getString(R.string.trading_tooltip_2)
                val frequentlyTraded = getString(R.string.frequently_traded)
                val fullText = "$totalTrade\n\n$second"
                val spannableString = SpannableString(fullText)
                // This bolds the first totalTradeHighlight.length characters of the text. That
                // matches the heading only when the trading_tooltip_1 string begins with the
                // total_trades_st string.
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, totalTradeHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The frequently_traded string must occur inside the second tooltip text for this
                // span to be placed.
                val start2 = fullText.indexOf(frequentlyTraded)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start2, start2 + frequentlyTraded.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                BaseDialog(ac, Gravity.BOTTOM)
                    .setTitle(getString(R.string.trading))
                    .setIcon(R.drawable.ic_exclamation_blue)
                    .setMsg(spannableString)
                    .setConfirmStr(getString(R.string.okay))
                    .setTextGravity(Gravity.START)
                    .setTextSize(12f)
                    .singleButton(true)
                    .show()
            }
            R.id.iv_copy ->{
                //提示
                val copyTooltip1 = getString(R.string.copy_tooltip_1)
                val copier1 = getString(R.string.copiers)
                val copyTooltip2 = getString(R.string.copy_tooltip_2)
                val copyTooltip2Highlight = getString(R.string.copier_trends_st)
                val copyTooltip3 = getString(R.string.copy_tooltip_3)
                val copyTooltip3Highlight = getString(R.string.asset_under_management)
                val fullText = copyTooltip1 + "\n\n" + copyTooltip2 + "\n\n" +copyTooltip3
                val spannableString = SpannableString(fullText)
                // As above, the span from 0 matches a heading only if copy_tooltip_1 starts with
                // the copiers string.
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, copier1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Each highlighted term is located by its first occurrence in the combined text,
                // so each must appear in its own paragraph and not earlier.
                val start2 = fullText.indexOf(copyTooltip2Highlight)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start2, start2 + copyTooltip2Highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val start3 = fullText.indexOf(copyTooltip3Highlight)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start3, start3 + copyTooltip3Highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                BaseDialog(ac, Gravity.BOTTOM)
                    .setTitle(getString(R.string.copy))
                    .setIcon(R.drawable.ic_exclamation_blue)
                    .setMsg(spannableString)
                    .setConfirmStr(getString(R.string.okay))
                    .setTextGravity(Gravity.START)
                    .setTextSize(12f)
                    .singleButton(true)
                    .show()
            }
            R.id.iv_profit_sharing_summary ->{
                //提示
                val currentProfit = getString(R.string.your_current_floating_profit_loss)
                val currentProfit1 = getString(R.string.current_floating_profits)
                val highWaterMark = getString(R.string.your_highest_historical_record_of_current_floating_profits)
                val highWaterMark1 = getString(R.string.high_water_mark)
                val ratio = getString(R.string.the_percentage_eligible_profits_for_sharing)
                val ratio1 = getString(R.string.current_profit_sharing_ratio)
                // Three blocks, each made of a heading line and an explanation line, separated by
                // blank lines; the three headings are then bolded.
                val fullText = currentProfit1 + "\n" +currentProfit + "\n\n" + highWaterMark1 + "\n" + highWaterMark + "\n\n" + ratio1 + "\n" + ratio
                val spannableString = SpannableString(fullText)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, currentProfit1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val start2 = fullText.indexOf(highWaterMark1)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start2, start2 + highWaterMark1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val start3 = fullText.indexOf(ratio1)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start3, start3 + ratio1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                BaseDialog(ac, Gravity.BOTTOM)
                    .setTitle(getString(R.string.glossary))
                    .setIcon(R.drawable.ic_exclamation_blue)
                    .setMsg(spannableString)
                    .setConfirmStr(getString(R.string.okay))
                    .setTextGravity(Gravity.START)
                    .setTextSize(12f)
                    .singleButton(true)
                    .show()
            }
            R.id.iv_monthly_return ->{
                //提示
                val risk1 = getString(R.string.the_return_rate_of_the_trader_calendar_year)
                val risk2 = getString(R.string.return_ytd)
                val riskContent2 = getString(R.string.the_risk_band_represents_most_up_to_date_status_)
                val riskContent3 = getString(R.string.risk_band)
                // Same layout as the risk band text: bolded "Return YTD" heading, colon,
                // explanation, blank line, then the risk band heading.
                val fullText = risk2 + ":" +risk1 + "\n\n" + riskContent3 + ":" + riskContent2
                val spannableString = SpannableString(fullText)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, risk2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val start2 = fullText.indexOf(riskContent3)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), start2, start2 + riskContent3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                BaseDialog(ac, Gravity.BOTTOM)
                    .setTitle(getString(R.string.monthly_returns))
                    .setIcon(R.drawable.ic_exclamation_blue)
                    .setMsg(spannableString)
                    .setConfirmStr(getString(R.string.okay))
                    .setTextGravity(Gravity.START)
                    .setTextSize(12f)
                    .singleButton(true)
                    .show()
            }
        }
    }

    /**
     * Lets the host override the direction flag. This changes where the next
     * scrollToTopOrMiddle(true) call goes.
     */
    fun setIsScrollTopOrDown(topOrDown: Int) {
        isScrollTopOrDown = topOrDown
    }

    /**
     * Recomputes scrollHeight on every call instead of reusing the measured value. Its value
     * depends on whether the trading and copy sections were hidden by updateCategoryChartUI and
     * updateFollowerChartUI.
     */
    fun scrollToTopOrMiddle(isTop: Boolean) {
        // With both sections gone, the middle target becomes the month return section's top plus
        // the bar chart's bottom. A view's bottom is measured within its parent, so adding the
        // section's top turns it into a scroll position.
        scrollHeight = if(requireView().findViewById<ConstraintLayout>(R.id.cl_trading).visibility == View.GONE && requireView().findViewById<ConstraintLayout>(R.id.cl_copy).visibility == View.GONE){
            requireView().findViewById<ConstraintLayout>(R.id.cl_month_return).top + requireView().findViewById<RoundedBarChart>(R.id.rb_month_return).bottom
        }else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_monthly_risk_band).top
        }

        if (isTop)
            // Going to the top with the flag at 1 smooth-scrolls to just below the max monthly
            // loss label. With the flag at 0 it jumps straight to 0. Not going to the top jumps to
            // scrollHeight.
            if (isScrollTopOrDown == 1) requireView().findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, requireView().findViewById<ConstraintLayout>(R.id.cl_month_return).top+requireView().findViewById<TextView>(R.id.max_monthly_loss).bottom) else requireView().findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, 0)
        else
            requireView().findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, scrollHeight)
    }

    /**
     * Fills the headline return figures and then draws the bar chart for selectedYear only. A null
     * chart list becomes an empty list, so no chart is drawn.
     */
    override fun updateReturnRateChartUI(returnDataObj: MonthlyReturnRate) {
        val monthlyReturnRateChartList = returnDataObj.monthlyReturnRateChartList?:ArrayList<SignalDataReturnRate>()
        // Negative values are shown in red; zero and positive values in green.
        if (returnDataObj.returnYTD < 0) requireView().findViewById<TextView>(R.id.return_ytd_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.red_ee5253)) else requireView().findViewById<TextView>(R.id.return_ytd_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1))
        // returnYTD is multiplied by 100 before formatting, so 0.1234 becomes about 12.34 before
        // "%" is appended.
        requireView().findViewById<TextView>(R.id.return_ytd_value).text = (returnDataObj.returnYTD*100).numCurrencyFormat()+ "%"
        requireView().findViewById<TextView>(R.id.returns_band_value).text = returnDataObj.riskband.toString()
        requireView().findViewById<TextView>(R.id.max_monthly_returns_value).text = returnDataObj.maxMonthlyReturn.mathMul("100").numCurrencyFormat() + "%"
        if (returnDataObj.maxMonthlyReturn.toDouble() < 0) requireView().findViewById<TextView>(R.id.max_monthly_returns_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.red_ee5253)) else requireView().findViewById<TextView>(R.id.max_monthly_returns_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1))
        requireView().findViewById<TextView>(R.id.max_monthly_loss_value).text = returnDataObj.maxMonthlyLoss.mathMul("100").numCurrencyFormat() + "%"
        if (returnDataObj.maxMonthlyLoss.toDouble() < 0) requireView().findViewById<TextView>(R.id.max_monthly_loss_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.red_ee5253)) else requireView().findViewById<TextView>(R.id.max_monthly_loss_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1))
        //收益率
        for (returnRate in monthlyReturnRateChartList) {
            // Only the first entry for selectedYear is drawn, because the loop breaks after it. If
            // no entry matches, the chart keeps whatever it showed before.
            if (returnRate.year != selectedYear) continue
            showNetDialog()
            // A year whose timePoints is null draws nothing, but the loop still stops there.
            returnRate.timePoints?.let { drawMonthReturnBarChart(it) }
            hideNetDialog()
            break
        }
    }

    /**
     * Mutates the given TimePoint objects in place. Values are rounded, zero months get a small
     * stub height and a "#" mark, one bar data set is made per month, and the mark is then
     * removed. The list is padded to 12 slots first.
     */
    private fun drawMonthReturnBarChart(data: ArrayList<TimePoint>) {
        val group1 = BarData()
        var fullData:ArrayList<TimePoint> = ArrayList()
        //Math.abs 绝对值
        var min = 10000.0
        var max = 0.0
        for (value in data) {
            // Rounds each value through DataUtil.format and parses it back. The formatted string
            // must therefore parse as a Double.
            value.value = DataUtil.format(value.value,true).toDouble()
            if(value.value != 0.0 && min > Math.abs(value.value)){
                min = Math.abs(value.value)
            }
            if(value.value != 0.0 && max < Math.abs(value.value)){
                max =  Math.abs(value.value)
            }
        }
        var flag = true
        for (value in data) {
            // Zero months get a visible stub. If every month is zero, the stub is 0.1 on a fixed
            // axis of 3. Otherwise it is a tenth of the smallest nonzero magnitude, so a min of
            // 0.05 gives 0.005 and a min of 0.01 gives 0.001.
            if(value.value == 0.0){
                if(min == 10000.0){
                    value.value = 0.1
                    //设置y轴的最大值
                    requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)?.axisLeft?.axisMaximum = 3f
                }else{
                    if(min>0.02){
                        value.value = if (min/10 > 0.001) min /10 else 0.001
                    }else{
                        value.value = min /10
                    }
                }
                // The "#" suffix is how the drawing loop recognises a stub. Real time strings must
                // not contain "#", or their values would be reset to 0 and drawn gray.
                value.time = value.time+"#"
            }else{
                // A false flag means at least one month has a real nonzero value.
                flag = false
            }
        }
        // The axis maximum is the largest absolute monthly value, so a max of 0.2 gives 0.2f.
        // Negative bars hang below the baseline.
        if(!flag){
            //设置y轴的最大值
            requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)?.axisLeft?.axisMaximum = max.toFloat()
        }
        //不足12个月时用空数据补齐
        if (data.size in 1..11){
            fullData.addAll(data)
            for (j in 0 until 12 -data.size){
                fullData.add(TimePoint("",0.0))
            }
        }else{
            fullData = data
        }
        // Each bar gets its own data set, so each bar can carry its own colour. The x position is
        // the bar's index in fullData.
        for ((index, value) in fullData.withIndex()){
            val entries1 = ArrayList<BarEntry>()
            entries1.add(BarEntry(index.toFloat(), value.value.toFloat()))
            val dataSet1 = BarDataSet(entries1, "")
            group1.addDataSet(dataSet1)
            // The colour follows the sign of the value. A stub's gray, set below, overrides the
            // green it gets here.
            if(value.value<0){
                dataSet1.color = (ContextCompat.getColor(requireContext(), R.color.red_ee5253))
            }else{
                dataSet1.color = (ContextCompat.getColor(requireContext(), R.color.green_1dd1a1))
            }
            //去掉占位标记，还原为0
            if(value.time.contains("#")){
                val text = value.time.substring(0, value.time.indexOf("#"))
                value.time = text
                value.value = 0.0
                //设置空的
                dataSet1.color = (ContextCompat.getColor(requireContext(), R.color.gray_cc7c858a))
            }
            dataSet1.setValueTextColor(ContextCompat.getColor(requireContext(), AttrResourceUtil.getInstance().getDrawable(requireContext(),R.attr.textColorMain)))
        }
        val marker = MyChartMarkerView(requireContext(), R.layout.custom_marker_view)
        marker.setData(fullData)
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.marker = marker
        // Bars sit at integer x positions with a width of 0.4, leaving gaps between them.
        group1.barWidth = 0.4f
        group1.setDrawValues(false)
        //标记在柱子上面
        group1.setValueFormatter(MValueFormatter())
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.data = group1
        // 点击事件
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.setOnChartValueSelectedListener(object :OnChartValueSelectedListener{
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                marker.refreshContent(e,h,true)
            }
            override fun onNothingSelected() {
            }
        })
        //设置描述
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.description = null
        //设置背景
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.setDrawGridBackground(false)
        //设置边框
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.setDrawBorders(false)
        //首次显示，没有内容
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.setNoDataText("graph")
        //没有边界
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.axisRight.isEnabled = false
        //设置双击的
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.setDoubleTapToZoomEnabled(false)
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return).extraLeftOffset = -100f // 向左移动一定距离
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.axisLeft.isEnabled = false //隐藏左侧 Y 轴的边框线
        val rightYAxis = requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.axisRight
        rightYAxis.isEnabled = false // 隐藏右侧 Y 轴的边框线
        rightYAxis.setDrawLabels(false) // 隐藏 Y 轴的刻度标签
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.axisLeft.setDrawLabels(false) // 隐藏 Y 轴的刻度标签
        val xAxis = requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(false) // 隐藏 X 轴的标签
        xAxis.setDrawAxisLine(true) // 显示 X 轴的轴心线
        // The renderer is built from this chart's own viewport handler, x axis and left
        // transformer, so it belongs to this one chart.
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.setXAxisRenderer(XAxisCenterRenderer(requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.viewPortHandler, requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.xAxis, requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.getTransformer(YAxis.AxisDependency.LEFT))) // 自定义渲染器
        val legend2 = requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.legend
        legend2.isEnabled = false
        // One redraw at the end applies the new data and all the settings above.
        requireView().findViewById<RoundedBarChart>(R.id.rb_month_return)!!.invalidate()
    }

    /**
     * Shows the daily, monthly and yearly drawdowns as percentages and then draws each risk-band
     * series. Every series is drawn onto the same chart, so the last one drawn is what stays
     * visible.
     */
    override fun updateRiskBandChartUI(riskBandDataObj: STSignalDataRiskBandChartBean.SignalDataRiskBand) {
        // A null drawdown is shown as "0.0". Otherwise the string is scaled by 100, so "-0.05"
        // becomes -5 before formatting and the "%" suffix.
        requireView().findViewById<TextView>(R.id.tv_daily_value).text = "${(riskBandDataObj.maxDrawDownDay?.let { it.mathMul("100") }?:"0.0").numCurrencyFormat()}%"

        // Zero and positive values are shown in green and negative values in red. The scaled
        // string must parse as a number.
        if ((riskBandDataObj.maxDrawDownDay?.let { it.mathMul("100") }?:"0.0").toDouble() >= 0 ) requireView().findViewById<TextView>(R.id.tv_daily_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1)) else requireView().findViewById<TextView>(R.id.tv_daily_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.red_ee5253))
        requireView().findViewById<TextView>(R.id.tv_monthly_value).text = "${(riskBandDataObj.maxDrawDownMonth?.let { it.mathMul("100") }?:"0.0").numCurrencyFormat()}%"
        if ((riskBandDataObj.maxDrawDownMonth?.let { it.mathMul("100") }?:"0.0").toDouble() >= 0 ) requireView().findViewById<TextView>(R.id.tv_monthly_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1)) else requireView().findViewById<TextView>(R.id.tv_monthly_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.red_ee5253))
        requireView().findViewById<TextView>(R.id.tv_yearly_value).text = "${(riskBandDataObj.maxDrawDownYear?.let { it.mathMul("100") }?:"0.0").numCurrencyFormat()}%"
        if ((riskBandDataObj.maxDrawDownYear?.let { it.mathMul("100") }?:"0.0").toDouble() >= 0 ) requireView().findViewById<TextView>(R.id.tv_yearly_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1)) else requireView().findViewById<TextView>(R.id.tv_yearly_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.red_ee5253))
        //风险
        riskBandDataObj.monthlyRiskbandChartList?.let {
            for(risk in it){
                // Null points are dropped and the rest copied into a fresh ArrayList.
                // drawRiskBandChart then changes the point objects themselves, not the list it was
                // given.
                risk?.timePoints?.let { timePoints -> drawRiskBandChart(ArrayList(timePoints.filterNotNull())) }
            }
        }
    }

    /**
     * Draws one series of risk-band bars on a fixed 0 to 9 scale, all in one colour. Zero months
     * become 0.1-high stubs, and the list is padded to 12 slots just as for the monthly return
     * chart.
     */
    private fun drawRiskBandChart(data:ArrayList<TimePoint>){
        val group1 = BarData()
        var fullData:ArrayList<TimePoint> = ArrayList()
        for (value in data) {
            value.value = DataUtil.format(value.value,true).toDouble()
            // Example: a month valued 0 is drawn as a 0.1 bar, and its time gets a "#" mark for
            // the loop below.
            if(value.value==0.0){
                value.value = 0.1
                value.time = value.time+"#"
            }
        }
        //不足12个月时用空数据补齐
        if (data.size in 1..11){
            fullData.addAll(data)
            for (j in 0 until 12 -data.size){
                fullData.add(TimePoint("",0.0))
            }
        }else{
            fullData = data
        }
        for ((index, value) in fullData.withIndex()){
            val entries1 = ArrayList<BarEntry>()
            entries1.add(BarEntry(index.toFloat(), value.value.toFloat()))
            val dataSet1 = BarDataSet(entries1, "")
            group1.addDataSet(dataSet1)
            // BarData.setValueFormatter applies to the data sets already added. The
            // MFundValueFormatter set after the loop therefore replaces this one for every bar.
            group1.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            }) //标记在柱子上面
            dataSet1.setValueTextColor(ContextCompat.getColor(requireContext(), AttrResourceUtil.getInstance().getDrawable(requireContext(),R.attr.textColorMain)))
            dataSet1.color = (ContextCompat.getColor(requireContext(), R.color.green_76afff))
            //去掉占位标记
            if(value.time.contains("#")){
                val text = value.time.substring(0, value.time.indexOf("#"))
                value.time = text
            }

        }
        val marker = MyRiskBandChartMarkerView(requireContext(), R.layout.custom_marker_view)
        marker.setData(fullData)
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.marker = marker
        group1.barWidth = 0.4f //设置柱子的宽度
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.data = group1
        group1.setDrawValues(false)
        //标记在柱子上面
        group1.setValueFormatter(MFundValueFormatter())
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.data = group1
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.setOnChartValueSelectedListener(object :OnChartValueSelectedListener{
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                marker.refreshContent(e,h,true)
            }
            override fun onNothingSelected() {
            }
        })
        //设置y轴的最大值
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)?.axisLeft?.axisMaximum = 9f
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.description = null//设置描述
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.setDrawGridBackground(false)//设置背景
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.setDrawBorders(false)//设置边框
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.setNoDataText("graph")//首次显示，没有内容
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.axisRight.isEnabled = false //没有边界
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.setDoubleTapToZoomEnabled(false)//设置双击的
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band).extraLeftOffset = -100f // 向左移动一定距离
        val leftYAxis = requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.axisLeft
        leftYAxis.setDrawGridLines(true) // 显示水平网格线
        leftYAxis.setDrawAxisLine(false) // 隐藏左侧 Y 轴的边框线
        leftYAxis.setDrawLabels(false) // 隐藏 Y 轴的刻度标签
        val rightYAxis = requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.axisRight
        rightYAxis.isEnabled = false // 隐藏右侧 Y 轴的边框线
        val xAxis = requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(false) // 隐藏 X 轴的标签
        xAxis.setDrawAxisLine(true) // 显示 X 轴的轴心线
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.setXAxisRenderer(XAxisCenterRenderer(requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.viewPortHandler, requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.xAxis, requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.getTransformer(YAxis.AxisDependency.LEFT))) // 自定义渲染器
        val legend2 = requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.legend
        legend2.isEnabled = false
        requireView().findViewById<RoundedBarChart>(R.id.rb_monthly_risk_band)!!.invalidate()
    }

    /**
     * Formats the seven-day copier change and its percentage, or hides the copy section when there
     * is nothing to show, then draws the follower line chart.
     */
    override fun updateFollowerChartUI(followerDataObj: STSignalDataFollowerItemBean.FollowerDataObj) {
        // Kotlin's toString on a null gives "null", so a missing percentage is caught by the
        // string comparison below.
        val percent = followerDataObj.followerAddNetPer.toString()
        if(percent=="null" || percent=="-"){
            // With no percentage available, a zero or missing seven-day change hides the whole
            // copy section. Any other change is shown with "(-)" in place of the percentage.
            if ((followerDataObj.followerInSevenDays ?: 0.0) == 0.0){
                requireView().findViewById<ConstraintLayout>(R.id.cl_copy)?.visibility = View.GONE
            }else{
                // followerInSevenDays cannot be null here, because null was turned into 0.0 above
                // and took the hidden branch.
                val signal = if(followerDataObj.followerInSevenDays!! > 0.0) "+" else ""
                requireView().findViewById<TextView>(R.id.tv_number_copiers_value).text = "$signal${DataUtil.format(followerDataObj.followerInSevenDays?:0.0,0,false)} (-)"
            }
        }else{
            // The percentage string must parse as a number. A value of 0.25 becomes 25.0 and is
            // shown to 2 decimals inside the brackets.
            val per = percent.toDouble()*100
            // Only positive changes get an explicit "+"; negative ones keep the minus sign that
            // formatting gives them.
            val signal = if((followerDataObj.followerInSevenDays?:0.0) > 0.0) "+" else ""
            requireView().findViewById<TextView>(R.id.tv_number_copiers_value).text = " $signal${DataUtil.format(followerDataObj.followerInSevenDays?:0.0,0,true)} (${DataUtil.format(per,2,true)}%)"
        }
        // A null or zero change counts as non-negative and is shown in green.
        if ((followerDataObj.followerInSevenDays ?: 0.0) >= 0.0) requireView().findViewById<TextView>(R.id.tv_number_copiers_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1)) else requireView().findViewById<TextView>(R.id.tv_number_copiers_value)
            .setTextColor(ContextCompat.getColor(ac, R.color.red_ee5253))
        // The chart is drawn even when the copy section above was hidden.
        drawBesselChart(followerDataObj.timePoints,requireView().findViewById<LineChart>(R.id.rb_number_copiers))
    }

    /**
     * Builds a smoothed single-line chart from the points, with x as the list index and y as the
     * value. The list must be non-null, because it is dereferenced with !!, while the chart
     * reference may be null and is always safe-called.
     */
    private fun drawBesselChart(followerList: ArrayList<TimePoint>?,lineChat: LineChart?) {
        val values = ArrayList<Float>()
        followerList?.let {
            for(time in it){
                values.add(time.value.toFloat())
            }
        }
        val entries = ArrayList<Entry>()
        for ((index, value) in followerList!!.withIndex()) {
            entries.add(Entry(index.toFloat(), value.value.toFloat()))
        }
        val dataSet = LineDataSet(entries, "")
        // Filling is switched back off further down, so the line ends up drawn without an area
        // fill.
        dataSet.setDrawFilled(true) //设置包含的范围区域填充颜色
        dataSet.valueTextSize = 20f
        //设置是否显示数据点的值
        dataSet.setDrawValues(false)
        //设置是否显示数据点
        dataSet.setDrawCircles(false)
        //交点高亮显示指示器
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setDrawVerticalHighlightIndicator(false)
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(dataSet)
        val data = LineData(dataSets)
        // The mode is set on the data set after LineData wraps it. This still takes effect because
        // the chart is only redrawn by the invalidate at the end.
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineChat?.data = data
        dataSet.setDrawFilled(false)
        // The marker receives the same TimePoint list that was plotted, plus the chart it belongs
        // to.
        val marker = MyFollowerMarkerView(requireContext(), R.layout.custom_marker_view)
        marker.setData(followerList)
        marker.setChartView(lineChat)
        lineChat?.marker = marker
        //设置描述
        lineChat?.description = null
        lineChat?.description = null//设置描述
        lineChat?.setDrawGridBackground(false)//设置背景
        lineChat?.setDrawBorders(false)//设置边框
        lineChat?.setNoDataText("graph")//首次显示，没有内容
        lineChat?.axisRight?.isEnabled = false //没有边界
        lineChat?.setDoubleTapToZoomEnabled(false)//设置双击的
        lineChat?.extraLeftOffset = -100f // 向左移动一定距离
        lineChat?.axisLeft?.isEnabled = false //隐藏左侧 Y 轴的边框线
        lineChat?.axisRight?.isEnabled = false // 隐藏右侧 Y 轴
        val xAxis =lineChat?.xAxis
        // The x axis line is kept but painted transparent, while grid lines and labels are turned
        // off.
        xAxis?.axisLineColor = (ContextCompat.getColor(ac, R.color.transparent))
        xAxis?.setDrawGridLines(false)
        xAxis?.setDrawLabels(false) // 隐藏 X 轴的标签
        lineChat?.let { it.setXAxisRenderer(XAxisCenterRenderer(it.viewPortHandler, it.xAxis, it.getTransformer(YAxis.AxisDependency.LEFT))) } // 自定义渲染器
        val legend2 = lineChat?.legend
        legend2?.isEnabled = false
        lineChat?.invalidate()
    }

    /**
     * Hides the trading section when the profitable share is "NaN", or is "0.0" with no trades.
     * Otherwise it fills the totals, the six-row category list and the category bar chart.
     */
    override fun updateCategoryChartUI(categoryDataObj: STSignalDataCategoryItemBean.CategoryObj) {
        if (categoryDataObj.profitableTradesPercent == "NaN" || (categoryDataObj.profitableTradesPercent == "0.0" && categoryDataObj.totalTrades == 0.0)) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_trading)?.visibility = View.GONE
        } else {
            // If totalTrades is null, the text is set to null, which a TextView shows as empty.
            requireView().findViewById<TextView>(R.id.tv_total_trade_value).text = categoryDataObj.totalTrades?.let { DataUtil.format(it,0,false) }
            requireView().findViewById<TextView>(R.id.tv_total_profits_value).text = "${DataUtil.format(categoryDataObj.profitableTradesPercent,2,true)}%"
            if ((categoryDataObj.profitableTradesPercent?.toDouble()?:0.0) >= 0.0) requireView().findViewById<TextView>(R.id.tv_total_profits_value)
                .setTextColor(ContextCompat.getColor(ac, R.color.green_1dd1a1)) else requireView().findViewById<TextView>(R.id.tv_total_profits_value)
                .setTextColor(ContextCompat.getColor(ac, R.color.red_ee5253))
            //构造参数
            val stringList = ArrayList<StTradingTypeDataBean>()
            // Each row holds a colour swatch, a label with the trade count and the percentage. The
            // row order and swatch hex names match the bar x positions 0 to 5 and the bar colours
            // in drawBarChart.
            val share = StTradingTypeDataBean(R.drawable.shape_1dd1a1_4_corner, getString(R.string.share_cfds) + " (" + DataUtil.format(categoryDataObj.share?.trades.toString(),0,false) + ")", "" + DataUtil.format(categoryDataObj.share?.tradesPercent?:0.0,2,true) + "%")
            val indices = StTradingTypeDataBean(R.drawable.shape_ee5253_4_corner,getString(R.string.indices) + " (" + DataUtil.format(categoryDataObj.indices?.trades.toString(),0,false) + ")", "" +  DataUtil.format(categoryDataObj.indices?.tradesPercent?:0.0,2,true) + "%")
            val commodities = StTradingTypeDataBean(R.drawable.shape_006bff_4_corner,getString(R.string.commodities) + " (" + DataUtil.format(categoryDataObj.commodities?.trades.toString(),0,false) + ")", "" + DataUtil.format(categoryDataObj.commodities?.tradesPercent?:0.0,2,true) + "%")
            val forex = StTradingTypeDataBean(R.drawable.shape_ffcb00_4_corner,getString(R.string.forex) + " (" + DataUtil.format(categoryDataObj.forex?.trades.toString(),0,false) + ")", "" + DataUtil.format(categoryDataObj.forex?.tradesPercent?:0.0,2,true) + "%")
            val crypto = StTradingTypeDataBean(R.drawable.shape_6758ff_4_corner,getString(R.string.crypto) + " (" + DataUtil.format(categoryDataObj.crypto?.trades.toString(),0,false) + ")", "" + DataUtil.format(categoryDataObj.crypto?.tradesPercent?:0.0,2,true) + "%")
            val metals = StTradingTypeDataBean(R.drawable.shape_58c3ff_4_corner,getString(R.string.metals) + " (" + DataUtil.format(categoryDataObj.metals?.trades.toString(),0,false) + ")", "" + DataUtil.format(categoryDataObj.metals?.tradesPercent?:0.0,2,true) + "%")
            stringList.addAll(listOf(share, indices, commodities,forex,crypto,metals))
            // A new layout manager and adapter are set on every call, replacing the list from any
            // earlier reply.
            requireView().findViewById<RecyclerView>(R.id.rv_recycle_view).layoutManager = LinearLayoutManager(this.activity)
            requireView().findViewById<RecyclerView>(R.id.rv_recycle_view).adapter = StTradingTypeAdapter(R.layout.item_trading_type, stringList)
            //分类柱状图
            drawBarChart(categoryDataObj)
        }
    }

    /**
     * Builds six single-bar data sets at x 0 to 5, each bar's height being the trade count. A
     * category with null trades gets an empty data set and no bar, but its TimePoint is still
     * added, so the marker list stays six long and aligned with the x positions.
     */
    private fun drawBarChart(catObj: STSignalDataCategoryItemBean.CategoryObj) {
        val group1 = BarData()
        val timePoints = ArrayList<TimePoint>()
        val entries1 = ArrayList<BarEntry>()
        catObj.share?.trades?. let{
            entries1.add(BarEntry(0f, it.toFloat()))
        }

        val dataSet1 = BarDataSet(entries1, requireContext().getString(R.string.share_cfds))
        val timePoint = TimePoint()
        timePoint.time = requireContext().getString(R.string.share_cfds)
        // The marker data carries each category's name and its trade percentage, not its count. A
        // missing percentage is shown as 0.0.
        timePoint.value = catObj.share?.tradesPercent?:0.0
        timePoints.add(timePoint)
        dataSet1.setColor(ContextCompat.getColor(requireContext(), R.color.green_1dd1a1))
        dataSet1.setValueTextColor(ContextCompat.getColor(requireContext(), AttrResourceUtil.getInstance().getDrawable(requireContext(),R.attr.textColorMain)))
        val entries2 = ArrayList<BarEntry>()
        catObj.indices?.trades?. let{
            entries2.add(BarEntry(1f, it.toFloat()))
        }
        val dataSet2 = BarDataSet(entries2, requireContext().getString(R.string.indices))
        val timePoint2 = TimePoint()
        timePoint2.time = requireContext().getString(R.string.indices)
        timePoint2.value = catObj.indices?.tradesPercent?:0.0
        timePoints.add(timePoint2)
        dataSet2.setColor(ContextCompat.getColor(requireContext(), R.color.red_ee5253))
        dataSet2.setValueTextColor(ContextCompat.getColor(requireContext(), AttrResourceUtil.getInstance().getDrawable(requireContext(),R.attr.textColorMain)))
        val entries3 = ArrayList<BarEntry>()
        catObj.commodities?.trades?. let{
            entries3.add(BarEntry(2f, it.toFloat()))
        }
        val dataSet3 = BarDataSet(entries3, requireContext().getString(R.string.commodities))
        val timePoint3 = TimePoint()
        timePoint3.time = requireContext().getString(R.string.commodities)
        timePoint3.value = catObj.commodities?.tradesPercent?:0.0
        timePoints.add(timePoint3)
        dataSet3.setColor(ContextCompat.getColor(requireContext(), R.color.blue_006bff))
        dataSet3.setValueTextColor(ContextCompat.getColor(requireContext(), AttrResourceUtil.getInstance().getDrawable(requireContext(),R.attr.textColorMain)))
        val entries4 = ArrayList<BarEntry>()
        catObj.forex?.trades?. let{
            entries4.add(BarEntry(3f, it.toFloat()))
        }
        val dataSet4 = BarDataSet(entries4, requireContext().getString(R.string.forex))
        val timePoint4 = TimePoint()
        timePoint4.time = requireContext().getString(R.string.forex)
        timePoint4.value = catObj.forex?.tradesPercent?:0.0
        timePoints.add(timePoint4)
        dataSet4.setColor(ContextCompat.getColor(requireContext(), R.color.yellow_ffcb00))
        dataSet4.setValueTextColor(ContextCompat.getColor(requireContext(), AttrResourceUtil.getInstance().getDrawable(requireContext(),R.attr.textColorMain)))
        val entries5 = ArrayList<BarEntry>()
        catObj.crypto?.trades?. let{
            entries5.add(BarEntry(4f, it.toFloat()))
        }
        val dataSet5 = BarDataSet(entries5, requireContext().getString(R.string.crypto))
        val timePoint5 = TimePoint()
        timePoint5.time = requireContext().getString(R.string.crypto)
        timePoint5.value = catObj.crypto?.tradesPercent?:0.0
        timePoints.add(timePoint5)
        dataSet5.setColor(ContextCompat.getColor(requireContext(), R.color.blue_6758ff))
        dataSet5.setValueTextColor(ContextCompat.getColor(requireContext(), AttrResourceUtil.getInstance().getDrawable(requireContext(),R.attr.textColorMain)))
        val entries6 = ArrayList<BarEntry>()
        catObj.metals?.trades?. let{
            entries6.add(BarEntry(5f, it.toFloat()))
        }
        val dataSet6 = BarDataSet(entries6, requireContext().getString(R.string.metals))
        val timePoint6 = TimePoint()
        timePoint6.time = requireContext().getString(R.string.metals)
        timePoint6.value = catObj.metals?.tradesPercent?:0.0
        timePoints.add(timePoint6)
        dataSet6.setColor(ContextCompat.getColor(requireContext(), R.color.blue_58c3ff))
        dataSet6.setValueTextColor(ContextCompat.getColor(requireContext(), AttrResourceUtil.getInstance().getDrawable(requireContext(),R.attr.textColorMain)))
        //绘制柱子顶部
        group1.addDataSet(dataSet1)
        group1.addDataSet(dataSet2)
        group1.addDataSet(dataSet3)
        group1.addDataSet(dataSet4)
        group1.addDataSet(dataSet5)
        group1.addDataSet(dataSet6)
        // This formatter is later replaced by MFundValueFormatter for every data set, and drawing
        // of values is switched off.
        group1.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }) //标记在柱子上面
        val marker = MyCategoryChartMarkerView(requireContext(), R.layout.custom_marker_view)
        marker.setData(timePoints)
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.marker = marker
        // A bar width of 0.8 gives wider bars than the 0.4 used by the two monthly charts.
        group1.barWidth = 0.8f
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.data = group1
        val xVals = group1.getDataSetByIndex(1).label
        group1.setDrawValues(false) //标记在柱子上面
        group1.setValueFormatter(MFundValueFormatter())
        // Selecting a bar refreshes the marker, which looks up that category's name and
        // percentage.
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                marker.refreshContent(e, h, true)
            }
            override fun onNothingSelected() {}
        })

        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.description = null //设置描述
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.setDrawGridBackground(false) //设置背景
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.setDrawBorders(false) //设置边框
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.setNoDataText("graph") //首次显示，没有内容
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.axisRight.isEnabled = false //没有边界
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.setDoubleTapToZoomEnabled(false) //设置双击的
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading).extraLeftOffset = -100f // 向左移动一定距离
        // Keeps a 24-unit margin on the right, in addition to the shift to the left that the other
        // charts also use.
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading).extraRightOffset = 24f // 右侧留出一定距离
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.axisLeft.isEnabled = false
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.axisRight.isEnabled = false

        val xAxis = requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(false) // 隐藏 X 轴的标签
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.setXAxisRenderer(XAxisCenterRenderer(requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.viewPortHandler, requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.xAxis, requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.getTransformer(YAxis.AxisDependency.LEFT))) // 自定义渲染器
        val legend = requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.legend
        legend.isEnabled = false
        requireView().findViewById<RoundedBarChart>(R.id.rb_trading)!!.invalidate()
    }

    /**
     * Fund data is drawn into rb_copy with the same line chart routine as the follower series. A
     * null list cannot reach it, because the parameter type is non-null.
     */
    override fun updateFundChartUI(followerDataObj: ArrayList<TimePoint>) {
        drawBesselChart(followerDataObj,requireView().findViewById<LineChart>(R.id.rb_copy))
    }

    /**
     * Each reply replaces the product list's layout manager and adapter with new ones.
     */
    override fun updateProductChartUI(followerDataObj: ArrayList<STSignalDataProductItemBean.ProductObj>) {
        requireView().findViewById<RecyclerView>(R.id.rv_profit_recycle_view).layoutManager = LinearLayoutManager(this.activity)
        requireView().findViewById<RecyclerView>(R.id.rv_profit_recycle_view).adapter = StProductListAdapter(R.layout.item_st_product_list, followerDataObj)
    }

    /**
     * Null data leaves both the views and the stored bean unchanged.
     */
    override fun upDataSettlementView(data: StSignalDataSettlementBean.Data?) {
        //更新布局
       data?.let {
            // The high-water mark shows lastTotalProfit followed by the currency code.
            requireView().findViewById<TextView>(R.id.tv_high_water_mark_value).text = it.lastTotalProfit.numCurrencyFormat() + " " + currencyType
            // profitSharePercentage is a fraction, so 0.2 becomes 20 once formatted with zero
            // decimals, and "%" is appended.
            requireView().findViewById<TextView>(R.id.tv_profit_sharing_ratio_value).text = ((it.profitSharePercentage*100).toString()).numFormat(0) + "%"
           // Stored so that every later interval tick can compute the floating profit.
           settlementDataBean = it
        }
    }

    // 初始化信号源的数据
    private fun initSignalData(){
        // The image is chosen once, in initView. A null or out-of-range monthRisk shows the band 1
        // image.
        when(monthRisk){
            1 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_1)
            2 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_2)
            3 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_3)
            4 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_4)
            5 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_5)
            6 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_6)
            7 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_7)
            8 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_8)
            9 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_9)
            10 -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_10)
            else -> requireView().findViewById<ImageView>(R.id.iv_level).setImageResource(R.mipmap.risk_band_1)
        }
    }

    /**
     * Runs on the main thread, so the lookup and the presenter request happen on the UI thread.
     * Tags other than these two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventBus(tag: String) {
        //跟单订单数据更新
        if (tag == "refresh_order_data_follower")  signalSource = TradeDataUtils.getInstance().stShareFollowOrderList.firstOrNull { it.signalAccountId ==accountId  }
        //信号源有数据更新
        else if (tag == Constants.REQUEST_ST_COPY_TRADING_ORDERS) mPresenter.profitSignalDetails(DbManager.getInstance().stAccountInfo.accountId, accountId?:"")
    }

    /**
     * Undoes both registrations made in initView, so no interval ticks or events reach the
     * fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SDKIntervalUtils.instance.removeCallBack(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 0 means not measured yet. The scroll listener sets it lazily, and scrollToTopOrMiddle
     * recomputes it on every call.
     */
    private var scrollHeight: Int = 0

    /**
     * 0 after a move of more than 15 px past the previous scrollY, and 1 otherwise. The host can
     * also set it through setIsScrollTopOrDown.
     */
    private var isScrollTopOrDown: Int = 0

    /**
     * The popup lists only one entry, the current selectedYear. Nothing in this method changes
     * selectedYear.
     */
    private fun showPopup() {
        val strings = mutableListOf(
            SelectTitle(selectedYear.toString()))

        XPopup.Builder(context)
            .asCustom(
                BottomListPopup(
                    requireContext(),
                    strings
                )
            )
            .show()
    }

    /**
     * Floating profit is balance + profit − lastEquity − totalDeposit + totalWithdrawal, shown to
     * 2 decimals. Example: 1000 + 50 − 900 − 100 + 20 gives 70. The view and TextView are
     * safe-called, so a tick after the view is gone does nothing.
     */
    override fun onCallback() {
       settlementDataBean?.let {
            view?.findViewById<TextView>(R.id.tv_current_floating_profits_value)?.text =  DataUtil.format(((signalSource?.balance?:0.0)+(signalSource?.profit?:0.0)-it.lastEquity-it.totalDeposit+it.totalWithdrawal), 2,true) + " " + currencyType
        }
    }
}
