/*
 * Shows the IB commission balance of a selected account and a list of its fund movements, filtered
 * either by one of six recent months or by a custom date range. Control runs as a chain:
 * refreshAccount fills the header and asks for the commission, refreshCommission shows the balance
 * and asks for the details with the current filter, and refreshDetails fills or hides the list.
 * The three filter fields are shared by every detail query; choosing a month clears the range, and
 * completing a range clears the month. showMonth parses the month labels, so populateMonths must
 * have set them first.
 */
package cn.com.valbenia.profile.activity.iBEquity

import android.app.DatePickerDialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.RecyclerViewDivider
import cn.com.valbenia.common.view.dialog.CommonListDialog
import cn.com.valbenia.common.view.dialog.ManageFundDetailsDialog
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.profile.adapter.IBEquityDetailsAdapter
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageObj
import cn.com.valbenia.profile.bean.iBEquity.IBEquityObj
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsObj

import kotlinx.android.synthetic.main.activity_ibequity.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class IBEquityKt : BaseFrameActivity<IBEquityPresenter, IBEquityModel>(), IBEquityContract.View{

    /**
     * A new adapter replaces this one on every non-empty refresh.
     */
    var iBEquityDetailsAdapter : IBEquityDetailsAdapter?= null
    /**
     * Backing list for the adapter, cleared and refilled in place on each refresh.
     */
    var mList = ArrayList<IBEquityObj>()
    /**
     * Assigned on every calendar pick; until the first one it is unset, which onPause checks.
     */
    lateinit var dateDialog: DatePickerDialog
    /**
     * Range start as yyyyMMdd text; empty when a month filter is in use.
     */
    var queryFrom = ""
    var queryTo = ""
    /**
     * Zero-based month index as text, for example "2" for March; empty while a date range is in
     * use.
     */
    var queryMonth = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ibequity)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id) {
            R.id.ivLeft -> finish()
            R.id.ll_Account -> {

                val nowAccount = tv_Account.text.toString()
                // The dialog opens only once the presenter holds an account list; while that list
                // is null the tap does nothing.
                mPresenter.accountList?.let {
                    CommonListDialog(this, nowAccount).setCommonData(it)
                        .setOnSelectListener(object :CommonListDialog.OnSelectListener{
                            override fun onClickOkayBtn(select: Any) {
                                // Only TransferAcountInfo selections are applied; its name becomes
                                // the account code, and refreshAccount then reloads the commission
                                // and the details.
                                if(select is TransferAcountInfo){
                                    mPresenter.selectedAccountCd = select.name
                                    mPresenter.selectedCurrencyType = select.currency
                                    refreshAccount()
                                }
                            }

                            override fun onSelect(select: Any) {

                            }
                        })
                        .show()
                }
            }
            // Each month tab highlights itself, clears any date range and re-queries the details.
            R.id.tv_Month1 ,R.id.tv_Month2 ,R.id.tv_Month3 ,R.id.tv_Month4 ,R.id.tv_Month5 ,R.id.tv_Month6
                -> showMonth(v.id, true)
            // State 0 starts a two-step pick: a start date first, then an end date.
            R.id.iv_Calendar -> showSelectDateDialog(0)
            R.id.tv_Withdraw ->{
                // The amount is the formatted balance that refreshCommission wrote into tv_Equity.
                val gift = tv_Equity.text.toString().trim()
                mPresenter.needUploadAddressProof(gift)
            }
        }
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initView() {
        super.initView()
        populateMonths()
    }

    override fun initData() {
        super.initData()
        // The logged-in user's stored account and currency become the default selection.
        val userInfo = DbManager.getInstance().userInfo

        mPresenter.selectedAccountCd = userInfo.accountCd
        mPresenter.selectedCurrencyType = userInfo.currencyType

        tvTitle.text = getString(R.string.ib_equity)
        mPresenter.getAccountList()

        // Passing false only highlights the newest month and sets queryMonth; later detail
        // queries, such as the one refreshCommission makes, use that month.
        showMonth(R.id.tv_Month6, false)
        // Posted so the scroll runs after layout; the newest month is the rightmost tab.
        hsv_months.post { hsv_months.fullScroll(View.FOCUS_RIGHT) }
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        ll_Account.setOnClickListener(this)
        tv_Month1.setOnClickListener(this)
        tv_Month2.setOnClickListener(this)
        tv_Month3.setOnClickListener(this)
        tv_Month4.setOnClickListener(this)
        tv_Month5.setOnClickListener(this)
        tv_Month6.setOnClickListener(this)
        iv_Calendar.setOnClickListener(this)
        tv_Withdraw.setOnClickListener(this)
    }

    override fun refreshAccount() {
        tv_Currency.text = "(${mPresenter.selectedCurrencyType})"
        tv_Account.text = mPresenter.selectedAccountCd
        // Empty from, to and income date arguments.
        mPresenter.queryCommissionManage("", "", "")
    }

    override fun refreshCommission(obj: CommissionManageObj) {
        tv_Equity.text = DataUtil.format(obj.commissionBalance, 2, true)
        // The detail query is chained after the commission result and uses the account code that
        // refreshAccount just put in tv_Account.
        mPresenter.queryFundDetails(tv_Account.text.toString(), "", queryMonth, queryFrom, queryTo)
    }

    override fun refreshDetails(list: List<IBEquityObj>) {

        mList.clear()
        mList.addAll(list)

        if(mList.isNotEmpty()) {
            // The layout manager and the adapter are rebuilt on every non-empty refresh, so item
            // clicks are always bound to the current adapter.
            rcyDetails.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // only one divider, otherwise each refresh stacks another one
            if (rcyDetails.itemDecorationCount == 0) {
                rcyDetails.addItemDecoration(RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtil.dip2px(this, 1f), ContextCompat.getColor(this, R.color.blue_4dbfdcff), false))
            }
            iBEquityDetailsAdapter = IBEquityDetailsAdapter(this, mList)
            rcyDetails.adapter = iBEquityDetailsAdapter
            iBEquityDetailsAdapter!!.setOnItemClickListener1(object : IBEquityDetailsAdapter.OnItemClickListener{
                override fun onItemClick(view: View, position: Int, iBEquityObj:IBEquityObj) {
                    // Only rows with actionCode "00" or "01" open a details dialog; taps on any
                    // other row are ignored.
                    if(iBEquityObj.actionCode.equals("00")||iBEquityObj.actionCode.equals("01")){
                        // The token and account code come from the stored user info, while the
                        // order number and type come from the tapped row.
                        mPresenter.queryDepositDetails(DbManager.getInstance().userInfo.loginToken, DbManager.getInstance().userInfo.accountCd,
                            iBEquityObj.orderNo, iBEquityObj.actionCode, iBEquityObj)
                    }
                }
            })
            rcyDetails.visibility = View.VISIBLE
            tv_Listview_Footer.visibility = View.VISIBLE
            tvNoData.visibility = View.GONE
        }else{
            // An empty result hides the list and its footer and shows the no-data text instead.
            rcyDetails.visibility = View.GONE
            tv_Listview_Footer.visibility = View.GONE
            tvNoData.visibility = View.VISIBLE
        }

    }

    /**
     * Labels the tabs newest first: i = 0 gives tv_Month6 the current month, and each step goes
     * back one month. In March the tabs read Oct, Nov, Dec, Jan, Feb, Mar from tv_Month1 to
     * tv_Month6. The labels use the default locale's short month names.
     */
    fun populateMonths() {
        val current = Calendar.getInstance()
        for (i in 0 until 6) {
            val monthView = when (i) {
                0 -> tv_Month6
                1 -> tv_Month5
                2 -> tv_Month4
                3 -> tv_Month3
                4 -> tv_Month2
                5 -> tv_Month1
                else -> null
            }
            monthView?.text = SimpleDateFormat("MMM").format(Date(current.timeInMillis))
            current.add(Calendar.MONTH, -1)
        }
    }

    /**
     * Returns all six month tabs and the calendar icon to the unselected look before a new
     * selection is drawn.
     */
    fun resetMonthCalendarSelection() {
        // Resolves the theme attribute with references followed, and the resulting resourceId
        // gives the plain text colour.
        val textColorSecondary = TypedValue().also { tv ->
            theme.resolveAttribute(R.attr.textColorMain, tv, true)
        }

        tv_Month6.setTextColor(resources.getColor(textColorSecondary.resourceId))
        tv_Month5.setTextColor(resources.getColor(textColorSecondary.resourceId))
        tv_Month4.setTextColor(resources.getColor(textColorSecondary.resourceId))
        tv_Month3.setTextColor(resources.getColor(textColorSecondary.resourceId))
        tv_Month2.setTextColor(resources.getColor(textColorSecondary.resourceId))
        tv_Month1.setTextColor(resources.getColor(textColorSecondary.resourceId))

        tv_Month6.setBackgroundResource(R.drawable.shape_whitefdfeff_r60)
        tv_Month5.setBackgroundResource(R.drawable.shape_whitefdfeff_r60)
        tv_Month4.setBackgroundResource(R.drawable.shape_whitefdfeff_r60)
        tv_Month3.setBackgroundResource(R.drawable.shape_whitefdfeff_r60)
        tv_Month2.setBackgroundResource(R.drawable.shape_whitefdfeff_r60)
        tv_Month1.setBackgroundResource(R.drawable.shape_whitefdfeff_r60)

        iv_Calendar?.apply {
            setBackgroundResource(R.drawable.shape_oval_bg_color_secondary)
        }
        // Removes the tint that a completed date range applied.
        iv_Calendar?.clearColorFilter()
    }

    public fun showMonth(viewId: Int, queryDetails: Boolean) {

        resetMonthCalendarSelection()

        val monthView = when(viewId) {
            R.id.tv_Month1 -> tv_Month1
            R.id.tv_Month2 -> tv_Month2
            R.id.tv_Month3 -> tv_Month3
            R.id.tv_Month4 -> tv_Month4
            R.id.tv_Month5 -> tv_Month5
            R.id.tv_Month6 -> tv_Month6
            else -> null
        }

        monthView?.apply {
            setTextColor(resources.getColor(R.color.blue_bfdcff))
            this.setBackgroundResource(R.drawable.shape_mainblue_r60)
        }

        // The label is parsed back with the same "MMM" pattern, and Date.month is zero-based, so
        // "Mar" gives 2.
        val selectedMonth = SimpleDateFormat("MMM").parse(monthView?.text.toString()).month

        queryMonth = selectedMonth.toString()
        // A month filter and a date range never apply together; picking a month empties the range.
        queryFrom = ""
        queryTo = ""

        // Only initData passes false, because it sets the filter before any account has loaded.
        if(queryDetails)
            mPresenter.queryFundDetails(tv_Account.text.toString(), "", queryMonth, queryFrom, queryTo)
    }

    /**
     * Each picker opens on today's date. Choosing in state 0 stores queryFrom and opens the state
     * 1 picker. Cancelling that second picker keeps queryFrom but runs no query.
     */
    fun showSelectDateDialog(state: Int) {
        val calendar = Calendar. getInstance()
        calendar.time = Date()
        val mYear = calendar.get(Calendar.YEAR) // 获取当前年份
        val mMonth = calendar.get(Calendar.MONTH) // 获取当前月份
        val mDay = calendar.get(Calendar.DAY_OF_MONTH) // 获取当前月份的日期号码

        dateDialog = DatePickerDialog(this, R.style.VFXDateDialogTheme, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth)
            // The picker month is zero-based like Calendar.MONTH, so month 2 and day 5 format as
            // "05/03/" plus the year. DateUtils then re-renders that text with the pattern
            // yyyyMMdd.
            val myDate = SimpleDateFormat("dd/MM/yyyy").format(Date(calendar.timeInMillis))
            if(state == 0){
                queryFrom = DateUtils.getStrTime(DateUtils.getTimeStr(myDate,"dd/MM/yyyy"),"yyyyMMdd")
                showSelectDateDialog(1)
            }else{
                queryTo = DateUtils.getStrTime(DateUtils.getTimeStr(myDate,"dd/MM/yyyy"),"yyyyMMdd")
                // A finished range clears the month highlight and queryMonth, marks the calendar
                // icon as selected, and queries with only the from and to dates.
                resetMonthCalendarSelection()
                iv_Calendar?.apply {
                    setBackgroundResource(R.drawable.shape_oval_mainblue)
                    setColorFilter(ContextCompat.getColor(this@IBEquityKt.context, R.color.gray_bbbbbb), PorterDuff.Mode.SRC_IN)
                }
                queryMonth = ""
                mPresenter.queryFundDetails(tv_Account.text.toString(), "", queryMonth, queryFrom, queryTo)
            }

        }, mYear, mMonth, mDay)
        dateDialog.show()
    }

    override fun refreshDepositDetails(
        bean: ManageFundsDetailsObj,
        iBEquityObj: IBEquityObj
    ) {
        // The row's actionCode is handed to the dialog together with the fetched record.
        ManageFundDetailsDialog(ac, iBEquityObj.actionCode, bean).show()
    }

    override fun showAccountArchived() {
        // Closes the screen after the message, so no further queries run from it.
        ToastUtils.showToast(getString(R.string.your_rebate_account_archived))
        finish()
    }

    override fun onPause() {
        super.onPause()
        // The isInitialized guard is needed because the dialog exists only after the first
        // calendar tap; an open picker is cancelled when the activity pauses.
        if (::dateDialog.isInitialized && dateDialog.isShowing) {
            dateDialog.cancel()
        }
    }
}
