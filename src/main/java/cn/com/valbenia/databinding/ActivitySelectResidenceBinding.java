/*
 * Binds the activity_select_residence layout, whose fields cover a listing area with an expandable
 * list and letter recycler, an input row with its text field, and a no-result container. inflate
 * produces a detached tree, attaches it only when asked, and passes it to bind. bind resolves the
 * six children in order and constructs the binding only if all of them exist. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySelectResidenceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound as a plain ConstraintLayout field; its children are reached through the other fields
     * found under the same root, not through a nested binding.
     */
    @NonNull
    public final ConstraintLayout clListing;

    @NonNull
    public final ExpandableListView elvResidenceList;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final LinearLayout llNoResult;

    @NonNull
    public final RecyclerView rcyBigLetter;

    /**
     * Root type and this container are both RelativeLayout; only the root is cast, while this one
     * is typed by the lookup's assignment.
     */
    @NonNull
    public final RelativeLayout rlInput;

    private ActivitySelectResidenceBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clListing, @NonNull ExpandableListView elvResidenceList,
            @NonNull EditText etInput, @NonNull LinearLayout llNoResult,
            @NonNull RecyclerView rcyBigLetter, @NonNull RelativeLayout rlInput) {
        this.rootView = rootView;
        this.clListing = clListing;
        this.elvResidenceList = elvResidenceList;
        this.etInput = etInput;
        this.llNoResult = llNoResult;
        this.rcyBigLetter = rcyBigLetter;
        this.rlInput = rlInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectResidenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root comes back unparented.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectResidenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; the root is added below, and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_residence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectResidenceBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out past the return, and id still holds the id
        // that failed.
        missingId: {
            id = R.id.cl_Listing;
            ConstraintLayout clListing = ViewBindings.findChildViewById(rootView, id);
            if (clListing == null) {
                break missingId;
            }

            id = R.id.elvResidenceList;
            ExpandableListView elvResidenceList = ViewBindings.findChildViewById(rootView, id);
            if (elvResidenceList == null) {
                break missingId;
            }

            id = R.id.et_Input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ll_NoResult;
            LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
            if (llNoResult == null) {
                break missingId;
            }

            id = R.id.rcyBigLetter;
            RecyclerView rcyBigLetter = ViewBindings.findChildViewById(rootView, id);
            if (rcyBigLetter == null) {
                break missingId;
            }

            // Last lookup; if rl_Input is missing, all earlier views were found and the error
            // names this id alone.
            id = R.id.rl_Input;
            RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
            if (rlInput == null) {
                break missingId;
            }

            // Reached with all six views non-null; the cast requires the root to be a
            // RelativeLayout.
            return new ActivitySelectResidenceBinding((RelativeLayout) rootView, clListing,
                    elvResidenceList, etInput, llNoResult, rcyBigLetter, rlInput);
        }
        // Converts the failing numeric id into its resource name so the message identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
