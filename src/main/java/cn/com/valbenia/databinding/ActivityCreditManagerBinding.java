/*
 * Binds the activity_credit_manager layout to a title include, a NestedScrollView, a RecyclerView
 * and two text views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks the children up in field order and calls the private constructor only once all five are
 * found. The include is not kept as a plain view: bind wraps it in a LayoutCommonTitleBinding, so
 * callers reach its contents through include14.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityCreditManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built from the include14 view, not the view itself.
     */
    @NonNull
    public final LayoutCommonTitleBinding include14;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rcyCreditManager;

    @NonNull
    public final TextView tvAddNewCard;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private ActivityCreditManagerBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull LayoutCommonTitleBinding include14,
                                         @NonNull NestedScrollView nestedScrollView,
                                         @NonNull RecyclerView rcyCreditManager,
                                         @NonNull TextView tvAddNewCard, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.include14 = include14;
        this.nestedScrollView = nestedScrollView;
        this.rcyCreditManager = rcyCreditManager;
        this.tvAddNewCard = tvAddNewCard;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreditManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Any view id that bind requires and that this layout lacks makes inflate throw the same
        // NullPointerException as bind.
        View root = inflater.inflate(R.layout.activity_credit_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreditManagerBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        missingId:
        {
            // The include is fetched as a plain View because it is only needed as input to
            // LayoutCommonTitleBinding.bind. That nested binding is built as soon as the include
            // is found, before the scroll view lookup.
            id = R.id.include14;
            View include14 = ViewBindings.findChildViewById(rootView, id);
            if (include14 == null) {
                break missingId;
            }
            LayoutCommonTitleBinding binding_include14 = LayoutCommonTitleBinding.bind(include14);

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rcy_credit_manager;
            RecyclerView rcyCreditManager = ViewBindings.findChildViewById(rootView, id);
            if (rcyCreditManager == null) {
                break missingId;
            }

            id = R.id.tv_add_new_card;
            TextView tvAddNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNewCard == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. getRoot returns this same
            // object with that type.
            return new ActivityCreditManagerBinding((ConstraintLayout) rootView, binding_include14,
                    nestedScrollView, rcyCreditManager, tvAddNewCard, tvConfirm);
        }
        // getResourceName turns the int id into a readable name for the message. If the id is
        // unknown to the resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
