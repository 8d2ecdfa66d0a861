/*
 * Shows a bottom-anchored picker of nations grouped by letter, with a letter index beside it and a
 * search entry. When updateListData receives the grouped list, both adapters are built over that
 * same list, so a letter row index is also a group index. Picking a nation, either directly or
 * through the search screen's result, puts the chosen NationDetail into this activity's intent
 * under "selectNationData". It then returns that intent with result code Constants.SELECT_NATION
 * and finishes.
 */
package cn.com.valbenia.page.common.selectNation

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ExpandableListView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.page.common.selectNation.bean.NationDetail
import cn.com.valbenia.page.common.selectNation.bean.NationGroupObj
import cn.com.valbenia.page.common.selectNationSearch.SelectNationSearchActivity
import cn.com.valbenia.page.user.forgotPwdFirst.SelectNationContract
import cn.com.valbenia.page.user.forgotPwdFirst.SelectNationModel
import cn.com.valbenia.page.user.forgotPwdFirst.SelectNationPresenter
import kotlinx.android.synthetic.main.activity_select_nation.*

import java.io.Serializable

class SelectNationActivity : BaseFrameActivity<SelectNationPresenter, SelectNationModel>(),
    SelectNationContract.View {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AccountManagerDialog)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_select_nation)

        // Full width, content height and bottom gravity make the dialog-themed window sit along
        // the screen's bottom edge; touching outside closes it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        setFinishOnTouchOutside(true)

    }

    override fun initView() {
        super.initView()
        llSearch.setOnClickListener(this)
        mPresenter.getNationList()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.llSearch) {
            openActivity(SelectNationSearchActivity::class.java, null, 1)
        }
    }

    override fun updateListData(list: List<NationGroupObj>) {
        val adapter = NationAdapter(this, list, object : NationAdapter.OnNationSelectedListener {
            override fun onSelected(groupPosition: Int, childPosition: Int) {
                intent.putExtra("selectNationData", list[groupPosition].list?.get(childPosition) as Serializable?)
                setResult(Constants.SELECT_NATION, intent)
                finish()
            }
        })
        elv_nationList.setAdapter(adapter)
        (0 until elv_nationList.count).forEach {
            elv_nationList.expandGroup(it)
        }


        rcyBigLetter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcyBigLetter.adapter = BigLetterAdapter(this, list, object : BigLetterAdapter.OnLetterClickListener {
            override fun onClick(position: Int) {
                // The letter position is packed as a group position, mapped to its row in the
                // flattened expanded list, and scrolled to with zero offset so that group's header
                // sits at the top.
                elv_nationList.setSelectionFromTop(elv_nationList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(position)), 0)
            }
        })

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying Constants.SELECT_NATION as its result code is forwarded; any
        // other result leaves the picker open.
        if (resultCode == Constants.SELECT_NATION) {
            intent.putExtra("selectNationData", data?.getSerializableExtra("selectNationData") as NationDetail)
            setResult(Constants.SELECT_NATION, intent)
            finish()
        }
    }

}
