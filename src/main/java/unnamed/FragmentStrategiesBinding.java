/*
 * Holds typed references to the views of the strategies page: a LinearLayout root carrying a
 * TabStripLayout and a ViewPager2. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent only when asked, and then hand the root to bind. bind looks up each child
 * by id and builds the binding. If a child is missing it throws a NullPointerException naming the
 * first id it could not find, so a caller gets either a complete binding or an exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.torrovo.R;

/**
 * Binding for fragment_strategies (the strategies page: the tab strip over the pager of its lists).
 */
public final class FragmentStrategiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabStripLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStrategiesBinding(@NonNull LinearLayout rootView, @NonNull TabStripLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so the returned root
    // is the layout's own view rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_strategies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategiesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break out of this block the exception
    // message names the view that was missing.
    missingId: {
      id = R.id.tabLayout;
      TabStripLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStrategiesBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
