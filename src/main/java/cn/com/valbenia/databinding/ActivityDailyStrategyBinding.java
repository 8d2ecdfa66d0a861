/*
 * Binds the activity_daily_strategy layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout from the scwang refresh library. The inflate overloads build the tree and
 * call bind. bind looks up the list, then the refresh layout, and returns a binding only when both
 * exist.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDailyStrategyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Typed as the library's SmartRefreshLayout. bind assigns the found view to this type, so
     * another class under the same id fails with ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    private ActivityDailyStrategyBinding(@NonNull LinearLayout rootView,
                                         @NonNull RecyclerView mRecyclerView,
                                         @NonNull SmartRefreshLayout mRefreshLayout) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDailyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyStrategyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means the caller, or the addView below, decides where the
        // root goes.
        View root = inflater.inflate(R.layout.activity_daily_strategy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyStrategyBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        missingId:
        {
            // The list is looked up first. If both views are missing, the error names
            // mRecyclerView, not mRefreshLayout.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root, matching the type getRoot returns.
            return new ActivityDailyStrategyBinding((LinearLayout) rootView, mRecyclerView,
                    mRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
