/*
 * Shows an account summary screen for the locally stored user. initParam loads the user from
 * DbManager, and initData sends that user's id and account code to the presenter's summary query.
 * initData relies on initParam having run first, because it reads userInfo. The result comes back
 * through refreshInfo, which writes each AccountSummaryObj field into its TextView and adds the
 * user's currency or a unit string where needed.
 */
package cn.com.valbenia.profile.activity.accountSummary

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.profile.bean.accountSummary.AccountSummaryObj

/**
 * 账户汇总
 */
class AccountSummaryKt : BaseFrameActivity<AccountSummaryPresenter, AccountSummaryModel>(),
    AccountSummaryContract.View {
    /**
     * Stays null until initParam runs. refreshInfo also reads it for the currency suffix on total
     * revenue.
     */
    var userInfo: UserInfoDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_summary)
    }

    override fun initParam() {
        super.initParam()
        userInfo = DbManager.getInstance().userInfo

    }

    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.account_Summary)
        // The safe calls mean a missing stored user sends a null id and account code instead of
        // failing here. The literal 5 is passed on unchanged.
        mPresenter.queryAccountSummary(userInfo?.userId, userInfo?.accountCd, 5)

    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Only the back arrow is handled here. Every click still goes to super.onClick first.
        when (v.id) {
            R.id.ivLeft -> {
                finish()
            }
        }
    }

    /**
     * Every field is read through data?. Direct assignments of a null value give the TextView a
     * null text. Template strings turn null into the word "null", so a null dayNum shows as " null
     * " and a null leverage as "null : 1". A leverage of 100 shows as "100 : 1".
     */
    override fun refreshInfo(data: AccountSummaryObj?) {
        findViewById<TextView>(R.id.tv_Registration).text = data?.createTime
        findViewById<TextView>(R.id.tv_FirstProfit).text = data?.firstProfitTime
        findViewById<TextView>(R.id.tv_FirstTrade).text = data?.firstBusinessTime
        findViewById<TextView>(R.id.tv_Days).text = " ${data?.dayNum} "
        findViewById<TextView>(R.id.tv_Profit).text =
            "${data?.totalRevenue?.let { DataUtil.format(it, 2, true) }} ${userInfo?.currencyType}"
        // Calling toString on a null Int gives the string "null", not an empty text.
        findViewById<TextView>(R.id.tv_ProfitTrade).text = data?.profitableTrading.toString()
        findViewById<TextView>(R.id.tv_ProfitPips).text =
            "${data?.profitPoint?.let { DataUtil.format(it, 2, true) }} ${resources.getString(R.string.pips)}"
        findViewById<TextView>(R.id.tv_AverageProfitPips).text =
            "${data?.profitPointAvg?.let { DataUtil.format(it, 2, true) }} ${resources.getString(R.string.pips)}"
        findViewById<TextView>(R.id.tv_Leverage).text = "${data?.leverage} : 1"
        findViewById<TextView>(R.id.tv_TotalVolume).text =
            "${data?.tradingVolume?.let { DataUtil.format(it, 2, true) }} ${resources.getString(R.string.lots)}"
        findViewById<TextView>(R.id.tv_TradeQuantity).text = data?.transactionsNum.toString()
        // The transaction cycle value is formatted to two places like the other numbers and
        // followed by the hours label.
        findViewById<TextView>(R.id.tv_TradePeriod).text =
            "${
                data?.transactionCycles?.let {
                    DataUtil.format(
                        it,
                        2,
                        true
                    )
                }
            } ${resources.getString(R.string.hours_account_summary)}"
    }
}
