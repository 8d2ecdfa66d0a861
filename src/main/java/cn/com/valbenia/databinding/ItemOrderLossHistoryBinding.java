/*
 * Wraps one inflated item_order_loss_history layout and holds typed references to its root
 * ConstraintLayout and to each child view it requires, so callers need no lookups of their own.
 * Callers get an instance from inflate, which builds the view tree and passes it to bind, or by
 * calling bind directly on a tree inflated elsewhere. bind resolves every child once, in a fixed
 * order, and either returns a complete object or throws, so no instance exists with a null field.
 * After construction the object only holds references and keeps no other state.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's children.
 */
public final class ItemOrderLossHistoryBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with its concrete ConstraintLayout type;
     * layouthistory1 refers to the same view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not filled by a child lookup: bind casts the root view itself into this field, so it is the
     * object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layouthistory1;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Bound to R.id.ll_float and llFloat1 to R.id.ll_float1; field names drop the underscores, so
     * map them to the XML through bind, not by spelling.
     */
    @NonNull
    public final LinearLayout llFloat;

    @NonNull
    public final LinearLayout llFloat1;

    @NonNull
    public final LinearLayout llHistoryRealPrice;

    @NonNull
    public final CheckBox mCheckBox;

    @NonNull
    public final TextView tvArrows;

    @NonNull
    public final TextView tvHistoryCloseTime;

    @NonNull
    public final TextView tvHistoryOrderHanders;

    @NonNull
    public final TextView tvHistoryOrderNum;

    @NonNull
    public final TextView tvHistoryOrderPrice;

    @NonNull
    public final TextView tvHistoryProductName;

    @NonNull
    public final TextView tvHistoryRealPrice;

    @NonNull
    public final TextView tvHistoryTakeStopPrice;

    private ItemOrderLossHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layouthistory1, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout llFloat, @NonNull LinearLayout llFloat1,
            @NonNull LinearLayout llHistoryRealPrice, @NonNull CheckBox mCheckBox,
            @NonNull TextView tvArrows, @NonNull TextView tvHistoryCloseTime,
            @NonNull TextView tvHistoryOrderHanders, @NonNull TextView tvHistoryOrderNum,
            @NonNull TextView tvHistoryOrderPrice, @NonNull TextView tvHistoryProductName,
            @NonNull TextView tvHistoryRealPrice, @NonNull TextView tvHistoryTakeStopPrice) {
        this.rootView = rootView;
        this.layouthistory1 = layouthistory1;
        this.linearLayout = linearLayout;
        this.llFloat = llFloat;
        this.llFloat1 = llFloat1;
        this.llHistoryRealPrice = llHistoryRealPrice;
        this.mCheckBox = mCheckBox;
        this.tvArrows = tvArrows;
        this.tvHistoryCloseTime = tvHistoryCloseTime;
        this.tvHistoryOrderHanders = tvHistoryOrderHanders;
        this.tvHistoryOrderNum = tvHistoryOrderNum;
        this.tvHistoryOrderPrice = tvHistoryOrderPrice;
        this.tvHistoryProductName = tvHistoryProductName;
        this.tvHistoryRealPrice = tvHistoryRealPrice;
        this.tvHistoryTakeStopPrice = tvHistoryTakeStopPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderLossHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container from which to build layout params for
        // the XML root, so prefer the three-argument form when the view will sit inside one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderLossHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent;
        // parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_order_loss_history, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
        // called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing the exception is thrown with
        // the root already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ItemOrderLossHistoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The labelled block lets each failed lookup jump past the return straight to the error
        // code, with id still holding the id that failed.
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException, before any
            // child is looked up.
            ConstraintLayout layouthistory1 = (ConstraintLayout) rootView;

            // id is set before each lookup so that on failure it names exactly the missing view;
            // for example, if R.id.ll_float is absent the search stops at llFloat, the error
            // reports that id, and later children are never checked.
            id = R.id.linearLayout;
            // findChildViewById returns null when no view under rootView carries the id; the
            // result is cast to the variable's type, so a view of another class under this id
            // fails with ClassCastException instead.
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ll_float;
            LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
            if (llFloat == null) {
                break missingId;
            }

            id = R.id.ll_float1;
            LinearLayout llFloat1 = ViewBindings.findChildViewById(rootView, id);
            if (llFloat1 == null) {
                break missingId;
            }

            id = R.id.llHistoryRealPrice;
            LinearLayout llHistoryRealPrice = ViewBindings.findChildViewById(rootView, id);
            if (llHistoryRealPrice == null) {
                break missingId;
            }

            id = R.id.mCheckBox;
            CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (mCheckBox == null) {
                break missingId;
            }

            id = R.id.tvArrows;
            TextView tvArrows = ViewBindings.findChildViewById(rootView, id);
            if (tvArrows == null) {
                break missingId;
            }

            id = R.id.tvHistoryCloseTime;
            TextView tvHistoryCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryCloseTime == null) {
                break missingId;
            }

            id = R.id.tvHistoryOrderHanders;
            TextView tvHistoryOrderHanders = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryOrderHanders == null) {
                break missingId;
            }

            id = R.id.tvHistoryOrderNum;
            TextView tvHistoryOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryOrderNum == null) {
                break missingId;
            }

            id = R.id.tvHistoryOrderPrice;
            TextView tvHistoryOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryOrderPrice == null) {
                break missingId;
            }

            id = R.id.tvHistoryProductName;
            TextView tvHistoryProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryProductName == null) {
                break missingId;
            }

            id = R.id.tvHistoryRealPrice;
            TextView tvHistoryRealPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryRealPrice == null) {
                break missingId;
            }

            id = R.id.tvHistoryTakeStopPrice;
            TextView tvHistoryTakeStopPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTakeStopPrice == null) {
                break missingId;
            }

            // The root is cast again for rootView; layouthistory1 already holds the same
            // reference, so both fields point at one view.
            return new ItemOrderLossHistoryBinding((ConstraintLayout) rootView, layouthistory1,
                    linearLayout, llFloat, llFloat1, llHistoryRealPrice, mCheckBox, tvArrows,
                    tvHistoryCloseTime, tvHistoryOrderHanders, tvHistoryOrderNum,
                    tvHistoryOrderPrice, tvHistoryProductName, tvHistoryRealPrice,
                    tvHistoryTakeStopPrice);
        }
        // getResourceName turns the numeric id into its full resource name, package, type and
        // entry, so the message reads as a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers are not forced to catch it; it
        // means the inflated tree lacks a view that this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
