/*
 * Holds the views of the phone sign-up page: its header bar, phone field, optional referral
 * section with checkbox and input, agreement checkbox and text, buttons to send by phone or
 * WhatsApp, a login link and an extra view. inflate builds the layout detached, adds it to a
 * parent only when asked, then calls bind. bind finds every view by id, in a fixed order, and
 * throws on the first one missing, so a finished binding never holds a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.torrovo.util.widget.HeaderBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Screens read the public fields directly once bind has succeeded.
 */
public final class SignUpAsicBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, typed LinearLayout because bind casts the root to
     * that class.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar titleBar;

    /**
     * A SignUpInputView, so the screen takes the number from getInputText and the dialling code
     * from its own area-code view.
     */
    @NonNull
    public final SignUpInputView phoneInput;

    @NonNull
    public final LinearLayout optionalLayout;

    @NonNull
    public final CheckBox cbReferral;

    @NonNull
    public final TextView referralLabel;

    @NonNull
    public final SignUpInputView referralInput;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView btnSendPhone;

    @NonNull
    public final TextView btnSendWhatsApp;

    @NonNull
    public final TextView tvLoginLink;

    /**
     * Typed as a plain View, so a view of any class carrying this id satisfies the binding.
     */
    @NonNull
    public final View extraView;

    /**
     * Public, so a binding can also be built from views without any id lookup; only the
     * annotations state that nothing may be null.
     */
    public SignUpAsicBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar titleBar,
        @NonNull SignUpInputView phoneInput,
        @NonNull LinearLayout optionalLayout,
        @NonNull CheckBox cbReferral,
        @NonNull TextView referralLabel,
        @NonNull SignUpInputView referralInput,
        @NonNull CheckBox cbAgreement,
        @NonNull TextView tvAgreement,
        @NonNull TextView btnSendPhone,
        @NonNull TextView btnSendWhatsApp,
        @NonNull TextView tvLoginLink,
        @NonNull View extraView
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.phoneInput = phoneInput;
        this.optionalLayout = optionalLayout;
        this.cbReferral = cbReferral;
        this.referralLabel = referralLabel;
        this.referralInput = referralInput;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.btnSendPhone = btnSendPhone;
        this.btnSendWhatsApp = btnSendWhatsApp;
        this.tvLoginLink = tvLoginLink;
        this.extraView = extraView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignUpAsicBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id in id, so when a nested check fails, control leaves the
        // block with id naming the first missing view in the order below.
        missingId: {
            id = R.id.titleBar;
            HeaderBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                id = R.id.phoneInput;
                SignUpInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
                if (phoneInput != null) {
                    id = R.id.optionalLayout;
                    // findChildViewById is generic, so a view with the right id but another class
                    // fails with a ClassCastException at this assignment rather than with the
                    // message below.
                    LinearLayout optionalLayout = ViewBindings.findChildViewById(rootView, id);
                    if (optionalLayout != null) {
                        id = R.id.cbReferral;
                        CheckBox cbReferral = ViewBindings.findChildViewById(rootView, id);
                        if (cbReferral != null) {
                            id = R.id.referralLabel;
                            TextView referralLabel = ViewBindings.findChildViewById(rootView, id);
                            if (referralLabel != null) {
                                id = R.id.referralInput;
                                SignUpInputView referralInput = ViewBindings.findChildViewById(rootView, id);
                                if (referralInput != null) {
                                    id = R.id.cbAgreement;
                                    CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
                                    if (cbAgreement != null) {
                                        id = R.id.tvAgreement;
                                        TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
                                        if (tvAgreement != null) {
                                            id = R.id.btnSendPhone;
                                            TextView btnSendPhone = ViewBindings.findChildViewById(rootView, id);
                                            if (btnSendPhone != null) {
                                                id = R.id.btnSendWhatsApp;
                                                TextView btnSendWhatsApp = ViewBindings.findChildViewById(rootView, id);
                                                if (btnSendWhatsApp != null) {
                                                    id = R.id.tvLoginLink;
                                                    TextView tvLoginLink = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvLoginLink != null) {
                                                        id = R.id.extraView;
                                                        View extraView = ViewBindings.findChildViewById(rootView, id);
                                                        if (extraView != null) {
                                                            // The cast requires the layout's root to be a
                                                            // LinearLayout; any other root class throws here.
                                                            return new SignUpAsicBinding((LinearLayout) rootView, titleBar, phoneInput, optionalLayout, cbReferral, referralLabel, referralInput, cbAgreement, tvAgreement, btnSendPhone, btnSendWhatsApp, tvLoginLink, extraView);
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
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of id tells which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SignUpAsicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_ attributes have no parent to apply to
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignUpAsicBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached even when attachToParent is true, so the parent's LayoutParams come
        // from the XML and the view is added by hand below.
        View root = inflater.inflate(R.layout.activity_sign_up_asic, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        // bind runs on the root in both cases, so the lookups find the same views whether or not
        // the root was attached.
        return bind(root);
    }
}
