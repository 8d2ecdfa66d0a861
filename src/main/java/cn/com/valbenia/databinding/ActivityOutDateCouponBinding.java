/*
 * Holds typed references to a layout with an included title bar, a tab strip and a custom paging
 * view. inflate builds the view tree and passes its root to bind. bind looks up the three children
 * in order and builds the binding only when all are present; otherwise it throws with the missing
 * ID's resource name.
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
import cn.com.valbenia.common.view.CustomGestureViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOutDateCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included title layout, named layoutCommonTittle to match its ID in the layout.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTittle;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * Typed as the app's CustomGestureViewPager, so the layout must use that class under this ID or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomGestureViewPager mViewPager;

  private ActivityOutDateCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutCommonTittle, @NonNull TabLayout mTabLayout,
      @NonNull CustomGestureViewPager mViewPager) {
    this.rootView = rootView;
    this.layoutCommonTittle = layoutCommonTittle;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutDateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutDateCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the root is added to parent
    // afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_out_date_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutDateCouponBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.layoutCommonTittle;
      View layoutCommonTittle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTittle == null) {
        break missingId;
      }
      // The title include is wrapped in its own binding before the tab and pager lookups run.
      LayoutCommonTitleBinding binding_layoutCommonTittle = LayoutCommonTitleBinding.bind(layoutCommonTittle);

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomGestureViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new ActivityOutDateCouponBinding((ConstraintLayout) rootView,
          binding_layoutCommonTittle, mTabLayout, mViewPager);
    }
    // id still holds the last ID tried, so the message names the first of the three views that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
