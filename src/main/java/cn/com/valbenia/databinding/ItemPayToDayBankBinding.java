/*
 * Wraps one inflated item_pay_to_day_bank layout with a RelativeLayout root and three required
 * children: two ImageViews and a ConstraintLayout. inflate builds the tree and passes it to bind;
 * bind can also be called directly, and it either returns a complete object or throws on the first
 * missing view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemPayToDayBankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound to R.id.cb_bank and declared as an ImageView, so only ImageView methods are available
     * on it.
     */
    @NonNull
    public final ImageView cbBank;

    @NonNull
    public final ImageView ivSelectBank;

    /**
     * Bound to R.id.rl_bank and typed as ConstraintLayout; a view of another class under that id
     * fails the lookup with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rlBank;

    private ItemPayToDayBankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbBank,
            @NonNull ImageView ivSelectBank, @NonNull ConstraintLayout rlBank) {
        this.rootView = rootView;
        this.cbBank = cbBank;
        this.ivSelectBank = ivSelectBank;
        this.rlBank = rlBank;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayToDayBankBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent gives the inflated root no container from which to derive layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayToDayBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout's own root instead of parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_pay_to_day_bank, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout only at the return, so a root of another type fails after
     * all three lookups succeed.
     */
    @NonNull
    public static ItemPayToDayBankBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // id is set before each search so the error below can name the first view that was not
            // found.
            id = R.id.cb_bank;
            ImageView cbBank = ViewBindings.findChildViewById(rootView, id);
            if (cbBank == null) {
                break missingId;
            }

            id = R.id.ivSelectBank;
            ImageView ivSelectBank = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectBank == null) {
                break missingId;
            }

            id = R.id.rl_bank;
            ConstraintLayout rlBank = ViewBindings.findChildViewById(rootView, id);
            if (rlBank == null) {
                break missingId;
            }

            return new ItemPayToDayBankBinding((RelativeLayout) rootView, cbBank, ivSelectBank,
                    rlBank);
        }
        // Converts the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
