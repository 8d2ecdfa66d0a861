/*
 * Shows a copy-trading follower's profit-sharing summary and a glossary of its terms. initData and
 * pull-to-refresh both call stProfitSharingProfileFollower on the presenter, which answers through
 * initCopiersData with the amounts or through dataError. Both callbacks stop the refresh animation
 * if one is running, so a refresh never stays stuck. The info icon builds a bottom dialog whose
 * text is six term and description pairs with every term in bold, and "view more" opens
 * SettlementPageDetailActivity.
 */
package cn.com.valbenia.page.st.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.st.bean.ProfileSharingFollowerData
import cn.com.valbenia.page.st.contract.TrackerSettlementPageContract
import cn.com.valbenia.page.st.model.TrackerSettlementPageModel
import cn.com.valbenia.page.st.presenter.TrackerSettlementPagePresenter
import cn.com.valbenia.util.currencyConversionSymbol

import kotlinx.android.synthetic.main.activity_tracker_settlement_page.*

class TrackerSettlementPageActivity : BaseFrameActivity<TrackerSettlementPagePresenter, TrackerSettlementPageModel>(), TrackerSettlementPageContract.View {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracker_settlement_page)
    }

    override fun initView() {
        super.initView()
        tvTitle.text = getString(R.string.profit_sharing_summary)
        tv_title_content.text = getString(R.string.copy_trading_title)

        // Only pull-to-refresh is used; loading more is turned off.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener {
            mPresenter.stProfitSharingProfileFollower()
        }

        // Each note is prefixed with a middle-dot bullet.
        tv_text1.text = "\u00B7 " + getString(R.string.only_need_share_the_profits)
        tv_text2.text = "\u00B7 " + getString(R.string.only_need_to_pay_for_incremental_profit)
    }

    override fun initData() {
        super.initData()
        mPresenter.stProfitSharingProfileFollower()
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        tv_view_more.setOnClickListener(this)
        iv_signal_provider.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.tv_view_more -> {
                openActivity(SettlementPageDetailActivity::class.java)
            }

            R.id.iv_signal_provider -> {
                showPopDialog()
            }
        }
    }

    override fun initCopiersData(data: ProfileSharingFollowerData.Data) {
        // The first load comes from initData and not from a refresh, so finishRefresh is only
        // called while a refresh is actually running.
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
        // Falls back to "USD" when the stored account has no currency type.
        val currency = DbManager.getInstance().stAccountInfo.currencyType ?: "USD"
        // Each amount gets the currency symbol and two decimals; a null amount sets empty text
        // instead of showing "null".
        tv_money.text = data.currentTotalProfit?.let { currencyConversionSymbol(currency) + numFormat(it, 2) } ?: ""
        tv_high_water_mark_value.text = data.lastTotalProfit?.let { currencyConversionSymbol(currency) + numFormat(it, 2) } ?: ""
        tv_eligible_profits_for_sharing_value.text = data.netProfit?.let { currencyConversionSymbol(currency) + numFormat(it, 2) } ?: ""
        tv_total_shared_profit_value.text = data.totalSharedProfit?.let { currencyConversionSymbol(currency) + numFormat(it, 2) } ?: ""
        tv_shareable_profits_value.text = data.sharableProfit?.let { currencyConversionSymbol(currency) + numFormat(it, 2) } ?: ""
        tv_pending_shareable_profits_value.text =
            data.pendingProfit?.let { currencyConversionSymbol(currency) + numFormat(it, 2) } ?: ""
    }

    // Only stops the refresh; the amounts already on screen are left as they were.
    override fun dataError() {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
    }

    private fun showPopDialog() {
        val floatingProfit = getString(R.string.current_floating_profits)
        val floatingProfitDesc = getString(R.string.your_current_floating_profit_loss)
        val highWaterMark = getString(R.string.high_water_mark)
        val highWaterMarkDesc = getString(R.string.your_highest_historical_record_of_current_floating_profits)
        val eligibleProfitForSharing = getString(R.string.eligible_profits_for_sharing)
        val eligibleProfitForSharingDesc = getString(R.string.the_positive_difference_between_current_floating_profits)
        val totalSharedProfit = getString(R.string.total_shared_profit)
        val totalSharedProfitDesc = getString(R.string.the_total_profit_paid_to_the_signal_providers_you_have_copied)
        val shareableProfit = getString(R.string.shareable_profits)
        val shareableProfitDesc = getString(R.string.eligible_profits_for_sharing_multiplied_by_profit_sharing_ratio)
        val pendingShareableProfit = getString(R.string.pending_shareable_profits)
        val pendingShareableProfitDesc = getString(R.string.shareable_profits_to_be_paid)

        // Each term is followed by a newline and its description, and pairs are separated by a
        // blank line.
        val content = floatingProfit + "\n" + floatingProfitDesc + "\n\n" +
                highWaterMark + "\n" + highWaterMarkDesc + "\n\n" +
                eligibleProfitForSharing + "\n" + eligibleProfitForSharingDesc + "\n\n" +
                totalSharedProfit + "\n" + totalSharedProfitDesc + "\n\n" +
                shareableProfit + "\n" + shareableProfitDesc + "\n\n" +
                pendingShareableProfit + "\n" + pendingShareableProfitDesc
        val spannableString = SpannableString(content)
        // The first term always starts content, so its span runs from 0 to its own length.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            floatingProfit.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // indexOf returns the first match anywhere in content, so the bold lands on the earliest
        // text equal to the term; that match exists because every term is concatenated into
        // content, so indexOf never returns -1 here.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            content.indexOf(highWaterMark),
            content.indexOf(highWaterMark) + highWaterMark.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            content.indexOf(eligibleProfitForSharing),
            content.indexOf(eligibleProfitForSharing) + eligibleProfitForSharing.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            content.indexOf(totalSharedProfit),
            content.indexOf(totalSharedProfit) + totalSharedProfit.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // If this term's text also appears inside an earlier term or description, the bold covers
        // that earlier spot instead of the heading.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            content.indexOf(shareableProfit),
            content.indexOf(shareableProfit) + shareableProfit.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            content.indexOf(pendingShareableProfit),
            content.indexOf(pendingShareableProfit) + pendingShareableProfit.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Opens at the bottom with one OK button, no icon, left-aligned text and a 12f text size,
        // and showDeleteButton adds a close control.
        BaseDialog(ac, Gravity.BOTTOM)
            .setTitle(getString(R.string.glossary)).showIcon(false).setMsg(spannableString)
            .setConfirmStr(getString(R.string.ok)).setTextGravity(Gravity.START)
            .setTextSize(12f)
            .showDeleteButton()
            .singleButton(true)
            .show()
    }
}
