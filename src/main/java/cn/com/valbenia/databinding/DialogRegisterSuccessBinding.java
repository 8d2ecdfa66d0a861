/*
 * Binds the dialog_register_success layout to an ImageView and three TextViews under a
 * RelativeLayout root. bind looks up the four children in order, three of them by integer literals
 * and one by R.id.tv_msg. Only when every lookup succeeds does it build the binding. Otherwise it
 * throws a NullPointerException naming the first missing id's resource.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogRegisterSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as an ImageView despite its tv prefix; bind looks it up as an ImageView.
     */
    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, after each of the four views has been checked for null.
     */
    private DialogRegisterSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMsg,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params without attaching it here.
        View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
        // Attaching needs a non-null parent; addView is called on it unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRegisterSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id comes before its lookup, so a break hands the next step the id
        // that failed.
        missingId: {
            // Integer literal rather than an R.id constant; it is handled like the others and, if
            // absent, reported through getResourceName on this number.
            id = 2131364526;
            ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Another integer literal id, looked up and checked in the same way.
            id = 2131364550;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // Integer literal id for the title view; last in the order, so it is reported only if
            // the three earlier views were found.
            id = 2131364795;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached with all four views non-null; the cast requires a RelativeLayout root.
            return new DialogRegisterSuccessBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
                    tvMsg, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
