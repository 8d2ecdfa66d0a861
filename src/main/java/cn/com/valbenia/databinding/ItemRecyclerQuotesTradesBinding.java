/*
 * Inflates or wraps the item_recycler_quotes_trades layout and exposes its CardView root with two
 * LinearLayouts and eight TextViews. Both inflate overloads pass the new view to bind. bind finds
 * the ten children one after another in a fixed order, and the private constructor stores the
 * views unchanged. If any child is absent, bind skips construction and throws a
 * NullPointerException whose message names the first id it could not find, so a returned binding
 * always has all ten references set.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemRecyclerQuotesTradesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * askView and bidView are LinearLayouts found from the root. The ask and bid text views are also
   * searched from the root, so they do not need to sit inside these layouts.
   */
  @NonNull
  public final LinearLayout askView;

  @NonNull
  public final LinearLayout bidView;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvTradeType;

  /**
   * Takes the ten children in the same order bind finds them; the private access means only bind
   * can call it.
   */
  private ItemRecyclerQuotesTradesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout askView, @NonNull LinearLayout bidView, @NonNull TextView tvAsk,
      @NonNull TextView tvBid, @NonNull TextView tvLastTime, @NonNull TextView tvMaxPrice,
      @NonNull TextView tvMinPrice, @NonNull TextView tvName, @NonNull TextView tvSpread,
      @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.askView = askView;
    this.bidView = bidView;
    this.tvAsk = tvAsk;
    this.tvBid = tvBid;
    this.tvLastTime = tvLastTime;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvName = tvName;
    this.tvSpread = tvSpread;
    this.tvTradeType = tvTradeType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerQuotesTradesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned card is detached and its root layout_
    // attributes have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerQuotesTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; attaching is the separate conditional addView call.
    View root = inflater.inflate(R.layout.item_recycler_quotes_trades, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerQuotesTradesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches. For example, if the six lookups up to
    // tv_maxPrice succeed and tv_minPrice fails, id holds R.id.tv_minPrice, the last three are
    // skipped, and the message names tv_minPrice.
    missingId: {
      id = R.id.ask_view;
      LinearLayout askView = ViewBindings.findChildViewById(rootView, id);
      if (askView == null) {
        break missingId;
      }

      id = R.id.bid_view;
      LinearLayout bidView = ViewBindings.findChildViewById(rootView, id);
      if (bidView == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_bid;
      TextView tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      // The maximum and minimum price views are looked up separately, and each must be present
      // under its own id.
      id = R.id.tv_maxPrice;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_minPrice;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every reference is non-null.
      id = R.id.tv_tradeType;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      // The root cast requires a CardView; any other root type throws ClassCastException even
      // after every child was found.
      return new ItemRecyclerQuotesTradesBinding((CardView) rootView, askView, bidView, tvAsk,
          tvBid, tvLastTime, tvMaxPrice, tvMinPrice, tvName, tvSpread, tvTradeType);
    }
    // Converts the int id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
