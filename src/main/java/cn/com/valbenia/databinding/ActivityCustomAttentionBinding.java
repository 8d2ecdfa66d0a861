/*
 * Binds the activity_custom_attention layout, a LinearLayout root with two list views and an
 * empty-state text view. The inflate overloads create the view tree and pass it to bind. bind
 * looks up bottomRecyclerView, topRecyclerView and tvEmpty in that order, and constructs the
 * binding only if none is missing.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

public final class ActivityCustomAttentionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's MyRecyclerView, unlike topRecyclerView. The view found under
     * R.id.bottomRecyclerView must be of that class or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final MyRecyclerView bottomRecyclerView;

    @NonNull
    public final RecyclerView topRecyclerView;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Private, so a binding exists only after bind has found all three views.
     */
    private ActivityCustomAttentionBinding(@NonNull LinearLayout rootView,
                                           @NonNull MyRecyclerView bottomRecyclerView,
                                           @NonNull RecyclerView topRecyclerView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.bottomRecyclerView = bottomRecyclerView;
        this.topRecyclerView = topRecyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomAttentionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent.addView runs before bind. The view is attached even if
        // bind then throws for a missing id.
        View root = inflater.inflate(R.layout.activity_custom_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomAttentionBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        missingId:
        {
            // The lookup searches below rootView. An id placed on the root element itself would
            // not be found and would be reported as missing.
            id = R.id.bottomRecyclerView;
            MyRecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomRecyclerView == null) {
                break missingId;
            }

            id = R.id.topRecyclerView;
            RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only when all three lookups are non-null.
            return new ActivityCustomAttentionBinding((LinearLayout) rootView, bottomRecyclerView,
                    topRecyclerView, tvEmpty);
        }
        // getResourceName needs an id known to the resources. An unknown id throws
        // Resources.NotFoundException before the NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
