/*
 * Shows the profit-sharing summary for the current copy-trading account and lets the user change
 * the sharing ratio and the payout account. initData reads the account id from the local database
 * and asks the presenter for the payment account and the profit data. The presenter reports back
 * through upDateView, settingSuccess, selectAccountName, initSignalProviderData and errorData,
 * which fill in the views. userAccountCd is shared state: every profit request and the ratio
 * dialog send it, so it must be loaded before a refresh or an edit.
 */
package cn.com.valbenia.page.st.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.utils.mathDiv
import cn.com.valbenia.common.utils.mathMul
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.CommonListDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.ProfileSignalBean
import cn.com.valbenia.page.st.contract.SignalSourceProfitSettingContract
import cn.com.valbenia.page.st.model.SignalSourceProfitSettingModel
import cn.com.valbenia.page.st.presenter.SignalSourceProfitSettingPresenter
import cn.com.valbenia.page.user.transfer.bean.CommissionPaymentAccountBean
import cn.com.valbenia.util.currencyConversionSymbol

import kotlinx.android.synthetic.main.activity_signal_source_profit_setting.*

class SignalSourceProfitSettingActivity :
    BaseFrameActivity<SignalSourceProfitSettingPresenter, SignalSourceProfitSettingModel>(),
    SignalSourceProfitSettingContract.View {

    // Ratio choices run from 0% to 50% in steps of 5. The "%" sign is removed on confirm before
    // the value is converted to a fraction.
    private val profitSettingList = arrayListOf("0%", "5%", "10%", "15%", "20%", "25%",
        "30%", "35%", "40%", "45%", "50%")
    // A value of -1 means the current account has not been found in the presenter's list yet. Once
    // it is set, showTransferToDialog skips the search on later opens.
    private var selectFromIndex = -1
    // Account id read in initData, or an empty string when the database has none. It is passed to
    // every profit request and to the ratio update.
    private var userAccountCd = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signal_source_profit_setting)
    }

    override fun initListener() {
        super.initListener()
        //查看更多
        tv_view_more.setOnClickListener(this)
        //返回
        ivLeft.setOnClickListener(this)
        //编辑分红比例
        tv_sharing_edit.setOnClickListener(this)
        //编辑收款账户
        tv_payment_account_edit.setOnClickListener(this)
        //弹窗
        iv_signal_provider.setOnClickListener(this)
        //公开交易
        bt_public.setOnClickListener(this)
        //了解更多
        tv_learn_more.setOnClickListener(this)
    }

    override fun initView() {
        super.initView()
        tvTitle.text = getString(R.string.profit_sharing_summary)
        tv_title_content.text = getString(R.string.copy_trading_title)
        // isSignal is converted with toBoolean, so only a "true" value takes the provider layout.
        val isSignal = DbManager.getInstance().stAccountInfo.isSignal
        if (isSignal.toBoolean()){
            // Provider layout: show the earnings block and three bullet lines, and hide the
            // go-public button.
            cl_bottom.visibility = View.VISIBLE
            bt_public.visibility = View.GONE
            tv_text1.text = "· " + getString(R.string.your_copiers_share_up_to_with_you)
            tv_text2.text = "· " + getString(R.string.the_more_profitable_trades_you_conduct_for_your_copiers)
            tv_text3.text = "· " + getString(R.string.weekly_settlement)
        }else{
            // Private account: hide the earnings block and show the go-public button; the third
            // bullet line is cleared.
            cl_bottom.visibility = View.GONE
            bt_public.visibility = View.VISIBLE
            tv_text1.text = "· " + getString(R.string.your_trades_are_now_private)
            tv_text2.text = "· " + getString(R.string.click_the_button_shared_profits)
            tv_text3.text = ""
        }

        mRefreshLayout.setEnableNestedScroll(true)
        mRefreshLayout.setEnableLoadMore(false)
        //下拉刷新
        mRefreshLayout.setOnRefreshListener {
            // A refresh requests the profit data again. Both upDateView and errorData stop the
            // spinner, so a refresh always ends on success or failure.
            mPresenter?.getProfitSignal(userAccountCd)
        }
    }

    override fun initData() {
        super.initData()
        // This placeholder stays until upDateView overwrites it. The ratio dialog also uses this
        // text as its preselected entry.
        tv_sharing_edit.text = "5%"
        userAccountCd = DbManager.getInstance().stAccountInfo.accountId ?: ""
        // Both requests start at once; their results arrive through the callbacks below in either
        // order.
        mPresenter?.getSTCommissionPaymentAccount()
        mPresenter?.getProfitSignal(userAccountCd)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.tv_view_more -> {
                openActivity(SignalSourceSettlementActivity::class.java)
            }
            R.id.ivLeft -> {
                finish()
            }
            R.id.tv_sharing_edit -> {
                showDividendRatioDialog()
            }
            R.id.tv_payment_account_edit -> {
                showTransferToDialog()
            }
            R.id.iv_signal_provider -> {
                showPopDialog()
            }
            R.id.bt_public -> {
                // The upgrade runs only after the user confirms; cancel does nothing. This screen
                // switches to the provider layout through initSignalProviderData.
                BaseDialog(ac)
                    .setMsg(getString(R.string.signal_public_transaction_on))
                    .setButtonListener(object :BaseDialog.CancelButtonListener(){
                        override fun onConfirmButtonListener() {
                            mPresenter?.stSignalUpgrade()
                        }

                        override fun onCancelButtonListener() {
                        }
                    }).show()
            }
            R.id.tv_learn_more -> {
                val bundle = Bundle()
                // The page address is built from the HTML base URL; tradeType -2 is passed to
                // HtmlActivity unchanged.
                bundle.putString("url", "${HttpUrl.BaseHtmlUrl}noTitle/active/illustration/index.html")
                bundle.putInt("tradeType", -2)
                openActivity(HtmlActivity::class.java, bundle)
            }
        }
    }

    /**
     * 编辑分红比例
     */
    private fun showDividendRatioDialog() {
        // On OK, the chosen label is turned into a fraction with two decimals, for example "15%"
        // to "15" to "0.15", and sent with userAccountCd. The displayed ratio changes only when
        // settingSuccess is called.
        CommonListDialog(this, tv_sharing_edit.text.toString())
            .setData(profitSettingList)
            .setCommonTitle(getString(R.string.current_profit_sharing_ratio))
            .setOnSelectListener(object : CommonListDialog.OnSelectListener {
                override fun onSelect(select: Any) {

                }

                override fun onClickOkayBtn(select: Any) {
                    val percent = (select as String).replace("%", "")
                    val result = percent.mathDiv("100",2)
                    mPresenter?.setProfitPercentage(userAccountCd, result)
                }
            }).show()
    }

    /**
     * 转账到账户
     */
    override fun showTransferToDialog() {
        // If the presenter or its account list is null, the method returns without showing a
        // dialog.
        val mt4AccountBeans = mPresenter?.fromMT4AccountList ?: return

        // The search stops at the first bean whose accountId equals userAccountCd; with no match,
        // the index stays -1.
        if (selectFromIndex == -1) {
            for (i in mt4AccountBeans.indices) {
                if ((mt4AccountBeans[i]).accountId == userAccountCd) {
                    selectFromIndex = i
                    break
                }
            }
        }

        // Only non-null ids are counted. If none exist, the presenter is asked to load account
        // types and no dialog opens.
        val stringArrayList = arrayListOf<String>()
        mPresenter?.fromMT4AccountList?.forEach {
            it.accountId?.let { accountId -> stringArrayList.add(accountId) }
        }
        if (stringArrayList.size == 0) {
            mPresenter?.queryMT4AccountType()
            return
        }

        // The dialog lists the account beans themselves and preselects the entry matching the
        // current label text.
        CommonListDialog(this, tv_payment_account_edit.text.toString())
            .setCommonData(mt4AccountBeans)
            .setOnSelectListener(object : CommonListDialog.OnSelectListener {
                override fun onSelect(select: Any) {

                }

                override fun onClickOkayBtn(select: Any) {
                    // The selection is stored on the presenter and shown in the label before the
                    // server call. The currency and id fall back to empty strings when missing.
                    val accountBean = select as CommissionPaymentAccountBean.CommissionPaymentAccount
                    mPresenter?.selectFromAccount = accountBean
                    tv_payment_account_edit.text = accountBean.accountId
                    mPresenter?.setCommissionPaymentAccount(mPresenter?.selectFromAccount?.currency ?: "",
                        mPresenter?.selectFromAccount?.accountId ?: "")
                }
            }).show()
    }

    override fun selectAccountName(name:String) {
        tv_payment_account_edit.text = name
    }

    override fun upDateView(data: ProfileSignalBean.Data) {
        // The spinner is stopped only if a pull-to-refresh started this load; initial loads skip
        // it.
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
        // Amounts use the stored account currency, defaulting to USD, and each gets that
        // currency's symbol as a prefix.
        val currencyType =
            DbManager.getInstance().stAccountInfo.currencyType ?: "USD"
        tv_total_historical_payout_value.text = "${currencyConversionSymbol(currencyType)}${data.totalReceivedProfit?.numCurrencyFormat()}"
        tv_period_pending_profits_value.text = "${currencyConversionSymbol(currencyType)}${data.pendingProfit?.numCurrencyFormat()}"
        tv_current_floating_profits_value.text = "${currencyConversionSymbol(currencyType)}${data.receivableProfit?.numCurrencyFormat()}"
        // The ratio arrives as a fraction and is shown as a whole percent, for example 0.2 times
        // 100 with 0 decimals gives "20%". Both the summary and the edit label get the same value.
        tv_current_profit_percent.text = "${data.profitSharePercentage?.mathMul("100")?.numFormat(0)}%"
        tv_sharing_edit.text = "${data.profitSharePercentage?.mathMul("100")?.numFormat(0)}%"
        tv_money.text = "${currencyConversionSymbol(currencyType)}${data.netProfit?.numCurrencyFormat()}"
        // A null or empty receiving account shows the "not set" text instead.
        if (data.receiveAccount.isNullOrEmpty()){
            tv_payment_account_edit.text = getString(R.string.not_set)
        }else{
            tv_payment_account_edit.text = data.receiveAccount
        }

    }



    @SuppressLint("SetTextI18n")
    override fun settingSuccess(percentage: String) {
        // Same conversion as upDateView: "0.15" becomes "15%" in both the summary and the edit
        // label.
        tv_current_profit_percent.text = "${(percentage.mathMul("100")).numFormat(0)}%"
        tv_sharing_edit.text = "${(percentage.mathMul("100")).numFormat(0)}%"
    }

    // Called after an upgrade. It applies the same provider layout as initView's provider branch,
    // then reloads the profit data so the new amounts appear.
    override fun initSignalProviderData(isInformParentFragment: Boolean) {
        cl_bottom.visibility = View.VISIBLE
        bt_public.visibility = View.GONE
        tv_text1.text = "· " + getString(R.string.your_copiers_share_up_to_with_you)
        tv_text2.text = "· " + getString(R.string.the_more_profitable_trades_you_conduct_for_your_copiers)
        tv_text3.text = "· " + getString(R.string.weekly_settlement)
        mPresenter?.getProfitSignal(userAccountCd)
    }

    // Only the refresh indicator is stopped; the views keep their previous values.
    override fun errorData() {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.finishRefresh()
        }
    }

    private fun showPopDialog() {
        val myProfit = getString(R.string.current_copiers_floating_profits)
        val myProfitMsg = getString(R.string.the_sum_all_your_current_copiers_sharable)
        val profit = getString(R.string.current_profit_sharing_ratio)
        val profitMsg = getString(R.string.the_percentage_eligible_profits_for_sharing)
        val historicalProfit = getString(R.string.total_historical_payout)
        val historicalProfitMsg = getString(R.string.the_total_profits_paid_out_to_you)
        val floatingProfit = getString(R.string.current_floating_profits)
        val floatingProfitMsg = getString(R.string.current_copiers_floating_profits_multiplied_by)
        val pendingProfit = getString(R.string.pending_profits)
        val pendingProfitMsg = getString(R.string.pending_profits_will_be_paid_out)
        // The glossary is one string of five title and description pairs, separated by blank
        // lines; the titles are later made bold.
        val sb = "$myProfit\n$myProfitMsg\n\n$profit\n$profitMsg\n\n$historicalProfit\n$historicalProfitMsg\n\n$floatingProfit" +
                "\n$floatingProfitMsg" + "\n\n$pendingProfit\n$pendingProfitMsg"
        val mSpannableString = SpannableString(sb)
        // The first title starts the string, so its bold span runs from 0 to the title's length.
        mSpannableString.setSpan(StyleSpan(Typeface.BOLD), 0, myProfit.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // indexOf with ignoreCase false finds the first exact match from position 0. Each bold
        // span therefore covers the first place where that title text appears in the string.
        mSpannableString.setSpan(StyleSpan(Typeface.BOLD), sb.indexOf(profit, 0, false),
            sb.indexOf(profit, 0, false) + profit.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpannableString.setSpan(StyleSpan(Typeface.BOLD), sb.indexOf(historicalProfit, 0, false),
            sb.indexOf(historicalProfit, 0, false) + historicalProfit.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpannableString.setSpan(StyleSpan(Typeface.BOLD), sb.indexOf(floatingProfit, 0, false),
            sb.indexOf(floatingProfit, 0, false) + floatingProfit.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mSpannableString.setSpan(StyleSpan(Typeface.BOLD), sb.indexOf(pendingProfit, 0, false),
            sb.indexOf(pendingProfit, 0, false) + pendingProfit.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The glossary opens as a bottom-anchored dialog with left-aligned 12-size text, one OK
        // button and a close button.
        BaseDialog(ac, Gravity.BOTTOM).setTitle(getString(R.string.glossary)).showIcon(false)
            .setMsg(mSpannableString).setConfirmStr(getString(R.string.ok))
            .setTextGravity(Gravity.START).setTextSize(12F)
            .showDeleteButton().singleButton(true).show()
    }
}
