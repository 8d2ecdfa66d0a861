/*
 * Holds the eight text views of the trading account layout, each looked up once by id. inflate()
 * creates the layout, and bind() finds each view under the root. bind() builds the binding only
 * when all eight exist, and the first missing view ends bind() with a NullPointerException naming
 * its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for trading_account: the account's tag and type over its equity, free margin, credit
 * and profit values.
 */
public final class TradingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountTag;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvFreeMargin;

  @NonNull
  public final TextView tvCredit;

  /**
   * A different view from TradeHomeBinding.tvFloatingPnl even though the id name matches. R ids
   * are shared across layouts by name, and each binding searches only under its own root.
   */
  @NonNull
  public final TextView tvFloatingPnl;

  @NonNull
  public final TextView tvClosedPnl;

  @NonNull
  public final TextView tvTotalPnl;

  /**
   * Only bind() calls this, after every view has been found.
   */
  private TradingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountTag,
      @NonNull TextView tvAccountType,
      @NonNull TextView tvEquity,
      @NonNull TextView tvFreeMargin,
      @NonNull TextView tvCredit,
      @NonNull TextView tvFloatingPnl,
      @NonNull TextView tvClosedPnl,
      @NonNull TextView tvTotalPnl) {
    this.rootView = rootView;
    this.tvAccountTag = tvAccountTag;
    this.tvAccountType = tvAccountType;
    this.tvEquity = tvEquity;
    this.tvFreeMargin = tvFreeMargin;
    this.tvCredit = tvCredit;
    this.tvFloatingPnl = tvFloatingPnl;
    this.tvClosedPnl = tvClosedPnl;
    this.tvTotalPnl = tvTotalPnl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams but not attached, so root stays the layout's
    // own LinearLayout. It is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.trading_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradingAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first missing view in
    // this order.
    missingId: {
      id = R.id.tvAccountTag;
      TextView tvAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTag == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tvFreeMargin;
      TextView tvFreeMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMargin == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnl;
      TextView tvFloatingPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnl == null) {
        break missingId;
      }

      id = R.id.tvClosedPnl;
      TextView tvClosedPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedPnl == null) {
        break missingId;
      }

      id = R.id.tvTotalPnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new TradingAccountBinding((LinearLayout) rootView, tvAccountTag, tvAccountType, tvEquity, tvFreeMargin, tvCredit, tvFloatingPnl, tvClosedPnl, tvTotalPnl);
    }
    // Turns the numeric id into its resource name for the message. Throwing instead of returning
    // null means callers get either a complete binding or none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
