/*
 * Shows one open position and lets the user close part or all of it. initParam takes the order
 * from the intent, hands it to the presenter and subscribes to periodic SDK interval ticks.
 * initView fills the form once from that order. Each onCallback tick then finds the live quote and
 * the refreshed order, shows the closing price, sets the volume limits on the first successful
 * tick and recomputes the pro-rated profit. The Next button passes the entered volume to the
 * presenter's stTradePositionClose, and the presenter answers through the dialog methods.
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
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.toDoubleOrZero
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.InviteGiftDialog
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.OrderResultDialog1
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.trade.presenter.StCloseOrderPresenter

import com.blankj.utilcode.util.LogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.StCloseOrderContract
import unnamed.StCloseOrderModel

/**
 * description ：平仓界面
 * <p>
 */
class StCloseOrderActivity : BaseFrameActivity<StCloseOrderPresenter, StCloseOrderModel>(), StCloseOrderContract.View, SDKIntervalCallback {

    /**
     * Price precision of the product, copied from the quote on the first tick that finds the
     * order.
     */
    var digits = 0                  //精度
    /**
     * Stays 0.0 until onCallback fills it, and the check for 0.0 there makes the limits load only
     * once.
     */
    var minVolume : Double = 0.0      //最小手数
    var stepVolume : Double = 0.0     //步长
    /**
     * Holds 1.0 only until the first tick replaces it with the order's own volume, which then caps
     * the up button.
     */
    var maxVolume : Double = 1.0      //最大手数
    /**
     * Set to "Close" only by the system back key, and read by finish to decide whether to post a
     * tab event.
     */
    var backMode = "None"
    /**
     * 绑定布局
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_close_order)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs every time the screen returns, so the check stops EventBus from
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 初始化传递数据参数
     */
    override fun initParam() {
        super.initParam()
        val orderData: ShareOrderBean? = intent?.extras?.getSerializable("orderData") as ShareOrderBean?
        if (orderData == null) {
            finish()
        }
        mPresenter.orderData = orderData
        // Removing before adding keeps a single registration if initParam runs again for the same
        // instance.
        SDKIntervalUtils.getInstance().removeCallBack(this)
        SDKIntervalUtils.getInstance().addCallBack(this)
    }

