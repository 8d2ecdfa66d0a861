/*
 * Binds the dialog_product_setting layout to two CheckBox fields and one ImageView under a
 * LinearLayout root. bind resolves the snake_case ids cb_ask, cb_bid and iv_close into camelCase
 * fields. The private constructor runs only when all three views are found, and a missing one
 * raises a NullPointerException naming its resource.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogProductSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbAsk;

    @NonNull
    public final CheckBox cbBid;

    @NonNull
    public final ImageView ivClose;

    /**
     * Private so that bind's non-null checks always come before construction.
     */
    private DialogProductSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAsk,
            @NonNull CheckBox cbBid, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.cbAsk = cbAsk;
        this.cbBid = cbBid;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false; the boolean argument of this overload decides
        // attachment.
        View root = inflater.inflate(R.layout.dialog_product_setting, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so the code after the block can name whichever view
        // was absent.
        missingId: {
            id = R.id.cb_ask;
            CheckBox cbAsk = ViewBindings.findChildViewById(rootView, id);
            if (cbAsk == null) {
                break missingId;
            }

            id = R.id.cb_bid;
            CheckBox cbBid = ViewBindings.findChildViewById(rootView, id);
            if (cbBid == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Reached only when cbAsk, cbBid and ivClose were all found; the cast requires a
            // LinearLayout root.
            return new DialogProductSettingBinding((LinearLayout) rootView, cbAsk, cbBid, ivClose);
        }
        // If iv_close alone is missing, id still equals R.id.iv_close here, so the message ends
        // with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
