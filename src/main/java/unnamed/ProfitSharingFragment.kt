/*
 * Shows the follower profit-sharing figures for the current account. Both loadData and
 * pull-to-refresh call loadProfitSharing and stamp a last-update time. A successful response goes
 * to showProfitData, which fills six amount views, each followed by the session currency. Two
 * clickable views open a glossary dialog and a statement page.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.torrovo.R
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.data.strategy.StProfileSharingFollowerData
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.util.widget.dialog.BottomInfoListDialog

class ProfitSharingFragment : BaseFragment(){
    val binding: ProfitSharingBinding by lazy { ProfitSharingBinding.inflate(layoutInflater) }
    /**
     * The currency is read once, on first use, so a later change in the session is not seen while
     * this fragment lives.
     */
    private val currencySymbol: String by lazy { UserSession.getCurrencyType() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun loadData() {
        super.loadData()
        loadProfitSharing()
        // The stamp is set when the request is sent, not when it answers, so it changes even if
        // loading fails; it shows hour:minute followed by month/day.
        binding.tvLastUpdate.text = getString(R.string.last_update)+ " " +
                DateUtil.format(System.currentTimeMillis(), "HH:mm MM/dd")
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.tvCopiersTitle.setOnClickListener(this)
        binding.tvViewStatement.setOnClickListener(this)
        // The lambda's refreshLayout argument is not used. The spinner is stopped by finishRefresh
        // in both the onNext and onError callbacks of loadProfitSharing.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            loadProfitSharing()
            binding.tvLastUpdate.text = getString(R.string.last_update)+ " " +
                    DateUtil.format(System.currentTimeMillis(), "HH:mm MM/dd")
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvCopiersTitle -> {
                // Each dialog row pairs the title text currently shown on screen with its glossary
                // text, so the rows follow the layout's labels.
                BottomInfoListDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.profit_sharing))
                    .setDataList(
                        arrayListOf(
                            HintLocalData(binding.tvCurrentFloatingProfitsTitle.text.toString(),getString(R.string.glossary_copiers_current_floating_profits)),
                            HintLocalData(binding.tvHighWaterMarkTitle.text.toString(),getString(R.string.glossary_copiers_high_water_mark)),
                            HintLocalData(binding.tvEligibleProfitsTitle.text.toString(),getString(R.string.glossary_copiers_eligible_profits_for_sharing)),
                            HintLocalData(binding.tvShareableProfitsTitle.text.toString(), getString(R.string.glossary_copiers_shareable_profits)),
                            HintLocalData(binding.tvPendingShareableProfitsTitle.text.toString(), getString(R.string.glossary_copiers_pending_shareable_profits)),
                            HintLocalData(binding.tvTotalSharedProfitTitle.text.toString(), getString(R.string.glossary_copiers_total_shared_profit))))
                    .setLinkText(getString(R.string.learn_more))
                    .setOnLinkClickListener {
                        val bundle = Bundle()
                        // The page address is the current H5 base URL with a fixed relative path
                        // appended; tradeType 3 is passed alongside it as an extra.
                        bundle.putString(
                            "url",
                            AppUrlConfig.getCurrentH5Url() + "h5/feature/socialTrading/profitSharingRules2?contentType=copy")
                        bundle.putInt(
                            "tradeType",
                            3
                        )
                        openActivityWithExtras(HtmlActivity::class.java, bundle)
                    }
                    .build().show()
            }
            R.id.tvViewStatement -> {
                NewHtmlActivity.openActivity(
                    context,
                    AppUrls.getStatementUrl()
                )
                // The analytics event is logged after the statement page has been asked to open.
                Analytics.logEvent("ct_order_view_statement_btn_click")
            }
            else -> {}
        }

    }

    fun loadProfitSharing() {
        RequestHelper.subscribe(
            ApiService2.getInstance().profitSharingProfileFollower(UserSession.getAccountId()),
            object : ResponseCallback<StProfileSharingFollowerData>() {
                override fun onError(disposable: Dismissible) {
                    // The subscription handle goes into the fragment's composite disposable, so it
                    // is disposed together with the fragment's other subscriptions.
                    getCompositeDisposable().add(disposable)
                }
                override fun onNext(data: StProfileSharingFollowerData) {
                    // The spinner is stopped with a 100 ms delay on any response, before the code
                    // is checked.
                    binding.refreshLayout.finishRefresh(100)
                        // Only code "200" updates the views, and a missing data block leaves them
                        // unchanged. Any other code shows the server message as a toast.
                        if ("200" == data?.code) {
                            data?.data?.let { profitSharingData ->
                                showProfitData(profitSharingData)
                            }
                        } else {
                            ToastUtil.show(data?.msg)
                        }
                }

                override fun onError(e: Throwable) {
                    // After the base error handling, only the spinner is stopped; the views keep
                    // their previous values.
                    super.onError(e)
                    binding.refreshLayout.finishRefresh(100)
                }
            })
    }

    /**
     * Every field follows the same path: formatValue, then formatNumber, then a space and the
     * currency are appended, and replaceSeparator(" ") runs on the whole string. A null field
     * reaches formatNumber as null, so that function decides what is shown.
     */
    fun showProfitData(data: StProfileSharingFollowerData.Data){
        data.currentTotalProfit.let {
            binding.tvCurrentFloatingProfits.text = (
                it?.formatValue().formatNumber() + " " +currencySymbol).replaceSeparator(" ")
        }
        data.lastTotalProfit.let {
            binding.tvHighWaterMark.text = (
                it?.formatValue().formatNumber() + " " +currencySymbol).replaceSeparator(" ")
        }
        data.netProfit.let {
            binding.tvEligibleProfits.text = (
                it?.formatValue().formatNumber() + " " +currencySymbol).replaceSeparator(" ")
        }
        data.sharableProfit.let {
            binding.tvShareableProfits.text = (
                it?.formatValue().formatNumber() + " " +currencySymbol).replaceSeparator(" ")
        }
        data.pendingProfit.let {
            binding.tvPendingShareableProfits.text = (
                it?.formatValue().formatNumber() + " " +currencySymbol).replaceSeparator(
                " ")
        }
        data.totalSharedProfit.let {
            binding.tvTotalSharedProfit.text = (
                it?.formatValue().formatNumber() + " " +currencySymbol).replaceSeparator(
                " ")
        }
    }

}
