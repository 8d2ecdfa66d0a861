/*
 * Inflates or wraps the item_recycler_position_select_order layout and exposes its LinearLayout
 * root, a RelativeLayout container and four TextViews. Each inflate overload ends in bind. bind
 * finds the five children one by one in declaration order and constructs the binding only when
 * every lookup succeeds. When a lookup fails, bind leaves the labeled block and throws a
 * NullPointerException naming the first id it could not find.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemRecyclerPositionSelectOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout nested under the LinearLayout root. The four text fields are looked up from
   * the root, not from this container.
   */
  @NonNull
  public final RelativeLayout orderContainer;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderVolume;

  private ItemRecyclerPositionSelectOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout orderContainer, @NonNull TextView orderDate,
      @NonNull TextView orderNo, @NonNull TextView orderPrice, @NonNull TextView orderVolume) {
    this.rootView = rootView;
    this.orderContainer = orderContainer;
    this.orderDate = orderDate;
    this.orderNo = orderNo;
    this.orderPrice = orderPrice;
    this.orderVolume = orderVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPositionSelectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent is touched and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPositionSelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachToParent alone decides whether addView runs, and a
    // true value with a null parent throws there.
    View root = inflater.inflate(R.layout.item_recycler_position_select_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPositionSelectOrderBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in a fixed order. For example, if order_container, order_date and order_no are
    // found but order_price is not, id holds R.id.order_price, order_volume is never searched, and
    // the message names order_price.
    missingId: {
      id = R.id.order_container;
      RelativeLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_volume;
      TextView orderVolume = ViewBindings.findChildViewById(rootView, id);
      if (orderVolume == null) {
        break missingId;
      }

      // Reached only when all five references are non-null. The cast to LinearLayout throws if the
      // layout's root has any other type.
      return new ItemRecyclerPositionSelectOrderBinding((LinearLayout) rootView, orderContainer,
          orderDate, orderNo, orderPrice, orderVolume);
    }
    // Turns the int id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
