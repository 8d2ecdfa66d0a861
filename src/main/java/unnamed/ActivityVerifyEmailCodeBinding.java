/*
 * Binds activity_verify_email_code to a header bar, five texts and a PasswordView for the code
 * entry. inflate creates the tree and hands it to bind. bind searches for the seven children in
 * field order and nests each search inside the last success. Either all seven are found and stored
 * by the constructor, or the first missing id is reported through a NullPointerException.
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

public final class ActivityVerifyEmailCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar headerBar;

    @NonNull
    public final TextView tvSendTip;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvChange;

    /**
     * Imported from a different package than the PasswordView in the phone verification binding.
     * The view under R.id.vpvEditCode must be of this imported class.
     */
    @NonNull
    public final PasswordView vpvEditCode;

    @NonNull
    public final TextView tvResetCode;

    @NonNull
    public final TextView tvNotReceiveCode;

    /**
     * Public and only assigns; bind is the path that guarantees every argument was found.
     */
    public ActivityVerifyEmailCodeBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar headerBar,
        @NonNull TextView tvSendTip,
        @NonNull TextView tvEmail,
        @NonNull TextView tvChange,
        @NonNull PasswordView vpvEditCode,
        @NonNull TextView tvResetCode,
        @NonNull TextView tvNotReceiveCode
    ) {
        this.rootView = rootView;
        this.headerBar = headerBar;
        this.tvSendTip = tvSendTip;
        this.tvEmail = tvEmail;
        this.tvChange = tvChange;
        this.vpvEditCode = vpvEditCode;
        this.tvResetCode = tvResetCode;
        this.tvNotReceiveCode = tvNotReceiveCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyEmailCodeBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of the nested ifs means a lookup returned null, with id left at that
        // lookup's id. For example, with headerBar and tvSendTip present but tvEmail missing, the
        // error names R.id.tvEmail.
        missingId: {
            id = R.id.headerBar;
            HeaderBar headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar != null) {
                id = R.id.tvSendTip;
                TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
                if (tvSendTip != null) {
                    id = R.id.tvEmail;
                    TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
                    if (tvEmail != null) {
                        id = R.id.tvChange;
                        TextView tvChange = ViewBindings.findChildViewById(rootView, id);
                        if (tvChange != null) {
                            id = R.id.vpvEditCode;
                            PasswordView vpvEditCode = ViewBindings.findChildViewById(rootView, id);
                            if (vpvEditCode != null) {
                                id = R.id.tvResetCode;
                                TextView tvResetCode = ViewBindings.findChildViewById(rootView, id);
                                if (tvResetCode != null) {
                                    id = R.id.tvNotReceiveCode;
                                    TextView tvNotReceiveCode = ViewBindings.findChildViewById(rootView, id);
                                    if (tvNotReceiveCode != null) {
                                        // Seven successful lookups lead here. The cast requires a
                                        // LinearLayout root.
                                        return new ActivityVerifyEmailCodeBinding((LinearLayout) rootView, headerBar, tvSendTip, tvEmail, tvChange, vpvEditCode, tvResetCode, tvNotReceiveCode);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gives the resource name, not the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVerifyEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyEmailCodeBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params. Attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_verify_email_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
