/*
 * Binds layout_tfa_verify_content, a LinearLayout with a PasswordView and a text for switching
 * method. inflate creates it and calls bind, which finds both by id and returns them with the
 * root. The constructor and rootView are public, so the binding can also be built from existing
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.PasswordView;

public final class LayoutTfaVerifyContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final TextView switchMethodText;

    public LayoutTfaVerifyContentBinding(
        @NonNull LinearLayout rootView,
        @NonNull PasswordView passwordView,
        @NonNull TextView switchMethodText
    ) {
        this.rootView = rootView;
        this.passwordView = passwordView;
        this.switchMethodText = switchMethodText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTfaVerifyContentBinding bind(@NonNull View rootView) {
        int id;
        // The PasswordView is looked up first, and the text only if the PasswordView exists. If
        // either is null, control drops out of the block with id naming that view, and the
        // exception reports its resource name.
        missingId: {
            id = R.id.passwordView;
            PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView != null) {
                id = R.id.switchMethodText;
                TextView switchMethodText = ViewBindings.findChildViewById(rootView, id);
                if (switchMethodText != null) {
                    // Throws ClassCastException if the root is not a LinearLayout.
                    return new LayoutTfaVerifyContentBinding((LinearLayout) rootView, passwordView, switchMethodText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTfaVerifyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTfaVerifyContentBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached so bind receives the inflated root. attachToParent then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_tfa_verify_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
