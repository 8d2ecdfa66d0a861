/*
 * Binds fragment_coupon_full_reduce, a ConstraintLayout root holding a single MyRecyclerView.
 * Inflation and binding an existing view both end in bind. bind finds the list view by id and
 * throws if it is absent, so rcyCouponManager is never null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

public final class FragmentCouponFullReduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView rcyCouponManager;

  private FragmentCouponFullReduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView rcyCouponManager) {
    this.rootView = rootView;
    this.rcyCouponManager = rcyCouponManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponFullReduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponFullReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent, because attachToRoot is false; attaching
    // is done afterward with addView on a required non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_full_reduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponFullReduceBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, it is reported by name.
    int id;
    missingId: {
      // The resource id is rcy_coupon_manager while the field is rcyCouponManager, and the error
      // message uses the id form.
      id = R.id.rcy_coupon_manager;
      MyRecyclerView rcyCouponManager = ViewBindings.findChildViewById(rootView, id);
      if (rcyCouponManager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentCouponFullReduceBinding((ConstraintLayout) rootView, rcyCouponManager);
    }
    // Reached only when the single lookup returned null, so id is R.id.rcy_coupon_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
