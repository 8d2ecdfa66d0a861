/*
 * Shows a full-width search window at the bottom of the screen, where the user types a keyword and
 * picks a nation. Each text change goes to the presenter, which fills its listData and calls back
 * updateListData. The adapter holds that same list object, so a redraw only needs
 * notifyDataSetChanged. Choosing a row puts that entry into the intent and finishes with
 * Constants.SELECT_NATION as the result code.
 */
package cn.com.valbenia.page.common.selectNationSearch

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.CustomTextWatcher

class SelectNationSearchActivity : BaseFrameActivity<SelectNationSearchPresenter, SelectNationSearchModel>(),
    SelectNationSearchContract.View {
    var nationAdapter: SelectNationSearchAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AccountManagerDialog)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_select_nation_search)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so with bottom gravity the
        // window spans the screen width and sits at the bottom.
        window.setLayout(-1, -2)
        window.setGravity(Gravity.BOTTOM)
        setFinishOnTouchOutside(true)
    }

    override fun initView() {
        super<BaseFrameActivity>.initView()
        // The shared empty-state layout is reused here: its image is blanked, its text replaced
        // and its refresh button hidden.
        findViewById<ImageView?>(R.id.ivNoData).setImageResource(android.R.color.transparent)
        findViewById<TextView?>(R.id.tvNoData).setText(getString(R.string.nationality_is_listed))
        findViewById<TextView?>(R.id.tvRefresh).setVisibility(View.GONE)

        val etSearchKey = findViewById<EditText?>(R.id.etSearchKey)
        etSearchKey.addTextChangedListener(object : CustomTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyWord = s.toString()
                // Cleared text empties the results locally instead of calling goSearch, which
                // would show a toast for an empty keyword. Text of only spaces still goes to the
                // presenter, while updateListData trims it and hides both the list and the no-data
                // view.
                if (TextUtils.isEmpty(keyWord)) {
                    mPresenter.listData.clear()
                    updateListData()
                } else {
                    mPresenter.goSearch(keyWord)
                }
            }
        })

        // The adapter keeps the presenter's listData object itself, so its contents must be
        // changed in place; assigning a new list to that var would leave the adapter showing the
        // old one.
        nationAdapter =
            SelectNationSearchAdapter(this@SelectNationSearchActivity, mPresenter.listData,
                object : SelectNationSearchAdapter.OnNationSelectedListener {
                    override fun onSelected(position: Int) {
                        // position indexes the same shared list the adapter bound its rows from.
                        intent.putExtra("selectNationData", mPresenter.listData[position])
                        setResult(Constants.SELECT_NATION, intent)
                        finish()
                    }
                })

        val rcyNationList = findViewById<RecyclerView?>(R.id.rcyNationList)
        rcyNationList.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        rcyNationList.setAdapter(nationAdapter)
    }

    public override fun onClick(view: View) {
        super.onClick(view)
        view.id
    }

    /**
     * Picks one of three states: a blank keyword hides both the list and the no-data view, a
     * keyword with no results shows the no-data view, and any results show the list. The adapter
     * is refreshed in every case.
     */
    override fun updateListData() {
        val keyWord = findViewById<EditText?>(R.id.etSearchKey).getText().toString().trim()

        if (TextUtils.isEmpty(keyWord)) {
            findViewById<RecyclerView?>(R.id.rcyNationList).setVisibility(View.GONE)
            findViewById<LinearLayout?>(R.id.layoutNoData).setVisibility(View.GONE)
        } else {
            if (mPresenter.listData.size == 0) {
                findViewById<RecyclerView?>(R.id.rcyNationList).setVisibility(View.GONE)
                findViewById<LinearLayout?>(R.id.layoutNoData).setVisibility(View.VISIBLE)
            } else {
                findViewById<RecyclerView?>(R.id.rcyNationList).setVisibility(View.VISIBLE)
                findViewById<LinearLayout?>(R.id.layoutNoData).setVisibility(View.GONE)
            }
        }

        // nationAdapter stays null until initView has run.
        if (nationAdapter != null) {
            nationAdapter!!.notifyDataSetChanged()
        }
    }
}
