/*
 * Binds one open-trades list row by inflating the row layout, then finding its eleven child views
 * by id and holding them in final fields, so callers can fill the row without searching the tree
 * again. A binding comes only from inflate or bind. inflate builds the view tree and hands it to
 * bind, which either returns a complete binding or throws. bind casts the root, so it must be a
 * LinearLayout. Every field is set once in the private constructor, so a binding stays tied to the
 * one tree it was built from.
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

public final class ItemRecyclerFragmentOpenTradesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding while returning the
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvArrows;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvFloatingPnL;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree.
   */
  private ItemRecyclerFragmentOpenTradesBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull ImageView ivDelete, @NonNull View topView,
      @NonNull TextView tvArrows, @NonNull TextView tvClosePrice, @NonNull TextView tvFloatingPnL,
      @NonNull TextView tvOpenPrice, @NonNull TextView tvOrderId, @NonNull TextView tvOrderType,
      @NonNull TextView tvProdName, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivDelete = ivDelete;
    this.topView = topView;
    this.tvArrows = tvArrows;
    this.tvClosePrice = tvClosePrice;
    this.tvFloatingPnL = tvFloatingPnL;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOrderId = tvOrderId;
    this.tvOrderType = tvOrderType;
    this.tvProdName = tvProdName;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFragmentOpenTradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFragmentOpenTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only lets the inflater build
    // matching layout params, and returning the row itself rather than the parent depends on
    // attaching it manually below.
    View root = inflater.inflate(R.layout.item_recycler_fragment_open_trades, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFragmentOpenTradesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failed id, and
    // success returns from inside. Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      id = R.id.tvOrderId;
      // Example: if the layout lacks tvOrderId, id equals R.id.tvOrderId when the break runs.
      // tvOrderType, tvProdName and tvVolume are then never searched, and the message names
      // tvOrderId.
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemRecyclerFragmentOpenTradesBinding((LinearLayout) rootView, bottomView, ivDelete,
          topView, tvArrows, tvClosePrice, tvFloatingPnL, tvOpenPrice, tvOrderId, tvOrderType,
          tvProdName, tvVolume);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
