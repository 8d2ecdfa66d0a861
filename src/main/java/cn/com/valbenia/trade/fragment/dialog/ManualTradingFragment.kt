/*
 * Shows the manual-trading account figures of the shared account bean from TradeDataUtils in a
 * bottom panel and keeps them current. SDKIntervalUtils ticks reach onCallback, and EventBus
 * String tags reach onRefresh on the main thread. Both paths refresh through showAccountInfo,
 * except the logout tag, which blanks the values through showEmpty. Registration with both sources
 * happens in initParam and is undone in onDestroy, and the show methods return early when the view
 * is missing.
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
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.addComma
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.page.common.SDKIntervalCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManualTradingFragment : BaseFragment(), SDKIntervalCallback {

    /**
     * Read once on first use and then kept; it labels the balance title, so a null currency type
     * shows as "(USD)".
     */
    val currencyType by lazy {
        DbManager.getInstance().stAccountInfo.currencyType ?: "USD"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(context, R.layout.fragment_manual_trading_bottom, null)
    }

    /**
     * Every String posted on the default EventBus arrives here; only the three tags below have any
     * effect.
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
        // Must be balanced by the unregister in onDestroy; registering the same object twice makes
        // EventBus throw.
        EventBus.getDefault().register(this)
        // Removing first keeps a single registration with SDKIntervalUtils if initParam runs more
        // than once.
        SDKIntervalUtils.getInstance().removeCallBack(this)
        SDKIntervalUtils.getInstance().addCallBack(this)
    }

    override fun onCallback() {
        showAccountInfo()
    }

    private fun showAccountInfo() {

        // Returns without change while initState is not 0, or when there is no view, such as
        // before creation or after the view is destroyed.
        if (Constants.initState != 0 || view == null) {
            return
        }
        val stShareAccountBean = TradeDataUtils.getInstance().stShareAccountBean

        // The title is rebuilt on every refresh, so it always carries the cached currency, as in
        // balance text followed by "(USD)".
        view!!.findViewById<TextView>(R.id.tvBalanceTitle).text =
            getString(R.string.balance) + "(" + currencyType + ")"
        // A null profit is shown as 0.0, and addComma is applied to the already formatted string.
        view!!.findViewById<TextView>(R.id.tvFloatingPnLVal).text =
            stShareAccountBean.profit.ifNull(0.0).numCurrencyFormat().addComma()

        view!!.findViewById<TextView>(R.id.tvBalanceVal).text =
            stShareAccountBean.balance.ifNull(0.0).numCurrencyFormat()
        view!!.findViewById<TextView>(R.id.tvCreditVal).text =
            stShareAccountBean.credit.ifNull(0.0).numCurrencyFormat() + " "

        view!!.findViewById<TextView>(R.id.tvFreeMarginVal).text =
            stShareAccountBean.freeMargin.ifNull(0.0).numCurrencyFormat()
        // A null margin level becomes 0.0 here, so both null and zero show "---".
        val marginLevelVal = stShareAccountBean.marginLevel.ifNull(0.0)
        view!!.findViewById<TextView>(R.id.tvManualMarginLevelVal).text = if (marginLevelVal == 0.0) {
            "---"
        } else {
            // Non-zero levels go through DataUtil.format with 2 and true, then addComma, then a
            // "%" suffix.
            DataUtil.format(marginLevelVal, 2, true).addComma() + "%"
        }

        view!!.findViewById<TextView>(R.id.tvMarginVal).text =
            stShareAccountBean.margin.ifNull(0.0).numCurrencyFormat()

        // The colour comes from the sign of profit: positive uses the fixed green colour, zero
        // uses the theme's green attribute, negative uses red.
        if (stShareAccountBean.profit > 0.0) {
            view!!.findViewById<TextView>(R.id.tvFloatingPnLVal).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.green_1dd1a1
                )
            )
        } else if (stShareAccountBean.profit == 0.0) {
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
     * Replaces the six values showAccountInfo writes with "---"; the balance title keeps its
     * currency and the P/L colour is left as it was.
     */
    private fun showEmpty() {
        if (view == null) return
        view!!.findViewById<TextView>(R.id.tvFloatingPnLVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvBalanceVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvCreditVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvMarginVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvFreeMarginVal).text = "---"
        view!!.findViewById<TextView>(R.id.tvManualMarginLevelVal).text = "---"
    }


    /**
     * Leaves EventBus and SDKIntervalUtils so no further events or ticks call into the destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        SDKIntervalUtils.getInstance().removeCallBack(this)
    }

}
