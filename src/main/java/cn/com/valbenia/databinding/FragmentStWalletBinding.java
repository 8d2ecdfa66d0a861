/*
 * Gives typed access to the views of R.layout.fragment_st_wallet, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up twelve children by id in declaration order, wraps the view with id title in
 * IncludeFragmentMarketTitleBinding, and only then builds the object. The first id that cannot be
 * found stops the lookups and becomes a NullPointerException carrying that id's resource name, so
 * a returned binding has every looked-up view present.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

public final class FragmentStWalletBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. Unlike collapsingToolbarLayout, which is also a
   * ConstraintLayout, it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDeposit;

  @NonNull
  public final Button btTransfer;

  @NonNull
  public final Button btWithdraw;

  /**
   * A ConstraintLayout found by id among the descendants; it is a different object from the root
   * despite the shared type.
   */
  @NonNull
  public final ConstraintLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivCoupons;

  /**
   * A TabVpFlowLayout, not the TabLayout that FragmentStTradeBinding keeps under the same field
   * name labelFlow.
   */
  @NonNull
  public final TabVpFlowLayout labelFlow;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Sub-binding over the included view with id title, built in bind after that view passes its
   * null check.
   */
  @NonNull
  public final IncludeFragmentMarketTitleBinding title;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvMyCoupons;

  /**
   * Receives views that bind has already checked for null; the constructor itself does no
   * checking.
   */
  private FragmentStWalletBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDeposit,
      @NonNull Button btTransfer, @NonNull Button btWithdraw,
      @NonNull ConstraintLayout collapsingToolbarLayout, @NonNull FrameLayout content,
      @NonNull ImageView ivCoupons, @NonNull TabVpFlowLayout labelFlow,
      @NonNull NestedScrollView nestedScrollView, @NonNull IncludeFragmentMarketTitleBinding title,
      @NonNull View top, @NonNull TextView tvCouponCount, @NonNull TextView tvMyCoupons) {
    this.rootView = rootView;
    this.btDeposit = btDeposit;
    this.btTransfer = btTransfer;
    this.btWithdraw = btWithdraw;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.content = content;
    this.ivCoupons = ivCoupons;
    this.labelFlow = labelFlow;
    this.nestedScrollView = nestedScrollView;
    this.title = title;
    this.top = top;
    this.tvCouponCount = tvCouponCount;
    this.tvMyCoupons = tvMyCoupons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the root view for bind. When attaching is
    // requested, addView on parent does it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_st_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btDeposit;
      Button btDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btDeposit == null) {
        break missingId;
      }

      id = R.id.btTransfer;
      Button btTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btTransfer == null) {
        break missingId;
      }

      id = R.id.btWithdraw;
      Button btWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btWithdraw == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      ConstraintLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The id is iv_coupons but the field is ivCoupons; both names must stay in step with the
      // layout.
      id = R.id.iv_coupons;
      ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.labelFlow;
      TabVpFlowLayout labelFlow = ViewBindings.findChildViewById(rootView, id);
      if (labelFlow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeFragmentMarketTitleBinding binding_title = IncludeFragmentMarketTitleBinding.bind(title);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvMyCoupons;
      TextView tvMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoupons == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups, so a root of another
      // type passes every id check and then throws ClassCastException.
      return new FragmentStWalletBinding((ConstraintLayout) rootView, btDeposit, btTransfer,
          btWithdraw, collapsingToolbarLayout, content, ivCoupons, labelFlow, nestedScrollView,
          binding_title, top, tvCouponCount, tvMyCoupons);
    }
    // Reached only after a break, with id naming the lookup that returned null; the throw stops
    // bind from returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
