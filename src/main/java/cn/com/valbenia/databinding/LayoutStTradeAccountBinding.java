/*
 * Binds the layout_st_trade_account layout, rooted at a ConstraintLayout, to eleven child views: a
 * plain View, a Guideline and nine TextViews. Either inflate overload builds the view tree and
 * routes its root to bind, which looks up each child by ID in field order and creates the binding
 * only if none is missing; otherwise it throws with the resource name of the first missing ID. The
 * instance holds the references only and reads or sets no content itself.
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

public final class LayoutStTradeAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only the generic View API is available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Held as a Guideline so callers can reposition it through its own setters.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final TextView tvCopyTrading;

  @NonNull
  public final TextView tvCopyTradingText;

  @NonNull
  public final TextView tvLastLoginTime;

  @NonNull
  public final TextView tvManualTrading;

  @NonNull
  public final TextView tvManualTradingText;

  @NonNull
  public final TextView tvMarginLever;

  @NonNull
  public final TextView tvMarginLeverText;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitText;

  /**
   * Private; only bind creates instances, after checking every argument for null.
   */
  private LayoutStTradeAccountBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull Guideline middleGuide, @NonNull TextView tvCopyTrading,
      @NonNull TextView tvCopyTradingText, @NonNull TextView tvLastLoginTime,
      @NonNull TextView tvManualTrading, @NonNull TextView tvManualTradingText,
      @NonNull TextView tvMarginLever, @NonNull TextView tvMarginLeverText,
      @NonNull TextView tvProfit, @NonNull TextView tvProfitText) {
    this.rootView = rootView;
    this.line = line;
    this.middleGuide = middleGuide;
    this.tvCopyTrading = tvCopyTrading;
    this.tvCopyTradingText = tvCopyTradingText;
    this.tvLastLoginTime = tvLastLoginTime;
    this.tvManualTrading = tvManualTrading;
    this.tvManualTradingText = tvManualTradingText;
    this.tvMarginLever = tvMarginLever;
    this.tvMarginLeverText = tvMarginLeverText;
    this.tvProfit = tvProfit;
    this.tvProfitText = tvProfitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStTradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is not done by the inflater but by the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_st_trade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStTradeAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before the lookup, so a break out of this block leaves id
    // naming the view that was missing. Lookups stop at the first miss, and later IDs are never
    // searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.middleGuide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.tvCopyTrading;
      TextView tvCopyTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTrading == null) {
        break missingId;
      }

      id = R.id.tvCopyTradingText;
      TextView tvCopyTradingText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTradingText == null) {
        break missingId;
      }

      id = R.id.tvLastLoginTime;
      TextView tvLastLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginTime == null) {
        break missingId;
      }

      id = R.id.tvManualTrading;
      TextView tvManualTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTrading == null) {
        break missingId;
      }

      id = R.id.tvManualTradingText;
      TextView tvManualTradingText = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTradingText == null) {
        break missingId;
      }

      id = R.id.tvMarginLever;
      TextView tvMarginLever = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLever == null) {
        break missingId;
      }

      id = R.id.tvMarginLeverText;
      TextView tvMarginLeverText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLeverText == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvProfitText;
      TextView tvProfitText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The bound view must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new LayoutStTradeAccountBinding((ConstraintLayout) rootView, line, middleGuide,
          tvCopyTrading, tvCopyTradingText, tvLastLoginTime, tvManualTrading, tvManualTradingText,
          tvMarginLever, tvMarginLeverText, tvProfit, tvProfitText);
    }
    // Example: if line, middleGuide and tvCopyTrading are found but tvCopyTradingText is not, the
    // fourth step breaks with id equal to R.id.tvCopyTradingText, and the message ends with that
    // ID's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
