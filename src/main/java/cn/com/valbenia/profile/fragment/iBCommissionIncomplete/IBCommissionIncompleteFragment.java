/*
 * Shows a paged list of commission records for one account and date range, and lets the user apply
 * for them. The account id and dates come from the arguments bundle and go into each presenter
 * query. The presenter answers with refreshIBCommission for a first page or pull refresh,
 * loadMoreIBCommission for later pages, and stopLoading when a request brings no list. mList is
 * shared with the adapter, so every reply with a list edits it in place before the adapter is
 * notified or rebuilt. pageNo moves in step with the refresh widget: it is reset to 1 on refresh,
 * raised before each load-more, and lowered again when a load-more fails.
 */
package cn.com.valbenia.profile.fragment.iBCommissionIncomplete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.fragment.BaseFrameFragment;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.ToastUtils;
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

public class IBCommissionIncompleteFragment extends BaseFrameFragment<IBCommissionIncompletePresenter, IBCommissionIncompleteModel> implements IBCommissionIncompleteContract.View {

    private LinearLayout llMainLayout,llEmptyIncomplete;
    private MyRecyclerView mRecyclerViewIncomplete;
    private SmartRefreshLayout mRefreshLayoutIncomplete;
    private TextView tvNext;
    UserInfoDetail userInfo;
    /**
     * The one list the adapter displays; it is cleared and refilled in place, never replaced, so
     * an adapter built over it keeps seeing current data.
     */
    private List<CommissionData.CommissionBean> mList = new ArrayList<>();
    private IBCommissionAdapter ibCommissionAdapter;
    /**
     * Both dates start empty and are sent to the server as they are when the bundle carries no
     * dates.
     */
    private String queryFrom = "",queryTo = "";
    /**
     * Kept as text and converted for each request: empty becomes account 0, otherwise
     * Integer.valueOf is used, so "1234" is sent as 1234 and a non-numeric string throws
     * NumberFormatException.
     */
    private String selectedAccountCd = "";
    /**
     * Pages are numbered from 1; pageSize is both the requested row count and the threshold that
     * decides whether another page may exist.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ibcommission_incomplete, container, false);
        return view;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Holds the login token read once here and passed with every query and apply request.
        userInfo = DbManager.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // Views are looked up in the hosting activity's view hierarchy, not in the view inflated
        // in onCreateView.
        mRecyclerViewIncomplete = getActivity().findViewById(R.id.mRecyclerView_Incomplete);
        mRefreshLayoutIncomplete = getActivity().findViewById(R.id.mRefreshLayout_Incomplete);
        llMainLayout = getActivity().findViewById(R.id.ll_MainLayoutIncomplete);
        llEmptyIncomplete = getActivity().findViewById(R.id.ll_Empty_Incomplete);
        tvNext = getActivity().findViewById(R.id.tv_Next);
    }

    @Override
    public void initData() {
        super.initData();
        // The first query reads the arguments bundle, and keeps the field defaults, account 0
        // and empty dates, for any value it does not carry.
        Bundle bundle = getArguments();
        if (bundle != null){
            queryFrom = bundle.getString("queryFrom", queryFrom);
            queryTo = bundle.getString("queryTo", queryTo);
            selectedAccountCd = bundle.getString("mt4AccountId", selectedAccountCd);
        }
        mPresenter.queryIBCommission(userInfo.getLoginToken(),selectedAccountCd.isEmpty()? 0 : Integer.valueOf(selectedAccountCd),0,queryFrom,queryTo,pageNo,pageSize,0);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayoutIncomplete.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike initData, these reads give no fallback value for a key the bundle lacks.
                Bundle bundle = getArguments();
                if (bundle != null){
                    queryFrom = bundle.getString("queryFrom");
                    queryTo = bundle.getString("queryTo");
                    selectedAccountCd = bundle.getString("mt4AccountId");
                }
                // Restarting at page 1 drops any pages loaded so far, because the reply clears
                // mList before filling it.
                pageNo = 1;
                // State 1 marks a pull refresh: no dialog is shown, and the reply reuses the
                // existing adapter, building one if none exists yet.
                mPresenter.queryIBCommission(userInfo.getLoginToken(),selectedAccountCd.isEmpty()? 0 : Integer.valueOf(selectedAccountCd),0,queryFrom,queryTo,pageNo,pageSize,1);
            }
        });

        mRefreshLayoutIncomplete.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Bundle bundle = getArguments();
                if (bundle != null){
                    queryFrom = bundle.getString("queryFrom");
                    queryTo = bundle.getString("queryTo");
                    selectedAccountCd = bundle.getString("mt4AccountId");
                }
                // Raised before the request, so the reply belongs to the new page; for example,
                // after pages 1 and 2 the next load-more asks for page 3, and a failure brings
                // pageNo back to 2 in stopLoading.
                pageNo++;
                // State 2 sends the reply to loadMoreIBCommission, which appends to the list
                // rather than clearing it.
                mPresenter.queryIBCommission(userInfo.getLoginToken(),selectedAccountCd.isEmpty()? 0 : Integer.valueOf(selectedAccountCd),0,queryFrom,queryTo,pageNo,pageSize,2);
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying needs at least one loaded record; mList stays empty until a reply with
                // data arrives, and becomes empty again after any refresh-type reply without data.
                if (mList.size() == 0){
                    ToastUtils.showToast(getResources().getString(R.string.no_commission_yet));
                    return;
                }
                Bundle bundle = getArguments();
                if (bundle != null){
                    queryFrom = bundle.getString("queryFrom");
                    queryTo = bundle.getString("queryTo");
                    selectedAccountCd = bundle.getString("mt4AccountId");
                }
                // On success the presenter calls refreshCurrentPage, which reloads page 1.
                mPresenter.applyIBCommission(userInfo.getLoginToken(),selectedAccountCd.isEmpty()? 0 : Integer.valueOf(selectedAccountCd),queryFrom,queryTo);
            }
        });
    }

    @Override
    public void refreshIBCommission(List<CommissionData.CommissionBean> obj, int type) {
        // Cleared for every type, so an empty reply leaves mList empty and the apply button
        // refuses to act.
        mList.clear();
        // Type 0, used for the first load and for the reload after applying, always builds a fresh
        // adapter through showList when there is data.
        if (type == 0){
            if (obj.size() != 0) {
                mList.addAll(obj);
                showList();
                llMainLayout.setVisibility(View.VISIBLE);
                llEmptyIncomplete.setVisibility(View.GONE);
            } else {
                // An empty first page stops load-more and shows the empty layout in place of the
                // list.
                mRefreshLayoutIncomplete.finishLoadMoreWithNoMoreData();
                llMainLayout.setVisibility(View.GONE);
                llEmptyIncomplete.setVisibility(View.VISIBLE);
            }
        }else {
            if (obj.size() != 0) {
                mList.addAll(obj);
                // Reuses the adapter built by an earlier reply that had data, or builds it now.
                if (ibCommissionAdapter == null) {
                    showList();
                } else {
                    ibCommissionAdapter.notifyDataSetChanged();
                }
                llMainLayout.setVisibility(View.VISIBLE);
                llEmptyIncomplete.setVisibility(View.GONE);
            } else {
                llMainLayout.setVisibility(View.GONE);
                llEmptyIncomplete.setVisibility(View.VISIBLE);
            }
            // Ends the pull-refresh animation after 800 ms, whether or not the reply had data.
            mRefreshLayoutIncomplete.finishRefresh(800);
        }
    }

    @Override
    public void loadMoreIBCommission(List<CommissionData.CommissionBean> list) {
        if (list.size() != 0){
            // Appends into mList, the same list the adapter shows, so notifying the adapter is
            // enough to draw the new rows.
            mList.addAll(list);
            ibCommissionAdapter.notifyDataSetChanged();
            // A full page means another may follow; with pageSize 20, a reply of 20 rows keeps
            // load-more open, while 7 rows mark the end.
            if (list.size() >= pageSize){
                mRefreshLayoutIncomplete.finishLoadMore(800);
            }else {
                mRefreshLayoutIncomplete.finishLoadMoreWithNoMoreData();
            }
        }else {
            mRefreshLayoutIncomplete.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopLoading() {
        // A load-more that failed has already advanced pageNo: step back, so the next load-more
        // asks for the same page again.
        if (mRefreshLayoutIncomplete.isLoading()) {
            pageNo--;
        }
        mRefreshLayoutIncomplete.finishRefresh();
        mRefreshLayoutIncomplete.finishLoadMore();
    }

    @Override
    public void refreshCurrentPage() {
        // 发送返佣变更事件
        EventBus.getDefault().post("commission_ib_change");
        // Fragment 自身刷新
        pageNo = 1;
        // State 0 shows the network dialog and routes the reply through the first-load branch,
        // which rebuilds the adapter; the query uses the values last read from the bundle.
        mPresenter.queryIBCommission(userInfo.getLoginToken(),
                selectedAccountCd.isEmpty() ? 0 : Integer.valueOf(selectedAccountCd),
                0, queryFrom, queryTo, pageNo, pageSize, 0);
    }

    /** Sets the list's layout manager and a new adapter, with its click listener, over mList. */
    private void showList() {
        // The layout manager is set again on every call, alongside the new adapter.
        mRecyclerViewIncomplete.setLayoutManager(new LinearLayoutManager(getActivity()));
        ibCommissionAdapter = new IBCommissionAdapter(getActivity(), mList);
        mRecyclerViewIncomplete.setAdapter(ibCommissionAdapter);
        // Each new adapter needs its own click listener, so one is attached every time an adapter
        // is built.
        adapterListener();
    }

    private void adapterListener() {
        ibCommissionAdapter.setOnItemClickListener(new IBCommissionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the account is read again here; the row's payment date and the account id
                // go to the details screen as "time" and "mt4AccountId".
                Bundle bundle = getArguments();
                if (bundle != null){
                    selectedAccountCd = bundle.getString("mt4AccountId");
                }
                Bundle bundle1 = new Bundle();
                // position indexes mList directly, the same list the adapter displays.
                bundle1.putString("time",mList.get(position).getPaymentDate());
                bundle1.putString("mt4AccountId",selectedAccountCd);
                openActivity(IBCommissionDetailsActivity.class,bundle1);
            }
        });
    }
}
