/*
 * Shows a signal provider's shared-profit statement for the account stored locally, filtered by an
 * optional date. initData reads the account id from DbManager and asks the presenter for a
 * statement with an empty date. After that, each date picked in the dialog is formatted as
 * dd/MM/yyyy, kept in submitDate and requested with the same account id. The presenter answers
 * through updateView, which fills the summary and refills the breakdown list the adapter shares,
 * or through setNoData, which hides the content and shows a fallback date range.
 */
package cn.com.valbenia.page.st.activity

import cn.com.valbenia.common.utils.ifNull
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.utils.mathMul
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.st.adapter.SettlementDetailAdapter
import cn.com.valbenia.page.st.bean.SettlementSignalDetailBean
import cn.com.valbenia.page.st.contract.SignalSourceSettlementContract
import cn.com.valbenia.page.st.model.SignalSourceSettlementModel
import cn.com.valbenia.page.st.presenter.SignalSourceSettlementPresenter
import cn.com.valbenia.util.currencyConversionSymbol

import kotlinx.android.synthetic.main.activity_signal_source_settlement.*

import java.util.ArrayList
import java.util.Calendar

class SignalSourceSettlementActivity : BaseFrameActivity<SignalSourceSettlementPresenter, SignalSourceSettlementModel>(), SignalSourceSettlementContract.View {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signal_source_settlement)
    }

    /**
     * The adapter holds this same list instance, so updateView changes it in place and never
     * reassigns it.
     */
    private var breakDownList: MutableList<SettlementSignalDetailBean.Data.Breakdown> = ArrayList()
    /**
     * Stays null until a date is picked; requests send an empty string in its place.
     */
    private var submitDate: String? = null
    /**
     * Remains empty when the stored account has no id, and the request is still made with it.
     */
    private var accountId: String = ""

    /**
     * Lazy, so the adapter is first built in initView when it is attached to the RecyclerView,
     * already bound to breakDownList.
     */
    private val breakDownAdapter by lazy {
        SettlementDetailAdapter(
            R.layout.item_st_settlement_detail, breakDownList
        )
    }

    override fun initView() {
        super.initView()
        tvTitle.text = getString(R.string.shared_profits_statement)
        tv_title_content.text = getString(R.string.copy_trading_title)

        rv_recycle_view.layoutManager = LinearLayoutManager(this)
        rv_recycle_view.adapter = breakDownAdapter
    }

    override fun initData() {
        super.initData()
        // Only overwrites accountId when the stored value is non-null.
        DbManager.getInstance().stAccountInfo.accountId?.let { accountId = it }
        mPresenter.getSettlementSignal(accountId, submitDate ?: "")
    }

    override fun initListener() {
        super.initListener()
        tv_date.setOnClickListener(this)
        ivLeft.setOnClickListener(this)
        tv_contact_us.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_date -> {
                showSelectDateDialog()
            }

            R.id.ivLeft -> {
                finish()
            }

            R.id.tv_contact_us -> {
                openActivity(CustomServiceKt::class.java)
            }
        }
    }

    private fun showSelectDateDialog() {
        val calendar: Calendar = Calendar.getInstance()

        // The Calendar fields preselect today; DatePickerDialog's month argument and callback
        // month are both 0-based.
        val fromDatePickerDialog: DatePickerDialog = DatePickerDialog(
            ac, R.style.VFXDateDialogTheme,
            { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                // 用户选择日期后执行的操作
                val monthStr = month + 1
                // Padding turns a picked month index 2 and day 5 into "03" and "05", giving
                // "05/03/" followed by the four-digit year.
                var monthString = "0$monthStr"
                var dayOfMonthString = dayOfMonth.toString()
                var yearString = year.toString()
                if (monthStr > 9) {
                    monthString = monthStr.toString()
                }
                if (dayOfMonth > 9) {
                    dayOfMonthString = dayOfMonth.toString()
                } else {
                    dayOfMonthString = "0" + dayOfMonth
                }
                submitDate = "$dayOfMonthString/$monthString/$yearString"
                mPresenter.getSettlementSignal(accountId, submitDate ?: "")
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Cancelling only closes the dialog; submitDate and the displayed data stay unchanged.
        fromDatePickerDialog.setOnCancelListener { fromDatePickerDialog.dismiss() }
        fromDatePickerDialog.show()
    }

    override fun updateView(data: SettlementSignalDetailBean.Data) {
        sv_scroll_view.visibility = View.VISIBLE
        no_data.visibility = View.GONE

        // Falls back to "USD" when the stored account has no currency type.
        val currency = DbManager.getInstance().stAccountInfo.currencyType ?: "USD"
        tv_date.text = data.settlementStart + "-" + data.settlementEnd
        tv_current_period_value.text =
            currencyConversionSymbol(currency) + numCurrencyFormat(data.netProfit)
        // The ratio is scaled by 100 with mathMul, formatted with no decimals and followed by a
        // percent sign.
        tv_profit_sharing_ratio_value.text =
            numFormat(mathMul(data.profitSharePercentage, "100"), 0) + "%"
        tv_current_floating_profits_value.text =
            currencyConversionSymbol(currency) + numCurrencyFormat(data.receivableProfit)
        tv_total_historical_payout_value.text =
            currencyConversionSymbol(currency) + numCurrencyFormat(data.totalReceivedProfit)
        tv_pending_profits_value.text =
            currencyConversionSymbol(currency) + numCurrencyFormat(data.pendingProfit)
        // A value of "-1" selects the no-payment-record text; any other value goes through ifNull
        // with the not-set text as its alternative.
        if (data.receiveAccount != "-1") {
            tv_payment_account_value.text = data.receiveAccount.ifNull(resources.getString(R.string.not_set))
        } else {
            tv_payment_account_value.text = resources.getString(R.string.no_payment_record)
        }
        // Clearing and then adding replaces the old breakdown rows, and notifyDataSetChanged
        // redraws the whole list.
        if (breakDownList.size > 0) {
            breakDownList.clear()
        }
        breakDownList.addAll(data.breakdown)
        breakDownAdapter.notifyDataSetChanged()
    }

    override fun setNoData(date: String) {
        sv_scroll_view.visibility = View.GONE
        no_data.visibility = View.VISIBLE
        ivNoData.visibility = View.GONE
        tvRefresh.visibility = View.GONE
        // The last four characters of today's dd/MM/yyyy string are the year, so an empty date
        // shows a range from 1 January of this year to today; otherwise the requested date appears
        // on both sides.
        var timeYear = DateUtils.getNowTime("dd/MM/yyyy")
        tv_date.text = if (date.isEmpty()) {
            "01/01/" + timeYear.substring(timeYear.length - 4, timeYear.length) + "-" + timeYear
        } else {
            "$date-$date"
        }
    }
}
