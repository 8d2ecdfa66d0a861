/*
 * Binds the activity_customer_service layout, a RelativeLayout root with an input field, a bottom
 * bar, a list, a scroll container, a send button text and a plain clickable view. Both inflate
 * overloads hand the new root to bind. bind resolves six child ids in declaration order and builds
 * the binding only when every one is found. Any absent view ends in a NullPointerException naming
 * the first missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

public final class ActivityCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final MyRecyclerView mRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvSend;

    /**
     * Kept as a plain View, so any view class carrying the viewClick id satisfies the lookup.
     */
    @NonNull
    public final View viewClick;

    /**
     * Every parameter is non-null by the time bind calls this. The constructor only stores
     * references.
     */
    private ActivityCustomerServiceBinding(@NonNull RelativeLayout rootView,
                                           @NonNull EditText etInput, @NonNull LinearLayout llBottom,
                                           @NonNull MyRecyclerView mRecyclerView,
                                           @NonNull NestedScrollView scrollView, @NonNull TextView tvSend,
                                           @NonNull View viewClick) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.llBottom = llBottom;
        this.mRecyclerView = mRecyclerView;
        this.scrollView = scrollView;
        this.tvSend = tvSend;
        this.viewClick = viewClick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // activity_customer_service must contain all six ids below.
        View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        missingId:
        {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ll_Bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // R.id.mRecyclerView is one constant shared across layouts.
            // ActivityDailyStrategyBinding reads it as a RecyclerView, while here it must be a
            // MyRecyclerView, so the expected type is set per layout by this declaration.
            id = R.id.mRecyclerView;
            MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // This id is read from a different R class than the other lookups. The
            // NestedScrollView in the layout must carry that same id to be found.
            id = com.facebook.R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_Send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // A View lookup never fails on type, so only absence of the id leads to the error
            // path.
            id = R.id.viewClick;
            View viewClick = ViewBindings.findChildViewById(rootView, id);
            if (viewClick == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast, matching getRoot's return type.
            return new ActivityCustomerServiceBinding((RelativeLayout) rootView, etInput, llBottom,
                    mRecyclerView, scrollView, tvSend, viewClick);
        }
        // For example, if the scroll view is absent, id holds the constant from the other R class.
        // The message then shows that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
