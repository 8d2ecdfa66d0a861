/*
 * Connects the close-position screen to its view model: a click on the close button either opens a
 * confirmation sheet or starts the close at once, and the handler reacts to results the view model
 * emits through its flows. Success, price-change, hint, not-exist and stop-loading flows each get
 * their own collector, mostly showing a dialog. Several of those dialogs finish the activity.
 * Binding happens in onCreate, so the handler must be registered as a lifecycle observer before
 * that callback fires.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.trade.dialog.BottomClosePositionConfirmDialog
import cn.com.torrovo.trade.viewmodel.ClosePositionConfirmData
import cn.com.torrovo.trade.viewmodel.TradesPositionDetailViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClosePositionHandler(
    val activity: FragmentActivity,
    val binding: TradesPositionDetailBinding,
    val viewModel: TradesPositionDetailViewModel
) : BaseComponent(), DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        bindViewModel()
    }

    override fun checkPositionExist() {
        viewModel.checkPositionExist()
    }

    private fun bindViewModel() {
        binding.closeButton.setOnClickListener {
            closePosition()
        }
        // Each collector is gated by flowWithLifecycle at STARTED, so emissions are gathered only
        // while the activity is at least started; dialogs are never built for a stopped screen.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.closeSuccessFlow
                .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Callbacks are removed first, then other screens are told open orders
                    // changed, and the emitted value is passed to deletePastOrder only after the
                    // success dialog is shown.
                    viewModel.removeCallback()
                    EventBusHelper.getDefault().post("change_of_open_order")
                    showCloseSuccessDialog()
                    viewModel.deletePastOrder(it)
                }
        }
        activity.lifecycleScope.launch {
            viewModel.closeDelayFlow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED).collect {
                showOrderConfirmDialog(it)
            }
        }
        activity.lifecycleScope.launch {
            viewModel.closeHintFlow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED).collect {
                showMessageDialog(it)
            }
        }

        activity.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.notExistFlow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED).collect {
                // A false emission is ignored, so only a confirmed missing position stops
                // callbacks and shows the dialog that closes the screen.
                if (it) {
                    viewModel.removeCallback()
                    showNotExistDialog()
                }
            }
        }
        activity.lifecycleScope.launch {
            viewModel.stopLoadingFlow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED).collect {
                binding.closeButton.stopLoading()
            }
        }
    }

    private fun showMessageDialog(content: String) {
        CenterActionDialog.Builder(activity)
            .setContent(content)
            .setSingleButton(true)
            .build()
            .showDialog()
    }

    private fun showNotExistDialog() {
        CenterActionDialog.Builder(activity)
            .setTitle(activity.getString(R.string.prompt))
            .setContent(activity.getString(R.string.the_current_position_not_exist))
            .setSingleButton(true)
            .setOnSingleButtonListener {
                activity.finish()
            }
            .build()
            .showDialog()
    }

    private fun closePosition() {
        // With no order loaded, a click does nothing.
        val order = viewModel.orderBean ?: return
        // "0" means the user is asked to confirm before closing
        if ("0" == AppSettings.getCloseConfirmType()) {
            showClosePositionConfirm(order)
        } else {
            // With no confirmation step, the close goes out immediately; this path passes 1 to
            // tradeOrdersClose, while the price-change retry passes 0.
            if (AppSettings.isStAccount()) {
                viewModel.stTradePositionClose(order)
            } else {
                viewModel.tradeOrdersClose(order, 1)
            }
        }
    }

    private fun showClosePositionConfirm(order: ShareOrderData) {
        BottomClosePositionConfirmDialog
            .Builder(activity)
            .setTitle(activity.getString(R.string.close_confirmation))
            .setData(ClosePositionConfirmData(order, order.volume))
            .setOnConfirmListener { isFull ->
                if (isFull) {
                    viewModel.removeCallback()
                }
            }
            .setOnFinishListener {
                activity.finish()
            }
            .build()
            .showDialog()
        // The button's loading state is cleared as soon as the sheet appears, because nothing is
        // sent until the user confirms inside it.
        viewModel.stopCloseLoading()
    }

    private fun showCloseSuccessDialog() {
        CenterActionWithIconDialog.Builder(activity)
            .setTitle(activity.getString(R.string.close_confirmed))
            .setLottieIcon(R.raw.lottie_dialog_ok)
            .setSingleButton(true)
            .setSingleButtonText(activity.getString(R.string.ok))
            .setCancelable(false)
            .setOnSingleButtonListener {
                activity.finish()
            }
            .build()
            .showDialog()
    }

    private fun showOrderConfirmDialog(order: ShareOrderData) {
        // The title shows bid when cmd is "0" (a buy closes at bid), otherwise ask.
        CenterActionDialog.Builder(activity)
            .setTitle(
                activity.getString(
                    R.string.do_you_wish_order_at_x,
                    if (order.cmd == "0") order.bid.toString() else order.ask.toString()
                )
            )
            .setContent(activity.getString(R.string.price_misquote_by_incurred))
            .setOnStartListener {
                // Reconnecting the socket on start refreshes prices while the user decides on the
                // quoted price.
                WsManager.getInstance().reconnect()
            }
            .setOnEndListener {
                // Confirming at the shown price resends the close with 0 as the second argument.
                viewModel.tradeOrdersClose(order, 0)
            }
            .build()
            .showDialog()
    }
}
