/*
 * Shows all nationalities as a fully expanded grouped list with a letter index beside it, and
 * switches to a flat filtered list while the search box holds text. Presenter data arrives in
 * showNationalities, which builds the search pool, both adapters and the scroll sync; before that,
 * searches run over an empty pool. Letter taps scroll the grouped list, and scrolling repaints the
 * index letter. Picking an item from either list returns it with the caller's requestCode as the
 * activity result, then finishes.
 */
package cn.com.torrovo.page.common.selectNation

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.ExpandableListView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.torrovo.R
import cn.com.torrovo.common.base.activity.BaseFrameActivity
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.account.SelectNationalityObj
import cn.com.torrovo.data.account.SelectNationalityObjDetail
import cn.com.torrovo.page.customerservice.HelpCenterActivity

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.LetterIndexAdapter
import unnamed.NationalityAdapter
import unnamed.NationalityExpandableAdapter
import unnamed.NoDataBinding
import unnamed.NumberUtil
import unnamed.SearchBarBinding
import unnamed.SelectNationalityBinding
import unnamed.SelectNationalityView

class SelectNationalityActivity : BaseFrameActivity<SelectNationalityPresenter, SelectNationalityModel>(), SelectNationalityView {

    private var selectedNationalityId: String? = null
    private val contentBinding by lazy { SelectNationalityBinding.inflate(layoutInflater) }
    private val searchBinding by lazy { SearchBarBinding.bind(contentBinding.root) }
    /**
     * Holds every nationality from the groups after the first. collectDetails rebuilds it and
     * filterNationalities searches it.
     */
    private var allDetails: ArrayList<SelectNationalityObjDetail> = arrayListOf()
    /**
     * Holds the current search results. The result-list click listener reads this field at tap
     * time, so a position always refers to the latest filter.
     */
    private var filteredDetails: ArrayList<SelectNationalityObjDetail> = arrayListOf()
    private var nationalityAdapter: NationalityAdapter? = null

    // Set after a letter tap so the following scroll callback does not override the tapped letter
    private var scrollSuppressed = false

