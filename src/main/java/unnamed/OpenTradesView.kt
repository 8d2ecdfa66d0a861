package unnamed

import cn.com.torrovo.data.init.ShareOrderData

/**
 * What the open-trades presenter asks of its screen.
 */
interface OpenTradesView {

    fun showLoading()

    fun hideLoading()

    /** The list is rebuilt from the shared orders (true) or only its quotes are refreshed (false). */
    fun refreshOrders(state: Boolean)

    /** A TP/SL change was accepted. */
    fun showSubmitSuccess()

    fun showHintMessage(hintMsg: String)

    /** Positions were closed in a batch; the rows are refreshed from the shared data. */
    fun onDataCleared()

    /** The position with the presenter's current id was closed. */
    fun onCloseConfirmed()

    /** The price moved too far for the close; the user may close at the new price. */
    fun onPriceMisquote(orderBean: ShareOrderData)

    fun showLogoutDialog(msg: String?)
}
