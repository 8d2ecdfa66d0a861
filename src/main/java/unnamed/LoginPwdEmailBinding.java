/*
 * Holds typed references to the views of the email-and-password login layout, built either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind, which looks up each required view by ID in a fixed order and fails fast with the
 * resource name of the first one it cannot find. The resulting object only stores the views; it
 * keeps no other state and attaches no listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.com.torrovo.R;

public final class LoginPwdEmailBinding implements RootBinding {
    public final LinearLayout loginMethodLayout;
    public final EditText emailEditText;
    public final EditText pwdEditText;
    public final Group bottomViewGroup;
    public final AppCompatImageView clearEmailIcon;
    public final AppCompatImageView clearPwdIcon;
    public final ImageView facebookIcon;
    public final ImageView googleIcon;
    public final AppCompatImageView showPwdIcon;
    public final ImageView telegramIcon;
    public final TextView emailLoginHintText;
    public final TextView forgetPwdText;
    public final TextView nextText;
    /**
     * The root of the inflated layout and the object getRoot returns; bind requires the root view
     * itself to be a ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    public final TextView registerText;
    public final TextView registerLeftText;
    public final TextView thirdLoginText;
    public final View btoLine1View;
    public final View btoLine2View;

    /**
     * Stores the views as given; the parameter order differs from the field order and puts the
     * root first, so bind must pass its arguments in exactly this sequence.
     */
    public LoginPwdEmailBinding(
    @NonNull ConstraintLayout rootLayout,
    @NonNull LinearLayout loginMethodLayout, 
    @NonNull EditText emailEditText, 
    @NonNull EditText pwdEditText,
    @NonNull Group bottomViewGroup,
    @NonNull AppCompatImageView clearEmailIcon,
    @NonNull AppCompatImageView clearPwdIcon,
    @NonNull ImageView facebookIcon,
    @NonNull ImageView googleIcon,
    @NonNull AppCompatImageView showPwdIcon,
    @NonNull ImageView telegramIcon,
    @NonNull TextView emailLoginHintText,
    @NonNull TextView forgetPwdText,
    @NonNull TextView nextText,
    @NonNull TextView registerText,
    @NonNull TextView registerLeftText,
    @NonNull TextView thirdLoginText,
    @NonNull View btoLine1View,
    @NonNull View btoLine2View) {
        this.rootLayout = rootLayout;
        this.loginMethodLayout = loginMethodLayout;
        this.emailEditText = emailEditText;
        this.pwdEditText = pwdEditText;
        this.bottomViewGroup = bottomViewGroup;
        this.clearEmailIcon = clearEmailIcon;
        this.clearPwdIcon = clearPwdIcon;
        this.facebookIcon = facebookIcon;
        this.googleIcon = googleIcon;
        this.showPwdIcon = showPwdIcon;
        this.telegramIcon = telegramIcon;
        this.emailLoginHintText = emailLoginHintText;
        this.forgetPwdText = forgetPwdText;
        this.nextText = nextText;
        this.registerText = registerText;
        this.registerLeftText = registerLeftText;
        this.thirdLoginText = thirdLoginText;
        this.btoLine1View = btoLine1View;
        this.btoLine2View = btoLine2View;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginPwdEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the inflated view is returned standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginPwdEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards if asked, so bind
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_login_pwd_email, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginPwdEmailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming the first required view that was not found; reaching the return means
        // every lookup succeeded.
        missingId: {
            id = R.id.clLoginMethod;
            // A null lookup result is treated as a missing view; a view of the wrong class throws
            // ClassCastException here instead of the missing-view error.
            LinearLayout loginMethodLayout = (LinearLayout) ViewLookup.findChildView(rootView, id);
            if (loginMethodLayout == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText emailEditText = (EditText) ViewLookup.findChildView(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.etPwd;
            EditText pwdEditText = (EditText) ViewLookup.findChildView(rootView, id);
            if (pwdEditText == null) {
                break missingId;
            }

            id = R.id.groupBottomView;
            Group bottomViewGroup = (Group) ViewLookup.findChildView(rootView, id);
            if (bottomViewGroup == null) {
                break missingId;
            }

            id = R.id.ivClearEmail;
            AppCompatImageView clearEmailIcon = (AppCompatImageView) ViewLookup.findChildView(rootView, id);
            if (clearEmailIcon == null) {
                break missingId;
            }

            id = R.id.ivClearPwd;
            AppCompatImageView clearPwdIcon = (AppCompatImageView) ViewLookup.findChildView(rootView, id);
            if (clearPwdIcon == null) {
                break missingId;
            }

            id = R.id.ivFaceBook;
            ImageView facebookIcon = (ImageView) ViewLookup.findChildView(rootView, id);
            if (facebookIcon == null) {
                break missingId;
            }

            id = R.id.ivGoogle;
            ImageView googleIcon = (ImageView) ViewLookup.findChildView(rootView, id);
            if (googleIcon == null) {
                break missingId;
            }

            id = R.id.ivShowPwd;
            AppCompatImageView showPwdIcon = (AppCompatImageView) ViewLookup.findChildView(rootView, id);
            if (showPwdIcon == null) {
                break missingId;
            }

            id = R.id.ivTelegram;
            ImageView telegramIcon = (ImageView) ViewLookup.findChildView(rootView, id);
            if (telegramIcon == null) {
                break missingId;
            }

            id = R.id.tvEmailLoginHint;
            TextView emailLoginHintText = (TextView) ViewLookup.findChildView(rootView, id);
            if (emailLoginHintText == null) {
                break missingId;
            }

            id = R.id.tvForgetPwd;
            TextView forgetPwdText = (TextView) ViewLookup.findChildView(rootView, id);
            if (forgetPwdText == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView nextText = (TextView) ViewLookup.findChildView(rootView, id);
            if (nextText == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView registerText = (TextView) ViewLookup.findChildView(rootView, id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.tvRegisterLeft;
            TextView registerLeftText = (TextView) ViewLookup.findChildView(rootView, id);
            if (registerLeftText == null) {
                break missingId;
            }

            id = R.id.tvThirdLogin;
            TextView thirdLoginText = (TextView) ViewLookup.findChildView(rootView, id);
            if (thirdLoginText == null) {
                break missingId;
            }

            id = R.id.viewBtoLine1;
            // The two divider views are kept as plain View, so no cast is applied to them.
            View btoLine1View = ViewLookup.findChildView(rootView, id);
            if (btoLine1View == null) {
                break missingId;
            }

            id = R.id.viewBtoLine2;
            View btoLine2View = ViewLookup.findChildView(rootView, id);
            if (btoLine2View == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of a different type fails with
            // ClassCastException even when all child IDs are present.
            return new LoginPwdEmailBinding((ConstraintLayout) rootView, loginMethodLayout,
                    emailEditText, pwdEditText, bottomViewGroup, clearEmailIcon, clearPwdIcon,
                    facebookIcon, googleIcon, showPwdIcon, telegramIcon, emailLoginHintText,
                    forgetPwdText, nextText, registerText, registerLeftText, thirdLoginText,
                    btoLine1View, btoLine2View);
        }
        // Reached only through a break. If etEmail and etPwd are both missing, only etEmail is
        // reported, because the search stops at the first gap and later IDs are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
