/*
 * Shows a pull-to-refresh, load-more list of analyses and opens the chosen one in an HTML page.
 * The presenter owns dataList and performs the loading; it calls refreshAdapter to redraw the list
 * and close the spinners. The click listener is attached only if the adapter already exists, so
 * the adapter must be created in initView before initListener runs. Each item click sends the same
 * event to several analytics services and then navigates.
 */
package cn.com.valbenia.signals.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.AnalysesContract
import cn.com.valbenia.signals.adapter.AnalysesRecyclerAdapter
import cn.com.valbenia.signals.model.AnalysesModel
import cn.com.valbenia.signals.presenter.AnalysesPersenter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import kotlinx.android.synthetic.main.fragment_analyses.*

class AnalysesFragment : BaseFrameFragment<AnalysesPersenter, AnalysesModel>(), AnalysesContract.View {

    var adapter: AnalysesRecyclerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_analyses, container, false)
    }

    override fun initView() {
        super.initView()
        // The adapter reads its rows from the presenter's dataList, the same list the click
        // handler indexes.
        adapter = AnalysesRecyclerAdapter(requireContext(), mPresenter.dataList)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // Starts the first load once the view is set up.
        mPresenter.analysesList(true)
    }

    override fun initListener() {
        super.initListener()
        mRefreshLayout.setOnRefreshListener {
            mPresenter.refreshAnalysesList()
        }
        mRefreshLayout.setOnLoadMoreListener {
            mPresenter.loadMoreAnalysesList()
        }
        // If adapter is still null here, the safe call skips this and no click listener is
        // registered.
        adapter?.setOnItemClickLitener(object : AnalysesRecyclerAdapter.OnItemClickLitener {
            override fun onItemClick(position: Int) {
                // The position must match the presenter's list, because it is used as an index
                // into dataList.
                val data = mPresenter.dataList[position]
                val bundle = Bundle()
                // Every tracker below gets the same value; for example, title "Gold" and intro
                // "Up" give "as+Gold+Up".
                bundle.putString("categroy_title", "as+${data.title}+${data.intro}")
                (ac as BaseActivity).mFirebaseAnalytics.logEvent("signals", bundle)
                AppsflyerEventUtil.getInstance().logEvent("signals", bundle)
                (ac as BaseActivity).logger.logEvent("signals", bundle)
                val adjustEvent = AdjustEvent("b1nm7z")  //初始化事件adj_token
                adjustEvent.addCallbackParameter("categroy_title", "as+${data.title}+${data.intro}")
                Adjust.trackEvent(adjustEvent) //发送事件
                val htmlBundle = Bundle()
                // HtmlActivity receives tradeType 11 and the analysis id in its extras.
                htmlBundle.putInt("tradeType", 11)
                htmlBundle.putString("id", data.id)
                openActivity(HtmlActivity::class.java, htmlBundle)
            }
        })
    }

    override fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
        // Both finish calls run because this method does not know whether a refresh or a load-more
        // is active; each finishes after an 800 ms delay.
        mRefreshLayout.finishRefresh(800)
        mRefreshLayout.finishLoadMore(800)
    }
}
