/*
 * Binds the activity_signal_source_profit_setting layout to an object with one final, typed
 * reference for each of its 37 id-bearing views and a private reference to the root
 * ConstraintLayout. Both inflate overloads inflate the layout and delegate to bind, which is also
 * the entry point for a tree inflated elsewhere. bind resolves ids one at a time in a fixed order
 * and constructs the instance only after all of them succeed, so an instance never has a null
 * field. The first id that cannot be found stops the process with a NullPointerException whose
 * message carries that id's resource name. Among the views is a SmartRefreshLayout from an
 * external refresh library, alongside standard Android widgets.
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

/**
 * Implementing ViewBinding lets code that knows only that interface reach the inflated tree
 * through getRoot.
 */
public final class ActivitySignalSourceProfitSettingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed as ConstraintLayout because bind casts the
   * supplied view, so a root of any other type throws ClassCastException in bind, before the
   * constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView and looked up under R.id.bt_public. The declared type must match the view
   * in the layout, because the generic lookup result is cast on assignment, and a mismatch
   * surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final TextView btPublic;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clPercent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAccountEdit;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSignalProvider;

  /**
   * The only field whose type comes from outside the Android framework and AndroidX. bind finds it
   * under R.id.mRefreshLayout, an id that keeps this member-style spelling while the other ids use
   * snake case.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvCurrentCopiers;

  @NonNull
  public final TextView tvCurrentFloatingProfits;

  @NonNull
  public final TextView tvCurrentFloatingProfitsValue;

  @NonNull
  public final TextView tvCurrentProfitPercent;

  @NonNull
  public final TextView tvCurrentProfitSharingRatio;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPaymentAccount;

  @NonNull
  public final TextView tvPaymentAccountEdit;

  @NonNull
  public final TextView tvPeriodPendingProfits;

  @NonNull
  public final TextView tvPeriodPendingProfitsValue;

  @NonNull
  public final TextView tvProfitSharingRatio;

  @NonNull
  public final TextView tvSharedProfitsDistributed;

  @NonNull
  public final TextView tvSharingEdit;

  @NonNull
  public final TextView tvSignalProvider;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTotalHistoricalPayout;

  @NonNull
  public final TextView tvTotalHistoricalPayoutValue;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Typed as plain View, as are the two fields below. Only View methods such as visibility,
   * background and layout params are reachable on them without a cast.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineIn;

  /**
   * Private, so bind is the only way to get an instance. Parameters arrive in the same order as
   * the lookups in bind, and every argument has already been checked for null.
   */
  private ActivitySignalSourceProfitSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btPublic, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMiddle,
      @NonNull ConstraintLayout clPercent, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivAccountEdit, @NonNull ImageView ivEdit, @NonNull ImageView ivLeft,
      @NonNull ImageView ivSignalProvider, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TextView tvCurrentCopiers, @NonNull TextView tvCurrentFloatingProfits,
      @NonNull TextView tvCurrentFloatingProfitsValue, @NonNull TextView tvCurrentProfitPercent,
      @NonNull TextView tvCurrentProfitSharingRatio, @NonNull TextView tvLearnMore,
      @NonNull TextView tvMoney, @NonNull TextView tvPaymentAccount,
      @NonNull TextView tvPaymentAccountEdit, @NonNull TextView tvPeriodPendingProfits,
      @NonNull TextView tvPeriodPendingProfitsValue, @NonNull TextView tvProfitSharingRatio,
      @NonNull TextView tvSharedProfitsDistributed, @NonNull TextView tvSharingEdit,
      @NonNull TextView tvSignalProvider, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvTitle, @NonNull TextView tvTitleContent,
      @NonNull TextView tvTotalHistoricalPayout, @NonNull TextView tvTotalHistoricalPayoutValue,
      @NonNull TextView tvViewMore, @NonNull View vBottomLine, @NonNull View vLine,
      @NonNull View vLineIn) {
    this.rootView = rootView;
    this.btPublic = btPublic;
    this.clBottom = clBottom;
    this.clHeader = clHeader;
    this.clMiddle = clMiddle;
    this.clPercent = clPercent;
    this.clTitle = clTitle;
    this.ivAccountEdit = ivAccountEdit;
    this.ivEdit = ivEdit;
    this.ivLeft = ivLeft;
    this.ivSignalProvider = ivSignalProvider;
    this.mRefreshLayout = mRefreshLayout;
    this.tvCurrentCopiers = tvCurrentCopiers;
    this.tvCurrentFloatingProfits = tvCurrentFloatingProfits;
    this.tvCurrentFloatingProfitsValue = tvCurrentFloatingProfitsValue;
    this.tvCurrentProfitPercent = tvCurrentProfitPercent;
    this.tvCurrentProfitSharingRatio = tvCurrentProfitSharingRatio;
    this.tvLearnMore = tvLearnMore;
    this.tvMoney = tvMoney;
    this.tvPaymentAccount = tvPaymentAccount;
    this.tvPaymentAccountEdit = tvPaymentAccountEdit;
    this.tvPeriodPendingProfits = tvPeriodPendingProfits;
    this.tvPeriodPendingProfitsValue = tvPeriodPendingProfitsValue;
    this.tvProfitSharingRatio = tvProfitSharingRatio;
    this.tvSharedProfitsDistributed = tvSharedProfitsDistributed;
    this.tvSharingEdit = tvSharingEdit;
    this.tvSignalProvider = tvSignalProvider;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
    this.tvTotalHistoricalPayout = tvTotalHistoricalPayout;
    this.tvTotalHistoricalPayoutValue = tvTotalHistoricalPayoutValue;
    this.tvViewMore = tvViewMore;
    this.vBottomLine = vBottomLine;
    this.vLine = vLine;
    this.vLineIn = vLineIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at construction, which is the same object bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySignalSourceProfitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignalSourceProfitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent rather than
    // the inflated view when asked to attach. With false it returns the layout's own root, which
    // bind needs, while a non-null parent still provides layout params. attachToParent may be true
    // only with a non-null parent, because the root is added by calling parent.addView.
    View root = inflater.inflate(R.layout.activity_signal_source_profit_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws for a missing id, the view stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignalSourceProfitSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labeled block is the only route to the error code below. Each found view stays in a
    // local variable, and a null result breaks out with id left at the failing lookup. Ids are
    // checked in the alphabetical order of their field names, so with both tv_money and tv_title
    // absent, the message reports tv_money.
    missingId: {
      id = R.id.bt_public;
      // findChildViewById searches the views beneath rootView and returns null when none of them
      // carries the id. Null is the only failure this method checks.
      TextView btPublic = ViewBindings.findChildViewById(rootView, id);
      if (btPublic == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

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

      id = R.id.cl_percent;
      ConstraintLayout clPercent = ViewBindings.findChildViewById(rootView, id);
      if (clPercent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_account_edit;
      ImageView ivAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      // The result is assigned as SmartRefreshLayout, so the view under this id must be that class
      // or a subclass.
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

      id = R.id.tv_current_floating_profits;
      TextView tvCurrentFloatingProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFloatingProfits == null) {
        break missingId;
      }

      id = R.id.tv_current_floating_profits_value;
      TextView tvCurrentFloatingProfitsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFloatingProfitsValue == null) {
        break missingId;
      }

      id = R.id.tv_current_profit_percent;
      TextView tvCurrentProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProfitPercent == null) {
        break missingId;
      }

      id = R.id.tv_current_profit_sharing_ratio;
      TextView tvCurrentProfitSharingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProfitSharingRatio == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_payment_account;
      TextView tvPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccount == null) {
        break missingId;
      }

      id = R.id.tv_payment_account_edit;
      TextView tvPaymentAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccountEdit == null) {
        break missingId;
      }

      id = R.id.tv_period_pending_profits;
      TextView tvPeriodPendingProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodPendingProfits == null) {
        break missingId;
      }

      id = R.id.tv_period_pending_profits_value;
      TextView tvPeriodPendingProfitsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodPendingProfitsValue == null) {
        break missingId;
      }

      id = R.id.tv_profit_sharing_ratio;
      TextView tvProfitSharingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitSharingRatio == null) {
        break missingId;
      }

      id = R.id.tv_shared_profits_distributed;
      TextView tvSharedProfitsDistributed = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedProfitsDistributed == null) {
        break missingId;
      }

      id = R.id.tv_sharing_edit;
      TextView tvSharingEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingEdit == null) {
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

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_total_historical_payout;
      TextView tvTotalHistoricalPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHistoricalPayout == null) {
        break missingId;
      }

      id = R.id.tv_total_historical_payout_value;
      TextView tvTotalHistoricalPayoutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHistoricalPayoutValue == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The last lookup. A miss here still discards the 36 views found before it, since nothing
      // reaches a field until the constructor call.
      id = R.id.v_line_in;
      View vLineIn = ViewBindings.findChildViewById(rootView, id);
      if (vLineIn == null) {
        break missingId;
      }

      // Reached only when every one of the 37 lookups succeeded. The cast is the last step that
      // can fail before an instance exists.
      return new ActivitySignalSourceProfitSettingBinding((ConstraintLayout) rootView, btPublic,
          clBottom, clHeader, clMiddle, clPercent, clTitle, ivAccountEdit, ivEdit, ivLeft,
          ivSignalProvider, mRefreshLayout, tvCurrentCopiers, tvCurrentFloatingProfits,
          tvCurrentFloatingProfitsValue, tvCurrentProfitPercent, tvCurrentProfitSharingRatio,
          tvLearnMore, tvMoney, tvPaymentAccount, tvPaymentAccountEdit, tvPeriodPendingProfits,
          tvPeriodPendingProfitsValue, tvProfitSharingRatio, tvSharedProfitsDistributed,
          tvSharingEdit, tvSignalProvider, tvText1, tvText2, tvText3, tvTitle, tvTitleContent,
          tvTotalHistoricalPayout, tvTotalHistoricalPayoutValue, tvViewMore, vBottomLine, vLine,
          vLineIn);
    }
    // Only break statements reach this line, and id holds the value of the failing lookup.
    // getResourceName expands it to the package:type/entry form, for example a name ending in
    // id/v_line, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
