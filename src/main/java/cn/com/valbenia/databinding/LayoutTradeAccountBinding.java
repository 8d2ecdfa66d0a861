/*
 * Maps the layout_trade_account layout to typed references: a ConstraintLayout root, one
 * guideline, five image views and twelve text views. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id in a fixed order and only then calls the
 * private constructor. A caller can therefore get an instance only through inflate or bind. Each
 * instance holds nothing but these final references to views that already exist in the tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Every public field holds a view found under the root, and the layout's root is exposed only
 * through getRoot.
 */
public final class LayoutTradeAccountBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout. getRoot returns it so a
   * caller can attach the tree or set it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id for this view comes from the com.lxj.xpopup R class, not the app's own R class (see
   * bind).
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCurrencyValue;

  @NonNull
  public final ImageView ivFreeMarginValue;

  @NonNull
  public final ImageView ivMarginLevelValue;

  @NonNull
  public final ImageView ivProfitRateValue;

  @NonNull
  public final ImageView ivProfitValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyValue;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvEquityValue;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvMarginLevel;

  @NonNull
  public final TextView tvMarginLevelValue;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvProfitRateValue;

  @NonNull
  public final TextView tvProfitValue;

  @NonNull
  public final TextView tvReset;

  /**
   * The constructor is private, so bind is its only caller. Every field is set only after its
   * lookup has returned a non-null view.
   */
  private LayoutTradeAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivCurrencyValue, @NonNull ImageView ivFreeMarginValue,
      @NonNull ImageView ivMarginLevelValue, @NonNull ImageView ivProfitRateValue,
      @NonNull ImageView ivProfitValue, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyValue, @NonNull TextView tvEquity,
      @NonNull TextView tvEquityValue, @NonNull TextView tvLastLogin,
      @NonNull TextView tvMarginLevel, @NonNull TextView tvMarginLevelValue,
      @NonNull TextView tvProfit, @NonNull TextView tvProfitRate,
      @NonNull TextView tvProfitRateValue, @NonNull TextView tvProfitValue,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivCurrencyValue = ivCurrencyValue;
    this.ivFreeMarginValue = ivFreeMarginValue;
    this.ivMarginLevelValue = ivMarginLevelValue;
    this.ivProfitRateValue = ivProfitRateValue;
    this.ivProfitValue = ivProfitValue;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyValue = tvCurrencyValue;
    this.tvEquity = tvEquity;
    this.tvEquityValue = tvEquityValue;
    this.tvLastLogin = tvLastLogin;
    this.tvMarginLevel = tvMarginLevel;
    this.tvMarginLevelValue = tvMarginLevelValue;
    this.tvProfit = tvProfit;
    this.tvProfitRate = tvProfitRate;
    this.tvProfitRateValue = tvProfitRateValue;
    this.tvProfitValue = tvProfitValue;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the new root gets no layout params from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called on it directly.
   */
  @NonNull
  public static LayoutTradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent. A
    // non-null parent is still used to build matching layout params. The addView below does the
    // attaching when it is asked for.
    View root = inflater.inflate(R.layout.layout_trade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Checks the existing tree under rootView and throws if any required child is missing. It throws
   * a ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static LayoutTradeAccountBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before it searches. When a lookup returns null and breaks out of the
    // block, id holds the id of the view that failed.
    int id;
    // A null lookup breaks out of this labeled block to the error path after it. Only a full run
    // through the block reaches the return.
    missingId: {
      // The guideline's id is read from the com.lxj.xpopup R class. The lookup succeeds whenever a
      // view with that integer id sits under the root.
      id = com.lxj.xpopup.R.id.guideline;
      // findChildViewById searches the views under rootView, so the root's own id is never matched
      // here.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_currency_value;
      ImageView ivCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyValue == null) {
        break missingId;
      }

      id = R.id.iv_free_margin_value;
      ImageView ivFreeMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeMarginValue == null) {
        break missingId;
      }

      id = R.id.iv_margin_level_value;
      ImageView ivMarginLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginLevelValue == null) {
        break missingId;
      }

      id = R.id.iv_profit_rate_value;
      ImageView ivProfitRateValue = ViewBindings.findChildViewById(rootView, id);
      if (ivProfitRateValue == null) {
        break missingId;
      }

      id = R.id.iv_profit_value;
      ImageView ivProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (ivProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_value;
      TextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tv_equity_value;
      TextView tvEquityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityValue == null) {
        break missingId;
      }

      id = R.id.tv_last_login;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      id = R.id.tvMarginLevel;
      TextView tvMarginLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevel == null) {
        break missingId;
      }

      id = R.id.tv_margin_level_value;
      TextView tvMarginLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelValue == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvProfitRate;
      TextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_profit_rate_value;
      TextView tvProfitRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRateValue == null) {
        break missingId;
      }

      id = R.id.tv_profit_value;
      TextView tvProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout root. All seventeen child references are
      // non-null once this line is reached.
      return new LayoutTradeAccountBinding((ConstraintLayout) rootView, guideline,
          ivCurrencyValue, ivFreeMarginValue, ivMarginLevelValue, ivProfitRateValue, ivProfitValue,
          tvCurrency, tvCurrencyValue, tvEquity, tvEquityValue, tvLastLogin, tvMarginLevel,
          tvMarginLevelValue, tvProfit, tvProfitRate, tvProfitRateValue, tvProfitValue, tvReset);
    }
    // The integer id is turned into its full resource name, in the package:type/entry form, so the
    // message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Later views are not checked, so fixing one id can
    // reveal the next one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
