/*
 * Holds typed references to the fifteen child views of the item_st_signal_position layout, whose
 * root is a LinearLayout. Callers get an instance from one of the inflate overloads, which build
 * the view tree and pass it on, or by calling bind directly on an item view that is already
 * inflated. bind resolves each child by id in declaration order. It either returns a fully
 * populated binding or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemStSignalPositionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind casts the incoming root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDeleteOpen;

  /**
   * Declared and looked up as a TextView, so the layout element with id iv_order_type must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivOrderType;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final LinearLayout llFloat1;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvArrows;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvFloatingPnL;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private; only bind builds instances, after every lookup has returned a view.
   */
  private ItemStSignalPositionBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivDeleteOpen,
      @NonNull TextView ivOrderType, @NonNull LinearLayout llFloat,
      @NonNull LinearLayout llFloat1, @NonNull LinearLayout llPrice,
      @NonNull TextView tvArrows, @NonNull TextView tvClosePrice,
      @NonNull TextView tvFloatingPnL, @NonNull TextView tvOpenPrice,
      @NonNull TextView tvOpenTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvProdName, @NonNull TextView tvType, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivDeleteOpen = ivDeleteOpen;
    this.ivOrderType = ivOrderType;
    this.llFloat = llFloat;
    this.llFloat1 = llFloat1;
    this.llPrice = llPrice;
    this.tvArrows = tvArrows;
    this.tvClosePrice = tvClosePrice;
    this.tvFloatingPnL = tvFloatingPnL;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenTime = tvOpenTime;
    this.tvOrderId = tvOrderId;
    this.tvProdName = tvProdName;
    this.tvType = tvType;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStSignalPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to size the layout params; attaching is a separate
   * addView call, so attachToParent set to true with a null parent fails there.
   */
  @NonNull
  public static ItemStSignalPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_st_signal_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStSignalPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run from guideline down to tvVolume and stop at the first null, leaving id set to
    // that view; later views are not checked, so only one missing id is ever reported.
    missingId: {
      // This id comes from the R class of the com.lxj.xpopup library, not from the app's own R.
      // The layout must give the guideline that library-defined id, or this lookup returns null.
      id = com.lxj.xpopup.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_delete_open;
      ImageView ivDeleteOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteOpen == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      TextView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.ll_float;
      LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
      if (llFloat == null) {
        break missingId;
      }

      id = R.id.ll_float1;
      LinearLayout llFloat1 = ViewBindings.findChildViewById(rootView, id);
      if (llFloat1 == null) {
        break missingId;
      }

      // llPrice and tv_floating_PnL below keep their mixed-case spelling, and each must match the
      // layout's id exactly for the lookup to succeed.
      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_arrows;
      TextView tvArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvArrows == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_floating_PnL;
      TextView tvFloatingPnL = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnL == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new ItemStSignalPositionBinding((LinearLayout) rootView, guideline, ivDeleteOpen,
          ivOrderType, llFloat, llFloat1, llPrice, tvArrows, tvClosePrice, tvFloatingPnL,
          tvOpenPrice, tvOpenTime, tvOrderId, tvProdName, tvType, tvVolume);
    }
    // getResourceName gives the package:id/name form, so the message points at the exact id that
    // is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
