/*
 * Binds the views of the activity_close_by_order layout to typed final fields. Both inflate
 * overloads inflate that layout and hand its root to bind. bind looks up each required child by ID
 * in a fixed order, wraps the includeOrder child in its own ItemRecyclerOpenTradesOtherBinding,
 * and only then calls the constructor. If any lookup returns null, the chain stops and a
 * NullPointerException names that ID, so an instance built by bind holds every view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCloseByOrderBinding implements ViewBinding {
    /**
     * The layout root, also returned by getRoot. bind casts the inflated root to ConstraintLayout,
     * so a layout with another root type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not a plain view but a nested binding built from the includeOrder child, giving access to
     * the included layout's own views.
     */
    @NonNull
    public final ItemRecyclerOpenTradesOtherBinding includeOrder;

    @NonNull
    public final HeaderBar mHeaderBar;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final TextView tvEstimatedTotalPnl;

    @NonNull
    public final TextView tvEstimatedTotalPnlTitle;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvNext;

    /**
     * Stores the arguments without any checks. The NonNull annotations are not enforced here, so
     * the fields are only as non-null as the caller makes them; bind guarantees it by throwing
     * first.
     */
    public ActivityCloseByOrderBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ItemRecyclerOpenTradesOtherBinding includeOrder,
        @NonNull HeaderBar mHeaderBar,
        @NonNull RecyclerView mRecyclerView,
        @NonNull SmartRefreshLayout mSmartRefreshLayout,
        @NonNull TextView tvEstimatedTotalPnl,
        @NonNull TextView tvEstimatedTotalPnlTitle,
        @NonNull TextView tvIntro,
        @NonNull TextView tvNext
    ) {
        this.rootView = rootView;
        this.includeOrder = includeOrder;
        this.mHeaderBar = mHeaderBar;
        this.mRecyclerView = mRecyclerView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.tvEstimatedTotalPnl = tvEstimatedTotalPnl;
        this.tvEstimatedTotalPnlTitle = tvEstimatedTotalPnlTitle;
        this.tvIntro = tvIntro;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in declaration order, and each step stores its ID in id before searching. When a
     * lookup fails, control falls out of the missingId block with id still holding the first ID
     * that was not found.
     */
    @NonNull
    public static ActivityCloseByOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.includeOrder;
            View includeOrder = ViewBindings.findChildViewById(rootView, id);
            if (includeOrder != null) {
                // The included child is passed to its own bind before any of the remaining IDs are
                // looked up.
                ItemRecyclerOpenTradesOtherBinding binding_includeOrder = ItemRecyclerOpenTradesOtherBinding.bind(includeOrder);
                id = R.id.mHeaderBar;
                HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
                if (mHeaderBar != null) {
                    id = R.id.mRecyclerView;
                    RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (mRecyclerView != null) {
                        id = R.id.mSmartRefreshLayout;
                        SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (mSmartRefreshLayout != null) {
                            id = R.id.tvEstimatedTotalPnl;
                            TextView tvEstimatedTotalPnl = ViewBindings.findChildViewById(rootView, id);
                            if (tvEstimatedTotalPnl != null) {
                                id = R.id.tvEstimatedTotalPnlTitle;
                                TextView tvEstimatedTotalPnlTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvEstimatedTotalPnlTitle != null) {
                                    id = R.id.tvIntro;
                                    TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
                                    if (tvIntro != null) {
                                        id = R.id.tvNext;
                                        TextView tvNext = ViewBindings.findChildViewById(rootView, id);
                                        if (tvNext != null) {
                                            // Reached only when all eight lookups succeeded. The
                                            // root itself is never looked up, only cast.
                                            return new ActivityCloseByOrderBinding((ConstraintLayout) rootView, binding_includeOrder, mHeaderBar,
                                                    mRecyclerView, mSmartRefreshLayout, tvEstimatedTotalPnl, tvEstimatedTotalPnlTitle, tvIntro,
                                                    tvNext);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID into its full resource name for the
        // message. An ID with no resource name would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCloseByOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloseByOrderBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation always passes false, so the parent only supplies layout params and attaching
        // is done by addView below. addView throws NullPointerException if attachToParent is true
        // and parent is null. bind runs after the add, so a missing view still throws after the
        // root has joined parent.
        View root = inflater.inflate(R.layout.activity_close_by_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
