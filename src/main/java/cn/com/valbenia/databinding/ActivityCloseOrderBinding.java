/*
 * Binds the activity_close_order layout, whose root is a FrameLayout, to 23 typed child
 * references. Both inflate overloads build the tree and defer to bind, which looks each view up in
 * a fixed order, wraps the common title include in its own binding, and either builds the object
 * through the private constructor or throws naming the first id it could not find. Fields are
 * final and set only in that constructor, so a returned binding always holds a non-null reference
 * for every view it declares.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityCloseOrderBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is not one of the views that bind looks up.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as TextView despite its name, so the layout's view with this id must be a TextView or
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivBuy;

  @NonNull
  public final ImageView ivHandCountDown;

  @NonNull
  public final ImageView ivHandCountUp;

  @NonNull
  public final ConstraintLayout layoutCloseOrder;

  /**
   * Wraps the included title layout; its own children come from LayoutCommonTitleBinding, not from
   * fields here.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvGoProduct;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvOrderVolumeDesc;

  @NonNull
  public final TextView tvOrderVolumeRange;

  /**
   * An EditText, unlike the other tv fields, so its text can be edited and read back through
   * getText.
   */
  @NonNull
  public final EditText tvOrderVolumeValue;

  @NonNull
  public final TextView tvProfitDesc;

  @NonNull
  public final TextView tvProfitValue;

  @NonNull
  public final TextView tvStopLossValue;

  @NonNull
  public final TextView tvStopLossrange;

  @NonNull
  public final TextView tvTakeProfitValue;

  @NonNull
  public final TextView tvTotalProfitDesc;

  @NonNull
  public final TextView tvTotalProfitValue;

  /**
   * Private, so bind is the only entry point and no caller can build a binding with missing views.
   */
  private ActivityCloseOrderBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull TextView ivBuy, @NonNull ImageView ivHandCountDown, @NonNull ImageView ivHandCountUp,
      @NonNull ConstraintLayout layoutCloseOrder,
      @NonNull LayoutCommonTitleBinding layoutCommonTitle, @NonNull LinearLayout llVolume,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView tvBuy,
      @NonNull TextView tvCurrency, @NonNull TextView tvGoProduct, @NonNull TextView tvOrderDesc,
      @NonNull TextView tvOrderValue, @NonNull TextView tvOrderVolumeDesc,
      @NonNull TextView tvOrderVolumeRange, @NonNull EditText tvOrderVolumeValue,
      @NonNull TextView tvProfitDesc, @NonNull TextView tvProfitValue,
      @NonNull TextView tvStopLossValue, @NonNull TextView tvStopLossrange,
      @NonNull TextView tvTakeProfitValue, @NonNull TextView tvTotalProfitDesc,
      @NonNull TextView tvTotalProfitValue) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBuy = ivBuy;
    this.ivHandCountDown = ivHandCountDown;
    this.ivHandCountUp = ivHandCountUp;
    this.layoutCloseOrder = layoutCloseOrder;
    this.layoutCommonTitle = layoutCommonTitle;
    this.llVolume = llVolume;
    this.nestedScrollView2 = nestedScrollView2;
    this.tvBuy = tvBuy;
    this.tvCurrency = tvCurrency;
    this.tvGoProduct = tvGoProduct;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderValue = tvOrderValue;
    this.tvOrderVolumeDesc = tvOrderVolumeDesc;
    this.tvOrderVolumeRange = tvOrderVolumeRange;
    this.tvOrderVolumeValue = tvOrderVolumeValue;
    this.tvProfitDesc = tvProfitDesc;
    this.tvProfitValue = tvProfitValue;
    this.tvStopLossValue = tvStopLossValue;
    this.tvStopLossrange = tvStopLossrange;
    this.tvTakeProfitValue = tvTakeProfitValue;
    this.tvTotalProfitDesc = tvTotalProfitDesc;
    this.tvTotalProfitValue = tvTotalProfitValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens next through addView, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_close_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the result is the same in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ActivityCloseOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first one that returns null ends the block, so only that
    // id is reported even if later views are missing too. For example, if llVolume and tvBuy were
    // both absent, the message would name llVolume.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the root's descendants; the assignment casts the found view to
      // the declared type.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      TextView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivHandCountDown;
      ImageView ivHandCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivHandCountDown == null) {
        break missingId;
      }

      id = R.id.ivHandCountUp;
      ImageView ivHandCountUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHandCountUp == null) {
        break missingId;
      }

      id = R.id.layoutCloseOrder;
      ConstraintLayout layoutCloseOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseOrder == null) {
        break missingId;
      }

      id = R.id.layout_common_title;
      // Looked up as a plain View first, since an include is bound by handing its root to the
      // nested binding's bind.
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the included layout
      // surfaces here.
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvGoProduct;
      TextView tvGoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProduct == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvOrderVolumeDesc;
      TextView tvOrderVolumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderVolumeRange;
      TextView tvOrderVolumeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeRange == null) {
        break missingId;
      }

      id = R.id.tvOrderVolumeValue;
      // Assigned to an EditText, so the layout must declare an editable view for this id.
      EditText tvOrderVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeValue == null) {
        break missingId;
      }

      id = R.id.tvProfitDesc;
      TextView tvProfitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitDesc == null) {
        break missingId;
      }

      id = R.id.tvProfitValue;
      TextView tvProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitValue == null) {
        break missingId;
      }

      id = R.id.tvStopLossValue;
      TextView tvStopLossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossValue == null) {
        break missingId;
      }

      id = R.id.tvStopLossrange;
      TextView tvStopLossrange = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossrange == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitValue;
      TextView tvTakeProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitValue == null) {
        break missingId;
      }

      id = R.id.tvTotalProfitDesc;
      TextView tvTotalProfitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfitDesc == null) {
        break missingId;
      }

      id = R.id.tvTotalProfitValue;
      TextView tvTotalProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfitValue == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws
      // ClassCastException here even when every child was found.
      return new ActivityCloseOrderBinding((FrameLayout) rootView, btnNext, ivBuy, ivHandCountDown,
          ivHandCountUp, layoutCloseOrder, binding_layoutCommonTitle, llVolume, nestedScrollView2,
          tvBuy, tvCurrency, tvGoProduct, tvOrderDesc, tvOrderValue, tvOrderVolumeDesc,
          tvOrderVolumeRange, tvOrderVolumeValue, tvProfitDesc, tvProfitValue, tvStopLossValue,
          tvStopLossrange, tvTakeProfitValue, tvTotalProfitDesc, tvTotalProfitValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // cn.com.valbenia:id/tvBuy, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
