/*
 * Wraps one inflated item_other_msg layout, whose root is a LinearLayout, and exposes each child
 * it requires as a typed, non-null field. inflate builds the tree from the layout resource and
 * passes it to bind, and bind can also be called alone on an existing tree. bind looks up every
 * child in a fixed order and throws on the first one that is missing, so a returned object is
 * always complete. No public field refers to the root; callers reach it only through getRoot.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * The class is final and has a private constructor, so every instance comes from bind and carries
 * only the references bind found.
 */
public final class ItemOtherMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * llStyleX1 and llStyleX2 come from R.id.ll_StyleX1 and R.id.ll_StyleX2; bind requires both,
     * so both must exist in the layout whatever their visibility.
     */
    @NonNull
    public final LinearLayout llStyleX1;

    @NonNull
    public final LinearLayout llStyleX2;

    @NonNull
    public final TextView tvContentStyleX1;

    @NonNull
    public final TextView tvContentStyleX2;

    @NonNull
    public final TextView tvNameStyleX1;

    @NonNull
    public final TextView tvNameStyleX2;

    /**
     * Bound to R.id.tv_ReplyStyleX1; the StyleX2 group has no matching field, so any change to one
     * group does not carry over to the other.
     */
    @NonNull
    public final TextView tvReplyStyleX1;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeX2;

    @NonNull
    public final TextView tvTitleStyleX1;

    /**
     * Bound to its own id R.id.tv_TitleStyleX12, so it is a separate view from tvTitleStyleX1, not
     * a second reference to it.
     */
    @NonNull
    public final TextView tvTitleStyleX12;

    @NonNull
    public final TextView tvTitleStyleX2;

    /**
     * Every argument has already been checked as non-null by bind; the constructor only stores
     * them.
     */
    private ItemOtherMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStyleX1,
            @NonNull LinearLayout llStyleX2, @NonNull TextView tvContentStyleX1,
            @NonNull TextView tvContentStyleX2, @NonNull TextView tvNameStyleX1,
            @NonNull TextView tvNameStyleX2, @NonNull TextView tvReplyStyleX1,
            @NonNull TextView tvTime, @NonNull TextView tvTimeX2, @NonNull TextView tvTitleStyleX1,
            @NonNull TextView tvTitleStyleX12, @NonNull TextView tvTitleStyleX2) {
        this.rootView = rootView;
        this.llStyleX1 = llStyleX1;
        this.llStyleX2 = llStyleX2;
        this.tvContentStyleX1 = tvContentStyleX1;
        this.tvContentStyleX2 = tvContentStyleX2;
        this.tvNameStyleX1 = tvNameStyleX1;
        this.tvNameStyleX2 = tvNameStyleX2;
        this.tvReplyStyleX1 = tvReplyStyleX1;
        this.tvTime = tvTime;
        this.tvTimeX2 = tvTimeX2;
        this.tvTitleStyleX1 = tvTitleStyleX1;
        this.tvTitleStyleX12 = tvTitleStyleX12;
        this.tvTitleStyleX2 = tvTitleStyleX2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent leaves the inflater without a container from which to build
        // layout params for the XML root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view and makes it return the layout root;
        // parent only shapes its layout params.
        View root = inflater.inflate(R.layout.item_other_msg, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nothing is cast until the constructor call, so a root that is not a LinearLayout passes
     * every lookup and then fails with ClassCastException at the return.
     */
    @NonNull
    public static ItemOtherMsgBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // id always holds the id being searched for; if R.id.tv_Time were missing, the error
            // would name it, and tv_TimeX2 and the title views after it would not be checked.
            id = R.id.ll_StyleX1;
            LinearLayout llStyleX1 = ViewBindings.findChildViewById(rootView, id);
            if (llStyleX1 == null) {
                break missingId;
            }

            id = R.id.ll_StyleX2;
            LinearLayout llStyleX2 = ViewBindings.findChildViewById(rootView, id);
            if (llStyleX2 == null) {
                break missingId;
            }

            id = R.id.tv_ContentStyleX1;
            TextView tvContentStyleX1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentStyleX1 == null) {
                break missingId;
            }

            id = R.id.tv_ContentStyleX2;
            TextView tvContentStyleX2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentStyleX2 == null) {
                break missingId;
            }

            id = R.id.tv_NameStyleX1;
            TextView tvNameStyleX1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNameStyleX1 == null) {
                break missingId;
            }

            id = R.id.tv_NameStyleX2;
            TextView tvNameStyleX2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNameStyleX2 == null) {
                break missingId;
            }

            id = R.id.tv_ReplyStyleX1;
            TextView tvReplyStyleX1 = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyStyleX1 == null) {
                break missingId;
            }

            id = R.id.tv_Time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_TimeX2;
            TextView tvTimeX2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeX2 == null) {
                break missingId;
            }

            id = R.id.tv_TitleStyleX1;
            TextView tvTitleStyleX1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStyleX1 == null) {
                break missingId;
            }

            id = R.id.tv_TitleStyleX12;
            TextView tvTitleStyleX12 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStyleX12 == null) {
                break missingId;
            }

            id = R.id.tv_TitleStyleX2;
            TextView tvTitleStyleX2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStyleX2 == null) {
                break missingId;
            }

            // The single cast of the root happens here, after every child has been found.
            return new ItemOtherMsgBinding((LinearLayout) rootView, llStyleX1, llStyleX2,
                    tvContentStyleX1, tvContentStyleX2, tvNameStyleX1, tvNameStyleX2,
                    tvReplyStyleX1, tvTime, tvTimeX2, tvTitleStyleX1, tvTitleStyleX12,
                    tvTitleStyleX2);
        }
        // The name is looked up only on failure, so building the message costs nothing on the
        // normal path.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked NullPointerException that names the first required view the tree lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
