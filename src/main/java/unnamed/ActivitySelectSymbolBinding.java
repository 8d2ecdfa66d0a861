/*
 * Binds the symbol selection layout, which holds a tab strip, a pager, a search result container
 * with its list, and a stub for an empty state. Only these five ids are looked up. bind builds the
 * binding once all are present and otherwise throws, naming the first absent one. inflate builds
 * the layout and passes it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.torrovo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_select_symbol (the symbol picker: the search bar, one tab and page per product group, and the
 * search result list with its "not found" stub over them).
 */
public final class ActivitySelectSymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This field is typed as a plain View, so code that needs container methods must cast it. bind
   * accepts whatever view carries this id.
   */
  @NonNull
  public final View layoutSearchResult;

  @NonNull
  public final RecyclerView rvSymbol;

  /**
   * When a ViewStub inflates its layout, the stub is replaced in the hierarchy, so this field
   * keeps pointing at the stub itself. Its inflate method works only once; a later call throws.
   */
  @NonNull
  public final ViewStub vsNoData;

  private ActivitySelectSymbolBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull View layoutSearchResult, @NonNull RecyclerView rvSymbol,
      @NonNull ViewStub vsNoData) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.layoutSearchResult = layoutSearchResult;
    this.rvSymbol = rvSymbol;
    this.vsNoData = vsNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSymbolBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSymbolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null result breaks out with id set to that view, so a
    // layout without rvSymbol reports rvSymbol, and vsNoData is not searched.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layoutSearchResult;
      View layoutSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.rvSymbol;
      RecyclerView rvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbol == null) {
        break missingId;
      }

      id = R.id.vsNoData;
      ViewStub vsNoData = ViewBindings.findChildViewById(rootView, id);
      if (vsNoData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. This call is reached only after
      // all five lookups succeeded.
      return new ActivitySelectSymbolBinding((LinearLayout) rootView, tabLayout, viewPager, layoutSearchResult,
          rvSymbol, vsNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
