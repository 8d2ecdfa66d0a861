/*
 * Binds the fragment_trade_inner layout: a ConstraintLayout root with a NestedScrollView, an
 * ImageView, a CustomGestureViewPager and thirteen TextViews, all required. The inflate overloads
 * build the view tree and pass it to bind. bind looks up the sixteen views in declaration order,
 * builds the binding only when all are present, and otherwise throws with the name of the first
 * missing id. The fields are public and final and are set once by the private constructor, so a
 * binding never changes which views it points to.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.CustomGestureViewPager;

/**
 * A view binding class for the layout {@code fragment_trade_inner}.
 */
public final class FragmentTradeInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView foldScrollView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * The view type comes from the project's common.view package. The generic result of
   * findChildViewById is cast to it on assignment, so a view with this id of another class throws
   * ClassCastException.
   */
  @NonNull
  public final CustomGestureViewPager mViewPager;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCreditTitle;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvEquityTitle;

  @NonNull
  public final TextView tvFloatingPnL;

  @NonNull
  public final TextView tvFreeMargin;

  @NonNull
  public final TextView tvFreeMarginTitle;

  /**
   * This field and tvMarginlevel below are bound to two distinct ids whose names differ only in
   * letter case. Both must exist in the layout.
   */
  @NonNull
  public final TextView tvMarginLevel;

  @NonNull
  public final TextView tvMarginlevel;

  @NonNull
  public final TextView tvOrderDesc;

  /**
   * Thirteen of the parameters share the type TextView, so swapping two of them in the call from
   * bind would compile and silently bind the wrong views. The order here must match that call.
   */
  private FragmentTradeInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView foldScrollView, @NonNull ImageView ivLoading,
      @NonNull CustomGestureViewPager mViewPager, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvCredit,
      @NonNull TextView tvCreditTitle, @NonNull TextView tvCurrency, @NonNull TextView tvEquity,
      @NonNull TextView tvEquityTitle, @NonNull TextView tvFloatingPnL,
      @NonNull TextView tvFreeMargin, @NonNull TextView tvFreeMarginTitle,
      @NonNull TextView tvMarginLevel, @NonNull TextView tvMarginlevel,
      @NonNull TextView tvOrderDesc) {
    this.rootView = rootView;
    this.foldScrollView = foldScrollView;
    this.ivLoading = ivLoading;
    this.mViewPager = mViewPager;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCredit = tvCredit;
    this.tvCreditTitle = tvCreditTitle;
    this.tvCurrency = tvCurrency;
    this.tvEquity = tvEquity;
    this.tvEquityTitle = tvEquityTitle;
    this.tvFloatingPnL = tvFloatingPnL;
    this.tvFreeMargin = tvFreeMargin;
    this.tvFreeMarginTitle = tvFreeMarginTitle;
    this.tvMarginLevel = tvMarginLevel;
    this.tvMarginlevel = tvMarginlevel;
    this.tvOrderDesc = tvOrderDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root comes back directly. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_trade_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeInnerBinding bind(@NonNull View rootView) {
    // The id looked up last names the missing view in the exception below.
    int id;
    // Of the sixteen lookups, tvCredit is the sixth. A layout lacking only tvCredit leaves the
    // block with id equal to R.id.tvCredit, and the ten lookups after it never run.
    missingId: {
      id = R.id.foldScrollView;
      NestedScrollView foldScrollView = ViewBindings.findChildViewById(rootView, id);
      if (foldScrollView == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomGestureViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvCreditTitle;
      TextView tvCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tvEquityTitle;
      TextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnL;
      TextView tvFloatingPnL = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnL == null) {
        break missingId;
      }

      id = R.id.tvFreeMargin;
      TextView tvFreeMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMargin == null) {
        break missingId;
      }

      id = R.id.tvFreeMarginTitle;
      TextView tvFreeMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginTitle == null) {
        break missingId;
      }

      id = R.id.tvMarginLevel;
      TextView tvMarginLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevel == null) {
        break missingId;
      }

      // A separate lookup from R.id.tvMarginLevel above. If the layout defined only one of the two
      // spellings, one of these lookups would come back null and bind would throw.
      id = R.id.tvMarginlevel;
      TextView tvMarginlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginlevel == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The cast requires a
      // ConstraintLayout root.
      return new FragmentTradeInnerBinding((ConstraintLayout) rootView, foldScrollView, ivLoading,
          mViewPager, tvBalance, tvBalanceTitle, tvCredit, tvCreditTitle, tvCurrency, tvEquity,
          tvEquityTitle, tvFloatingPnL, tvFreeMargin, tvFreeMarginTitle, tvMarginLevel,
          tvMarginlevel, tvOrderDesc);
    }
    // Converts the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
