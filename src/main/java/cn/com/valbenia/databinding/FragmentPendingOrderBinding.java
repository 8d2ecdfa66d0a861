/*
 * Gives typed access to the views of the fragment_pending_order layout. inflate builds the view
 * tree from that layout and hands it to bind. bind finds the recycler view, the refresh layout and
 * the total-trade text by id and keeps them in final fields. Instances come only from bind, after
 * every lookup has succeeded, so each field of an existing binding is non-null. The root must be a
 * FrameLayout, since bind casts it.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPendingOrderBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Not looked up by id: bind sets it to the root view itself, so flParent and getRoot() return
     * the same object.
     */
    public final FrameLayout flParent;

    public final MyRecyclerView mRecyclerView;

    public final SmartRefreshLayout mRefreshLayout;

    public final TextView tvTotalTrade;

    private FragmentPendingOrderBinding(
            FrameLayout rootView,
            FrameLayout flParent,
            MyRecyclerView mRecyclerView,
            SmartRefreshLayout mRefreshLayout,
            TextView tvTotalTrade) {
        this.rootView = rootView;
        this.flParent = flParent;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.tvTotalTrade = tvTotalTrade;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPendingOrderBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Shortcut with no parent, so the inflated tree is returned without being attached to
        // anything.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPendingOrderBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent for the root's
        // layout parameters without adding it; attaching happens separately below. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        @NonNull View root = layoutInflater.inflate(R.layout.fragment_pending_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPendingOrderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.mRecyclerView;
            MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvTotalTrade;
            TextView tvTotalTrade = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTrade == null) {
                break missingId;
            }

            FrameLayout flParent = (FrameLayout) rootView;

            return new FragmentPendingOrderBinding((FrameLayout) rootView, flParent, mRecyclerView,
                    mRefreshLayout, tvTotalTrade);
        }
        // Turns the int id left by the failing step into its resource name for the message. For
        // example, if only tvTotalTrade is absent, the first two lookups pass and the message
        // names tvTotalTrade.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
