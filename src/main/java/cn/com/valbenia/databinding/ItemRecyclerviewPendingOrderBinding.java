/*
 * Binds the row layout for a pending order: a LinearLayout root with two ConstraintLayout groups,
 * a guideline, one image view and twelve text views. Either inflate overload creates the tree and
 * forwards it to bind. bind looks up all sixteen children in order and builds the binding only
 * when every one is found; otherwise it throws, naming the first absent id. Each binding holds
 * references into one inflated row, so it belongs with that row for as long as the row is in use.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemRecyclerviewPendingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the views it references in the
   * layout, which can include views held in the text fields below.
   */
  @NonNull
  public final Group groupNonStopLimit;

  /**
   * Also a Group, with its own id. Its references are set in the layout, not here.
   */
  @NonNull
  public final Group groupStopLimit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDeletePending;

  /**
   * Typed as TextView. A view of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivPendingOrderType;

  /**
   * Bound to a different id than ivPendingOrderType, so the layout must contain both views.
   */
  @NonNull
  public final TextView ivPendingOrderType2;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvPendingDate;

  @NonNull
  public final TextView tvPendingOrderHanders;

  @NonNull
  public final TextView tvPendingOrderNum;

  @NonNull
  public final TextView tvPendingPrice;

  @NonNull
  public final TextView tvPendingProductName;

  @NonNull
  public final TextView tvPriceDifference;

  @NonNull
  public final TextView tvPriceDifference2;

  @NonNull
  public final TextView tvRightSpace;

  @NonNull
  public final TextView tvStopLimitPrice;

  /**
   * Private, so bind is the only way to get an instance. Parameters are stored without checks
   * because bind has already rejected null lookups.
   */
  private ItemRecyclerviewPendingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupNonStopLimit, @NonNull Group groupStopLimit,
      @NonNull Guideline guideline, @NonNull ImageView ivDeletePending,
      @NonNull TextView ivPendingOrderType, @NonNull TextView ivPendingOrderType2,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvPendingDate,
      @NonNull TextView tvPendingOrderHanders, @NonNull TextView tvPendingOrderNum,
      @NonNull TextView tvPendingPrice, @NonNull TextView tvPendingProductName,
      @NonNull TextView tvPriceDifference, @NonNull TextView tvPriceDifference2,
      @NonNull TextView tvRightSpace, @NonNull TextView tvStopLimitPrice) {
    this.rootView = rootView;
    this.groupNonStopLimit = groupNonStopLimit;
    this.groupStopLimit = groupStopLimit;
    this.guideline = guideline;
    this.ivDeletePending = ivDeletePending;
    this.ivPendingOrderType = ivPendingOrderType;
    this.ivPendingOrderType2 = ivPendingOrderType2;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvPendingDate = tvPendingDate;
    this.tvPendingOrderHanders = tvPendingOrderHanders;
    this.tvPendingOrderNum = tvPendingOrderNum;
    this.tvPendingPrice = tvPendingPrice;
    this.tvPendingProductName = tvPendingProductName;
    this.tvPriceDifference = tvPriceDifference;
    this.tvPriceDifference2 = tvPriceDifference2;
    this.tvRightSpace = tvRightSpace;
    this.tvStopLimitPrice = tvStopLimitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind. It is the view to hand to a list adapter's holder.
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row gets layout params from parent while staying
    // detached; attaching is done below only when requested.
    View root = inflater.inflate(R.layout.item_recyclerview_pending_order, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewPendingOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves its own id in id before breaking, which is how the message after
    // the block knows which child was absent.
    missingId: {
      // Underscored ids such as group_non_stop_limit are stored in camel-case fields, so a renamed
      // id means editing the matching line here.
      id = R.id.group_non_stop_limit;
      Group groupNonStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (groupNonStopLimit == null) {
        break missingId;
      }

      id = R.id.group_stop_limit;
      Group groupStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (groupStopLimit == null) {
        break missingId;
      }

      // The guideline id comes from com.lxj.xpopup.R rather than cn.com.valbenia.R, so the layout's
      // guideline must carry that constant's value.
      id = com.lxj.xpopup.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivDeletePending;
      ImageView ivDeletePending = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePending == null) {
        break missingId;
      }

      id = R.id.ivPendingOrderType;
      TextView ivPendingOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingOrderType == null) {
        break missingId;
      }

      id = R.id.ivPendingOrderType2;
      TextView ivPendingOrderType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingOrderType2 == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvPendingDate;
      TextView tvPendingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingDate == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderHanders;
      TextView tvPendingOrderHanders = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrderHanders == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderNum;
      TextView tvPendingOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrderNum == null) {
        break missingId;
      }

      id = R.id.tvPendingPrice;
      TextView tvPendingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPrice == null) {
        break missingId;
      }

      id = R.id.tvPendingProductName;
      TextView tvPendingProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingProductName == null) {
        break missingId;
      }

      id = R.id.tvPriceDifference;
      TextView tvPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDifference == null) {
        break missingId;
      }

      // tvPriceDifference2 uses an id distinct from tvPriceDifference, so both views must be
      // present.
      id = R.id.tvPriceDifference2;
      TextView tvPriceDifference2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDifference2 == null) {
        break missingId;
      }

      id = R.id.tvRightSpace;
      TextView tvRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSpace == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPrice;
      TextView tvStopLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a LinearLayout.
      return new ItemRecyclerviewPendingOrderBinding((LinearLayout) rootView, groupNonStopLimit,
          groupStopLimit, guideline, ivDeletePending, ivPendingOrderType, ivPendingOrderType2,
          tvCurrentPrice, tvPendingDate, tvPendingOrderHanders, tvPendingOrderNum, tvPendingPrice,
          tvPendingProductName, tvPriceDifference, tvPriceDifference2, tvRightSpace,
          tvStopLimitPrice);
    }
    // getResourceName turns the int id into its full name. For example, if tvRightSpace is
    // missing, the first fourteen lookups pass and the message names tvRightSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
