/*
 * Inflates or wraps the item_recycler_mine_chart layout and keeps typed references to its
 * RelativeLayout root, two ImageViews and a VAUBesselChart. Both inflate overloads end in bind.
 * bind finds each child by id in a fixed order and builds the object only when all three exist;
 * otherwise it throws an exception naming the first id it could not find.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.VAUBesselChart;

public final class ItemRecyclerMineChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final VAUBesselChart mBesselChart;

  private ItemRecyclerMineChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull VAUBesselChart mBesselChart) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.mBesselChart = mBesselChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view, so the view is attached separately below and bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_recycler_mine_chart, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent. The single-argument overload
      // passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMineChartBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still set to the id it just tried. If iv_left is
    // found but iv_right is not, the message below names iv_right and mBesselChart is never
    // searched.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mBesselChart;
      VAUBesselChart mBesselChart = ViewBindings.findChildViewById(rootView, id);
      if (mBesselChart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, even
      // when all three children were found.
      return new ItemRecyclerMineChartBinding((RelativeLayout) rootView, ivLeft, ivRight,
          mBesselChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
