/*
 * Handles the buttons of an OrderCommandDialog shown on MainActivity. On confirm, commandType
 * decides the action: 0 opens login, 1 opens account management, and 2 opens a new order prefilled
 * from orderBean and then clears the clipboard. Other commandType values do nothing on confirm.
 * When source is 1, the event dialog is shown again after a delete, or after a cancel on any type
 * other than 2.
 */
package cn.com.valbenia

import cn.com.torrovo.MainActivity
import android.os.Bundle
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.view.dialog.OrderCommandDialog
import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.trade.activity.NewOrderActivity

internal class CommandOrderListener(
    private val source: Int,
    private val activity: MainActivity,
    private val commandType: Int,
    private val orderBean: CommandOrderObjData
) : OrderCommandDialog.DeleteItemListener {
    override fun onDeleteItemListener() {
        if (source == 1) {
            activity.showEventDialog()
        }
    }

    override fun onEventItemListener() {
        val bundle = Bundle()
        bundle.putInt("tradeType", 7)
        activity.openActivity(HtmlActivity::class.java, bundle)
    }

    override fun onCancelButtonListener() {
        // For type 2, cancel goes to account management and leaves the clipboard alone; every
        // other type clears the clipboard.
        if (commandType == 2) {
            activity.openActivity(AccountManagerActivity::class.java)
        } else {
            SystemUtil.clearClipboard()
            if (source == 1) {
                activity.showEventDialog()
            }
        }
    }

    override fun onConfirmButtonListener(type: Int) {
        when (commandType) {
            0 -> {
                activity.openActivity(LoginActivity::class.java)
            }

            1 -> {
                activity.openActivity(AccountManagerActivity::class.java)
            }

            2 -> {
                val bundle = Bundle()
                // NewOrderActivity reads the symbol, the side (direct: even is buy, odd is sell) and the lots.
                bundle.putString("product_name", orderBean.symbol)
                // Example: a direct value of "3" gives 1, while null or "x" falls back to 0.
                bundle.putInt("trade_type", (orderBean.direct?.toIntOrNull() ?: 0) % 2)
                bundle.putString("product_volume", orderBean.volume)
                activity.openActivity(NewOrderActivity::class.java, bundle)
                // The clipboard is cleared only after the order screen has been opened.
                SystemUtil.clearClipboard()
            }
        }
    }
}
