/*
 * Binds the item_order_history layout, whose root is a LinearLayout, to fourteen final view
 * fields. Thirteen of them are children found by id, and layouthistory1 is the root itself.
 * inflate creates the tree and delegates to bind. bind searches the children in declaration order
 * and either returns a binding with every field set or throws naming the first missing id. Because
 * the constructor is private and does no checks, bind's null checks are what guarantee the fields
 * are non-null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemOrderHistoryBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given view to LinearLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivHistoryOrderType;

  /**
   * Not a separate child: bind assigns the root view here, so this and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layouthistory1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final LinearLayout llFloat1;

  @NonNull
  public final LinearLayout llHistoryRealPrice;

  @NonNull
  public final TextView tvArrows;

  @NonNull
  public final TextView tvHistoryOpenTime;

  @NonNull
  public final TextView tvHistoryOrderHanders;

  @NonNull
  public final TextView tvHistoryOrderNum;

  @NonNull
  public final TextView tvHistoryOrderPrice;

  @NonNull
  public final TextView tvHistoryProductName;

  @NonNull
  public final TextView tvHistoryRealPrice;

  @NonNull
  public final TextView tvHistoryTakeStopPrice;

  private ItemOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivHistoryOrderType, @NonNull LinearLayout layouthistory1,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llFloat,
      @NonNull LinearLayout llFloat1, @NonNull LinearLayout llHistoryRealPrice,
      @NonNull TextView tvArrows, @NonNull TextView tvHistoryOpenTime,
      @NonNull TextView tvHistoryOrderHanders, @NonNull TextView tvHistoryOrderNum,
      @NonNull TextView tvHistoryOrderPrice, @NonNull TextView tvHistoryProductName,
      @NonNull TextView tvHistoryRealPrice, @NonNull TextView tvHistoryTakeStopPrice) {
    this.rootView = rootView;
    this.ivHistoryOrderType = ivHistoryOrderType;
    this.layouthistory1 = layouthistory1;
    this.linearLayout = linearLayout;
    this.llFloat = llFloat;
    this.llFloat1 = llFloat1;
    this.llHistoryRealPrice = llHistoryRealPrice;
    this.tvArrows = tvArrows;
    this.tvHistoryOpenTime = tvHistoryOpenTime;
    this.tvHistoryOrderHanders = tvHistoryOrderHanders;
    this.tvHistoryOrderNum = tvHistoryOrderNum;
    this.tvHistoryOrderPrice = tvHistoryOrderPrice;
    this.tvHistoryProductName = tvHistoryProductName;
    this.tvHistoryRealPrice = tvHistoryRealPrice;
    this.tvHistoryTakeStopPrice = tvHistoryTakeStopPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflating with no parent and no attachment; the view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves this block early, skipping the return and the lookups
    // after it.
    missingId: {
      id = R.id.iv_history_order_type;
      // The id starts with iv, but the view is bound as a TextView; if the layout's view is not a
      // TextView, this assignment throws ClassCastException.
      TextView ivHistoryOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryOrderType == null) {
        break missingId;
      }

      // The root view itself is the history container
      LinearLayout layouthistory1 = (LinearLayout) rootView;

      // Resource ids here mix snake_case and camelCase names; each must match the layout exactly,
      // or the lookup returns null and bind throws.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.llHistoryRealPrice;
      LinearLayout llHistoryRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_arrows;
      TextView tvArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvArrows == null) {
        break missingId;
      }

      id = R.id.tvHistoryOpenTime;
      TextView tvHistoryOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryOpenTime == null) {
        break missingId;
      }

      id = R.id.tvHistoryOrderHanders;
      TextView tvHistoryOrderHanders = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryOrderHanders == null) {
        break missingId;
      }

      id = R.id.tvHistoryOrderNum;
      TextView tvHistoryOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryOrderNum == null) {
        break missingId;
      }

      id = R.id.tvHistoryOrderPrice;
      TextView tvHistoryOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvHistoryProductName;
      TextView tvHistoryProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryProductName == null) {
        break missingId;
      }

      id = R.id.tvHistoryRealPrice;
      TextView tvHistoryRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRealPrice == null) {
        break missingId;
      }

      id = R.id.tvHistoryTakeStopPrice;
      TextView tvHistoryTakeStopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTakeStopPrice == null) {
        break missingId;
      }

      // rootView is passed as both the root and layouthistory1, so the two fields share one
      // object.
      return new ItemOrderHistoryBinding((LinearLayout) rootView, ivHistoryOrderType,
          layouthistory1, linearLayout, llFloat, llFloat1, llHistoryRealPrice, tvArrows,
          tvHistoryOpenTime, tvHistoryOrderHanders, tvHistoryOrderNum, tvHistoryOrderPrice,
          tvHistoryProductName, tvHistoryRealPrice, tvHistoryTakeStopPrice);
    }
    // id holds the first id whose lookup returned null; for example, if tvHistoryOrderNum is
    // absent, its full resource name goes into the message and the four lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
