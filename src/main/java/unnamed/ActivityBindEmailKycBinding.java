/*
 * Wraps the root LinearLayout of activity_bind_email_kyc with its header bar, two InputEditText
 * fields and a login TextView, so callers reach them through fields instead of repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind, which resolves the four
 * children in a fixed order and fails on the first one that is absent. Callers then use getRoot as
 * the root view and read the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.torrovo.util.widget.HeaderBar;
import unnamed.InputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class ActivityBindEmailKycBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar tbCustomService;

    @NonNull
    public final InputEditText ietAccount;

    @NonNull
    public final InputEditText ietPassword;

    @NonNull
    public final TextView btnLogin;

    /**
     * Stores the views as given with no checks; bind is the path that ensures none of them is
     * null.
     */
    public ActivityBindEmailKycBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar tbCustomService,
        @NonNull InputEditText ietAccount,
        @NonNull InputEditText ietPassword,
        @NonNull TextView btnLogin
    ) {
        this.rootView = rootView;
        this.tbCustomService = tbCustomService;
        this.ietAccount = ietAccount;
        this.ietPassword = ietPassword;
        this.btnLogin = btnLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindEmailKycBinding bind(@NonNull View rootView) {
        // id always holds the ID just looked up, so when a lookup fails, the code after the block
        // reports exactly that view.
        int id;
        missingId: {
            id = R.id.tbCustomService;
            HeaderBar tbCustomService = ViewBindings.findChildViewById(rootView, id);
            if (tbCustomService != null) {
                id = R.id.ietAccount;
                InputEditText ietAccount = ViewBindings.findChildViewById(rootView, id);
                if (ietAccount != null) {
                    id = R.id.ietPassword;
                    InputEditText ietPassword = ViewBindings.findChildViewById(rootView, id);
                    if (ietPassword != null) {
                        id = R.id.btnLogin;
                        TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
                        if (btnLogin != null) {
                            // rootView is cast, so a root that is not a LinearLayout throws
                            // ClassCastException here even after all four children were found.
                            return new ActivityBindEmailKycBinding((LinearLayout) rootView, tbCustomService, ietAccount, ietPassword, btnLogin);
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returned null; e.g. a missing ietPassword gives a
        // message ending in ":id/ietPassword", since getResourceName returns package, type and
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityBindEmailKycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindEmailKycBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attach set to false and adds the view afterwards, so the returned binding
        // always wraps the inflated layout rather than the parent; when attachToParent is true,
        // parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_bind_email_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
