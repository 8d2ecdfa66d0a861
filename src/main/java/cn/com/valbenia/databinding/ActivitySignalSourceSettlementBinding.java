/*
 * Binds the views of the activity_signal_source_settlement layout to typed fields, so callers can
 * reach them without their own id lookups. Both inflate overloads end in bind. bind fetches each
 * required child by id in a fixed order, wraps the two included layouts in their own binding
 * objects and hands everything to the private constructor. The first id that cannot be found stops
 * the lookups and becomes a NullPointerException naming that id, so no instance is ever built with
 * a view missing. Every field is final and set once, and getRoot returns the top ConstraintLayout.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySignalSourceSettlementBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot as the ViewBinding
   * interface requires. It is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Holds the nested binding built from the view with id no_data, not that View itself.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView rvRecycleView;

  @NonNull
  public final NestedScrollView svScrollView;

  /**
   * Likewise a nested binding, built from the view with id title.
   */
  @NonNull
  public final LayoutStTitleBinding title;

  @NonNull
  public final TextView tvBreakdown;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvCurrentFloatingProfits;

  @NonNull
  public final TextView tvCurrentFloatingProfitsValue;

  @NonNull
  public final TextView tvCurrentPeriod;

  @NonNull
  public final TextView tvCurrentPeriodValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaymentAccount;

  @NonNull
  public final TextView tvPaymentAccountValue;

  @NonNull
  public final TextView tvPendingProfits;

  @NonNull
  public final TextView tvPendingProfitsValue;

  @NonNull
  public final TextView tvProfitSharingRatio;

  @NonNull
  public final TextView tvProfitSharingRatioValue;

  @NonNull
  public final TextView tvTotalHistoricalPayout;

  @NonNull
  public final TextView tvTotalHistoricalPayoutValue;

  /**
   * This field and the two below are typed as plain View, so their lookups accept any view class
   * under those ids. The ConstraintLayout, RecyclerView, NestedScrollView and TextView fields
   * instead throw ClassCastException in bind if the view under their id is of another class.
   */
  @NonNull
  public final View vCurrentPeriod;

  @NonNull
  public final View vProfitSharingRatio;

  @NonNull
  public final View vTotalHistoricalPayout;

  /**
   * Only bind calls this, and only once every lookup has returned non-null, so the constructor
   * just stores its arguments. Many neighbouring parameters are TextViews, so a swapped argument
   * in bind would still compile and silently bind the wrong view.
   */
  private ActivitySignalSourceSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clMiddle,
      @NonNull ConstraintLayout clTop, @NonNull LayoutNoDataBinding noData,
      @NonNull RecyclerView rvRecycleView, @NonNull NestedScrollView svScrollView,
      @NonNull LayoutStTitleBinding title, @NonNull TextView tvBreakdown,
      @NonNull TextView tvContactUs, @NonNull TextView tvCurrentFloatingProfits,
      @NonNull TextView tvCurrentFloatingProfitsValue, @NonNull TextView tvCurrentPeriod,
      @NonNull TextView tvCurrentPeriodValue, @NonNull TextView tvDate,
      @NonNull TextView tvPaymentAccount, @NonNull TextView tvPaymentAccountValue,
      @NonNull TextView tvPendingProfits, @NonNull TextView tvPendingProfitsValue,
      @NonNull TextView tvProfitSharingRatio, @NonNull TextView tvProfitSharingRatioValue,
      @NonNull TextView tvTotalHistoricalPayout, @NonNull TextView tvTotalHistoricalPayoutValue,
      @NonNull View vCurrentPeriod, @NonNull View vProfitSharingRatio,
      @NonNull View vTotalHistoricalPayout) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clMiddle = clMiddle;
    this.clTop = clTop;
    this.noData = noData;
    this.rvRecycleView = rvRecycleView;
    this.svScrollView = svScrollView;
    this.title = title;
    this.tvBreakdown = tvBreakdown;
    this.tvContactUs = tvContactUs;
    this.tvCurrentFloatingProfits = tvCurrentFloatingProfits;
    this.tvCurrentFloatingProfitsValue = tvCurrentFloatingProfitsValue;
    this.tvCurrentPeriod = tvCurrentPeriod;
    this.tvCurrentPeriodValue = tvCurrentPeriodValue;
    this.tvDate = tvDate;
    this.tvPaymentAccount = tvPaymentAccount;
    this.tvPaymentAccountValue = tvPaymentAccountValue;
    this.tvPendingProfits = tvPendingProfits;
    this.tvPendingProfitsValue = tvPendingProfitsValue;
    this.tvProfitSharingRatio = tvProfitSharingRatio;
    this.tvProfitSharingRatioValue = tvProfitSharingRatioValue;
    this.tvTotalHistoricalPayout = tvTotalHistoricalPayout;
    this.tvTotalHistoricalPayoutValue = tvTotalHistoricalPayoutValue;
    this.vCurrentPeriod = vCurrentPeriod;
    this.vProfitSharingRatio = vProfitSharingRatio;
    this.vTotalHistoricalPayout = vTotalHistoricalPayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivitySignalSourceSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent; the
    // three-argument form can supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignalSourceSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // attaching through the inflater would make it return the parent instead of the layout's own
    // root. Passing parent still lets the inflater build layout params suited to that parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_signal_source_settlement, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing id, root has already been added to parent when attachToParent
    // was true.
    return bind(root);
  }

  /**
   * Works on any view tree of this layout inflated elsewhere, as long as its root is a
   * ConstraintLayout and every required id can be found beneath it through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivitySignalSourceSettlementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed check breaks out of it, skipping the return and landing on the
    // throw below. Reaching the code after the block therefore always means one lookup returned
    // null.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was
      // missing. Moving a lookup without its id assignment would report the wrong name.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_middle;
      ConstraintLayout clMiddle = ViewBindings.findChildViewById(rootView, R.id.cl_middle);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, R.id.cl_top);
      if (clTop == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View first; only its presence is checked here.
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, R.id.no_data);
      if (noData == null) {
        break missingId;
      }
      // The found view goes to the nested binding's bind, and any exception that call throws
      // propagates straight out of this method rather than through the missingId path.
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.rv_recycleView;
      RecyclerView rvRecycleView = ViewBindings.findChildViewById(rootView, R.id.rv_recycleView);
      if (rvRecycleView == null) {
        break missingId;
      }

      id = R.id.sv_scrollView;
      NestedScrollView svScrollView = ViewBindings.findChildViewById(rootView, R.id.sv_scrollView);
      if (svScrollView == null) {
        break missingId;
      }

      // Same pattern as no_data: only the wrapper built from this view is passed to the
      // constructor.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      LayoutStTitleBinding binding_title = LayoutStTitleBinding.bind(title);

      // Lookups run in the order written, so when several views are absent only the first of them
      // is named.
      id = R.id.tv_breakdown;
      TextView tvBreakdown = ViewBindings.findChildViewById(rootView, R.id.tv_breakdown);
      if (tvBreakdown == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, R.id.tv_contact_us);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_current_floating_profits;
      TextView tvCurrentFloatingProfits = ViewBindings.findChildViewById(rootView, R.id.tv_current_floating_profits);
      if (tvCurrentFloatingProfits == null) {
        break missingId;
      }

      id = R.id.tv_current_floating_profits_value;
      TextView tvCurrentFloatingProfitsValue = ViewBindings.findChildViewById(rootView, R.id.tv_current_floating_profits_value);
      if (tvCurrentFloatingProfitsValue == null) {
        break missingId;
      }

      id = R.id.tv_current_period;
      TextView tvCurrentPeriod = ViewBindings.findChildViewById(rootView, R.id.tv_current_period);
      if (tvCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_current_period_value;
      TextView tvCurrentPeriodValue = ViewBindings.findChildViewById(rootView, R.id.tv_current_period_value);
      if (tvCurrentPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_account;
      TextView tvPaymentAccount = ViewBindings.findChildViewById(rootView, R.id.tv_payment_account);
      if (tvPaymentAccount == null) {
        break missingId;
      }

      id = R.id.tv_payment_account_value;
      TextView tvPaymentAccountValue = ViewBindings.findChildViewById(rootView, R.id.tv_payment_account_value);
      if (tvPaymentAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_pending_profits;
      TextView tvPendingProfits = ViewBindings.findChildViewById(rootView, R.id.tv_pending_profits);
      if (tvPendingProfits == null) {
        break missingId;
      }

      id = R.id.tv_pending_profits_value;
      TextView tvPendingProfitsValue = ViewBindings.findChildViewById(rootView, R.id.tv_pending_profits_value);
      if (tvPendingProfitsValue == null) {
        break missingId;
      }

      id = R.id.tv_profit_sharing_ratio;
      TextView tvProfitSharingRatio = ViewBindings.findChildViewById(rootView, R.id.tv_profit_sharing_ratio);
      if (tvProfitSharingRatio == null) {
        break missingId;
      }

      id = R.id.tv_profit_sharing_ratio_value;
      TextView tvProfitSharingRatioValue = ViewBindings.findChildViewById(rootView, R.id.tv_profit_sharing_ratio_value);
      if (tvProfitSharingRatioValue == null) {
        break missingId;
      }

      id = R.id.tv_total_historical_payout;
      TextView tvTotalHistoricalPayout = ViewBindings.findChildViewById(rootView, R.id.tv_total_historical_payout);
      if (tvTotalHistoricalPayout == null) {
        break missingId;
      }

      id = R.id.tv_total_historical_payout_value;
      TextView tvTotalHistoricalPayoutValue = ViewBindings.findChildViewById(rootView, R.id.tv_total_historical_payout_value);
      if (tvTotalHistoricalPayoutValue == null) {
        break missingId;
      }

      // A plain View lookup: the variable needs no narrower type, so only absence, not class, can
      // fail here.
      id = R.id.v_current_period;
      View vCurrentPeriod = ViewBindings.findChildViewById(rootView, R.id.v_current_period);
      if (vCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.v_profit_sharing_ratio;
      View vProfitSharingRatio = ViewBindings.findChildViewById(rootView, R.id.v_profit_sharing_ratio);
      if (vProfitSharingRatio == null) {
        break missingId;
      }

      // Final check; getting past it means all 25 lookups found a view.
      id = R.id.v_total_historical_payout;
      View vTotalHistoricalPayout = ViewBindings.findChildViewById(rootView, R.id.v_total_historical_payout);
      if (vTotalHistoricalPayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another class throws
      // ClassCastException here rather than the NullPointerException below.
      return new ActivitySignalSourceSettlementBinding((ConstraintLayout) rootView, clBottom,
          clMiddle, clTop, binding_noData, rvRecycleView, svScrollView, binding_title, tvBreakdown,
          tvContactUs, tvCurrentFloatingProfits, tvCurrentFloatingProfitsValue, tvCurrentPeriod,
          tvCurrentPeriodValue, tvDate, tvPaymentAccount, tvPaymentAccountValue, tvPendingProfits,
          tvPendingProfitsValue, tvProfitSharingRatio, tvProfitSharingRatioValue,
          tvTotalHistoricalPayout, tvTotalHistoricalPayoutValue, vCurrentPeriod, vProfitSharingRatio,
          vTotalHistoricalPayout);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, and throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
