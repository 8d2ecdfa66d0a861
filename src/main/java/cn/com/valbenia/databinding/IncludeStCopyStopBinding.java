/*
 * Binds the include_st_copy_stop layout: a ConstraintLayout root holding a BubbleSeekBar, two
 * nested ConstraintLayouts, an EditText, two Guidelines, three ImageViews and three TextViews.
 * inflate creates the tree and hands it to bind, which looks up each child by id in field order.
 * An instance exists only when all twelve children are present. Nothing here reads or writes view
 * state; callers do that through the public fields.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.bubblebar.BubbleSeekBar;

public final class IncludeStCopyStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleSeekBar bubbleSeekBar;

  @NonNull
  public final ConstraintLayout clStopProfit;

  @NonNull
  public final ConstraintLayout ctlSlProgress;

  @NonNull
  public final EditText etStopProfitValue;

  @NonNull
  public final Guideline guidelineV333;

  @NonNull
  public final Guideline guidelineV666;

  @NonNull
  public final ImageView ivSlCountDown;

  @NonNull
  public final ImageView ivSlCountUp;

  @NonNull
  public final ImageView ivSlQuestion;

  @NonNull
  public final TextView tvSlAmount;

  @NonNull
  public final TextView tvStopProfitAmountUsd;

  @NonNull
  public final TextView tvTakeProfit;

  /**
   * Private; the only caller is bind, once every lookup has returned a view.
   */
  private IncludeStCopyStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleSeekBar bubbleSeekBar, @NonNull ConstraintLayout clStopProfit,
      @NonNull ConstraintLayout ctlSlProgress, @NonNull EditText etStopProfitValue,
      @NonNull Guideline guidelineV333, @NonNull Guideline guidelineV666,
      @NonNull ImageView ivSlCountDown, @NonNull ImageView ivSlCountUp,
      @NonNull ImageView ivSlQuestion, @NonNull TextView tvSlAmount,
      @NonNull TextView tvStopProfitAmountUsd, @NonNull TextView tvTakeProfit) {
    this.rootView = rootView;
    this.bubbleSeekBar = bubbleSeekBar;
    this.clStopProfit = clStopProfit;
    this.ctlSlProgress = ctlSlProgress;
    this.etStopProfitValue = etStopProfitValue;
    this.guidelineV333 = guidelineV333;
    this.guidelineV666 = guidelineV666;
    this.ivSlCountDown = ivSlCountDown;
    this.ivSlCountUp = ivSlCountUp;
    this.ivSlQuestion = ivSlQuestion;
    this.tvSlAmount = tvSlAmount;
    this.tvStopProfitAmountUsd = tvStopProfitAmountUsd;
    this.tvTakeProfit = tvTakeProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStCopyStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStCopyStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the add can happen as its own step. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_st_copy_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStCopyStopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bubbleSeekBar;
      // findChildViewById returns a generic type, so a view with this id but a different class
      // fails with ClassCastException on assignment rather than yielding null.
      BubbleSeekBar bubbleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSeekBar == null) {
        break missingId;
      }

      id = R.id.cl_stop_profit;
      ConstraintLayout clStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (clStopProfit == null) {
        break missingId;
      }

      id = R.id.ctlSlProgress;
      ConstraintLayout ctlSlProgress = ViewBindings.findChildViewById(rootView, id);
      if (ctlSlProgress == null) {
        break missingId;
      }

      id = R.id.etStopProfitValue;
      EditText etStopProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (etStopProfitValue == null) {
        break missingId;
      }

      // A missing Guideline breaks out of the block just as a missing visible view would.
      id = R.id.guideline_v333;
      Guideline guidelineV333 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV333 == null) {
        break missingId;
      }

      id = R.id.guideline_v666;
      Guideline guidelineV666 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV666 == null) {
        break missingId;
      }

      id = R.id.ivSlCountDown;
      ImageView ivSlCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSlCountDown == null) {
        break missingId;
      }

      id = R.id.ivSlCountUp;
      ImageView ivSlCountUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSlCountUp == null) {
        break missingId;
      }

      id = R.id.ivSlQuestion;
      ImageView ivSlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivSlQuestion == null) {
        break missingId;
      }

      id = R.id.tvSlAmount;
      TextView tvSlAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSlAmount == null) {
        break missingId;
      }

      id = R.id.tvStopProfitAmountUsd;
      TextView tvStopProfitAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfitAmountUsd == null) {
        break missingId;
      }

      id = R.id.tv_take_profit;
      TextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all lookups pass.
      return new IncludeStCopyStopBinding((ConstraintLayout) rootView, bubbleSeekBar, clStopProfit,
          ctlSlProgress, etStopProfitValue, guidelineV333, guidelineV666, ivSlCountDown,
          ivSlCountUp, ivSlQuestion, tvSlAmount, tvStopProfitAmountUsd, tvTakeProfit);
    }
    // Reports the resource name of the first id in lookup order that was not found, not every
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so no NonNull field is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
