/*
 * Wraps the views of the dialog_order_command layout so callers get typed fields instead of
 * repeated findViewById calls. Both inflate overloads end in bind, and a caller that already has
 * an inflated root can call bind directly. bind looks up the ten required children by id in a
 * fixed order and calls the private constructor only when all of them are found, so every public
 * field of a returned binding is non-null. The first id that cannot be found stops the lookup and
 * is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogOrderCommandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ConstraintLayout topConstraintLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDealType;

    @NonNull
    public final TextView tvFunctionBottom;

    @NonNull
    public final TextView tvFunctionTop;

    @NonNull
    public final TextView tvLot;

    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public final TextView tvTerms;

    @NonNull
    public final TextView tvTitle;

    private DialogOrderCommandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
            @NonNull ConstraintLayout topConstraintLayout, @NonNull TextView tvContent,
            @NonNull TextView tvDealType, @NonNull TextView tvFunctionBottom,
            @NonNull TextView tvFunctionTop, @NonNull TextView tvLot, @NonNull TextView tvSymbol,
            @NonNull TextView tvTerms, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.topConstraintLayout = topConstraintLayout;
        this.tvContent = tvContent;
        this.tvDealType = tvDealType;
        this.tvFunctionBottom = tvFunctionBottom;
        this.tvFunctionTop = tvFunctionTop;
        this.tvLot = tvLot;
        this.tvSymbol = tvSymbol;
        this.tvTerms = tvTerms;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers with no container: it delegates with a null parent and
     * attachToParent false, so the root gets no layout params from a parent.
     */
    @NonNull
    public static DialogOrderCommandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderCommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is never left to the inflater and is done explicitly below.
        View root = inflater.inflate(R.layout.dialog_order_command, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderCommandBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so a break leaves id holding the first
        // missing view's id for the message after the block; if both tvLot and tvTitle are absent,
        // only tvLot is reported.
        missingId: {
            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.topConstraintLayout;
            ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (topConstraintLayout == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDealType;
            TextView tvDealType = ViewBindings.findChildViewById(rootView, id);
            if (tvDealType == null) {
                break missingId;
            }

            id = R.id.tvFunctionBottom;
            TextView tvFunctionBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionBottom == null) {
                break missingId;
            }

            id = R.id.tvFunctionTop;
            TextView tvFunctionTop = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionTop == null) {
                break missingId;
            }

            id = R.id.tvLot;
            TextView tvLot = ViewBindings.findChildViewById(rootView, id);
            if (tvLot == null) {
                break missingId;
            }

            id = R.id.tvSymbol;
            TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbol == null) {
                break missingId;
            }

            id = R.id.tvTerms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views.
            return new DialogOrderCommandBinding((ConstraintLayout) rootView, ivDelete,
                    topConstraintLayout, tvContent, tvDealType, tvFunctionBottom, tvFunctionTop,
                    tvLot, tvSymbol, tvTerms, tvTitle);
        }
        // Reached only by a break; getResourceName turns the numeric id into its package:type/name
        // form so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
