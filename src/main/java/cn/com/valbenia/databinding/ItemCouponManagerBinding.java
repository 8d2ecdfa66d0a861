/*
 * Gives typed access to the views of one coupon card. inflate reads item_coupon_manager and passes
 * its root to bind. bind resolves the ids in field order and builds the binding only when all of
 * them are present; otherwise it throws, naming the first id it could not find. The fields are
 * final, so a binding never switches to another card's views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Binding for item_coupon_manager, one coupon card: the not-usable mark, the amount, type, user, end time, the details and claim actions.
 */
public final class ItemCouponManagerBinding implements ViewBinding {
  /**
   * This is the card's outer LinearLayout, returned by getRoot. It is the one view held without an
   * id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotUseCoupon;

  @NonNull
  public final LinearLayout layoutInner;

  /**
   * Declared as ConstraintLayout despite its name. bind casts the found view to that type, so
   * changing the element in the XML means changing this type too.
   */
  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvAmount;

  /**
   * This is a TextView despite its iv prefix, so only TextView members apply to it.
   */
  @NonNull
  public final TextView ivCouponDetail;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvClaim;

  /**
   * The argument order must match the call at the end of bind. Seven of the ten views are
   * TextViews, so swapping two of them still compiles.
   */
  private ItemCouponManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotUseCoupon,
      @NonNull LinearLayout layoutInner,
      @NonNull ConstraintLayout linearLayout6,
      @NonNull TextView tvDetails,
      @NonNull TextView tvAmount,
      @NonNull TextView ivCouponDetail,
      @NonNull TextView tvUser,
      @NonNull TextView tvCouponType,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvClaim) {
    this.rootView = rootView;
    this.ivNotUseCoupon = ivNotUseCoupon;
    this.layoutInner = layoutInner;
    this.linearLayout6 = linearLayout6;
    this.tvDetails = tvDetails;
    this.tvAmount = tvAmount;
    this.ivCouponDetail = ivCouponDetail;
    this.tvUser = tvUser;
    this.tvCouponType = tvCouponType;
    this.tvEndTime = tvEndTime;
    this.tvClaim = tvClaim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root LayoutParams for that parent and
    // leaves attaching to the addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If ivNotUseCoupon is missing, id still equals R.id.ivNotUseCoupon when the block is left,
    // and the exception below names it.
    missingId: {
      id = R.id.ivNotUseCoupon;
      ImageView ivNotUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotUseCoupon == null) {
        break missingId;
      }

      id = R.id.layoutInner;
      LinearLayout layoutInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutInner == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      ConstraintLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.ivCouponDetail;
      TextView ivCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDetail == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      // Cast of the root, which requires the card's top element to be a LinearLayout.
      return new ItemCouponManagerBinding((LinearLayout) rootView, ivNotUseCoupon, layoutInner, linearLayout6, tvDetails, tvAmount, ivCouponDetail, tvUser, tvCouponType, tvEndTime, tvClaim);
    }
    // Builds the message from the id of the first absent view; later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
