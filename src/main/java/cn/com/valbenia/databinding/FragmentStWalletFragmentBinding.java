/*
 * Holds typed references to the views of the fragment_st_wallet_fragment layout, so callers do not
 * have to look each view up again. A caller either inflates the layout with one of the two inflate
 * methods, which both end in bind, or calls bind on a view tree it already has. bind finds each
 * required view under the root in a fixed order and binds the included title layout through that
 * layout's own binding class. It builds an instance only when every view is present, and otherwise
 * throws before any object exists.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.com.valbenia.R;

import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

/**
 * A view binding class for the layout {@code fragment_st_wallet_fragment}.
 */
public final class FragmentStWalletFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, so callers can reach the outermost view of
   * the layout but cannot replace it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final TabVpFlowLayout labelFlow;

  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * This is the binding of the included title layout, not a plain view. It is created by the
   * included layout's own bind from the view found under the id title.
   */
  @NonNull
  public final IncludeFragmentMarketTitleBinding title;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvMyCoupons;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so bind is the only way to build an instance, and each field therefore refers to a
   * view that was actually found.
   */
  private FragmentStWalletFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoupons, @NonNull TabVpFlowLayout labelFlow,
      @NonNull ViewPager2 mViewPager, @NonNull IncludeFragmentMarketTitleBinding title,
      @NonNull View top, @NonNull TextView tvDeposit, @NonNull TextView tvMyCoupons,
      @NonNull TextView tvTransfer, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.ivCoupons = ivCoupons;
    this.labelFlow = labelFlow;
    this.mViewPager = mViewPager;
    this.title = title;
    this.top = top;
    this.tvDeposit = tvDeposit;
    this.tvMyCoupons = tvMyCoupons;
    this.tvTransfer = tvTransfer;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root is measured against no container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so bind receives the inflated root and
    // not the parent. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_st_wallet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStWalletFragmentBinding bind(@NonNull View rootView) {
    // The id looked up last names the missing view in the exception below.
    int id;
    // Each lookup stores its id first and leaves the block at the first null. For example, if
    // iv_coupons and labelFlow are found but mViewPager is not, the break happens with id equal to
    // R.id.mViewPager, the later lookups never run, and the message names that view.
    missingId: {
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

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root view is found, so this step runs before
      // top and the four text views are looked up.
      IncludeFragmentMarketTitleBinding binding_title = IncludeFragmentMarketTitleBinding.bind(title);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_my_coupons;
      TextView tvMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoupons == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of another type
      // passed to bind fails here with a ClassCastException, after all lookups have succeeded.
      return new FragmentStWalletFragmentBinding((ConstraintLayout) rootView, ivCoupons, labelFlow,
          mViewPager, binding_title, top, tvDeposit, tvMyCoupons, tvTransfer, tvWithdraw);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
