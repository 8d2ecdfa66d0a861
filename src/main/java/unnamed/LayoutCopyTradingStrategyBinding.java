/*
 * Holds typed references to the views of layout_copy_trading_strategy, whose root is a
 * LinearLayout. The views form five category blocks, and each block has a title text, a hint icon,
 * an arrow icon and a RecyclerView. The profit-shield block adds a description text, and the
 * high-win-rate block adds a plain View ahead of its title. inflate passes the root to bind, which
 * resolves all twenty-two children in block order. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.R;

/**
 * Binding for layout_copy_trading_strategy (the discover page's strategy categories): each category's title, hint icon,
 * more arrow and list; profit shield has a description line, high win rate a divider above it.
 */
public final class LayoutCopyTradingStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Profit-shield block: the only one with a description text, which is looked up between the
   * arrow and the list.
   */
  @NonNull
  public final TextView tvProfitShield;

  @NonNull
  public final ImageView ivProfitShield;

  @NonNull
  public final ImageView ivArrowProfitShield;

  @NonNull
  public final TextView tvProfitShieldDesc;

  @NonNull
  public final RecyclerView rvProfitShield;

  /**
   * Most-copied block: title, hint icon, arrow and list, with no extra view.
   */
  @NonNull
  public final TextView tvMostCopied;

  @NonNull
  public final ImageView ivMostCopied;

  @NonNull
  public final ImageView ivArrowMostCopied;

  @NonNull
  public final RecyclerView rvMostCopied;

  /**
   * Highest-return block, with the same four-view shape as the most-copied block.
   */
  @NonNull
  public final TextView tvHighestReturn;

  @NonNull
  public final ImageView ivHighestReturn;

  @NonNull
  public final ImageView ivArrowHighestReturn;

  @NonNull
  public final RecyclerView rvHighestReturn;

  /**
   * Low-risk-return block, again title, hint icon, arrow and list.
   */
  @NonNull
  public final TextView tvLowRiskReturn;

  @NonNull
  public final ImageView ivLowRiskReturn;

  @NonNull
  public final ImageView ivArrowLowRiskReturn;

  @NonNull
  public final RecyclerView rvLowRiskReturn;

  /**
   * A plain View found ahead of the high-win-rate title; it is typed only as View, so callers get
   * no widget-specific methods on it.
   */
  @NonNull
  public final View viewHighWinRate;

  @NonNull
  public final TextView tvHighWinRate;

  @NonNull
  public final ImageView ivHighWinRate;

  @NonNull
  public final ImageView ivArrowHighWinRate;

  @NonNull
  public final RecyclerView rvHighWinRate;

  /**
   * Private: reached only from bind after all twenty-two lookups returned views, so none of these
   * fields is null.
   */
  private LayoutCopyTradingStrategyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProfitShield, @NonNull ImageView ivProfitShield, @NonNull ImageView ivArrowProfitShield, @NonNull TextView tvProfitShieldDesc, @NonNull RecyclerView rvProfitShield, @NonNull TextView tvMostCopied, @NonNull ImageView ivMostCopied, @NonNull ImageView ivArrowMostCopied, @NonNull RecyclerView rvMostCopied, @NonNull TextView tvHighestReturn, @NonNull ImageView ivHighestReturn, @NonNull ImageView ivArrowHighestReturn, @NonNull RecyclerView rvHighestReturn, @NonNull TextView tvLowRiskReturn, @NonNull ImageView ivLowRiskReturn, @NonNull ImageView ivArrowLowRiskReturn, @NonNull RecyclerView rvLowRiskReturn, @NonNull View viewHighWinRate, @NonNull TextView tvHighWinRate, @NonNull ImageView ivHighWinRate, @NonNull ImageView ivArrowHighWinRate, @NonNull RecyclerView rvHighWinRate) {
    this.rootView = rootView;
    this.tvProfitShield = tvProfitShield;
    this.ivProfitShield = ivProfitShield;
    this.ivArrowProfitShield = ivArrowProfitShield;
    this.tvProfitShieldDesc = tvProfitShieldDesc;
    this.rvProfitShield = rvProfitShield;
    this.tvMostCopied = tvMostCopied;
    this.ivMostCopied = ivMostCopied;
    this.ivArrowMostCopied = ivArrowMostCopied;
    this.rvMostCopied = rvMostCopied;
    this.tvHighestReturn = tvHighestReturn;
    this.ivHighestReturn = ivHighestReturn;
    this.ivArrowHighestReturn = ivArrowHighestReturn;
    this.rvHighestReturn = rvHighestReturn;
    this.tvLowRiskReturn = tvLowRiskReturn;
    this.ivLowRiskReturn = ivLowRiskReturn;
    this.ivArrowLowRiskReturn = ivArrowLowRiskReturn;
    this.rvLowRiskReturn = rvLowRiskReturn;
    this.viewHighWinRate = viewHighWinRate;
    this.tvHighWinRate = tvHighWinRate;
    this.ivHighWinRate = ivHighWinRate;
    this.ivArrowHighWinRate = ivArrowHighWinRate;
    this.rvHighWinRate = rvHighWinRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyTradingStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for LayoutParams only; the root is attached by hand afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_copy_trading_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyTradingStrategyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run block by block in the order of the fields, and each one sets id first, so a
    // break leaves id at the first missing view; if rvMostCopied is absent, the search stops there
    // and no later block is checked.
    missingId: {
      id = R.id.tvProfitShield;
      TextView tvProfitShield = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitShield == null) {
        break missingId;
      }

      id = R.id.ivProfitShield;
      ImageView ivProfitShield = ViewBindings.findChildViewById(rootView, id);
      if (ivProfitShield == null) {
        break missingId;
      }

      id = R.id.ivArrowProfitShield;
      ImageView ivArrowProfitShield = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowProfitShield == null) {
        break missingId;
      }

      id = R.id.tvProfitShieldDesc;
      TextView tvProfitShieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitShieldDesc == null) {
        break missingId;
      }

      id = R.id.rvProfitShield;
      RecyclerView rvProfitShield = ViewBindings.findChildViewById(rootView, id);
      if (rvProfitShield == null) {
        break missingId;
      }

      id = R.id.tvMostCopied;
      TextView tvMostCopied = ViewBindings.findChildViewById(rootView, id);
      if (tvMostCopied == null) {
        break missingId;
      }

      id = R.id.ivMostCopied;
      ImageView ivMostCopied = ViewBindings.findChildViewById(rootView, id);
      if (ivMostCopied == null) {
        break missingId;
      }

      id = R.id.ivArrowMostCopied;
      ImageView ivArrowMostCopied = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMostCopied == null) {
        break missingId;
      }

      id = R.id.rvMostCopied;
      RecyclerView rvMostCopied = ViewBindings.findChildViewById(rootView, id);
      if (rvMostCopied == null) {
        break missingId;
      }

      id = R.id.tvHighestReturn;
      TextView tvHighestReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestReturn == null) {
        break missingId;
      }

      id = R.id.ivHighestReturn;
      ImageView ivHighestReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivHighestReturn == null) {
        break missingId;
      }

      id = R.id.ivArrowHighestReturn;
      ImageView ivArrowHighestReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHighestReturn == null) {
        break missingId;
      }

      id = R.id.rvHighestReturn;
      RecyclerView rvHighestReturn = ViewBindings.findChildViewById(rootView, id);
      if (rvHighestReturn == null) {
        break missingId;
      }

      id = R.id.tvLowRiskReturn;
      TextView tvLowRiskReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvLowRiskReturn == null) {
        break missingId;
      }

      id = R.id.ivLowRiskReturn;
      ImageView ivLowRiskReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivLowRiskReturn == null) {
        break missingId;
      }

      id = R.id.ivArrowLowRiskReturn;
      ImageView ivArrowLowRiskReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLowRiskReturn == null) {
        break missingId;
      }

      id = R.id.rvLowRiskReturn;
      RecyclerView rvLowRiskReturn = ViewBindings.findChildViewById(rootView, id);
      if (rvLowRiskReturn == null) {
        break missingId;
      }

      // The high-win-rate block starts with this extra view, so a layout missing it reports
      // viewHighWinRate even when the block's title, icons and list are all present.
      id = R.id.viewHighWinRate;
      View viewHighWinRate = ViewBindings.findChildViewById(rootView, id);
      if (viewHighWinRate == null) {
        break missingId;
      }

      id = R.id.tvHighWinRate;
      TextView tvHighWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighWinRate == null) {
        break missingId;
      }

      id = R.id.ivHighWinRate;
      ImageView ivHighWinRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHighWinRate == null) {
        break missingId;
      }

      id = R.id.ivArrowHighWinRate;
      ImageView ivArrowHighWinRate = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHighWinRate == null) {
        break missingId;
      }

      id = R.id.rvHighWinRate;
      RecyclerView rvHighWinRate = ViewBindings.findChildViewById(rootView, id);
      if (rvHighWinRate == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutCopyTradingStrategyBinding((LinearLayout) rootView, tvProfitShield, ivProfitShield, ivArrowProfitShield, tvProfitShieldDesc, rvProfitShield, tvMostCopied, ivMostCopied, ivArrowMostCopied, rvMostCopied, tvHighestReturn, ivHighestReturn, ivArrowHighestReturn, rvHighestReturn, tvLowRiskReturn, ivLowRiskReturn, ivArrowLowRiskReturn, rvLowRiskReturn, viewHighWinRate, tvHighWinRate, ivHighWinRate, ivArrowHighWinRate, rvHighWinRate);
    }
    // Only reached via a break, with id holding the failed lookup; getResourceName gives the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
