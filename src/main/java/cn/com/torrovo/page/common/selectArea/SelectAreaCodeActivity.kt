/*
 * Lets the user pick a country dialing code, either from an expandable list grouped by letter or
 * from a text search, and returns the chosen entry as the activity result. initData asks the
 * presenter to load the codes. showCountries receives the loaded groups and builds the grouped
 * list, the letter bar and the search adapter. Searching filters a flat copy of the entries into
 * filteredCountries, and the search box switches between the grouped list and the result or
 * no-data view.
 */
package cn.com.torrovo.page.common.selectArea

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AbsListView
import android.widget.ExpandableListView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torrovo.R
import cn.com.torrovo.common.base.activity.BaseFrameActivity
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObj
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import java.util.Locale
import cn.com.valbenia.databinding.ActivitySelectAreaCodeBinding
import unnamed.NoDataBinding
import unnamed.SearchBarBinding
import unnamed.SelectAreaCodeView
import unnamed.TextWatcherAdapter
import unnamed.ifNull

class SelectAreaCodeActivity: BaseFrameActivity<SelectAreaCodePresenter,SelectAreaCodeModel>(),SelectAreaCodeView {
    /**
     * Flat list of the entries from every group except the first, filled by showCountries and
     * searched by filterCountries.
     */
    private var allCountries = arrayListOf<SelectCountryNumberObjDetail>()
    /**
     * Latest search matches; positions clicked in the search results index into this list.
     */
    private var filteredCountries = arrayListOf<SelectCountryNumberObjDetail>()
    private var searchAdapter: CountryNumberAdapter? = null
    private var selectedCode = ""   //该区号是选中的国家

    private val binding by lazy {
        ActivitySelectAreaCodeBinding.inflate(layoutInflater)
    }
    private val searchBinding by lazy {
        // The search bar views live inside the activity layout, so they are bound from the same
        // root view.
        SearchBarBinding.bind(binding.root)
    }

    override fun initData() {
        super.initData()
        mPresenter.getAreaCodeApi()
    }

