/*
 * Binds the activity_commission_manage layout, whose root is a LinearLayout, to typed references:
 * three images, a VAUBesselChart and five text views. The inflate overloads create the tree and
 * call bind, which finds each view by id in order and either builds the binding or throws naming
 * the first missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.VAUBesselChart;

public final class ActivityCommissionManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftChart;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightChart;

  /**
   * A custom chart view; the lookup casts the found view to VAUBesselChart, so the layout must use
   * that class or a subclass for this id.
   */
  @NonNull
  public final VAUBesselChart mBesselChart;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvPutForward;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCommissionManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftChart, @NonNull ImageView ivRight, @NonNull ImageView ivRightChart,
      @NonNull VAUBesselChart mBesselChart, @NonNull TextView tvAmount,
      @NonNull TextView tvCurrency, @NonNull TextView tvIncome, @NonNull TextView tvPutForward,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLeftChart = ivLeftChart;
    this.ivRight = ivRight;
    this.ivRightChart = ivRightChart;
    this.mBesselChart = mBesselChart;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvIncome = tvIncome;
    this.tvPutForward = tvPutForward;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_commission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out early, skipping the constructor and leaving id set to the view that
    // failed.
    missingId: {
      id = R.id.ivLeftChart;
      ImageView ivLeftChart = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftChart == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivRightChart;
      ImageView ivRightChart = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChart == null) {
        break missingId;
      }

      id = R.id.mBesselChart;
      VAUBesselChart mBesselChart = ViewBindings.findChildViewById(rootView, id);
      if (mBesselChart == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The resource id keeps its underscore while the field drops it, so an error message names
      // tv_Income, not tvIncome.
      id = R.id.tv_Income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_PutForward;
      TextView tvPutForward = ViewBindings.findChildViewById(rootView, id);
      if (tvPutForward == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException.
      return new ActivityCommissionManageBinding((LinearLayout) rootView, ivLeftChart, ivRight,
          ivRightChart, mBesselChart, tvAmount, tvCurrency, tvIncome, tvPutForward, tvTime);
    }
    // With tvTime missing, for example, id is still R.id.tvTime and the message reads Missing
    // required view with ID: cn.com.valbenia:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
