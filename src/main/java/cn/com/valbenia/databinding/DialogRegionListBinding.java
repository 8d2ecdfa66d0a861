/*
 * Binds the dialog_region_list layout to typed fields for a RecyclerView and two TextViews under a
 * ConstraintLayout root. The inflate overloads pass the inflated root to bind, which looks up the
 * three children in order and builds the binding only when all are present. The clRoot field is
 * the root view itself, taken by a cast rather than a lookup. A missing child ends bind with a
 * NullPointerException naming its resource.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogRegionListBinding implements ViewBinding {
    /**
     * Same object as clRoot; both come from the view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root itself rather than a child view, so it can never be missing and needs no null
     * check.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView rcyList;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvListTitle;

    private DialogRegionListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rcyList,
            @NonNull TextView tvFinish, @NonNull TextView tvListTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.rcyList = rcyList;
        this.tvFinish = tvFinish;
        this.tvListTitle = tvListTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRegionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is handled separately below.
        View root = inflater.inflate(R.layout.dialog_region_list, parent, false);
        // With attachToParent true the parent must be non-null for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRegionListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any id is stored; a root of another type throws
            // ClassCastException at once, and no lookups are done.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // From here on, id is set before each lookup so a break can report the missing view by
            // name.
            id = R.id.rcyList;
            RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
            if (rcyList == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tvListTitle;
            TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvListTitle == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; the constructor receives it and clRoot
            // as one and the same object.
            return new DialogRegionListBinding((ConstraintLayout) rootView, clRoot, rcyList,
                    tvFinish, tvListTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
