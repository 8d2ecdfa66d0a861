package cn.com.valbenia.page.msg.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.fragment.BaseFrameFragment;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.OpenStartUtils;
import cn.com.valbenia.page.msg.adapter.SystemMsgAdapter;
import cn.com.valbenia.page.msg.bean.system.SystemMsgObj;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgFragment extends BaseFrameFragment<SystemMsgPresenter, SystemMsgModel> implements SystemMsgContract.View {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvListviewFooter;
    private LinearLayout llEmpty;
    private SystemMsgAdapter systemMsgAdapter;
    /**
     * Messages shown, in the order the replies returned them; its last element supplies the
     * load-more cursor.
     */
    private List<SystemMsgObj> mList = new ArrayList<>();
    /**
     * Only a threshold on the size of a load-more reply; it is not sent with the query.
     */
    private int pageSize = 10;
    /**
     * Read once in initParam; every query takes its login token from here.
     */
    UserInfoDetail userInfo;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_msg, container, false);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Must run before initData and the listeners, which call userInfo.getLoginToken().
        userInfo = DbManager.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // Views are found through the host activity, so these ids must be in the activity's
        // hierarchy when initView runs, and before initListener uses mRefreshLayout.
        mRefreshLayout = getActivity().findViewById(R.id.mRefreshLayout_System);
        mRecyclerView = getActivity().findViewById(R.id.mRecyclerView_System);
        mTvListviewFooter = getActivity().findViewById(R.id.tv_System_Footer);
        llEmpty = getActivity().findViewById(R.id.ll_Empty_System);
    }

    @Override
    public void initData() {
        super.initData();
        // null createTime is fine here: the presenter sends a cursor only for state 2. State 0
        // also shows the network dialog.
        mPresenter.querySystemMsg(userInfo.getLoginToken(),null, 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Asks again for the first page, without the dialog; the reply replaces mList.
                mPresenter.querySystemMsg(userInfo.getLoginToken(),null, 1);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more cursor is the createTime of the last item shown, formatted as
                // dd/MM/yyyy HH:mm:ss. An empty mList has no cursor, so load-more just closes.
                if (mList.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                String orderStr = DateUtils.getTimeStr(mList.get(mList.size()-1).getCreateTime(), "dd/MM/yyyy HH:mm:ss");
                mPresenter.querySystemMsg(userInfo.getLoginToken(),orderStr, 2);
            }
        });
    }

    @Override
    public void refreshSystemMsg(List<SystemMsgObj> list, int state) {
        // Cleared for every state, so a null list still leaves mList empty before the empty view
        // is shown.
        mList.clear();
        if(state == 0) {
            if(list != null) {
                mList.addAll(list);

                // The layout manager and adapter are created on the first load. Refresh (state 1)
                // creates them if the first load did not; load-more expects systemMsgAdapter to exist.
                showList();
                mRefreshLayout.setVisibility(android.view.View.VISIBLE);
                mTvListviewFooter.setVisibility(android.view.View.VISIBLE);
                llEmpty.setVisibility(android.view.View.GONE);
            } else {
                // A null first page also marks load-more as having no more data.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                mRefreshLayout.setVisibility(android.view.View.GONE);
                mTvListviewFooter.setVisibility(android.view.View.GONE);
                llEmpty.setVisibility(android.view.View.VISIBLE);
            }
        } else {
            if(list != null){
                mList.addAll(list);
                if (systemMsgAdapter == null) {
                    showList();
                } else {
                    systemMsgAdapter.notifyDataSetChanged();
                }
                mRefreshLayout.setVisibility(android.view.View.VISIBLE);
                mTvListviewFooter.setVisibility(android.view.View.VISIBLE);
                llEmpty.setVisibility(android.view.View.GONE);
            }else{
                mRefreshLayout.setVisibility(android.view.View.GONE);
                mTvListviewFooter.setVisibility(android.view.View.GONE);
                llEmpty.setVisibility(android.view.View.VISIBLE);
            }
            // Closes the refresh header after an 800 ms delay, whether or not data came back.
            mRefreshLayout.finishRefresh(800);
        }
    }

    @Override
    public void loadMoreSystemMsg(List<SystemMsgObj> list) {
        if(list != null) {
            mList.addAll(list);
            systemMsgAdapter.notifyDataSetChanged();
            // A full page may mean more remain: with pageSize 10, a reply of 10 items keeps
            // load-more open, while 4 items marks no more data.
            if (list.size() >= pageSize) {
                mRefreshLayout.finishLoadMore(800);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A null reply also ends load-more for good.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopLoading() {
        // Both are called so the method works whichever indicator is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /** Sets the list's layout manager and adapter, on the first page shown. */
    private void showList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        systemMsgAdapter = new SystemMsgAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(systemMsgAdapter);
        adapterListener();
    }

    private void adapterListener(){
        systemMsgAdapter.setOnItemClickListener(new SystemMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                // position indexes mList, the list the adapter was built with.
                SystemMsgObj msgObj = mList.get(position);
                // Every item opens the screen named by its jump value, using the fragment's
                // context.
                OpenStartUtils.INSTANCE.openActivity(getContext(), msgObj.getJumpValue());
            }
        });
    }
}
