/*
 * Shows the user's charts as a list whose rows each have a left and a right arrow for stepping
 * through weeks. The presenter owns the list data in dataList and the request state in netBean.
 * Each arrow tap writes the direction and chart number into netBean, sets the date parameter one
 * week before or after the row's weekIndex, and starts a query. The query is the my-chart one or
 * the IB one, chosen by the stored user's mt4State. refreshAdapter redraws the list once new data
 * has been set.
 */
package cn.com.valbenia.profile.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.page.user.accountManager.ChartsContract
import cn.com.valbenia.profile.adapter.MineChartRecyclerAdapter
import cn.com.valbenia.profile.model.ChartsModel
import cn.com.valbenia.profile.presenter.ChartsPresenter

class ChartsActivity : BaseFrameActivity<ChartsPresenter, ChartsModel>(), ChartsContract.View {

    /**
     * Assigned in initView; initListener uses it, so it throws if initListener runs before
     * initView.
     */
    lateinit var adapter : MineChartRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charts)
    }

    override fun initParam() {
        super.initParam()
        mPresenter.initChartParam()
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.charts)
        // The header is the explain-start string, then the GMT offset from Constants.season in
        // full-width brackets, then an account-type string. For example, season 3 with mt4State
        // "2" gives the start text, "（GMT+3）" and the live-account string. Any mt4State other than
        // "2" or "3" gets the IB-account string.
        findViewById<TextView>(R.id.tvSpec).text = resources.getString(R.string.chart_explain_start) +
                "（GMT+" + Constants.season + "）" + when (DbManager.getInstance().userInfo.mt4State) {
            "2" -> resources.getString(R.string.the_chart_live_account)
            "3" -> resources.getString(R.string.the_chart_demo_account)
            else -> resources.getString(R.string.the_chart_ib_account)
        }

        // list
        adapter = MineChartRecyclerAdapter(context!!, mPresenter.dataList)
        // The adapter is built on the presenter's dataList, so the rows show whatever that list
        // holds when refreshAdapter is called.
        findViewById<MyRecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<MyRecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    override fun initData() {
        super.initData()
        // Starts the first load; the list stays empty until its results arrive and refreshAdapter
        // runs.
        mPresenter.queryMyHome()
    }

    override fun initListener() {
        super.initListener()
        // adapter must already be initialized by initView at this point.
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        // list item click listener
        adapter.setOnItemClickListener(object : MineChartRecyclerAdapter.OnItemClickListener {
            override fun onLeftItemClick(position: Int) {// left click
                // The direction flag is 0 here and 1 in onRightItemClick, written before the query
                // is started.
                mPresenter.netBean.leftRightSwitch = 0
                (when (DbManager.getInstance().userInfo.mt4State) {
                    "2", "3" -> {
                        // For states "2" and "3" (live and demo: the same three charts),
                        // positions 0–2 select currentChart 1–3 and use the my-chart query. For
                        // state "4", positions 0–1 select charts 4–5 and use the IB query. Other
                        // states or positions do nothing.
                        when (position) {
                            0 -> {
                                mPresenter.netBean.currentChart = 1
                                // The left arrow asks for weekIndex + 1: a row at weekIndex 5
                                // requests week 6. dataList must hold an entry at the tapped
                                // position, or the index throws.
                                mPresenter.initMyChartDateParam(mPresenter.dataList[0].weekIndex + 1)
                                mPresenter.queryMyChart()
                            }
                            1 -> {
                                mPresenter.netBean.currentChart = 2
                                mPresenter.initMyChartDateParam(mPresenter.dataList[1].weekIndex + 1)
                                mPresenter.queryMyChart()
                            }
                            2 -> {
                                mPresenter.netBean.currentChart = 3
                                mPresenter.initMyChartDateParam(mPresenter.dataList[2].weekIndex + 1)
                                mPresenter.queryMyChart()
                            }
                        }
                        // The trailing Unit makes the inner when a statement rather than the
                        // branch's value. Without it, the non-exhaustive inner when would be used
                        // as an expression and fail to compile.
                        Unit
                    }
                    "4" ->{
                        when (position) {
                            0 -> {
                                mPresenter.netBean.currentChart = 4
                                // In the IB branch, the date is set with
                                // initIbAccountChartDateParam before queryIbAccountChart runs.
                                mPresenter.initIbAccountChartDateParam(mPresenter.dataList[0].weekIndex + 1)
                                mPresenter.queryIbAccountChart()
                            }
                            1 -> {
                                mPresenter.netBean.currentChart = 5
                                mPresenter.initIbAccountChartDateParam(mPresenter.dataList[1].weekIndex + 1)
                                mPresenter.queryIbAccountChart()
                        }
                        }
                        Unit
                    }
                    else -> {
                    }
                })
            }

            override fun onRightItemClick(position: Int) {// right click
                // Mirrors onLeftItemClick with the same state-to-position mapping, but it moves
                // one week back instead of forward.
                mPresenter.netBean.leftRightSwitch = 1
                (when (DbManager.getInstance().userInfo.mt4State) {
                    "2", "3" -> {
                        when (position) {
                            0 -> {
                                mPresenter.netBean.currentChart = 1
                                // weekIndex - 1: a row at weekIndex 5 requests week 4.
                                mPresenter.initMyChartDateParam(mPresenter.dataList[0].weekIndex - 1)
                                mPresenter.queryMyChart()
                            }
                            1 -> {
                                mPresenter.netBean.currentChart = 2
                                mPresenter.initMyChartDateParam(mPresenter.dataList[1].weekIndex - 1)
                                mPresenter.queryMyChart()
                            }
                            2 -> {
                                mPresenter.netBean.currentChart = 3
                                mPresenter.initMyChartDateParam(mPresenter.dataList[2].weekIndex - 1)
                                mPresenter.queryMyChart()
                            }
                        }
                        Unit
                    }
                    "4" ->{
                        when (position) {
                            0 -> {
                                mPresenter.netBean.currentChart = 4
                                mPresenter.initIbAccountChartDateParam(mPresenter.dataList[0].weekIndex - 1)
                                mPresenter.queryIbAccountChart()
                            }
                            1 -> {
                                mPresenter.netBean.currentChart = 5
                                mPresenter.initIbAccountChartDateParam(mPresenter.dataList[1].weekIndex - 1)
                                mPresenter.queryIbAccountChart()
                            }
                        }
                        Unit
                    }
                    else -> {
                    }
                })
            }
        })
    }

    /**
     * The view is nullable here, and only the back icon is handled.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            R.id.ivLeft -> finish()
        }
    }

    /**
     * Redraws every row, not just the chart that was queried.
     */
    override fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

}
