/*
 * Gives typed access to the views of the activity_set_stoploss_takeprofit layout, so callers need
 * not look each one up by id. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind resolves every required child id in a fixed order and wraps the two
 * included layouts in their own binding types. It either returns a fully populated instance or
 * throws a NullPointerException naming the first id it could not find.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySetStoplossTakeprofitBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is the view bind was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivBuy;

  /**
   * Nested binding for the included title layout. Its inner views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final LayoutOrderStopLossBinding layoutOrderStopLoss;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGoProduct;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvOrderVolumeDesc;

  @NonNull
  public final TextView tvOrderVolumeValue;

  private ActivitySetStoplossTakeprofitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivBuy, @NonNull LayoutCommonTitleBinding layoutCommonTitle,
      @NonNull LayoutOrderStopLossBinding layoutOrderStopLoss,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView tvBuy,
      @NonNull TextView tvGoProduct, @NonNull TextView tvNext, @NonNull TextView tvOrderDesc,
      @NonNull TextView tvOrderValue, @NonNull TextView tvOrderVolumeDesc,
      @NonNull TextView tvOrderVolumeValue) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.layoutCommonTitle = layoutCommonTitle;
    this.layoutOrderStopLoss = layoutOrderStopLoss;
    this.nestedScrollView2 = nestedScrollView2;
    this.tvBuy = tvBuy;
    this.tvGoProduct = tvGoProduct;
    this.tvNext = tvNext;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderValue = tvOrderValue;
    this.tvOrderVolumeDesc = tvOrderVolumeDesc;
    this.tvOrderVolumeValue = tvOrderVolumeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetStoplossTakeprofitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetStoplossTakeprofitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root. When
    // attachToParent is true the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_set_stoploss_takeprofit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetStoplossTakeprofitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // holding the id that failed, and control drops to the throw after the block. For example, if
    // tv_next is absent, the six lookups before it succeed, id ends as R.id.tv_next, and only that
    // id is reported even if later ones are also missing.
    missingId: {
      id = R.id.iv_buy;
      TextView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View and then handed to their binding class's bind,
      // which turns the included root into the nested binding stored in the field.
      id = R.id.layout_common_title;
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

      id = R.id.layoutOrderStopLoss;
      View layoutOrderStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStopLoss == null) {
        break missingId;
      }
      LayoutOrderStopLossBinding binding_layoutOrderStopLoss = LayoutOrderStopLossBinding.bind(layoutOrderStopLoss);

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_go_product;
      TextView tvGoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProduct == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_order_desc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_order_volume_desc;
      TextView tvOrderVolumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_volume_value;
      TextView tvOrderVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVolumeValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivitySetStoplossTakeprofitBinding((ConstraintLayout) rootView, ivBuy,
          binding_layoutCommonTitle, binding_layoutOrderStopLoss, nestedScrollView2, tvBuy,
          tvGoProduct, tvNext, tvOrderDesc, tvOrderValue, tvOrderVolumeDesc, tvOrderVolumeValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
