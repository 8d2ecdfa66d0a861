/*
 * Shows a paged list of completed commission records, those queried with status 2, inside a
 * pull-to-refresh layout. initData asks for page 1 with state 0, pull-to-refresh asks for page 1
 * again with state 1, and load-more asks for the next page with state 2. The presenter answers
 * states 0 and 1 through refreshIBCommission and state 2 through loadMoreIBCommission, or calls
 * stopLoading when no list comes back. The date and account filters are read from the fragment
 * arguments only on refresh, load-more and row taps, so the first load uses the empty defaults.
 * mList is handed to the adapter and is always changed in place, followed by notifyDataSetChanged.
 */
package cn.com.valbenia.profile.fragment.iBCommissionCompleted;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

public class IBCommissionCompletedFragment extends BaseFrameFragment<IBCommissionCompletedPresenter,IBCommissionCompletedModel> implements IBCommissionCompletedContract.View{

    private SmartRefreshLayout mRefreshLayoutCompleted;
    private MyRecyclerView mRecyclerViewCompleted;
    private LinearLayout llMainLayout,llEmptyCompleted;

    /**
     * Refreshes clear this list and load-more appends to it; the adapter is built over this
     * instance, and any edit must be followed by a notify call.
     */
    private List<CommissionData.CommissionBean> mList = new ArrayList<>();
    private IBCommissionAdapter ibCommissionAdapter;

    /**
     * These stay empty until a refresh or load-more copies them from the arguments; an empty
     * account code is sent as account 0.
     */
    private String queryFrom = "";
    private String queryTo = "";
    private String selectedAccountCd = "";
    /**
     * The first page is 1. A refresh resets pageNo, load-more raises it before the request, and
     * stopLoading lowers it again after a failed load-more.
     */
    private int pageNo = 1;
    /**
     * This value also serves as the end-of-data test: a load-more page with fewer rows than this
     * ends paging.
     */
    private int pageSize = 20;

