/*
 * Supplies a ViewPager with three prebuilt title views that repeat without end. getCount reports
 * Integer.MAX_VALUE and instantiateItem maps each position onto dataList by modulo. The init block
 * fills dataList once with views inflated from item_login_title.
 */
package cn.com.valbenia.page.user.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import cn.com.valbenia.R

/**
 * 登录Viewpager adapter
 */
class LoginTitleAdapter (val mContext: Context):PagerAdapter(){

    val dataList: MutableList<View> = ArrayList()

    override fun getCount(): Int {
        //无限循环滑动
        return Integer.MAX_VALUE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Wraps the huge position onto the three views, e.g. position 7 gives 7 % 3 = 1, the
        // second view. dataList is never empty after init, so the modulo cannot divide by zero.
        val pos: Int = position % dataList.size
        val view: View = dataList[pos]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * This block must stay below the dataList initializer, because property initializers and init
     * blocks run in source order.
     */
    init {
        initViewPagerData()
    }

    private fun initViewPagerData() {
        // Only page 0 has a top line; pages 1 and 2 get "" and their top TextView is hidden.
        val arrayTopStrings: Array<String> = Array<String>(3){
            when(it) {
                0 -> mContext. getString(R.string.regulated_trusted_and_credible)
                else -> ""
            }
        }
        val arrayCenterStrings: Array<String> = arrayOf(
            mContext.getString(R.string.top_custodian_bank_protection),
            mContext.getString(R.string.money_safety_guarantee),
            mContext.getString(R.string.secure_deposits_and_withdrawals)
        )
        val arrayButtomStrings: Array<String> = arrayOf(
            mContext.getString(R.string.regulated_by_asic_frn),
            mContext.getString(R.string.transparent_forex_trading),
            mContext.getString(R.string.spreads_ecn_account)
        )

        var index = 0

        for (str in arrayTopStrings) {
            // Index i pairs each top string with the center and bottom string at the same
            // position, so the three arrays must stay the same length.
            val i =index++
            val itemView: View = LayoutInflater.from(mContext).inflate(R.layout.item_login_title, null, false)
            val tvTitleTop : TextView = itemView.findViewById(R.id.tvTitleTop)
            tvTitleTop.visibility = if(str.isEmpty()) View.GONE  else View.VISIBLE
            tvTitleTop.text = str
            itemView.findViewById<TextView>(R.id.tvTitleCenter).text = arrayCenterStrings[i]
            itemView.findViewById<TextView>(R.id.tvTitleBottom).text = arrayButtomStrings[i]
            dataList.add(itemView)
        }
    }
}
