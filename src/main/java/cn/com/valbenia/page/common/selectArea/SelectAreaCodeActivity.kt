/*
 * Shows a bottom-anchored dialog for picking a country calling code: initData asks the presenter
 * for the grouped list, and updateData wires it into an expandable list, a letter index and a
 * search adapter. setData flattens the groups into allData, and the search box filters allData
 * into filterData as the text changes, swapping the grouped view for the results view. The search
 * box stays non-editable until updateData has built wordsFilterAdapter, which wordsFilter
 * dereferences. Tapping an entry in either list adds it under "select_area_code" to the launching
 * intent's extras, returns it with Constants.SELECT_AREA and finishes.
 */
package cn.com.valbenia.page.common.selectArea

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ExpandableListView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObj
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.common.selectArea.bean.WordsFilterAdapter

import kotlinx.android.synthetic.main.activity_select_area_code_white.*

/**
 * 选择区号
 */
class SelectAreaCodeActivity : BaseFrameActivity<SelectAreaCodePresenter, SelectAreaCodeModel>(), SelectAreaCodeContract.View {

    var selectAreaCode: String? = null  //当前选中
    var wordsFilterAdapter: WordsFilterAdapter? = null //搜索
    // Flat, searchable copy of the grouped entries, rebuilt by setData.
    var allData = arrayListOf<SelectCountryNumberObjDetail>()
    // Latest search results; taps in the search list index into this list.
    var filterData = arrayListOf<SelectCountryNumberObjDetail>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Together with the next lines this makes the activity a dialog: full width, wrapped
        // height, pinned to the bottom and closed by a tap outside it.
        setTheme(R.style.AccountManagerDialog) //弹框背景
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_select_area_code_white)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        setFinishOnTouchOutside(true)
    }

    override fun initParam() {
        super.initParam()
        // Falls back to an empty string, so the !! uses of selectAreaCode in updateData do not
        // throw when the caller passed nothing.
        selectAreaCode = intent?.extras?.getString("selectAreaCode", "") ?: ""
    }

    override fun initView() {
        super.initView()
        // Blocks input until updateData has created wordsFilterAdapter; typing before the data
        // arrives would otherwise hit the !! in wordsFilter.
        etSearch.inputType = InputType.TYPE_NULL // 不可编辑
    }

    override fun onClick(v: android.view.View?) {
        super.onClick(v)
        when (v?.id) {

        }
    }

    override fun initData() {
        super.initData()
        mPresenter.getAreaCode()
    }

    override fun initListener() {
        super.initListener()
        etSearch.addTextChangedListener(object : CustomTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text restores the grouped list and hides the results and the empty view;
                // any other text hides the grouped list and lets wordsFilter choose between
                // results and empty view.
                if (s.toString().isEmpty()) {
                    clFilterContainer.visibility = View.GONE
                    clContainer.visibility = View.VISIBLE
                    ll_empty_view.visibility = View.GONE
                } else {
                    clContainer.visibility = View.GONE
                    clFilterContainer.visibility = View.VISIBLE
                    wordsFilter(s.toString())
                }
            }
        })
    }

    fun setData(list: List<SelectCountryNumberObj>) {
        if (list.isNotEmpty()) {
            allData.clear()

            for (index in list.indices) {
                // Group 0 is skipped, so its entries never reach allData and cannot be found by
                // search; an empty list leaves the previous allData untouched.
                if (index != 0) {
                    if (!list[index].list.isNullOrEmpty()) {
                        for (obj in list[index].list!!) {
                            allData.add(obj)
                        }
                    }
                }
            }

        }
    }

    /**
     * 根据输入文本过滤
     */
    fun wordsFilter(words: String) {
        filterData = filter(words)
        if (filterData.size == 0) {
            ll_empty_view.visibility = View.VISIBLE
            clFilterContainer.visibility = View.GONE
        } else {
            ll_empty_view.visibility = View.GONE
            clFilterContainer.visibility = View.VISIBLE
            wordsFilterAdapter!!.refreshData(filterData)
        }
    }

    // Matches the name ignoring case and the number as a plain substring, e.g. "chi" finds the
    // name "China". An entry with a null name, or with a non-matching name and a null number,
    // throws on !! and is silently left out.
    fun filter(s: String): ArrayList<SelectCountryNumberObjDetail> {
        val filterDataList: ArrayList<SelectCountryNumberObjDetail> = arrayListOf()
        for (model in allData) {
            try {
                if (model.countryName!!.uppercase().contains(s.uppercase()) ||
                        model.countryNum!!.contains(s)) {
                    filterDataList.add(model)
                }
            } catch (_: Exception) {
            }
        }
        return filterDataList
    }

    override fun updateData(dataList: List<SelectCountryNumberObj>) {
        setData(dataList)
        // position indexes filterData, which wordsFilter replaces on each search, so a tap
        // resolves against the latest results.
        var listener = object : WordsFilterAdapter.onItemClickListener {
            override fun onItemSelect(position: Int) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "select_area_code", filterData[position]
                )
                // The chosen entry is added to the extras of the intent that started this activity
                // and sent back as its result.
                setResult(Constants.SELECT_AREA, this@SelectAreaCodeActivity.intent.putExtras(bundle))
                finish()
            }
        }
        wordsFilterAdapter = WordsFilterAdapter(this, allData, selectAreaCode!!, listener)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.adapter = wordsFilterAdapter

        //全部
        val itemClickListener = object : AreaCodeAdapter.OnItemClickListener {
            override fun onItemSelected(groupPosition: Int, childPosition: Int) {
                // Both indexes are checked against dataList, so an out-of-range tap does nothing
                // instead of throwing.
                if (groupPosition < dataList.size) {
                    val childList = dataList[groupPosition].list
                    if (childPosition < (childList?.size ?: 0)) {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "select_area_code",
                            dataList[groupPosition].list?.get(childPosition)
                        )
                        setResult(Constants.SELECT_AREA, this@SelectAreaCodeActivity.intent.putExtras(bundle))
                        finish()
                    }
                }
            }
        }
        expandListView.setAdapter(AreaCodeAdapter(this, dataList, selectAreaCode!!, itemClickListener))
        // The range is computed once, before any group opens; just after setAdapter all groups are
        // collapsed, so count equals the number of groups and each one is expanded.
        for (i in 0 until expandListView.count) {
            expandListView.expandGroup(i)
        }
        rcyNavLetter.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcyNavLetter.adapter = LetterNavAdapter(this, dataList, object : LetterNavAdapter.OnLetterClickListener {
            override fun onClick(position: Int) {
                try {
                    // The letter position is taken as a group index, packed, turned into its flat
                    // position in the expanded list and scrolled to the top; any failure is
                    // ignored.
                    expandListView.setSelectionFromTop(
                        expandListView.getFlatListPosition(
                            ExpandableListView.getPackedPositionForGroup(position)
                        ), 0
                    )
                } catch (_: Exception) {
                }
            }
        })

        // Re-enabled last, once wordsFilterAdapter exists.
        etSearch.inputType = InputType.TYPE_CLASS_TEXT // 可编辑

    }

}
