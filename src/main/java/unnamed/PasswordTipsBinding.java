/*
 * Gives typed access to the five tip TextViews of the password-tips layout under its LinearLayout
 * root. inflate builds layout_password_tips and hands its root to bind. bind looks the tips up by
 * id in a fixed order and builds the binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first id it missed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class PasswordTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView lengthTip;

    @NonNull
    public final TextView letterTip;

    @NonNull
    public final TextView numberTip;

    @NonNull
    public final TextView specialTip;

    @NonNull
    public final TextView hiddenTip;

    /**
     * Public, so a caller that already holds the views can build the binding without any lookup.
     */
    public PasswordTipsBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView lengthTip,
        @NonNull TextView letterTip,
        @NonNull TextView numberTip,
        @NonNull TextView specialTip,
        @NonNull TextView hiddenTip
    ) {
        this.rootView = rootView;
        this.lengthTip = lengthTip;
        this.letterTip = letterTip;
        this.numberTip = numberTip;
        this.specialTip = specialTip;
        this.hiddenTip = hiddenTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordTipsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed one it still holds the id that was missing,
        // which the error message then reports.
        int id;
        // Each tip is looked up only if the one before it was found; a null at any level skips the
        // rest and falls out of the block to the throw.
        missingId: {
            id = R.id.lengthTip;
            TextView lengthTip = ViewBindings.findChildViewById(rootView, id);
            if (lengthTip != null) {
                id = R.id.letterTip;
                TextView letterTip = ViewBindings.findChildViewById(rootView, id);
                if (letterTip != null) {
                    id = R.id.numberTip;
                    TextView numberTip = ViewBindings.findChildViewById(rootView, id);
                    if (numberTip != null) {
                        id = R.id.specialTip;
                        TextView specialTip = ViewBindings.findChildViewById(rootView, id);
                        if (specialTip != null) {
                            id = R.id.hiddenTip;
                            TextView hiddenTip = ViewBindings.findChildViewById(rootView, id);
                            if (hiddenTip != null) {
                                // rootView must be a LinearLayout here, or the cast throws
                                // ClassCastException instead of binding.
                                return new PasswordTipsBinding((LinearLayout) rootView, lengthTip, letterTip, numberTip, specialTip, hiddenTip);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PasswordTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordTipsBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated with attachToRoot false so the call returns the layout's own root rather than
        // parent; parent still supplies the root's layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.layout_password_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
