/*
 * Shows a wallet's fund history for one account and type, filtered either by a month chosen from a
 * horizontal strip or by a custom date range from two date pickers. The full list from the
 * presenter is kept in dataList, and month filtering is done locally against it. Range queries go
 * back to the presenter, and their results are shown as they are. Month and range state is shared
 * through returnMonth, queryFrom and queryTo. A month requested before the view exists is parked
 * in SPUtil until the next unfiltered load.
 */
package cn.com.valbenia.page.st.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.LanguageUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.ManageFundDetailsDialog
import cn.com.valbenia.page.st.adapter.StWalletChildAdapter
import cn.com.valbenia.page.st.bean.FundHistoryBean
import cn.com.valbenia.page.st.contract.StWalletChildContract
import cn.com.valbenia.page.st.model.StWalletChildModel
import cn.com.valbenia.page.st.presenter.StWalletChildPresenter
import cn.com.valbenia.profile.adapter.WalletMonthAdapter
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsObj
import kotlinx.android.synthetic.main.fragment_wallet_child.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class StWalletChildFragment : BaseFrameFragment<StWalletChildPresenter,StWalletChildModel>(), StWalletChildContract.View {

    /**
     * Passed to every getWalletList call; comes from the "type" argument.
     */
    private var type = "0"
    private val monthNames = ArrayList<String>()
    /**
     * Full unfiltered result of the last plain load; month filters read from here.
     */
    private val dataList = ArrayList<FundHistoryBean.FundHistoryData>()
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private var adapterDataList = ArrayList<FundHistoryBean.FundHistoryData>()
    private var stWalletChildAdapter: StWalletChildAdapter? = null
    private var walletMonthAdapter: WalletMonthAdapter? = null
    private lateinit var dateDialog: DatePickerDialog
    /**
     * Custom range bounds in "yyyy-MM-dd HH:mm:ss" form, empty while a month filter is active.
     */
    var queryFrom = ""
    var queryTo = ""
    /**
     * Selected month as "MM/yyyy", matched exactly against each item's createDate.
     */
    var returnMonth = ""
        private set

    companion object {
        /**
         * Both values travel in the arguments bundle and are read back in onCreate.
         */
        fun newInstance(type: String, date: String): StWalletChildFragment {
            val fragment = StWalletChildFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("date", date)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")
            returnMonth = it.getString("date") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_wallet_child, container, false)
    }

    override fun initView() {
        super.initView()

        // Unregistered in onDestroy; onEventBus receives the string tags.
        EventBus.getDefault().register(this)

        populateMonths()
        rv_month.setHasFixedSize(true)
        rv_month.isNestedScrollingEnabled = false
        rv_month.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        walletMonthAdapter = WalletMonthAdapter(context, monthNames)
        rv_month.adapter = walletMonthAdapter

        stWalletChildAdapter = StWalletChildAdapter(R.layout.item_st_wallet_child, adapterDataList, ac)
        rv_recycle_view.layoutManager = LinearLayoutManager(context)
        rv_recycle_view.adapter = stWalletChildAdapter
        rv_recycle_view.isNestedScrollingEnabled = true

        // Strip position is zero-based, so position 0 becomes "01" and 11 becomes "12"; any other
        // position yields null.
        walletMonthAdapter?.setOnItemClickListener { view, position, holder ->
            val date = when(position) {
                0 -> "01"
                1 -> "02"
                2 -> "03"
                3 -> "04"
                4 -> "05"
                5 -> "06"
                6 -> "07"
                7 -> "08"
                8 -> "09"
                9 -> "10"
                10 -> "11"
                11 -> "12"
                else -> null
            }
            showMonth(date)
        }

        ivCalender.setOnClickListener {
            showSelectDateDialog("")
        }

        // Only action codes "00" and "01" open details; the answer comes back through
        // refreshDepositDetails.
        stWalletChildAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapterDataList[position].actionCode == "00" || adapterDataList[position].actionCode == "01"){
                mPresenter.queryDepositDetails(DbManager.getInstance().userInfo.loginToken, DbManager.getInstance().stAccountInfo.serverAccountId, adapterDataList[position].orderNo?:"", adapterDataList[position].actionCode?:"")
            }
        }
    }
    override fun initData() {
        super.initData()
        // Empty from/to bounds request the unfiltered list, which assemblyData then filters by
        // month.
        mPresenter.getWalletList(DbManager.getInstance().stAccountInfo.accountId, type, "", "")
    }

    /**
     * Called twice in sequence: with "" it picks the start date and reopens itself carrying that
     * start at 00:00:00, then the second pick supplies the end date at 23:59:59 and runs the
     * query.
     */
    private fun showSelectDateDialog(stringDate: String) {
        val calendar = Calendar.getInstance()
        dateDialog = DatePickerDialog(
            ac,
            R.style.VFXDateDialogTheme,
            { view, year, month, day_ofMonth ->
                val monthValue = if (month + 1 > 9) {
                    month + 1
                } else {
                    "0${month + 1}"
                }

                // Day 5 becomes "05"; days from 10 up stay as they are.
                val dayValue = if (day_ofMonth > 9) {
                    day_ofMonth
                } else {
                    "0$day_ofMonth"
                }

                if (TextUtils.isEmpty(stringDate)) {
                    showSelectDateDialog("$year-$monthValue-$dayValue 00:00:00")
                    ToastUtils.showToast(ac.getString(R.string.please_select_end_date))
                } else {
                    queryFrom = stringDate
                    queryTo = "$year-$monthValue-$dayValue 23:59:59"
                    ivCalender.setBackgroundResource(R.drawable.shape_blue_r28)
                    ivCalender.setColorFilter(ContextCompat.getColor(ac, R.color.blue_bfdcff))
                    // Position -1 clears the month highlight while a custom range is shown.
                    walletMonthAdapter!!.refreshData(-1)

                    mPresenter.getWalletList(
                        DbManager.getInstance().stAccountInfo.accountId,
                        type,
                        queryFrom,
                        queryTo
                    )
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )

        dateDialog.setOnCancelListener { dateDialog.dismiss() }

        // Both branches cap the picker at today; the end-date pass also forbids days before the
        // chosen start.
        if (TextUtils.isEmpty(stringDate)) {
            dateDialog.datePicker.maxDate = Date().time
        } else {
            dateDialog.datePicker.maxDate = Date().time
            dateDialog.datePicker.minDate = DateUtils.getTime(stringDate)
        }
        dateDialog.show()
    }
    /**
     * Builds twelve abbreviated month names in the app's language, starting from January, for the
     * month strip.
     */
    private fun populateMonths() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.MONTH] = 0
        for (i in 0..11) {
            val month_name =
                SimpleDateFormat("MMM", LanguageUtil.getSetLanguageLocale(context)).format(
                    Date(
                        calendar
                            .timeInMillis
                    )
                )
            month_name?.let { monthNames.add(it) }
            calendar.add(Calendar.MONTH, 1)
        }
    }

    /**
     * Resets the calendar icon to its unselected style and filters the cached list locally, with
     * no new request.
     */
    private fun showMonth(month: String?) {
        ivCalender.setBackgroundResource(R.drawable.shape_white_r28)
        ivCalender.setColorFilter(
            AttrResourceUtil.getInstance().getColor(
                ac,
                R.attr.textColorMain
            )
        )
        val calender = Calendar.getInstance()
        calender.time = Date()
        // Always uses the current year, so month "07" gives "07/" followed by this year.
        returnMonth = "$month/${calender[Calendar.YEAR]}"

        if (adapterDataList.isNotEmpty()) {
            adapterDataList.clear()
        }

        adapterDataList.addAll(getDataByDate(returnMonth))
        stWalletChildAdapter?.notifyDataSetChanged()
    }

    /**
     * With isFromDate the range result replaces what is shown directly. Otherwise the list is
     * cached and then filtered to one month.
     */
    override fun assemblyData(data : FundHistoryBean, isFromDate : Boolean) {
        if (isFromDate) {
            if (adapterDataList.isNotEmpty()) {
                adapterDataList.clear()
            }
            adapterDataList.addAll(data?.data ?: ArrayList<FundHistoryBean.FundHistoryData>())
        } else {
            if (dataList.isNotEmpty()) {
                dataList.clear()
            }

            dataList.addAll(data?.data ?: ArrayList<FundHistoryBean.FundHistoryData>())

            val calender = Calendar.getInstance()
            val year = calender.get(Calendar.YEAR)
            val month = calender.get(Calendar.MONTH) + 1
            // A month saved by getDataByOtherDate before the view existed is read once and
            // cleared, so it applies to only one load.
            returnMonth = SPUtil.getData(VauApplication.appContext, "return_month", "") as String
            SPUtil.saveData(VauApplication.appContext, "return_month", "")
            if (returnMonth.isEmpty()) {
                // With nothing pending, the current month is used, zero-padded: month 7 gives
                // "07/" plus the year.
                returnMonth = if (month.toString().length == 1) {
                    "0$month/$year"
                }else {
                    "$month/$year"
                }
            }
            // The month number before the slash, minus one, is the strip index: "07/..."
            // highlights and scrolls to position 6.
            walletMonthAdapter?.refreshData(returnMonth.substring(0, returnMonth.indexOf("/")).toInt() - 1)
            rv_month.scrollToPosition(returnMonth.substring(0, returnMonth.indexOf("/")).toInt() - 1)

            if (adapterDataList.isNotEmpty()) {
                adapterDataList.clear()
            }

            adapterDataList.addAll(getDataByDate(returnMonth))
        }
        stWalletChildAdapter?.notifyDataSetChanged()
    }


    /**
     * Clearing the range bounds here means any month filter also drops a previous custom range
     * from getSearchMonth.
     */
    private fun getDataByDate(data: String): List<FundHistoryBean.FundHistoryData> {
        queryTo = ""
        queryFrom = ""
        return dataList.filter { it.createDate == data }
    }

    /**
     * Returns "from,to", or just "," when no range is active; getDataBySearchDate accepts the same
     * form.
     */
    fun getSearchMonth(): String {
        return "$queryFrom,$queryTo"
    }

    /**
     * Input without a comma is ignored. Otherwise the two halves become the range and the server
     * is queried, as with the date dialog.
     */
    fun getDataBySearchDate(date: String) {
        if (date.isNotEmpty() && date.contains(",")) {
            queryFrom = date.split(",")[0]
            queryTo =  date.split(",")[1]
            ivCalender.setBackgroundResource(R.drawable.shape_blue_r28)
            ivCalender.setColorFilter(ContextCompat.getColor(ac, R.color.blue_bfdcff))
            walletMonthAdapter!!.refreshData(-1)
            mPresenter.getWalletList(
                DbManager.getInstance().stAccountInfo.accountId,
                type,
                queryFrom,
                queryTo
            )
        }
    }

    /**
     * If the view is not yet created, the month is stored for assemblyData to pick up after the
     * first load. The date must start with a month number before "/".
     */
    fun getDataByOtherDate(date: String) {
        if (rv_month == null) {
            SPUtil.saveData(VauApplication.appContext, "return_month", date)
            return
        }
        returnMonth = date
        walletMonthAdapter?.refreshData(returnMonth.substring(0, returnMonth.indexOf("/")).toInt() - 1)
        rv_month.scrollToPosition(returnMonth.substring(0, returnMonth.indexOf("/")).toInt() - 1)

        if (adapterDataList.isNotEmpty()) {
            adapterDataList.clear()
        }

        adapterDataList.addAll(getDataByDate(returnMonth))
        stWalletChildAdapter?.notifyDataSetChanged()
    }

    /**
     * Copy-trading orders, socket order changes and successful transfers all trigger a fresh
     * unfiltered load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        when (tag) {
            Constants.REQUEST_ST_COPY_TRADING_ORDERS,
            "order_change_socket",
            Constants.TRANSFER_ACCOUNTS_SUCCESS -> {
                mPresenter.getWalletList(DbManager.getInstance().stAccountInfo.accountId, type, "", "")
            }
        }
    }

    /**
     * The actionCode chosen by the item click decides how the details dialog is shown.
     */
    override fun refreshDepositDetails(bean: ManageFundsDetailsObj, actionCode: String) {
        ManageFundDetailsDialog(ac, actionCode, bean).show()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }
}
