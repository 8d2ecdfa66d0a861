/*
 * Holds typed references to the nineteen child views of the item_st_settlement_detail layout, plus
 * its ConstraintLayout root, so callers reach them as fields instead of looking them up by id.
 * Both inflate overloads build the view tree and hand it to bind. bind finds every child by
 * resource id in a fixed order and passes them all to the private constructor. If any lookup
 * fails, bind throws instead of returning a partly filled object, so every public field is
 * non-null once an instance exists.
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

public final class ItemStSettlementDetailBinding implements ViewBinding {
  /**
   * The same object bind received, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomLineLast;

  @NonNull
  public final View circular;

  /**
   * A ConstraintLayout nested below the root and separate from rootView; bind must find it under
   * the root like any other child.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvCumulativeEarnedName;

  @NonNull
  public final TextView tvCumulativeEarnedValue;

  @NonNull
  public final TextView tvCurrentPendingName;

  @NonNull
  public final TextView tvCurrentPendingValue;

  @NonNull
  public final TextView tvCurrentPeriodName;

  @NonNull
  public final TextView tvCurrentPeriodValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRatioName;

  @NonNull
  public final TextView tvRatioValue;

  @NonNull
  public final TextView tvWithholdingProfitsName;

  @NonNull
  public final TextView tvWithholdingProfitsValue;

  /**
   * Private, so an instance can only come from bind or the inflate methods that call it; it just
   * stores the references and does no checking of its own.
   */
  private ItemStSettlementDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View bottomLineLast, @NonNull View circular, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivDate, @NonNull View topLine, @NonNull TextView tvAmountName,
      @NonNull TextView tvAmountValue, @NonNull TextView tvCumulativeEarnedName,
      @NonNull TextView tvCumulativeEarnedValue, @NonNull TextView tvCurrentPendingName,
      @NonNull TextView tvCurrentPendingValue, @NonNull TextView tvCurrentPeriodName,
      @NonNull TextView tvCurrentPeriodValue, @NonNull TextView tvDate,
      @NonNull TextView tvRatioName, @NonNull TextView tvRatioValue,
      @NonNull TextView tvWithholdingProfitsName, @NonNull TextView tvWithholdingProfitsValue) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLineLast = bottomLineLast;
    this.circular = circular;
    this.clContent = clContent;
    this.ivDate = ivDate;
    this.topLine = topLine;
    this.tvAmountName = tvAmountName;
    this.tvAmountValue = tvAmountValue;
    this.tvCumulativeEarnedName = tvCumulativeEarnedName;
    this.tvCumulativeEarnedValue = tvCumulativeEarnedValue;
    this.tvCurrentPendingName = tvCurrentPendingName;
    this.tvCurrentPendingValue = tvCurrentPendingValue;
    this.tvCurrentPeriodName = tvCurrentPeriodName;
    this.tvCurrentPeriodValue = tvCurrentPeriodValue;
    this.tvDate = tvDate;
    this.tvRatioName = tvRatioName;
    this.tvRatioValue = tvRatioValue;
    this.tvWithholdingProfitsName = tvWithholdingProfitsName;
    this.tvWithholdingProfitsValue = tvWithholdingProfitsValue;
  }

  /**
   * Returns the outermost view of the layout, which is the view a list adapter or parent container
   * should hold and display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params, and
   * the result is left detached.
   */
  @NonNull
  public static ItemStSettlementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build layout params that suit that parent;
   * attaching is done by hand afterwards. When attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static ItemStSettlementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_st_settlement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as a view passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the lookups search beneath it, and the final cast
   * needs it to be a ConstraintLayout. Otherwise a ClassCastException is thrown after all the
   * lookups have succeeded.
   */
  @NonNull
  public static ItemStSettlementDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if tv_date and
    // tv_ratio_name are both absent, only tv_date is reported, because it is checked first;
    // reaching the return means all nineteen were found.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_line_last;
      View bottomLineLast = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineLast == null) {
        break missingId;
      }

      id = R.id.circular;
      View circular = ViewBindings.findChildViewById(rootView, id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.cl_content;
      // The view is cast to the variable's type, so a view with this id but of another class fails
      // with a ClassCastException rather than the missing-view error.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_amount_name;
      TextView tvAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName == null) {
        break missingId;
      }

      // This id, like tv_current_periodValue below, must be spelled exactly as in the layout,
      // camel-case part included, or the lookup returns null.
      id = R.id.tv_amountValue;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_earned_name;
      TextView tvCumulativeEarnedName = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeEarnedName == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_earned_value;
      TextView tvCumulativeEarnedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeEarnedValue == null) {
        break missingId;
      }

      id = R.id.tv_current_pending_name;
      TextView tvCurrentPendingName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPendingName == null) {
        break missingId;
      }

      id = R.id.tv_current_pending_value;
      TextView tvCurrentPendingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPendingValue == null) {
        break missingId;
      }

      id = R.id.tv_current_period_name;
      TextView tvCurrentPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriodName == null) {
        break missingId;
      }

      id = R.id.tv_current_periodValue;
      TextView tvCurrentPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ratio_name;
      TextView tvRatioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioName == null) {
        break missingId;
      }

      id = R.id.tv_ratio_value;
      TextView tvRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioValue == null) {
        break missingId;
      }

      id = R.id.tv_withholding_profits_name;
      TextView tvWithholdingProfitsName = ViewBindings.findChildViewById(rootView, id);
      if (tvWithholdingProfitsName == null) {
        break missingId;
      }

      id = R.id.tv_withholding_profits_value;
      TextView tvWithholdingProfitsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithholdingProfitsValue == null) {
        break missingId;
      }

      return new ItemStSettlementDetailBinding((ConstraintLayout) rootView, bottomLine,
          bottomLineLast, circular, clContent, ivDate, topLine, tvAmountName, tvAmountValue,
          tvCumulativeEarnedName, tvCumulativeEarnedValue, tvCurrentPendingName,
          tvCurrentPendingValue, tvCurrentPeriodName, tvCurrentPeriodValue, tvDate, tvRatioName,
          tvRatioValue, tvWithholdingProfitsName, tvWithholdingProfitsValue);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and the caller never receives a
    // partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
