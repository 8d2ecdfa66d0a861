/*
 * Gives the settlement detail screen typed access to the views of the
 * activity_settlement_page_detail layout. These are three constraint containers, a coordinator
 * layout, a tab layout and view pager pair, two included layouts held as nested bindings, label
 * and value text views, and two plain views. inflate builds the tree from the layout resource and
 * passes its root to bind, which can also be used on a tree that already exists. bind resolves the
 * ids in a fixed order. It returns a complete instance or throws a NullPointerException naming the
 * first id it could not find, so no field is ever left null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivitySettlementPageDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Typed as CoordinatorLayout, so the view with id data_lay_out must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout dataLayOut;

  @NonNull
  public final LinearLayout llBreakDown;

  /**
   * An androidx ViewPager. This class only stores it, and any adapter or link to tabLayout is set
   * up by the holder of the binding.
   */
  @NonNull
  public final ViewPager mViewPager;

  /**
   * Nested binding for the included no-data layout, built by LayoutNoDataBinding.bind from the
   * view with id noData.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  /**
   * A Material Components TabLayout, stored as found and not connected to mViewPager here.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for the included title layout. Its inner views are reached through this object.
   */
  @NonNull
  public final LayoutStTitleBinding title;

  @NonNull
  public final TextView tvBreakdown;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEligibleProfitsForSharing;

  @NonNull
  public final TextView tvEligibleProfitsForSharingValue;

  @NonNull
  public final TextView tvPendingShareableProfits;

  @NonNull
  public final TextView tvPendingShareableProfitsValue;

  @NonNull
  public final TextView tvShareableProfits;

  @NonNull
  public final TextView tvShareableProfitsValue;

  @NonNull
  public final TextView tvTotalSharedProfit;

  @NonNull
  public final TextView tvTotalSharedProfitValue;

  /**
   * Declared as plain View, so any view type with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View vPendingShareableProfits;

  @NonNull
  public final View vTotalHistoricalPayout;

  private ActivitySettlementPageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMiddle, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clTop, @NonNull CoordinatorLayout dataLayOut,
      @NonNull LinearLayout llBreakDown, @NonNull ViewPager mViewPager,
      @NonNull LayoutNoDataBinding noData, @NonNull TabLayout tabLayout,
      @NonNull LayoutStTitleBinding title, @NonNull TextView tvBreakdown,
      @NonNull TextView tvContactUs, @NonNull TextView tvDate,
      @NonNull TextView tvEligibleProfitsForSharing,
      @NonNull TextView tvEligibleProfitsForSharingValue,
      @NonNull TextView tvPendingShareableProfits,
      @NonNull TextView tvPendingShareableProfitsValue, @NonNull TextView tvShareableProfits,
      @NonNull TextView tvShareableProfitsValue, @NonNull TextView tvTotalSharedProfit,
      @NonNull TextView tvTotalSharedProfitValue, @NonNull View vPendingShareableProfits,
      @NonNull View vTotalHistoricalPayout) {
    this.rootView = rootView;
    this.clMiddle = clMiddle;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.dataLayOut = dataLayOut;
    this.llBreakDown = llBreakDown;
    this.mViewPager = mViewPager;
    this.noData = noData;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvBreakdown = tvBreakdown;
    this.tvContactUs = tvContactUs;
    this.tvDate = tvDate;
    this.tvEligibleProfitsForSharing = tvEligibleProfitsForSharing;
    this.tvEligibleProfitsForSharingValue = tvEligibleProfitsForSharingValue;
    this.tvPendingShareableProfits = tvPendingShareableProfits;
    this.tvPendingShareableProfitsValue = tvPendingShareableProfitsValue;
    this.tvShareableProfits = tvShareableProfits;
    this.tvShareableProfitsValue = tvShareableProfitsValue;
    this.tvTotalSharedProfit = tvTotalSharedProfit;
    this.tvTotalSharedProfitValue = tvTotalSharedProfitValue;
    this.vPendingShareableProfits = vPendingShareableProfits;
    this.vTotalHistoricalPayout = vTotalHistoricalPayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementPageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementPageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root. When attachToParent is
    // true the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_settlement_page_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementPageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that was
    // not found, and control skips the return and reaches the throw. For example, if tv_contact_us
    // is missing, the lookups from cl_middle through tv_breakdown succeed, id ends as
    // R.id.tv_contact_us, and any later missing ids are not reported.
    missingId: {
      id = R.id.cl_middle;
      ConstraintLayout clMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.data_lay_out;
      CoordinatorLayout dataLayOut = ViewBindings.findChildViewById(rootView, id);
      if (dataLayOut == null) {
        break missingId;
      }

      id = R.id.ll_break_down;
      LinearLayout llBreakDown = ViewBindings.findChildViewById(rootView, id);
      if (llBreakDown == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Included layouts are found as plain View, then wrapped by their own binding class. The
      // field therefore holds the nested binding, not the view.
      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Same pattern as noData: the view with id title becomes a LayoutStTitleBinding before it is
      // stored.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutStTitleBinding binding_title = LayoutStTitleBinding.bind(title);

      id = R.id.tv_breakdown;
      TextView tvBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakdown == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // This id uses a capital letter, unlike its neighbours. The R.id constant must match that
      // spelling exactly.
      id = R.id.tv_Date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_eligible_profits_for_sharing;
      TextView tvEligibleProfitsForSharing = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleProfitsForSharing == null) {
        break missingId;
      }

      id = R.id.tv_eligible_profits_for_sharing_value;
      TextView tvEligibleProfitsForSharingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleProfitsForSharingValue == null) {
        break missingId;
      }

      id = R.id.tv_pending_shareable_profits;
      TextView tvPendingShareableProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingShareableProfits == null) {
        break missingId;
      }

      id = R.id.tv_pending_shareable_profits_value;
      TextView tvPendingShareableProfitsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingShareableProfitsValue == null) {
        break missingId;
      }

      id = R.id.tv_shareable_profits;
      TextView tvShareableProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvShareableProfits == null) {
        break missingId;
      }

      id = R.id.tv_shareable_profits_value;
      TextView tvShareableProfitsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShareableProfitsValue == null) {
        break missingId;
      }

      id = R.id.tv_total_shared_profit;
      TextView tvTotalSharedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSharedProfit == null) {
        break missingId;
      }

      id = R.id.tv_total_shared_profit_value;
      TextView tvTotalSharedProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSharedProfitValue == null) {
        break missingId;
      }

      id = R.id.v_pending_shareable_profits;
      View vPendingShareableProfits = ViewBindings.findChildViewById(rootView, id);
      if (vPendingShareableProfits == null) {
        break missingId;
      }

      id = R.id.v_total_historical_payout;
      View vTotalHistoricalPayout = ViewBindings.findChildViewById(rootView, id);
      if (vTotalHistoricalPayout == null) {
        break missingId;
      }

      // Many arguments share the TextView type, so swapping two of them would still compile. Their
      // order must match the constructor's parameter list one to one.
      return new ActivitySettlementPageDetailBinding((ConstraintLayout) rootView, clMiddle, clTitle,
          clTop, dataLayOut, llBreakDown, mViewPager, binding_noData, tabLayout, binding_title,
          tvBreakdown, tvContactUs, tvDate, tvEligibleProfitsForSharing,
          tvEligibleProfitsForSharingValue, tvPendingShareableProfits,
          tvPendingShareableProfitsValue, tvShareableProfits, tvShareableProfitsValue,
          tvTotalSharedProfit, tvTotalSharedProfitValue, vPendingShareableProfits,
          vTotalHistoricalPayout);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
