/*
 * Binds the nine child views of layout_order_trade_type, whose root is a ConstraintLayout, into
 * final typed fields. inflate creates the hierarchy and passes it to bind, which checks every ID
 * in turn and throws on the first one that is absent, so the constructor runs only with all views
 * present. The field names pair up as Buy and Sell counterparts, each with a ConstraintLayout, an
 * ImageView and two TextViews, plus the single viewTrade.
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

public final class LayoutOrderTradeTypeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as ConstraintLayout, which is the type bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBuy and clSell are ConstraintLayouts found beneath the root; each lookup must find a
   * ConstraintLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final ConstraintLayout clSell;

  @NonNull
  public final ImageView ivBuySelect;

  @NonNull
  public final ImageView ivSellSelect;

  @NonNull
  public final TextView tvBuyType;

  @NonNull
  public final TextView tvOrderBuyRate;

  @NonNull
  public final TextView tvOrderSellRate;

  @NonNull
  public final TextView tvSellType;

  /**
   * Declared as a plain View, so any view type with this ID satisfies bind; only its absence can
   * fail.
   */
  @NonNull
  public final View viewTrade;

  private LayoutOrderTradeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuy, @NonNull ConstraintLayout clSell,
      @NonNull ImageView ivBuySelect, @NonNull ImageView ivSellSelect, @NonNull TextView tvBuyType,
      @NonNull TextView tvOrderBuyRate, @NonNull TextView tvOrderSellRate,
      @NonNull TextView tvSellType, @NonNull View viewTrade) {
    this.rootView = rootView;
    this.clBuy = clBuy;
    this.clSell = clSell;
    this.ivBuySelect = ivBuySelect;
    this.ivSellSelect = ivSellSelect;
    this.tvBuyType = tvBuyType;
    this.tvOrderBuyRate = tvOrderBuyRate;
    this.tvOrderSellRate = tvOrderSellRate;
    this.tvSellType = tvSellType;
    this.viewTrade = viewTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTradeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTradeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's ConstraintLayout root rather than
    // parent; parent, if non-null, only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_order_trade_type, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTradeTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break below exits this block to the throw with id set to the failed ID; reaching the
    // return means all nine lookups succeeded.
    missingId: {
      id = R.id.clBuy;
      ConstraintLayout clBuy = ViewBindings.findChildViewById(rootView, id);
      if (clBuy == null) {
        break missingId;
      }

      id = R.id.clSell;
      ConstraintLayout clSell = ViewBindings.findChildViewById(rootView, id);
      if (clSell == null) {
        break missingId;
      }

      id = R.id.ivBuySelect;
      ImageView ivBuySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBuySelect == null) {
        break missingId;
      }

      id = R.id.ivSellSelect;
      ImageView ivSellSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSellSelect == null) {
        break missingId;
      }

      id = R.id.tvBuyType;
      TextView tvBuyType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyType == null) {
        break missingId;
      }

      id = R.id.tvOrderBuyRate;
      TextView tvOrderBuyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBuyRate == null) {
        break missingId;
      }

      id = R.id.tvOrderSellRate;
      TextView tvOrderSellRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSellRate == null) {
        break missingId;
      }

      id = R.id.tvSellType;
      TextView tvSellType = ViewBindings.findChildViewById(rootView, id);
      if (tvSellType == null) {
        break missingId;
      }

      // This is the last lookup, so if only viewTrade is missing, the eight earlier views were
      // found yet the message names id/viewTrade.
      id = R.id.viewTrade;
      View viewTrade = ViewBindings.findChildViewById(rootView, id);
      if (viewTrade == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even with every child
      // present.
      return new LayoutOrderTradeTypeBinding((ConstraintLayout) rootView, clBuy, clSell,
          ivBuySelect, ivSellSelect, tvBuyType, tvOrderBuyRate, tvOrderSellRate, tvSellType,
          viewTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
