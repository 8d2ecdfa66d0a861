/*
 * Shows the close history of one position: a summary header with symbol, closed and remaining
 * lots, close PnL and net PnL sits above a list of partial closes. The position, open time and
 * portfolio ids come from intent extras into the view model. requestData asks the view model to
 * load, and results arrive through closedHistoryLiveData, which fills both the header and the
 * list. The loading view is shown in initView and hidden once a non-empty list arrives or the
 * request callback runs.
 */
package cn.com.torrovo.trade.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.trade.ClosedHistoryBean
import cn.com.torrovo.data.trade.PartyCloseItemBean
import cn.com.torrovo.trade.model.CloseHistoryViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ActivityCloseHistoryBinding
import unnamed.ActivityCloseHistoryMainBinding
import unnamed.PartyCloseAdapter
import unnamed.addRight
import unnamed.copyToClipboard
import unnamed.formatStr
import unnamed.orEmpty

open class CloseHistoryActivityMain<VB : ActivityCloseHistoryBinding, VM : CloseHistoryViewModel> : BaseMvvmActivity<VB, VM>() {

    /**
     * Inflated once on first use, so the header added to the adapter in setupRecyclerView and the
     * views written by bindSummary are the same instance.
     */
    open val headerBinding: ActivityCloseHistoryMainBinding by lazy { createBinding() }

    private val primaryBackground: Drawable? by lazy { createPrimaryBackground() }

    private val secondaryBackground: Drawable? by lazy { createSecondaryBackground() }

    /**
     * Shared by setupRecyclerView, the child-click handler and showHistory, and created lazily on
     * first access.
     */
    val adapter: PartyCloseAdapter by lazy { createAdapter() }

    private fun createBinding(): ActivityCloseHistoryMainBinding {
        return ActivityCloseHistoryMainBinding.inflate(layoutInflater)
    }

    private fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(this@CloseHistoryActivityMain)
        binding.recyclerView.adapter = adapter
        // Summary block shown above the partial-close list
        adapter.addHeaderView(headerBinding.root)
        // Each child click is passed on with the position the adapter reports.
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            onItemChildClick(quickAdapter, view, position)
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // The position is used as an index into data, which excludes the header, so an
        // out-of-range index ends the click quietly.
        val item = this.adapter.data.getOrNull(position) ?: return

        when (view.id) {
            R.id.titleClickView -> {
                (adapter.data[position] as PartyCloseItemBean?)?.let {
                    // Flipping isExpand only changes the bean, and the row is redrawn by the
                    // notify call. With one header, data index 0 is drawn at adapter position 1.
                    it.isExpand = !it.isExpand
                    // Item positions are offset by the header views
                    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                }
            }

            R.id.tvDealNum -> {
                // Copies the tapped item's deal id and passes the copied-notice string along with
                // it.
                item.tradeDealId.copyToClipboard(getString(R.string.number_copied))
            }
        }
    }


    private fun createAdapter() = PartyCloseAdapter()

    private fun createPrimaryBackground(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.shape_c1f00c79c_r100)
    }

    private fun createSecondaryBackground(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.shape_c1fe35728_r100)
    }

    /**
     * A null volume shows "--", so closedVolume 0.5 gives "0.5" plus the lots string, while null
     * gives "--" plus it. PnL values are formatted for mViewModel.currencyType, followed by that
     * currency, then passed through addRight with a space.
     */
    fun bindSummary(closedHistoryBean: ClosedHistoryBean) {
        headerBinding.tvSymbol.text = closedHistoryBean.symbol
        headerBinding.tvClosedVolume.text = "${closedHistoryBean.closedVolume ?: "--"} ${getString(R.string.lots)}"
        headerBinding.tvRemainedVolume.text = "${closedHistoryBean.remainedVolume ?: "--"} ${getString(R.string.lots)}"
        headerBinding.tvClosePnl.text = "${closedHistoryBean.closePnl?.formatStr(mViewModel.currencyType).orEmpty("--")} ${mViewModel.currencyType}"
            .addRight(" ")
        headerBinding.tvCloseNetPnl.text = "${closedHistoryBean.closeNetPnl?.formatStr(mViewModel.currencyType).orEmpty("--")} ${mViewModel.currencyType}"
            .addRight(" ")
    }

    /**
     * A null bean changes nothing. When a bean arrives, the header is always bound, but the list
     * and loading view change only when partCloseList has items. An empty or null list leaves the
     * earlier rows in place and leaves hiding the loader to the request callback.
     */
    fun showHistory(closedHistoryBean: ClosedHistoryBean?) {
        closedHistoryBean?.let { data ->
            bindSummary(data)
            val list = data.partCloseList
            if (!list.isNullOrEmpty()) {
                binding.loadingView.visibility = View.GONE
                adapter.setList(list)
            }
        }
    }

    private fun handleHistoryChanged(bean: ClosedHistoryBean?) {
        showHistory(bean)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission goes through handleHistoryChanged to showHistory while this activity is at
        // least started.
        mViewModel.closedHistoryLiveData.observe(this, ::handleHistoryChanged)
    }

    override fun requestData() {
        super.requestData()
        // The callback hides the loading view, which covers results that have no partial closes
        // and that showHistory leaves untouched.
        mViewModel.tradeListCloseHistory {
            hideLoadingView()
        }
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun parseIntent(savedInstanceState: Bundle?) {
        super.parseIntent(savedInstanceState)
        intent.extras?.let {
            // A missing key becomes an empty string. With no extras bundle at all, the view model
            // fields are left as they were.
            mViewModel.positionId = it.getString("param_order_number", "")
            mViewModel.openTime = it.getString("param_order_open_time", "")
            mViewModel.portfolioId = it.getString("param_order_portfolio_id", "")
        }
    }

    override fun initView() {
        binding.titleBar.setTitleText(getString(R.string.close_history))
        // Stays visible until data arrives. showHistory and the requestData callback are where it
        // gets hidden.
        binding.loadingView.visibility = View.VISIBLE
        setupRecyclerView()
    }
}
