/*
 * Shows a list of web TV videos in a RecyclerView and hands pull-to-refresh and load-more to the
 * presenter. The adapter gets the list from getDataList(), and that list is changed in place, so
 * new rows appear once refreshAdapter calls notifyDataSetChanged. Tapping a row logs a "signals"
 * event to several trackers and marks only that item as playing. It then opens
 * VideoDetailsActivity with the list, the next page token and the no-more-data flag. The list that
 * comes back replaces the current contents and token.
 */
package cn.com.valbenia.webtv

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.user.accountManager.WebTVContract
import cn.com.valbenia.webtv.activity.VideoDetailsActivity
import cn.com.valbenia.webtv.adapter.WebTvRecyclerAdapter
import cn.com.valbenia.webtv.bean.YtVideoObjItems
import cn.com.valbenia.webtv.model.WebTVModel
import cn.com.valbenia.webtv.presenter.WebTVPresenter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.ArrayList

class WebTVFragment : BaseFrameFragment<WebTVPresenter, WebTVModel>(), WebTVContract.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.fragment_web_tv, null)
    }
    /**
     * Stays null until initView runs, and every use goes through a safe call, so a click listener
     * is only attached if the adapter already exists.
     */
    var adapter: WebTvRecyclerAdapter? = null
    override fun initView() {
        super.initView()
        val context = requireContext()
        // This list object is given to the adapter, which reads rows straight from it rather than
        // from a copy.
        val dataList = mPresenter.getDataList()
        val layoutManager = LinearLayoutManager(context)
        adapter = WebTvRecyclerAdapter(context, dataList)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    override fun initData() {
        super.initData()
        mPresenter.queryWebTVList(true)
    }

    override fun initListener() {
        super.initListener()
        // Both gestures only ask the presenter for data, and the spinners they start are stopped
        // later in refreshAdapter.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            mPresenter.refreshTVList()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener {
            mPresenter.loadMoreTVList()
        }

        adapter?.setOnItemClickLitener(object :
            WebTvRecyclerAdapter.OnItemClickLitener {
            override fun onItemClick(position: Int) {
                // The position is an index into the presenter's list, which has the same order as
                // the adapter rows.
                val data = mPresenter.getDataList()[position]
                val bundle = Bundle()
                // The label is "tv+" followed by the video name, so a video named "News" gives
                // "tv+News". The same bundle then goes to Firebase, AppsFlyer and the activity
                // logger.
                bundle.putString("categroy_title", "tv+" + data.videoName)
                (ac as BaseActivity).mFirebaseAnalytics.logEvent("signals", bundle)
                AppsflyerEventUtil.getInstance()
                    .logEvent("signals", bundle)
                (ac as BaseActivity).logger.logEvent("signals", bundle)

                val adjustEvent = AdjustEvent("b1nm7z")
                // Adjust gets the same label as a callback parameter under the same key.
                adjustEvent.addCallbackParameter("categroy_title", "tv+" + data.videoName)
                Adjust.trackEvent(adjustEvent)

                // Every item's flag is rewritten, so only the tapped item stays marked; tapping
                // position 2 of 5 sets index 2 true and the other four false.
                val size = mPresenter.getDataList().size
                for (i in 0 until size) {
                    mPresenter.getDataList()[i].isPlaying = i == position
                }

                val intent = Intent(requireContext(), VideoDetailsActivity::class.java)
                // The details screen gets enough paging state to keep loading. Request code 0
                // matches the check in onActivityResult.
                intent.putExtra("web_tv_list", mPresenter.getDataList())
                intent.putExtra("page_token", mPresenter.nextPageToken)
                intent.putExtra("is_no_more_data", mPresenter.isNoMoreData)
                startActivityForResult(intent, 0)
            }
        })
    }

    /**
     * Redraws every row and ends the refresh spinner after 800 ms. Load-more is either locked into
     * its no-more-data state or ended after 800 ms.
     */
    override fun refreshAdapter(isNoMoreData : Boolean) {
        adapter?.notifyDataSetChanged()
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh(800)
        if (isNoMoreData) requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
        else requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore(800)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            // If there is no result intent or no list extra, the method returns early and leaves
            // the current list untouched.
            val dataList = (data?.extras?.getSerializable("web_tv_list") ?: return) as ArrayList<YtVideoObjItems>
            val nextPageToken = data?.extras?.getString("page_token") ?: ""
            // getBoolean returns false when the key is absent.
            val isNoMoreData = data?.extras?.getBoolean("is_no_more_data") ?: false
            // An empty returned list is ignored, so the rows, token and footer state stay as they
            // were.
            if (dataList.size > 0) {
                // The contents are replaced in place rather than swapping in dataList, so the list
                // held by the adapter shows the returned items.
                mPresenter.getDataList().clear()
                mPresenter.getDataList().addAll(dataList)
                mPresenter.updateNextPageToken(nextPageToken)
                refreshAdapter(isNoMoreData)
            }
        }
    }

}
