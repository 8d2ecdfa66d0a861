/*
 * Wraps one inflated item_pending_acount_list layout with a ConstraintLayout root and three
 * required TextViews. inflate creates the tree and passes it to bind; bind can also be applied to
 * a tree inflated elsewhere, and it either returns an object whose fields are all set or throws
 * naming the missing view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemPendingAcountListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * tvPending and tvPendingDesc come from R.id.tv_pending and R.id.tv_pending_desc, while
     * tvResubmit comes from R.id.tvResubmit; the ids follow two spelling styles, so match them
     * through bind.
     */
    @NonNull
    public final TextView tvPending;

    @NonNull
    public final TextView tvPendingDesc;

    @NonNull
    public final TextView tvResubmit;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ItemPendingAcountListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvPending, @NonNull TextView tvPendingDesc,
            @NonNull TextView tvResubmit) {
        this.rootView = rootView;
        this.tvPending = tvPending;
        this.tvPendingDesc = tvPendingDesc;
        this.tvResubmit = tvResubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPendingAcountListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params built from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPendingAcountListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_pending_acount_list, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order tv_pending, tv_pending_desc, tvResubmit, and the root is cast to
     * ConstraintLayout only at the return.
     */
    @NonNull
    public static ItemPendingAcountListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // id records the current search so that a failure reports exactly this id.
            id = R.id.tv_pending;
            TextView tvPending = ViewBindings.findChildViewById(rootView, id);
            if (tvPending == null) {
                break missingId;
            }

            id = R.id.tv_pending_desc;
            TextView tvPendingDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingDesc == null) {
                break missingId;
            }

            id = R.id.tvResubmit;
            TextView tvResubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvResubmit == null) {
                break missingId;
            }

            return new ItemPendingAcountListBinding((ConstraintLayout) rootView, tvPending,
                    tvPendingDesc, tvResubmit);
        }
        // Turns the failing numeric id into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
