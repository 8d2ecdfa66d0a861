/*
 * Binds the fragment_pending_order_go layout: a ConstraintLayout root holding buy and sell panels,
 * a spread text, a confirm button, a scroll view and seven included sub-layouts. inflate creates
 * the view tree and passes it to bind. bind looks up each child by id in a fixed order and wraps
 * each included sub-layout in its own binding class by calling that class's bind on the found
 * view. Only bind calls the private constructor, and only after every check has passed, so every
 * public field of a built binding is non-null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentPendingOrderGoBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout; bind throws
     * ClassCastException if the layout's root is some other type.
     */
    private final ConstraintLayout rootView;

    public final Button btnComfirm;

    public final ConstraintLayout clAskAndBid;

    public final TextView ivBuy;

    public final TextView ivSell;

    /**
     * The seven Layout...Binding fields are nested bindings, not views; reach their child views
     * through each binding's own fields.
     */
    public final LayoutOrderAtPriceBinding layoutOrderAtPrice;

    /**
     * Looked up under R.id.layoutOrderMargin, while its type carries a different name, so trace it
     * to the layout XML by that id.
     */
    public final LayoutOrderRequiredmarginAndMarginlevelBinding layoutOrderMargin;

    public final LayoutOrderStopLimitPriceBinding layoutOrderStopLimitPrice;

    public final LayoutOrderStopLossBinding layoutOrderStopLoss;

    public final LayoutOrderTradeTypeBinding layoutOrderTradeType;

    public final LayoutOrderTypeBinding layoutOrderType;

    public final LayoutOrderVolumeBinding layoutOrderVolume;

    /**
     * layoutbuy and layoutsell are held as plain View with no narrower type, so callers that need
     * a specific widget must cast it themselves.
     */
    public final View layoutbuy;

    public final View layoutsell;

    public final ScrollView nestedScrollView2;

    public final RelativeLayout rlbuy;

    public final RelativeLayout rlsell;

    public final TextView tvBuy;

    public final TextView tvSell;

    public final TextView tvSpread;

    private FragmentPendingOrderGoBinding(
            ConstraintLayout rootView,
            Button btnComfirm,
            ConstraintLayout clAskAndBid,
            TextView ivBuy,
            TextView ivSell,
            LayoutOrderAtPriceBinding layoutOrderAtPrice,
            LayoutOrderRequiredmarginAndMarginlevelBinding layoutOrderMargin,
            LayoutOrderStopLimitPriceBinding layoutOrderStopLimitPrice,
            LayoutOrderStopLossBinding layoutOrderStopLoss,
            LayoutOrderTradeTypeBinding layoutOrderTradeType,
            LayoutOrderTypeBinding layoutOrderType,
            LayoutOrderVolumeBinding layoutOrderVolume,
            View layoutbuy,
            View layoutsell,
            ScrollView nestedScrollView2,
            RelativeLayout rlbuy,
            RelativeLayout rlsell,
            TextView tvBuy,
            TextView tvSell,
            TextView tvSpread) {
        this.rootView = rootView;
        this.btnComfirm = btnComfirm;
        this.clAskAndBid = clAskAndBid;
        this.ivBuy = ivBuy;
        this.ivSell = ivSell;
        this.layoutOrderAtPrice = layoutOrderAtPrice;
        this.layoutOrderMargin = layoutOrderMargin;
        this.layoutOrderStopLimitPrice = layoutOrderStopLimitPrice;
        this.layoutOrderStopLoss = layoutOrderStopLoss;
        this.layoutOrderTradeType = layoutOrderTradeType;
        this.layoutOrderType = layoutOrderType;
        this.layoutOrderVolume = layoutOrderVolume;
        this.layoutbuy = layoutbuy;
        this.layoutsell = layoutsell;
        this.nestedScrollView2 = nestedScrollView2;
        this.rlbuy = rlbuy;
        this.rlsell = rlsell;
        this.tvBuy = tvBuy;
        this.tvSell = tvSell;
        this.tvSpread = tvSpread;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPendingOrderGoBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPendingOrderGoBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here; the root is added to it
        // below just when attachToParent is true, and then parent must be non-null or addView
        // fails.
        @NonNull View root = layoutInflater.inflate(R.layout.fragment_pending_order_go, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called directly on a view tree inflated elsewhere. It throws NullPointerException
     * naming the first required id that is missing, in the check order below.
     */
    @NonNull
    public static FragmentPendingOrderGoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btnComfirm;
            Button btnComfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnComfirm == null) {
                break missingId;
            }

            id = R.id.clAskAndBid;
            ConstraintLayout clAskAndBid = ViewBindings.findChildViewById(rootView, id);
            if (clAskAndBid == null) {
                break missingId;
            }

            id = R.id.ivBuy;
            TextView ivBuy = ViewBindings.findChildViewById(rootView, id);
            if (ivBuy == null) {
                break missingId;
            }

            id = R.id.ivSell;
            TextView ivSell = ViewBindings.findChildViewById(rootView, id);
            if (ivSell == null) {
                break missingId;
            }

            id = R.id.layoutOrderAtPrice;
            // Unlike plain views, an included sub-layout is found as a View and then handed to
            // LayoutOrderAtPriceBinding.bind. That nested bind runs at once, before the remaining
            // ids are checked, so it runs even when a later id is missing.
            View layoutOrderAtPrice = ViewBindings.findChildViewById(rootView, id);
            LayoutOrderAtPriceBinding binding_layoutOrderAtPrice;
            if (layoutOrderAtPrice != null) {
                binding_layoutOrderAtPrice = LayoutOrderAtPriceBinding.bind(layoutOrderAtPrice);
            } else {
                break missingId;
            }

            // Same pattern for each remaining include; the binding_ prefixed locals keep the
            // nested bindings apart from the raw View locals of the same name.
            id = R.id.layoutOrderMargin;
            View layoutOrderMargin = ViewBindings.findChildViewById(rootView, id);
            LayoutOrderRequiredmarginAndMarginlevelBinding binding_layoutOrderMargin;
            if (layoutOrderMargin != null) {
                binding_layoutOrderMargin = LayoutOrderRequiredmarginAndMarginlevelBinding.bind(layoutOrderMargin);
            } else {
                break missingId;
            }

            id = R.id.layoutOrderStopLimitPrice;
            View layoutOrderStopLimitPrice = ViewBindings.findChildViewById(rootView, id);
            LayoutOrderStopLimitPriceBinding binding_layoutOrderStopLimitPrice;
            if (layoutOrderStopLimitPrice != null) {
                binding_layoutOrderStopLimitPrice = LayoutOrderStopLimitPriceBinding.bind(layoutOrderStopLimitPrice);
            } else {
                break missingId;
            }

            id = R.id.layoutOrderStopLoss;
            View layoutOrderStopLoss = ViewBindings.findChildViewById(rootView, id);
            LayoutOrderStopLossBinding binding_layoutOrderStopLoss;
            if (layoutOrderStopLoss != null) {
                binding_layoutOrderStopLoss = LayoutOrderStopLossBinding.bind(layoutOrderStopLoss);
            } else {
                break missingId;
            }

            id = R.id.layoutOrderTradeType;
            View layoutOrderTradeType = ViewBindings.findChildViewById(rootView, id);
            LayoutOrderTradeTypeBinding binding_layoutOrderTradeType;
            if (layoutOrderTradeType != null) {
                binding_layoutOrderTradeType = LayoutOrderTradeTypeBinding.bind(layoutOrderTradeType);
            } else {
                break missingId;
            }

            id = R.id.layoutOrderType;
            View layoutOrderType = ViewBindings.findChildViewById(rootView, id);
            LayoutOrderTypeBinding binding_layoutOrderType;
            if (layoutOrderType != null) {
                binding_layoutOrderType = LayoutOrderTypeBinding.bind(layoutOrderType);
            } else {
                break missingId;
            }

            id = R.id.layoutOrderVolume;
            View layoutOrderVolume = ViewBindings.findChildViewById(rootView, id);
            LayoutOrderVolumeBinding binding_layoutOrderVolume;
            if (layoutOrderVolume != null) {
                binding_layoutOrderVolume = LayoutOrderVolumeBinding.bind(layoutOrderVolume);
            } else {
                break missingId;
            }

            // From here on the lookups are plain views again. The order of these steps decides
            // which id the message reports when several are missing: with both rlbuy and tvSpread
            // absent, rlbuy is reported because it is checked first.
            id = R.id.layoutbuy;
            View layoutbuy = ViewBindings.findChildViewById(rootView, id);
            if (layoutbuy == null) {
                break missingId;
            }

            id = R.id.layoutsell;
            View layoutsell = ViewBindings.findChildViewById(rootView, id);
            if (layoutsell == null) {
                break missingId;
            }

            id = R.id.nestedScrollView2;
            ScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView2 == null) {
                break missingId;
            }

            id = R.id.rlbuy;
            RelativeLayout rlbuy = ViewBindings.findChildViewById(rootView, id);
            if (rlbuy == null) {
                break missingId;
            }

            id = R.id.rlsell;
            RelativeLayout rlsell = ViewBindings.findChildViewById(rootView, id);
            if (rlsell == null) {
                break missingId;
            }

            id = R.id.tvBuy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tvSell;
            TextView tvSell = ViewBindings.findChildViewById(rootView, id);
            if (tvSell == null) {
                break missingId;
            }

            id = R.id.tvSpread;
            TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
            if (tvSpread == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly. Several
            // neighbours share a type (TextView, RelativeLayout, View), so a swap would still
            // compile and bind the wrong view to a field.
            return new FragmentPendingOrderGoBinding((ConstraintLayout) rootView, btnComfirm,
                clAskAndBid, ivBuy, ivSell, binding_layoutOrderAtPrice, binding_layoutOrderMargin,
                binding_layoutOrderStopLimitPrice, binding_layoutOrderStopLoss,
                binding_layoutOrderTradeType, binding_layoutOrderType, binding_layoutOrderVolume,
                layoutbuy, layoutsell, nestedScrollView2, rlbuy, rlsell, tvBuy, tvSell, tvSpread);
        }
        // The label and this String share the name missingId without clashing, as Java keeps
        // labels and variables in separate namespaces. id still holds the value set by the step
        // that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
