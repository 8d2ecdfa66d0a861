/*
 * Binds the item_deposit_method layout, whose root is a LinearLayout, to a holder with three image
 * views and two text views. The holder also exposes the root a second time as rlCredit. inflate
 * builds the layout and passes its root to bind. bind searches for each child in order and reuses
 * the root for rlCredit without a search. It then either constructs the holder or throws, naming
 * the first id it could not find.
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

public final class ItemDepositMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbCredit;

  @NonNull
  public final ImageView ivCouponEnable;

  @NonNull
  public final ImageView ivSelectCredit;

  /**
   * Refers to the same object as rootView, so changes made through rlCredit affect the whole item.
   */
  @NonNull
  public final LinearLayout rlCredit;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDelayTime;

  private ItemDepositMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbCredit,
      @NonNull ImageView ivCouponEnable, @NonNull ImageView ivSelectCredit,
      @NonNull LinearLayout rlCredit, @NonNull TextView tvCredit, @NonNull TextView tvDelayTime) {
    this.rootView = rootView;
    this.cbCredit = cbCredit;
    this.ivCouponEnable = ivCouponEnable;
    this.ivSelectCredit = ivSelectCredit;
    this.rlCredit = rlCredit;
    this.tvCredit = tvCredit;
    this.tvDelayTime = tvDelayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that the layout root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.item_deposit_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositMethodBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbCredit;
      // The search covers the root's descendants only, never the root itself.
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

      // rlCredit is taken from the root directly because the child search cannot return the root.
      // This cast throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout rlCredit = (LinearLayout) rootView;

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

      // rootView and rlCredit are passed as the same object, so both fields end up pointing at one
      // view.
      return new ItemDepositMethodBinding((LinearLayout) rootView, cbCredit, ivCouponEnable,
          ivSelectCredit, rlCredit, tvCredit, tvDelayTime);
    }
    // For example, a layout missing only tvDelayTime gets past the three images and tvCredit, and
    // the message names tvDelayTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
