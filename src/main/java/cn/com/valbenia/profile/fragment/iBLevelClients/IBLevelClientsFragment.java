/*
 * Shows a paged client list with pull-to-refresh and load-more, either for the signed-in user or
 * for an account named in the fragment arguments. initParam must run before initData and the
 * listeners, because they read sourceType, email, mt4AccountId and userInfo from it. Each gesture
 * sets pageNo and asks the presenter for one page. The presenter answers through
 * refreshIBLevelClients, loadMoreIBLevelClients or stopLoading, which rebuild or extend mList and
 * switch between the refresh layout and the empty view.
 */
package cn.com.valbenia.profile.fragment.iBLevelClients;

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
import cn.com.valbenia.profile.adapter.IBLevelClientsAdapter;
import cn.com.valbenia.profile.bean.iBLevel.IBLevelObj;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IBLevelClientsFragment extends BaseFrameFragment<IBLevelClientsPresenter, IBLevelClientsModel> implements IBLevelClientsContract.View  {

    private LinearLayout llEmptyClients;
    private MyRecyclerView mRecyclerViewClients;
    private SmartRefreshLayout mRefreshLayoutClients;
    private IBLevelClientsAdapter ibLevelClientsAdapter;
    /**
     * Rows on screen; cleared by every refresh, extended by every load-more, and handed to the
     * adapter when it is built.
     */
    private List<IBLevelObj> mList = new ArrayList<>();
    UserInfoDetail userInfo;
    /**
     * "my" selects the signed-in user's token and account code; any other value, null included,
     * selects mt4AccountId and email from the arguments and sends no token.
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
        return inflater.inflate(R.layout.fragment_iblevel_clients, container, false);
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
        mRecyclerViewClients = getActivity().findViewById(R.id.mRecyclerViewClients);
        mRefreshLayoutClients = getActivity().findViewById(R.id.mRefreshLayoutClients);
        llEmptyClients = getActivity().findViewById(R.id.llEmptyClients);
    }

    @Override
    public void initData() {
        super.initData();
        // First load uses loadType 0 and page 1. It is the only load type for which the presenter
        // shows its loading dialog.
        mPresenter.queryIBLevelUsers("my".equals(sourceType)? userInfo.getLoginToken() : "",
                1, Integer.valueOf("my".equals(sourceType)? userInfo.getAccountCd() : mt4AccountId),
                pageNo, pageSize, "my".equals(sourceType)? "" : email, 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayoutClients.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page before asking, so a later load-more continues from page
                // 2.
                pageNo = 1;
                mPresenter.queryIBLevelUsers("my".equals(sourceType)? userInfo.getLoginToken() : "",
                        1, Integer.valueOf("my".equals(sourceType)? userInfo.getAccountCd() : mt4AccountId),
                        pageNo, pageSize, "my".equals(sourceType)? "" : email, 1);
            }
        });
        mRefreshLayoutClients.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; for example, after the first 20 rows this
                // asks for page 2.
                pageNo++;
                mPresenter.queryIBLevelUsers("my".equals(sourceType)? userInfo.getLoginToken() : "",
                        1, Integer.valueOf("my".equals(sourceType)? userInfo.getAccountCd() : mt4AccountId),
                        pageNo, pageSize, "my".equals(sourceType)? "" : email, 2);
            }
        });

    }

    @Override
    public void refreshIBLevelClients(List<IBLevelObj> clientsList, int loadType) {
        // Cleared first so that both load types replace the list instead of appending to it.
        mList.clear();
        if (loadType == 0) {
            if (clientsList.size() != 0) {
                mList.addAll(clientsList);
                // A first load always makes a new layout manager and adapter; a later load with
                // rows makes them only if none exists yet, else reuses the adapter through mList.
                ibLevelClientsAdapter = null;
                notifyClientsAdapter();

                mRefreshLayoutClients.setVisibility(View.VISIBLE);
                llEmptyClients.setVisibility(View.GONE);
            } else {
                // No rows on the first load: load-more is switched off and the empty view takes
                // the list's place.
                mRefreshLayoutClients.finishLoadMoreWithNoMoreData();

                mRefreshLayoutClients.setVisibility(View.GONE);
                llEmptyClients.setVisibility(View.VISIBLE);
            }

        } else {
            if (clientsList.size() != 0) {
                mList.addAll(clientsList);
                notifyClientsAdapter();

                mRefreshLayoutClients.setVisibility(View.VISIBLE);
                llEmptyClients.setVisibility(View.GONE);
            } else {
                mRefreshLayoutClients.setVisibility(View.GONE);
                llEmptyClients.setVisibility(View.VISIBLE);
            }
            // Ends the pull-to-refresh indicator after an 800 ms delay, whether the refresh
            // brought rows or not.
            mRefreshLayoutClients.finishRefresh(800);
        }
    }

    @Override
    public void loadMoreIBLevelClients(List<IBLevelObj> rebatesList) {
        if (rebatesList.size() != 0) {
            mList.addAll(rebatesList);
            notifyClientsAdapter();

            // A full page means more may follow. With pageSize 20, a page of 20 rows keeps
            // load-more on, while a page of 13 rows ends it with no more data.
            if(rebatesList.size() >= pageSize) {
                mRefreshLayoutClients.finishLoadMore(800);
            } else {
                mRefreshLayoutClients.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty page ends load-more, and pageNo keeps the number of the page just asked
            // for.
            mRefreshLayoutClients.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopLoading() {
        // A load-more that failed has already advanced pageNo: step back, so the next load-more
        // asks for the same page again.
        if (mRefreshLayoutClients.isLoading()) {
            pageNo--;
        }
        // Both indicators are finished because the view is not told which gesture started the
        // failed request.
        mRefreshLayoutClients.finishRefresh();
        mRefreshLayoutClients.finishLoadMore();
    }

    /**
     * On first use, builds the vertical layout manager and an adapter over mList; after that, it
     * only tells the existing adapter that mList changed.
     */
    private void notifyClientsAdapter() {
        if (ibLevelClientsAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewClients.setLayoutManager(layoutManager);
            ibLevelClientsAdapter = new IBLevelClientsAdapter(getActivity(), mList);
            mRecyclerViewClients.setAdapter(ibLevelClientsAdapter);
        } else {
            ibLevelClientsAdapter.notifyDataSetChanged();
        }
    }
}
