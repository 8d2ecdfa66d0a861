/*
 * Lists the rows returned for status 3 in pages of 20, with pull-to-refresh and load-more, for the
 * signed-in user or for an account named in the arguments. Tapping a row opens IBLevelActivity for
 * that row's account with sourceType "ta". initParam must run before initData and the listeners,
 * because they read sourceType, email, mt4AccountId and userInfo from it. Presenter answers arrive
 * in refreshIBLevelRebates, loadMoreIBLevelRebates or stopLoading, which update mList and the
 * adapter and switch between the list and the empty view.
 */
package cn.com.valbenia.profile.fragment.iBLevelRebates;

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
import cn.com.valbenia.profile.activity.iBLevel.IBLevelActivity;
import cn.com.valbenia.profile.adapter.IBLevelRebatesAdapter;
import cn.com.valbenia.profile.bean.iBLevel.IBLevelObj;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IBLevelRebatesFragment extends BaseFrameFragment<IBLevelRebatesPresenter, IBLevelRebatesModel> implements IBLevelRebatesContract.View  {

    private MyRecyclerView mRecyclerViewRebates;
    private LinearLayout llEmptyRebates;
    private SmartRefreshLayout mRefreshLayoutRebates;
    private IBLevelRebatesAdapter ibLevelRebatesAdapter;
    /**
     * Rows on screen, indexed by the adapter position used in the click handler; cleared by
     * refreshes and extended by load-more.
     */
    private List<IBLevelObj> mList = new ArrayList<>();
    UserInfoDetail userInfo;
    /**
     * "my" selects the signed-in user's token and account code; any other value, null included,
     * selects the passed mt4AccountId and email and sends no token.
     */
    private String sourceType = "my";
    private String email = "";
    private String mt4AccountId = "";
    /**
     * Page to ask for next: starts at 1, is reset to 1 by refresh, is raised by load-more, and is
     * stepped back by stopLoading while a load-more runs.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_iblevel_rebates, container, false);
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields null. A null sourceType counts as not "my", and mt4AccountId
            // must then parse as an integer, or Integer.valueOf throws NumberFormatException.
            sourceType = bundle.getString("sourceType");
            email = bundle.getString("email");
            mt4AccountId = bundle.getString("mt4AccountId");
        }

    }

    @Override
    public void initView() {
        super.initView();
        // Views are looked up in the host activity's hierarchy, not in the view returned by
        // onCreateView.
        mRecyclerViewRebates = getActivity().findViewById(R.id.mRecyclerViewRebates);
        mRefreshLayoutRebates = getActivity().findViewById(R.id.mRefreshLayoutRebates);
        llEmptyRebates = getActivity().findViewById(R.id.llEmptyRebates);
    }

    @Override
    public void initData() {
        super.initData();
        // First load uses status 3 and loadType 0. It is the only load type for which the
        // presenter shows its dialog.
        mPresenter.queryIBLevelUsers("my".equals(sourceType)? userInfo.getLoginToken() : "",
                3, Integer.valueOf("my".equals(sourceType)? userInfo.getAccountCd() : mt4AccountId),
                pageNo, pageSize, "my".equals(sourceType)? "" : email, 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayoutRebates.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page before asking, so the next load-more asks for page 2.
                pageNo = 1;
                mPresenter.queryIBLevelUsers("my".equals(sourceType)? userInfo.getLoginToken() : "",
                        3, Integer.valueOf("my".equals(sourceType)? userInfo.getAccountCd() : mt4AccountId),
                        pageNo, pageSize, "my".equals(sourceType)? "" : email, 1);
            }
        });
        mRefreshLayoutRebates.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; for example, after the first 20 rows this
                // asks for page 2.
                pageNo++;
                mPresenter.queryIBLevelUsers("my".equals(sourceType)? userInfo.getLoginToken() : "",
                        3, Integer.valueOf("my".equals(sourceType)? userInfo.getAccountCd() : mt4AccountId),
                        pageNo, pageSize, "my".equals(sourceType)? "" : email, 2);
            }
        });

    }

    @Override
    public void refreshIBLevelRebates(List<IBLevelObj> rebatesList, int loadType) {
        // Cleared first so that both load types replace the list instead of appending to it.
        mList.clear();
        if (loadType == 0) {
            if (rebatesList.size() != 0) {
                mList.addAll(rebatesList);
                // A first load always makes a new layout manager and adapter (with its click
                // listener); a later load with rows makes them only if none exists yet, else
                // reuses the adapter through mList.
                ibLevelRebatesAdapter = null;
                notifyRebatesAdapter();

                mRefreshLayoutRebates.setVisibility(View.VISIBLE);
                llEmptyRebates.setVisibility(View.GONE);
            } else {
                // No rows on the first load: load-more is switched off and the empty view takes
                // the list's place.
                mRefreshLayoutRebates.finishLoadMoreWithNoMoreData();

                mRefreshLayoutRebates.setVisibility(View.GONE);
                llEmptyRebates.setVisibility(View.VISIBLE);
            }

        } else {
            if (rebatesList.size() != 0) {
                mList.addAll(rebatesList);
                notifyRebatesAdapter();

                mRefreshLayoutRebates.setVisibility(View.VISIBLE);
                llEmptyRebates.setVisibility(View.GONE);
            } else {
                mRefreshLayoutRebates.setVisibility(View.GONE);
                llEmptyRebates.setVisibility(View.VISIBLE);
            }
            // Ends the pull-to-refresh indicator after an 800 ms delay, whether the refresh
            // brought rows or not.
            mRefreshLayoutRebates.finishRefresh(800);
        }
    }

    @Override
    public void loadMoreIBLevelRebates(List<IBLevelObj> rebatesList) {
        if (rebatesList.size() != 0) {
            mList.addAll(rebatesList);
            notifyRebatesAdapter();

            // A full page means more may follow. With pageSize 20, a page of 20 rows keeps
            // load-more on, while a page of 7 rows ends it with no more data.
            if(rebatesList.size() >= pageSize) {
                mRefreshLayoutRebates.finishLoadMore(800);
            } else {
                mRefreshLayoutRebates.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty page ends load-more, and pageNo keeps the number of the page just asked
            // for.
            mRefreshLayoutRebates.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopLoading() {
        // A load-more that failed has already advanced pageNo: step back, so the next load-more
        // asks for the same page again.
        if (mRefreshLayoutRebates.isLoading()) {
            pageNo--;
        }
        // Both indicators are finished because the view is not told which gesture started the
        // failed request.
        mRefreshLayoutRebates.finishRefresh();
        mRefreshLayoutRebates.finishLoadMore();
    }

    /**
     * On first use, builds the vertical layout manager and an adapter over mList and attaches the
     * click listener; after that, it only notifies the existing adapter.
     */
    private void notifyRebatesAdapter() {
        if (ibLevelRebatesAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewRebates.setLayoutManager(layoutManager);
            ibLevelRebatesAdapter = new IBLevelRebatesAdapter(getActivity(), mList);
            mRecyclerViewRebates.setAdapter(ibLevelRebatesAdapter);
            // The listener goes onto each newly built adapter, since a first load discards the
            // previous one.
            adapterListener();
        } else {
            ibLevelRebatesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A row tap opens IBLevelActivity with a bundle describing the tapped row's account.
     */
    private void adapterListener() {
        ibLevelRebatesAdapter.setOnItemClickListener(new IBLevelRebatesAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(android.view.View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("sourceType", "ta");
                // position indexes mList, so the tapped row must still be in it, and its user and
                // MT4 user objects must be present for these reads.
                bundle.putString("name", mList.get(position).getUser().getReal_name());
                bundle.putString("email", mList.get(position).getMt4Users().getEmail());
                // These keys match the ones initParam reads, and "ta" makes such a fragment query
                // this account with its email and no token.
                bundle.putString("mt4AccountId", mList.get(position).getMt4Users().getLogin());
                openActivity(IBLevelActivity.class, bundle);
            }
        });
    }

}
