/*
 * parseIntent reads the order number, and initView sets the title and the copy action. requestData
 * then builds the server parameters from the session and loads the details in lifecycleScope.
 * transform maps the answer into a HistoryPositionDetailUIHeader, which showDetails writes into
 * the binding. requestData reads orderNo, so it relies on parseIntent having already run. Any
 * failed or empty answer is dropped without a message, leaving the views as the layout drew them.
 */
package cn.com.torrovo.trade.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.history.data.HistoryPositionDetailUIHeader
import cn.com.torrovo.history.data.PositionDetailWrapper
import cn.com.torrovo.history.data.RequestParamsWrapper
import cn.com.torrovo.trade.model.PositionDetailsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ActivityHistoryDetailsBinding
import unnamed.ApiProvider
import unnamed.SpannedTextFormatter
import unnamed.UserSession
import unnamed.copyText
import unnamed.formatFixed

/**
 * The details of one closed position, opened with its number under "param_order_number" (a row of
 * the trade history): its figures as the trade server sums them over the position's closes
 * (trade/orders/orderDetails), shown as a HistoryPositionDetailUIHeader. A subclass gives the
 * colour and the badge background of a sell.
 */
abstract class HistoryDetailsActivityMain<VB : ActivityHistoryDetailsBinding, VM : PositionDetailsViewModel> :
    BaseMvvmActivity<VB, VM>() {

    /**
     * Stays empty when the intent carries no order number.
     */
    private var orderNo = ""

    /** Background of the order-type badge of a sell. */
    abstract fun getAccentBackground(): Drawable?

    /** Text colour of the order-type badge of a sell. */
    abstract fun getAccentColor(): Int

    override fun parseIntent(savedInstanceState: Bundle?) {
        super.parseIntent(savedInstanceState)
        // A missing extras bundle or a missing key both give an empty string.
        orderNo = intent.extras?.getString("param_order_number", "").orEmpty()
    }

    override fun initView() {
        binding.titleBar.setTitleText(getString(R.string.position_details))
        // Copies the number taken from the intent, not the orderId the server later returns.
        binding.tvOrderId.setOnClickListener { orderNo.copyText(getString(R.string.number_copied)) }
    }

    /**
     * Demo accounts send their demo token; all other accounts send the regular token.
     */
    override fun requestData() {
        super.requestData()
        // The trade server's history calls take their parameters as one JSON string (RequestParamsWrapper).
        val params = JSONObject()
            .put("order", orderNo)
            .put("login", UserSession.getLogin())
            .put("serverId", UserSession.getServerId())
            .put("token", if (UserSession.isDemoAccount()) UserSession.getDemoToken() else UserSession.getToken())
        // The coroutine belongs to the activity's lifecycle, so it is cancelled when the screen is
        // destroyed and showDetails never runs on a dead screen.
        lifecycleScope.launch {
            val detail = try {
                ApiProvider.tradeOrderApi().loadOrderDetails(RequestParamsWrapper(params.toString())).data
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception, like a successful call whose data is null, ends the
                // coroutine without updating the screen.
                null
            } ?: return@launch
            // lifecycleScope runs on the main dispatcher, so the views can be written here
            // directly.
            showDetails(transform(detail))
        }
    }

    /**
     * Formats each figure as a "done/whole" pair. For example, volume 0.5 and totalVolume 1.0 give
     * "0.5/1.0", and commission and swap are joined the same way. The PnL values pass through
     * formatFixed and then SpannedTextFormatter.
     */
    private fun transform(it: PositionDetailWrapper): HistoryPositionDetailUIHeader {
        // Only cmd 0 counts as a buy; every other value is shown as "S" in the subclass's accent
        // colour.
        val buy = it.cmd == 0
        return HistoryPositionDetailUIHeader(
            orderType = if (buy) "B" else "S",
            orderTypeBackGroundColorInt = if (buy) ContextCompat.getColor(this, R.color.c00c79c) else getAccentColor(),
            symbol = it.symbol,
            orderId = it.order,
            orderStatus = SpannedString.valueOf(getString(if (it.partClose) R.string.partially_closed else R.string.closed)),
            closedVolumeTitle = "${getString(R.string.closed)}/${getString(R.string.vol_lots)} (${getString(R.string.lots)})",
            closedVolume = "${it.volume}/${it.totalVolume}",
            closingPnlTitle = getString(R.string.closing_pnl),
            closingPnl = SpannedTextFormatter.format(it.closedPnl.formatFixed()),
            netPnlTitle = getString(R.string.net_pnl),
            netPnl = SpannedTextFormatter.format(it.closedNetPnl.formatFixed()),
            avgClosePriceTitle = getString(R.string.avg_close_price),
            avgClosePrice = it.avgClosePrice,
            chargesTitle = "${getString(R.string.charges)}/${getString(R.string.swap)}",
            charge = "${it.commission}/${it.swap}",
            openedTimeTitle = getString(R.string.open_time),
            openedTime = it.openTimeStr,
            closedTimeTitle = getString(R.string.close_time),
            closedTime = it.closeTimeStr,
            openPrice = it.openPrice,
            cmd = it.cmd.toString(),
            closeTimeLong = it.closeTime.toString(),
        )
    }

    /**
     * The colour kept in orderTypeBackGroundColorInt becomes the badge's text colour, while the
     * background drawable is chosen separately.
     */
    private fun showDetails(header: HistoryPositionDetailUIHeader) {
        binding.tvOrderType.text = header.orderType
        binding.tvOrderType.setTextColor(header.orderTypeBackGroundColorInt)
        // header.cmd is the string form of the numeric cmd, so "0" here matches the buy case in
        // transform.
        binding.tvOrderType.background = if (header.cmd == "0") {
            ContextCompat.getDrawable(this, R.drawable.shape_c1f00c79c_r100)
        } else {
            getAccentBackground()
        }
        binding.tvSymbol.text = header.symbol
        binding.tvOrderId.text = header.orderId
        binding.tvOrderStatus.text = header.orderStatus
        binding.tvClosedVolumeTitle.text = header.closedVolumeTitle
        binding.tvClosedVolume.text = header.closedVolume
        binding.tvClosingPnlTitle.text = header.closingPnlTitle
        binding.tvClosingPnl.text = header.closingPnl
        binding.tvNetPnlTitle.text = header.netPnlTitle
        binding.tvNetPnl.text = header.netPnl
        binding.tvAvgClosePriceTitle.text = header.avgClosePriceTitle
        binding.tvAvgClosePrice.text = header.avgClosePrice
        binding.tvChargesTitle.text = header.chargesTitle
        binding.tvCharges.text = header.charge
        binding.tvOpenedTimeTitle.text = header.openedTimeTitle
        binding.tvOpenedTime.text = header.openedTime
        binding.tvClosedTimeTitle.text = header.closedTimeTitle
        binding.tvClosedTime.text = header.closedTime
    }
}
