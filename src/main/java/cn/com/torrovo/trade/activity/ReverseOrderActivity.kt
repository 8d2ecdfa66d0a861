/*
 * Finds the cached position whose order number came in the intent, shows its symbol, direction and
 * lots, and sends one reverse request for it when the next button is tapped. The request shape
 * depends on the account. Copy-trading accounts send the portfolio id and stOrder as JSON; others
 * send the order number in the trade body. On result code "200" the order init step reruns and the
 * screen finishes. Otherwise, or on an exception, a toast shows the message and the screen stays
 * open.
 */
package cn.com.torrovo.trade.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.enums.EnumInitStep
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.valbenia.common.utils.ToastUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.ActivityReverseOrderBinding
import unnamed.ApiManager
import unnamed.ApiService2
import unnamed.AppUrlConfig
import unnamed.OrderTypeUtil
import unnamed.TradeDataCache
import unnamed.TradeOrderApi
import unnamed.UserSession
import unnamed.body
import unnamed.tradeBody

/**
 * Reversing one open position (opened with its number under "param_order_number"): the position is
 * closed and one of the same lots opened in the other direction (trade/orders/reversePosition/v2,
 * or trade/position/reverse-open-position for copy-trading accounts).
 */
class ReverseOrderActivity : BaseMvvmActivity<ActivityReverseOrderBinding, BaseViewModel>() {

    /**
     * Null when no cached position has the number. The screen then shows only the title, and the
     * button does nothing.
     */
    private var orderData: ShareOrderData? = null

    override fun initParam(savedInstanceState: Bundle?) {
        // The default "" applies only when extras exist but hold no such key. With no extras at
        // all, number is null.
        val number = intent.extras?.getString("param_order_number", "")
        orderData = TradeDataCache.getPositionList().find { it.order == number }
    }

    override fun initView() {
        binding.titleBar.setTitleText(getString(R.string.reverse))
        // The listener is attached before the early return, so the button is wired even without a
        // position; reverse then returns at once.
        binding.tvNext.setOnClickListener(this)
        val order = orderData ?: return
        binding.tvSymbol.text = order.symbol
        // OrderTypeUtil decides from cmd; any cmd it does not count as a buy shows "Sell".
        binding.tvDirection.text = if (OrderTypeUtil.isBuyOrder(order.cmd)) "Buy" else "Sell"
        binding.tvVolume.text = "${order.volume.orEmpty()} ${getString(R.string.lots)}"
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.tvNext) reverse()
    }

    private fun reverse() {
        val order = orderData ?: return
        lifecycleScope.launch {
            try {
                val bean = if (UserSession.isStAccount()) {
                    val json = JsonObject().apply {
                        addProperty("portfolioId", UserSession.getPositionAccountId())
                        // The copy-trading server identifies the position by stOrder, sent as
                        // empty when missing.
                        addProperty("positionId", order.stOrder ?: "")
                    }
                    ApiManager.getStrategyTradeApi().reverseOpenPosition(body(json))
                } else {
                    ApiService2.create(AppUrlConfig.currentTradeUrl, TradeOrderApi::class.java)
                        .reversePosition(tradeBody("order" to (order.order ?: "")))
                }
                if ("200" == bean.resultCode) {
                    // The positions reload from the server, and post "data_success_order" once in.
                    AppInitializer.runStep(EnumInitStep.ORDER)
                    // Finishes at once, without waiting for the reloaded positions.
                    finish()
                } else {
                    ToastUtils.showToast(bean.msgInfo)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Falls back to the exception's toString when it has no localized message.
                ToastUtils.showToast(e.localizedMessage ?: e.toString())
            }
        }
    }
}
