/*
 * Exposes the text views of an order-details dialog so its rows can be filled through one object.
 * inflate reads popup_st_signal_follow and hands the root to bind. bind accepts any LinearLayout
 * root that contains all eighteen ids, so other layouts with the same ids can be bound too.
 * Lookups run in field order and stop at the first missing id, whose resource name goes into the
 * thrown exception. Only then does the private constructor store every view.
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

/**
 * Binding for popup_st_signal_follow (also bound on popup_st_signal_follow_history, which has the
 * same ids): the order number and one value per row of a copied order, and the OK button.
 */
public final class PopupStSignalFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * From here through tvOpenTimeValue, each row is bound only through its value view; its label,
   * if the layout has one, is not bound.
   */
  @NonNull
  public final TextView tvSymbolValue;

  @NonNull
  public final TextView tvAccountIdValue;

  @NonNull
  public final TextView tvExecutionTypeValue;

  @NonNull
  public final TextView tvLotsValue;

  @NonNull
  public final TextView tvOpenPriceValue;

  @NonNull
  public final TextView tvClosePriceValue;

  @NonNull
  public final TextView tvProfitValue;

  @NonNull
  public final TextView tvTakeProfitValue;

  @NonNull
  public final TextView tvStopLessValue;

  @NonNull
  public final TextView tvSwapValue;

  @NonNull
  public final TextView tvChargesValue;

  @NonNull
  public final TextView tvOpenTimeValue;

  /**
   * The close-time and comment rows are the only ones whose title is bound as well as their value.
   * That lets code hide or relabel those whole rows.
   */
  @NonNull
  public final TextView tvCloseTimeTitle;

  @NonNull
  public final TextView tvCloseTimeValue;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvCommentValue;

  /**
   * The confirm control is a TextView, so a click listener goes directly on it.
   */
  @NonNull
  public final TextView tvOk;

  /**
   * Eighteen TextViews follow the root. The argument order must match bind's final call exactly,
   * since any two can be swapped without a compile error.
   */
  private PopupStSignalFollowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderNumber,
      @NonNull TextView tvSymbolValue,
      @NonNull TextView tvAccountIdValue,
      @NonNull TextView tvExecutionTypeValue,
      @NonNull TextView tvLotsValue,
      @NonNull TextView tvOpenPriceValue,
      @NonNull TextView tvClosePriceValue,
      @NonNull TextView tvProfitValue,
      @NonNull TextView tvTakeProfitValue,
      @NonNull TextView tvStopLessValue,
      @NonNull TextView tvSwapValue,
      @NonNull TextView tvChargesValue,
      @NonNull TextView tvOpenTimeValue,
      @NonNull TextView tvCloseTimeTitle,
      @NonNull TextView tvCloseTimeValue,
      @NonNull TextView tvCommentTitle,
      @NonNull TextView tvCommentValue,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSymbolValue = tvSymbolValue;
    this.tvAccountIdValue = tvAccountIdValue;
    this.tvExecutionTypeValue = tvExecutionTypeValue;
    this.tvLotsValue = tvLotsValue;
    this.tvOpenPriceValue = tvOpenPriceValue;
    this.tvClosePriceValue = tvClosePriceValue;
    this.tvProfitValue = tvProfitValue;
    this.tvTakeProfitValue = tvTakeProfitValue;
    this.tvStopLessValue = tvStopLessValue;
    this.tvSwapValue = tvSwapValue;
    this.tvChargesValue = tvChargesValue;
    this.tvOpenTimeValue = tvOpenTimeValue;
    this.tvCloseTimeTitle = tvCloseTimeTitle;
    this.tvCloseTimeValue = tvCloseTimeValue;
    this.tvCommentTitle = tvCommentTitle;
    this.tvCommentValue = tvCommentValue;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStSignalFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStSignalFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates popup_st_signal_follow. Any other layout with these ids must be
    // inflated by the caller and passed to bind.
    View root = inflater.inflate(R.layout.popup_st_signal_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStSignalFollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so whichever step breaks out leaves its own id for the
    // message. For example, if only tvSwapValue is absent, the ten lookups before it succeed and
    // the message names tvSwapValue.
    missingId: {
      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvSymbolValue;
      TextView tvSymbolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolValue == null) {
        break missingId;
      }

      id = R.id.tvAccountIdValue;
      TextView tvAccountIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountIdValue == null) {
        break missingId;
      }

      id = R.id.tvExecutionTypeValue;
      TextView tvExecutionTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionTypeValue == null) {
        break missingId;
      }

      id = R.id.tvLotsValue;
      TextView tvLotsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsValue == null) {
        break missingId;
      }

      id = R.id.tvOpenPriceValue;
      TextView tvOpenPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPriceValue == null) {
        break missingId;
      }

      id = R.id.tvClosePriceValue;
      TextView tvClosePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePriceValue == null) {
        break missingId;
      }

      id = R.id.tvProfitValue;
      TextView tvProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitValue == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitValue;
      TextView tvTakeProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitValue == null) {
        break missingId;
      }

      id = R.id.tvStopLessValue;
      TextView tvStopLessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLessValue == null) {
        break missingId;
      }

      id = R.id.tvSwapValue;
      TextView tvSwapValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapValue == null) {
        break missingId;
      }

      id = R.id.tvChargesValue;
      TextView tvChargesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargesValue == null) {
        break missingId;
      }

      id = R.id.tvOpenTimeValue;
      TextView tvOpenTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeValue == null) {
        break missingId;
      }

      // The title is checked just ahead of its value, so a layout with neither fails on
      // tvCloseTimeTitle.
      id = R.id.tvCloseTimeTitle;
      TextView tvCloseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvCloseTimeValue;
      TextView tvCloseTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTimeValue == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentValue;
      TextView tvCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentValue == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of whichever layout was passed in.
      return new PopupStSignalFollowBinding((LinearLayout) rootView, tvOrderNumber, tvSymbolValue, tvAccountIdValue, tvExecutionTypeValue, tvLotsValue, tvOpenPriceValue, tvClosePriceValue, tvProfitValue, tvTakeProfitValue, tvStopLessValue, tvSwapValue, tvChargesValue, tvOpenTimeValue, tvCloseTimeTitle, tvCloseTimeValue, tvCommentTitle, tvCommentValue, tvOk);
    }
    // getResourceName turns the failed id back into its entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
