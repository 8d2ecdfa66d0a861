/*
 * Drives a product search screen with three sources: hot terms fetched through the presenter, a
 * history list kept in SPSearchUtil, and a dropdown popup of live results while the user types.
 * Each text change calls querySearch, and the presenter answers through refreshResult, which fills
 * the popup and posts a handler message to show either the result list or the no-result view.
 * Picking a result or history entry goes through skipClick, which maps the product code to an
 * enabled symbol from TradeDataUtils and opens ProductDetailsActivity. initListener dereferences
 * searchHistoryAdapter with !!, so initData must have run before it.
 */
package cn.com.valbenia.trade.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.PopupUtil
import cn.com.valbenia.common.utils.SPSearchUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.ScrollGridLayoutManager
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.popup.SearchResultPopup
import cn.com.valbenia.trade.adapter.SearchHistoryAdapter
import cn.com.valbenia.trade.adapter.SearchHotAdapter
import cn.com.valbenia.trade.bean.search.SearchObjProducts
import cn.com.valbenia.trade.model.SearchModel
import cn.com.valbenia.trade.presenter.SearchContract
import cn.com.valbenia.trade.presenter.SearchPresenter
import java.util.Collections
import java.util.Locale

class SearchActivity : BaseFrameActivity<SearchPresenter, SearchModel>(), SearchContract.View {

    private var tvTitle: TextView? = null
    private var ivLeft: ImageView? = null

    //输入框布局
    private var rlInput: RelativeLayout? = null
    private var etInput: EditText? = null
    private var mRecyclerViewHot: RecyclerView? = null
    private var ivDelete: ImageView? = null
    private var mRecyclerViewHistory: RecyclerView? = null

    //搜索热门
    private val searchHotData: MutableList<String> = ArrayList()
    private var searchHotAdapter: SearchHotAdapter? = null

    //搜索结果
    private val searchResultData: MutableList<SearchObjProducts> = ArrayList()
    /**
     * Created in initData; the text watcher, refreshResult and mHandler all dereference it with
     * !!.
     */
    private var searchResultPopup: SearchResultPopup? = null

    //搜索历史
    private var searchHistoryData: MutableList<SearchObjProducts> = ArrayList()
    private var searchHistoryAdapter: SearchHistoryAdapter? = null