    /**
     * Reads the preselected nationality id from the intent extras.
     */
    override fun initIntentData() {
        super.initIntentData()
        // Null when the intent has no extras and an empty string when the key is missing.
        // showNationalities also turns null into an empty string.
        selectedNationalityId = intent?.extras?.getString("selectNationalityId", "")
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentBinding.root)
    }

    override fun observeEvents() {
        super.observeEvents()
        contentBinding.titleBar.setBackClickListener {
            finish()
        }

        contentBinding.titleBar.setEndIconClickListener {
            openActivity(HelpCenterActivity::class.java)
        }

        with(contentBinding) {
            headerLayout.setVisibility(View.GONE)
            rvLetter.layoutManager = WrapContentLinearLayoutManager(this@SelectNationalityActivity, LinearLayoutManager.VERTICAL, false)
            rvSearchResult.layoutManager = WrapContentLinearLayoutManager(this@SelectNationalityActivity, LinearLayoutManager.VERTICAL, false)
        }

        searchBinding.etSearch.setHint(R.string.search_for_country)

        // A ViewStub inflates the first time it is made visible. This listener then fills in the
        // two-line not-found message.
        val noDataStub = contentBinding.vsNoData
        noDataStub.setOnInflateListener(object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub?, inflated: View?) {
                NoDataBinding.bind(inflated!!).noDataView
                    .setHintMessage(getString(R.string.not_found_desc1) + "\n" + getString(R.string.not_found_desc2))
            }
        })
    }

    override fun loadData() {
        super.loadData()
        (mPresenter as SelectNationalityPresenter).getNationalityData()
    }

    /**
     * Registers the search input listeners.
     */
    override fun initListeners() {
        super.initListeners()

        searchBinding.ivClear.setOnClickListener {
            searchBinding.etSearch.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        searchBinding.etSearch.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Runs on every edit. Empty text restores the grouped list and hides the no-data
                // stub and the clear button. Any other text hides the grouped list and refilters
                // the full pool from scratch.
                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (s.toString().isEmpty()) {
                        contentBinding.searchResultLayout.visibility = View.GONE
                        contentBinding.contentLayout.visibility = View.VISIBLE
                        contentBinding.vsNoData.visibility = View.GONE
                        searchBinding.ivClear.visibility = View.GONE
                    } else {
                        searchBinding.ivClear.visibility = View.VISIBLE
                        contentBinding.contentLayout.visibility = View.GONE
                        contentBinding.searchResultLayout.visibility = View.VISIBLE
                        showFilterResults(s.toString())
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
        }
    }

    /**
     * Maps a tapped child of the grouped list back to its detail and ignores a tap whose group or
     * child index falls outside the list. It returns the detail under select_nationality_data with
     * the starting intent's requestCode, or -1 when absent. Both values are written into the
     * activity's own intent before it finishes.
     */
    inner class NationalityItemClickListener(
        private val list: List<SelectNationalityObj>,
        private val activity: SelectNationalityActivity,
    ) : NationalityExpandableAdapter.OnChildClickListener {
        override fun onChildClick(groupPosition: Int, childPosition: Int) {
            if (groupPosition < list.size && childPosition < (list[groupPosition].list?.size ?: 0)) {
                val bundle = android.os.Bundle().apply {
                    putSerializable("select_nationality_data", list[groupPosition].list?.get(childPosition))
                    putInt("requestCode", activity.intent.getIntExtra("requestCode", -1))
                }
                activity.setResult(RESULT_OK, activity.intent.putExtras(bundle))
                activity.finish()
            }
        }
    }

    override fun showNationalities(nationalities: List<SelectNationalityObj>) {
        collectDetails(nationalities)

        // Starts with an empty list; showFilterResults later supplies results through setItems.
        nationalityAdapter = NationalityAdapter(this, filteredDetails, object : NationalityAdapter.OnItemClickListener {
            override fun onPositionClick(position: Int) {
                val bundle = android.os.Bundle().apply {
                    putSerializable("select_nationality_data", filteredDetails.getOrNull(position))
                    putInt("requestCode", intent.getIntExtra("requestCode", -1))
                }
                setResult(RESULT_OK, intent.putExtras(bundle))
                finish()
            }
        })
        contentBinding.rvSearchResult.adapter = nationalityAdapter

        // Grouped list of all nationalities, every group expanded
        contentBinding.elvNationality.setAdapter(NationalityExpandableAdapter(this, nationalities, selectedNationalityId ?: "", NationalityItemClickListener(nationalities, this)))
        // Right after setAdapter every group is collapsed, so the flat count equals the group
        // count. The range is fixed before the first expandGroup makes the count grow.
        for (i in 0..<contentBinding.elvNationality.getCount()) {
            contentBinding.elvNationality.expandGroup(i)
        }
        // Letter index sidebar
        contentBinding.rvLetter.adapter = LetterIndexAdapter(this, nationalities, object : LetterIndexAdapter.OnLetterClickListener {
            // The index position is used directly as the group position, so index rows must line
            // up one to one with nationalities. An out-of-range position throws, and the exception
            // is caught below.
            override fun onPositionClick(position: Int) {
                try {
                    // Scroll the grouped list to the tapped letter
                    contentBinding.elvNationality.setSelectionFromTop(
                        contentBinding.elvNationality.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(position)),
                        0,
                    )
                    // Highlight the tapped letter
                    (contentBinding.rvLetter.adapter as LetterIndexAdapter).setCurrentLetter(
                        NumberUtil.formatLetter(nationalities[position].lettername),
                    )
                    scrollSuppressed = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        contentBinding.elvNationality.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Maps the first visible flat row to its group, whether that row is a group header
                // or a child.
                val packedPos = contentBinding.elvNationality.getExpandableListPosition(firstVisibleItem)
                // A row that maps to no group, such as a list header or footer, ends the callback
                // before the flag is read, so it does not consume the flag.
                if (ExpandableListView.getPackedPositionType(packedPos) == ExpandableListView.PACKED_POSITION_TYPE_NULL) {
                    return
                }
                var groupPosition = ExpandableListView.getPackedPositionGroup(packedPos)
                // The flag is consumed once, so only the first resolved callback after a letter
                // tap is skipped.
                if (scrollSuppressed) {
                    scrollSuppressed = false
                    return
                }
                (contentBinding.rvLetter.adapter as LetterIndexAdapter).setCurrentLetter(
                    NumberUtil.formatLetter(nationalities[groupPosition].lettername),
                )
            }
        })
        searchBinding.etSearch.inputType = EditorInfo.TYPE_CLASS_TEXT
    }

    /**
     * Leaves the previous pool untouched when the list is empty. Otherwise it rebuilds the pool in
     * group order, skipping group 0 and any group with no items, so first-group entries never
     * appear in search results.
     */
    private fun collectDetails(list: List<SelectNationalityObj>) {
        if (list.isNotEmpty()) {
            allDetails.clear()

            for (i in list.indices) {
                if (i == 0) continue
                if (list[i].list.isNullOrEmpty()) continue
                list[i].list?.forEach {
                    allDetails.add(it)
                }
            }
        }
    }

    /**
     * Filters the nationalities by the search words and shows either the results or the empty state.
     */
    private fun showFilterResults(words: String) {
        // Replaces the field instead of mutating it, so the click listener indexes the list that
        // was last given to the adapter. With no matches, the adapter is not updated and its
        // layout stays hidden.
        filteredDetails = filterNationalities(words)
        if (filteredDetails.isEmpty()) {
            contentBinding.vsNoData.visibility = View.VISIBLE
            contentBinding.searchResultLayout.visibility = View.GONE
            return
        }

        contentBinding.vsNoData.visibility = View.GONE
        contentBinding.searchResultLayout.visibility = View.VISIBLE
        nationalityAdapter?.setItems(filteredDetails)
    }

    private fun filterNationalities(str: String): ArrayList<SelectNationalityObjDetail> {
        return arrayListOf<SelectNationalityObjDetail>().also { res ->
            for (d in allDetails.iterator()) {
                try {
                    // Latin names match case-insensitively because both sides are uppercased, so
                    // "ch" finds "China". nationalityCn is matched exactly as typed. Matches keep
                    // the pool's order, and any item that throws is skipped.
                    if (d.nationality?.uppercase()?.contains(str.uppercase()) == true
                        || (!TextUtils.isEmpty(d.nationalityCn) && d.nationalityCn?.contains(str.toString()) == true)
                    )
                        res.add(d)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
