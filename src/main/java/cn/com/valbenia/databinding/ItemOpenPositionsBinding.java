/*
 * Wraps the item_open_positions layout: it inflates the layout and binds its button, image and
 * seven text views to final fields. Both inflate overloads end in bind. bind checks the required
 * children one by one and either returns a complete binding or throws on the first one that is
 * absent. The constructor is private, so bind is the only way to get an instance, and each
 * instance holds one non-null reference per child.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemOpenPositionsBinding implements ViewBinding {
  /**
   * Root of the inflated row; bind casts the given view to ConstraintLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSell;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvLots;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvTime;

  private ItemOpenPositionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSell,
      @NonNull ImageView ivCross, @NonNull TextView tvEndPoint, @NonNull TextView tvLots,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvStartPoint, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btSell = btSell;
    this.ivCross = ivCross;
    this.tvEndPoint = tvEndPoint;
    this.tvLots = tvLots;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvStartPoint = tvStartPoint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a view that is not placed in any parent; equal to inflate(inflater,
    // null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, while the parent still supplies layout
    // params; attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_open_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenPositionsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this labelled block on null, so control reaches the return only
    // when all nine children exist.
    missingId: {
      id = R.id.bt_sell;
      // findChildViewById is generic, so the result is cast to the declared type; if the view with
      // bt_sell is not a Button, this assignment throws ClassCastException.
      Button btSell = ViewBindings.findChildViewById(rootView, id);
      if (btSell == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tv_end_point;
      TextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_lots;
      TextView tvLots = ViewBindings.findChildViewById(rootView, id);
      if (tvLots == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      TextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The constructor does no checks of its own; it relies on the null checks above.
      return new ItemOpenPositionsBinding((ConstraintLayout) rootView, btSell, ivCross, tvEndPoint,
          tvLots, tvName, tvNumber, tvPrice, tvStartPoint, tvTime);
    }
    // Reached only through a break, when id names the first child not found; for example, if
    // tv_price is absent, the message carries its resource name and tv_start_point and tv_time are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
