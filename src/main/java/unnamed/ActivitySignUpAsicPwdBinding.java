/*
 * Binds the sign-up form layout, which holds a header bar, seven text views, four SignUpInputView
 * fields, an included password tips layout, the agreement check box and the submit view. bind
 * walks the fifteen ids in a fixed order through nested checks and constructs the binding only in
 * the innermost one. The included layout is bound by passing the view found under its id to
 * PasswordTipsBinding.bind. inflate creates the layout and then calls bind.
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

public final class ActivitySignUpAsicPwdBinding implements ViewBinding {
    /**
     * This field is public, so callers can reach the root through it or through getRoot; both
     * return the same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar toolbar;

    @NonNull
    public final TextView thirdHandleTitle;

    @NonNull
    public final TextView thirdHandleDesc;

    @NonNull
    public final TextView thirdHandleHint;

    @NonNull
    public final TextView thirdHandleTip;

    @NonNull
    public final TextView thirdHandleNotice;

    @NonNull
    public final TextView thirdHandleLabel;

    @NonNull
    public final TextView thirdHandleInfo;

    @NonNull
    public final SignUpInputView firstName;

    @NonNull
    public final SignUpInputView lastName;

    @NonNull
    public final SignUpInputView email;

    @NonNull
    public final SignUpInputView password;

    /**
     * This holds the nested binding made from the view whose id is passwordTips, not that view
     * itself.
     */
    @NonNull
    public final PasswordTipsBinding passwordTips;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView submitButton;

    public ActivitySignUpAsicPwdBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar toolbar,
        @NonNull TextView thirdHandleTitle,
        @NonNull TextView thirdHandleDesc,
        @NonNull TextView thirdHandleHint,
        @NonNull TextView thirdHandleTip,
        @NonNull TextView thirdHandleNotice,
        @NonNull TextView thirdHandleLabel,
        @NonNull TextView thirdHandleInfo,
        @NonNull SignUpInputView firstName,
        @NonNull SignUpInputView lastName,
        @NonNull SignUpInputView email,
        @NonNull SignUpInputView password,
        @NonNull PasswordTipsBinding passwordTips,
        @NonNull CheckBox cbAgreement,
        @NonNull TextView submitButton
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.thirdHandleTitle = thirdHandleTitle;
        this.thirdHandleDesc = thirdHandleDesc;
        this.thirdHandleHint = thirdHandleHint;
        this.thirdHandleTip = thirdHandleTip;
        this.thirdHandleNotice = thirdHandleNotice;
        this.thirdHandleLabel = thirdHandleLabel;
        this.thirdHandleInfo = thirdHandleInfo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.passwordTips = passwordTips;
        this.cbAgreement = cbAgreement;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpAsicPwdBinding bind(@NonNull View rootView) {
        int id;
        // The nested ifs do the job of early breaks. A failed null check falls through every
        // closing brace to the code after the block, with id still set to the view that was not
        // found. For example, if email is absent, id equals R.id.email when its lookup returns
        // null. The exception then names email, and password and the later ids are never looked
        // up.
        missingId: {
            id = R.id.toolbar;
            HeaderBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.thirdHandleTitle;
                TextView thirdHandleTitle = ViewBindings.findChildViewById(rootView, id);
                if (thirdHandleTitle != null) {
                    id = R.id.thirdHandleDesc;
                    TextView thirdHandleDesc = ViewBindings.findChildViewById(rootView, id);
                    if (thirdHandleDesc != null) {
                        id = R.id.thirdHandleHint;
                        TextView thirdHandleHint = ViewBindings.findChildViewById(rootView, id);
                        if (thirdHandleHint != null) {
                            id = R.id.thirdHandleTip;
                            TextView thirdHandleTip = ViewBindings.findChildViewById(rootView, id);
                            if (thirdHandleTip != null) {
                                id = R.id.thirdHandleNotice;
                                TextView thirdHandleNotice = ViewBindings.findChildViewById(rootView, id);
                                if (thirdHandleNotice != null) {
                                    id = R.id.thirdHandleLabel;
                                    TextView thirdHandleLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdHandleLabel != null) {
                                        id = R.id.thirdHandleInfo;
                                        TextView thirdHandleInfo = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdHandleInfo != null) {
                                            id = R.id.firstName;
                                            SignUpInputView firstName = ViewBindings.findChildViewById(rootView, id);
                                            if (firstName != null) {
                                                id = R.id.lastName;
                                                SignUpInputView lastName = ViewBindings.findChildViewById(rootView, id);
                                                if (lastName != null) {
                                                    id = R.id.email;
                                                    SignUpInputView email = ViewBindings.findChildViewById(rootView, id);
                                                    if (email != null) {
                                                        id = R.id.password;
                                                        SignUpInputView password = ViewBindings.findChildViewById(rootView, id);
                                                        if (password != null) {
                                                            id = R.id.passwordTips;
                                                            // The included layout is first found as a plain View
                                                            // and only handed to PasswordTipsBinding.bind once
                                                            // it is non-null. Anything that call throws
                                                            // propagates unchanged instead of reaching the
                                                            // missing-id message below.
                                                            View passwordTipsView = ViewBindings.findChildViewById(rootView, id);
                                                            if (passwordTipsView != null) {
                                                                PasswordTipsBinding passwordTips = PasswordTipsBinding.bind(passwordTipsView);
                                                                id = R.id.cbAgreement;
                                                                CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
                                                                if (cbAgreement != null) {
                                                                    id = R.id.submitButton;
                                                                    TextView submitButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (submitButton != null) {
                                                                        // Only this innermost branch returns. The argument
                                                                        // order must match the constructor, where the seven
                                                                        // TextView parameters sit side by side, so swapping
                                                                        // two of them would still compile.
                                                                        return new ActivitySignUpAsicPwdBinding((LinearLayout) rootView, toolbar, thirdHandleTitle, thirdHandleDesc, thirdHandleHint, thirdHandleTip, thirdHandleNotice, thirdHandleLabel, thirdHandleInfo, firstName, lastName, email, password, passwordTips, cbAgreement, submitButton);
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
                }
            }
        }
        // This code is reached only by falling out of the labelled block. id then holds the last
        // id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySignUpAsicPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpAsicPwdBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated detached and added to parent by hand when requested, so a true
        // attachToParent needs a non-null parent. Binding happens after attaching, so a
        // view-not-found error leaves the root already inside parent.
        View root = inflater.inflate(R.layout.activity_sign_up_asic_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
