/*
 * Holds typed references to the views of the product list layout, so callers do not need to look
 * each one up. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * the title include, the tab strip, the pager and the list, and throws an exception naming the
 * first id it cannot find. Only bind calls the private constructor, so every instance carries all
 * four views.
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
import cn.com.valbenia.common.view.MyRecyclerView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object for the included title layout rather than its raw view, so the
   * title's own child views are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final CustomGestureViewPager mViewPager;

  @NonNull
  public final MyRecyclerView unRecyclerView;

  private ActivityProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutCommonTitle, @NonNull TabLayout mTabLayout,
      @NonNull CustomGestureViewPager mViewPager, @NonNull MyRecyclerView unRecyclerView) {
    this.rootView = rootView;
    this.layoutCommonTitle = layoutCommonTitle;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.unRecyclerView = unRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching in one place, while the parent,
    // when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_common_title;
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      // The found view is wrapped by the included layout's own bind before the remaining views
      // here are checked.
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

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

      id = R.id.un_recycler_view;
      MyRecyclerView unRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProductListBinding((ConstraintLayout) rootView, binding_layoutCommonTitle,
          mTabLayout, mViewPager, unRecyclerView);
    }
    // id still holds the value being looked up when the block was left, so if mTabLayout is
    // missing the message ends with a name such as id/mTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
