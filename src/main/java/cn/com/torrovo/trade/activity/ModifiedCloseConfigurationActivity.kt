/*
 * Filters the cached open positions to the chosen symbol and shows their summed profit. The next
 * button sends one batch-close request for exactly that filtered list. On success those same
 * positions are removed from TradeDataCache, "data_success_order" is posted and the screen
 * finishes. On a failure code or an exception a toast shows and the screen stays open. initParam
 * has to run before initView, because both the title and the total read symbol.
 */
package cn.com.torrovo.trade.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.valbenia.common.utils.ToastUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.ApiManager
import unnamed.ApiService2
import unnamed.AppUrlConfig
import unnamed.CloseConfigBinding
import unnamed.EventCenter
import unnamed.TradeDataCache
import unnamed.TradeOrderApi
import unnamed.UserSession
import unnamed.body
import unnamed.tradeBody
import unnamed.formatProfit

/**
 * Closing all open positions at once: those of one symbol when opened with "param_product_name",
 * else all of the account (trade/orders/batchClose/v2, or trade/position/batch-close for
 * copy-trading accounts), with their estimated profit. The disclaimer link opens
 * BatchCloseDisclaimerActivity.
 */
class ModifiedCloseConfigurationActivity : BaseMvvmActivity<CloseConfigBinding, BaseViewModel>() {

    /**
     * Null or empty means every open position of the account is included.
     */
    private var symbol: String? = null

    /**
     * Recomputed from the cache on every read. batchClose reads it once, so the request and the
     * later removal from the cache use the same snapshot.
     */
    private val orders: List<ShareOrderData>
        get() = TradeDataCache.getPositionList().filter { symbol.isNullOrEmpty() || it.symbol == symbol }

    override fun initParam(savedInstanceState: Bundle?) {
        symbol = intent.extras?.getString("param_product_name")
    }

    override fun initView() {
        binding.headerBar.setTitleText(getString(R.string.close_all_x, symbol.orEmpty()))
        binding.tvEstimatedPnlTitle.text = getString(R.string.estimated_total_pnl)
        // Example: profits 12.5 and -3.0 sum to 9.5 before formatting. With no matching positions
        // the sum is 0.
        binding.tvEstimatedPnl.text = orders.sumOf { it.profit }.formatProfit()
        binding.tvCurrencyType.text = UserSession.getCurrencyType()
        val disclaimer = getString(R.string.disclaimer)
        binding.stvCloseAll.text = disclaimer
        binding.stvCloseAll.setLinkText(disclaimer) { openActivity(BatchCloseDisclaimerActivity::class.java) }
        binding.tvNext.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.tvNext) batchClose()
    }

    private fun batchClose() {
        val list = orders
        // With no positions nothing is sent, and the tap has no visible effect.
        if (list.isEmpty()) return
        lifecycleScope.launch {
            try {
                val bean = if (UserSession.isStAccount()) {
                    val json = JsonObject().apply {
                        addProperty("portfolioId", UserSession.getPositionAccountId())
                        // Copy-trading ids come from stOrder, comma-joined, e.g. "11,12". A
                        // position without one adds an empty entry between the commas.
                        addProperty("positionIds", list.joinToString(",") { it.stOrder ?: "" })
                    }
                    ApiManager.getStrategyTradeApi().batchClosePosition(body(json))
                } else {
                    // Ordinary accounts send the order numbers comma-joined in the same way under
                    // "orders", with an empty entry for a missing number.
                    ApiService2.create(AppUrlConfig.currentTradeUrl, TradeOrderApi::class.java)
                        .batchCloseOrders(tradeBody("orders" to list.joinToString(",") { it.order ?: "" }))
                }
                if ("200" == bean.resultCode) {
                    // Removes the snapshot sent in the request, not a fresh filter, so positions
                    // that entered the cache meanwhile stay.
                    TradeDataCache.getPositionList().removeAll(list.toSet())
                    EventCenter.getDefault().post("data_success_order")
                    finish()
                } else {
                    ToastUtils.showToast(bean.msgInfo)
                }
            } catch (e: Exception) {
                // Rethrown so that leaving the screen cancels the coroutine instead of showing a
                // toast.
                if (e is CancellationException) throw e
                ToastUtils.showToast(e.message)
            }
        }
    }
}
