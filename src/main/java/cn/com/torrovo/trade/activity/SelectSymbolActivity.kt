/*
 * Provides a symbol picker: tabbed group pages at the top, plus a search box that filters the
 * enabled products and returns the chosen name to the caller. The product list is built from
 * ShareProductManager when the activity is constructed and rebuilt by getAllProducts() if its weak
 * reference is cleared. Each text change re-runs filterProducts() and stores the result in
 * filteredProducts. The same list feeds the adapter and resolves item clicks, so a clicked
 * position always maps to the most recent search result.
 */
package cn.com.torrovo.trade.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torrovo.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.data.init.ShareProductGroupsData
import cn.com.valbenia.trade.bean.search.SearchObjProducts
import cn.com.torrovo.util.KeyboardUtil
import java.lang.ref.WeakReference
import java.util.Locale
import unnamed.ActivitySelectSymbolBinding
import unnamed.IndicatorMode
import unnamed.LayoutNotFoundBinding
import unnamed.LayoutSearchBinding
import unnamed.SelectSymbolFragment
import unnamed.ShareProductManager
import unnamed.SimpleTextWatcher
import unnamed.SymbolAdapter
import unnamed.bindTabAndViewPager
import unnamed.ifNull
import unnamed.setupWithTabs

class SelectSymbolActivity : BaseActivity() {

    /**
     * Read from the "selectProductName" extra in initData() and handed to every group fragment in
     * initView(), so initData() has to run before initView() for the fragments to receive it.
     */
    private var productName : String? = null
    private val binding by lazy { ActivitySelectSymbolBinding.inflate(layoutInflater) }
    /**
     * Binds onto binding.root, so the first access also inflates the main layout, and both
     * bindings share one view tree.
     */
    private val searchBinding by lazy { LayoutSearchBinding.bind(binding.root) }
    /**
     * Kept in step with pageFragments: the entry at index i in each list belongs to group i from
     * getGroupList().
     */
    private val pageTitles = ArrayList<String>()
    private var pageFragments: MutableList<Fragment> = ArrayList()
    private var adapter: SymbolAdapter? = null
    private var filteredProducts: List<SearchObjProducts> = ArrayList()

    private var allProducts: List<SearchObjProducts> = emptyList()

    // 产品列表的弱引用缓存，被回收后在 getAllProducts() 中重新构建
    private var allProductsRef = WeakReference<List<SearchObjProducts>>(emptyList())
    /**
     * Runs during construction, so the product list is read before any lifecycle callback.
     */
    init {
        allProducts = loadProducts()

        allProductsRef = WeakReference(allProducts)
    }

    /**
     * Case-insensitive substring match using the default locale; for example, the query "eur"
     * becomes "EUR" and matches a product named "eurusd", which becomes "EURUSD".
     */
    private fun filterProducts(query: String): List<SearchObjProducts> {
        val result = mutableListOf<SearchObjProducts>()
        getAllProducts().forEach {
            if (it.prodName.uppercase(Locale.getDefault()).contains(query.uppercase(Locale.getDefault()))) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Only entries whose enable value is "1" or "2" are kept, wrapped by symbol; an empty source
     * list yields an empty result.
     */
    private fun loadProducts() : List<SearchObjProducts>{
        val newDatas: List<ShareProductData> = ShareProductManager.getProductList()
        val list = mutableListOf<SearchObjProducts>()
        if (newDatas.isNotEmpty()) {
            for (newData in newDatas) {
                if (newData.enable == "2" || newData.enable == "1") {
                    list.add(SearchObjProducts(newData.symbol))
                }
            }
        }
        return list
    }

    /**
     * If the weak referent is null, the list is rebuilt and re-wrapped; the elvis guard returns an
     * empty list if it is cleared again before the read.
     */
    private fun getAllProducts(): List<SearchObjProducts> {
        if (allProductsRef.get() == null) {
            allProducts = loadProducts()
            allProductsRef = WeakReference(allProducts)
        }
        return allProductsRef.get() ?: emptyList()
    }

    override fun initListener() {
        super.initListener()

        searchBinding.ivClear.setOnClickListener(this)

        searchBinding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val query = searchBinding.etSearch.text.toString()
                if (query.isEmpty()) {
                    // 空关键字时隐藏清除按钮和搜索结果区域
                    searchBinding.ivClear.setVisibility(View.GONE)
                    binding.layoutSearchResult.setVisibility(View.GONE)
                } else {
                    // 有关键字时显示清除按钮和搜索结果区域
                    searchBinding.ivClear.setVisibility(View.VISIBLE)
                    binding.layoutSearchResult.setVisibility(View.VISIBLE)
                    // Stored before the adapter is updated so item clicks index into the same list
                    // the adapter shows.
                    filteredProducts = filterProducts(query)
                    if (filteredProducts.isEmpty()) {
                        // vsNoData has an inflate listener, so making it visible the first time
                        // inflates it and fills in the not-found hint.
                        binding.vsNoData.setVisibility(View.VISIBLE)
                        binding.rvSymbol.visibility = View.GONE
                    } else {
                        binding.vsNoData.setVisibility(View.GONE)
                        binding.rvSymbol.visibility = View.VISIBLE
                        // The adapter receives both the matches and the typed text.
                        adapter?.setData(filteredProducts, s.toString())
                    }
                }
            }
        })

        adapter?.setOnItemClickListener(object : SymbolAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                KeyboardUtil.hideSoftInput(this@SelectSymbolActivity)
                val bundle = Bundle()
                // getOrNull gives null for an out-of-range position, and a null name is then
                // stored under the key.
                bundle.putString("param_product_name", filteredProducts.getOrNull(position)?.prodName)
                // Returns result code 255 with the chosen name under "param_product_name".
                setResult(255, Intent().putExtras(bundle))
                finish()
            }
        })

    }

    override fun initData() {
        super.initData()
        productName = intent.getStringExtra("selectProductName")
    }

    override fun initView() {
        super.initView()

        searchBinding.etSearch.setHint(getString(R.string.search))
        // Fires only once, when the stub is first inflated, so the hint message is set a single
        // time.
        binding.vsNoData.setOnInflateListener { _, inflated ->
            val notFoundBinding = LayoutNotFoundBinding.bind(inflated)
            notFoundBinding.noDataView.setHintMessage("${getString(R.string.not_found_desc1)}\n${getString(R.string.not_found_desc2)}")
        }

        val groups: List<ShareProductGroupsData> = ShareProductManager.getGroupList()
        // The group index i identifies each fragment's page; a null group name is passed through
        // ifNull() before getGroupDisplayName.
        groups.forEachIndexed { i, group ->
            val groupName = group.groupname
            pageFragments.add(SelectSymbolFragment.newInstance(i, productName))
            pageTitles.add(ShareProductManager.getGroupDisplayName(this, groupName.ifNull()))
        }
        binding.viewPager.setupWithTabs(pageFragments, pageTitles, supportFragmentManager, this)
        binding.tabLayout.bindTabAndViewPager(binding.viewPager, pageTitles, IndicatorMode.WRAP_INDICATOR)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSymbol.layoutManager = layoutManager
        // Starts with the empty initial filteredProducts, so the list stays blank until the first
        // non-empty query.
        adapter = SymbolAdapter(this, filteredProducts, true)
        binding.rvSymbol.adapter = adapter
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivClear -> {
                // Clearing the text triggers afterTextChanged with an empty query, which hides the
                // clear button and the results.
                searchBinding.etSearch.text?.clear()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

}
