/*
 * Holds typed references to the views of a layout with a title bar, a scrolling content area, a
 * RecyclerView and paired title and value text views. Either inflate overload inflates the layout
 * and hands its root to bind. bind resolves sixteen required children in a fixed order and wraps
 * the included title layout in its own binding. It constructs the binding only when every lookup
 * succeeds; the first missing child ends the lookups with an exception naming its resource.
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

public final class ActivityPayToDayBinding implements ViewBinding {
  /**
   * Root view, only exposed via getRoot; bind casts the passed view to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title layout, not a view itself.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  /**
   * Looked up under R.id.rcy_pay_bank; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final RecyclerView rcyPayBank;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositAmountTitle;

  @NonNull
  public final TextView tvDepositTip;

  @NonNull
  public final TextView tvDepositTip2;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvExchangeRateTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPayBankTitle;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvRealAmountTitle;

  @NonNull
  public final View viewDepositTop;

  /**
   * Private, so bind is the only place that creates instances, and only after all lookups succeed.
   */
  private ActivityPayToDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull RecyclerView rcyPayBank,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvDepositAmount,
      @NonNull TextView tvDepositAmountTitle, @NonNull TextView tvDepositTip,
      @NonNull TextView tvDepositTip2, @NonNull TextView tvExchangeRate,
      @NonNull TextView tvExchangeRateTitle, @NonNull TextView tvNext,
      @NonNull TextView tvPayBankTitle, @NonNull TextView tvRealAmount,
      @NonNull TextView tvRealAmountTitle, @NonNull View viewDepositTop) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rcyPayBank = rcyPayBank;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositAmountTitle = tvDepositAmountTitle;
    this.tvDepositTip = tvDepositTip;
    this.tvDepositTip2 = tvDepositTip2;
    this.tvExchangeRate = tvExchangeRate;
    this.tvExchangeRateTitle = tvExchangeRateTitle;
    this.tvNext = tvNext;
    this.tvPayBankTitle = tvPayBankTitle;
    this.tvRealAmount = tvRealAmount;
    this.tvRealAmountTitle = tvRealAmountTitle;
    this.viewDepositTop = viewDepositTop;
  }

  /**
   * Returns the root passed to bind; callers attach or display this view rather than its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, for callers that will set the root as content
   * themselves.
   */
  @NonNull
  public static ActivityPayToDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayToDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot is false so the add can be
    // done separately below.
    View root = inflater.inflate(R.layout.activity_pay_to_day, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose IDs match this layout; children are searched among
   * rootView's descendants in the order listed.
   */
  @NonNull
  public static ActivityPayToDayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.rcy_pay_bank;
      RecyclerView rcyPayBank = ViewBindings.findChildViewById(rootView, id);
      if (rcyPayBank == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvDepositAmount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tvDepositAmountTitle;
      TextView tvDepositAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvDepositTip;
      TextView tvDepositTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTip == null) {
        break missingId;
      }

      id = R.id.tvDepositTip2;
      TextView tvDepositTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTip2 == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvExchangeRateTitle;
      TextView tvExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRateTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPayBankTitle;
      TextView tvPayBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBankTitle == null) {
        break missingId;
      }

      id = R.id.tvRealAmount;
      TextView tvRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmount == null) {
        break missingId;
      }

      id = R.id.tvRealAmountTitle;
      TextView tvRealAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmountTitle == null) {
        break missingId;
      }

      // viewDepositTop is the last lookup, so if several views are missing the message names the
      // earliest in this sequence, not this one.
      id = R.id.viewDepositTop;
      View viewDepositTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDepositTop == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityPayToDayBinding((ConstraintLayout) rootView, binding_layoutTitle,
          rcyPayBank, scrollView, tvAccount, tvAccountTitle, tvDepositAmount,
          tvDepositAmountTitle, tvDepositTip, tvDepositTip2, tvExchangeRate, tvExchangeRateTitle,
          tvNext, tvPayBankTitle, tvRealAmount, tvRealAmountTitle, viewDepositTop);
    }
    // getResourceName gives the package:type/entry form, so a missing tvNext is reported as
    // cn.com.valbenia:id/tvNext.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
