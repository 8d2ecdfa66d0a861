/*
 * Shows a screen for partially closing one open trading order and keeps its price and profit
 * figures current. The order arrives as the "orderData" intent extra and is stored on the
 * presenter. Each polling callback looks up the symbol's quote and the refreshed order in
 * TradeDataUtils, sets the price text and colour, sets the volume bounds once, and recomputes
 * profit for the entered volume. The step buttons and a text watcher keep the volume field in
 * shape, and the next button hands its text to the presenter. Leaving with the back key posts an
 * event that switches to the history orders tab.
 */
package cn.com.valbenia.trade.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.InviteGiftDialog
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.OrderResultDialog1
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.mt4Login.CloseOrderContract
import cn.com.valbenia.page.user.mt4Login.CloseOrderModel
import cn.com.valbenia.trade.presenter.CloseOrderPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CloseOrderActivity : BaseFrameActivity<CloseOrderPresenter, CloseOrderModel>(),
    CloseOrderContract.View, SDKIntervalCallback {
    /**
     * minVolume doubles as an "unset" marker: onCallback fills minVolume, maxVolume, stepVolume
     * and digits only while it is still 0.0. Until then stepVolume is 0, so the step buttons only
     * reformat the current value.
     */
    var minVolume = 0.0
    var stepVolume = 0.0
    var maxVolume = 1.0
    var digits = 0
    var backMode = "None" //backMode：None为普通关闭，Close时关闭后通知切换到历史订单

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_close_order)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the screen returns to the foreground, and EventBus throws if the
        // same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initParam() {
        super.initParam()
        // If the extra is missing, finish() is called but the method continues, so orderData is
        // set to null and the view code below reads it through safe calls.
        val serializable = intent?.extras?.getSerializable("orderData")
        if (serializable == null) {
            finish()
        }
        mPresenter.orderData = serializable as ShareOrderBean?
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.partial_close)
        // The profit decimals chosen here, 0 for a JPY account currency and 2 otherwise, are used
        // by onCallback. The initial values below always use 2.
        mPresenter.profitDigits = if (DbManager.getInstance().userInfo.currencyType == getString(R.string.jpy)) 0 else 2
        val orderData = mPresenter.orderData
        findViewById<TextView>(R.id.tvGoProduct).text = orderData?.symbol
        findViewById<TextView>(R.id.tvOrderValue).text = orderData?.order.toString()
        // The field starts at the full order volume, and the range label reads minvolume-volume,
        // falling back to "0.01" and "0.00".
        findViewById<EditText>(R.id.tvOrderVolumeValue).setText(orderData?.volume ?: "0.00")
        findViewById<TextView>(R.id.tvOrderVolumeRange).text =
            "${orderData?.minvolume ?: "0.01"}-${orderData?.volume ?: "0.00"}"
        findViewById<TextView>(R.id.tvTakeProfitValue).text = orderData?.takeProfit ?: "0.00"
        findViewById<TextView>(R.id.tvStopLossrange).text = orderData?.stopLoss ?: "0.00"
        findViewById<TextView>(R.id.tvCurrency).text =
            "(" + DbManager.getInstance().userInfo.currencyType + ")"
        val profit = orderData?.profit ?: 0.0
        val volume =
            StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString().trim())
        val orderVolume = StringToNumberUtil.StringToDouble(orderData?.volume)
        // Until the first callback, both profit fields show the whole order profit.
        findViewById<TextView>(R.id.tvProfitValue).text =
            DataUtil.format(orderData?.profit ?: 0.0, 2, true)
        findViewById<TextView>(R.id.tvTotalProfitValue).text =
            DataUtil.format(orderData?.profit ?: 0.0, 2, false)
        //SDK轮询回调
        SDKIntervalUtils.getInstance().addCallBack(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }

            // Stops only when the current value is already at or below minVolume; otherwise it
            // subtracts one step. For example, 0.05 with step 0.01 and min 0.01 becomes 0.04.
            R.id.ivHandCountDown -> {
                val value =
                    StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
                val newVolume: Double = (value - stepVolume)
                if (value <= minVolume) {
                    return
                }
                // Results of 1000 or more are rejected outright.
                if (newVolume >= 1000) {
                    return
                }
                findViewById<EditText>(R.id.tvOrderVolumeValue).setText(
                    DataUtil.format(newVolume, 2, true)
                )
            }

            // Stops once the value reaches maxVolume and clamps the new value to it. For example,
            // 0.98 with step 0.05 and max 1.00 gives 1.03, shown as 1.00.
            R.id.ivHandCountUp -> {
                val value =
                    StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
                val newVolume: Double = (value + stepVolume)
                if (value >= maxVolume) {
                    return
                }
                if (newVolume >= 1000) {
                    return
                }
                findViewById<EditText>(R.id.tvOrderVolumeValue).setText(
                    DataUtil.format(newVolume.coerceAtMost(maxVolume), 2, true)
                )
            }

            R.id.btnNext -> {
                // Sends the field text unchanged; the presenter's closeOrder gets the raw string.
                mPresenter.closeOrder(findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
            }
        }
    }


    override fun slideReset() {
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHandCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHandCountDown).setOnClickListener(this)
        findViewById<EditText>(R.id.tvOrderVolumeValue).addTextChangedListener(volumeWatcher)
        findViewById<Button>(R.id.btnNext).setOnClickListener(this)
    }

    /**
     * Lazy, so the single instance added in initListener is the same one removed in onDestroy.
     */
    private val volumeWatcher by lazy {
        object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                //删除“.”后面超过2位后的数据
                val temp = edt.toString()
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    // A leading dot, as in ".5", is left as typed.
                    if (posDot <= 0) return
                    // Deleting from the Editable runs this watcher again, so each pass removes one
                    // character until the text fits. For example, "1.234" has the dot at 1 and
                    // three decimals, so index 4 is removed, giving "1.23".
                    if (temp.length - posDot - 1 > 2) {
                        edt.delete(posDot + 3, posDot + 4)
                        return
                    }
                    //删除“.”前面超过3位后的数据
                    if (posDot > 3) {
                        // Removes the digit just before the dot: "1234.5" has the dot at 4, so
                        // index 3 goes, giving "123.5".
                        edt.delete(posDot - 1, posDot)
                    }
                } else {
                    //没有“.”时删除超过3位后的数据
                    if (temp.length > 3) {
                        // Drops the last digit, so "1234" becomes "123".
                        edt.delete(temp.length - 1, temp.length)
                    }
                }
            }
        }
    }

    /**
     * Called by SDKIntervalUtils polling. Nothing changes if the symbol is not in symbolList.
     */
    override fun onCallback() {
        val result =
            TradeDataUtils.getInstance().symbolList.firstOrNull {
                return@firstOrNull TextUtils.equals(
                    it.symbol,
                    mPresenter.orderData?.symbol
                )
            } ?: return

        mPresenter.productData = result
        val orderData = mPresenter.orderData

        //根据类型不同，显示不同的价格和行情
        findViewById<TextView>(R.id.tvBuy).text =
            if (orderData?.cmd == 1 || orderData?.cmd == 5 || orderData?.cmd == 3) {
                //cmd为1、5、3时显示卖价
                DataUtil.format(result.bid.toString(), result.digits, true)
            } else {
                //其他类型显示买价
                DataUtil.format(result.ask.toString(), result.digits, true)
            }
        // The label text is the same in both branches of each side; only the colour depends on
        // bidType or askType, green when it is 1 and red otherwise.
        if (orderData?.cmd == 1 || orderData?.cmd == 5 || orderData?.cmd == 3) {
            //cmd为1、5、3时显示卖价
            if (result.bidType == 1) {
                findViewById<TextView>(R.id.tvBuy).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.green_1dd1a1
                    )
                )
                findViewById<TextView>(R.id.ivBuy).text =
                    context.resources.getString(R.string.sell)
            } else {
                findViewById<TextView>(R.id.tvBuy).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.red_ee5253
                    )
                )
                findViewById<TextView>(R.id.ivBuy).text =
                    context.resources.getString(R.string.sell)
            }
        } else {
            //其他类型显示买价
            if (result.askType == 1) {
                findViewById<TextView>(R.id.tvBuy).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.green_1dd1a1
                    )
                )
                findViewById<TextView>(R.id.ivBuy).text =
                    context.resources.getString(R.string.buy_quotation)
            } else {
                findViewById<TextView>(R.id.tvBuy).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.red_ee5253
                    )
                )
                findViewById<TextView>(R.id.ivBuy).text =
                    context.resources.getString(R.string.buy_quotation)
            }
        }

        //订单数据变化
        val order =
            TradeDataUtils.getInstance().shareOrderList.firstOrNull {
                // If the order is no longer in shareOrderList, the method returns here and the
                // profit fields keep their last values.
                return@firstOrNull orderData != null && it.order == orderData.order
            } ?: return

        // The presenter gets the fresh order, so a later closeOrder works from current data.
        mPresenter.orderData = order
        // maxVolume is taken from the order volume at the first successful callback and is not
        // updated afterwards. If result.minvolume parses to 0, this block runs again on every
        // callback.
        if (minVolume == 0.0) {
            minVolume = StringToNumberUtil.StringToDouble(result.minvolume)
            maxVolume = StringToNumberUtil.StringToDouble(order.volume)
            stepVolume = StringToNumberUtil.StringToDouble(result.stepvolume)
            digits = result.digits
        }

        // Profit is scaled by the share of volume being closed. For example, profit 50 with 0.4
        // entered of a 1.0 lot gives 20. Double division by a volume of 0 yields Infinity or NaN
        // rather than an exception.
        val profit =
            order.profit * StringToNumberUtil.StringToDouble(
                findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString().trim()
            ) / StringToNumberUtil.StringToDouble(order.volume)

        findViewById<TextView>(R.id.tvProfitValue).text = (DataUtil.format(
            profit,
            mPresenter.profitDigits,
            true
        ))
        findViewById<TextView>(R.id.tvTotalProfitValue).text =
            (DataUtil.format(order.profit, mPresenter.profitDigits, true))
    }

    override fun showCloseOrderSuccessDialog(
        symbol: String,
        volume: String,
        type: String,
        orderNum: String,
        profit: String,
    ) {
        // The profit argument is not passed on; the dialog gets the "closeOrder" tag, order
        // number, symbol, volume and type.
        OrderResultDialog1(ac, "closeOrder", orderNum, symbol, volume, type).show()
    }

    override fun showCheckDelayDialog(errorInfo: String?) {
        // On confirm, the close is resubmitted with the current field text and an extra argument
        // of 0. On cancel, the socket is disconnected and then reconnected.
        BaseDialog(ac).setTitle(errorInfo ?: "")
            .setMsg(resources.getString(R.string.price_misquote_by_incurred))
            .setButtonListener(object : BaseDialog.CancelButtonListener() {
                override fun onConfirmButtonListener() {
                    mPresenter.closeOrder(
                        findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString(),
                        0
                    )
                }

                // 点击取消重连
                override fun onCancelButtonListener() {
                    WsManager.getInstance().disconnect()
                    WsManager.getInstance().reconnect()
                }
            })
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops polling from updating views of a destroyed activity.
        // Unregistering matches the registration made in onResume.
        SDKIntervalUtils.getInstance().removeCallBack(this)
        EventBus.getDefault().unregister(this)
        findViewById<EditText>(R.id.tvOrderVolumeValue).removeTextChangedListener(
            volumeWatcher
        )
    }


    override fun showInviteDialog(pushBean: PushBean?) {
        // Closing the invite dialog also finishes this screen.
        var inviteGiftDialog = InviteGiftDialog(this, pushBean) {
            finish()
        }
        inviteGiftDialog.show()
    }

    override fun showGuiDangDialog() {
        // A single-button dialog whose confirm action opens the customer service chat.
        BaseDialog(this)
            .setMsg(resources.getString(R.string.This_account_has_service))
            .setConfirmStr(resources.getString(R.string.contact_customer_service))
            .showDeleteButton()
            .singleButton(true)
            .setButtonListener {
                //跳转客服
                CustomServiceKt.toChatting(ac)
            }
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
    }

    override fun onBackPressed() {
        // Set before super so that the finish() reached through default back handling posts the
        // history-tab event. The ivLeft button calls finish() with backMode still "None", so it
        // posts nothing.
        backMode = "Close"
        super.onBackPressed()
    }

    override fun finish() {
        // Only "Close" has an action; any other value other than "None" just finishes.
        if (backMode != "None") {
            when (backMode) {
                "Close" -> {
                    EventBus.getDefault().post(Constants.TAB_TO_HISTORY_ORDER)
                }
            }
        }
        super.finish()
    }
}
