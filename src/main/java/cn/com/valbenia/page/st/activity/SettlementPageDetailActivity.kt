/*
 * Shows the copy-trading profit-sharing settlement summary for the account stored in DbManager,
 * with two tabbed StCopySettlementFragment lists of breakdown entries. The account id is read once
 * and sent to the presenter together with an empty date, and each date later picked in the dialog
 * triggers a new request. The presenter answers through one of two callbacks. updateView fills the
 * summary amounts and splits the breakdown entries between the two fragments. setNoData hides the
 * data layout and shows a date range instead. updateView casts fragmentList[0] and
 * fragmentList[1], so initChildView must have filled the list before any data arrives.
 */
package cn.com.valbenia.page.st.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.view.BaseText
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.st.bean.SettlementFollowerBean
import cn.com.valbenia.page.st.contract.SettlementPageDetailContract
import cn.com.valbenia.page.st.fragment.StCopySettlementFragment
import cn.com.valbenia.page.st.model.SettlementPageDetailModel
import cn.com.valbenia.page.st.presenter.SettlementPageDetailPresenter
import cn.com.valbenia.util.currencyConversionSymbol

import com.google.android.material.tabs.TabLayout

import java.util.Calendar

/**
 * 结算明细页
 */
class SettlementPageDetailActivity :
    BaseFrameActivity<SettlementPageDetailPresenter, SettlementPageDetailModel>(),
    SettlementPageDetailContract.View {

    /**
     * Stays null until a date is picked in the dialog, and the presenter receives an empty string
     * in its place.
     */
    private var submitDate: String? = null // 选择的日期
    private val fragmentList by lazy { arrayListOf<Fragment>() }
    private val titleList by lazy { arrayListOf<String>() }
    /**
     * Filled in initData and reused by the date dialog callback, so every request targets the same
     * account.
     */
    private var accountId: String = "" // 账户id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settlement_page_detail)
    }

    override fun initView() {
        super.initView()
        // 设置标题
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.profit_sharing_summary)
        findViewById<TextView>(R.id.tv_title_content).text =
            getString(R.string.copy_trading_title)

        initChildView()
    }

    override fun initData() {
        super.initData()
        // A null account id becomes an empty string rather than being passed on as null.
        accountId = DbManager.getInstance().stAccountInfo.accountId ?: ""
        mPresenter.profitSettlementFollower(
            accountId,
            submitDate ?: ""
        )
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_date).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_contact_us).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_date -> showSelectDateDialog() // 日期选择
            R.id.ivLeft -> finish()
            R.id.tv_contact_us -> openActivity(CustomServiceKt::class.java)
        }
    }

    // 更新view
    override fun updateView(data: SettlementFollowerBean.Data) {
        findViewById<View>(R.id.data_lay_out).visibility = View.VISIBLE // 展示数据页面
        findViewById<View>(R.id.ll_break_down).visibility = View.VISIBLE
        findViewById<View>(R.id.no_data).visibility = View.GONE
        // Falls back to USD when the stored currency type is null, and each amount below gets the
        // symbol for this type as a prefix.
        val currencyType = DbManager.getInstance().stAccountInfo.currencyType ?: "USD"
        // 填充数据
        findViewById<TextView>(R.id.tv_date).text =
            "${data.settlementStart}-${data.settlementEnd}"
        findViewById<TextView>(R.id.tv_eligible_profits_for_sharing_value).text =
            "${currencyConversionSymbol(currencyType)}${data.netProfit?.numCurrencyFormat()}"
        findViewById<TextView>(R.id.tv_total_shared_profit_value).text =
            "${currencyConversionSymbol(currencyType)}${data.totalSharedProfit?.numCurrencyFormat()}"
        findViewById<TextView>(R.id.tv_shareable_profits_value).text =
            "${currencyConversionSymbol(currencyType)}${data.sharableProfit?.numCurrencyFormat()}"
        findViewById<TextView>(R.id.tv_pending_shareable_profits_value).text =
            "${currencyConversionSymbol(currencyType)}${data.pendingProfit?.numCurrencyFormat()}"

        // 明细数据
        val weeklyBreakdown = arrayListOf<SettlementFollowerBean.Data.Breakdown>()
        val otherBreakdown = arrayListOf<SettlementFollowerBean.Data.Breakdown>()
        // Entries whose settleReason is exactly "SCHEDULED" go to the first tab. All others,
        // including those with a null reason, go to the second. A null breakdown leaves both lists
        // empty, and each fragment still receives its list.
        data.breakdown?.run {
            forEach { bean ->
                when (bean.settleReason == "SCHEDULED") {
                    true -> weeklyBreakdown.add(bean)
                    else -> otherBreakdown.add(bean)
                }
            }
        }
        (fragmentList[0] as StCopySettlementFragment).setDataList(weeklyBreakdown)
        (fragmentList[1] as StCopySettlementFragment).setDataList(otherBreakdown)

    }

    // 没有数据的情况
    override fun setNoData(date: String) {
        // The no-data view is shown, but its image and refresh button are hidden.
        findViewById<View>(R.id.data_lay_out).visibility = View.GONE
        findViewById<View>(R.id.no_data).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivNoData).visibility = View.GONE
        findViewById<TextView>(R.id.tvRefresh).visibility = View.GONE

        // 展示日期
        val currDate = DateUtils.getNowTime("dd/MM/yyyy")
        // An empty date means no date was picked, so the range runs from 01/01 of the current year
        // to today, with the year taken as the last four characters of the dd/MM/yyyy string. A
        // picked date is shown as both ends of the range.
        findViewById<TextView>(R.id.tv_date).text = if (date.isEmpty()) {
            "01/01/${currDate.substring(currDate.length - 4, currDate.length)}-$currDate"
        } else {
            "$date-$date"
        }
    }

    /********
     * tools *
     ********/
    // 初始化子界面
    private fun initChildView() {
        // Clearing first keeps exactly two fragments and two titles if this runs again, matching
        // the fixed indexes used in updateView.
        if (fragmentList.isNotEmpty()) fragmentList.clear()
        if (titleList.isNotEmpty()) titleList.clear()

        // 添加fragment
        fragmentList.add(StCopySettlementFragment.newInstance())
        fragmentList.add(StCopySettlementFragment.newInstance())
        // 添加title
        titleList.add(getString(R.string.weekly_settlement))
        titleList.add(getString(R.string.other_settlement))

        // 初始化viewPage
        initViewPager()
    }

    // viewpage初始化
    private fun initViewPager() {
        // 构造适配器
        val mAdapter = BasePagerAdapter(supportFragmentManager, fragmentList)
        mAdapter.setTitleList(titleList)
        findViewById<ViewPager>(R.id.mViewPager).adapter = mAdapter

        // The tab text styling is bound to the TabLayout before the layout is linked to the pager.
        findViewById<TabLayout>(R.id.tab_layout).buildText<BaseText<TabLayout>>()
            .setNormalTextBold_2(false) // Tb未选中字体加粗
            .setSelectTextSize_2(14f) // Tb选中字体大小
            .setSelectTextBold_2(true) // Tb选中字体加粗
            .bind()
        // setupWithViewPager builds the tabs from the pager's adapter, which already holds the
        // fragments and titles.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.mViewPager))
    }

    // 选择日期的弹框
    private fun showSelectDateDialog() {
        // The picker opens on today's date.
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            ac, R.style.VFXDateDialogTheme,
            { _, year, month, dayOfMonth ->
                val newMonth = month + 1
                // The picker's month is zero-based, hence the +1 above. Day and month are padded
                // to two digits, so day 5 with month index 2 gives "05/03/" followed by the year,
                // matching the dd/MM/yyyy form used in setNoData.
                submitDate = "${if (dayOfMonth > 9) dayOfMonth else "0$dayOfMonth"}/${if (newMonth > 9) newMonth else "0$newMonth"}/$year"
                mPresenter.profitSettlementFollower(accountId, submitDate ?: "")
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        // Cancelling only closes the dialog, leaving submitDate and the shown data unchanged.
        dialog.setOnCancelListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * 扩展函数：创建BaseText并绑定TabLayout
     */
    private inline fun <reified T : BaseText<TabLayout>> TabLayout.buildText() =
        T::class.java.newInstance().also { it.bindTabLayout(this) } as T
}
