/*
 * Shows one IB account's commission records for a single period in a paged, pull-to-refresh list.
 * The presenter is called with a state code: 0 for the first load using the intent's extras, 1 for
 * pull-to-refresh and 2 for load-more. It answers through refreshDetails, loadMoreDetails or
 * stopLoading. pageNo and mList are shared between the listeners and these callbacks: refresh
 * resets the page to 1, load-more advances it, and results are written into mList before the
 * adapter is created or notified.
 */
package cn.com.valbenia.profile.activity.iBCommissionDetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.profile.adapter.IBCommissionDetailsAdapter;
import cn.com.valbenia.profile.bean.iBCommissionDetails.IBCommissionDetailsObjResultList;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IBCommissionDetailsActivity extends BaseFrameActivity<IBCommissionDetailsPresenter, IBCommissionDetailsModel> implements IBCommissionDetailsContract.View{

    private IBCommissionDetailsAdapter ibCommissionDetailsAdapter;
    /**
     * Rows shown by the list; showList hands this same list to the adapter, and every later update
     * changes it in place and then notifies the adapter.
     */
    private List<IBCommissionDetailsObjResultList> mList = new ArrayList<>();
    private ImageView ivLeft;
    private TextView tvTitle;
    private MyRecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout llMainLayout, llEmpty;
    UserInfoDetail userInfo;
    private String queryFrom = "", queryTo = "", selectedAccountCd = "";
    /**
     * Pages count from 1 and hold 50 rows; a load-more page shorter than pageSize is taken as the
     * last one.
     */
    private int pageNo = 1, pageSize = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ibcommission_details);
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();
        if (getIntent().getExtras() != null) {
            // Both bounds of the query take the same "time" extra, which also becomes the title in
            // initData.
            queryFrom = getIntent().getExtras().getString("time");
            queryTo = getIntent().getExtras().getString("time");
            selectedAccountCd = getIntent().getExtras().getString("mt4AccountId");

            // The first page is requested here, with state 0, only when extras are present, and an
            // empty account id is sent as 0. Without extras no request is made until the user
            // pulls to refresh.
            mPresenter.queryIBCommissionDetails(userInfo.getLoginToken(), selectedAccountCd.isEmpty() ? 0 : Integer.valueOf(selectedAccountCd), queryFrom, queryTo, pageNo, pageSize, 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (MyRecyclerView) findViewById(R.id.mRecyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        llMainLayout = (LinearLayout) findViewById(R.id.ll_MainLayout);
        llEmpty = (LinearLayout) findViewById(R.id.ll_Empty);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(queryFrom);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page so that the next load-more asks for page 2; state 1
                // makes the result replace the list.
                pageNo = 1;
                mPresenter.queryIBCommissionDetails(userInfo.getLoginToken(), selectedAccountCd.isEmpty() ? 0 : Integer.valueOf(selectedAccountCd), queryFrom, queryTo, pageNo, pageSize, 1);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent; state 2 makes the result append to the
                // list.
                pageNo++;
                mPresenter.queryIBCommissionDetails(userInfo.getLoginToken(), selectedAccountCd.isEmpty() ? 0 : Integer.valueOf(selectedAccountCd), queryFrom, queryTo, pageNo, pageSize, 2);
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void refreshDetails(List<IBCommissionDetailsObjResultList> list, int state) {
        // Every refresh result replaces the whole list, whether it comes from the first load or
        // from a pull-to-refresh.
        mList.clear();
        if(state == 0){
            if(list != null){
                mList.addAll(list);
                // The layout manager and adapter are created here, on an initial load with a
                // non-null list, or by the refresh branch below when none exists yet.
                showList();
                llMainLayout.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }else{
                // A first load with no list shows the empty view and stops further load-more
                // requests.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                llMainLayout.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        } else{
            if(list != null){
                mList.addAll(list);
                // A pull-to-refresh can arrive before any adapter exists, for example after a
                // first load that found nothing, so in that case the adapter is built here.
                if(ibCommissionDetailsAdapter == null){
                    showList();
                }else{
                    ibCommissionDetailsAdapter.notifyDataSetChanged();
                }
                llMainLayout.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }else{
                llMainLayout.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
            // Ends the pull-to-refresh indicator after an 800 ms delay, whether or not a list came
            // back.
            mRefreshLayout.finishRefresh(800);
        }
    }

    /** Sets the list's layout manager and a new adapter over mList. */
    private void showList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAc());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ibCommissionDetailsAdapter = new IBCommissionDetailsAdapter(IBCommissionDetailsActivity.this, mList, queryFrom);
        mRecyclerView.setAdapter(ibCommissionDetailsAdapter);
    }

    @Override
    public void loadMoreDetails(List<IBCommissionDetailsObjResultList> list) {
        if(list == null) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            mList.addAll(list);
            ibCommissionDetailsAdapter.notifyDataSetChanged();
            //完成加载并标记没有更多数据
            if(list.size() < pageSize){
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                mRefreshLayout.finishLoadMore(800);
            }
        }
    }

    @Override
    public void stopLoading() {
        // A load-more that failed has already advanced pageNo: step back, so the next load-more
        // asks for the same page again.
        if (mRefreshLayout.isLoading()) {
            pageNo--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
