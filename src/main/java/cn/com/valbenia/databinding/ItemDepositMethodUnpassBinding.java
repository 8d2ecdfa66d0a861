/*
 * Binds the item_deposit_method_unpass layout, rooted at a ConstraintLayout, to a holder with
 * three image views and three text views. The root is also exposed as rlCredit. inflate creates
 * the layout and passes its root to bind. bind searches for each child in order, takes rlCredit
 * from the root itself, and builds the holder only when every search succeeds. Otherwise it throws
 * with the resource name of the first absent id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemDepositMethodUnpassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbCredit;

  @NonNull
  public final ImageView ivCouponEnable;

  @NonNull
  public final ImageView ivSelectCredit;

  /**
   * Refers to the same object as rootView, not to a separate nested layout.
   */
  @NonNull
  public final ConstraintLayout rlCredit;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDelayTime;

  /**
   * tvUnLock is the one required view that the LinearLayout-rooted deposit method item does not
   * have.
   */
  @NonNull
  public final TextView tvUnLock;

  private ItemDepositMethodUnpassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbCredit, @NonNull ImageView ivCouponEnable,
      @NonNull ImageView ivSelectCredit, @NonNull ConstraintLayout rlCredit,
      @NonNull TextView tvCredit, @NonNull TextView tvDelayTime, @NonNull TextView tvUnLock) {
    this.rootView = rootView;
    this.cbCredit = cbCredit;
    this.ivCouponEnable = ivCouponEnable;
    this.ivSelectCredit = ivSelectCredit;
    this.rlCredit = rlCredit;
    this.tvCredit = tvCredit;
    this.tvDelayTime = tvDelayTime;
    this.tvUnLock = tvUnLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositMethodUnpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositMethodUnpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always what reaches bind, because attaching is done after inflation
    // rather than by the inflater. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_deposit_method_unpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositMethodUnpassBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbCredit;
      // Each lookup searches below the root. A root that is not a ViewGroup makes this first
      // search fail, so the message names cbCredit.
      ImageView cbCredit = ViewBindings.findChildViewById(rootView, id);
      if (cbCredit == null) {
        break missingId;
      }

      id = R.id.ivCouponEnable;
      ImageView ivCouponEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponEnable == null) {
        break missingId;
      }

      id = R.id.ivSelectCredit;
      ImageView ivSelectCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCredit == null) {
        break missingId;
      }

      // No search is made here, so a missing rlCredit id can never be reported. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlCredit = (ConstraintLayout) rootView;

      id = R.id.tvCredit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvDelayTime;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.tvUnLock;
      // tvUnLock is checked last, so its id appears in the message only when all earlier views
      // were found.
      TextView tvUnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLock == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and rlCredit receive the same
      // object.
      return new ItemDepositMethodUnpassBinding((ConstraintLayout) rootView, cbCredit,
          ivCouponEnable, ivSelectCredit, rlCredit, tvCredit, tvDelayTime, tvUnLock);
    }
    // Converts the failing numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
