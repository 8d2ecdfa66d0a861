/*
 * Wraps the activity_coupon_used_success layout in a ViewBinding that exposes its success image
 * and two text views as final fields. Callers either inflate the layout through an inflate
 * overload or pass an existing view to bind. Both paths end in bind, which resolves every child id
 * before the private constructor runs, so a built instance never holds a null view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityCouponUsedSuccessBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the incoming view to ConstraintLayout, so a layout with
     * another root type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitleFirst;

    private ActivityCouponUsedSuccessBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView ivSuccess, @NonNull TextView tvNext,
                                             @NonNull TextView tvTitleFirst) {
        this.rootView = rootView;
        this.ivSuccess = ivSuccess;
        this.tvNext = tvNext;
        this.tvTitleFirst = tvTitleFirst;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponUsedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponUsedSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // adding the view. The addView below does the attaching, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_coupon_used_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponUsedSuccessBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        // A failed lookup leaves id holding the missing view's id and jumps past the return. For
        // example, with tv_next absent, id stays R.id.tv_next, the tv_title_first lookup never
        // runs, and the message names tv_next.
        missingId:
        {
            id = R.id.iv_success;
            ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_title_first;
            TextView tvTitleFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFirst == null) {
                break missingId;
            }

            return new ActivityCouponUsedSuccessBinding((ConstraintLayout) rootView, ivSuccess,
                    tvNext, tvTitleFirst);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
