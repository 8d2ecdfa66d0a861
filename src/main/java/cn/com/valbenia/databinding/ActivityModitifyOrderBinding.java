/*
 * Binds activity_moditify_order, rooted at a ConstraintLayout, to final typed fields, combining
 * four nested bindings for included sections with plain views. Both inflate overloads produce a
 * detached tree and pass it to bind, which walks the required IDs in a fixed order. Each include
 * is found as a plain View, null-checked, and wrapped at once in its own binding type, while
 * ordinary views are kept as found. bind calls the private constructor only when every lookup
 * succeeds; the first missing ID ends the walk and is reported by resource name in a
 * NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Implements ViewBinding, with getRoot narrowed to ConstraintLayout.
 */
public final class ActivityModitifyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next three fields wrap included subtrees; their inner views are reached through
   * these bindings, not through fields here.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final LayoutOrderAtPriceBinding layoutOrderAtPrice;

  @NonNull
  public final LayoutOrderStopLimitPriceBinding layoutOrderStopLimitPrice;

  @NonNull
  public final LayoutOrderStopLossBinding layoutOrderStopLoss;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * A scroll container from androidx.core; its type is enforced when bind assigns the lookup
   * result.
   */
  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGoProduct;

  @NonNull
  public final TextView tvMarginLevel;

  @NonNull
  public final TextView tvMarginLevelvalue;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvOrderVolumeValue;

  @NonNull
  public final TextView tvRequiredMargindesc;

  @NonNull
  public final TextView tvRequiredMarginvalue;

  @NonNull
  public final TextView tvType;

  /**
   * Private, because bind is the only caller, so every reference has passed its null check before
   * reaching here.
   */
  private ActivityModitifyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutCommonTitle,
      @NonNull LayoutOrderAtPriceBinding layoutOrderAtPrice,
      @NonNull LayoutOrderStopLimitPriceBinding layoutOrderStopLimitPrice,
      @NonNull LayoutOrderStopLossBinding layoutOrderStopLoss,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView tvBuy,
      @NonNull TextView tvGoProduct, @NonNull TextView tvMarginLevel,
      @NonNull TextView tvMarginLevelvalue, @NonNull TextView tvNext,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderValue,
      @NonNull TextView tvOrderVolumeValue, @NonNull TextView tvRequiredMargindesc,
      @NonNull TextView tvRequiredMarginvalue, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutCommonTitle = layoutCommonTitle;
    this.layoutOrderAtPrice = layoutOrderAtPrice;
    this.layoutOrderStopLimitPrice = layoutOrderStopLimitPrice;
    this.layoutOrderStopLoss = layoutOrderStopLoss;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.nestedScrollView2 = nestedScrollView2;
    this.tvBuy = tvBuy;
    this.tvGoProduct = tvGoProduct;
    this.tvMarginLevel = tvMarginLevel;
    this.tvMarginLevelvalue = tvMarginLevelvalue;
    this.tvNext = tvNext;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderValue = tvOrderValue;
    this.tvOrderVolumeValue = tvOrderVolumeValue;
    this.tvRequiredMargindesc = tvRequiredMargindesc;
    this.tvRequiredMarginvalue = tvRequiredMarginvalue;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller is responsible for placing getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static ActivityModitifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the layout root that bind
   * expects. It attaches with addView only when asked, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityModitifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moditify_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModitifyOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still names the view that was not found.
    int id;
    // A labeled block serving as a single exit for every failed lookup, all leading to the throw
    // below.
    missingId: {
      id = R.id.layout_common_title;
      // Include roots are found as plain Views, because the nested binding, not this class, knows
      // their inner structure.
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      // Bound right after its null check, before any later lookup runs.
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

      // The same find, check and wrap sequence repeats for the other three includes, in the order
      // they are passed to the constructor.
      id = R.id.layoutOrderAtPrice;
      View layoutOrderAtPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderAtPrice == null) {
        break missingId;
      }
      LayoutOrderAtPriceBinding binding_layoutOrderAtPrice = LayoutOrderAtPriceBinding.bind(layoutOrderAtPrice);

      id = R.id.layoutOrderStopLimitPrice;
      View layoutOrderStopLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStopLimitPrice == null) {
        break missingId;
      }
      LayoutOrderStopLimitPriceBinding binding_layoutOrderStopLimitPrice = LayoutOrderStopLimitPriceBinding.bind(layoutOrderStopLimitPrice);

      id = R.id.layoutOrderStopLoss;
      View layoutOrderStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStopLoss == null) {
        break missingId;
      }
      LayoutOrderStopLossBinding binding_layoutOrderStopLoss = LayoutOrderStopLossBinding.bind(layoutOrderStopLoss);

      // Plain views follow. The order of these checks decides which ID is reported when several
      // are missing: if tvNext and tvType are both absent, tvNext is checked first and named in
      // the message.
      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvGoProduct;
      TextView tvGoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProduct == null) {
        break missingId;
      }

      id = R.id.tvMarginLevel;
      TextView tvMarginLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevel == null) {
        break missingId;
      }

      id = R.id.tvMarginLevelvalue;
      TextView tvMarginLevelvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelvalue == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvOrderVolumeValue;
      TextView tvOrderVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeValue == null) {
        break missingId;
      }

      id = R.id.tvRequiredMargindesc;
      TextView tvRequiredMargindesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredMargindesc == null) {
        break missingId;
      }

      id = R.id.tvRequiredMarginvalue;
      TextView tvRequiredMarginvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredMarginvalue == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout. Argument order must match the
      // constructor exactly, since many parameters are TextViews, and a swap would compile but put
      // views in the wrong fields.
      return new ActivityModitifyOrderBinding((ConstraintLayout) rootView, binding_layoutCommonTitle,
          binding_layoutOrderAtPrice, binding_layoutOrderStopLimitPrice, binding_layoutOrderStopLoss,
          linearLayout8, linearLayout9, nestedScrollView2, tvBuy, tvGoProduct, tvMarginLevel,
          tvMarginLevelvalue, tvNext, tvOrderDesc, tvOrderValue, tvOrderVolumeValue,
          tvRequiredMargindesc, tvRequiredMarginvalue, tvType);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the thrown message
    // points to the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
