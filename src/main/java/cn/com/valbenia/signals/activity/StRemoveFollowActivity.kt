/*
 * Lets a copy-trading follower withdraw funds from one followed signal's allocation. initParam
 * reads the follow order at the passed list position and the signal info from the intent, and asks
 * the presenter for the profit-sharing percentage; initData then asks for the stop-loss figure. A
 * periodic interval callback recomputes the withdrawable maximum, and each of the amount entry
 * paths (typing, ±100 steps, fraction and percentage buttons) clamps to it. Submitting sends a
 * WITHDRAW allocation update; the presenter answers through the refreh* and get* methods, which
 * restore the button on failure or broadcast a refresh and show a success dialog. The interval
 * callback is registered in initParam and removed in onDestroy.
 */
package cn.com.valbenia.signals.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.isClickBackground
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.StSuccessDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.signals.model.StRemoveFollowModel
import cn.com.valbenia.signals.presenter.StRemoveFollowContract
import cn.com.valbenia.signals.presenter.StRemoveFollowPresenter

import com.bumptech.glide.Glide
import com.google.gson.JsonObject

import kotlinx.android.synthetic.main.activity_st_remove_follow.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

class StRemoveFollowActivity : BaseFrameActivity<StRemoveFollowPresenter, StRemoveFollowModel>(),
    SDKIntervalCallback, StRemoveFollowContract.View {
    /**
     * Withdrawable ceiling. It starts at 0.0 and is only set in onCallback, so until the first
     * interval tick the shown amount is 0 and typed or button amounts are capped at 0.
     */
    private var MAX_VALUE = 0.0
    /**
     * Follow order picked by list position in initParam. It is null when the position is -1 or out
     * of range, which leaves MAX_VALUE unchanged and sends an empty portfolioId.
     */
    var dataBean: StFollowOrderBean? = null
    /**
     * Set true by every changebackground call. It tells changeCountBackColor that a quick-pick
     * button may be highlighted, so manual typing clears the highlights once.
     */
    private var isCheck = false
    private var property : Double ?= null

    private var signalInfo: StSignalInfoData? = null
    private var signalSource: StFollowOrderBean?= null
    /**
     * -1 means no position was passed, which makes getOrNull return null.
     */
    var copyPosition = -1
    val balance = TradeDataUtils.getInstance().stShareAccountBean.balance.toInt()
    /**
     * Falls back to "USD" when the stored account has no currency; used only in the amount label.
     */
    val currencyType by lazy { DbManager.getInstance().stAccountInfo.currencyType ?: "USD" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_st_remove_follow)
    }


    /**
     * Called by SDKIntervalUtils on each tick after registration in initParam. Example: balance
     * 1000, profit -50 and marginUsed 200 give MAX_VALUE 750.
     */
    override fun onCallback() {

        dataBean?.let {
            //需要减去已用的保证金
            MAX_VALUE = it.balance + it.profit - it.marginUsed
        }
        // Runs even when dataBean is null, re-showing the previous ceiling (0.0 at first).
        tv_amount_value.text = MAX_VALUE.toString().numCurrencyFormat()
    }

    override fun initParam() {
        super.initParam()
        SDKIntervalUtils.getInstance().addCallBack(this)
        if (intent?.extras?.containsKey("COPY_POSITION_POSITION") == true) {
            copyPosition = intent?.getIntExtra("COPY_POSITION_POSITION", -1) ?: -1
        }
        if (intent?.extras?.containsKey(Constants.COPY_STSIGNALINFODATA) == true) {
            signalInfo = intent?.getSerializableExtra(Constants.COPY_STSIGNALINFODATA) as StSignalInfoData
        }
        signalSource = TradeDataUtils.getInstance().stShareFollowOrderList.find {
            it.signalAccountId == signalInfo?.signalId
        }
        // getOrNull keeps a missing or stale position from throwing.
        dataBean = TradeDataUtils.getInstance().stShareFollowOrderList.getOrNull(copyPosition)

        // Missing ids are sent as empty strings; the answer arrives in getPercentageSuccess.
        mPresenter.getPercentage(
            DbManager.getInstance().stAccountInfo.accountId ?: "",
            signalInfo?.signalId ?: ""
        )
    }

    override fun initView() {
        super.initView()

        // Warns once on open when the order still has open positions; the single OK button takes
        // no further action.
        if ((dataBean?.positions?.size ?: 0) > 0) {
            BaseDialog(this)
                .setMsg(getString(R.string.remove_funds_tip))
                .singleButton(true)
                .setIcon(R.mipmap.tip)
                .setTitle(getString(R.string.please_note2))
                .setConfirmStr(getString(R.string.okay)).show()
        }

        tvTitle.text = getString(R.string.remove_funds)
        // Gives a label such as "Amount (USD)" from the lazily read currency.
        tv_amount_usd.text = getString(R.string.amount) + " (" + currencyType + ")"

        // Shows the launcher icon as placeholder while the avatar loads.
        Glide.with(context)
            .load(dataBean?.profilePictureUrl)
            .placeholder(R.mipmap.ic_launcher)
            .into(ivHeader)

        tv_name.text = dataBean?.signalName ?: ""
        tv_amount_value.text = MAX_VALUE.toString().numCurrencyFormat()

    }

    override fun initData() {
        super.initData()

        // Seeds property from the intent's signal info; getSignalSuccess overwrites it later.
        signalInfo?.let {
            property = it.assestAllocatedForSignal
        }

        // 获取止损数据
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "accountId",
            DbManager.getInstance().stAccountInfo.accountId ?: ""
        )
        jsonObject.addProperty("portfolioId", dataBean?.portfolioId ?: "")
        val jsonString = jsonObject.toString()
        val body = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
        // The body carries accountId and portfolioId; the reply is handled in
        // refrehStAccountGetPnl.
        mPresenter.getStAccountGetPnl(body, true)
    }

    override fun initListener() {
        super.initListener()
        // Each of these views routes its click to this activity's onClick.
        ivLeft.setOnClickListener(this)
        ivHandCountDown.setOnClickListener(this)
        ivHandCountUp.setOnClickListener(this)
        tvCountStart.setOnClickListener(this)
        tvCountCenter.setOnClickListener(this)
        tvCountEnd.setOnClickListener(this)
        tvCountAll.setOnClickListener(this)
        bt_submit.setOnClickListener(this)
        tv_more_illustration.setOnClickListener(this)
        ivInfo.setOnClickListener(this)

        etInvestedValue.addTextChangedListener(object : CustomTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // An exact "0" skips the clamping and rewriting below and only clears highlights.
                if (s.toString() == "0") {
                    changeCountBackColor(isCheck)
                    return
                }
                // The text passes through DataUtil.format(…, 2, true) before parsing, and that
                // parsed value drives every check below.
                var temp = StringToNumberUtil.StringToDouble(DataUtil.format(s.toString(), 2, true))
                // This setText re-enters the listener with "0", which hits the early return above.
                if (temp < 0) {
                    etInvestedValue.setText("0")
                }

                if (temp > MAX_VALUE) {
                    // Detaching the listener keeps the clamped text from re-entering this handler.
                    // Example: MAX_VALUE 750 and typed 800 become DataUtil.format(750, 2, true).
                    etInvestedValue.removeTextChangedListener(this)
                    etInvestedValue.setText(DataUtil.format(MAX_VALUE, 2, true))
                    etInvestedValue.addTextChangedListener(this)
                }

                // Strips a leading zero that is not followed by a point. For example, "05" parsing
                // to 5.0 becomes "5.0" with the cursor at the end; this setText is not guarded, so
                // the handler runs again on the new text.
                if (s.toString().startsWith("0") && !s.toString().startsWith("0.") && s.toString().length > 1) {
                    etInvestedValue.setText("${temp}")
                    etInvestedValue.setSelection(temp.toString().length)
                }
                // Any typed change clears the quick-pick highlight.
                changeCountBackColor(isCheck)
            }
        })
    }

    /**
     * Does nothing when no highlight is flagged. The flag is reset last because the
     * changebackground calls above set it back to true.
     */
    private fun changeCountBackColor(isCheck: Boolean) {
        if (isCheck) {
            changebackground(tvCountStart, false)
            changebackground(tvCountCenter, false)
            changebackground(tvCountEnd, false)
            changebackground(tvCountAll, false)
            this.isCheck = false
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                finish()
            }

            // Steps of ±100 go through additionalAmount, which keeps the result between 0 and
            // MAX_VALUE.
            R.id.ivHandCountUp -> {
                additionalAmount(100)
            }

            R.id.ivHandCountDown -> {
                additionalAmount(-100)
            }

            // The four quick picks set a quarter, a half, 75% and all of MAX_VALUE. Only the
            // tapped one is highlighted.
            R.id.tvCountStart -> {
                setAdditionalAmount(4)
                changebackground(tvCountStart, true)
                changebackground(tvCountCenter, false)
                changebackground(tvCountEnd, false)
                changebackground(tvCountAll, false)
            }

            R.id.tvCountCenter -> {
                setAdditionalAmount(2)
                changebackground(tvCountStart, false)
                changebackground(tvCountCenter, true)
                changebackground(tvCountEnd, false)
                changebackground(tvCountAll, false)
            }

            R.id.tvCountEnd -> {
                setInvestMultiplyedAmount(0.75f)
                changebackground(tvCountStart, false)
                changebackground(tvCountCenter, false)
                changebackground(tvCountEnd, true)
                changebackground(tvCountAll, false)
            }

            R.id.tvCountAll -> {
                setInvestMultiplyedAmount(1.00f)
                changebackground(tvCountStart, false)
                changebackground(tvCountCenter, false)
                changebackground(tvCountEnd, false)
                changebackground(tvCountAll, true)
            }

            R.id.bt_submit -> {
               // Empty or non-numeric text parses to 0.0 here, so it is rejected together with "0"
               // and "0.00".
               if ((etInvestedValue.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                   ToastUtils.showToast(getString(R.string.the_withdrawal_amount_cannot_be0))
                   return
               }
                stTradeUpdateAllocation()
            }

            R.id.ivInfo -> {
                showTips()
            }

            // Opens the illustration page in HtmlActivity, passing a url and a tradeType of -2.
            R.id.tv_more_illustration -> {
                val bundle = Bundle()
                bundle.putString("url", HttpUrl.BaseHtmlUrl
                        +  "noTitle/active/illustration/open_trade.html")
                bundle.putInt("tradeType", -2)
                openActivity(HtmlActivity::class.java, bundle)
            }
        }
    }

    //改变选中颜色
    private fun changebackground(textView: TextView, ischeck: Boolean) {
        // Set even when unchecking, so any quick-pick tap leaves the flag on for
        // changeCountBackColor.
        isCheck = true
        if (ischeck) {
            textView.setBackgroundResource(
                AttrResourceUtil.getInstance().getDrawable(this, R.attr.bgStAllocatedCheck)
            )
        } else {
            textView.setBackgroundResource(
                AttrResourceUtil.getInstance().getDrawable(this, R.attr.bgStAllocatedUnCheck)
            )
        }

    }

    /**
     * Strips "%" before parsing, and the clamped result is truncated to a whole number. Example:
     * MAX_VALUE 750.75 and text 700 plus 100 give 800, capped to 750.75, shown as "750".
     */
    private fun additionalAmount(amount: Int) {
        var temp = StringToNumberUtil.StringToDouble(etInvestedValue.text.toString().replace("%", "")) + amount
        if (temp < 0) {
            temp = 0.0
        }
        val tempNum = if (temp > MAX_VALUE) MAX_VALUE else temp
        etInvestedValue.setText(tempNum.toInt().toString())
    }

    private fun setAllAmount(amount: Int) {
        if (MAX_VALUE < 0) {
            etInvestedValue.setText("0")
            return
        }
        val temp = if (MAX_VALUE < 0) 0.0 else MAX_VALUE.toDouble()
        val tempNum = if (temp > MAX_VALUE) MAX_VALUE else temp
        etInvestedValue.setText("${DataUtil.format(tempNum,2, true)}")
    }

    /**
     * Divides MAX_VALUE by amount with MathUtils.div (third argument 0), then clamps and truncates
     * with toInt. Example: 800 / 4 shows "200", and a negative MAX_VALUE shows "0".
     */
    private fun setAdditionalAmount(amount: Int) {
        if (MAX_VALUE < 0) {
            etInvestedValue .setText("0")
            return
        }

        val temp = MathUtils.div(MAX_VALUE, amount, 0).toDouble()
        val tempMax = if (temp < 0) 0.0 else temp.toDouble()
        val tempNum = if (tempMax > MAX_VALUE) MAX_VALUE else tempMax
        etInvestedValue .setText("${tempNum.toInt()}")

    }
    /**
     * 通过输入百分比返回金额
     */
    private fun setInvestMultiplyedAmount(amount: Float) {
        if (MAX_VALUE < 0) {
            etInvestedValue.setText("0")
            return
        }
        val temp = MathUtils.multiply(MAX_VALUE, amount).toDouble()
        val tempMax = if (temp < 0) 0.0 else temp.toDouble()
        val tempNum = if (tempMax > MAX_VALUE) MAX_VALUE else tempMax
        etInvestedValue .setText("${tempNum.toInt()}")

    }

    /**
     * Sends the raw field text as addedAmount and copyOpenTrades as the string "false". A null
     * signalAccountId is written by Gson as JSON null.
     */
    private fun stTradeUpdateAllocation() {
        showNetDialog()
        val jsonObject = JsonObject()
        val addedAmount = etInvestedValue.text.toString()
        jsonObject.addProperty("addedAmount", addedAmount)
        val portfolioId = dataBean?.portfolioId ?: ""
        jsonObject.addProperty("portfolioId", portfolioId)
        jsonObject.addProperty("copyOpenTrades", "false")
        val signalAccountId = dataBean?.signalAccountId
        jsonObject.addProperty("signalAccountId", signalAccountId)
        val accountId = DbManager.getInstance().stAccountInfo.accountId ?: ""
        jsonObject.addProperty("accountId", accountId)

        jsonObject.addProperty("type", "WITHDRAW")
        val jsonString = jsonObject.toString()
        val body = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
        // Shows the button in its disabled style while the request runs.
        // refrehTradeUpdateAllocationView restores it on a non-200 result, and getError restores
        // it when the message is empty.
        bt_submit.isClickBackground(
            false,
            R.drawable.shape_b1c7ea_r20,
            ContextCompat.getColor(this, R.color.blue_3b74cb)
        )
        mPresenter.stTradeUpdateAllocation(body, true)
    }


    /**
     * A code other than "200" only shows the message. Otherwise csl is truncated to Int and the
     * label shows 100 minus it: csl 30 shows "70%", and a missing csl shows "100%".
     */
    override fun refrehStAccountGetPnl(dataBean: StAccountGetPnlData) {
        if (dataBean?.code != "200") {
            ToastUtils.showToast(dataBean?.msg)
            return
        }

        val pnl = dataBean?.data?.csl?.toInt() ?: 0
        tv_stoploss.text = "${getString(R.string.stop_loss)}: ${100 - pnl}%"

    }
    /**
     * On success the button stays disabled. The loader hides after a one-second delay on the main
     * thread, and confirming the success dialog closes the screen.
     */
    override fun refrehTradeUpdateAllocationView(dataBean: BaseData) {
        if (dataBean?.resultCode != "200") {
            hideNetDialog()
            bt_submit.isClickBackground(
                true,
                R.drawable.shape_004abc_20_corner,
                ContextCompat.getColor(this, R.color.white)
            )
            ToastUtils.showToast(dataBean?.msgInfo)
            return
        }
        // Tells EventBus subscribers to reload the copy-trading orders before this screen closes.
        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            hideNetDialog()
            val context = this@StRemoveFollowActivity.context
            val listener = object : StSuccessDialog.OnConfirmListener {
                override fun onConfirm() {
                    finish()
                }
            }
            StSuccessDialog(context, listener, false).show()
        }
    }

    /**
     * Replaces the intent's signal info and its allocated amount with the fetched ones.
     */
    override fun getSignalSuccess(stSignalInfoData: StSignalInfoData) {
        signalInfo = stSignalInfoData
        property = stSignalInfoData.assestAllocatedForSignal
    }

    /**
     * Only a null or empty message restores the submit button here.
     */
    override fun getError(it: String?) {
        if (it.isNullOrEmpty()) {
            bt_submit.isClickBackground(
                true,
                R.drawable.shape_004abc_20_corner,
                ContextCompat.getColor(this, R.color.white)
            )
        }

    }

    private fun showTips() {
        // Stores false under "remove_follow_start_first" each time the info dialog is opened.
        SPUtil.saveData(VauApplication.appContext, "remove_follow_start_first", false)
        BaseDialog(this)
            .setMsg(getString(R.string.set_whether_or_if_then_and_the_explorer))
            .setTitle(getString(R.string.copy_trading_title))
            .singleButton(true)
            .setConfirmStr(getString(R.string.okay))
            .setIcon(R.mipmap.tip)
            .setTextSize(10F)
            .show()
    }

    override fun getPercentageSuccess(data: PercentageData) {
        // Turns the fraction into a whole percent: 0.25 gives "25%", and a missing value gives
        // "0%".
        tv_profit_sharing_rate_value.text = "${(((data.data?.percentage ?: 0.0) * 100).toString()).numFormat(0)}%"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addCallBack in initParam, so onCallback no longer runs on this activity's
        // views after it is destroyed.
        SDKIntervalUtils.getInstance().removeCallBack(this)
    }


}
