/*
 * Binds the item_demo_acount_syn layout to a holder whose typed fields give callers direct access
 * to its views. Both inflate methods create the layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order and builds the holder only when every lookup
 * succeeds. The first failed lookup leaves the labelled block, and its id becomes the resource
 * name in the thrown exception. So the view reported is the earliest missing one in lookup order,
 * not necessarily the only one.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Holds the ConstraintLayout root plus twelve required child views. The constructor is private and
 * is called only from bind with views it has already found, so every field of an instance is
 * non-null.
 */
public final class ItemDemoAcountSynBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAccountTypeValue;

  @NonNull
  public final TextView tvAcountTypeDemo;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyValue;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvEquityValue;

  @NonNull
  public final TextView tvLeverageValue;

  @NonNull
  public final TextView tvSyn;

  @NonNull
  public final TextView tvTradingAccountValue;

  @NonNull
  public final View viewAccountData;

  private ItemDemoAcountSynBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView tvAccountType, @NonNull TextView tvAccountTypeValue,
      @NonNull TextView tvAcountTypeDemo, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyValue, @NonNull TextView tvEquity,
      @NonNull TextView tvEquityValue, @NonNull TextView tvLeverageValue,
      @NonNull TextView tvSyn, @NonNull TextView tvTradingAccountValue,
      @NonNull View viewAccountData) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvAccountType = tvAccountType;
    this.tvAccountTypeValue = tvAccountTypeValue;
    this.tvAcountTypeDemo = tvAcountTypeDemo;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyValue = tvCurrencyValue;
    this.tvEquity = tvEquity;
    this.tvEquityValue = tvEquityValue;
    this.tvLeverageValue = tvLeverageValue;
    this.tvSyn = tvSyn;
    this.tvTradingAccountValue = tvTradingAccountValue;
    this.viewAccountData = viewAccountData;
  }

  /**
   * Returns the same view that was passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemoAcountSynBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemoAcountSynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater would
    // return the parent instead of the layout root, and bind would then search the wrong tree. The
    // parent is still passed so the root's layout params can be built for that parent type.
    View root = inflater.inflate(R.layout.item_demo_acount_syn, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoAcountSynBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = com.lxj.xpopup.R.id.guideline;
      // findChildViewById searches only below the root and returns null for a root that is not a
      // ViewGroup. In that case this first lookup fails, and the exception names the guideline id.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvAccountTypeValue;
      TextView tvAccountTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTypeValue == null) {
        break missingId;
      }

      id = R.id.tvAcountTypeDemo;
      TextView tvAcountTypeDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvAcountTypeDemo == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrencyValue;
      TextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tvEquityValue;
      TextView tvEquityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityValue == null) {
        break missingId;
      }

      id = R.id.tvLeverageValue;
      TextView tvLeverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageValue == null) {
        break missingId;
      }

      id = R.id.tvSyn;
      TextView tvSyn = ViewBindings.findChildViewById(rootView, id);
      if (tvSyn == null) {
        break missingId;
      }

      id = R.id.tvTradingAccountValue;
      TextView tvTradingAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingAccountValue == null) {
        break missingId;
      }

      // viewAccountData is typed as a plain View, so callers need a cast for anything beyond View
      // methods.
      id = R.id.viewAccountData;
      View viewAccountData = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountData == null) {
        break missingId;
      }

      // This cast runs only after all twelve lookups succeed. If rootView is not a
      // ConstraintLayout, it throws ClassCastException here instead of the missing-view exception.
      return new ItemDemoAcountSynBinding((ConstraintLayout) rootView, guideline, tvAccountType,
          tvAccountTypeValue, tvAcountTypeDemo, tvCurrency, tvCurrencyValue, tvEquity,
          tvEquityValue, tvLeverageValue, tvSyn, tvTradingAccountValue, viewAccountData);
    }
    // getResourceName gives the package:type/name form of the id. For example, a layout without
    // tvSyn produces a message ending in id/tvSyn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
