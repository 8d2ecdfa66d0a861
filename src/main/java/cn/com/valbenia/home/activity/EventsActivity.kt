/*
 * Lists promotional events and, on a tap, logs the click to several analytics services before
 * opening the event's jump target. The adapter is built on the presenter's dataList rather than a
 * list of the activity's own. The presenter fills that list, and the view only calls
 * refreshAdapter to redraw and settle the refresh layout. The first page is requested on start,
 * and pull-to-refresh and load-more go back to the presenter.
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
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.home.adapter.EventsRecyclerAdapter
import cn.com.valbenia.home.model.EventsModel
import cn.com.valbenia.home.presenter.EventsPresenter
import cn.com.valbenia.page.user.accountManager.EventsContract
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class EventsActivity : BaseFrameActivity<EventsPresenter, EventsModel>(), EventsContract.View {


    var adapter: EventsRecyclerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events)
    }

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tvTitle).text = context.resources.getString(R.string.events)

        // The adapter is given the presenter's list; refreshAdapter passes it no data and only
        // notifies it.
        adapter = EventsRecyclerAdapter(context, mPresenter.dataList)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this@EventsActivity)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    override fun initData() {
        super.initData()
        mPresenter.eventsGetList(true)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener { mPresenter.refreshEventList() }
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener { mPresenter.loadMoreEventList() }
        // Attached only if initView has already created the adapter.
        adapter?.setOnItemClickLitener(object : EventsRecyclerAdapter.OnItemClickLitener{
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                // The English title of the jump target becomes the promoted page name sent to
                // every tracker. It is an empty string when the item or any step of the chain is
                // null.
                bundle.putString("promoted_page_name",mPresenter.dataList.getOrNull(position)?.appJumpDefModel?.titles?.en?:"")
                bundle.putString("position","promotion_button")
                mFirebaseAnalytics.logEvent("promotion_button_click",bundle)
                AppsflyerEventUtil.getInstance().logEvent("promotion_button_click",bundle)
                logger.logEvent("promotion_button_click",bundle)

                // The same event and parameters are sent to Adjust as callback parameters.
                AdjustEvent("anb0ox").apply {
                    addCallbackParameter("promoted_page_name", mPresenter.dataList.getOrNull(position)?.appJumpDefModel?.titles?.en ?: "")
                    addCallbackParameter("position", "promotion_button")
                }.also {
                    Adjust.trackEvent(it)
                }
                // 跳转
                OpenStartUtils.openActivity(VauApplication.appContext,mPresenter.dataList[position].appJumpDefModel)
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
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh(800)
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore(800)
        // A count that is not a whole multiple of the page size means the last page came back
        // short, so load more is turned off. If the page size were 10, 23 items leave 3 and stop
        // paging, while 20 items or an empty list leave 0 and keep it on.
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setNoMoreData(mPresenter.dataList.size % Constants.PAGE_SIZE != 0)
    }
}
