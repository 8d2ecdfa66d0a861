/*
 * Wraps one inflated settlement-page layout in a typed holder, with one public field for each of
 * 25 named descendant views plus the root ConstraintLayout. Both inflate overloads end in bind,
 * which is the single place where views are looked up. bind resolves every id in a fixed order and
 * builds the holder only if all are present; otherwise it throws on the first absent id. The
 * holder never changes after construction, so callers read the fields directly without further
 * lookups or null checks.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTrackerSettlementPageBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, so the root is exposed as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ConstraintLayout fields are inner containers found below the root; the root itself
   * is never one of them, because bind's lookups skip the view they start from.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSignalProvider;

  /**
   * Typed as the library's SmartRefreshLayout so callers can use its API directly without casting
   * a plain View.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvCurrentCopiers;

  @NonNull
  public final TextView tvEligibleProfitsForSharing;

  @NonNull
  public final TextView tvEligibleProfitsForSharingValue;

  @NonNull
  public final TextView tvHighWaterMark;

  @NonNull
  public final TextView tvHighWaterMarkValue;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPendingShareableProfits;

  @NonNull
  public final TextView tvPendingShareableProfitsValue;

  @NonNull
  public final TextView tvShareableProfits;

  @NonNull
  public final TextView tvShareableProfitsValue;

  @NonNull
  public final TextView tvSignalProvider;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTotalSharedProfit;

  @NonNull
  public final TextView tvTotalSharedProfitValue;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineIn;

  /**
   * Private so that the only way to get an instance is through bind, which guarantees every
   * argument was found and is non-null before this runs.
   */
  private ActivityTrackerSettlementPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMiddle,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivLeft,
      @NonNull ImageView ivSignalProvider, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TextView tvCurrentCopiers, @NonNull TextView tvEligibleProfitsForSharing,
      @NonNull TextView tvEligibleProfitsForSharingValue, @NonNull TextView tvHighWaterMark,
      @NonNull TextView tvHighWaterMarkValue, @NonNull TextView tvMoney,
      @NonNull TextView tvPendingShareableProfits, @NonNull TextView tvPendingShareableProfitsValue,
      @NonNull TextView tvShareableProfits, @NonNull TextView tvShareableProfitsValue,
      @NonNull TextView tvSignalProvider, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleContent,
      @NonNull TextView tvTotalSharedProfit, @NonNull TextView tvTotalSharedProfitValue,
      @NonNull TextView tvViewMore, @NonNull View vLine, @NonNull View vLineIn) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clMiddle = clMiddle;
    this.clTitle = clTitle;
    this.ivLeft = ivLeft;
    this.ivSignalProvider = ivSignalProvider;
    this.mRefreshLayout = mRefreshLayout;
    this.tvCurrentCopiers = tvCurrentCopiers;
    this.tvEligibleProfitsForSharing = tvEligibleProfitsForSharing;
    this.tvEligibleProfitsForSharingValue = tvEligibleProfitsForSharingValue;
    this.tvHighWaterMark = tvHighWaterMark;
    this.tvHighWaterMarkValue = tvHighWaterMarkValue;
    this.tvMoney = tvMoney;
    this.tvPendingShareableProfits = tvPendingShareableProfits;
    this.tvPendingShareableProfitsValue = tvPendingShareableProfitsValue;
    this.tvShareableProfits = tvShareableProfits;
    this.tvShareableProfitsValue = tvShareableProfitsValue;
    this.tvSignalProvider = tvSignalProvider;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
    this.tvTotalSharedProfit = tvTotalSharedProfit;
    this.tvTotalSharedProfitValue = tvTotalSharedProfitValue;
    this.tvViewMore = tvViewMore;
    this.vLine = vLine;
    this.vLineIn = vLineIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind was given, so an activity can pass it to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityTrackerSettlementPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackerSettlementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tracker_settlement_page, parent, false);
    // parent is dereferenced on this path, so a non-null parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with callers who already hold an inflated view.
    return bind(root);
  }

  @NonNull
  public static ActivityTrackerSettlementPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The return inside this labeled block is the only normal exit; every break jumps past it to
    // the exception code below with id still set to the lookup that failed.
    missingId: {
      // id is set before each lookup, which is what lets the code after the block name the failing
      // view and keeps id definitely assigned there.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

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

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_signal_provider;
      ImageView ivSignalProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalProvider == null) {
        break missingId;
      }

      // Each lookup searches the descendants of rootView only; the lookups are independent, and
      // their order matters only in deciding which absent id gets reported when several are
      // absent.
      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_copiers;
      TextView tvCurrentCopiers = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCopiers == null) {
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

      id = R.id.tv_high_water_mark;
      TextView tvHighWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvHighWaterMark == null) {
        break missingId;
      }

      id = R.id.tv_high_water_mark_value;
      TextView tvHighWaterMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighWaterMarkValue == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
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

      id = R.id.tv_signal_provider;
      TextView tvSignalProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalProvider == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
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

      // Like every lookup here, this one aborts the whole bind on null; no view in this layout is
      // treated as optional.
      id = R.id.tv_viewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_in;
      View vLineIn = ViewBindings.findChildViewById(rootView, id);
      if (vLineIn == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a ConstraintLayout fails with
      // ClassCastException even when every child id is found.
      return new ActivityTrackerSettlementPageBinding((ConstraintLayout) rootView, clHeader,
          clMiddle, clTitle, ivLeft, ivSignalProvider, mRefreshLayout, tvCurrentCopiers,
          tvEligibleProfitsForSharing, tvEligibleProfitsForSharingValue, tvHighWaterMark,
          tvHighWaterMarkValue, tvMoney, tvPendingShareableProfits, tvPendingShareableProfitsValue,
          tvShareableProfits, tvShareableProfitsValue, tvSignalProvider, tvText1, tvText2, tvTitle,
          tvTitleContent, tvTotalSharedProfit, tvTotalSharedProfitValue, tvViewMore, vLine,
          vLineIn);
    }
    // Turns the numeric id into its full resource name; for example, if tv_money were the first
    // absent view, id would hold R.id.tv_money and the message would end in a name of the form
    // package:id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that an absent view fails here, at bind time, instead of
    // later when a field would otherwise be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
