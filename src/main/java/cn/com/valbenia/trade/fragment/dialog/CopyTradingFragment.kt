/*
 * Shows the copy-trading figures of the shared account bean from TradeDataUtils in a bottom panel
 * and keeps them current. Updates come by two paths: SDKIntervalUtils calls onCallback, and
 * EventBus delivers String tags to onRefresh on the main thread. Both paths end in
 * showAccountInfo, except the logout tag, which goes to showEmpty and puts "---" in every value
 * cell. The fragment joins both sources in initParam and leaves both in onDestroy, and
 * showAccountInfo and showEmpty do nothing when no view exists.
 */
package cn.com.valbenia.trade.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.page.common.SDKIntervalCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CopyTradingFragment : BaseFragment(), SDKIntervalCallback {

    /**
     * Read from DbManager on first access only and then kept for the fragment's life; a null
     * currency type becomes "USD".
     */
    val currencyType by lazy {
        DbManager.getInstance().stAccountInfo.currencyType ?: "USD"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(context, R.layout.fragment_copy_trading_bottom, null)
    }

    /**
     * EventBus matches this subscriber by its String parameter, so any String posted on the
     * default bus arrives here; tags other than the three below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        if (Constants.APPLICATION_DISCONNECTED_DATA == tag) {
            showAccountInfo()
        } else if ("logout_account" == tag) {
            showEmpty()
        } else if (Constants.REGISTRATION_CHANGE == tag) {
            showAccountInfo()
        }
    }

    override fun initParam() {
        super.initParam()
        // Paired with the unregister in onDestroy; EventBus throws if the same object is
        // registered again while still registered.
        EventBus.getDefault().register(this)
        // Removing before adding means a repeated initParam does not leave this fragment held
        // twice by SDKIntervalUtils.
        SDKIntervalUtils.getInstance().removeCallBack(this)
        SDKIntervalUtils.getInstance().addCallBack(this)
    }

    override fun initView() {
        super.initView()
        // Needs the view from onCreateView to be set already; before that, view!! throws.
        view!!.findViewById<TextView>(R.id.tvrateTitle).text = getString(R.string.rate) + "(%)"
    }

    override fun onCallback() {
        showAccountInfo()
    }

    private fun showAccountInfo() {

        // Skips the refresh while initState is anything but 0, and when a tick or event comes with
        // no view, before creation or after the view is gone.
        if (Constants.initState != 0 || view == null) {
            return
        }
        val stShareAccountBean = TradeDataUtils.getInstance().stShareAccountBean

        view!!.findViewById<TextView>(R.id.tvFloatingPnLVal).text =
            stShareAccountBean.followFloatingPl.numCurrencyFormat()
        // Equity only gates the rate cell: if it formats to "0.00", a null equity included through
        // ifNull, that "0.00" is shown instead of the return rate.
        val rateStr = stShareAccountBean.followEquity.ifNull(0.0).numCurrencyFormat()
        // The return rate is scaled to a percentage before formatting, for example 0.0523 * 100.0
        // = 5.23.
        view!!.findViewById<TextView>(R.id.tvrateitVal).text = if (rateStr != "0.00") {
            (stShareAccountBean.followReturnRate * 100.0).numCurrencyFormat()
        } else rateStr
        view!!.findViewById<TextView>(R.id.tvinvestmentVal).text =
            stShareAccountBean.followBalance.numCurrencyFormat()
        // Free margin is derived here: equity 1000.0 minus used margin 250.0 gives 750.0, then it
        // is formatted.
        view!!.findViewById<TextView>(R.id.tvFreeMarginVal).text =
            (stShareAccountBean.followEquity - stShareAccountBean.followMarginUsed).numCurrencyFormat()
        view!!.findViewById<TextView>(R.id.tvCurrentCopiedVal).text =
            stShareAccountBean.getmCurrentCopiedNum().toString()
        view!!.findViewById<TextView>(R.id.tvCurrentOrderlVal).text =
            stShareAccountBean.getmCurrentOrderOfCopied().toString()

        // The colour follows the sign of the floating P/L. Above zero uses the fixed green colour,
        // exactly zero uses the theme's green attribute through AttrResourceUtil, and below zero
        // uses red.
        if (stShareAccountBean.followFloatingPl > 0.0) {
            view!!.findViewById<TextView>(R.id.tvFloatingPnLVal).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.green_1dd1a1
                )
            )
        } else if (stShareAccountBean.followFloatingPl == 0.0) {
            view!!.findViewById<TextView>(R.id.tvFloatingPnLVal).setTextColor(
                AttrResourceUtil.getInstance().getColor(
                    requireContext(),
                    R.attr.green_1dd1a1
                )
            )
        } else {
            view!!.findViewById<TextView>(R.id.tvFloatingPnLVal).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_ee5253
                )
            )
        }
    }

    /**
     * Blanks the same six value cells that showAccountInfo fills, leaving the text colour as it
     * was; unlike showAccountInfo it does not check initState.
     */
    private fun showEmpty() {
        if (view == null) return
        view!!.findViewById<TextView>(R.id.tvFloatingPnLVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvrateitVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvinvestmentVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvFreeMarginVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvCurrentCopiedVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvCurrentOrderlVal).text = "---"
    }


    /**
     * Leaves both update sources so neither keeps calling into this fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SDKIntervalUtils.getInstance().removeCallBack(this)
        EventBus.getDefault().unregister(this)
    }

}
