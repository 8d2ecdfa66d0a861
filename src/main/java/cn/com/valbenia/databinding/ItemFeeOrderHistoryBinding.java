/*
 * Binds the item_fee_order_history layout to typed view fields. The inflate methods build the view
 * tree and pass its root to bind. bind looks up each required child by id and hands them all to
 * the private constructor. The constructor is called only from bind, after every lookup has
 * succeeded, so an instance never holds a null view. A missing child stops the lookups and raises
 * an exception that names its id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemFeeOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivTradeType;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same
   * LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layouthistory2;

  @NonNull
  public final LinearLayout llFeeOrderPrice;

  @NonNull
  public final TextView tvFeeHistoryOrderNum;

  @NonNull
  public final TextView tvFeeOrderPrice;

  @NonNull
  public final TextView tvHistoryTime;

  private ItemFeeOrderHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView ivTradeType,
      @NonNull LinearLayout layouthistory2, @NonNull LinearLayout llFeeOrderPrice,
      @NonNull TextView tvFeeHistoryOrderNum, @NonNull TextView tvFeeOrderPrice,
      @NonNull TextView tvHistoryTime) {
    this.rootView = rootView;
    this.ivTradeType = ivTradeType;
    this.layouthistory2 = layouthistory2;
    this.llFeeOrderPrice = llFeeOrderPrice;
    this.tvFeeHistoryOrderNum = tvFeeHistoryOrderNum;
    this.tvFeeOrderPrice = tvFeeOrderPrice;
    this.tvHistoryTime = tvHistoryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout params declared on the XML root are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeeOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is left to the line below so the
    // inflater returns the layout's own root rather than the parent, which is what bind expects.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_fee_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block to the exception code after it, and id
    // still holds the id last tried. So the message names the first missing view in lookup order:
    // a layout lacking both tv_FeeOrderPrice and tv_HistoryTime reports only tv_FeeOrderPrice.
    missingId: {
      id = R.id.iv_tradeType;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the id.
      TextView ivTradeType = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeType == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a LinearLayout, and
      // that happens before the remaining lookups run.
      LinearLayout layouthistory2 = (LinearLayout) rootView;

      id = R.id.llFeeOrderPrice;
      LinearLayout llFeeOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (llFeeOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_FeeHistoryOrderNum;
      TextView tvFeeHistoryOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeHistoryOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_FeeOrderPrice;
      TextView tvFeeOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_HistoryTime;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      return new ItemFeeOrderHistoryBinding((LinearLayout) rootView, ivTradeType,
          layouthistory2, llFeeOrderPrice, tvFeeHistoryOrderNum, tvFeeOrderPrice, tvHistoryTime);
    }
    // getResourceName turns the int id into its package:type/entry form, for example
    // cn.com.valbenia:id/tv_HistoryTime, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
