/*
 * Bottom sheet where the user picks how many lots of an open order to close, then either submits
 * the close through the view model or hands off to a separate confirmation dialog. On
 * initialization it finds the product whose symbol matches the order to seed the view model's min,
 * step and max volume, fills the labels, attaches listeners and observes the view model's result
 * streams. Volume can come from the keyboard, the +/- buttons or the seek bar. The view model flag
 * isInputVolumeFromKeyBoard decides whether seek bar changes rewrite the text field. The profit
 * label is recomputed whenever onRefresh is called.
 */
package cn.com.torrovo.trade.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.com.torrovo.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.viewmodel.ClosePositionConfirmData
import cn.com.torrovo.trade.viewmodel.ClosePositionViewModel
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import cn.com.torrovo.util.widget.dialog.base.BaseMvvmBottomDialog
import unnamed.BaseDialog
import unnamed.ClosePositionBinding
import unnamed.EventBusManager
import unnamed.PopupBuilder
import unnamed.Refreshable
import unnamed.SensorsAnalyticsManager
import unnamed.ShareDataManager
import unnamed.TextWatcherAdapter
import unnamed.ThemeColorUtil
import unnamed.ToastUtil
import unnamed.TradeCalculator
import unnamed.UserDataUtil
import unnamed.UserSession
import unnamed.WsManager
import unnamed.clickNoRepeat
import unnamed.compareStrings
import unnamed.formatBySpace
import unnamed.formatDecimal
import unnamed.ifNull
import unnamed.moveCursorToEnd
import unnamed.multiplyStrings
import unnamed.toFloatCatching

