/*
 * Binds the activity_select_nation_search layout: a search field, an image, an empty-result
 * container, the search row and a result list. inflate creates the tree detached, adds it to the
 * parent only on request, and passes it to bind. bind resolves the five children in a fixed order
 * and builds the binding only when every lookup succeeds. The first missing id ends the lookups
 * with a NullPointerException naming that id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySelectNationSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etSearchKey;

    /**
     * Bound by its id like every other child; if it is absent, bind fails just as it would for the
     * list or search field.
     */
    @NonNull
    public final ImageView imageView4;

    /**
     * Required even though it is a secondary container: bind does not treat any view as optional,
     * so this id must exist in the layout.
     */
    @NonNull
    public final LinearLayout layoutNoData;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rcyNationList;

    private ActivitySelectNationSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etSearchKey, @NonNull ImageView imageView4,
            @NonNull LinearLayout layoutNoData, @NonNull LinearLayout llSearch,
            @NonNull RecyclerView rcyNationList) {
        this.rootView = rootView;
        this.etSearchKey = etSearchKey;
        this.imageView4 = imageView4;
        this.layoutNoData = layoutNoData;
        this.llSearch = llSearch;
        this.rcyNationList = rcyNationList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectNationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectNationSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_nation_search, parent, false);
        // addView needs a non-null parent here; the nullable parent is valid only while
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectNationSearchBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the constructor call and goes straight to building the
        // error message.
        missingId: {
            // Assigning id before each lookup keeps it equal to the failing view's id when the
            // block is left early.
            id = R.id.et_SearchKey;
            EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
            if (etSearchKey == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rcyNationList;
            RecyclerView rcyNationList = ViewBindings.findChildViewById(rootView, id);
            if (rcyNationList == null) {
                break missingId;
            }

            // Runs only after all five lookups returned non-null, and it casts the root to
            // RelativeLayout, which throws ClassCastException for any other root type.
            return new ActivitySelectNationSearchBinding((RelativeLayout) rootView, etSearchKey,
                    imageView4, layoutNoData, llSearch, rcyNationList);
        }
        // getResourceName gives the package:type/entry form of the failing id for the message
        // thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
