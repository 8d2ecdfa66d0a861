/*
 * Wraps one inflated item_posts_img layout: a LinearLayout root with a required ImageView and a
 * required plain View, each exposed as a field. inflate creates the tree and passes it to bind,
 * which returns a complete object or throws naming the first view it could not find.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemPostsImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIMG;

    /**
     * Bound to R.id.view_Right and typed only as View, so a view of any class under that id
     * satisfies the lookup.
     */
    @NonNull
    public final View viewRight;

    private ItemPostsImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIMG,
            @NonNull View viewRight) {
        this.rootView = rootView;
        this.ivIMG = ivIMG;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostsImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params built from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostsImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_posts_img, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches R.id.iv_IMG and then R.id.view_Right, and casts the root to LinearLayout only at
     * the return.
     */
    @NonNull
    public static ItemPostsImgBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.iv_IMG;
            ImageView ivIMG = ViewBindings.findChildViewById(rootView, id);
            if (ivIMG == null) {
                break missingId;
            }

            id = R.id.view_Right;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            return new ItemPostsImgBinding((LinearLayout) rootView, ivIMG, viewRight);
        }
        // Converts the id left in id, the one that failed, into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
