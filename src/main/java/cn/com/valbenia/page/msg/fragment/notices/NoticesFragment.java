/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens a notice's page on
 * tap. Each request goes through the presenter with a state code: 0 for the first load, 1 for
 * refresh and 2 for load-more. The presenter answers with refreshNotices for 0 and 1 and with
 * loadMoreNotices for 2. Load-more asks for the next page by passing the publishTime of the last
 * row loaded. mList holds every row shown; the adapter is built from it and taps index into it.
 */
package cn.com.valbenia.page.msg.fragment.notices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.fragment.BaseFrameFragment;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.msg.adapter.NoticesAdapter;
import cn.com.valbenia.page.msg.bean.notices.NoticesObj;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticesFragment extends BaseFrameFragment<NoticesPresenter, NoticesModel> implements NoticesContract.View {
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvListviewFooter;
    private RecyclerView mRecyclerView;
    private NoticesAdapter noticesAdapter;
    private LinearLayout llEmpty;
    /**
     * Cleared by every refreshNotices, appended to by loadMoreNotices, and read by load-more for
     * its cursor and by item clicks by position.
     */
    private List<NoticesObj> mList = new ArrayList<>();
    /**
     * Each load-more page's size is compared with this: a page of 10 or more leaves load-more
     * open, while a page of 7 ends it.
     */
    private int pageSize = 10;
    UserInfoDetail userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notices, container, false);
    }

    @Override
    public void initParam() {
        super.initParam();
        // initData and both refresh listeners dereference userInfo, so it must be set before they
        // run.
        userInfo = DbManager.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // The views are found through the hosting activity, so they must be attached to its
        // hierarchy when this runs.
        mRefreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.mRefreshLayout_Notices);
        mRecyclerView = (RecyclerView) getActivity().findViewById(R.id.mRecyclerView_Notices);
        mTvListviewFooter = (TextView) getActivity().findViewById(R.id.tv_Notices_Footer);
        llEmpty = (LinearLayout) getActivity().findViewById(R.id.ll_Empty_Notices);
    }

    @Override
    public void initData() {
        super.initData();
        // With an empty publishTime the presenter leaves out the cursor; state 0 is the only state
        // in which it shows the loading dialog.
        mPresenter.queryNotices(userInfo.getLoginToken(), "", 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Reloads from the start with no cursor and no dialog; the result replaces the
                // list through refreshNotices.
                mPresenter.queryNotices(userInfo.getLoginToken(), "", 1);
            }
        });
        //加载监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The last row's publishTime is the cursor for the next page, so this relies on
                // mList holding at least one row.
                String publishTime = mList.get(mList.size() - 1).getPublishTime();

                mPresenter.queryNotices(userInfo.getLoginToken(), publishTime, 2);
            }
        });
    }

    @Override
    public void refreshNotices(List<NoticesObj> obj, int state) {
        // Clearing first makes a refresh replace the rows instead of appending to them.
        mList.clear();
        if (state == 0) {
            if (obj.size() != 0) {
                mList.addAll(obj);
                //设置整体布局样式（默认为LinearLayout）
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                //设置布局管理器
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                // The layout manager and the adapter are made only here, on a first load that
                // returns rows; later refreshes reuse them.
                mRecyclerView.setLayoutManager(mLayoutManager);
                //创建Adapter，并传入数据
                noticesAdapter = new NoticesAdapter(getActivity(), mList);
                mRecyclerView.setAdapter(noticesAdapter);
                adapterListener();
                mRefreshLayout.setVisibility(View.VISIBLE);
                mTvListviewFooter.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            } else {
                // With no rows on the first load, load-more is marked finished so it cannot fire
                // on an empty list, and the empty view is shown.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                mRefreshLayout.setVisibility(View.GONE);
                mTvListviewFooter.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (obj.size() != 0) {
                mList.addAll(obj);
                // Reuses the adapter made in the state 0 branch, so that branch must have run with
                // rows before.
                noticesAdapter.notifyDataSetChanged();
                mRefreshLayout.setVisibility(View.VISIBLE);
                mTvListviewFooter.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                mTvListviewFooter.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
            // Ends the pull-to-refresh indicator after an 800 ms delay; state 0 uses the
            // presenter's dialog instead of this indicator.
            mRefreshLayout.finishRefresh(800);
        }
    }

    @Override
    public void loadMoreNotices(List<NoticesObj> obj) {
        if (obj.size() != 0) {
            mList.addAll(obj);
            noticesAdapter.notifyDataSetChanged();
            // A page as large as pageSize suggests more may follow; a shorter page means the end
            // was reached.
            if (obj.size() >= pageSize) {
                mRefreshLayout.finishLoadMore(800);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty page means nothing older exists, so load-more is switched off.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void adapterListener() {
        noticesAdapter.setOnItemClickListener(new NoticesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("tradeType", 1);
                // Concatenating with an empty string turns the id into the string HtmlActivity is
                // handed, alongside tradeType 1.
                bundle.putString("id", "" + mList.get(position).getId());
                openActivity(HtmlActivity.class, bundle);
            }
        });
    }
}
