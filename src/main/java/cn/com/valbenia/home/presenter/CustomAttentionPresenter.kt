/*
 * Runs a settings screen where the user picks which account metric cards appear, and keeps those
 * cards filled with live figures. setParamData must run first: it takes the screen's two adapter
 * lists, the hot symbol names and the shared request bean, and builds the type name table.
 * userSetAccountSelect loads the saved choice, a comma-separated string of tags 1–6, and splits
 * the six cards between the selected top list and the unselected bottom list. moveProd, addProd
 * and deleteProd each build a new tag string and pass it to userSetAccountUpdate, which changes
 * the local lists only after the server accepts. updateProdData reads the shared account, its open
 * orders and the quote list to refresh every card in both lists.
 */
package cn.com.valbenia.home.presenter

import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.home.bean.attention.CustomAttentionNetBean
import cn.com.valbenia.home.bean.attention.SelectProdsData
import cn.com.valbenia.home.bean.home.CustomFollowDataBean
import cn.com.valbenia.page.user.accountManager.CustomAttentionContract

import io.reactivex.disposables.Disposable

class CustomAttentionPresenter : CustomAttentionContract.Presenter()  {

    /**
     * Kept parallel to selectTagList: the entry at each index is the display name for the tag at
     * the same index.
     */
    private val selectTypeList = ArrayList<String>() //选择的关注类型
    private val selectTagList = ArrayList<String>() //选择的关注类型标识 1：保证金水平 2：交易量最高 3：利润最大的交易 4：损失最大的交易 5：equity 6：floating PL
    /**
     * Selected cards in the saved order, followed by one hot-symbol card per hot product name;
     * hot-symbol cards carry tag 0.
     */
    private var topDataList: ArrayList<CustomFollowDataBean>? = null
    /**
     * Type cards that are not selected; after a load it holds whichever of the six tags were not
     * chosen.
     */
    private var bottomDataList: ArrayList<CustomFollowDataBean>? = null
    private var typeNameArray: Array<String>? = null //类型名数组
    private var hotProdNameList: ArrayList<String>? = null //热点货币对列表
    /**
     * Shared with the caller; updateType and updatePosition are read when a server response
     * arrives, not when the request is sent.
     */
    private var netBean: CustomAttentionNetBean? = null
    /**
     * Holds the top and bottom lists so that updateProdData can refresh every card, whichever side
     * it is on.
     */
    private val allDataList = ArrayList<List<CustomFollowDataBean>>()
    private var currencyType: String? = null

