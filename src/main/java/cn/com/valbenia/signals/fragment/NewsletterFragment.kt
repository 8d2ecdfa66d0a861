/*
 * Shows a paged list of newsletter items and opens the chosen one in HtmlActivity. The presenter
 * fetches data (first page in initData, then on pull-to-refresh or load-more) and calls
 * refreshAdapter(objList, refreshState) back. That method updates dataList, which the adapter
 * holds by reference. The item click listener reads from the same dataList, logs a "signals"
 * analytics event to several trackers, and then opens the detail page.
 */
package cn.com.valbenia.signals.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.home.adapter.DailyStrategyRecyclerAdapter
import cn.com.valbenia.home.bean.newsletter.PuNewsletterData
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.signals.model.NewsLetterModel
import cn.com.valbenia.signals.presenter.NewsLetterPresenter
import cn.com.valbenia.signals.presenter.NewsletterContract

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewsletterFragment : BaseFrameFragment<NewsLetterPresenter, NewsLetterModel>(), NewsletterContract.View {

    /**
     * Stays null until initView builds it, so the calls on it below are skipped before that point.
     */
    var adapter: DailyStrategyRecyclerAdapter? = null
    /**
     * The adapter shares this list, so changes made to it only appear on screen after
     * notifyDataSetChanged.
     */
    var dataList = ArrayList<PuNewsletterData.Obj>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_newsletter, container, false)
    }

    override fun initView() {
        super.initView()

        adapter = DailyStrategyRecyclerAdapter(requireContext(), dataList)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    override fun initData() {
        super.initData()
        mPresenter.newsLetterList(true)
    }

    override fun initListener() {
        super.initListener()

        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnRefreshListener {
                mPresenter.refreshNewsLetterList()
            }

        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnLoadMoreListener {
                mPresenter.loadMoreNewsLetterList()
            }

        // The listener is attached only if initView has already created the adapter; otherwise the
        // safe call does nothing.
        adapter?.setOnItemClickLitener(object : DailyStrategyRecyclerAdapter.OnItemClickLitener {
            override fun onItemClick(position: Int) {
                // getOrNull returns null for an out-of-range position. The string templates below
                // then render "null", for example "ns+null+null", and the id put into mBundle is
                // null.
                val item = dataList.getOrNull(position)

                val bundle = Bundle()
                // The same "categroy_title" key and value are sent to each tracker, including the
                // Adjust callback parameter below.
                bundle.putString("categroy_title", "ns+${item?.title}+${item?.time}")
                (ac as BaseActivity).mFirebaseAnalytics.logEvent("signals", bundle)
                AppsflyerEventUtil.getInstance().logEvent("signals", bundle)
                (ac as BaseActivity).logger.logEvent("signals", bundle)
                val event = AdjustEvent("b1nm7z")
                event.addCallbackParameter("categroy_title", "ns+${item?.title}+${item?.time}")
                Adjust.trackEvent(event)

                val mBundle = Bundle()
                mBundle.putInt("tradeType", 2)
                mBundle.putString("title", resources.getString(R.string.market_highlights))
                mBundle.putString("id", item?.id)
                openActivity(HtmlActivity::class.java, mBundle)
            }
        })
    }

    override fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
        // Ends the refresh animation after an 800 ms delay.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .finishRefresh(800)
        // Runs after every update, so the footer always moves to its no-more-data state, whether a
        // refresh or a load-more ended.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .finishLoadMoreWithNoMoreData()
    }

    override fun refreshAdapter(objList: ArrayList<PuNewsletterData.Obj>, refreshState: Int) {
        // A refresh replaces the list, and any other state appends to it. For example, with 10
        // items shown, a load-more returning 5 gives 15, while a refresh returning 5 gives 5.
        if (refreshState == Constants.REFRESH) {
            dataList.clear()
        }
        dataList.addAll(objList)
        refreshAdapter()
    }

}
