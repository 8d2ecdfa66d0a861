/*
 * Binds the dialog_pending_order_list layout to typed fields for three buttons, two LinearLayouts
 * and thirteen TextViews. The inflate overloads inflate the layout and hand the root to bind,
 * which checks each child id in the order the fields are declared. Only a run in which every
 * lookup succeeds reaches the private constructor, so a returned binding never has a null field.
 * On the first missing view, bind stops and throws a NullPointerException naming that view's
 * resource. The mainlayout field is the root view itself rather than a looked-up child, so it and
 * getRoot() hand back the same LinearLayout.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogPendingOrderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnChart;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final LinearLayout llStopLimitPrice;

    /**
     * Not found by id: bind assigns the root itself here, so changing its padding, visibility or
     * children changes the whole dialog's root.
     */
    @NonNull
    public final LinearLayout mainlayout;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView tvAccountId;

    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPendingPrice;

    @NonNull
    public final TextView tvPriceGap;

    @NonNull
    public final TextView tvProdName;

    @NonNull
    public final TextView tvStopLimitPrice;

    @NonNull
    public final TextView tvStopLoss;

    @NonNull
    public final TextView tvTakeProfit;

    @NonNull
    public final TextView tvVolume;

    /**
     * Private so that instances come only from bind, which guarantees every argument is non-null
     * before the call.
     */
    private DialogPendingOrderListBinding(@NonNull LinearLayout rootView, @NonNull Button btnChart,
            @NonNull Button btnDelete, @NonNull Button btnEdit,
            @NonNull LinearLayout llStopLimitPrice, @NonNull LinearLayout mainlayout,
            @NonNull TextView textView11, @NonNull TextView tvAccountId,
            @NonNull TextView tvCurrentPrice, @NonNull TextView tvOpenTime,
            @NonNull TextView tvOrderNo, @NonNull TextView tvOrderType,
            @NonNull TextView tvPendingPrice, @NonNull TextView tvPriceGap,
            @NonNull TextView tvProdName, @NonNull TextView tvStopLimitPrice,
            @NonNull TextView tvStopLoss, @NonNull TextView tvTakeProfit,
            @NonNull TextView tvVolume) {
        this.rootView = rootView;
        this.btnChart = btnChart;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.llStopLimitPrice = llStopLimitPrice;
        this.mainlayout = mainlayout;
        this.textView11 = textView11;
        this.tvAccountId = tvAccountId;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvOpenTime = tvOpenTime;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderType = tvOrderType;
        this.tvPendingPrice = tvPendingPrice;
        this.tvPriceGap = tvPriceGap;
        this.tvProdName = tvProdName;
        this.tvStopLimitPrice = tvStopLimitPrice;
        this.tvStopLoss = tvStopLoss;
        this.tvTakeProfit = tvTakeProfit;
        this.tvVolume = tvVolume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the caller must add getRoot() to a
     * container or a dialog itself.
     */
    @NonNull
    public static DialogPendingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPendingOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params while keeping
        // the choice to attach with the caller.
        View root = inflater.inflate(R.layout.dialog_pending_order_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException from
            // the addView call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPendingOrderListBinding bind(@NonNull View rootView) {
        int id;
        // The break target: every lookup sets id first, so leaving the block early always carries
        // the id of the view that was not found.
        missingId: {
            id = R.id.btnChart;
            Button btnChart = ViewBindings.findChildViewById(rootView, id);
            if (btnChart == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.llStopLimitPrice;
            LinearLayout llStopLimitPrice = ViewBindings.findChildViewById(rootView, id);
            if (llStopLimitPrice == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so there is no null check; a root that is
            // not a LinearLayout throws ClassCastException here, after the first four lookups have
            // passed and before the remaining fourteen run.
            LinearLayout mainlayout = (LinearLayout) rootView;

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.tvAccountId;
            TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountId == null) {
                break missingId;
            }

            id = R.id.tvCurrentPrice;
            TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tvOpenTime;
            TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime == null) {
                break missingId;
            }

            id = R.id.tvOrderNo;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tvOrderType;
            TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderType == null) {
                break missingId;
            }

            id = R.id.tvPendingPrice;
            TextView tvPendingPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceGap;
            TextView tvPriceGap = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceGap == null) {
                break missingId;
            }

            id = R.id.tvProdName;
            TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
            if (tvProdName == null) {
                break missingId;
            }

            id = R.id.tvStopLimitPrice;
            TextView tvStopLimitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLimitPrice == null) {
                break missingId;
            }

            id = R.id.tvStopLoss;
            TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLoss == null) {
                break missingId;
            }

            id = R.id.tvTakeProfit;
            TextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeProfit == null) {
                break missingId;
            }

            id = R.id.tvVolume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // All seventeen looked-up children were found; rootView and mainlayout receive the
            // same cast root.
            return new DialogPendingOrderListBinding((LinearLayout) rootView, btnChart, btnDelete,
                    btnEdit, llStopLimitPrice, mainlayout, textView11, tvAccountId, tvCurrentPrice,
                    tvOpenTime, tvOrderNo, tvOrderType, tvPendingPrice, tvPriceGap, tvProdName,
                    tvStopLimitPrice, tvStopLoss, tvTakeProfit, tvVolume);
        }
        // Only one id is ever reported: with tvOrderNo and tvVolume both missing, the break at
        // tvOrderNo skips the later lookup, and the message names tvOrderNo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
