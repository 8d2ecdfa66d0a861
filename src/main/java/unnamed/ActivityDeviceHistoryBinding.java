/*
 * Binds activity_device_history: a RecyclerView and a LinkSpanTextView under a LinearLayout root,
 * exposed as public final fields. bind checks recyclerView first, then tvChangePassword, and
 * builds the binding only when both exist. Any gap becomes a NullPointerException naming the
 * missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.system.LinkSpanTextView;

public final class ActivityDeviceHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinkSpanTextView tvChangePassword;

    /**
     * Public and unchecked, so unlike bind it accepts any views without matching them to the
     * layout.
     */
    public ActivityDeviceHistoryBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView,
        @NonNull LinkSpanTextView tvChangePassword
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvChangePassword = tvChangePassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceHistoryBinding bind(@NonNull View rootView) {
        // Holds recyclerView's ID until that lookup succeeds, then tvChangePassword's, so the
        // message after the block names whichever lookup failed first.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.tvChangePassword;
                LinkSpanTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
                if (tvChangePassword != null) {
                    return new ActivityDeviceHistoryBinding((LinearLayout) rootView, recyclerView, tvChangePassword);
                }
            }
        }
        // E.g. if tvChangePassword is absent, the message ends in ":id/tvChangePassword".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceHistoryBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is deferred to the addView below; a true attachToParent with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.activity_device_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
