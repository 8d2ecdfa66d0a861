/*
 * Binds the activity_select_nation layout, exposing its expandable list, search row and recycler
 * through typed fields. inflate builds the tree without attaching it, optionally adds it to the
 * parent, and passes it to bind. bind finds each of the three children by id and constructs the
 * binding only when all are present; otherwise it throws, naming the first missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySelectNationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExpandableListView elvNationList;

    /**
     * Uses the same id name, llSearch, as ActivitySelectNationSearchBinding, but each binding
     * searches only under its own root.
     */
    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rcyBigLetter;

    private ActivitySelectNationBinding(@NonNull RelativeLayout rootView,
            @NonNull ExpandableListView elvNationList, @NonNull LinearLayout llSearch,
            @NonNull RecyclerView rcyBigLetter) {
        this.rootView = rootView;
        this.elvNationList = elvNationList;
        this.llSearch = llSearch;
        this.rcyBigLetter = rcyBigLetter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectNationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectNationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always deferred to the addView below, so a call with attachToParent true
        // and a null parent fails there.
        View root = inflater.inflate(R.layout.activity_select_nation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectNationBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the view that was
        // not found.
        missingId: {
            id = R.id.elv_nationList;
            ExpandableListView elvNationList = ViewBindings.findChildViewById(rootView, id);
            if (elvNationList == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rcyBigLetter;
            RecyclerView rcyBigLetter = ViewBindings.findChildViewById(rootView, id);
            if (rcyBigLetter == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a tree with another root type fails with
            // ClassCastException rather than the missing-id error.
            return new ActivitySelectNationBinding((RelativeLayout) rootView, elvNationList,
                    llSearch, rcyBigLetter);
        }
        // Resolves the failing id to its resource name so the exception message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
