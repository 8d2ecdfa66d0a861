/*
 * Wraps the activity_loss_order layout, holding references to its list, refresh container, text
 * views and an included title section. Either inflate overload loads the layout unattached,
 * optionally adds it to the parent, and passes its root to bind. bind finds each child by id in a
 * fixed order; the included title view is wrapped in its own LayoutCommonTitleBinding before being
 * stored. If any id is missing, construction stops and a NullPointerException names that id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLossOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding rather than a view, so the title's children are reached through this
     * object's fields instead of through a lookup on this tree.
     */
    @NonNull
    public final LayoutCommonTitleBinding layoutCommonTittle;

    @NonNull
    public final LinearLayout linearLayout1;

    /**
     * Typed as MyRecyclerView and SmartRefreshLayout below, so the layout must declare exactly
     * these classes for these ids or the lookup cast fails.
     */
    @NonNull
    public final MyRecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final RelativeLayout rlRecycler;

    @NonNull
    public final TextView tvAccountManager;

    @NonNull
    public final TextView tvAccountManagerDesc;

    @NonNull
    public final TextView tvDisplayTrade;

    @NonNull
    public final TextView tvNtgHere;

    @NonNull
    public final TextView tvOpenPosition;

    @NonNull
    public final TextView tvSubmit;

    private ActivityLossOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutCommonTitleBinding layoutCommonTittle, @NonNull LinearLayout linearLayout1,
            @NonNull MyRecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
            @NonNull RelativeLayout rlRecycler, @NonNull TextView tvAccountManager,
            @NonNull TextView tvAccountManagerDesc, @NonNull TextView tvDisplayTrade, @NonNull TextView tvNtgHere,
            @NonNull TextView tvOpenPosition, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.layoutCommonTittle = layoutCommonTittle;
        this.linearLayout1 = linearLayout1;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.rlRecycler = rlRecycler;
        this.tvAccountManager = tvAccountManager;
        this.tvAccountManagerDesc = tvAccountManagerDesc;
        this.tvDisplayTrade = tvDisplayTrade;
        this.tvNtgHere = tvNtgHere;
        this.tvOpenPosition = tvOpenPosition;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLossOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLossOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the inflater returns this layout's root rather than parent; attaching
        // happens by hand afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_loss_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose descendants include every id looked up below;
     * rootView itself is not matched by the search.
     */
    @NonNull
    public static ActivityLossOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id still set to the failed id; success
        // returns inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.layoutCommonTittle;
            // Declared as plain View because only its presence is needed here; its children are
            // handled by LayoutCommonTitleBinding.bind on the next step.
            View layoutCommonTittle = ViewBindings.findChildViewById(rootView, id);
            if (layoutCommonTittle == null) {
                break missingId;
            }
            // The nested binding is built as soon as the title view is found, so any failure
            // inside that call surfaces before the remaining lookups here run.
            LayoutCommonTitleBinding binding_layoutCommonTittle = LayoutCommonTitleBinding.bind(layoutCommonTittle);

            // Example of the stop-at-first-miss rule: if linearLayout1 is absent, id stays
            // R.id.linearLayout1 and the exception names it, even if tvSubmit is also absent.
            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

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

            id = R.id.rlRecycler;
            RelativeLayout rlRecycler = ViewBindings.findChildViewById(rootView, id);
            if (rlRecycler == null) {
                break missingId;
            }

            id = R.id.tvAccountManager;
            TextView tvAccountManager = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountManager == null) {
                break missingId;
            }

            id = R.id.tvAccountManagerDesc;
            TextView tvAccountManagerDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountManagerDesc == null) {
                break missingId;
            }

            id = R.id.tvDisplayTrade;
            TextView tvDisplayTrade = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayTrade == null) {
                break missingId;
            }

            id = R.id.tvNtgHere;
            TextView tvNtgHere = ViewBindings.findChildViewById(rootView, id);
            if (tvNtgHere == null) {
                break missingId;
            }

            id = R.id.tvOpenPosition;
            TextView tvOpenPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenPosition == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root cast is the final check; a root that is not a ConstraintLayout throws
            // ClassCastException here after all children were found.
            return new ActivityLossOrderBinding((ConstraintLayout) rootView, binding_layoutCommonTittle, linearLayout1,
                    mRecyclerView, mRefreshLayout, rlRecycler, tvAccountManager, tvAccountManagerDesc, tvDisplayTrade,
                    tvNtgHere, tvOpenPosition, tvSubmit);
        }
        // Converts the failed numeric id into its resource name for a readable message; an id
        // unknown to these resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null ensures callers never receive a binding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
