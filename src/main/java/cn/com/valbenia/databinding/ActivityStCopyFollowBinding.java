/*
 * Holds typed references to the views of the activity_st_copy_follow layout so callers can reach
 * them without repeated id lookups. The static inflate methods turn the layout resource into a
 * view tree and hand its root to bind. bind looks up each required child by id, wraps the three
 * included sub-layouts in their own binding classes, and only then calls the private constructor.
 * Because construction goes only through bind, an instance exists only when every looked-up view
 * was found; otherwise bind throws, naming the first missing id. getRoot returns the top-level
 * ConstraintLayout that holds all of these views.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that works with any binding can get the root through getRoot.
 * Every view field is public final and assigned once in the constructor, so the fields cannot be
 * pointed at other views after binding.
 */
public final class ActivityStCopyFollowBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with the narrower ConstraintLayout type. bind casts
     * the root it receives to this type, so the layout's top element must be a ConstraintLayout or
     * bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final Button btSubmit;

    public final CheckBox cbCopyOpenTrade;

    public final ConstraintLayout clCopyOpen;

    public final ConstraintLayout clHeaderBottom;

    public final ConstraintLayout clHeaderTop;

    public final ConstraintLayout clMoneyAllocated;

    public final ConstraintLayout clStopLoss;

    public final EditText etInvestedValue;

    /**
     * The three guidelines are looked up like any other view, so removing one from the layout
     * makes bind fail even if no caller reads the field.
     */
    public final Guideline gl25;

    public final Guideline gl50;

    public final Guideline gl75;

    /**
     * Looked up by R.id.if_header, not by an id matching the field name, so search the layout for
     * if_header when changing this view.
     */
    public final CircleImageView ifvHeader;

    public final ImageView ivHandCountDown;

    public final ImageView ivHandCountUp;

    public final ImageView ivStopLossAdd;

    public final ImageView ivStopLossReduce;

    public final ImageView ivTip;

    /**
     * Holds a child binding rather than a view. bind finds the included layout's root by
     * R.id.layout_stop and passes it to IncludeStCopyStopBinding.bind, so the included views are
     * reached through this object; layoutTake works the same way with R.id.layout_take.
     */
    public final IncludeStCopyStopBinding layoutStop;

    public final IncludeStCopyTakeBinding layoutTake;

    /**
     * Also a child binding: the field named title holds the LayoutCommonTitleBinding built from
     * the view with R.id.title, not that view itself.
     */
    public final LayoutCommonTitleBinding title;

    public final TextView tvAmountUsd;

    public final TextView tvAmountValue;

    public final TextView tvCopyOpen;

    public final TextView tvCountAll;

    public final TextView tvCountCenter;

    public final TextView tvCountEnd;

    public final TextView tvCountStart;

    public final TextView tvMoneyAllocated;

    public final TextView tvMoreIllustration;

    public final TextView tvName;

    public final TextView tvProfitSharingRate;

    public final TextView tvProfitSharingRateValue;

    public final TextView tvStopLoss;

    public final TextView tvStopLossAmountUsd;

    public final TextView tvStopLossAmountValue;

    public final TextView tvStopLossValue;

    /**
     * Typed as plain View, so any view class carrying the id view_circle satisfies bind.
     */
    public final View viewCircle;

    /**
     * Private so that bind is the only way to build an instance. Arguments are positional and many
     * share a type, so the call in bind must list them in exactly this order. Swapping two
     * TextView arguments would still compile yet leave fields pointing at the wrong views.
     */
    private ActivityStCopyFollowBinding(ConstraintLayout rootView, Button btSubmit,
                                        CheckBox cbCopyOpenTrade, ConstraintLayout clCopyOpen, ConstraintLayout clHeaderBottom,
                                        ConstraintLayout clHeaderTop, ConstraintLayout clMoneyAllocated, ConstraintLayout clStopLoss,
                                        EditText etInvestedValue, Guideline gl25, Guideline gl50, Guideline gl75, CircleImageView ifvHeader,
                                        ImageView ivHandCountDown, ImageView ivHandCountUp, ImageView ivStopLossAdd,
                                        ImageView ivStopLossReduce, ImageView ivTip, IncludeStCopyStopBinding layoutStop,
                                        IncludeStCopyTakeBinding layoutTake, LayoutCommonTitleBinding title, TextView tvAmountUsd,
                                        TextView tvAmountValue, TextView tvCopyOpen, TextView tvCountAll, TextView tvCountCenter,
                                        TextView tvCountEnd, TextView tvCountStart, TextView tvMoneyAllocated,
                                        TextView tvMoreIllustration, TextView tvName, TextView tvProfitSharingRate,
                                        TextView tvProfitSharingRateValue, TextView tvStopLoss, TextView tvStopLossAmountUsd,
                                        TextView tvStopLossAmountValue, TextView tvStopLossValue, View viewCircle) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.cbCopyOpenTrade = cbCopyOpenTrade;
        this.clCopyOpen = clCopyOpen;
        this.clHeaderBottom = clHeaderBottom;
        this.clHeaderTop = clHeaderTop;
        this.clMoneyAllocated = clMoneyAllocated;
        this.clStopLoss = clStopLoss;
        this.etInvestedValue = etInvestedValue;
        this.gl25 = gl25;
        this.gl50 = gl50;
        this.gl75 = gl75;
        this.ifvHeader = ifvHeader;
        this.ivHandCountDown = ivHandCountDown;
        this.ivHandCountUp = ivHandCountUp;
        this.ivStopLossAdd = ivStopLossAdd;
        this.ivStopLossReduce = ivStopLossReduce;
        this.ivTip = ivTip;
        this.layoutStop = layoutStop;
        this.layoutTake = layoutTake;
        this.title = title;
        this.tvAmountUsd = tvAmountUsd;
        this.tvAmountValue = tvAmountValue;
        this.tvCopyOpen = tvCopyOpen;
        this.tvCountAll = tvCountAll;
        this.tvCountCenter = tvCountCenter;
        this.tvCountEnd = tvCountEnd;
        this.tvCountStart = tvCountStart;
        this.tvMoneyAllocated = tvMoneyAllocated;
        this.tvMoreIllustration = tvMoreIllustration;
        this.tvName = tvName;
        this.tvProfitSharingRate = tvProfitSharingRate;
        this.tvProfitSharingRateValue = tvProfitSharingRateValue;
        this.tvStopLoss = tvStopLoss;
        this.tvStopLossAmountUsd = tvStopLossAmountUsd;
        this.tvStopLossAmountValue = tvStopLossAmountValue;
        this.tvStopLossValue = tvStopLossValue;
        this.viewCircle = viewCircle;
    }

    /**
     * Returns the same root that was passed to bind, typed as ConstraintLayout through the
     * covariant override of ViewBinding.getRoot.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root is inflated without a parent and its own
     * layout_ attributes get no parent LayoutParams applied.
     */
    public static ActivityStCopyFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStCopyFollowBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflates with attachToRoot false but still passes parent, so the inflater can
        // build LayoutParams for the root from the parent. Attaching is done by hand below, so the
        // view handed to bind is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_st_copy_follow, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup writes its resource id to id before searching, so after a break id still names
     * the view that was missing. Lookups run in a fixed order and stop at the first miss: if both
     * tv_name and view_circle are absent, only tv_name is reported.
     */
    public static ActivityStCopyFollowBinding bind(View rootView) {
        // Declared outside the labeled block so the code after the block can still read the last
        // id tried.
        int id;
        // Labeled block: break missingId leaves it and falls through to the throw, while the
        // success path returns from inside. The throw is therefore reached only when a view is
        // missing. The String declared after the block reuses the name, which Java allows because
        // labels and variables live in separate namespaces.
        missingId: {
            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            id = R.id.cb_copy_open_trade;
            CheckBox cbCopyOpenTrade = ViewBindings.findChildViewById(rootView, id);
            if (cbCopyOpenTrade == null) {
                break missingId;
            }

            id = R.id.cl_copy_open;
            ConstraintLayout clCopyOpen = ViewBindings.findChildViewById(rootView, id);
            if (clCopyOpen == null) {
                break missingId;
            }

            id = R.id.cl_header_bottom;
            ConstraintLayout clHeaderBottom = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderBottom == null) {
                break missingId;
            }

            id = R.id.cl_header_top;
            ConstraintLayout clHeaderTop = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderTop == null) {
                break missingId;
            }

            id = R.id.cl_money_allocated;
            ConstraintLayout clMoneyAllocated = ViewBindings.findChildViewById(rootView, id);
            if (clMoneyAllocated == null) {
                break missingId;
            }

            id = R.id.cl_stop_loss;
            ConstraintLayout clStopLoss = ViewBindings.findChildViewById(rootView, id);
            if (clStopLoss == null) {
                break missingId;
            }

            id = R.id.et_invested_value;
            EditText etInvestedValue = ViewBindings.findChildViewById(rootView, id);
            if (etInvestedValue == null) {
                break missingId;
            }

            id = R.id.gl25;
            Guideline gl25 = ViewBindings.findChildViewById(rootView, id);
            if (gl25 == null) {
                break missingId;
            }

            id = R.id.gl50;
            Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
            if (gl50 == null) {
                break missingId;
            }

            id = R.id.gl75;
            Guideline gl75 = ViewBindings.findChildViewById(rootView, id);
            if (gl75 == null) {
                break missingId;
            }

            id = R.id.if_header;
            CircleImageView ifvHeader = ViewBindings.findChildViewById(rootView, id);
            if (ifvHeader == null) {
                break missingId;
            }

            id = R.id.iv_hand_count_down;
            ImageView ivHandCountDown = ViewBindings.findChildViewById(rootView, id);
            if (ivHandCountDown == null) {
                break missingId;
            }

            id = R.id.iv_hand_count_up;
            ImageView ivHandCountUp = ViewBindings.findChildViewById(rootView, id);
            if (ivHandCountUp == null) {
                break missingId;
            }

            id = R.id.iv_stop_loss_add;
            ImageView ivStopLossAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivStopLossAdd == null) {
                break missingId;
            }

            id = R.id.iv_stop_loss_reduce;
            ImageView ivStopLossReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivStopLossReduce == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.layout_stop;
            View layoutStop = ViewBindings.findChildViewById(rootView, id);
            if (layoutStop == null) {
                break missingId;
            }
            // The null check above covers only the include's root view; resolving the views inside
            // the included layout is left to IncludeStCopyStopBinding.bind.
            IncludeStCopyStopBinding binding_layoutStop = IncludeStCopyStopBinding.bind(layoutStop);

            id = R.id.layout_take;
            View layoutTake = ViewBindings.findChildViewById(rootView, id);
            if (layoutTake == null) {
                break missingId;
            }
            // Same two steps as layoutStop: check that the include's root exists, then let the
            // nested binding resolve its children.
            IncludeStCopyTakeBinding binding_layoutTake = IncludeStCopyTakeBinding.bind(layoutTake);

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The found view is replaced by its binding here, so the constructor receives the
            // binding object for the title parameter, not the raw view.
            LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

            id = R.id.tv_amount_usd;
            TextView tvAmountUsd = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountUsd == null) {
                break missingId;
            }

            id = R.id.tv_amount_value;
            TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountValue == null) {
                break missingId;
            }

            id = R.id.tv_copy_open;
            TextView tvCopyOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyOpen == null) {
                break missingId;
            }

            id = R.id.tv_count_all;
            TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
            if (tvCountAll == null) {
                break missingId;
            }

            id = R.id.tv_count_center;
            TextView tvCountCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCountCenter == null) {
                break missingId;
            }

            id = R.id.tv_count_end;
            TextView tvCountEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvCountEnd == null) {
                break missingId;
            }

            id = R.id.tv_count_start;
            TextView tvCountStart = ViewBindings.findChildViewById(rootView, id);
            if (tvCountStart == null) {
                break missingId;
            }

            id = R.id.tv_money_allocated;
            TextView tvMoneyAllocated = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyAllocated == null) {
                break missingId;
            }

            id = R.id.tv_more_illustration;
            TextView tvMoreIllustration = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreIllustration == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_profit_sharing_rate;
            TextView tvProfitSharingRate = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitSharingRate == null) {
                break missingId;
            }

            id = R.id.tv_profit_sharing_rate_value;
            TextView tvProfitSharingRateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitSharingRateValue == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss;
            TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLoss == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_amount_usd;
            TextView tvStopLossAmountUsd = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLossAmountUsd == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_amount_value;
            TextView tvStopLossAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLossAmountValue == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_value;
            TextView tvStopLossValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLossValue == null) {
                break missingId;
            }

            id = R.id.view_circle;
            View viewCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewCircle == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded, so each view argument is non-null. The
            // cast assumes the root is a ConstraintLayout.
            return new ActivityStCopyFollowBinding((ConstraintLayout) rootView, btSubmit,
                    cbCopyOpenTrade, clCopyOpen, clHeaderBottom, clHeaderTop, clMoneyAllocated,
                    clStopLoss, etInvestedValue, gl25, gl50, gl75, ifvHeader, ivHandCountDown,
                    ivHandCountUp, ivStopLossAdd, ivStopLossReduce, ivTip, binding_layoutStop,
                    binding_layoutTake, binding_title, tvAmountUsd, tvAmountValue, tvCopyOpen,
                    tvCountAll, tvCountCenter, tvCountEnd, tvCountStart, tvMoneyAllocated,
                    tvMoreIllustration, tvName, tvProfitSharingRate, tvProfitSharingRateValue,
                    tvStopLoss, tvStopLossAmountUsd, tvStopLossAmountValue, tvStopLossValue,
                    viewCircle);
        }
        // getResourceName turns the int id into its package:type/entry form, so the message names
        // the view, for example ending in id/tv_name rather than showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