    /**
     * This is set in initParam, and its login token goes with every query, so it must be loaded
     * before initData or any listener runs.
     */
    UserInfoDetail userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ibcommission_completed,container,false);
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // The views are looked up through the activity, so the fragment's layout must already be
        // in the activity's view tree when this runs.
        mRecyclerViewCompleted = getActivity().findViewById(R.id.mRecyclerView_Completed);
        mRefreshLayoutCompleted = getActivity().findViewById(R.id.mRefreshLayout_Completed);
        llMainLayout = getActivity().findViewById(R.id.ll_MainLayoutCompleted);
        llEmptyCompleted = getActivity().findViewById(R.id.ll_Empty_Completed);
    }

    @Override
    public void initData() {
        super.initData();
        // State 0 marks the first load: the presenter shows its dialog only for this state, and
        // the answer builds the adapter.
        mPresenter.queryIBCommission(userInfo.getLoginToken(),selectedAccountCd.isEmpty()?0:Integer.valueOf(selectedAccountCd),2,queryFrom,queryTo,pageNo,pageSize,0);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayoutCompleted.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The arguments are read again on each pull, so filters changed in them take
                // effect on the next refresh.
                if(getArguments()!=null) {
                    queryFrom = getArguments().getString("queryFrom");
                    queryTo = getArguments().getString("queryTo");
                    selectedAccountCd = getArguments().getString("mt4AccountId");
                }
                pageNo = 1;
                mPresenter.queryIBCommission(userInfo.getLoginToken(),selectedAccountCd.isEmpty()?0:Integer.valueOf(selectedAccountCd),2,queryFrom,queryTo,pageNo,pageSize, 1);
            }
        });
        mRefreshLayoutCompleted.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(getArguments()!=null) {
                    queryFrom = getArguments().getString("queryFrom");
                    queryTo = getArguments().getString("queryTo");
                    selectedAccountCd = getArguments().getString("mt4AccountId");
                }
                // pageNo is raised before the request. For example, with 40 rows shown, pageNo
                // goes from 2 to 3 and the server is asked for rows 41 to 60.
                pageNo+=1;
                mPresenter.queryIBCommission(userInfo.getLoginToken(),selectedAccountCd.isEmpty()?0:Integer.valueOf(selectedAccountCd),2,queryFrom,queryTo,pageNo,pageSize,2);
            }
        });
    }

    @Override
    public void refreshIBCommission(List<CommissionData.CommissionBean> list, int state) {
        // The list is cleared for every state, so a refresh replaces the rows instead of adding to
        // them.
        mList.clear();
        // State 0 creates the layout manager and adapter. Other states reuse
        // ibCommissionAdapter, creating it if no earlier load has done so.
        if (state == 0){
            if(list.size()!=0){
                mList.addAll(list);
                //展示RecyclerView
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerViewCompleted.setLayoutManager(linearLayoutManager);
                ibCommissionAdapter = new IBCommissionAdapter(getActivity(), mList);
                mRecyclerViewCompleted.setAdapter(ibCommissionAdapter);
                adapterListener();

                llMainLayout.setVisibility(View.VISIBLE);
                llEmptyCompleted.setVisibility(View.GONE);
            }else {
                // When the first load is empty, load-more is marked as having no more data and the
                // empty view is shown.
                mRefreshLayoutCompleted.finishLoadMoreWithNoMoreData();
                llMainLayout.setVisibility(View.GONE);
                llEmptyCompleted.setVisibility(View.VISIBLE);
            }
        }else{
            if(list.size()!=0){
                mList.addAll(list);
                // The adapter is still null here if the first load came back empty or brought no
                // list.
                if(ibCommissionAdapter==null){
                    mRecyclerViewCompleted.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ibCommissionAdapter = new IBCommissionAdapter(getActivity(), mList);
                    mRecyclerViewCompleted.setAdapter(ibCommissionAdapter);
                    adapterListener();
                }else{
                    ibCommissionAdapter.notifyDataSetChanged();
                }

                llMainLayout.setVisibility(View.VISIBLE);
                llEmptyCompleted.setVisibility(View.GONE);
            }else {
                llMainLayout.setVisibility(View.GONE);
                llEmptyCompleted.setVisibility(View.VISIBLE);
            }
            // The refresh indicator closes 800 ms later. State 0 has no refresh to end, so it does
            // not reach this call.
            mRefreshLayoutCompleted.finishRefresh(800);
        }
    }

    @Override
    public void loadMoreIBCommission(List<CommissionData.CommissionBean> list) {
        if(list.size()!=0){
            mList.addAll(list);
            ibCommissionAdapter.notifyDataSetChanged();
            // A full page of 20 rows means more may follow. A page of 7 rows is taken as the last
            // one, and load-more is switched off.
            if(list.size()>=pageSize){
                mRefreshLayoutCompleted.finishLoadMore(800);
            }else{
                mRefreshLayoutCompleted.finishLoadMoreWithNoMoreData();
            }
        }else{
            mRefreshLayoutCompleted.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopLoading() {
        // A load-more that failed has already advanced pageNo: step back, so the next load-more
        // asks for the same page again.
        if (mRefreshLayoutCompleted.isLoading()) {
            pageNo--;
        }
        mRefreshLayoutCompleted.finishRefresh();
        mRefreshLayoutCompleted.finishLoadMore();
    }

    /**
     * Runs each time a new adapter is created, because the click listener is set on that adapter.
     */
    private void adapterListener(){
        ibCommissionAdapter.setOnItemClickListener(new IBCommissionAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The details screen opens with the tapped row's payment date and the account code
                // from the arguments. The account code is left unchanged when there are no
                // arguments.
                if(getArguments()!=null) {
                    selectedAccountCd = getArguments().getString("mt4AccountId");
                }
                Bundle bundle = new Bundle();
                bundle.putString("time",mList.get(position).getPaymentDate());
                bundle.putString("mt4AccountId",selectedAccountCd);
                openActivity(IBCommissionDetailsActivity.class,bundle);
            }
        });
    }
}