@SuppressLint("ViewConstructor")
class BottomClosePositionDialog(
    context: FragmentActivity,
    title: CharSequence?,
    data: ShareOrderData?
) :
    BaseMvvmBottomDialog<ClosePositionBinding, ClosePositionViewModel>(
        context,
        title,
        ClosePositionBinding::inflate
    ), Refreshable {

    /**
     * Order being closed; the property initializer sets it to null first, then init assigns the
     * constructor argument, because initializers and init blocks run in declaration order.
     */
    var data: ShareOrderData? = null
    /**
     * Stays null when no product matches the order's symbol, and in that case none of the view
     * model's volume fields are set either.
     */
    var selectedProduct: ShareProductData? = null
    /**
     * Resolved on first use; it is the profit text color when profit is neither above nor below
     * zero.
     */
    private val color_c1e1e1e_cebffffff by lazy {
        ThemeColorUtil.getColorByAttr(context, R.attr.color_c1e1e1e_cebffffff)
    }
    /**
     * One shared instance, so onDestroyView can detach the same object that bindListeners
     * attached.
     */
    private val volumeWatcher by lazy {
        VolumeTextWatcher()
    }

    override val isFullHeight: Boolean
        get() = true

    init {
        this.data = data
    }

    override fun createViewModel(): ClosePositionViewModel {
        return ViewModelProvider(myViewModelStoreOwner)[ClosePositionViewModel::class.java]
    }

    /**
     * bindVolumeLabel writes the initial volume and moves the seek bar to 100 before bindListeners
     * runs, so those writes happen before the watcher and the seek bar handler are attached.
     */
    override fun onInitialized() {
        super.onInitialized()
        loadProductData()
        bindVolumeLabel()
        observeViewModel()
        bindListeners()
    }

    override fun onRefresh() {
        refreshProfit()
    }

    /**
     * Min and step fall back to "0.01" when the product leaves them null, and max is the order's
     * full volume or "0".
     */
    private fun loadProductData() {
        val productData = ShareDataManager.getProducts().find {
            it.symbol == data?.symbol
        }
        if (productData != null) {
            selectedProduct = productData
            mViewModel.data = data
            mViewModel.minVolume = productData.minvolume ?: "0.01"
            mViewModel.stepVolume = productData.stepvolume ?: "0.01"
            mViewModel.maxVolume = data?.volume ?: "0"
        }
    }

    private fun bindListeners() {
        // Tapping anywhere on the sheet dismisses the keyboard and drops focus from the volume
        // field.
        mContentBinding.root.clickNoRepeat {
            KeyboardUtil.hideSoftInput(mContentBinding.etVolume)
            mContentBinding.etVolume.clearFocus()
        }

        mContentBinding.etVolume.addTextChangedListener(volumeWatcher)

        // Gaining focus switches to keyboard mode and zeroes the seek bar, and the seek handler
        // then returns early for non-user progress changes instead of overwriting the typed text.
        mContentBinding.etVolume.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mViewModel.isInputVolumeFromKeyBoard = true
                mContentBinding.volSeekBar.setVolumeProgress(0)
            }
        }

        mContentBinding.btnVolumeSub.clickNoRepeat {
            val inputVolume = mContentBinding.etVolume.text.toString()
            // The seek bar is reset before the new value is written, so if the seek handler reacts
            // to the reset, the text set below replaces what it wrote.
            mContentBinding.volSeekBar.setVolumeProgress(0)
            val subVolume = mViewModel.volumeSub(inputVolume)
            mContentBinding.etVolume.setText(subVolume)
            mContentBinding.etVolume.moveCursorToEnd()
        }

        mContentBinding.btnVolumeAdd.clickNoRepeat {
            val inputVolume = mContentBinding.etVolume.text.toString()
            mContentBinding.volSeekBar.setVolumeProgress(0)
            val addVolume = mViewModel.volumeAdd(inputVolume)
            mContentBinding.etVolume.setText(addVolume)
            mContentBinding.etVolume.moveCursorToEnd()
            mContentBinding.volSeekBar.setVolumeProgress(0)
        }

        // A user drag leaves keyboard mode, so from then on programmatic progress changes also
        // drive the text field.
        mContentBinding.volSeekBar.setOnSeekBarChangeListener { seekBar, progress, fromUser ->
            if (fromUser) {
                KeyboardUtil.hideSoftInput(mContentBinding.etVolume)
                mContentBinding.etVolume.clearFocus()
                mViewModel.isInputVolumeFromKeyBoard = false
                trackVolumeControlClick()
            }
            if (mViewModel.isInputVolumeFromKeyBoard) {
                return@setOnSeekBarChangeListener
            }
            val orderData = data ?: return@setOnSeekBarChangeListener
            // Progress maps to a fraction of the order volume: at 50 on a 1.00-lot order, 1.00
            // times "0.5" gives 0.5, which calculateVolume adjusts and formatDecimal shows with
            // two decimals.
            val percent = progress.toFloat() / 100
            val closeVolume =
                orderData.volume.multiplyStrings(
                    percent.toString()
                )
            val formattedVolume =
                mViewModel.calculateVolume(closeVolume).formatDecimal(2)
            mContentBinding.etVolume.setText(formattedVolume)
            mContentBinding.etVolume.moveCursorToEnd()
        }

        mContentBinding.volumeContainer.clickNoRepeat {
            KeyboardUtil.showSoftInput(mContentBinding.etVolume)
        }

        // Each rejection below shows the same re-enter toast and still records the confirm
        // analytics event.
        mContentBinding.btnConfirm.clickNoRepeat {
            val volumeStr = mContentBinding.etVolume.text.toString()
            if (TextUtils.isEmpty(volumeStr)) {
                ToastUtil.showToast(context.getString(R.string.number_of_lots_re_enter))
                trackConfirmClick()
                return@clickNoRepeat
            }
            val volume = volumeStr.toFloatCatching()
            // Rejects zero and anything above the order's volume, comparing as floats.
            if (volume == 0f || volume > mViewModel.data?.volume.toFloatCatching()) {
                ToastUtil.showToast(context.getString(R.string.number_of_lots_re_enter))
                trackConfirmClick()
                return@clickNoRepeat
            }
            // Below the minimum volume is only allowed when it equals the whole order volume: with
            // min 0.10 and a 0.05-lot order, entering 0.05 passes.
            if (volumeStr.compareStrings(
                    mViewModel.data?.minvolume ?: "0"
                ) == -1 && volumeStr.compareStrings(
                    mViewModel.data?.volume
                ) != 0
            ) {
                ToastUtil.showToast(context.getString(R.string.number_of_lots_re_enter))
                trackConfirmClick()
                return@clickNoRepeat
            }
            // Any value other than "1" requires the confirmation dialog before closing
            if ("1" != UserDataUtil.getCloseConfirmMode()) {
                // The sheet is dismissed first, and the confirmation dialog receives the order and
                // the typed volume text.
                dismiss()
                showConfirmDialog()
                trackConfirmClick()
                return@clickNoRepeat
            }
            // closeVolume is set only on this direct path, right before the account-type-specific
            // close request.
            mViewModel.closeVolume = mContentBinding.etVolume.text.toString()
            if (UserSession.isStAccount()) {
                mViewModel.stTradePositionClose()
            } else {
                mViewModel.tradeOrdersClose()
            }
            trackConfirmClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watcher after the parent teardown.
        mContentBinding.etVolume.removeTextChangedListener(volumeWatcher)
    }

    fun bindVolumeLabel() {
        mContentBinding.tvVolumeTitle.text =
            context.getString(R.string.volume) + " (" + context.getString(R.string.lots) + ")"
        // Order fields are bound only when an order was supplied.
        data?.let { bindOrderData(it) }
    }

    private fun refreshProfit() {
        // The current price is updated even when the order is no longer found among the shared
        // orders, where the method returns without touching profit.
        mContentBinding.tvCurrentPrice.text = mViewModel.getCurrentPrice()
        val latestOrder =
            ShareDataManager.getOrders().find { it.order == mViewModel.data?.order } ?: return
        // Profit is computed for the volume currently typed, so it changes with the input rather
        // than the full order size.
        val profit =
            mViewModel.getProfit(
                latestOrder,
                mContentBinding.etVolume.text.toString().trim()
            )
        val profitSuffix = " " + UserSession.getCurrencyType()
        mContentBinding.tvProfit.text = (profit + profitSuffix).formatBySpace(" ").ifNull()
        // One color for a profit above zero, another for below zero, and the theme color for
        // exactly zero or any other compare result.
        val color = when {
            1 == profit.compareStrings("0") -> {
                ContextCompat.getColor(context, R.color.c00c79c)
            }

            -1 == profit.compareStrings("0") -> {
                ContextCompat.getColor(context, R.color.cf44040)
            }

            else -> color_c1e1e1e_cebffffff
        }
        mContentBinding.tvProfit.setTextColor(color)
    }

    /**
     * Starting button resets the WebSocket connection; ending button resubmits the close with
     * argument 0.
     */
    private fun showMisquoteDialog() {
        val act = context as Activity
        CenterActionDialog.Builder(act)
            ?.setTitle(context.getString(R.string.do_you_wish_order_at_x, mViewModel.data?.closePrice))
            ?.setContent(context.getString(R.string.price_misquote_by_incurred))
            ?.setOnStartListener {
                WsManager.getInstance().resetConnect()
            }
            ?.setOnEndListener {
                mViewModel.tradeOrdersClose(0)
            }?.build()
            ?.show()
    }

    private fun showInfoDialog(data: BaseBean?) {
        // A null result shows nothing; otherwise its message appears in a single-button dialog.
        data?.let { baseBean ->
            val act = context as Activity
            CenterActionDialog.Builder(act)?.setContent(baseBean.msgInfo)?.setSingleButton(true)?.build()?.show()
        }
    }

    private fun showCloseSuccessDialog() {
        val act = context as Activity
        CenterActionWithIconDialog.Builder(act)
            .setTitle(context.getString(R.string.close_confirmed))
            .setLottieIcon(R.raw.lottie_dialog_ok)
            .setSingleButton(true)
            .setSingleButtonText(context.getString(R.string.ok))
            .build()
            .show()
    }

    fun showConfirmDialog() {
        // Reads the volume field at call time, and the confirm path calls it just after dismiss.
        val act = context as Activity
        BottomClosePositionConfirmDialog.Builder(act)
            .setTitle(context.getString(R.string.close_confirmation))
            .setData(
                ClosePositionConfirmData(
                    mViewModel.data,
                    mContentBinding.etVolume.text.toString()
                )
            )
            .buildDialog()
            .show()
    }

    fun bindOrderData(data: ShareOrderData) {
        mContentBinding.tvSymbol.text = data.symbol.ifNull()
        // The order number is shown with a "#" prefix.
        mContentBinding.tvOrderId.text = "#" + data.order.ifNull()
        mContentBinding.tvEntryPriceTitle.text = (
            context.getString(R.string.entry_price).formatBySpace(" ") +
                " (" + data.priceCurrency.ifNull() + ")"
            ).formatBySpace(" ").ifNull()
        // Entry price is formatted with the order's own digit count.
        mContentBinding.tvEntryPrice.text = data.openPrice.formatDecimal(data.digits)
        mContentBinding.tvCurrentPriceTitle.text = (
            context.getString(R.string.current_price).formatBySpace(" ") +
                " (" + data.priceCurrency.ifNull() + ")"
            ).formatBySpace(" ").ifNull()
        // The direction badge text and background depend on whether TradeCalculator treats cmd as
        // a buy.
        if (TradeCalculator.isBuyType(data.cmd)) {
            mContentBinding.tvDirection.text = "B"
            mContentBinding.tvDirection.background =
                ContextCompat.getDrawable(context, R.drawable.shape_c00c79c_r4)
        } else {
            mContentBinding.tvDirection.text = "S"
            mContentBinding.tvDirection.background =
                ContextCompat.getDrawable(context, R.drawable.shape_cf44040_r4)
        }
        // Starts with the full order volume and the seek bar at 100 percent, matching a close of
        // the entire position.
        mContentBinding.etVolume.setText(data.volume)
        mContentBinding.tvVolumeUnit.text = context.getString(R.string.lots).toString()
        mContentBinding.tvMaxVolume.text = data.volumeUI.toString()
        mContentBinding.volSeekBar.setVolumeProgress(100)
    }

    fun trackConfirmClick() {
        SensorsAnalyticsManager.INSTANCE.trackEvent("PositionClosePopup_Confirm", null)
    }

    fun trackVolumeControlClick() {
        SensorsAnalyticsManager.INSTANCE.trackEvent("PositionClosePopup_VolumeControl_Click", null)
    }

    private fun observeViewModel() {
        // Observers are tied to this dialog's lifecycle; on success the event string
        // "change_of_open_order" is posted before the sheet dismisses.
        mViewModel.closePositionSuccessLiveData.observe(this) {
            showCloseSuccessDialog()
            EventBusManager.getDefault().post("change_of_open_order")
            dismiss()
        }
        mViewModel.tradeOrdersCloseHintLiveData.observe(this) {
            showInfoDialog(it)
        }
        // A delay-check result opens the misquote dialog.
        mViewModel.tradeOrdersCloseCheckDelayLiveData.observe(this) {
            showMisquoteDialog()
        }
    }

    // Keeps at most 3 integer digits and 2 decimal places
    class VolumeTextWatcher : TextWatcherAdapter() {
        /**
         * Editing the Editable here makes afterTextChanged run again, so each pass removes one
         * character until the text fits: "12.345" becomes "12.34" and "1234.5" becomes "123.5".
         */
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            if (text.contains(".")) {
                val dotIndex = text.indexOf(".")
                // Text starting with a dot, such as ".5", is left unchanged.
                if (dotIndex <= 0) {
                    return
                }
                if (text.length - dotIndex - 1 > 2) {
                    // Removes the character right after the second decimal, so pasted "1.2345"
                    // passes through "1.235" to "1.23".
                    s.delete(dotIndex + 3, dotIndex + 4)
                    return
                }
                if (dotIndex > 3) {
                    s.delete(dotIndex - 1, dotIndex)
                }
            } else {
                // Without a dot, the last character is dropped once there are more than three, so
                // "1234" becomes "123".
                if (text.length > 3) {
                    s.delete(text.length - 1, text.length)
                }
            }
        }
    }

    class Builder(context: Activity) : PopupBuilder(context) {
        var title: CharSequence? = null
        var order: ShareOrderData? = null

        /**
         * Casts the context to FragmentActivity, which the dialog constructor requires.
         */
        public override fun createDialog(context: Context): BaseDialog {
            return BottomClosePositionDialog(context as FragmentActivity, title, order)
        }

        fun buildDialog(): BottomClosePositionDialog {
            // The cast holds because createDialog is the factory that build uses here.
            return super.build() as BottomClosePositionDialog
        }

        fun setOrder(data: ShareOrderData?): Builder {
            this.order = data
            return this
        }

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }
    }
}
