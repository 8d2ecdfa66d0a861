/*
 * Shows the contract attributes of one trading symbol, named by the "product_name_en" argument, in
 * a fixed set of labelled views. initParam stores that name in productEn, and initData then picks
 * a source. When the DbManager user info is not St-logged-in, it hands the name to the presenter's
 * tradeProductAttr. Otherwise it looks the symbol up in the TradeDataUtils symbol list and calls
 * refreshData itself. refreshData writes each field into its TextView and fills seven weekday
 * views from the trading-time schedule, so initParam must run before initData.
 */
package cn.com.valbenia.trade.fragment.kchart

import android.os.Bundle
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.timeSelection.utils.TextUtil
import cn.com.valbenia.trade.model.ContractAttrModel
import cn.com.valbenia.trade.presenter.ContractAttrContract
import cn.com.valbenia.trade.presenter.ContractAttrPresenter

class ProductItemInfoFragment :
    BaseFrameFragment<ContractAttrPresenter, ContractAttrModel>(), ContractAttrContract.View {

    /**
     * Empty until initParam reads the argument, and it stays empty when the argument is missing.
     */
    private var productEn = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            productEn = it.getString("product_name_en", "")
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_product_item_info
    }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        if (!DbManager.getInstance().userInfo.isStLogin) {
            mPresenter.tradeProductAttr(productEn)
        } else {
            getDataFromStProduct()
        }
    }

    /**
     * 使用st中的品种数据
     */
    private fun getDataFromStProduct() {
        // Every matching entry triggers its own refreshData call, so with duplicate symbols the
        // last match is what stays on screen; with no match nothing is drawn.
        TradeDataUtils.getInstance().symbolList.forEach {
            if (it.symbol == productEn) {
                refreshData(listOf(it))
            }
        }
    }

    override fun initListener() {
        super.initListener()
    }

    override fun refreshData(dataList: List<ShareSymbolData>?) {
        // The elvis operator binds tighter than ==, so this reads (size ?: 0) == 0 and returns on
        // a null or empty list; after that only the first element is used.
        if (dataList?.size ?: 0 == 0) return
        val data = dataList?.get(0)
        // requireView throws when the fragment has no view, so this method may only run once the
        // layout exists.
        requireView().findViewById<TextView>(R.id.tvDigits)
            .text = data?.digits.toString()
        requireView().findViewById<TextView>(R.id.tvStopsLevel)
            .text = data?.stopslevel
        requireView().findViewById<TextView>(R.id.tvPendingsGTC)
            .text = data?.gtc
        requireView().findViewById<TextView>(R.id.tvContractSize)
            .text = data?.contractsize.toString()
        requireView().findViewById<TextView>(R.id.tvProfitCalculation)
            .text = data?.stoplossmodel
        requireView().findViewById<TextView>(R.id.tvMarginPercentage)
            .text = "${MathUtils.div("100", data?.marginpercent.toString(), 1)}%"
        requireView().findViewById<TextView>(R.id.tvSwapType)
            .text = data?.swapmodel ?: "-"
        requireView().findViewById<TextView>(R.id.tvSwapLong)
            .text =
            if (data?.swapbuy != "null") DataUtil.format(data?.swapbuy, 2, false) else "0.00"
        requireView().findViewById<TextView>(R.id.tvSwapShort)
            .text =
            if (data?.swapsell != "null") DataUtil.format(data?.swapsell, 2, false) else "0.00"
        requireView().findViewById<TextView>(R.id.tvMarginCalculation)
            .text = data?.marginmodel
        requireView().findViewById<TextView>(R.id.tvMarginInitial)
            .text = data?.margininit
        requireView().findViewById<TextView>(R.id.tvMarginHedge)
            .text = data?.marginlock
        requireView().findViewById<TextView>(R.id.tvDaySwap)
            .text = data?.swap ?: "-"
        requireView().findViewById<TextView>(R.id.tvTradingTimeGMT)
            .text = "${resources.getString(R.string.trading_time_gmt)}${Constants.season})"
        val tvArray = mutableListOf<TextView>(
            requireView().findViewById<TextView>(R.id.tvMonDate),
            requireView().findViewById<TextView>(R.id.tvTuesDate),
            requireView().findViewById<TextView>(R.id.tvWedDate),
            requireView().findViewById<TextView>(R.id.tvThurDate),
            requireView().findViewById<TextView>(R.id.tvFriDate),
            requireView().findViewById<TextView>(R.id.tvSatDate),
            requireView().findViewById<TextView>(R.id.tvSunDate),
        )
        val allList = mutableListOf<String>()
        // Each tradetime entry becomes one day's text, with its timeList items joined by line
        // breaks; for example, two ranges give two lines, and an entry with no items shows the
        // no_Trading string.
        data?.tradetime?.forEach {
            val timeList = it.timeList
            var time = ""
            timeList.forEachIndexed { index, item ->
                time += item
                if (timeList.size != 1 && index != timeList.size - 1) {
                    time += "\n"
                }
            }
            if (TextUtil.isEmpty(time)) {
                time = resources.getString(R.string.no_Trading)
            }
            allList.add(time)
        }
        // Entries map by position to the Monday through Sunday views; a list shorter than seven
        // leaves the later day views unchanged.
        allList.forEachIndexed { index, dateString -> //只显示一周
            if (index < 7) {
                tvArray[index].text = dateString
            }
        }
    }
}
