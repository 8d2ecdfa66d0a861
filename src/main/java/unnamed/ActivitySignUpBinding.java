/*
 * Binds the first sign-up layout, which holds a header bar, the country text, the agreement check
 * box, tvNext, and a LinkSpanTextView for tvLogin. bind checks the five ids in that order through
 * nested ifs. It returns only when all exist and otherwise throws, naming the first one not found.
 * inflate builds the layout and hands it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.torrovo.common.view.system.LinkSpanTextView;
import cn.com.torrovo.util.widget.HeaderBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class ActivitySignUpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar headerBar;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final LinkSpanTextView tvLogin;

    /**
     * The constructor is public and assigns its arguments without any check. Only bind guarantees
     * that every field refers to a real view.
     */
    public ActivitySignUpBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar headerBar,
        @NonNull TextView tvCountry,
        @NonNull CheckBox cbAgreement,
        @NonNull TextView tvNext,
        @NonNull LinkSpanTextView tvLogin
    ) {
        this.rootView = rootView;
        this.headerBar = headerBar;
        this.tvCountry = tvCountry;
        this.cbAgreement = cbAgreement;
        this.tvNext = tvNext;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View rootView) {
        int id;
        // The checks run as nested ifs, and each failure falls out of the block with id unchanged.
        // If cbAgreement is absent, id equals R.id.cbAgreement when its check fails, so the
        // exception names cbAgreement, and tvNext and tvLogin are not searched.
        missingId: {
            id = R.id.headerBar;
            HeaderBar headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar != null) {
                id = R.id.tvCountry;
                TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
                if (tvCountry != null) {
                    id = R.id.cbAgreement;
                    CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
                    if (cbAgreement != null) {
                        id = R.id.tvNext;
                        TextView tvNext = ViewBindings.findChildViewById(rootView, id);
                        if (tvNext != null) {
                            id = R.id.tvLogin;
                            LinkSpanTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
                            if (tvLogin != null) {
                                // The cast requires the layout root to be a LinearLayout;
                                // otherwise a ClassCastException is thrown, even though all five
                                // views were found.
                                return new ActivitySignUpBinding((LinearLayout) rootView, headerBar, tvCountry, cbAgreement, tvNext, tvLogin);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the last id tried into its resource name, so the message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation stays detached so that the parent only supplies layout parameters. The root is
        // added by hand afterwards, and a true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
