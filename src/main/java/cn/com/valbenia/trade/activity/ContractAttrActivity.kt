/*
 * Shows the contract attributes of one trading symbol. initParam reads the product name from the
 * launching intent, and initData passes it to the presenter's tradeProductAttr, so that request
 * relies on initParam having run first. Results come back through refreshData, which fills the
 * text views from the first entry in the list. That includes a trading-hours block that maps the
 * symbol's per-day time lists onto seven weekday views.
 */
package cn.com.valbenia.trade.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.view.timeSelection.utils.TextUtil
import cn.com.valbenia.trade.model.ContractAttrModel
import cn.com.valbenia.trade.presenter.ContractAttrContract
import cn.com.valbenia.trade.presenter.ContractAttrPresenter

class ContractAttrActivity: BaseFrameActivity<ContractAttrPresenter,ContractAttrModel>(), ContractAttrContract.View {

    /**
     * Stays empty when the intent has no extras or no "product_name_en" key, and an empty name is
     * still sent to the presenter.
     */
    private var productEn:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_attr)
    }

    override fun initParam() {
        super.initParam()
        val bundle = intent.extras
        bundle?.let {
            // The default value makes getString return "" rather than null when the key is
            // missing.
            productEn = it.getString("product_name_en", "")!!
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.symbol_Information)
    }

    override fun initData() {
        super.initData()
        mPresenter.tradeProductAttr(productEn)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft)!!.setOnClickListener { finish() }
    }

    override fun refreshData(dataList: MutableList<ShareSymbolData>?) {
        // A null or empty list returns early and leaves every view as it was.
        if ((dataList?.size ?: 0) == 0){
            return
        }
        // Only the first symbol in the list is shown; any further entries are ignored.
        dataList!![0].let {

            findViewById<TextView>(R.id.tvSymbol).text = it.symbol
            findViewById<TextView>(R.id.tvDigits).text = it.digits.toString()
            findViewById<TextView>(R.id.tvStopsLevel).text = it.stopslevel
            findViewById<TextView>(R.id.tvPendingsGTC).text = it.gtc
            findViewById<TextView>(R.id.tvContractSize).text = it.contractsize.toString()
            findViewById<TextView>(R.id.tvProfitCalculation).text = it.stoplossmodel
            // Shows 100 divided by marginpercent through MathUtils.div, so a marginpercent of 50
            // is displayed as 100/50 followed by "%".
            findViewById<TextView>(R.id.tvMarginPercentage).text = "${MathUtils.div("100", it.marginpercent.toString(),1)}%"
            findViewById<TextView>(R.id.tvSwapType).text = it.swapmodel
            findViewById<TextView>(R.id.tvSwapLong).text = DataUtil.format (it.swapbuy, 2, true)
            findViewById<TextView>(R.id.tvSwapShort).text = DataUtil.format(it.swapsell, 2, true)
            findViewById<TextView>(R.id.tvMarginCalculation).text = it.marginmodel
            findViewById<TextView>(R.id.tvMarginInitial).text = it.margininit
            findViewById<TextView>(R.id.tvMarginHedge).text = it.marginlock
            findViewById<TextView>(R.id.tvDaySwap).text = it.swap

            //交易时间
            findViewById<TextView>(R.id.tvTradingTimeGMT).text = "${resources.getString(R.string.Trading_time_GMT)}${Constants.season})"

             // The views are ordered Monday to Sunday, and each tradetime entry fills the view at
             // the same index.
             arrayOf(findViewById<TextView>(R.id.tvMonDate), findViewById<TextView>(R.id.tvTuesDate),
                 findViewById<TextView>(R.id.tvWedDate), findViewById<TextView>(R.id.tvThurDate),
                 findViewById<TextView>(R.id.tvFriDate), findViewById<TextView>(R.id.tvSatDate),
                 findViewById<TextView>(R.id.tvSunDate))
                 .also {dates->
                     val list = arrayListOf<String>()
                     it.tradetime?.forEach {
                         var timeStr: String = ""
                         // Joins the day's ranges with newlines and no trailing newline, so ["a",
                         // "b"] becomes "a\nb".
                         it.timeList.forEachIndexed { index, s ->
                             //timelist只有一项或者循环到最后一个
                             timeStr += if (it.timeList.size == 1 || index == it.timeList.size - 1) s
                             else "$s\n"
                         }
                         // A day with no ranges shows the no_Trading text instead of a blank.
                         list.add(if (TextUtil.isEmpty(timeStr)) resources.getString(R.string.no_Trading) else timeStr)
                     }
                     // Entries past the seventh are dropped, and if there are fewer than seven,
                     // the remaining views keep their previous text.
                     list.forEachIndexed { index, s ->
                         if (index < 7)
                             dates[index].text = s
                     }
                 }
        }
    }
}
