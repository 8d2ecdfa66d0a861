/*
 * Lets the user search tradable symbols by name, keeps a history of picked names, and opens the
 * detail screen for a chosen product. initData reads the stored history and binds the history and
 * result lists. A text watcher then filters the product list on every edit and switches between
 * the info, result and no-result panels. Clicks on a result or a history row both resolve a name
 * to a symbol through skipClick, and the history can also be trimmed one entry at a time or
 * cleared. The init steps depend on order: initView must run before initData, and initData before
 * initListener, because each later step dereferences views or adapters with !!.
 */
package cn.com.valbenia.trade.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.SPSearchUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.trade.adapter.SearchHistoryAdapter
import cn.com.valbenia.trade.adapter.SearchResultAdapter
import cn.com.valbenia.trade.bean.search.SearchObjProducts
import cn.com.valbenia.trade.model.SearchModel
import cn.com.valbenia.trade.presenter.SearchContract
import cn.com.valbenia.trade.presenter.SearchPresenter

import com.blankj.utilcode.util.LogUtils

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale

class SearchProductActivity : BaseFrameActivity<SearchPresenter, SearchModel>(),
    SearchContract.View {
    private var etInput: EditText? = null
    private var ivDelete: ImageView? = null
    private var ivLeft: ImageView? = null
    private var rlInput: RelativeLayout? = null
    private var tvClearHistory: TextView? = null
    private var tvHistoryFooter: TextView? = null
    private var mRecyclerViewHistory: RecyclerView? = null
    private var mRecyclerViewResult: RecyclerView? = null
    private var infoLinearLayout: LinearLayout? = null
    private var resultLinearLayout: LinearLayout? = null
    private var noResultLinearLayout: LinearLayout? = null
    /**
     * Built when the activity object is constructed, before onCreate, so TradeDataUtils must
     * already hold its lists by then. This strong field keeps the list reachable through the weak
     * reference until onDestroy nulls it.
     */
    private var enableProductData: List<SearchObjProducts>?= getAllProduct()
    private var weakReference: WeakReference<List<SearchObjProducts>?>? = WeakReference<List<SearchObjProducts>?>(enableProductData)
    /**
     * Kept in step with the comma-separated string in SPSearchUtil, in stored order, so new picks
     * appear last.
     */
    private var searchHistoryData: MutableList<SearchObjProducts>? = ArrayList()
    private var searchHistoryAdapter: SearchHistoryAdapter? = null
    private var searchResultAdapter: SearchResultAdapter? = null
    private var userInfo: UserInfoDetail? = null
    /**
     * Replaced on every non-empty edit by the latest filter output; item clicks index into this
     * field, so it must match what the result adapter shows.
     */
    private var searchResultData: MutableList<SearchObjProducts>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window pans rather than resizes when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        //可以设置显示内容
        setContentView(R.layout.activity_search_product)
    }

    override fun initParam() {
        super.initParam()
        // Read once here; skipClick dereferences it with !!, so this must run before any item
        // click.
        userInfo = DbManager.getInstance().userInfo
    }

    override fun initView() {
        super.initView()
        ivLeft = findViewById<View>(R.id.iv_Left) as ImageView
        ivDelete = findViewById<View>(R.id.iv_Delete) as ImageView
        tvClearHistory = findViewById<View>(R.id.tvClearHistory) as TextView
        rlInput = findViewById<View>(R.id.rl_Input) as RelativeLayout
        etInput = findViewById<View>(R.id.et_Input) as EditText
        mRecyclerViewHistory = findViewById<View>(R.id.mRecyclerView_History) as RecyclerView
        mRecyclerViewResult = findViewById<View>(R.id.recycler_result) as RecyclerView
        infoLinearLayout = findViewById<View>(R.id.linear_info) as LinearLayout
        resultLinearLayout = findViewById<View>(R.id.linear_result) as LinearLayout
        noResultLinearLayout = findViewById<View>(R.id.linear_noresult) as LinearLayout
        tvHistoryFooter = findViewById<View>(R.id.tv_History_Footer) as TextView
    }

    override fun initData() {
        super.initData()
        val history = SPSearchUtil.read()
        // A stored string without any comma yields an empty history.
        searchHistoryData = getHistoryData(history)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerViewHistory!!.layoutManager = layoutManager
        searchHistoryAdapter = SearchHistoryAdapter(this, searchHistoryData)
        mRecyclerViewHistory!!.adapter = searchHistoryAdapter
        // Sets the clear button and footer to match the history just loaded.
        showClearHistoryBtn()
        val layoutManager2 = LinearLayoutManager(this)
        layoutManager2.orientation = LinearLayoutManager.VERTICAL
        mRecyclerViewResult!!.layoutManager = layoutManager2
        searchResultAdapter = SearchResultAdapter(this, searchResultData)
        mRecyclerViewResult!!.adapter = searchResultAdapter
    }

    override fun initListener() {
        super.initListener()
        etInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Empty input restores the info panel; otherwise the results replace it.
                val inputString = etInput!!.text.toString()
                if (inputString.isEmpty()) {
                    resultLinearLayout!!.visibility = View.GONE
                    infoLinearLayout!!.visibility = View.VISIBLE
                } else {
                    resultLinearLayout!!.visibility = View.VISIBLE
                    infoLinearLayout!!.visibility = View.GONE
                    // Each keystroke filters the full product list again; results are not narrowed
                    // from the previous query.
                    searchResultData = filterData(inputString)
                    // With no matches the adapter is left untouched and the result panel is
                    // hidden, so its stale rows cannot be clicked.
                    if (searchResultData!!.size == 0) {
                        noResultLinearLayout!!.visibility = View.VISIBLE
                        resultLinearLayout!!.visibility = View.GONE
                    } else {
                        noResultLinearLayout!!.visibility = View.GONE
                        resultLinearLayout!!.visibility = View.VISIBLE
                        searchResultAdapter!!.refreshList(searchResultData)
                    }
                }
            }
        })
        ivLeft!!.setOnClickListener(this)
        tvClearHistory!!.setOnClickListener(this)
        searchResultAdapter!!.setOnItemClickListener(itemClickListenerResult)
        searchHistoryAdapter!!.setOnItemClickListener(itemClickListenerHistory)
    }
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_Left -> finish()
            // The confirm dialog only appears when there is history to clear.
            R.id.tvClearHistory -> if (searchHistoryData!!.size != 0) {

                //是否确认清空最近搜索
                BaseDialog(this).setMsg(
                    resources.getString(R.string.are_you_sure_history)).setConfirmStr(getString(R.string.yes)).setCancelStr(getString(R.string.no_other)).setButtonListener {
                        //清空SP中保存的搜索记录
                        SPSearchUtil.clearStorageSearch()

                        //清空最近搜索
                        searchHistoryData!!.clear()

                        //刷新适配器
                        searchHistoryAdapter!!.notifyDataSetChanged()
                        // After clearing, this hides the button and shows the empty-history
                        // footer.
                        showClearHistoryBtn()
                    }.show()
            }
        }
    }
    override fun refreshHot(list: List<String>) {}
    override fun refreshResult(list: List<SearchObjProducts>, state: Int) {}
    /**
     * Pushes the current searchResultData to the adapter without filtering again.
     */
    override fun refreshResult() {
        searchResultAdapter!!.refreshList(searchResultData)
    }

    /**
     * Rebuilds the product list from TradeDataUtils if the referenced list is gone, which can
     * happen only after onDestroy has nulled the strong field.
     */
    private fun getResultData(): List<SearchObjProducts>? {
        // 检测当前list是否已被回收, 如果回收了, 重新获取全部产品
        if (weakReference!!.get() == null) {
            enableProductData = getAllProduct()
            weakReference = WeakReference<List<SearchObjProducts>?>(enableProductData)
        }
        return weakReference!!.get()
    }

    /**
     * Splits the stored string on commas and drops trailing empty items. For example,
     * "EURUSD,GOLD," splits to ["EURUSD","GOLD",""]. Walking back, "" is skipped and "GOLD" ends
     * the walk with nextIndex 1, so take(2) keeps ["EURUSD","GOLD"]. Empty items in the middle are
     * kept.
     */
    private fun getHistoryData(history: String): MutableList<SearchObjProducts>? {
        val listHistory: MutableList<SearchObjProducts>? = ArrayList()
        if (history.contains(",")) {
            val split = history.split(",")
            // 去掉末尾的空项
            var stringList: List<String> = emptyList()
            if (split.isNotEmpty()) {
                val iterator = split.listIterator(split.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous().isNotEmpty()) {
                        stringList = split.take(iterator.nextIndex() + 1)
                        break
                    }
                }
            }
            for (str in stringList) {
                listHistory!!.add(SearchObjProducts(str))
            }
        }
        return listHistory
    }

    /**
     * Collects every symbol whose enable is 1 or 2 and marks it as a favourite when the optional
     * list contains it. An empty or null symbol list gives an empty result.
     */
    private fun getAllProduct(): List<SearchObjProducts> {
        val opList = TradeDataUtils.getInstance().optionalList//自选列表
        val symbolList: List<ShareSymbolData>? = TradeDataUtils.getInstance().symbolList
        val result: MutableList<SearchObjProducts> = ArrayList()
        if (symbolList != null && symbolList.size > 0) {
            for (x in symbolList) {
                if (x.enable == 2 || x.enable == 1) {
                    val isFav = opList.contains(x)
                    result.add(SearchObjProducts(x.symbol, isFav))
                }
            }
        }
        return result
    }

    /**
     * Matches by case-insensitive substring on prodName, keeping the source order. For example,
     * the input "au" becomes "AU" and matches "XAUUSD".
     */
    private fun filterData(input: String): MutableList<SearchObjProducts>? {
        val productList: MutableList<SearchObjProducts>? = ArrayList()
        val listData = getResultData()
        var hsProduct: SearchObjProducts
        for (i in listData!!.indices) {
            hsProduct = listData[i]
            if (hsProduct.prodName.uppercase(Locale.getDefault()).contains(input.uppercase(Locale.getDefault()))) {
                productList!!.add(hsProduct)
            }
        }
        return productList
    }

    /**
     * Resolves the clicked item to a symbol in two passes. The first pass looks for an exact
     * case-insensitive match of prodCode among symbols with enable 1 or 2; a match records the
     * search and opens details at once. The second pass falls back to symbols with enable 2 that
     * contain prodCode.
     */
    private fun skipClick(position: Int, list: List<SearchObjProducts>) {
        LogUtils.w(position)
        LogUtils.w(GsonUtil.buildGson().toJson(list))

        // 品种列表为空时不处理点击
        if (TradeDataUtils.getInstance().symbolList.size == 0) {
            return
        }
        val bundle = Bundle()
        val symbolList = TradeDataUtils.getInstance().symbolList
        val size = symbolList.size
        for (i in 0 until size) {
            // The position bounds check repeats on each symbol, so an out-of-range position never
            // matches and falls through.
            if ((symbolList[i].enable == 2 || symbolList[i].enable == 1) && position >= 0 && position < list.size &&
                symbolList[i].symbol.equals(list[position].prodCode, ignoreCase = true)
            ) {
                mPresenter!!.addSearchRecord(
                    userInfo!!.loginToken, list[position].prodCode,
                    list[position].prodType ?: ""
                )
                bundle.putString("product_name_en", symbolList[i].symbol)
                openActivity(ProductDetailsActivity::class.java, bundle)
                return
            }
        }
        // Fallback candidates are compared in lowercase using the default locale.
        val identifyList = ArrayList<ShareSymbolData>()
        for (i in symbolList.indices) {
            if (symbolList[i].enable == 2 && position >= 0 && position < list.size &&
                symbolList[i].symbol.lowercase(Locale.getDefault())
                    .contains(list[position].prodCode.lowercase(Locale.getDefault()))
            ) {
                identifyList.add(symbolList[i])
            }
        }
        if (identifyList.size > 1) {
            // The shortest symbol wins. For prodCode "GOLD", candidates "GOLD.pro" (8 chars) and
            // "GOLDm" (5 chars) sort to "GOLDm" first, so "GOLDm" opens.
            Collections.sort(identifyList) { o1, o2 -> o1.symbol.length - o2.symbol.length }
            bundle.putString("product_name_en", identifyList[0].symbol)
            openActivity(ProductDetailsActivity::class.java, bundle)
        } else if (identifyList.size != 0) {
            bundle.putString("product_name_en", identifyList[0].symbol)
            openActivity(ProductDetailsActivity::class.java, bundle)
        }

        //保存最近查询
        if (position >= 0 && position < list.size && identifyList.size != 0) {
            mPresenter!!.addSearchRecord(
                if (userInfo!!.loginToken == "") "" else userInfo!!.loginToken,
                list[position].prodCode, list[position].prodType
            )
        }
    }

    /**
     * Called after every change to searchHistoryData so the button and footer text follow its
     * size.
     */
    private fun showClearHistoryBtn() {
        if (searchHistoryData!!.size > 0) {
            tvClearHistory!!.visibility = View.VISIBLE
            tvHistoryFooter!!.text = getString(R.string.thats_all_for_now)
        } else {
            tvClearHistory!!.visibility = View.GONE
            tvHistoryFooter!!.text = getString(R.string.nothing_here_yet)
        }
    }
    private val itemClickListenerHistory =
        SearchHistoryAdapter.OnItemClickListener { view, position ->
            if (view.id == R.id.ivDelete) {
                // For example, stored "AU,XAU," with "AU" deleted becomes ",AU,XAU,", then
                // ",XAU,", and finally "XAU," once substring(1) drops the added leading comma.
                val history = SPSearchUtil.read()
                val data = searchHistoryData!![position]
                // Each stored name is followed by a comma. With a comma put in front, removing
                // ",name," drops only that whole entry with its separator, not the tail of a
                // longer name.
                SPSearchUtil.write(("," + history).replace("," + data.prodName + ",", ",").substring(1))
                // Removes the entry from the in-memory list as well, so it stays in step with the
                // rewritten string.
                searchHistoryData!!.remove(data)
                searchHistoryAdapter!!.notifyDataSetChanged()
                showClearHistoryBtn()
            } else {
                skipClick(position, searchHistoryData!!)
            }
        }
    private val itemClickListenerResult =
        SearchResultAdapter.OnItemClickListener { view, position ->
            val data = searchResultData!![position]
            if (view.id == R.id.ivFavourite) {
                // The favourite icon only hands the item to the presenter; no navigation follows.
                mPresenter!!.editProd(data)
            } else {

                //保存数据
                val history = SPSearchUtil.read()
                // A name is appended only if the stored string does not already hold it as a whole
                // entry; an empty store holds none.
                if (!("," + history).contains("," + data.prodName + ",")) {
                    // Names are appended with a trailing comma, which is the format getHistoryData
                    // and the delete path rely on.
                    SPSearchUtil.write(history + data.prodName + ",")
                    searchHistoryData!!.add(data)
                    searchHistoryAdapter!!.notifyDataSetChanged()
                    showClearHistoryBtn()
                }
                // Clearing the input fires the watcher's empty branch, which hides the results but
                // leaves searchResultData as it was, so the skipClick below still indexes the list
                // that was clicked.
                etInput!!.setText("")
                resultLinearLayout!!.visibility = View.GONE
                ScreenUtil.closeKeyboard(this)
                skipClick(position, searchResultData!!)
            }
        }

    /**
     * 隐藏输入法
     */
    protected fun hideInput() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null until the decor view exists, so the hide call is skipped in
        // that case.
        val v = window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    override fun finish() {
        // Hides the keyboard before the window goes away.
        hideInput()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the strong hold on the product list, leaving only the weak reference.
        enableProductData = null
    }

}
