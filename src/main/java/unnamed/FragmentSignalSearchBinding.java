/*
 * Binds the signal-search layout, whose root is a pull-to-refresh container, to its list, tab
 * strip, top view and view pager. Inflation and bind share one path: bind checks the four children
 * in a fixed order and throws naming the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.com.torrovo.R;

/**
 * Binding for fragment_signal_search: one tab of the copy-trading search (the pull-to-refresh layout around the list) and
 * the search's tab container (topView, tabIndicator, viewPager) both read it.
 */
public final class FragmentSignalSearchBinding implements ViewBinding {
  /**
   * getRoot returns this as a SmartRefreshLayout, so callers can use it as one without casting.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSignalSearchBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabIndicator, @NonNull View topView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabIndicator = tabIndicator;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params.
    // addView then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signal_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four views are required together, so any layout read through this binding must contain
   * recyclerView, tabIndicator, topView and viewPager. If only viewPager is missing, the first
   * three lookups pass and the exception names viewPager.
   */
  @NonNull
  public static FragmentSignalSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // topView is kept as a plain View, so a view of any class with that id satisfies this
      // lookup.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a SmartRefreshLayout.
      return new FragmentSignalSearchBinding((SmartRefreshLayout) rootView, recyclerView, tabIndicator, topView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