    /**
     * 初始化布局
     */
    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.partial_close)
        // JPY amounts show no decimals and every other currency shows two.
        mPresenter.profitDigits =
            if (DbManager.getInstance().userInfo.currencyType == getString(R.string.jpy)) 0 else 2

        val orderData = mPresenter.orderData

        findViewById<TextView>(R.id.tvGoProduct).text = orderData?.product
        findViewById<TextView>(R.id.tvOrderValue).text = orderData?.orderIdDisplay.toString()
        // The volume field starts at the full order volume, so an unchanged form closes the whole
        // position.
        findViewById<EditText>(R.id.tvOrderVolumeValue).setText(orderData?.volume ?: "0.00")
        // Shows the allowed range as min-max, for example "0.01-1.50", with fallbacks when a field
        // is missing.
        findViewById<TextView>(R.id.tvOrderVolumeRange).text = "${orderData?.minvolume ?: "0.01"}-${orderData?.volume ?: "0.00"}"
        findViewById<TextView>(R.id.tvTakeProfitValue).text = orderData?.takeProfit ?: "0.00"
        findViewById<TextView>(R.id.tvStopLossrange).text = orderData?.stopLoss ?: "0.00"
        findViewById<TextView>(R.id.tvCurrency).text = "(${DbManager.getInstance().userInfo.currencyType})"
        findViewById<TextView>(R.id.tvProfitValue).text = DataUtil.format(orderData?.profit ?: 0.0, 2, true)
        findViewById<TextView>(R.id.tvTotalProfitValue).text = DataUtil.format(orderData?.profit ?: 0.0, 2, true)
        LogUtils.w(GsonUtil.buildGson().toJson(mPresenter.orderData))
    }

    /**
     * 点击事件
     *
     * @param view
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            //返回
            R.id.ivLeft -> {
                finish()
            }
            R.id.ivHandCountDown -> {
                // The current value is parsed from the field, so text typed by hand is stepped as
                // well.
                val volume = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
                val tmp = volume - stepVolume
                // Stepping stops once the value is at or below minVolume, for example 0.01 with a
                // 0.01 minimum.
                if (volume <= minVolume) {
                    return
                } else if (tmp >= 1000) {
                    return
                } else {
                    findViewById<EditText>(R.id.tvOrderVolumeValue).setText(DataUtil.format(tmp, 2, false))
                }
            }
            R.id.ivHandCountUp -> {
                val volume = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString())
                // For example 1.48 plus a 0.05 step gives 1.53, which coerceAtMost cuts to a
                // maxVolume of 1.50.
                val tmp = volume + stepVolume
                if (volume >= maxVolume) {
                    return
                } else if (tmp >= 1000) {
                    return
                } else {
                    findViewById<EditText>(R.id.tvOrderVolumeValue).setText(DataUtil.format(tmp.coerceAtMost(maxVolume), 2, false))
                }
            }
            R.id.btnNext -> {
                // The presenter reads closeVolume when it sends the request, so the value must be
                // stored before the call below.
                mPresenter.closeVolume = findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString()
                // A volume that formats to "0.00", such as "0" or an empty field, is rejected
                // before any request is made.
                if (mPresenter.closeVolume.numFormat(2) == "0.00") {
                    ToastUtils.showToast(getString(R.string.number_error))
                    return
                }
                mPresenter.stTradePositionClose()

            }

        }
    }

    /**
     * 监听
     *
     */
    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHandCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivHandCountDown).setOnClickListener(this)
        findViewById<EditText>(R.id.tvOrderVolumeValue).addTextChangedListener(volumeWatcher)
        findViewById<Button>(R.id.btnNext).setOnClickListener(this)
    }

    /**
     * Socket数据更新
     *
     */
    override fun onCallback() {
        // Takes the first quote whose symbol matches the order's product, and does nothing this
        // tick if there is none.
        val data = TradeDataUtils.getInstance().symbolList.firstOrNull {
            TextUtils.equals(it.symbol, mPresenter.orderData?.product)
        } ?: return
        mPresenter.productData = data

        // Directions "1", "3" and "5" are closed at the bid, and every other direction is closed
        // at the ask.
        findViewById<TextView>(R.id.tvBuy).text = when (mPresenter.orderData?.direction) {
            "1" -> {
                DataUtil.format(data.bid.toString(), data.digits, false)
            }
            "3" -> {
                DataUtil.format(data.bid.toString(), data.digits, false)
            }
            "5" -> {
                DataUtil.format(data.bid.toString(), data.digits, false)
            }
            else -> {
                DataUtil.format(data.ask.toString(), data.digits, false)
            }
        }

        // The price turns green when the quote's bidType or askType is 1 and red otherwise, and
        // the label shows sell or buy to match the side.
        when (mPresenter.orderData?.direction) {
            "1" -> {
                if (data.bidType == 1) {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
                    findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.sell)
                } else {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
                    findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.sell)
                }
            }
            "3" -> {
                if (data.bidType == 1) {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
                    findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.sell)
                } else {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
                    findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.sell)
                }
            }
            "5" -> {
                if (data.bidType == 1) {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
                    findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.sell)
                } else {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
                    findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.sell)
                }
            }
            else -> {
                if (data.askType == 1) {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
                    findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.buy_quotation)
                } else {
                    findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
                    findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.buy_quotation)
                }
            }
        }
        // The order is matched by either of its two ids, and the fresh copy replaces the
        // presenter's order so later ticks and the close request see current profit and volume.
        val orderData = TradeDataUtils.getInstance().stShareOrderList.firstOrNull {
            it!!.orderId == mPresenter.orderData?.orderIdDisplay || it.orderId == mPresenter.orderData?.orderId
        } ?: return
        mPresenter.orderData = orderData

        // The limits load only while minVolume is 0.0, so later changes to the order's volume do
        // not move maxVolume.
        if (minVolume == 0.toDouble()) {
            minVolume = data.minvolume.toDoubleOrZero()
            maxVolume = orderData.volume.toDoubleOrZero()
            stepVolume = data.stepvolume.toDoubleOrZero()
            digits = data.digits
        }

        val value = StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.tvOrderVolumeValue).text.toString().trim())

        // Scales the whole profit by the share being closed, for example 30 profit on 1.5 lots
        // with 0.5 entered gives 10.00.
        val profitValue = (orderData.profit * value) / StringToNumberUtil.StringToDouble(orderData.volume)
        findViewById<TextView>(R.id.tvProfitValue).text =DataUtil.format(profitValue, 2, false)
        findViewById<TextView>(R.id.tvTotalProfitValue).text = DataUtil.format(orderData.profit, 2, false)
    }

    /**
     * 展示平仓成功弹窗
     */
    override fun showCloseOrderSuccessDialog(symbol: String, volume: String, type: String, orderNum: String, profit: String) {
        // The dialog is built from the order number, symbol, volume and type the presenter passes
        // in.
        OrderResultDialog1(ac, "closeOrder", orderNum, symbol, volume, type).show()
    }

    /**
     * Shown when the price has moved. Confirm sends the close again with the stored closeVolume,
     * and cancel restarts the socket so new quotes can arrive.
     */
    override fun showCheckDelayDialog(errorInfo: String?) {
        BaseDialog(ac).setTitle(errorInfo?:"").setMsg(getString(R.string.price_misquote_by_incurred))
            .setButtonListener(object : BaseDialog.CancelButtonListener() {
                override fun onConfirmButtonListener() {
                    mPresenter.stTradePositionClose()
                }
                override fun onCancelButtonListener() {
                    WsManager.getInstance().disconnect()
                    WsManager.getInstance().reconnect()
                }
            }).show()
    }

    /**
     * Unsubscribing here stops interval ticks from updating the views of a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        SDKIntervalUtils.getInstance().removeCallBack(this)
        EventBus.getDefault().unregister(this)
        findViewById<EditText>(R.id.tvOrderVolumeValue).removeTextChangedListener(volumeWatcher)
    }

    /**
     * Closing the invite dialog also closes this screen.
     */
    override fun showInviteDialog(pushBean: PushBean?) {
        InviteGiftDialog(
            this,
            pushBean,
            object : InviteGiftDialog.OnCloseListener {
                override fun onClose() {
                    finish()
                }
            }
        ).show()
    }

    override fun showGuiDangDialog() {
        // Single-button dialog whose confirm button opens the customer service chat.
        BaseDialog(this).setMsg(getString(R.string.This_account_has_service)).setConfirmStr(getString(R.string.contact_customer_service)).showDeleteButton().singleButton(true).setButtonListener {
            CustomServiceKt.toChatting(ac)
        }.show()
    }


    // 限制手数输入：整数部分最多3位，小数部分最多2位
    private val volumeWatcher by lazy {
        // Called again after each change it makes, so every pass trims at most one character and
        // the early return ends that pass.
        object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val temp: String = s.toString()
                if (temp.contains(".")) {
                    // Here digits is the index of the dot, not the precision field.
                    val digits = temp.indexOf(".")
                    if (digits > 0) {
                        // More than two decimals: "12.345" has its dot at index 2, so the
                        // character at index 5 is deleted, giving "12.34".
                        if (temp.length - digits - 1 > 2) {
                            s.delete(digits + 3, digits + 4)
                            return
                        }
                        // More than three whole digits before a dot: "1234.5" loses the character
                        // at index 3, giving "123.5".
                        if (digits > 3) {
                            s.delete(digits - 1, digits)
                        }
                    }
                } else {
                    // Without a dot, text longer than three characters loses its last character,
                    // so "1234" becomes "123".
                    if (s.length > 3) {
                        s.delete(s.length - 1, s.length)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
    }

    override fun onBackPressed() {
        // Only the system back key marks the exit, and the ivLeft button finishes without this
        // mark.
        backMode = "Close"
        super.onBackPressed()
    }

    override fun finish() {
        // On a back-key exit, posts the tag that switches the app to the history order tab before
        // the screen closes.
        when(backMode){
            "Close" -> EventBus.getDefault().post(Constants.TAB_TO_HISTORY_ORDER)
        }
        super.finish()
    }
}
