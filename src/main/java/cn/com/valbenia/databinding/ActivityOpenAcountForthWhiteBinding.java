/*
 * Holds typed references to the nineteen child views of the activity_open_acount_forth_white
 * layout and to its ConstraintLayout root, so callers can reach them without repeated id lookups.
 * A caller either inflates the layout through one of the inflate overloads, both of which end in
 * bind, or passes an already inflated root straight to bind. bind looks up every view by id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. When all views are present, bind passes them to the private constructor. Each
 * field is final and set exactly once there, so a binding never changes after it is built.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityOpenAcountForthWhiteBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is what the ViewBinding interface
     * requires. It is the very view that bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.cb_were_refer. bind requires a view with that id to exist under the root,
     * and the view is assigned to a CheckBox variable.
     */
    @NonNull
    public final CheckBox cbWereRefer;

    @NonNull
    public final ConstraintLayout checkboxLayout;

    @NonNull
    public final ConstraintLayout clother;

    /**
     * Typed NestedScrollView here, while ActivityOpenAcountSecondWhiteBinding types its
     * foldContentLayout as a RecyclerView, so code that touches this field cannot treat the two
     * bindings alike.
     */
    @NonNull
    public final NestedScrollView foldContentLayout;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final TextView referralTextView;

    @NonNull
    public final ImageView topBackButton;

    @NonNull
    public final ImageView topRightbuttonNeedHelp;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView tvDeclaration1;

    /**
     * Bound from R.id.tv_declaration_10_00, not from an id ending in 1000; search the layout for
     * that id when tracing this view.
     */
    @NonNull
    public final TextView tvDeclaration1000;

    @NonNull
    public final TextView tvDeclaration2;

    @NonNull
    public final TextView tvDeclaration3;

    @NonNull
    public final TextView tvDeclaration4;

    @NonNull
    public final TextView tvDeclaration5;

    @NonNull
    public final TextView tvDeclaration6;

    @NonNull
    public final TextView tvDeclaration7;

    @NonNull
    public final TextView tvDeclaration8;

    @NonNull
    public final TextView tvNext;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it. Each reference is stored as given, in the same order as the fields.
     */
    private ActivityOpenAcountForthWhiteBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbWereRefer, @NonNull ConstraintLayout checkboxLayout,
            @NonNull ConstraintLayout clother, @NonNull NestedScrollView foldContentLayout,
            @NonNull ConstraintLayout layoutTop, @NonNull TextView referralTextView,
            @NonNull ImageView topBackButton, @NonNull ImageView topRightbuttonNeedHelp,
            @NonNull TextView topTitle, @NonNull TextView tvDeclaration1,
            @NonNull TextView tvDeclaration1000, @NonNull TextView tvDeclaration2,
            @NonNull TextView tvDeclaration3, @NonNull TextView tvDeclaration4,
            @NonNull TextView tvDeclaration5, @NonNull TextView tvDeclaration6,
            @NonNull TextView tvDeclaration7, @NonNull TextView tvDeclaration8,
            @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.cbWereRefer = cbWereRefer;
        this.checkboxLayout = checkboxLayout;
        this.clother = clother;
        this.foldContentLayout = foldContentLayout;
        this.layoutTop = layoutTop;
        this.referralTextView = referralTextView;
        this.topBackButton = topBackButton;
        this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
        this.topTitle = topTitle;
        this.tvDeclaration1 = tvDeclaration1;
        this.tvDeclaration1000 = tvDeclaration1000;
        this.tvDeclaration2 = tvDeclaration2;
        this.tvDeclaration3 = tvDeclaration3;
        this.tvDeclaration4 = tvDeclaration4;
        this.tvDeclaration5 = tvDeclaration5;
        this.tvDeclaration6 = tvDeclaration6;
        this.tvDeclaration7 = tvDeclaration7;
        this.tvDeclaration8 = tvDeclaration8;
        this.tvNext = tvNext;
    }

    /**
     * Returns the root stored by the constructor with no lookup, so every call yields the same
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the inflated root gets no LayoutParams
     * from a parent and stays detached.
     */
    @NonNull
    public static ActivityOpenAcountForthWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenAcountForthWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's LayoutParams.
        // attachToRoot is false so that inflate returns the layout root itself rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_open_acount_forth_white, parent, false);
        // Attaching after inflation keeps the return value the layout root. Because addView is
        // called on parent, parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view inflated from this layout, not only one produced by inflate, and it does
     * not inflate anything itself.
     */
    @NonNull
    public static ActivityOpenAcountForthWhiteBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still identifies the view
        // that was not found.
        int id;
        // Every lookup in this labelled block breaks out on a null result, and the return at its
        // end is reached only when all nineteen views were found. If two views are missing, only
        // the first one in this order is reported.
        missingId: {
            id = R.id.cb_were_refer;
            // findChildViewById returns null when no view with this id is found under rootView,
            // which sends control past the block to the exception.
            CheckBox cbWereRefer = ViewBindings.findChildViewById(rootView, id);
            if (cbWereRefer == null) {
                break missingId;
            }

            id = R.id.checkbox_Layout;
            ConstraintLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout == null) {
                break missingId;
            }

            id = R.id.clother;
            ConstraintLayout clother = ViewBindings.findChildViewById(rootView, id);
            if (clother == null) {
                break missingId;
            }

            id = R.id.foldContentLayout;
            NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (foldContentLayout == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.referralTextView;
            TextView referralTextView = ViewBindings.findChildViewById(rootView, id);
            if (referralTextView == null) {
                break missingId;
            }

            id = R.id.topBackButton;
            ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
            if (topBackButton == null) {
                break missingId;
            }

            id = R.id.topRightbuttonNeedHelp;
            ImageView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (topRightbuttonNeedHelp == null) {
                break missingId;
            }

            id = R.id.topTitle;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.tv_declaration_1;
            TextView tvDeclaration1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration1 == null) {
                break missingId;
            }

            id = R.id.tv_declaration_10_00;
            TextView tvDeclaration1000 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration1000 == null) {
                break missingId;
            }

            id = R.id.tv_declaration_2;
            TextView tvDeclaration2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration2 == null) {
                break missingId;
            }

            id = R.id.tv_declaration_3;
            TextView tvDeclaration3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration3 == null) {
                break missingId;
            }

            id = R.id.tv_declaration_4;
            TextView tvDeclaration4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration4 == null) {
                break missingId;
            }

            id = R.id.tv_declaration_5;
            TextView tvDeclaration5 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration5 == null) {
                break missingId;
            }

            id = R.id.tv_declaration_6;
            TextView tvDeclaration6 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration6 == null) {
                break missingId;
            }

            id = R.id.tv_declaration_7;
            TextView tvDeclaration7 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration7 == null) {
                break missingId;
            }

            id = R.id.tv_declaration_8;
            TextView tvDeclaration8 = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration8 == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a ConstraintLayout. Any other root
            // type throws ClassCastException here even when every child view was found.
            return new ActivityOpenAcountForthWhiteBinding((ConstraintLayout) rootView, cbWereRefer,
                    checkboxLayout, clother, foldContentLayout, layoutTop, referralTextView,
                    topBackButton, topRightbuttonNeedHelp, topTitle, tvDeclaration1,
                    tvDeclaration1000, tvDeclaration2, tvDeclaration3, tvDeclaration4,
                    tvDeclaration5, tvDeclaration6, tvDeclaration7, tvDeclaration8, tvNext);
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry, for
        // example one ending in id/tv_next, so the message names the missing view instead of a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here rather than returning null means a binding that exists never holds a null
        // in any of its @NonNull fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
