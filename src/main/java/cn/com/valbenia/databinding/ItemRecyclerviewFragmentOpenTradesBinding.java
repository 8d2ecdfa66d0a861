/*
 * Binds a list-item layout with a LinearLayout root to fifteen named children: one guideline, one
 * image view, three nested LinearLayouts and ten text views. inflate builds the tree and passes it
 * to bind. bind resolves every child in a fixed order and calls the private constructor only when
 * all of them are found, so no public field is ever null. If a lookup fails, bind reports the
 * first id it could not find and returns no binding.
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

public final class ItemRecyclerviewFragmentOpenTradesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDeleteOpen;

  /**
   * Typed as TextView. If the view under this id is of another class, the assignment in bind
   * throws ClassCastException.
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
   * Private, so instances exist only through bind. The argument order here must match the order of
   * the call at the end of bind.
   */
  private ItemRecyclerviewFragmentOpenTradesBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivDeleteOpen, @NonNull TextView ivOrderType,
      @NonNull LinearLayout llFloat, @NonNull LinearLayout llFloat1, @NonNull LinearLayout llPrice,
      @NonNull TextView tvArrows, @NonNull TextView tvClosePrice, @NonNull TextView tvFloatingPnL,
      @NonNull TextView tvOpenPrice, @NonNull TextView tvOpenTime, @NonNull TextView tvOrderId,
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
    // Returns the same LinearLayout that was passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewFragmentOpenTradesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewFragmentOpenTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params; the
    // root is added by hand below, and only on request.
    View root = inflater.inflate(R.layout.item_recyclerview_fragment_open_trades, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewFragmentOpenTradesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and stop at the first miss, so the exception reports only one
    // missing id even when several are absent.
    missingId: {
      // This id constant is read from com.lxj.xpopup.R, not cn.com.valbenia.R. The guideline in the
      // layout must carry that constant's value, or bind throws here.
      id = com.lxj.xpopup.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivDeleteOpen;
      ImageView ivDeleteOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteOpen == null) {
        break missingId;
      }

      id = R.id.ivOrderType;
      TextView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      // The id ll_float ends up in field llFloat. A renamed id in the layout needs this line and
      // the field to change together.
      id = R.id.ll_float;
      LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
      if (llFloat == null) {
        break missingId;
      }

      // ll_float1 is a separate id from ll_float. Each needs its own child in the layout, or bind
      // throws.
      id = R.id.ll_float1;
      LinearLayout llFloat1 = ViewBindings.findChildViewById(rootView, id);
      if (llFloat1 == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvArrows;
      TextView tvArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvArrows == null) {
        break missingId;
      }

      id = R.id.tvClosePrice;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnL;
      TextView tvFloatingPnL = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnL == null) {
        break missingId;
      }

      id = R.id.tvOpenPrice;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemRecyclerviewFragmentOpenTradesBinding((LinearLayout) rootView, guideline,
          ivDeleteOpen, ivOrderType, llFloat, llFloat1, llPrice, tvArrows, tvClosePrice,
          tvFloatingPnL, tvOpenPrice, tvOpenTime, tvOrderId, tvProdName, tvType, tvVolume);
    }
    // getResourceName gives the full package:type/entry name. For example, if only tvVolume is
    // absent, the fourteen earlier lookups succeed and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
