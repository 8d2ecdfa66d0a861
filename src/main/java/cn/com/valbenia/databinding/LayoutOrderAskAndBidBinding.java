/*
 * Wraps the views of the layout_order_ask_and_bid layout in one object of final fields, so callers
 * can reach them without their own lookups. Either inflate overload creates the layout and passes
 * its root to bind, which fetches every child by id in a fixed order and hands them to the private
 * constructor. bind can also be called directly on an already inflated root. The root is a
 * ConstraintLayout and also serves as clAskAndBid, so only nine children are searched.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LayoutOrderAskAndBidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(): bind assigns the cast root here instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout clAskAndBid;

  @NonNull
  public final TextView ivBuy;

  @NonNull
  public final TextView ivSell;

  @NonNull
  public final View layoutbuy;

  @NonNull
  public final View layoutsell;

  @NonNull
  public final RelativeLayout rlbuy;

  @NonNull
  public final RelativeLayout rlsell;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSpread;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null first.
   */
  private LayoutOrderAskAndBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAskAndBid, @NonNull TextView ivBuy, @NonNull TextView ivSell,
      @NonNull View layoutbuy, @NonNull View layoutsell, @NonNull RelativeLayout rlbuy,
      @NonNull RelativeLayout rlsell, @NonNull TextView tvBuy, @NonNull TextView tvSell,
      @NonNull TextView tvSpread) {
    this.rootView = rootView;
    this.clAskAndBid = clAskAndBid;
    this.ivBuy = ivBuy;
    this.ivSell = ivSell;
    this.layoutbuy = layoutbuy;
    this.layoutsell = layoutsell;
    this.rlbuy = rlbuy;
    this.rlsell = rlsell;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.tvSpread = tvSpread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderAskAndBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderAskAndBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent, yet
    // still return the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_order_ask_and_bid, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException, so the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderAskAndBidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout clAskAndBid = (ConstraintLayout) rootView;

      id = R.id.ivBuy;
      // The generic return value is cast to TextView on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      TextView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivSell;
      TextView ivSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSell == null) {
        break missingId;
      }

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

      return new LayoutOrderAskAndBidBinding((ConstraintLayout) rootView, clAskAndBid, ivBuy,
          ivSell, layoutbuy, layoutsell, rlbuy, rlsell, tvBuy, tvSell, tvSpread);
    }
    // Reached only through a break, with id still holding the first lookup that returned null. For
    // example, a layout without tvSpread passes all eight earlier checks and reports the resource
    // name of R.id.tvSpread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
