/*
 * Maps the sign-up layout's inputs, password-check panel, error and referral texts, agreement
 * checkbox and sign-up, privacy and login text views to typed final fields. Callers either inflate
 * the layout, optionally attaching it to a parent, or hand an existing root to bind. Both routes
 * end in bind, which looks up all twelve child views in a fixed order, wraps the included
 * password-check layout in its own binding, and throws naming the first view it cannot find. Every
 * field is set once by the constructor and never changes afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class FragmentSignUpPwdBinding implements ViewBinding {
    /**
     * Unlike the other fields, this is the layout's root rather than a child found by id, and it
     * is public as well as returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SignUpInputView layoutPhone;

    @NonNull
    public final SignUpInputView layoutEmail;

    @NonNull
    public final SignUpInputView layoutPassword;

    /**
     * Holds a nested binding for the included password-check layout rather than a View; that
     * layout's own views are reached through this binding.
     */
    @NonNull
    public final LayoutPasswordCheckBinding layoutPasswordCheck;

    @NonNull
    public final TextView tvPasswordError;

    @NonNull
    public final TextView tvReferral;

    @NonNull
    public final ImageView ivReferralArrow;

    @NonNull
    public final SignUpInputView layoutInviteCode;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvSignUp;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvLoginLink;

    /**
     * Public and unchecked: it stores each argument as given, so nothing here confirms that the
     * views belong to one tree when it is called directly instead of through bind.
     */
    public FragmentSignUpPwdBinding(
        @NonNull LinearLayout rootView,
        @NonNull SignUpInputView layoutPhone,
        @NonNull SignUpInputView layoutEmail,
        @NonNull SignUpInputView layoutPassword,
        @NonNull LayoutPasswordCheckBinding layoutPasswordCheck,
        @NonNull TextView tvPasswordError,
        @NonNull TextView tvReferral,
        @NonNull ImageView ivReferralArrow,
        @NonNull SignUpInputView layoutInviteCode,
        @NonNull CheckBox cbAgreement,
        @NonNull TextView tvSignUp,
        @NonNull TextView tvPrivacyPolicy,
        @NonNull TextView tvLoginLink
    ) {
        this.rootView = rootView;
        this.layoutPhone = layoutPhone;
        this.layoutEmail = layoutEmail;
        this.layoutPassword = layoutPassword;
        this.layoutPasswordCheck = layoutPasswordCheck;
        this.tvPasswordError = tvPasswordError;
        this.tvReferral = tvReferral;
        this.ivReferralArrow = ivReferralArrow;
        this.layoutInviteCode = layoutInviteCode;
        this.cbAgreement = cbAgreement;
        this.tvSignUp = tvSignUp;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvLoginLink = tvLoginLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup assigns id before searching, so when a search returns null the nested ifs fall
     * through to the end of the labeled block with id still naming the missing view. For example,
     * a layout lacking only cbAgreement passes the first eight checks and reports cbAgreement.
     */
    @NonNull
    public static FragmentSignUpPwdBinding bind(@NonNull View rootView) {
        int id;
        // The label is never broken out of; reaching the end of the block at all means some lookup
        // failed, since success returns from the innermost branch.
        missingId: {
            id = R.id.layoutPhone;
            SignUpInputView layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone != null) {
                id = R.id.layoutEmail;
                SignUpInputView layoutEmail = ViewBindings.findChildViewById(rootView, id);
                if (layoutEmail != null) {
                    id = R.id.layoutPassword;
                    SignUpInputView layoutPassword = ViewBindings.findChildViewById(rootView, id);
                    if (layoutPassword != null) {
                        id = R.id.layoutPasswordCheck;
                        View layoutPasswordCheckView = ViewBindings.findChildViewById(rootView, id);
                        if (layoutPasswordCheckView != null) {
                            // The included layout is found as a plain View and then wrapped, so
                            // this nested bind runs before the remaining eight views are looked
                            // up.
                            LayoutPasswordCheckBinding layoutPasswordCheck = LayoutPasswordCheckBinding.bind(layoutPasswordCheckView);
                            id = R.id.tvPasswordError;
                            TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
                            if (tvPasswordError != null) {
                                id = R.id.tvReferral;
                                TextView tvReferral = ViewBindings.findChildViewById(rootView, id);
                                if (tvReferral != null) {
                                    id = R.id.ivReferralArrow;
                                    ImageView ivReferralArrow = ViewBindings.findChildViewById(rootView, id);
                                    if (ivReferralArrow != null) {
                                        id = R.id.layoutInviteCode;
                                        SignUpInputView layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutInviteCode != null) {
                                            id = R.id.cbAgreement;
                                            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
                                            if (cbAgreement != null) {
                                                id = R.id.tvSignUp;
                                                TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
                                                if (tvSignUp != null) {
                                                    id = R.id.tvPrivacyPolicy;
                                                    TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvPrivacyPolicy != null) {
                                                        id = R.id.tvLoginLink;
                                                        TextView tvLoginLink = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvLoginLink != null) {
                                                            // Reached only when all twelve lookups succeed; the
                                                            // cast requires the root to be a LinearLayout and
                                                            // throws ClassCastException otherwise.
                                                            return new FragmentSignUpPwdBinding((LinearLayout) rootView, layoutPhone, layoutEmail, layoutPassword, layoutPasswordCheck, tvPasswordError, tvReferral, ivReferralArrow, layoutInviteCode, cbAgreement, tvSignUp, tvPrivacyPolicy, tvLoginLink);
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
        // getResourceName turns the numeric id into a name of the form package:type/entry, so the
        // message names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSignUpPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpPwdBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating against parent with attachToRoot false gives the root layout params suited to
        // parent. addView below does the attaching and requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sign_up_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
