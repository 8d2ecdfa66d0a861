/*
 * Shows a paged list of newsletter entries and opens a tapped one in an HTML page. The presenter
 * is asked for the first page on start, and pull-to-refresh and load-more go back to it. It
 * answers through refreshAdapter(objList, refreshState), which keeps the activity's own dataList
 * and rebuilds the adapter's rows from it. A tap reads the same dataList by position, builds the
 * page arguments and asks the presenter to record the visit.
 */
package cn.com.valbenia.home.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.home.adapter.DailyStrategyRecyclerAdapter
import cn.com.valbenia.home.bean.newsletter.NewsLetterObjData
import cn.com.valbenia.home.bean.newsletter.PuNewsletterData
import cn.com.valbenia.home.model.DailyStrategyModel
import cn.com.valbenia.home.presenter.DailyStrategyPresenter
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.DailyStrategyContract
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DailyStrategyActivity : BaseFrameActivity<DailyStrategyPresenter, DailyStrategyModel>(), DailyStrategyContract.View {

    /**
     * Built in initView with an empty list. It is nullable, so the listener setup below does
     * nothing if the adapter does not exist yet.
     */
    var adapter: DailyStrategyRecyclerAdapter? = null
    /**
     * Running list of every page loaded so far. It is the one source for both the adapter rows and
     * the lookup of a tapped position.
     */
    var dataList: ArrayList<NewsLetterObjData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_strategy)
    }

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.daily_strategy)

        adapter = DailyStrategyRecyclerAdapter(this, ArrayList())
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this@DailyStrategyActivity)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    override fun initData() {
        super.initData()
        mPresenter.newsLetterList(true)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener { mPresenter.refreshNewsLetterList() }
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener { mPresenter.loadMoreNewsLetterList() }
        // The safe call attaches the listener only when initView has already created the adapter.
        adapter?.setOnItemClickLitener(object : DailyStrategyRecyclerAdapter.OnItemClickLitener {
            override fun onItemClick(position: Int) {
                // 进入新闻详情
                val bundle = Bundle()
                bundle.putInt("tradeType", 3)
                bundle.putString("title", resources.getString(R.string.daily_fx_news))
                // getOrNull keeps an out-of-range position from throwing: the url becomes null and
                // the id sent below falls back to an empty string.
                bundle.putString("url", dataList.getOrNull(position)?.contentUrl)
                openActivity(HtmlActivity::class.java, bundle)
                mPresenter.newsLetterAddrecord(dataList.getOrNull(position)?.id ?: "")
            }

        })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }
        }
    }

    override fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
        // Both indicators are ended after an 800 ms delay whichever gesture started the load, so
        // one method serves both refresh and load more.
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh(800)
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore(800)
    }

    // 刷新数据适配器
    override fun refreshAdapter(objList: ArrayList<NewsLetterObjData>, refreshState: Int) {
        // A refresh replaces the list and any other state appends to it, so loading 10 more items
        // onto 20 leaves 30 rows.
        if (refreshState == Constants.REFRESH) {
            dataList.clear()
        }
        dataList.addAll(objList)
        // The adapter draws newsletter rows: each item of dataList goes to it as one (picture,
        // title, day) in the same order, so a tapped position still reads dataList.
        adapter?.dataList = ArrayList(dataList.map { PuNewsletterData.Obj(it.id, it.img, it.title, it.date, it.contentUrl) })
        refreshAdapter()
    }
}
