/*
 * Wraps a plain AlertDialog that shows the symbol, order number and lots to close; its confirm
 * button starts the close. The close runs through the activity-scoped ClosePositionViewModel. The
 * builder copies the position and volumes into it, attaches one-shot observers to the success and
 * hint LiveData, then starts either the ST or the ordinary close request. A success posts
 * "change_of_open_order" and shows a confirmation dialog; a hint shows the server's message.
 */
package cn.com.torrovo.trade.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.com.torrovo.R
import cn.com.torrovo.trade.viewmodel.ClosePositionConfirmData
import cn.com.torrovo.trade.viewmodel.ClosePositionViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog

import unnamed.EventBusManager
import unnamed.UserSession

/**
 * Asks to confirm closing the given lots of a position and, when confirmed, closes them (through
 * the screen's ClosePositionViewModel) and shows the result.
 */
class BottomClosePositionConfirmDialog private constructor(private val dialog: AlertDialog) {

    fun show() = dialog.show()

    /**
     * Same as show, for callers that use the other name.
     */
    fun showDialog() = show()

    fun dismiss() = dialog.dismiss()

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var data: ClosePositionConfirmData? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setData(data: ClosePositionConfirmData) = apply { this.data = data }

        /** Delivers the next value only, then stops observing. */
        private fun <T> LiveData<T>.once(owner: FragmentActivity, action: (T) -> Unit) {
            observe(owner, object : Observer<T> {
                override fun onChanged(value: T) {
                    // Removed before the action runs, so later values do not run it again. If the
                    // LiveData already holds a value, observing delivers that one at once.
                    removeObserver(this)
                    action(value)
                }
            })
        }

        private fun close() {
            // A FragmentActivity is needed both for the ViewModel and as the observer owner.
            // Without one, or without data, confirming does nothing.
            val owner = activity as? FragmentActivity ?: return
            val confirm = data ?: return
            // Scoped to the activity, so this dialog and the screen share one instance and its
            // fields.
            val viewModel = ViewModelProvider(owner)[ClosePositionViewModel::class.java]
            viewModel.data = confirm.data
            // maxVolume is the whole position volume, or "0" when unknown; closeVolume is the part
            // being closed, or empty when unset.
            viewModel.maxVolume = confirm.data?.volume ?: "0"
            viewModel.closeVolume = confirm.closeVolume ?: ""
            // Each confirm attaches fresh one-shot observers. Whichever of the two does not fire
            // stays attached until it gets a value or the activity is destroyed.
            viewModel.closePositionSuccessLiveData.once(owner) {
                EventBusManager.getInstance().post("change_of_open_order")
                CenterActionWithIconDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.close_confirmed))
                    .setLottieIcon(R.raw.lottie_dialog_ok)
                    .setSingleButton(true)
                    .setSingleButtonText(activity.getString(R.string.ok))
                    .build()
                    .show()
            }
            viewModel.tradeOrdersCloseHintLiveData.once(owner) { bean ->
                CenterActionDialog.Builder(activity).setContent(bean.msgInfo).setSingleButton(true).build().show()
            }
            // The account type picks the request, mirroring the ST and trade server split used by
            // the other close screens.
            if (UserSession.isStAccount()) viewModel.stTradePositionClose() else viewModel.tradeOrdersClose()
        }

        fun build(): BottomClosePositionConfirmDialog {
            val order = data?.data
            // Example: symbol EURUSD, order 123 and close volume 0.5 give "EURUSD #123", then a
            // line with the volume and lots labels followed by 0.5.
            val message = "${order?.symbol ?: ""} #${order?.order ?: ""}\n" +
                "${activity.getString(R.string.volume)} (${activity.getString(R.string.lots)}): ${data?.closeVolume ?: ""}"
            val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { _, _ -> close() }
                .create()
            // Cancel has no handler, so it only dismisses; only confirm calls close.
            return BottomClosePositionConfirmDialog(dialog)
        }

        fun buildDialog() = build()
    }
}
