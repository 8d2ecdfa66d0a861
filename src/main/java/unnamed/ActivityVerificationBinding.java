/*
 * Gives typed access to nine views of activity_verification: a header bar, five texts, a
 * PasswordView, a LinearLayout and a tip text inside the code flow. bind looks them up one by one,
 * nesting each lookup inside the previous success, and the constructor only stores what bind
 * found. Any absent id aborts with a NullPointerException carrying the resource name, so every
 * field of a returned binding refers to a view in the tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.torrovo.util.widget.HeaderBar;
import cn.com.valbenia.common.view.PasswordView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class ActivityVerificationBinding implements ViewBinding {
    /**
     * Public, and getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar mHeaderBar;

    @NonNull
    public final TextView tvCodeSentHint;

    @NonNull
    public final TextView tvPhone;

    /**
     * This PasswordView is imported from a different package than the PasswordView used by the
     * email-code binding. The view under R.id.passwordView must be an instance of the imported
     * class.
     */
    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final TextView tvReSendEms;

    @NonNull
    public final TextView tvSendEms;

    @NonNull
    public final LinearLayout llWhatsApp;

    @NonNull
    public final TextView tvWhatsAppTip;

    @NonNull
    public final TextView tvNotReceiveCode;

    /**
     * Public and does no checking. Calling it directly skips bind's lookups, so non-null arguments
     * are the caller's duty.
     */
    public ActivityVerificationBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar mHeaderBar,
        @NonNull TextView tvCodeSentHint,
        @NonNull TextView tvPhone,
        @NonNull PasswordView passwordView,
        @NonNull TextView tvReSendEms,
        @NonNull TextView tvSendEms,
        @NonNull LinearLayout llWhatsApp,
        @NonNull TextView tvWhatsAppTip,
        @NonNull TextView tvNotReceiveCode
    ) {
        this.rootView = rootView;
        this.mHeaderBar = mHeaderBar;
        this.tvCodeSentHint = tvCodeSentHint;
        this.tvPhone = tvPhone;
        this.passwordView = passwordView;
        this.tvReSendEms = tvReSendEms;
        this.tvSendEms = tvSendEms;
        this.llWhatsApp = llWhatsApp;
        this.tvWhatsAppTip = tvWhatsAppTip;
        this.tvNotReceiveCode = tvNotReceiveCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so after the block it names the first missing view.
        // For example, if the first eight views are present and tvNotReceiveCode is absent, the
        // message names R.id.tvNotReceiveCode.
        missingId: {
            id = R.id.mHeaderBar;
            HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
            if (mHeaderBar != null) {
                id = R.id.tvCodeSentHint;
                TextView tvCodeSentHint = ViewBindings.findChildViewById(rootView, id);
                if (tvCodeSentHint != null) {
                    id = R.id.tvPhone;
                    TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
                    if (tvPhone != null) {
                        id = R.id.passwordView;
                        PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
                        if (passwordView != null) {
                            id = R.id.tvReSendEms;
                            TextView tvReSendEms = ViewBindings.findChildViewById(rootView, id);
                            if (tvReSendEms != null) {
                                id = R.id.tvSendEms;
                                TextView tvSendEms = ViewBindings.findChildViewById(rootView, id);
                                if (tvSendEms != null) {
                                    id = R.id.llWhatsApp;
                                    LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
                                    if (llWhatsApp != null) {
                                        id = R.id.tvWhatsAppTip;
                                        TextView tvWhatsAppTip = ViewBindings.findChildViewById(rootView, id);
                                        if (tvWhatsAppTip != null) {
                                            id = R.id.tvNotReceiveCode;
                                            TextView tvNotReceiveCode = ViewBindings.findChildViewById(rootView, id);
                                            if (tvNotReceiveCode != null) {
                                                // Only reached when all nine lookups returned
                                                // non-null. The root cast needs the layout's top
                                                // element to be a LinearLayout.
                                                return new ActivityVerificationBinding((LinearLayout) rootView, mHeaderBar, tvCodeSentHint, tvPhone, passwordView, tvReSendEms, tvSendEms, llWhatsApp, tvWhatsAppTip, tvNotReceiveCode);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/entry form. It throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached. With attachToParent true, parent must be non-null because addView
        // is called on it.
        View root = inflater.inflate(R.layout.activity_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
