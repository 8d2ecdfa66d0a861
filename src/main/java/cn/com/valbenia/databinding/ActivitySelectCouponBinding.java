/*
 * Gives typed access to the views of the activity_select_coupon layout. It has a ConstraintLayout
 * root with an EditText, an ImageView, a MyRecyclerView from the app's common view package, three
 * TextViews and a LayoutCommonTitleBinding around an included title view. inflate builds the
 * hierarchy and hands its root to bind, which looks up the children in a fixed order and stores
 * them in final fields. bind can also wrap a root inflated elsewhere. A missing child makes bind
 * throw instead of returning a partly filled binding.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

public final class ActivitySelectCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCouponExchange;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds the binding built around the included title view, not the included View itself. The
   * field keeps the layoutCommonTittle spelling of its ID.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTittle;

  @NonNull
  public final MyRecyclerView rcyCouponManager;

  @NonNull
  public final TextView tvCouponExchange;

  @NonNull
  public final TextView tvNotUseCoupon;

  @NonNull
  public final TextView tvSelectCoupon;

  private ActivitySelectCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCouponExchange, @NonNull ImageView ivSearch,
      @NonNull LayoutCommonTitleBinding layoutCommonTittle,
      @NonNull MyRecyclerView rcyCouponManager, @NonNull TextView tvCouponExchange,
      @NonNull TextView tvNotUseCoupon, @NonNull TextView tvSelectCoupon) {
    this.rootView = rootView;
    this.etCouponExchange = etCouponExchange;
    this.ivSearch = ivSearch;
    this.layoutCommonTittle = layoutCommonTittle;
    this.rcyCouponManager = rcyCouponManager;
    this.tvCouponExchange = tvCouponExchange;
    this.tvNotUseCoupon = tvNotUseCoupon;
    this.tvSelectCoupon = tvSelectCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: parent only shapes layout parameters, and addView
    // attaches the root afterward. That call requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first and breaks out on null, so control leaves the block with id
    // naming the first absent view in field order.
    missingId: {
      id = R.id.etCouponExchange;
      EditText etCouponExchange = ViewBindings.findChildViewById(rootView, id);
      if (etCouponExchange == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutCommonTittle;
      View layoutCommonTittle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTittle == null) {
        break missingId;
      }
      // The title binding is built as soon as its view is found, before the later lookups. It is
      // therefore created even when a following view turns out to be missing and bind throws.
      LayoutCommonTitleBinding binding_layoutCommonTittle = LayoutCommonTitleBinding.bind(layoutCommonTittle);

      id = R.id.rcyCouponManager;
      // findChildViewById is generic, so the assignment alone types the result as the app's
      // MyRecyclerView, with no cast written.
      MyRecyclerView rcyCouponManager = ViewBindings.findChildViewById(rootView, id);
      if (rcyCouponManager == null) {
        break missingId;
      }

      id = R.id.tvCouponExchange;
      TextView tvCouponExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExchange == null) {
        break missingId;
      }

      id = R.id.tvNotUseCoupon;
      TextView tvNotUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUseCoupon == null) {
        break missingId;
      }

      id = R.id.tvSelectCoupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      return new ActivitySelectCouponBinding((ConstraintLayout) rootView, etCouponExchange, ivSearch,
          binding_layoutCommonTittle, rcyCouponManager, tvCouponExchange, tvNotUseCoupon,
          tvSelectCoupon);
    }
    // getResourceName gives the ID's package:type/entry name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
