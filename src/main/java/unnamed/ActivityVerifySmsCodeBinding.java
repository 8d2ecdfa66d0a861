/*
 * Wraps the inflated activity_verify_sms_code layout in one object holding its root LinearLayout
 * and nine child views as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id and either returns a filled instance or throws naming the first id it could not
 * find. Unlike the other bindings here, the constructor and rootView are public, so callers can
 * also build an instance from views they already hold.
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

public final class ActivityVerifySmsCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView kycChangeView;

    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final TextView resendView;

    @NonNull
    public final TextView switchToPhoneView;

    @NonNull
    public final TextView switchToWhatsappView;

    @NonNull
    public final TextView notReceiveView;

    public ActivityVerifySmsCodeBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar titleBar,
        @NonNull TextView titleText,
        @NonNull TextView phoneText,
        @NonNull TextView kycChangeView,
        @NonNull PasswordView passwordView,
        @NonNull TextView resendView,
        @NonNull TextView switchToPhoneView,
        @NonNull TextView switchToWhatsappView,
        @NonNull TextView notReceiveView
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.phoneText = phoneText;
        this.kycChangeView = kycChangeView;
        this.passwordView = passwordView;
        this.resendView = resendView;
        this.switchToPhoneView = switchToPhoneView;
        this.switchToWhatsappView = switchToWhatsappView;
        this.notReceiveView = notReceiveView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout as the public rootView field, typed narrower than View.
        return rootView;
    }

    @NonNull
    public static ActivityVerifySmsCodeBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so when control leaves the labelled block early it
        // still names the missing view.
        int id;
        missingId: {
            id = R.id.titleBar;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and gives null when nothing matches.
            HeaderBar titleBar = ViewBindings.findChildViewById(rootView, id);
            // Each lookup runs only if the one before it succeeded. The first null ends the
            // nesting, and control falls out of the labelled block with id unchanged.
            if (titleBar != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.phoneText;
                    TextView phoneText = ViewBindings.findChildViewById(rootView, id);
                    if (phoneText != null) {
                        id = R.id.kycChangeView;
                        TextView kycChangeView = ViewBindings.findChildViewById(rootView, id);
                        if (kycChangeView != null) {
                            id = R.id.passwordView;
                            PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
                            if (passwordView != null) {
                                id = R.id.resendView;
                                TextView resendView = ViewBindings.findChildViewById(rootView, id);
                                if (resendView != null) {
                                    id = R.id.switchToPhoneView;
                                    TextView switchToPhoneView = ViewBindings.findChildViewById(rootView, id);
                                    if (switchToPhoneView != null) {
                                        id = R.id.switchToWhatsappView;
                                        TextView switchToWhatsappView = ViewBindings.findChildViewById(rootView, id);
                                        if (switchToWhatsappView != null) {
                                            id = R.id.notReceiveView;
                                            TextView notReceiveView = ViewBindings.findChildViewById(rootView, id);
                                            if (notReceiveView != null) {
                                                // Reached only when all nine lookups returned views.
                                                // The cast throws ClassCastException if rootView is
                                                // not a LinearLayout.
                                                return new ActivityVerifySmsCodeBinding((LinearLayout) rootView, titleBar, titleText, phoneText, kycChangeView, passwordView, resendView, switchToPhoneView, switchToWhatsappView, notReceiveView);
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
        // Example: if phoneText is absent, id still equals R.id.phoneText here, so the message
        // ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifySmsCodeBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent lets the inflater give the root layout parameters for that container,
        // while false keeps it detached until the explicit addView below.
        View root = inflater.inflate(R.layout.activity_verify_sms_code, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
