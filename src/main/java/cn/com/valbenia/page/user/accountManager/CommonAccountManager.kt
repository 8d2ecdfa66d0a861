/*
 * Binds one row of the account list for every account whose accountDealType is neither "4" nor
 * "0", and sends the row's taps back to the owning AccountManagerActivity. The constructor reads
 * the logged-in account id and mt4State from DbManager once, and goAccess compares each tapped row
 * against those values to decide whether to close the screen or ask the activity to switch
 * accounts. onBindViewHolder works in two passes. First, accountDealType picks the card block,
 * label, background and leverage styling. Then secondSuccess picks how the detail values are
 * filled, so the second pass can overwrite views set by the first. The leverage and reset buttons
 * hand off to LeverageActivity and to activity.resetDemoAcount.
 */
package cn.com.valbenia.page.user.accountManager

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean
import cn.com.valbenia.page.user.leverage.LeverageActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity

import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

import java.text.DecimalFormat

/**
 * activity supplies resources and colours, the callbacks selectCommonAcount and resetDemoAcount,
 * and receives the LeverageActivity result for request code 1.
 */
class CommonAccountManager(var activity: AccountManagerActivity, val isFrom: Int) : MultiItemView<AcountTradeBean>() {
    /**
     * Id of the logged-in account, compared with each row's acountCd in goAccess; a null id is
     * stored as "" so this side is never null.
     */
    var currentAccountCd: String = ""
    /**
     * mt4State as read at construction; the value "3" makes goAccess switch accounts even when the
     * tapped row is the current account.
     */
    var mt4State: String? = null
    /**
     * DbManager is read only here, so if the login changes while this object lives, both fields
     * keep the old values until a new CommonAccountManager is built.
     */
    init {
        val stAccountInfo = DbManager.getInstance().stAccountInfo
        // When isStLogin is true the id comes from stAccountInfo.serverAccountId, otherwise from
        // userInfo.accountCd.
        currentAccountCd = if (DbManager.getInstance().userInfo.isStLogin) {
            stAccountInfo.serverAccountId ?: ""
        } else {
            DbManager.getInstance().userInfo.accountCd ?: ""
        }
        mt4State = DbManager.getInstance().userInfo.mt4State
    }
    override fun getLayoutId(): Int = R.layout.item_common_acount_list

    /**
     * Rows with accountDealType "4" or "0" are left to other item views. Any other value is
     * claimed here, including a null item or a null type, because null differs from both strings.
     */
    override fun isForViewType(item: AcountTradeBean?, postion: Int): Boolean {
        return item?.accountDealType != "4" && item?.accountDealType != "0"
    }

    /**
     * Holders can be reused for other rows, which is why most branches set texts and visibilities
     * explicitly rather than relying on the layout defaults.
     */
    override fun onBindViewHolder(holder: ViewHolder, data: AcountTradeBean, position: Int) {
        // A null or false readyOnlyAccount both hide the read-only tag.
        holder.itemView.findViewById<TextView>(R.id.tvReadOnly).visibility = if (data.detailData?.readyOnlyAccount == true) View.VISIBLE else View.GONE
        // tvReset is made INVISIBLE rather than GONE for type "1", so it still keeps its space in
        // the row.
        if (data.accountDealType == "1") {
            holder.itemView.findViewById<TextView>(R.id.tvReset).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvReset).visibility = View.VISIBLE
        }

