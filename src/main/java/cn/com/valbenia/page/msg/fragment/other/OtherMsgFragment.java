package cn.com.valbenia.page.msg.fragment.other;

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
import cn.com.torrovo.common.application.VauApplication;
import cn.com.valbenia.common.base.fragment.BaseFrameFragment;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.OpenStartUtils;
import cn.com.valbenia.page.msg.adapter.OtherMsgAdapter;
import cn.com.valbenia.page.msg.bean.other.OtherMsgObj;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OtherMsgFragment extends BaseFrameFragment<OtherMsgPresenter, OtherMsgModel> implements OtherMsgContract.View {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvListviewFooter;
    private LinearLayout llEmpty;
    private OtherMsgAdapter otherMsgAdapter;
    /**
     * Messages shown, in the order the replies returned them; its last element supplies the
     * load-more cursor.
     */
    private List<OtherMsgObj> mList = new ArrayList<>();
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
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other_msg, container, false);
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
        // Views are looked up through the host activity, so these ids must be in the activity's
        // hierarchy when initView runs, and before initListener uses mRefreshLayout.
        mRefreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.mRefreshLayout_Other);
        mRecyclerView = (RecyclerView) getActivity().findViewById(R.id.mRecyclerView_Other);
        mTvListviewFooter = (TextView) getActivity().findViewById(R.id.tv_Other_Footer);
        llEmpty = (LinearLayout) getActivity().findViewById(R.id.ll_Empty_Other);
    }

    @Override
    public void initData() {
        super.initData();
        // An empty createTime means no cursor, so the presenter leaves it out of the request;
        // state 0 also shows the network dialog.
        mPresenter.queryOtherMsg(userInfo.getLoginToken(),"", 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Asks again for the first page, without the dialog; the reply replaces mList.
                mPresenter.queryOtherMsg(userInfo.getLoginToken(),"", 1);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more cursor is the createTime of the last item shown, formatted as
                // dd/MM/yyyy HH:mm:ss. With no item shown there is no cursor, so nothing is loaded.
                if (mList.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                String orderStr = DateUtils.getTimeStr(mList.get(mList.size()-1).getCreateTime(), "dd/MM/yyyy HH:mm:ss");
                mPresenter.queryOtherMsg(userInfo.getLoginToken(),orderStr, 2);
            }
        });
    }

    @Override
    public void refreshOtherMsg(List<OtherMsgObj> list, int state) {
        // Cleared for every state, so a null list still leaves mList empty before the empty view
        // is shown.
        mList.clear();
        if(state == 0) {
            if(list != null) {
                mList.addAll(list);

                // The layout manager and adapter are created on the first load. Refresh
                // (state 1) creates them if the first load did not.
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
                if (otherMsgAdapter == null) {
                    showList();
                } else {
                    otherMsgAdapter.notifyDataSetChanged();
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
    public void loadMoreOtherMsg(List<OtherMsgObj> list) {
        if(list != null) {
            mList.addAll(list);
            otherMsgAdapter.notifyDataSetChanged();

            // A full page may mean more remain: with pageSize 10, a reply of 10 items keeps
            // load-more open, while 7 items marks no more data.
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
        otherMsgAdapter = new OtherMsgAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(otherMsgAdapter);
        adapterListener();
    }

    private void adapterListener() {
        otherMsgAdapter.setOnItemClickListener(new OtherMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                // position indexes mList, the list the adapter was built with.
                OtherMsgObj otherMsgObj = mList.get(position);
                // Items of category 203001 ignore clicks; every other item opens the screen named
                // by its jump value through OpenStartUtils, using the application context.
                if("203001".equals(otherMsgObj.getCategory())){
                    return;
                }
                OpenStartUtils.INSTANCE.openActivity(VauApplication.AppContextHolder.getAppContext(), otherMsgObj.getJumpValue());
            }
        });
    }
}
