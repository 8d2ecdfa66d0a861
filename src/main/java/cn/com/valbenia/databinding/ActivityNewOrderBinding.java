/*
 * Gathers the twenty-two required views of the activity_new_order layout, under a FrameLayout
 * root, into one object. Eight of these views are wrapped in their own binding classes instead of
 * being stored raw. The inflate overloads create the tree and call bind, which looks up each ID in
 * a fixed order and builds each nested binding as soon as its view is found. bind then either
 * constructs this object with all references or throws, naming the first ID that was absent. All
 * fields are final and non-null once an instance exists, so callers can read them without null
 * checks.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityNewOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot as FrameLayout; bind fills it by casting the passed view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clAskAndBid;

  /**
   * Declared as TextView, and bind looks it up with that type, so TextView methods apply to it
   * directly; ivSell is the same.
   */
  @NonNull
  public final TextView ivBuy;

  @NonNull
  public final TextView ivSell;

  /**
   * Found under ID layout_common_title and stored as the binding built from that view.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final ConstraintLayout layoutNewOrder;

  @NonNull
  public final LayoutOrderAtPriceBinding layoutOrderAtPrice;

  /**
   * Filled from the view with ID layoutOrderMargin, passed through
   * LayoutOrderRequiredmarginAndMarginlevelBinding.bind.
   */
  @NonNull
  public final LayoutOrderRequiredmarginAndMarginlevelBinding layoutOrderMargin;

  @NonNull
  public final LayoutOrderStopLimitPriceBinding layoutOrderStopLimitPrice;

  @NonNull
  public final LayoutOrderStopLossBinding layoutOrderStopLoss;

  @NonNull
  public final LayoutOrderTradeTypeBinding layoutOrderTradeType;

  @NonNull
  public final LayoutOrderTypeBinding layoutOrderType;

  @NonNull
  public final LayoutOrderVolumeBinding layoutOrderVolume;

  /**
   * layoutbuy and layoutsell are both plain Views, so any subtype-specific call needs a cast by
   * the caller.
   */
  @NonNull
  public final View layoutbuy;

  @NonNull
  public final View layoutsell;

  /**
   * Typed as ScrollView, matching the type bind requests for ID nestedScrollView2.
   */
  @NonNull
  public final ScrollView nestedScrollView2;

  @NonNull
  public final RelativeLayout rlbuy;

  @NonNull
  public final RelativeLayout rlsell;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSpread;

  /**
   * Parameter order must match the argument list in bind. Several parameters share a type
   * (TextView, View, RelativeLayout, ConstraintLayout), so swapping two of them would still
   * compile and silently assign views to the wrong fields.
   */
  private ActivityNewOrderBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clAskAndBid, @NonNull TextView ivBuy, @NonNull TextView ivSell,
      @NonNull LayoutCommonTitleBinding layoutCommonTitle,
      @NonNull ConstraintLayout layoutNewOrder,
      @NonNull LayoutOrderAtPriceBinding layoutOrderAtPrice,
      @NonNull LayoutOrderRequiredmarginAndMarginlevelBinding layoutOrderMargin,
      @NonNull LayoutOrderStopLimitPriceBinding layoutOrderStopLimitPrice,
      @NonNull LayoutOrderStopLossBinding layoutOrderStopLoss,
      @NonNull LayoutOrderTradeTypeBinding layoutOrderTradeType,
      @NonNull LayoutOrderTypeBinding layoutOrderType,
      @NonNull LayoutOrderVolumeBinding layoutOrderVolume, @NonNull View layoutbuy,
      @NonNull View layoutsell, @NonNull ScrollView nestedScrollView2,
      @NonNull RelativeLayout rlbuy, @NonNull RelativeLayout rlsell, @NonNull TextView tvBuy,
      @NonNull TextView tvReview, @NonNull TextView tvSell, @NonNull TextView tvSpread) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clAskAndBid = clAskAndBid;
    this.ivBuy = ivBuy;
    this.ivSell = ivSell;
    this.layoutCommonTitle = layoutCommonTitle;
    this.layoutNewOrder = layoutNewOrder;
    this.layoutOrderAtPrice = layoutOrderAtPrice;
    this.layoutOrderMargin = layoutOrderMargin;
    this.layoutOrderStopLimitPrice = layoutOrderStopLimitPrice;
    this.layoutOrderStopLoss = layoutOrderStopLoss;
    this.layoutOrderTradeType = layoutOrderTradeType;
    this.layoutOrderType = layoutOrderType;
    this.layoutOrderVolume = layoutOrderVolume;
    this.layoutbuy = layoutbuy;
    this.layoutsell = layoutsell;
    this.nestedScrollView2 = nestedScrollView2;
    this.rlbuy = rlbuy;
    this.rlsell = rlsell;
    this.tvBuy = tvBuy;
    this.tvReview = tvReview;
    this.tvSell = tvSell;
    this.tvSpread = tvSpread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so placing getRoot() into a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only serves layout-param creation here since attachToRoot is false. Attaching is done
    // by hand below, so bind receives this layout's root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @CheckResult
  @NonNull
  public static ActivityNewOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a check breaks out, the code after the block knows
    // which view was missing. With btnNext present and clAskAndBid absent, the second check breaks
    // and id holds R.id.clAskAndBid.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches rootView's descendants only, never rootView itself.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clAskAndBid;
      ConstraintLayout clAskAndBid = ViewBindings.findChildViewById(rootView, id);
      if (clAskAndBid == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      TextView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivSell;
      TextView ivSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSell == null) {
        break missingId;
      }

      id = R.id.layout_common_title;
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      // Nested bindings are built right after their view is found, so an exception from any of
      // them ends this bind before the later IDs are checked.
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

      id = R.id.layoutNewOrder;
      ConstraintLayout layoutNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewOrder == null) {
        break missingId;
      }

      id = R.id.layoutOrderAtPrice;
      // Included views are fetched as plain View and typed only through the binding built from
      // them on the following lines.
      View layoutOrderAtPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderAtPrice == null) {
        break missingId;
      }
      LayoutOrderAtPriceBinding binding_layoutOrderAtPrice = LayoutOrderAtPriceBinding.bind(layoutOrderAtPrice);

      id = R.id.layoutOrderMargin;
      View layoutOrderMargin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderMargin == null) {
        break missingId;
      }
      LayoutOrderRequiredmarginAndMarginlevelBinding binding_layoutOrderMargin = LayoutOrderRequiredmarginAndMarginlevelBinding.bind(layoutOrderMargin);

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

      id = R.id.layoutOrderTradeType;
      View layoutOrderTradeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTradeType == null) {
        break missingId;
      }
      LayoutOrderTradeTypeBinding binding_layoutOrderTradeType = LayoutOrderTradeTypeBinding.bind(layoutOrderTradeType);

      id = R.id.layoutOrderType;
      View layoutOrderType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderType == null) {
        break missingId;
      }
      LayoutOrderTypeBinding binding_layoutOrderType = LayoutOrderTypeBinding.bind(layoutOrderType);

      id = R.id.layoutOrderVolume;
      View layoutOrderVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderVolume == null) {
        break missingId;
      }
      LayoutOrderVolumeBinding binding_layoutOrderVolume = LayoutOrderVolumeBinding.bind(layoutOrderVolume);

      // From here on, the remaining nine lookups store views directly, with no nested binding.
      id = R.id.layoutbuy;
      View layoutbuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuy == null) {
        break missingId;
      }

      id = R.id.layoutsell;
      View layoutsell = ViewBindings.findChildViewById(rootView, id);
      if (layoutsell == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      ScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.rlbuy;
      RelativeLayout rlbuy = ViewBindings.findChildViewById(rootView, id);
      if (rlbuy == null) {
        break missingId;
      }

      id = R.id.rlsell;
      RelativeLayout rlsell = ViewBindings.findChildViewById(rootView, id);
      if (rlsell == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvSpread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      // Every local here has passed its null check. The FrameLayout cast runs only after all
      // twenty-two lookups and nested binds, and throws ClassCastException if rootView has another
      // type.
      return new ActivityNewOrderBinding((FrameLayout) rootView, btnNext, clAskAndBid, ivBuy,
          ivSell, binding_layoutCommonTitle, layoutNewOrder, binding_layoutOrderAtPrice,
          binding_layoutOrderMargin, binding_layoutOrderStopLimitPrice, binding_layoutOrderStopLoss,
          binding_layoutOrderTradeType, binding_layoutOrderType, binding_layoutOrderVolume,
          layoutbuy, layoutsell, nestedScrollView2, rlbuy, rlsell, tvBuy, tvReview, tvSell,
          tvSpread);
    }
    // e.g. a missing spread label gives "Missing required view with ID: cn.com.valbenia:id/tvSpread".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order appears in the message, so fixing it may reveal
    // another missing view on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
