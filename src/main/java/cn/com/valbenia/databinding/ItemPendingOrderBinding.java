/*
 * Wraps one inflated item_pending_order layout: a ConstraintLayout root holding one ImageView and
 * nine TextViews, each exposed as a non-null field. inflate builds the tree from the layout
 * resource and hands it to bind, which looks up every child in a fixed order. The first child that
 * is missing stops the lookups and ends in an exception naming it, so any returned object is
 * complete. Callers reach the root only through getRoot, since no public field refers to it.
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

/**
 * The class is final and only bind can construct it, so fields are never reassigned and never null
 * after construction.
 */
public final class ItemPendingOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.iv_delete; it is the only child here typed as an ImageView rather than a
     * TextView.
     */
    @NonNull
    public final ImageView ivDelete;

    /**
     * Bound to R.id.tv_CurrentPrice; note the capital letter in the id, unlike tv_pending_date
     * next to it.
     */
    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView tvPendingDate;

    @NonNull
    public final TextView tvPendingOrderHanders;

    @NonNull
    public final TextView tvPendingOrderNum;

    /**
     * tvPendingOrderType and tvPendingPriceDesc come from camel-case ids R.id.tvPendingOrderType
     * and R.id.tvPendingPriceDesc, while the other TextViews use underscored ids.
     */
    @NonNull
    public final TextView tvPendingOrderType;

    @NonNull
    public final TextView tvPendingPrice;

    @NonNull
    public final TextView tvPendingPriceDesc;

    @NonNull
    public final TextView tvPendingProductName;

    @NonNull
    public final TextView tvPriceDifference;

    /**
     * Stores references only; bind has already checked each one for null.
     */
    private ItemPendingOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
            @NonNull TextView tvCurrentPrice, @NonNull TextView tvPendingDate,
            @NonNull TextView tvPendingOrderHanders, @NonNull TextView tvPendingOrderNum,
            @NonNull TextView tvPendingOrderType, @NonNull TextView tvPendingPrice,
            @NonNull TextView tvPendingPriceDesc, @NonNull TextView tvPendingProductName,
            @NonNull TextView tvPriceDifference) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvPendingDate = tvPendingDate;
        this.tvPendingOrderHanders = tvPendingOrderHanders;
        this.tvPendingOrderNum = tvPendingOrderNum;
        this.tvPendingOrderType = tvPendingOrderType;
        this.tvPendingPrice = tvPendingPrice;
        this.tvPendingPriceDesc = tvPendingPriceDesc;
        this.tvPendingProductName = tvPendingProductName;
        this.tvPriceDifference = tvPriceDifference;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflater without a container to build the root's layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than parent; parent only shapes layout
        // params.
        View root = inflater.inflate(R.layout.item_pending_order, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already inside
        // parent.
        return bind(root);
    }

    /**
     * The root is cast only in the constructor call, so a root that is not a ConstraintLayout
     * still passes all ten lookups before failing with ClassCastException.
     */
    @NonNull
    public static ItemPendingOrderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // id is set before each search; if R.id.tv_pending_order_num were missing, the error
            // would name it and the four lookups after it would never run.
            id = R.id.iv_delete;
            // A view under this id that is not an ImageView fails here with ClassCastException,
            // not with the missing-view error.
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_CurrentPrice;
            TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tv_pending_date;
            TextView tvPendingDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingDate == null) {
                break missingId;
            }

            id = R.id.tv_pending_order_handers;
            TextView tvPendingOrderHanders = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingOrderHanders == null) {
                break missingId;
            }

            id = R.id.tv_pending_order_num;
            TextView tvPendingOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingOrderNum == null) {
                break missingId;
            }

            id = R.id.tvPendingOrderType;
            TextView tvPendingOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingOrderType == null) {
                break missingId;
            }

            id = R.id.tv_pending_price;
            TextView tvPendingPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingPrice == null) {
                break missingId;
            }

            id = R.id.tvPendingPriceDesc;
            TextView tvPendingPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingPriceDesc == null) {
                break missingId;
            }

            id = R.id.tv_pending_product_name;
            TextView tvPendingProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingProductName == null) {
                break missingId;
            }

            id = R.id.tv_price_difference;
            TextView tvPriceDifference = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDifference == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above.
            return new ItemPendingOrderBinding((ConstraintLayout) rootView, ivDelete, tvCurrentPrice,
                    tvPendingDate, tvPendingOrderHanders, tvPendingOrderNum, tvPendingOrderType,
                    tvPendingPrice, tvPendingPriceDesc, tvPendingProductName, tvPriceDifference);
        }
        // The failing id is turned into its full resource name only on this error path.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked NullPointerException; callers that inflate fixed layouts do not have to catch
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
