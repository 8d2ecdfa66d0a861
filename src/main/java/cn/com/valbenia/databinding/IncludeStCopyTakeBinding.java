/*
 * Binds the include_st_copy_take layout: a ConstraintLayout root holding a CheckBox, two nested
 * ConstraintLayouts, an EditText, three ImageViews, a BubbleSeekBar and three TextViews. inflate
 * creates the tree and bind resolves all eleven ids in field order, throwing with the name of the
 * first one not found. The class only holds references; all reading and updating of those views is
 * done by callers through the public fields.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.bubblebar.BubbleSeekBar;

public final class IncludeStCopyTakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNotSet;

  @NonNull
  public final ConstraintLayout clStopProfit;

  @NonNull
  public final ConstraintLayout ctlSlProgress;

  @NonNull
  public final EditText etTakeProfitValue;

  @NonNull
  public final ImageView ivTpCountDown;

  @NonNull
  public final ImageView ivTpCountUp;

  @NonNull
  public final ImageView ivTpQuestion;

  @NonNull
  public final BubbleSeekBar takeBubbleSeekBar;

  @NonNull
  public final TextView tvTakeProfit;

  @NonNull
  public final TextView tvTakeProfitAmountUsd;

  @NonNull
  public final TextView tvTpAmount;

  /**
   * Private, so a binding with a null field cannot be built from outside bind.
   */
  private IncludeStCopyTakeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbNotSet,
      @NonNull ConstraintLayout clStopProfit, @NonNull ConstraintLayout ctlSlProgress,
      @NonNull EditText etTakeProfitValue, @NonNull ImageView ivTpCountDown,
      @NonNull ImageView ivTpCountUp, @NonNull ImageView ivTpQuestion,
      @NonNull BubbleSeekBar takeBubbleSeekBar, @NonNull TextView tvTakeProfit,
      @NonNull TextView tvTakeProfitAmountUsd, @NonNull TextView tvTpAmount) {
    this.rootView = rootView;
    this.cbNotSet = cbNotSet;
    this.clStopProfit = clStopProfit;
    this.ctlSlProgress = ctlSlProgress;
    this.etTakeProfitValue = etTakeProfitValue;
    this.ivTpCountDown = ivTpCountDown;
    this.ivTpCountUp = ivTpCountUp;
    this.ivTpQuestion = ivTpQuestion;
    this.takeBubbleSeekBar = takeBubbleSeekBar;
    this.tvTakeProfit = tvTakeProfit;
    this.tvTakeProfitAmountUsd = tvTakeProfitAmountUsd;
    this.tvTpAmount = tvTpAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStCopyTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStCopyTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the attach comes next. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.include_st_copy_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static IncludeStCopyTakeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbNotSet;
      // Lookups run in field order, starting here, and stop at the first null.
      CheckBox cbNotSet = ViewBindings.findChildViewById(rootView, id);
      if (cbNotSet == null) {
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

      id = R.id.etTakeProfitValue;
      EditText etTakeProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (etTakeProfitValue == null) {
        break missingId;
      }

      id = R.id.ivTpCountDown;
      ImageView ivTpCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTpCountDown == null) {
        break missingId;
      }

      id = R.id.ivTpCountUp;
      ImageView ivTpCountUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTpCountUp == null) {
        break missingId;
      }

      id = R.id.ivTpQuestion;
      ImageView ivTpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivTpQuestion == null) {
        break missingId;
      }

      id = R.id.takeBubbleSeekBar;
      // findChildViewById is generic, so a view with this id of another class throws
      // ClassCastException on assignment instead of returning null.
      BubbleSeekBar takeBubbleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (takeBubbleSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_take_profit;
      TextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitAmountUsd;
      TextView tvTakeProfitAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitAmountUsd == null) {
        break missingId;
      }

      id = R.id.tvTpAmount;
      TextView tvTpAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTpAmount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root throws ClassCastException
      // after all eleven lookups succeed.
      return new IncludeStCopyTakeBinding((ConstraintLayout) rootView, cbNotSet, clStopProfit,
          ctlSlProgress, etTakeProfitValue, ivTpCountDown, ivTpCountUp, ivTpQuestion,
          takeBubbleSeekBar, tvTakeProfit, tvTakeProfitAmountUsd, tvTpAmount);
    }
    // Converts the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
