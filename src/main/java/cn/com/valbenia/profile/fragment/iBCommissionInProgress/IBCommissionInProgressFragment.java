/*
 * Shows one account's commission entries as a paged list with pull-to-refresh and load-more. The
 * presenter answers through refreshIBCommission, loadMoreIBCommission or stopLoading. The fragment
 * and those callbacks share mList, pageNo and the query filters. initParam must run before
 * initData, because it loads the user info whose login token the first request needs and registers
 * the EventBus subscriber. The first request and the event-driven reload use the filter fields as
 * they stand, so with the initial empty values they ask for account 0 and empty dates. Refresh and
 * load-more re-read the filters from the fragment arguments first.
 */
package cn.com.valbenia.profile.fragment.iBCommissionInProgress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.fragment.BaseFrameFragment;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.profile.activity.iBCommissionDetails.IBCommissionDetailsActivity;
import cn.com.valbenia.profile.adapter.IBCommissionAdapter;
import cn.com.valbenia.profile.bean.CommissionData;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IBCommissionInProgressFragment extends BaseFrameFragment<IBCommissionInProgressPresenter, IBCommissionInProgressModel> implements IBCommissionInProgressContract.View {
    private SmartRefreshLayout mRefreshLayoutInProgress;
    private MyRecyclerView mRecyclerViewInProgress;
    /**
     * The adapter is built over this same list object, so refresh clears and refills it and
     * load-more appends to it, and a notify call is enough to show the change.
     */
    private List<CommissionData.CommissionBean> mList = new ArrayList<>();
    private IBCommissionAdapter ibCommissionAdapter;
    /**
     * Empty until a refresh or load-more copies them from the arguments; an empty account id is
     * sent as 0.
     */
    private String queryFrom = "";
    private String queryTo = "";
    private String selectedAccountCd = "";
    private LinearLayout llMainLayout, llEmptyInProgress;
    UserInfoDetail userInfo;

    /**
     * 分页参数
     */
    private int pageNo = 1;
    /**
     * Also used in loadMoreIBCommission to judge whether another page may follow.
     */
    private int pageSize = 20;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ibcommission_in_progress, container, false);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Loaded before initData, which reads the login token from it.
        userInfo = DbManager.getInstance().getUserInfo();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerViewInProgress = getActivity().findViewById(R.id.mRecyclerView_InProgress);
        mRefreshLayoutInProgress = getActivity().findViewById(R.id.mRefreshLayout_InProgress);
        llMainLayout = getActivity().findViewById(R.id.ll_MainLayoutInProgress);
        llEmptyInProgress = getActivity().findViewById(R.id.ll_Empty_InProgress);
    }

    @Override
    public void initData() {
        super.initData();
        // State 0 makes the presenter show the network dialog, and the reply replaces the list.
        mPresenter.queryIBCommission(userInfo.getLoginToken(), selectedAccountCd.isEmpty() ? 0 : Integer.valueOf(selectedAccountCd), 1, queryFrom, queryTo, pageNo, pageSize,0);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayoutInProgress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The filters are re-read on each pull, so a refresh uses whatever values the
                // arguments hold at that moment.
                Bundle arguments = getArguments();
                if (arguments != null) {
                    queryFrom = arguments.getString("queryFrom");
                    queryTo = arguments.getString("queryTo");
                    selectedAccountCd = arguments.getString("mt4AccountId");
                }
                // A refresh restarts from page 1 with state 1, so the reply replaces the whole
                // list.
                pageNo = 1;
                mPresenter.queryIBCommission(userInfo.getLoginToken(), selectedAccountCd.isEmpty() ? 0 : Integer.valueOf(selectedAccountCd), 1, queryFrom, queryTo, pageNo, pageSize,1);
            }
        });

        mRefreshLayoutInProgress.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    queryFrom = arguments.getString("queryFrom");
                    queryTo = arguments.getString("queryTo");
                    selectedAccountCd = arguments.getString("mt4AccountId");
                }
                // The page is advanced before the request: after the first page, pageNo goes from
                // 1 to 2 and page 2 is asked for.
                ++pageNo;
                mPresenter.queryIBCommission(userInfo.getLoginToken(), selectedAccountCd.isEmpty() ? 0 : Integer.valueOf(selectedAccountCd), 1, queryFrom, queryTo, pageNo, pageSize,2);
            }
        });

    }

    @Override
    public void refreshIBCommission(List<CommissionData.CommissionBean> list, int status) {
        // Clearing first makes both states replace the list rather than append to it; an empty
        // reply leaves the list empty and shows the empty view.
        mList.clear();
        // State 0 builds a new layout manager and adapter. State 1 reuses the existing adapter,
        // or builds it if none exists yet.
        if (status == 0) {
            if (list.size()!= 0) {
                mList.addAll(list);
                showList();
                llMainLayout.setVisibility(android.view.View.VISIBLE);
                llEmptyInProgress.setVisibility(android.view.View.GONE);
            } else {
                // Only the first load disables load-more when nothing came back; an empty refresh
                // just shows the empty view.
                mRefreshLayoutInProgress.finishLoadMoreWithNoMoreData();
                llMainLayout.setVisibility(android.view.View.GONE);
                llEmptyInProgress.setVisibility(android.view.View.VISIBLE);
            }
        } else {
            if (list.size()!= 0) {
                mList.addAll(list);
                if (ibCommissionAdapter == null) {
                    showList();
                } else {
                    ibCommissionAdapter.notifyDataSetChanged();
                }
                llMainLayout.setVisibility(android.view.View.VISIBLE);
                llEmptyInProgress.setVisibility(android.view.View.GONE);
            } else {
                llMainLayout.setVisibility(android.view.View.GONE);
                llEmptyInProgress.setVisibility(android.view.View.VISIBLE);
            }
            // Ends the pull indicator after an 800 ms delay, whether or not the refresh brought
            // entries.
            mRefreshLayoutInProgress.finishRefresh(800);
        }

    }

    @Override
    public void loadMoreIBCommission(List<CommissionData.CommissionBean> list) {
        if (list.size()!= 0) {
            mList.addAll(list);
            ibCommissionAdapter.notifyDataSetChanged();
            // A full page may mean more entries exist: with pageSize 20, a reply of 20 keeps
            // load-more open, while a reply of 13 marks no more data.
            if (list.size()>= pageSize) {
                mRefreshLayoutInProgress.finishLoadMore(800);
            } else {
                mRefreshLayoutInProgress.finishLoadMoreWithNoMoreData();
            }
        } else {
            mRefreshLayoutInProgress.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopLoading() {
        // A load-more that failed has already advanced pageNo: step back, so the next load-more
        // asks for the same page again.
        if (mRefreshLayoutInProgress.isLoading()) {
            pageNo--;
        }
        // Both indicators are ended, because this method does not know which gesture started the
        // request.
        mRefreshLayoutInProgress.finishRefresh();
        mRefreshLayoutInProgress.finishLoadMore();
    }

    /** Sets the list's layout manager and a new adapter, with its click listener, over mList. */
    private void showList() {
        mRecyclerViewInProgress.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is created each time, so its click listener has to be attached again.
        ibCommissionAdapter = new IBCommissionAdapter(getActivity(), mList);
        mRecyclerViewInProgress.setAdapter(ibCommissionAdapter);
        adapterListener();
    }

    private void adapterListener() {
        ibCommissionAdapter.setOnItemClickListener(new IBCommissionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View v, int pos) {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    selectedAccountCd = arguments.getString("mt4AccountId");
                }
                Bundle bundle = new Bundle();
                // pos indexes mList, the list the adapter shows, so the clicked entry's payment
                // date is sent along with the account id.
                bundle.putString("time", mList.get(pos).getPaymentDate());
                bundle.putString("mt4AccountId", selectedAccountCd);
                openActivity(IBCommissionDetailsActivity.class, bundle);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String mMessageEvent) {
        // Other string messages are ignored.
        if ("commission_ib_change".equals(mMessageEvent)) {
            // Reloads through state 0 from page 1.
            pageNo = 1;
            // This uses the current filter fields without re-reading the arguments, and state 0
            // shows the dialog and replaces the list as on the first load.
            mPresenter.queryIBCommission(userInfo.getLoginToken(), selectedAccountCd.isEmpty() ? 0 : Integer.valueOf(selectedAccountCd), 1, queryFrom, queryTo, pageNo, pageSize,0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initParam, so a destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }


}