    /**
     * Needs setParamData to have run, because typeNameArray and hotProdNameList are dereferenced
     * with !!.
     */
    override fun userSetAccountSelect() {
        mView.showNetDialog();

        val map = HashMap<String, Any>()
        val loginToken = DbManager.getInstance().userInfo.loginToken
        map.put("token", loginToken)
        mModel.userSetAccountSelect(map, object : BaseObserver<SelectProdsData>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(prodsBean: SelectProdsData) {
                mView?.hideNetDialog()
                // Any result code other than "00000000" leaves the lists as they were and only
                // refreshes the view.
                if ("00000000" != prodsBean.resultCode) {
                    mView.refreshAdapter(true)
                    return
                }
                selectTypeList.clear()
                selectTagList.clear()
                topDataList?.clear()
                bottomDataList?.clear()
                // Rebuilds all six type cards in tag order; selected ones are moved to the top
                // list further down.
                bottomDataList?.add(CustomFollowDataBean(mView.ac.getResources().getString(R.string.margin_level2), 1))
                bottomDataList?.add(CustomFollowDataBean(mView.ac.getResources().getString(R.string.top_volume), 2))
                bottomDataList?.add(CustomFollowDataBean(mView.ac.getResources().getString(R.string.largest_profit), 3))
                bottomDataList?.add(CustomFollowDataBean(mView.ac.getResources().getString(R.string.largest_loss), 4))
                bottomDataList?.add(CustomFollowDataBean(mView.ac.getResources().getString(R.string.equity2), 5))
                bottomDataList?.add(CustomFollowDataBean(mView.ac.getResources().getString(R.string.floating_pnl2), 6))
                val obj = prodsBean.data.obj
                val value = obj.getValue()
                val value1: String //我的选择主标志
                // An empty value or "0" means nothing is selected, so the top list ends up holding
                // only hot-symbol cards.
                if (value.isNotEmpty() && "0" != value) {
                    value1 = value
                    // Doubled commas are collapsed and empty pieces skipped, so "3,,1" yields tags
                    // ["3","1"], which map to typeNameArray[2] (largest profit) and
                    // typeNameArray[0] (margin level).
                    val tagList = value1.replace(",,", ",").split(",")
                    for (tag in tagList) {
                        if (!TextUtils.isEmpty(tag)) {
                            selectTagList.add(tag)
                        }
                    }

                    for (tag in selectTagList) {
                        selectTypeList.add(typeNameArray!![tag.toInt() - 1])
                    }
                }
                // Adds each selected card to the top list in saved order and drops the bottom card
                // whose name matches it; cards are matched by display name, not by tag.
                for (index in 0 until selectTypeList.size)
                {
                    topDataList?.add(CustomFollowDataBean(selectTypeList[index], selectTagList[index].toInt()))
                    var removeCount = 0
                    for (callIndex in 0 until bottomDataList!!.size)
                    {
                        if(bottomDataList!![callIndex-removeCount].type == selectTypeList[index]) {
                            bottomDataList?.removeAt(callIndex);
                            removeCount++;
                        }
                    }
                }
                // Hot-symbol cards are added after the selected cards, so selected tags always
                // come first in the top list.
                for(index in 0 until hotProdNameList!!.size)
                {
                    topDataList!!.add(CustomFollowDataBean(context.getResources().getString(R.string.hot_symbol), hotProdNameList!![index], "0.00", "0.00%", 0))
                }
                mView.refreshAdapter(true)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Sends the top list's current tag order; for example, top tags [3,1,0,0] give "3,1", and a
     * top list with no type cards sends "0", which the load path reads as nothing selected.
     */
    override fun moveProd() {
        var prodLog = ""
        for(index in 0 until topDataList!!.size)
        {
            val data = topDataList!![index]
            if(data.tag != 0)
            {
                prodLog = prodLog + data.tag + ","
            }
        }
        // Drops the trailing comma that the loop leaves behind.
        if(prodLog.isNotEmpty())
            prodLog = prodLog.substring(0, prodLog.length - 1)
        else
            prodLog = "0"
        userSetAccountUpdate(prodLog)
    }

    /**
     * Puts the bottom card at updatePosition first, matching the success branch for updateType 1,
     * which inserts that card at index 0 of the top list; for example, bottom tag 5 with top tags
     * [3,1] sends "5,3,1".
     */
    override fun addProd() {
        var prodLog = ""
        for(index in 0 until topDataList!!.size)
        {
            val data = topDataList!![index]
            if(data.tag != 0)
            {
                prodLog = prodLog + data.tag + ","
            }
        }
        // Here an empty top list is not replaced with "0", so the new tag is followed by a bare
        // comma, which the load path's empty-piece check skips.
        if(prodLog.isNotEmpty())
            prodLog = prodLog.substring(0, prodLog.length - 1)
        userSetAccountUpdate(bottomDataList!![netBean!!.updatePosition].tag.toString() + "," + prodLog)
    }

    /**
     * Sends every top tag except the one at updatePosition; for example, top tags [3,1] with
     * position 1 give "3", and removing the last type card gives "0".
     */
    override fun deleteProd() {
        var prodLog = ""
        for(index in 0 until topDataList!!.size)
        {
            val data = topDataList!![index]
            if(data.tag != 0 && data.tag != topDataList!![netBean!!.updatePosition].tag)
            {
                prodLog = prodLog + data.tag + ","
            }
        }
        if(prodLog.isNotEmpty())
            prodLog = prodLog.substring(0, prodLog.length - 1)
        else
            prodLog = "0"
        userSetAccountUpdate(prodLog)
    }

    /**
     * Sends the tag string together with the stored login token; the caller sets
     * netBean.updateType beforehand so that the response knows how to change the lists.
     */
    override fun userSetAccountUpdate(value: String) {
        mView.showNetDialog();
        val map = HashMap<String, Any>()
        val loginToken = DbManager.getInstance().userInfo.loginToken
        map.put("token", loginToken)
        map.put("value", value)
        mModel.userSetAccountUpdate(map, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(prodsBean: BaseData) {
                mView?.hideNetDialog()
                // When the server refuses a reorder (updateType 2), the saved selection is
                // reloaded, which rebuilds both lists from the server's copy.
                if ("00000000" != prodsBean.resultCode) {
                    if(netBean!!.updateType == 2)
                    {
                        userSetAccountSelect();
                    }
                    return
                }
                when(netBean!!.updateType)
                {
                    // Move the card at updatePosition from the top list to the end of the bottom
                    // list; the add comes before the remove so that the index still points at the
                    // right card.
                    0 -> {
                        bottomDataList!!.add(topDataList!![netBean!!.updatePosition])
                        topDataList!!.removeAt(netBean!!.updatePosition)
                        mView.refreshAdapter(true)
                    }
                    1 -> {
                        // Move the bottom card to the front of the top list, matching the order
                        // that addProd sent.
                        topDataList!!.add(0,bottomDataList!![netBean!!.updatePosition])
                        bottomDataList!!.removeAt(netBean!!.updatePosition)
                        mView.refreshAdapter(true)
                    }
                    2 -> {
                        mView.refreshAdapter(true)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Refreshes every card in place through a set of passes in a fixed order: per-trade cards
     * first, then quotes, then account figures. The quote pass depends on the earlier passes
     * having put a symbol into nameEn.
     */
    override fun updateProdData() {
        val orders = TradeDataUtils.getInstance().shareAccountBean().orders
        // With open orders, no card is flagged as empty; without them, every type card (tag not 0)
        // is flagged, while hot-symbol cards are not.
        if (orders!= null && orders.size > 0) {
            for(index in 0 until allDataList.size)
            {
                val list = allDataList[index]
                for(indexTwo in 0 until list.size)
                {
                    list[indexTwo].orderIsNull = false
                }
            }
        } else {
            for(index in 0 until allDataList.size)
            {
                val list = allDataList[index]
                for(indexTwo in 0 until list.size)
                {
                    list[indexTwo].orderIsNull = list[indexTwo].tag != 0
                }
            }
        }

        for(index in 0 until allDataList.size)//保证金水平 交易量最高 利润最大的交易 损失最大的交易 equity floating PL
        {
            val list = allDataList[index]
            for(indexTwo in 0 until list.size) {
                val data = list[indexTwo];
                // Tags 3 and 4 take the order with the highest or lowest totalProfit. Tag 1 only
                // takes the symbol of the lowest-profit order, so that the quote pass can attach a
                // rate to it.
                if (data.tag == 3 || data.tag == 4 || data.tag == 1) {
                    if (data.tag == 3) {//利润最大的交易
                        if (orders != null && orders.size > 0) {
                            //判断 list中最大的利润
                            var maxOrder = orders.maxByOrNull {
                                it.totalProfit
                            }
                            data.nameEn = maxOrder?.symbol;
                            data.content = if (maxOrder == null) null else maxOrder.totalProfit.numCurrencyFormat();
                            if (data.content == null) data.content = "0".numCurrencyFormat();
                            data.price = if (maxOrder == null) 0.0 else maxOrder.totalProfit;
                            // priceType 1 marks a rise and 2 a fall against the previous refresh;
                            // an equal value keeps the earlier arrow. lastPrice then stores the
                            // value for the next comparison.
                            if (data.price > data.lastPrice) {
                                data.priceType = 1;
                            } else if (data.price < data.lastPrice) {
                                data.priceType = 2;
                            }
                            data.lastPrice = data.price
                        } else {
                            // Without orders, the card shows the no-trades text and priceType -1;
                            // price and lastPrice keep their old values.
                            data.nameEn = context.resources.getString(R.string.no_open_trades);
                            data.content = "0".numCurrencyFormat();
                            data.priceType = -1;
                        }
                    } else if (data.tag == 4) {
                        if (orders != null && orders.size > 0) {
                            var minOrder = orders.minByOrNull {
                                it.totalProfit
                            }
                            data.nameEn = minOrder?.symbol;
                            data.content = if (minOrder == null) null else minOrder.totalProfit.numCurrencyFormat();
                            if (data.content == null) data.content = "0".numCurrencyFormat();
                            data.price = if (minOrder == null) 0.0 else minOrder.totalProfit;
                            if (data.price > data.lastPrice) {
                                data.priceType = 1;
                            } else if (data.price < data.lastPrice) {
                                data.priceType = 2;
                            }
                            data.lastPrice = data.price
                        } else {
                            data.nameEn = context.resources.getString(R.string.no_open_trades);
                            data.content = "0".numCurrencyFormat();
                            data.priceType = -1;
                        }
                    } else if (data.tag == 1) {
                        if (orders != null && orders.size > 0) {
                            var minOrder2 = orders.minByOrNull {
                                it.totalProfit
                            }
                            data.nameEn = minOrder2?.symbol ?: "";
                        } else {
                            data.nameEn = context.resources.getString(R.string.no_open_trades);
                        }
                    }
                }
            }
        }

        for(index in 0 until allDataList.size)//保证金水平 交易量最高 利润最大的交易 损失最大的交易 equity floating PL
        {
            val list = allDataList[index]
            for(indexTwo in 0 until list.size) {
                val data = list[indexTwo];
                // Volume is compared as a number parsed from the order's volume string, but the
                // card shows that string as it stands.
                if (data.tag == 2) {
                    if (orders != null && orders.size > 0) {
                        var maxOrder3 = orders.maxByOrNull {
                            StringToNumberUtil.StringToDouble(it.volume)
                        }
                        data.nameEn = maxOrder3?.symbol ?: ""
                        data.content = maxOrder3?.volume.toString();
                    } else {
                        data.nameEn = context.getResources().getString(R.string.no_open_trades);
                        data.content = "0.00";
                        data.priceType = -1;
                    }
                }
            }
        }

        //更新行情数据
        val symbolList = TradeDataUtils.getInstance().symbolList
        for(index in 0 until allDataList.size)//保证金水平 交易量最高 利润最大的交易 损失最大的交易 equity floating PL
        {
            val list = allDataList[index]
            for(indexTwo in 0 until list.size) {
                val data = list[indexTwo];
                val tag = data.tag;
                // Only tags 0 to 4 are matched against quotes. The symbol must match nameEn and
                // its enable must be 2, and the loop stops at the first match.
                if (tag <= 4) {
                    for (quoteIndex in 0 until symbolList.size) {
                        val symbolData = symbolList[quoteIndex]
                        if (symbolData.symbol == data.nameEn && symbolData.enable == 2) {
                            // Only hot-symbol cards take the bid as their price, formatted with
                            // the symbol's own digits; the other matched cards only receive the
                            // rate.
                            if (tag == 0) {
                                data.nameEn = symbolData.symbol;
                                data.content = DataUtil.format(symbolData.bid.toDouble(), symbolData.digits, true);
                                data.price = symbolData.bid.toDouble();
                                if (data.price > data.lastPrice) {
                                    data.priceType = 1;
                                } else if (data.price < data.lastPrice) {
                                    data.priceType = 2;
                                }
                                data.lastPrice = data.price
                            }
                            if (tag <= 4) {
                                data.rate = symbolData.rose.toString()+"%"
                            }
                            break;
                        }
                    }
                }
            }
        }

        for(index in 0 until allDataList.size)//保证金水平 交易量最高 利润最大的交易 损失最大的交易 equity floating PL
        {
            val list = allDataList[index]
            for(indexTwo in 0 until list.size) {
                val data = list[indexTwo];
                val tag = data.tag;
                when(tag)
                {
                    1 -> { //保证金水平
                        var marginLevel = TradeDataUtils.getInstance().shareAccountBean().marginLevel;

                        // A margin level of 0, which occurs with no positions, or one above
                        // 9999.99 is shown as the capped text; any other value is formatted with 2
                        // decimals and a percent sign.
                        if (marginLevel == 0.0 || marginLevel > 9999.99) {
                            data.content = ">9999%";
                        } else {
                            data.content = DataUtil.format((marginLevel), 2,true) + "%";
                        }
                    }
                    // The rate is the percentage change from the previous refresh; for example,
                    // lastPrice 1000 and equity 1010 give (1010-1000)/1000*100 = 1.0 before
                    // formatting. A lastPrice of 0 shows zero so that nothing is divided by zero.
                    5 -> { //equity
                        data.nameEn = currencyType;
                        data.content = DataUtil.format(
                            (TradeDataUtils.getInstance().shareAccountBean().equity),2,true);
                        data.price = TradeDataUtils.getInstance().shareAccountBean().equity;
                        if (data.price > data.lastPrice) {
                            data.priceType = 1;
                        } else if (data.price < data.lastPrice) {
                            data.priceType = 2;
                        }
                        if (data.lastPrice == 0.0) {
                            data.rate = DataUtil.format((0.0), 2,true) + "%";
                        } else {
                            data.rate = DataUtil.format(((data.price - data.lastPrice)/data.lastPrice*100), 2,true) + "%";
                        }
                        data.lastPrice = data.price
                    }
                    6 -> { //floating PL
                        data.nameEn = currencyType;
                        // Floating P/L is recomputed only on the first fill ("--") or when profit
                        // has moved more than 0.01 from the stored price, so smaller changes keep
                        // the previous text, arrow and rate.
                        if ("--" == data.content ||  Math.abs(TradeDataUtils.getInstance().shareAccountBean().profit - data.price) > 0.01) {
                            data.content = (TradeDataUtils.getInstance().shareAccountBean().profit.numCurrencyFormat());
                            data.price = TradeDataUtils.getInstance().shareAccountBean().profit;
                            if (data.price > data.lastPrice) {
                                data.priceType = 1;
                            } else if (data.price < data.lastPrice) {
                                data.priceType = 2;
                            }
                            if (data.lastPrice == 0.0) {
                                data.rate = DataUtil.format((0.0), 2,true) + "%";
                            } else {
                                data.rate = DataUtil.format(((data.price - data.lastPrice)/data.lastPrice*100), 2,true) + "%";
                            }
                            data.lastPrice = data.price
                        }
                    }
                }
            }
        }
        // Passes false here, whereas the selection and update paths pass true when they refresh
        // the view.
        mView.refreshAdapter(false)
    }

    /**
     * Array order matches tags 1 to 6, so a tag is looked up at index tag-1. The array is built
     * only once, from the view's resources.
     */
    private fun initTypeNameArray()
    {
        if(typeNameArray != null)
            return
        typeNameArray = arrayOf(
            mView.ac.resources!!.getString(R.string.margin_level2),
            mView.ac.resources!!.getString(R.string.top_volume),
            mView.ac.resources!!.getString(R.string.largest_profit),
            mView.ac.resources!!.getString(R.string.largest_loss),
            mView.ac.resources!!.getString(R.string.equity2),
            mView.ac.resources!!.getString(R.string.floating_pnl2)
        )
    }

    /**
     * Keeps the caller's own list objects, so the changes made here to the lists are what the
     * screen's adapters display. Each call also adds both lists to allDataList and reads the
     * currency shown on the equity and floating P/L cards.
     */
    fun setParamData(
        netBean: CustomAttentionNetBean,
        topDataList: ArrayList<CustomFollowDataBean>,
        bottomDataList: ArrayList<CustomFollowDataBean>,
        hotProdNameList: ArrayList<String>
    )
    {
        this.netBean = netBean
        this.topDataList = topDataList
        this.bottomDataList = bottomDataList
        this.hotProdNameList = hotProdNameList
        allDataList.add(topDataList)
        allDataList.add(bottomDataList)
        initTypeNameArray()
        currencyType = DbManager.getInstance().getUserInfo().currencyType;
    }
}
