/*
 * Wraps one inflated item_product_list layout with a LinearLayout root, exposing an ImageView, a
 * TextView and the root itself as typed fields. inflate builds the tree and passes it to bind;
 * bind can also be called directly and either returns a complete object or throws naming the
 * missing view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemProductListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHeart;

    /**
     * Not a child lookup: bind casts the root into this field, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout layoutmain;

    @NonNull
    public final TextView tvProductName;

    private ItemProductListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeart,
            @NonNull LinearLayout layoutmain, @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.ivHeart = ivHeart;
        this.layoutmain = layoutmain;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params built from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root rather than parent; parent only shapes layout params.
        View root = inflater.inflate(R.layout.item_product_list, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.iv_heart;
            ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
            if (ivHeart == null) {
                break missingId;
            }

            // The root cast sits between the two lookups, so a root that has iv_heart but is not a
            // LinearLayout throws ClassCastException here before tv_product_name is checked.
            LinearLayout layoutmain = (LinearLayout) rootView;

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as layoutmain, so both fields refer to one
            // view.
            return new ItemProductListBinding((LinearLayout) rootView, ivHeart, layoutmain,
                    tvProductName);
        }
        // The resource name of the failing id makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
