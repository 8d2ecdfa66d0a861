/*
 * Binds activity_tfa_verify to a header bar and one content section. bind finds the header first,
 * then the content view, and only then passes that view to LayoutTfaVerifyContentBinding.bind. If
 * either id is missing, bind throws a NullPointerException naming it, and anything the nested bind
 * throws passes through unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

public class ActivityTfaVerifyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar titleBar;

    /**
     * Holds the nested binding for the content section rather than the section's view.
     */
    @NonNull
    public final LayoutTfaVerifyContentBinding contentLayout;

    public ActivityTfaVerifyBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar titleBar,
        @NonNull LayoutTfaVerifyContentBinding contentLayout
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTfaVerifyBinding bind(@NonNull View rootView) {
        int id;
        // Nested ifs stand in for breaks. Leaving the block means a lookup failed, and id holds
        // the last id tried. For example, it holds R.id.contentLayout when the header was found
        // but the content was not.
        missingId: {
            id = R.id.titleBar;
            HeaderBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                id = R.id.contentLayout;
                View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
                if (contentLayoutView != null) {
                    // Reached only when both views are present. The nested bind runs on the
                    // content view found here, not on the activity root.
                    LayoutTfaVerifyContentBinding contentLayout = LayoutTfaVerifyContentBinding.bind(contentLayoutView);
                    return new ActivityTfaVerifyBinding((LinearLayout) rootView, titleBar, contentLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTfaVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTfaVerifyBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        // Inflation itself never attaches.
        View root = inflater.inflate(R.layout.activity_tfa_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