    /**
     * Tracks whether the result popup is up, so it is shown once per typing session rather than on
     * every keystroke.
     */
    private var isShow = false
    /**
     * Loaded in initParam; skipClick dereferences it with !!, so it must be non-null by the time
     * an item is picked.
     */
    var userInfo : UserInfoDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_search)
    }

    override fun initParam() {
        super.initParam()
        userInfo = DbManager.getInstance().getUserInfo()
    }

    override fun initView() {
        super.initView()
        ivLeft = findViewById(R.id.ivLeft)
        tvTitle = findViewById(R.id.tvTitle)
        rlInput = findViewById(R.id.rl_input)
        etInput = findViewById(R.id.etInput)
        mRecyclerViewHot = findViewById(R.id.mRecyclerView_Hot)
        ivDelete = findViewById(R.id.iv_Delete)
        mRecyclerViewHistory = findViewById(R.id.mRecyclerView_History)

        ivLeft?.setOnClickListener(this)
        ivDelete?.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        tvTitle!!.text = resources.getString(R.string.search)

        // The hot list arrives later through the refreshHot callback, which builds that
        // RecyclerView.
        mPresenter!!.querySearchHot()

        //历史搜索内容
        val historyMap = SPSearchUtil.readSearch()
        // The reference is reassigned before the adapter is built, so the adapter below is given
        // the stored history list.
        searchHistoryData = historyMap

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerViewHistory!!.layoutManager = manager
        searchHistoryAdapter = SearchHistoryAdapter(this, searchHistoryData)
        mRecyclerViewHistory!!.adapter = searchHistoryAdapter

        searchResultPopup = SearchResultPopup(this)
    }

    override fun initListener() {
        super.initListener()
        etInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Any non-empty text queries with the trimmed text and an empty second argument; text
            // of only spaces still queries, with "". Empty text, including the setText("") done
            // after a result click, dismisses the popup and resets isShow.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    mPresenter!!.querySearch(etInput!!.text.toString().trim { it <= ' ' }, "")
                    // The popup is anchored under the input layout with zero offset.
                    if (!isShow) PopupUtil.showAsDropDown(this@SearchActivity, searchResultPopup, rlInput, 0, 0)
                    isShow = true
                } else {
                    searchResultPopup!!.dismiss()
                    isShow = false
                }
            }
        })

        //历史搜索内容
        searchHistoryAdapter!!.setOnItemClickListener { _, position ->
            skipClick(position, searchHistoryData)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }
            R.id.iv_Delete -> {
                // With no history there is nothing to clear, so no dialog is shown.
                if (searchHistoryData.size == 0)
                    return
                //历史记录
                BaseDialog(this)
                    .setMsg(resources.getString(R.string.are_you_sure_history))
                    .setConfirmStr(getString(R.string.yes))
                    .setCancelStr(getString(R.string.no_other))
                    .setButtonListener(object : BaseDialog.ConfirmButtonListener {
                        // Clears the persisted history and the in-memory list, then redraws the
                        // adapter.
                        override fun onConfirmButtonListener() {
                            SPSearchUtil.clearStorageSearch()
                            searchHistoryData.clear()
                            searchHistoryAdapter!!.notifyDataSetChanged()
                        }
                    }).show()
            }
        }
    }

    /**
     * Copies the terms and rebuilds a three-column grid and a new adapter on every call. A hot
     * term is passed straight to the details screen as product_name_en, without the symbol
     * matching done in skipClick.
     */
    override fun refreshHot(list: List<String>) {
        searchHotData.clear()
        for (i in list.indices) {
            searchHotData.add(list[i])
        }
        val manager = ScrollGridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)
        mRecyclerViewHot!!.layoutManager = manager
        searchHotAdapter = SearchHotAdapter(this, searchHotData)
        mRecyclerViewHot!!.adapter = searchHotAdapter
        searchHotAdapter!!.setOnItemClickListener(object : SearchHotAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val bundle = Bundle()
                bundle.putString("product_name_en", searchHotData[position])
                openActivity(ProductDetailsActivity::class.java, bundle)
            }
        })
    }

    /**
     * State 0 loads the results into the popup and posts message 0. Any other state leaves
     * searchResultData empty, does not call setData, and posts message 1 for the no-result view.
     */
    override fun refreshResult(list: List<SearchObjProducts>, state: Int) {
        searchResultData.clear()
        when (state) {
            0 -> {
                searchResultData.addAll(list)
                searchResultPopup!!.setData(searchResultData)
                mHandler.sendEmptyMessage(0)
            }
            else -> {
                mHandler.sendEmptyMessage(1)
            }
        }
        //搜索结果
        searchResultPopup!!.setOnItemClickListener(object : SearchResultPopup.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                //取出存入的历史数据
                val map = SPSearchUtil.readSearch()
                var related = false
                for (i in 0 until map.size) {
                    //如果已存入过，则只关闭搜索结果弹窗
                    if (map[i].getId() == searchResultData[position].getId()) {
                        searchResultPopup!!.dismiss()
                        ScreenUtil.closeKeyboard(this@SearchActivity)
                        isShow = false
                        related = true
                        break
                    }
                }
                // Only a new product is written to storage and appended to the visible history.
                if (!related) {
                    //存储到 SP
                    SPSearchUtil.writeSearch(searchResultData[position])
                    //添加到历史数据中
                    searchHistoryData.add(searchResultData[position])
                    searchHistoryAdapter!!.notifyDataSetChanged()

                    searchResultPopup!!.dismiss()
                    ScreenUtil.closeKeyboard(this@SearchActivity)
                    isShow = false
                }
                // Clearing the input fires afterTextChanged with empty text, which dismisses the
                // popup again; searchResultData is untouched, so skipClick can still read the
                // picked item.
                etInput!!.setText("")
                skipClick(position, searchResultData)
            }
        })
    }

    override fun refreshResult() {
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    searchResultPopup!!.llNoResult.visibility = View.GONE
                    searchResultPopup!!.mRecyclerViewResult.visibility = View.VISIBLE
                }
                1 -> {
                    searchResultPopup!!.llNoResult.visibility = View.VISIBLE
                    searchResultPopup!!.mRecyclerViewResult.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 有些商品属于关联关系的搜索
     */
    private fun skipClick(position: Int, list: List<SearchObjProducts>) {
        // With no symbols loaded, nothing opens and no search record is sent.
        if (TradeDataUtils.getInstance().symbolList.size == 0) {
            return
        }
        val symbolList = TradeDataUtils.getInstance().symbolList
        val symbolListSize = symbolList.size
        // First pass: an enabled symbol (enable == 2) equal to the product code, ignoring case,
        // records the search, opens its details and returns.
        for (i in 0 until symbolListSize) {
            if (symbolList[i].enable == 2 && symbolList[i].symbol.equals(list[position].getProdCode(), ignoreCase = true)) {
                // Sends the login token, product code and product type to the presenter as a
                // search record.
                mPresenter!!.addSearchRecord(if ("" == userInfo!!.getLoginToken()) "" else userInfo!!.getLoginToken(), list[position].getProdCode(), list[position].getProdType())
                val bundle = Bundle()
                bundle.putString("product_name_en", symbolList[i].symbol)
                openActivity(ProductDetailsActivity::class.java, bundle)
                return
            }
        }

        val strList: MutableList<ShareSymbolData> = java.util.ArrayList()

        // Second pass: collects enabled symbols whose lowercased text contains the lowercased
        // product code, using the default locale.
        for (i in 0 until symbolListSize) {
            if (symbolList[i].enable == 2 && symbolList[i].symbol.lowercase(Locale.getDefault()).contains(list[position].getProdCode().lowercase(Locale.getDefault()))) {
                strList.add(symbolList[i])
            }
        }

        // Among several matches the shortest symbol wins, e.g. code "gold" with symbols "GOLDm"
        // (5) and "GOLD.x" (6) opens "GOLDm"; an exact "GOLD" would already have been taken in the
        // first pass.
        if (strList.size > 1) {
            Collections.sort(strList) { o1: ShareSymbolData, o2: ShareSymbolData ->
                o1.symbol.length - o2.symbol.length
            }
            val bundle = Bundle()
            bundle.putString("product_name_en", strList[0].symbol)
            openActivity(ProductDetailsActivity::class.java, bundle)
        } else if (strList.size != 0) {
            val bundle = Bundle()
            bundle.putString("product_name_en", strList[0].symbol)
            openActivity(ProductDetailsActivity::class.java, bundle)
        }


        // A search record is added only when the second pass found a symbol to open.
        if (strList.size != 0) {
            //添加一条搜索记录
            mPresenter!!.addSearchRecord(if ("" == userInfo!!.getLoginToken()) "" else userInfo!!.getLoginToken(), list[position].getProdCode(), list[position].getProdType())
        }
    }
}
