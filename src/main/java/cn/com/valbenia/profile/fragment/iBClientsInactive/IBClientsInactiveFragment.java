/*
 * Shows a paged, searchable list of client records for the user stored in the local database,
 * requested with status 0. initParam loads that user, initView finds the views, and initData asks
 * for page 1. The refresh and load-more listeners ask for later pages, and the presenter answers
 * through refreshIBClientsCustomer, loadMoreIBClientsCustomer or stopLoading. The list, the
 * adapter, the page counter and the filter text are shared by all of these callbacks. userInfo
 * must be loaded and the views found before initData or initListener run.
 */
package cn.com.valbenia.profile.fragment.iBClientsInactive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.fragment.BaseFrameFragment;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.profile.adapter.IBClientsInactiveAdapter;
import cn.com.valbenia.profile.bean.iBClients.IBClientsObj;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IBClientsInactiveFragment extends BaseFrameFragment<IBClientsInactivePresenter, IBClientsInactiveModel> implements IBClientsInactiveContract.View {

    private MyRecyclerView mRecyclerViewInactive;
    private SmartRefreshLayout mRefreshLayoutInactive;
    private LinearLayout llEmptyInactive;
    /**
     * This is the same list instance given to the adapter, so a change to it shows up only after
     * the adapter is notified. A refresh empties it first, and load-more appends to it.
     */
    private List<IBClientsObj> mList = new ArrayList<>();
    private IBClientsInactiveAdapter ibClientsInactiveAdapter;
    /**
     * pageNo is the one-based page asked for next: refresh and condition reset it to 1, load-more
     * raises it, and stopLoading lowers it again. pageSize is also the threshold that decides
     * whether more pages may follow.
     */
    private int pageNo = 1, pageSize=20;
    /**
     * Keeps the filter for later load-more pages. Pull-to-refresh resets it to "", so a refresh
     * always shows the unfiltered list.
     */
    private String mCondition = "";
    /**
     * Its account code goes through Integer.valueOf on every request, so it must be decimal
     * integer text, or the call throws NumberFormatException.
     */
    UserInfoDetail userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup containers, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ibclients_inactive, containers, false);
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // The views are looked up in the host activity's view tree, which must already hold this
        // layout. initListener fails if mRefreshLayoutInactive is still null.
        mRecyclerViewInactive = getActivity().findViewById(R.id.mRecyclerView_Inactive);
        mRefreshLayoutInactive = getActivity().findViewById(R.id.mRefreshLayout_Inactive);
        llEmptyInactive = getActivity().findViewById(R.id.ll_Empty_Inactive);
    }

    @Override
    public void initData() {
        super.initData();
        // This is the first load as state 0: the presenter shows its loading dialog, and the
        // result either builds a new adapter or shows the empty view.
        mPresenter.queryIBClientsCustomer(userInfo.getUserId(),0,
        Integer.valueOf(userInfo.getAccountCd()),pageNo,pageSize,"",0);

    }

    @Override
    public void initListener() {
        super.initListener();

        //下拉刷新
        mRefreshLayoutInactive.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 with no filter, sent as state 1.
                pageNo=1;
                mCondition = "";
                mPresenter.queryIBClientsCustomer(userInfo.getUserId(),0,
                        Integer.valueOf(userInfo.getAccountCd()),pageNo,pageSize,"",1);
            }
        });

        //设置加载更多监听
        mRefreshLayoutInactive.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // State 2 sends the result to loadMoreIBClientsCustomer, and reusing mCondition
                // keeps later pages under the same filter as the first.
                pageNo++;
                mPresenter.queryIBClientsCustomer(userInfo.getUserId(),0,
                        Integer.valueOf(userInfo.getAccountCd()),pageNo,pageSize,mCondition,2);
            }
        });


    }

    @Override
    public void refreshIBClientsCustomer(List<IBClientsObj> list, int state) {
        // The list is cleared before either branch, so an empty result leaves nothing in mList.
        mList.clear();
        if (state == 0) {   //需要做empty处理
            if (list.size() != 0){
                mList.addAll(list);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mRecyclerViewInactive.setLayoutManager(linearLayoutManager);
                // This state-0 path creates the adapter. State 1 creates it if it is still missing,
                // and load-more notifies the existing one.
                ibClientsInactiveAdapter = new IBClientsInactiveAdapter(getActivity(), mList);
                mRecyclerViewInactive.setAdapter(ibClientsInactiveAdapter);

                mRefreshLayoutInactive.setVisibility(View.VISIBLE);
                llEmptyInactive.setVisibility(View.GONE);
            } else {
                // An empty first page also puts the footer into its no-more-data state, so
                // load-more is not offered.
                mRefreshLayoutInactive.finishLoadMoreWithNoMoreData();
                mRefreshLayoutInactive.setVisibility(View.GONE);
                llEmptyInactive.setVisibility(View.VISIBLE);
            }
        } else {
            if (list.size() != 0){
                mList.addAll(list);
                if (ibClientsInactiveAdapter == null) {
                    mRecyclerViewInactive.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ibClientsInactiveAdapter = new IBClientsInactiveAdapter(getActivity(), mList);
                    mRecyclerViewInactive.setAdapter(ibClientsInactiveAdapter);
                }
                // mList was changed in place, so the adapter must be told to redraw. Without this
                // call the old rows would stay on screen.
                ibClientsInactiveAdapter.notifyDataSetChanged();

                mRefreshLayoutInactive.setVisibility(View.VISIBLE);
                llEmptyInactive.setVisibility(View.GONE);
            } else {
                // An empty refresh hides the list but does not put the footer into its
                // no-more-data state, unlike the state-0 branch.
                mRefreshLayoutInactive.setVisibility(View.GONE);
                llEmptyInactive.setVisibility(View.VISIBLE);
            }
            // This ends the pull-to-refresh animation after an 800 ms delay, whether or not rows
            // arrived.
            mRefreshLayoutInactive.finishRefresh(800);
        }
    }

    @Override
    public void loadMoreIBClientsCustomer(List<IBClientsObj> list) {
        if (list.size() != 0){
            mList.addAll(list);
            ibClientsInactiveAdapter.notifyDataSetChanged();
            // A full page leaves load-more open. For example, with pageSize 20, a page of 20 rows
            // allows another load-more, while 13 rows end it. If the total is exactly 40, page 3
            // comes back empty and then ends it.
            if (list.size() >= pageSize) {
                mRefreshLayoutInactive.finishLoadMore(800);
            }else {
                mRefreshLayoutInactive.finishLoadMoreWithNoMoreData();
            }
        }else {
            mRefreshLayoutInactive.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopLoading() {
        // A load-more that failed has already advanced pageNo: step back, so the next load-more
        // asks for the same page again.
        if (mRefreshLayoutInactive.isLoading()) {
            pageNo--;
        }
        // Both indicators are finished because this method does not know which one was running.
        mRefreshLayoutInactive.finishRefresh();
        mRefreshLayoutInactive.finishLoadMore();
    }

    /**
     * This is the public search entry point. The text is trimmed, so "  ab " is sent as "ab", and
     * an empty string after trimming still queries the full list from page 1.
     */
    public  void condition(String condition){
        if(condition != null){
            String conditionTemp = condition.trim().toString();
            // Sent as a state-0 query for page 1, so the list and adapter are rebuilt
            // from the filtered result. A null condition sends no request.
            mCondition = conditionTemp;
            pageNo = 1;
            mPresenter.queryIBClientsCustomer(userInfo.getUserId(),0,
                    Integer.valueOf(userInfo.getAccountCd()),pageNo,pageSize,conditionTemp,0);
        }

    }


}