    override fun initListener() {
        super.initListener()
        searchBinding.etSearch.addTextChangedListener(object:TextWatcherAdapter(){
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // An empty box restores the grouped list and hides the results, the no-data view
                // and the clear button. Any other text runs a search.
                if (charSequence.toString().isEmpty()){
                    binding.clSearchResult.visibility = View.GONE
                    binding.clCountryList.visibility = View.VISIBLE
                    binding.vsNoData.visibility = View.GONE
                    searchBinding.ivClear.visibility = View.GONE
                }else{
                    binding.clCountryList.visibility = View.GONE
                    binding.clSearchResult.visibility = View.VISIBLE
                    searchBinding.ivClear.visibility = View.VISIBLE
                    updateSearchResults(charSequence.toString())
                }
            }
        })
        searchBinding.ivClear.setOnClickListener{
            searchBinding.etSearch.setText("")
        }
        // vsNoData inflates its layout the first time it is made visible, and only then is its
        // hint text filled in.
        binding.vsNoData.setOnInflateListener { _, inflated ->
            val errorView = NoDataBinding.bind(inflated)
            errorView.noDataView.setHintMessage(getString(R.string.not_found_desc1) + "\n\n" + getString(R.string.not_found_desc2))
        }
    }

    override fun initParam() {
        super.initParam()
        // Code of the current choice passed in by the caller. It is handed to both adapters as the
        // selected number.
        selectedCode = intent?.extras?.getString("selectAreaCode","").ifNull()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        // Typing is kept off until showCountries has created searchAdapter; it is switched back to
        // plain text at the end of that method.
        searchBinding.etSearch.inputType = InputType.TYPE_NULL
        searchBinding.etSearch.setHint(R.string.search_for_country_code)
    }

    private fun filterCountries(query: String): ArrayList<SelectCountryNumberObjDetail> {
        val filtered = arrayListOf<SelectCountryNumberObjDetail>()
        for (obj in allCountries) {
            try {
                // Names match without regard to case, and numbers match as a plain substring. So
                // "chi" matches any name containing CHI, and "86" matches any countryNum
                // containing 86. A null name or number fails its test.
                if ((obj.countryName?.uppercase(Locale.ROOT)?.contains(query.uppercase(Locale.ROOT)) == true)
                    || obj.countryNum?.contains(query) == true) {
                    filtered.add(obj)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return filtered
    }

    private fun updateSearchResults(query: String) {
        filteredCountries = filterCountries(query)
        // With no match, the no-data view replaces the results, and the adapter keeps its previous
        // entries.
        if (filteredCountries.size == 0) {
            binding.vsNoData.visibility = View.VISIBLE
            binding.clSearchResult.visibility = View.GONE
        } else {
            binding.vsNoData.visibility = View.GONE
            binding.clSearchResult.visibility = View.VISIBLE
            searchAdapter?.setDetails(filteredCountries)
        }
    }

    override fun showCountries(list: List<SelectCountryNumberObj>) {
        if (list.isNotEmpty()){
            allCountries.clear()
            for (k in list.indices){
                // Group 0 is left out of the flat search pool, as is any group with a null or
                // empty list. An empty input leaves allCountries as it was.
                if (k != 0 && !list.getOrNull(k)?.list.isNullOrEmpty()){
                    list.getOrNull(k)?.list?.let {
                        for (value in it) {
                            allCountries.add(value)
                        }
                    }
                }
            }
        }
        // 初始化搜索结果列表
        searchAdapter = CountryNumberAdapter(this,allCountries,selectedCode,object : CountryNumberAdapter.OnItemClickListener{
            override fun onPositionClick(position: Int) {
                val bundle = Bundle()
                // The position comes from the search adapter, which was last given
                // filteredCountries through setDetails.
                bundle.putSerializable("select_area_code", filteredCountries.getOrNull(position))
                bundle.putParcelable("select_area_code", filteredCountries.getOrNull(position))
                setResult(10000, intent.putExtras(bundle))
                finish()

            }
        })
        binding.rvSearchResult.layoutManager = WrapContentLinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.rvSearchResult.adapter = searchAdapter

        // 创建并设置适配器
        val adapter = CountryExpandableAdapter(this, list, selectedCode,AreaCodeSelectListener(list,this))
        binding.elvCountry.setAdapter(adapter)

        // 默认字母悬浮栏显示第1组字母
        binding.tvFloatLetter.text = list.getOrNull(0)?.lettername ?: ""
        // 默认展开所有组
        for (i in 0 until binding.elvCountry.count) {
            // The loop range is read once, before any group is expanded, so expanding groups does
            // not change how many times it runs.
            binding.elvCountry.expandGroup(i)
        }

        // 设置字母导航栏
        binding.rvLetter.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvLetter.animation = null

        binding.rvLetter.adapter = NavLetterAdapter(this, list, object : NavLetterAdapter.OnLetterClickListener {
            override fun onPositionClick(groupPosition: Int) {
                try {
                    // 点击字母导航 跳转到指定的group位置
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(groupPosition)
                    // Converting the group's packed position to a flat position accounts for the
                    // child rows of expanded groups above it. setSelectionFromTop then puts the
                    // group header at the very top.
                    val flatPosition = binding.elvCountry.getFlatListPosition(packedPosition)
                    binding.elvCountry.setSelectionFromTop(flatPosition, 0)
                    (binding.rvLetter.adapter as NavLetterAdapter).syncLetter(groupPosition)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })

        // 滑动列表时同步显示当前组别的字母
        binding.elvCountry.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}
            // A first visible position that maps to no group or child row leaves the current
            // letter unchanged.
            override fun onScroll(view: AbsListView, firstVisibleItem: Int,
                                  visibleItemCount: Int, totalItemCount: Int) {
                // 将 firstVisibleItem 转换为 packed position
                val packedPosition = binding.elvCountry.getExpandableListPosition(firstVisibleItem)
                // 检查位置是否有效
                if (ExpandableListView.getPackedPositionType(packedPosition) != ExpandableListView.PACKED_POSITION_TYPE_NULL) {
                    // 获取 group 的位置
                    val groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition)
                    val letter = list.getOrNull(groupPosition)?.lettername ?: ""
                    // 获取移动后 当前列表顶部位置的Group字母
                    (binding.rvLetter.adapter as NavLetterAdapter).setCurrentLetter(letter)
                }
            }
        })
        // Search typing is turned on only now that allCountries and searchAdapter are ready.
        searchBinding.etSearch.inputType = InputType.TYPE_CLASS_TEXT
    }
}
