/*
 * Wraps the login screen's view tree and holds direct references to its named children, so callers
 * reach them as fields instead of repeating lookups. Either inflate overload loads the
 * activity_login layout and hands its root to bind. bind resolves each child by id in a fixed
 * order and passes them all to the private constructor. The object cannot change after
 * construction, and getRoot returns the same view the lookups searched. Building it fails with a
 * NullPointerException naming the first child id that cannot be found.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Every public field is final and set once by the constructor, so a binding describes only the
 * view tree it was built from; binding another tree needs a new call to bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
     * contract to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineH5;

    @NonNull
    public final Guideline guidelineH64;

    @NonNull
    public final Guideline guidelineH88;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivFaceBookLogin;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView layoutNeedHelp;

    @NonNull
    public final ConstraintLayout loginOrLayout;

    @NonNull
    public final TextView loginOrText;

    @NonNull
    public final TextView loginSignupDemo;

    @NonNull
    public final ConstraintLayout loginSignupLayout;

    @NonNull
    public final TextView loginSignupLive;

    @NonNull
    public final TextView loginWelcomeBackTextview;

    @NonNull
    public final NestedScrollView nsvMainLayout;

    @NonNull
    public final TextView tvLogin;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineH5,
            @NonNull Guideline guidelineH64, @NonNull Guideline guidelineH88, @NonNull ImageView ivBackground,
            @NonNull ImageView ivFaceBookLogin, @NonNull ImageView ivLeft, @NonNull ImageView ivLogo,
            @NonNull TextView layoutNeedHelp, @NonNull ConstraintLayout loginOrLayout, @NonNull TextView loginOrText,
            @NonNull TextView loginSignupDemo, @NonNull ConstraintLayout loginSignupLayout,
            @NonNull TextView loginSignupLive, @NonNull TextView loginWelcomeBackTextview,
            @NonNull NestedScrollView nsvMainLayout, @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.guidelineH5 = guidelineH5;
        this.guidelineH64 = guidelineH64;
        this.guidelineH88 = guidelineH88;
        this.ivBackground = ivBackground;
        this.ivFaceBookLogin = ivFaceBookLogin;
        this.ivLeft = ivLeft;
        this.ivLogo = ivLogo;
        this.layoutNeedHelp = layoutNeedHelp;
        this.loginOrLayout = loginOrLayout;
        this.loginOrText = loginOrText;
        this.loginSignupDemo = loginSignupDemo;
        this.loginSignupLayout = loginSignupLayout;
        this.loginSignupLive = loginSignupLive;
        this.loginWelcomeBackTextview = loginWelcomeBackTextview;
        this.nsvMainLayout = nsvMainLayout;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is returned
     * unattached.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToRoot is true, parent must be non-null because it is dereferenced to add the
     * root; with false, a null parent is accepted.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Passing false here even when attaching was requested makes the inflater return the
        // layout's own root rather than parent; with true it would return parent, and bind would
        // search and cast the wrong view. Attaching is done by hand below, so both cases bind the
        // same root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing every id looked up below; the lookups search
     * its descendants, not rootView itself.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block is the single exit for failures: a null result breaks out with id
        // still holding the id that failed, while full success returns from inside and never
        // reaches the throw.
        missingId: {
            // Lookups stop at the first miss. Example: if guideline_h5 is found but guideline_h64
            // is not, id is left as R.id.guideline_h64, the remaining lookups are skipped, and the
            // message names guideline_h64 even if later views are missing too.
            id = R.id.guideline_h5;
            // The generic result is cast to the declared type at this assignment, so a view with
            // this id but another class fails here with ClassCastException instead of being
            // reported as missing.
            Guideline guidelineH5 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineH5 == null) {
                break missingId;
            }

            id = R.id.guideline_h64;
            Guideline guidelineH64 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineH64 == null) {
                break missingId;
            }

            id = R.id.guideline_h88;
            Guideline guidelineH88 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineH88 == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivFaceBookLogin;
            ImageView ivFaceBookLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivFaceBookLogin == null) {
                break missingId;
            }

            id = R.id.ivLeft;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layout_need_help;
            TextView layoutNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (layoutNeedHelp == null) {
                break missingId;
            }

            id = R.id.loginOrLayout;
            ConstraintLayout loginOrLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginOrLayout == null) {
                break missingId;
            }

            id = R.id.loginOrText;
            TextView loginOrText = ViewBindings.findChildViewById(rootView, id);
            if (loginOrText == null) {
                break missingId;
            }

            id = R.id.loginSignupDemo;
            TextView loginSignupDemo = ViewBindings.findChildViewById(rootView, id);
            if (loginSignupDemo == null) {
                break missingId;
            }

            id = R.id.loginSignupLayout;
            ConstraintLayout loginSignupLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginSignupLayout == null) {
                break missingId;
            }

            id = R.id.loginSignupLive;
            TextView loginSignupLive = ViewBindings.findChildViewById(rootView, id);
            if (loginSignupLive == null) {
                break missingId;
            }

            id = R.id.loginWelcomeBackTextview;
            TextView loginWelcomeBackTextview = ViewBindings.findChildViewById(rootView, id);
            if (loginWelcomeBackTextview == null) {
                break missingId;
            }

            id = R.id.nsvMainLayout;
            NestedScrollView nsvMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (nsvMainLayout == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            // Every child is confirmed non-null by this point; the root cast is the last check and
            // throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, guidelineH5, guidelineH64, guidelineH88,
                    ivBackground, ivFaceBookLogin, ivLeft, ivLogo, layoutNeedHelp, loginOrLayout, loginOrText,
                    loginSignupDemo, loginSignupLayout, loginSignupLive, loginWelcomeBackTextview, nsvMainLayout,
                    tvLogin);
        }
        // getResourceName turns the numeric id into its full resource name for the message; if the
        // id is unknown to these resources it throws Resources.NotFoundException, which would
        // replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate overloads never hand back
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
