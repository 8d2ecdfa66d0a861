/*
 * Holds typed references to the fund-detail layout's views: a recycler view, a view stub, and the
 * refresh layout that is also the root. bind looks up the two child views by ID and throws with
 * the resource name of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import cn.com.torrovo.R;
import cn.com.valbenia.common.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StFundDetailBinding implements RootBinding {
    public final MyRecyclerView recyclerView;
    /**
     * The same object as rootLayout, because bind passes the root view for both.
     */
    public final SmartRefreshLayout refreshLayout;

    public final ViewStub noDataScrollStub;
    public final SmartRefreshLayout rootLayout;

    public StFundDetailBinding(
    @NonNull SmartRefreshLayout rootLayout,
    @NonNull MyRecyclerView recyclerView,
    @NonNull SmartRefreshLayout refreshLayout, 
    @NonNull ViewStub noDataScrollStub) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.noDataScrollStub = noDataScrollStub;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StFundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StFundDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout's own root; with attachToParent
        // true, the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_st_fund_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StFundDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view for the
        // message below.
        missingId: {
            id = R.id.mRecyclerView;
            MyRecyclerView mRecyclerView = (MyRecyclerView) ViewLookup.findChildView(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // The root itself must be a SmartRefreshLayout; any other root type fails here with
            // ClassCastException.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.mVsNoDataScroll;
            ViewStub mVsNoDataScroll = (ViewStub) ViewLookup.findChildView(rootView, id);
            if (mVsNoDataScroll == null) {
                break missingId;
            }

            return new StFundDetailBinding((SmartRefreshLayout) rootView, mRecyclerView,
                    smartRefreshLayout, mVsNoDataScroll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