        // First pass: the deal type chooses which of the two account blocks is shown, plus the
        // type label, the card background and the leverage styling.
        when(data.accountDealType) {
            "3" -> {
                holder.itemView.findViewById<TextView>(R.id.tvSettingAcountName).setText(activity.resources.getString(R.string.id) + " " + data.acountCd)
                holder.itemView.findViewById<View>(R.id.cl_trade_account).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.cl_st_trade_account).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvAcountType).setText(activity.resources.getString(R.string.demo))
                holder.itemView.findViewById<ConstraintLayout>(R.id.llCommonAcountInfo).setBackgroundResource(R.drawable.shape_gradient_maindarkblue_mainblue_r20)
                holder.itemView.findViewById<ConstraintLayout>(R.id.llCommonAcountInfo).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setTextColor(ContextCompat.getColor(activity,R.color.gray_666666))
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setBackgroundResource(R.drawable.shape_blue002459_r60)
                holder.itemView.findViewById<TextView>(R.id.tvLeverageArrow).visibility = View.GONE

            }
            "1" -> {
                holder.itemView.findViewById<TextView>(R.id.tvSettingAcountName).setText(activity.resources.getString(R.string.id) + " " + data.acountCd)
                holder.itemView.findViewById<View>(R.id.cl_trade_account).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.cl_st_trade_account).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvAcountType).setText(activity.resources.getString(R.string.live))
                holder.itemView.findViewById<ConstraintLayout>(R.id.llCommonAcountInfo).setBackgroundResource(R.drawable.shape_gradient_green00dac4_mainblue_r20)
                holder.itemView.findViewById<ConstraintLayout>(R.id.llCommonAcountInfo).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setTextColor(ContextCompat.getColor(activity,R.color.blue_bfdcff))
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setBackgroundResource(R.drawable.shape_mainblue_r60)
                holder.itemView.findViewById<TextView>(R.id.tvLeverageArrow).visibility = View.VISIBLE

            }
            "5" -> {
                // Type "5" switches to cl_st_trade_account and uses a fixed label string.
                // tvSettingAcountName and the leverage text colour are not set here; the
                // secondSuccess "5" branch fills the name line.
                holder.itemView.findViewById<View>(R.id.cl_trade_account).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.cl_st_trade_account).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvAcountType).setText("Copy Trading")
                holder.itemView.findViewById<TextView>(R.id.tvLeverageArrow).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setBackgroundResource(R.drawable.shape_blue002459_r60)
                holder.itemView.findViewById<ConstraintLayout>(R.id.llCommonAcountInfo).setBackgroundResource(R.drawable.shape_gradient_blue006bff_013078_r20)
                holder.itemView.findViewById<ConstraintLayout>(R.id.llCommonAcountInfo).visibility = View.VISIBLE

            }
            else -> {
                // Any other type keeps the standard block but hides the llCommonAcountInfo card,
                // which also removes its click target.
                holder.itemView.findViewById<View>(R.id.cl_trade_account).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.cl_st_trade_account).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvAcountType).setText(activity.resources.getString(R.string.live))
                holder.itemView.findViewById<ConstraintLayout>(R.id.llCommonAcountInfo).setBackgroundResource(R.drawable.shape_gradient_green00dac4_mainblue_r20)
                holder.itemView.findViewById<ConstraintLayout>(R.id.llCommonAcountInfo).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setTextColor(ContextCompat.getColor(activity,R.color.blue_bfdcff))
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setBackgroundResource(R.drawable.shape_mainblue_r60)
                holder.itemView.findViewById<TextView>(R.id.tvLeverageArrow).visibility = View.VISIBLE

            }
        }

        // Second pass: secondSuccess chooses how the detail values are filled. It runs after the
        // first pass and sets tvLeverageArrow in every branch, so the arrow's final visibility
        // always comes from here.
        when (data.secondSuccess) {
            "1" -> {
                // Values come straight from detailData. A null profitRate shows "0.00", and a null
                // equity or profit reaches setText as null, which leaves the field blank.
                val detailData = data.detailData
                holder.itemView.findViewById<TextView>(R.id.tvCurrencyValue).setText(detailData.currencyType)
                holder.itemView.findViewById<TextView>(R.id.tvProfitRateValue).setText(detailData.profitRate ?: "0.00")
                holder.itemView.findViewById<TextView>(R.id.tvEquityValue).setText(detailData.equity?.numCurrencyFormat())
                // The margin level is capped for display. A payRate of "12500.5" parses above
                // 9999.99 and shows ">9999", while "250.3" is shown as the raw string "250.3".
                var marginLevel = StringToNumberUtil.StringToDouble(detailData.payRate)
                holder.itemView.findViewById<TextView>(R.id.tvMarginLevelValue).setText(if (marginLevel > 9999.99) ">9999" else detailData.payRate.toString())
                holder.itemView.findViewById<TextView>(R.id.tvProfitValue).setText(detailData.profit?.numCurrencyFormat())

                var lastLoginDate = detailData.lastLoginDate
                // TextUtils.isEmpty treats null and "" alike and hides the line; the text below is
                // still set either way.
                holder.itemView.findViewById<TextView>(R.id.tvLastLogin).visibility =  if (TextUtils.isEmpty(lastLoginDate)) View.GONE else View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvLastLogin).setText(activity.resources.getString(R.string.last_login) + ": " + lastLoginDate)

                // A leverage of "100" shows "100:1", and a null leverage shows ":1".
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setText((detailData.leverage ?: "") + ":1")

                // Hides the five value icons that the else branch shows for rows without data.
                holder.itemView.findViewById<ImageView>(R.id.ivCurrencyValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivFreeMarginValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivMarginLevelValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivProfitValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivProfitRateValue).visibility =  View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvLeverageArrow).visibility =  View.VISIBLE

            }

            "2" -> {

                // Every value becomes "-", and the icons and last-login line are hidden.
                holder.itemView.findViewById<TextView>(R.id.tvCurrencyValue).setText("-")
                holder.itemView.findViewById<TextView>(R.id.tvProfitRateValue).setText("-")
                holder.itemView.findViewById<TextView>(R.id.tvEquityValue).setText("-")
                holder.itemView.findViewById<TextView>(R.id.tvMarginLevelValue).setText("-")
                holder.itemView.findViewById<TextView>(R.id.tvProfitValue).setText("-")

                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setText("-")
                holder.itemView.findViewById<TextView>(R.id.tvLeverageArrow).visibility =  View.VISIBLE

                holder.itemView.findViewById<ImageView>(R.id.ivCurrencyValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivFreeMarginValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivMarginLevelValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivProfitValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivProfitRateValue).visibility =  View.GONE

                holder.itemView.findViewById<TextView>(R.id.tvLastLogin).visibility =  View.GONE
            }
            "5" -> {
                // Copy-trading details fill the cl_st_trade_account views; currency falls back to
                // "" for the label suffixes and the title.
                var detailData = data.detailData
                var currency = detailData.currencyType ?: ""
                holder.itemView.findViewById<TextView>(R.id.tvCurrencyValue).setText(detailData.currencyType)
                val marginLevel = StringToNumberUtil.StringToDouble(detailData.marginLevel)
                // DecimalFormat("#") drops the fraction with half-even rounding before
                // DataUtil.format is applied, so a marginLevel of "153.6" becomes "154" and "2.5"
                // becomes "2".
                val df = DecimalFormat("#")
                holder.itemView.findViewById<TextView>(R.id.tvMarginLeverText).setText(DataUtil.format(df.format(marginLevel),2, true))
                holder.itemView.findViewById<TextView>(R.id.tvManualTradingText).setText("${ScreenUtil.keepPrecision(detailData?.equity, 2)} ")
                // A null or empty wholeHistoryProfit shows "0.00" without calling DataUtil.format.
                holder.itemView.findViewById<TextView>(R.id.tvProfitText).setText(if (detailData?.wholeHistoryProfit.isNullOrEmpty()) "0.00" else DataUtil.format(detailData?.wholeHistoryProfit, 2, true))
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setText("${detailData?.leverage ?: ""}:1")
                // INVISIBLE keeps the arrow's space, while the other branches make it VISIBLE.
                holder.itemView.findViewById<TextView>(R.id.tvLeverageArrow).visibility =  View.INVISIBLE
                val lastLoginDate = detailData?.lastLoginDate
                // This block uses tvLastLoginTime, not the tvLastLogin view used by the other
                // branches.
                holder.itemView.findViewById<TextView>(R.id.tvLastLoginTime).visibility =  if (TextUtils.isEmpty(lastLoginDate)) View.GONE else View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvLastLoginTime).setText(activity.resources.getString(R.string.last_login) + ": " + lastLoginDate)
                holder.itemView.findViewById<TextView>(R.id.tvCopyTradingText).setText(ScreenUtil.keepPrecision(detailData?.followEquity, 2))
                holder.itemView.findViewById<TextView>(R.id.tvManualTrading).setText("${activity.getString(R.string.manual_trading)}($currency)")
                holder.itemView.findViewById<TextView>(R.id.tvCopyTrading).setText("${activity.getString(R.string.copy_trading)}($currency)")
                holder.itemView.findViewById<TextView>(R.id.tv_Profit).setText("${activity.getString(R.string.profit)}($currency)")
                // The card title is the sum of manual and copy equity as floats. Equity "100.5"
                // plus followEquity "50.25" gives 150.75, which is kept to two places by
                // keepPrecision and followed by the currency.
                var value = DataUtil.parseString2Float(detailData?.equity) + DataUtil.parseString2Float(detailData?.followEquity)
                holder.itemView.findViewById<TextView>(R.id.tvSettingAcountName).setText("${ScreenUtil.keepPrecision(value.toString(), 2)} $currency")

                holder.itemView.findViewById<ImageView>(R.id.ivCurrencyValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivFreeMarginValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivMarginLevelValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivProfitValue).visibility =  View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivProfitRateValue).visibility =  View.GONE
            }
            else -> {
                // An unknown or missing secondSuccess blanks every value and shows the icons in
                // place of numbers, with the last-login line hidden.
                holder.itemView.findViewById<TextView>(R.id.tvCurrencyValue).setText("")
                holder.itemView.findViewById<TextView>(R.id.tvProfitRateValue).setText("")
                holder.itemView.findViewById<TextView>(R.id.tvEquityValue).setText("")
                holder.itemView.findViewById<TextView>(R.id.tvMarginLevelValue).setText("")
                holder.itemView.findViewById<TextView>(R.id.tvProfitValue).setText("")
                holder.itemView.findViewById<TextView>(R.id.tvLeverage).setText("")
                holder.itemView.findViewById<TextView>(R.id.tvLeverageArrow).visibility =  View.VISIBLE

                holder.itemView.findViewById<ImageView>(R.id.ivCurrencyValue).visibility =  View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivFreeMarginValue).visibility =  View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivMarginLevelValue).visibility =  View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivProfitValue).visibility =  View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivProfitRateValue).visibility =  View.VISIBLE

                holder.itemView.findViewById<TextView>(R.id.tvLastLogin).visibility =  View.GONE
            }
        }

        // Each bind sets a new listener, replacing the old one, so the listener uses this bind's
        // position and data.
        holder.itemView.findViewById<ConstraintLayout>(R.id.llCommonAcountInfo).setOnClickListener {
           goAccess(position, data)
        }

        holder.itemView.findViewById<TextView>(R.id.tvLeverage).setOnClickListener {
            // Only type "1" rows open LeverageActivity. Request code 1 sends the result back to
            // activity's onActivityResult.
            if (data.accountDealType == "1") {
                var bundle = Bundle()
                bundle.putString("accountCd", data.acountCd)
                bundle.putString("accountServer", data.accountServer)
                activity.startActivityForResult(Intent(activity, LeverageActivity::class.java).putExtras(bundle), 1)
            }

        }

        holder.itemView.findViewById<TextView>(R.id.tvReset).setOnClickListener {
            // Passes the row's acountCd to the activity; the button is INVISIBLE on type "1" rows.
            activity.resetDemoAcount(data.acountCd)
        }
    }

    /**
     * Tapping the current account closes the login screens and this activity instead of switching,
     * unless mt4State is "3". Any other row, or the current one when mt4State is "3", is handed to
     * selectCommonAcount with the position captured at bind time.
     */
    private fun goAccess(position: Int, data: AcountTradeBean) {

        // A null mt4State counts as not "3", so the current row still just closes the screen.
        if (currentAccountCd == data.acountCd && mt4State != "3") {
            ActivityManagerUtil.getInstance().finishActivity(LoginActivity::class.java)
            ActivityManagerUtil.getInstance().finishActivity(LoginPwdActivity::class.java)
            activity.finish()
        } else {
            activity.selectCommonAcount(position)
        }
    }
}
