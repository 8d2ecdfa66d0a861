/*
 * Binds one introducing-broker account row in the account manager list and sends taps back to
 * AccountManagerActivity. onBindViewHolder reads the row's secondSuccess flag and picks one of
 * three layouts. "1" fills in commission, today's commission, client count and last login from
 * detailData. "2" shows dashes. Any other value blanks the text and shows three image views. A tap
 * on the row goes to goAccess. If the row is the account stored in the local user record, goAccess
 * closes the login screens and this activity. Otherwise it asks the activity to switch to the
 * account at that position.
 */
package cn.com.valbenia.page.user.accountManager

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.page.user.accountManager.bean.AcountIBDetail
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity
import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

class IbAccountManager(var activity: AccountManagerActivity,
                       val isFrom: Int): MultiItemView<AcountIBDetail>() {

    /**
     * Read once from the local database when this item view is built, so the row that counts as
     * current is fixed for the life of this instance.
     */
    var currentAccountCd: String? = DbManager.getInstance().getUserInfo().accountCd

    override fun getLayoutId(): Int {
        return R.layout.item_ib_acount_list
    }

    /**
     * Every branch sets the text and visibility of the same views, because a reused holder would
     * otherwise keep what an earlier account row left there.
     */
    override fun onBindViewHolder(holder: ViewHolder, ibInfoBean: AcountIBDetail,
                                  position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvAcountId).text =
            activity.resources.getString(R.string.id)+ " " + ibInfoBean.acountCd
        // secondSuccess is compared as a string; any value other than "1" or "2", null included,
        // falls to the else branch.
        when(ibInfoBean.secondSuccess){
            "1" -> {
                var detailData = ibInfoBean.detailData
                // 净值
                holder.itemView.findViewById<TextView>(R.id.textEquityValue).text = ScreenUtil.keepPrecision(detailData.comsion,2)
                //把比较大的数变成 KM
                var todayCS =  detailData.todayComsion
                // Both limits are strict. Above 1,000,000, "2500000" is divided by 1000000 to
                // scale 2 and shown as the formatted 2.5 plus "M". Above 1,000, "1500" becomes 1.5
                // plus "K". Exactly "1000" or less is shown as the raw string.
                if (StringToNumberUtil.StringToDouble(todayCS) > 1000000){
                    //1000000 1M 大于1M的用M来计算
                    var todayCSM = MathUtils.div(todayCS,"1000000",2)
                    holder.itemView.findViewById<TextView>(R.id.tvTodayCommissionValue).text = DataUtil.format(todayCSM,2,true)+"M"
                } else if (StringToNumberUtil.StringToDouble(todayCS) > 1000){
                    //大于1000的用K来计算
                    var todayCSK = MathUtils.div(todayCS,"1000",2)
                    holder.itemView.findViewById<TextView>(R.id.tvTodayCommissionValue).text = DataUtil.format(todayCSK,2,true)+"K"
                } else {
                    //今日佣金
                    holder.itemView.findViewById<TextView>(R.id.tvTodayCommissionValue).text = todayCS
                }
                // The currency unit is shown only in this branch; both other branches hide it.
                holder.itemView.findViewById<TextView>(R.id.tvTodayCommissionValueUnit).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvTodayCommissionValueUnit).text = detailData.currencyType
                //客户数
                holder.itemView.findViewById<TextView>(R.id.tvClientValue).text = detailData.custNum
                //上次登录
                var lastLogin = detailData.lastLoginDate
                // The label is hidden when the date is null or empty, but its text is still set,
                // so it would read "last login " followed by nothing.
                holder.itemView.findViewById<TextView>(R.id.tvLastLogin).visibility = if(TextUtils.isEmpty(lastLogin)) View.GONE else View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvLastLogin).text = activity.resources.getString(R.string.last_login) + " " + lastLogin

                // The three image views appear only in the else branch, so this branch and the "2"
                // branch both hide them.
                holder.itemView.findViewById<ImageView>(R.id.ivTodayCommissionValue).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivEquityValue).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivClientValue).visibility = View.GONE

            }
            "2" -> {
                // The "2" state shows dashes and hides the unit and last-login label, so the row
                // keeps its layout while holding no figures.
                holder.itemView.findViewById<TextView>(R.id.textEquityValue).text = "- -"
                holder.itemView.findViewById<TextView>(R.id.tvClientValue).text = "- -"
                holder.itemView.findViewById<TextView>(R.id.tvTodayCommissionValue).text = "- -"
                holder.itemView.findViewById<TextView>(R.id.tvTodayCommissionValueUnit).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvLastLogin).visibility = View.GONE

                holder.itemView.findViewById<ImageView>(R.id.ivTodayCommissionValue).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivEquityValue).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivClientValue).visibility = View.GONE
            }
            else -> {
                // Unlike "2", this branch leaves the text empty and turns the three image views on
                // in place of the figures.
                holder.itemView.findViewById<TextView>(R.id.textEquityValue).text = ""
                holder.itemView.findViewById<TextView>(R.id.tvClientValue).text = ""
                holder.itemView.findViewById<TextView>(R.id.tvTodayCommissionValue).text = ""
                holder.itemView.findViewById<TextView>(R.id.tvTodayCommissionValueUnit).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvLastLogin).visibility = View.GONE

                holder.itemView.findViewById<ImageView>(R.id.ivTodayCommissionValue).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivEquityValue).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivClientValue).visibility = View.VISIBLE
            }


        }
        //进入交易界面
        holder.itemView.findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener {
            goAccess(position,ibInfoBean)
        }
    }

    /**
     * Compares account codes as strings. A matching row needs no switch, so the login and password
     * screens are closed along with this activity. Any other row is handed to the activity by its
     * list position.
     */
    fun goAccess(position: Int, ibInfoBean: AcountIBDetail) {
        if (currentAccountCd == ibInfoBean.acountCd) {
            ActivityManagerUtil.getInstance().finishActivity(LoginActivity::class.java)
            ActivityManagerUtil.getInstance().finishActivity(LoginPwdActivity::class.java)
            activity.finish()
        } else {
            // Passes the adapter position, not the account code, so the activity must look the
            // account up in the same list this row was bound from.
            activity.selectRakebackAcount(position)
        }
    }

}
