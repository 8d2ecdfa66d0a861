/*
 * Gathers the header bar, a PasswordView and six TextViews (tvSendToTitle, tvAccount, tvResend,
 * tvSendSms, tvSendWhatsApp, tvNotReceiveCode) of activity_input_code under a LinearLayout root.
 * bind checks the eight IDs through nested null tests, each success opening the next level, and
 * builds the binding only in the innermost branch. Falling out of any level lands on the exception
 * that names the ID last tried. inflate creates the tree and routes it through bind, so both entry
 * points enforce the same check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.torrovo.common.view.PasswordView;
import cn.com.torrovo.util.widget.HeaderBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class ActivityInputCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar headerBar;

    @NonNull
    public final TextView tvSendToTitle;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final TextView tvSendSms;

    @NonNull
    public final TextView tvSendWhatsApp;

    @NonNull
    public final TextView tvNotReceiveCode;

    /**
     * Public and unchecked: code calling it directly can pass views from any tree, which bind
     * never does.
     */
    public ActivityInputCodeBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar headerBar,
        @NonNull TextView tvSendToTitle,
        @NonNull TextView tvAccount,
        @NonNull PasswordView passwordView,
        @NonNull TextView tvResend,
        @NonNull TextView tvSendSms,
        @NonNull TextView tvSendWhatsApp,
        @NonNull TextView tvNotReceiveCode
    ) {
        this.rootView = rootView;
        this.headerBar = headerBar;
        this.tvSendToTitle = tvSendToTitle;
        this.tvAccount = tvAccount;
        this.passwordView = passwordView;
        this.tvResend = tvResend;
        this.tvSendSms = tvSendSms;
        this.tvSendWhatsApp = tvSendWhatsApp;
        this.tvNotReceiveCode = tvNotReceiveCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputCodeBinding bind(@NonNull View rootView) {
        // Overwritten at each nesting level, so its value when control leaves the block is the ID
        // whose lookup returned null.
        int id;
        // No break targets this label; the block only groups the nested checks, and reaching its
        // end means some lookup failed.
        missingId: {
            id = R.id.headerBar;
            HeaderBar headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar != null) {
                id = R.id.tvSendToTitle;
                TextView tvSendToTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvSendToTitle != null) {
                    id = R.id.tvAccount;
                    TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
                    if (tvAccount != null) {
                        id = R.id.passwordView;
                        PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
                        if (passwordView != null) {
                            id = R.id.tvResend;
                            TextView tvResend = ViewBindings.findChildViewById(rootView, id);
                            if (tvResend != null) {
                                // If tvSendSms and tvSendWhatsApp are both missing, only tvSendSms
                                // is reported, because the nesting stops at the first null.
                                id = R.id.tvSendSms;
                                TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
                                if (tvSendSms != null) {
                                    id = R.id.tvSendWhatsApp;
                                    TextView tvSendWhatsApp = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSendWhatsApp != null) {
                                        id = R.id.tvNotReceiveCode;
                                        TextView tvNotReceiveCode = ViewBindings.findChildViewById(rootView, id);
                                        if (tvNotReceiveCode != null) {
                                            // The innermost branch, reached only with all eight
                                            // views non-null; the root must be a LinearLayout for
                                            // the cast.
                                            return new ActivityInputCodeBinding((LinearLayout) rootView, headerBar, tvSendToTitle, tvAccount, passwordView, tvResend, tvSendSms, tvSendWhatsApp, tvNotReceiveCode);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. a layout without passwordView gives a message ending in ":id/passwordView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater never attaches here; addView does so only when asked, so bind always wraps
        // the inflated root and a null parent with attachToParent true fails.
        View root = inflater.inflate(R.layout.activity_input_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
