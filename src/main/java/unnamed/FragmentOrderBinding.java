/*
 * Wraps fragment_order_tab and exposes it through TradePageBinding, so code written against that
 * interface can reach the root and the title bar without knowing this class. bind resolves seven
 * required children in order and throws with the resource name of the first missing one.
 * historyView alone is optional: it is stored as null when the layout has no view with that ID.
 * The root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.torrovo.R;
import cn.com.torrovo.trade.view.StTradeTitleView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_order_tab, the newer orders tab: the title bar, the account header, the
 * tabs with the history entry, the pages under pull-to-refresh, and the maintenance stub shown
 * instead of the content.
 */
public final class FragmentOrderBinding implements TradePageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StTradeTitleView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final OrderHeaderView headerView;

  @NonNull
  public final TabLayout tabLayout;

  @Nullable
  public final TextView historyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Once the stub is inflated it is gone from the hierarchy, so this reference goes stale and a
   * second inflate throws IllegalStateException.
   */
  @NonNull
  public final ViewStub maintenanceStub;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull StTradeTitleView titleView,
      @NonNull LinearLayout contentLayout, @NonNull OrderHeaderView headerView,
      @NonNull TabLayout tabLayout, @Nullable TextView historyView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 viewPager,
      @NonNull ViewStub maintenanceStub) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.historyView = historyView;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
    this.maintenanceStub = maintenanceStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Implements the TradePageBinding method and returns the same titleView instance as the public
   * field.
   */
  @Override
  @NonNull
  public StTradeTitleView getTitleView() {
    return titleView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching by hand keeps the returned root
    // this layout's own, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      StTradeTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      OrderHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Looked up without assigning id and without a null check, so a missing history view never
      // reaches the throw below and simply stays null.
      TextView historyView = ViewBindings.findChildViewById(rootView, R.id.historyView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.maintenanceStub;
      ViewStub maintenanceStub = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStub == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentOrderBinding((LinearLayout) rootView, titleView, contentLayout, headerView,
          tabLayout, historyView, refreshLayout, viewPager, maintenanceStub);
    }
    // id always names a failed required lookup and never historyView, because that lookup does not
    // set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
