/*
 * Binds layout_trade_tabs. inflate creates the layout, and bind finds by id the TabStripLayout,
 * the symbol-switch icon, the header, the ViewPager2 and two ViewStubs, returning them with the
 * root LinearLayout. The header is not kept as a bare view; it is bound in turn through
 * LayoutTradeListHeaderBinding.bind, so its four titles are reached through layoutListHeader. The
 * ViewStubs are stored uninflated, and inflating them is left to the user of the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for layout_trade_tabs (the trade tab's quote lists: the tab strip with the list-mode button, the list titles, the pager of lists and the stubs for no quotes and for an error).
 */
public final class LayoutTradeTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabStripLayout tabLayout;

  @NonNull
  public final ImageView ivSymbolSwitch;

  @NonNull
  public final LayoutTradeListHeaderBinding layoutListHeader;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewStub noQuotesStub;

  @NonNull
  public final ViewStub errorStub;

  private LayoutTradeTabsBinding(@NonNull LinearLayout rootView, @NonNull TabStripLayout tabLayout, @NonNull ImageView ivSymbolSwitch, @NonNull LayoutTradeListHeaderBinding layoutListHeader, @NonNull ViewPager2 viewPager, @NonNull ViewStub noQuotesStub, @NonNull ViewStub errorStub) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.ivSymbolSwitch = ivSymbolSwitch;
    this.layoutListHeader = layoutListHeader;
    this.viewPager = viewPager;
    this.noQuotesStub = noQuotesStub;
    this.errorStub = errorStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached so the returned view is the root for bind. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_trade_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeTabsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. id always holds the one being checked, so the exception names
    // the first absent child.
    missingId: {
      id = R.id.tabLayout;
      TabStripLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ivSymbolSwitch;
      ImageView ivSymbolSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolSwitch == null) {
        break missingId;
      }

      id = R.id.layoutListHeader;
      // Found as a plain View because it has a binding of its own. If one of its titles is
      // missing, the nested bind throws its own NullPointerException naming that title instead of
      // this block's id.
      View layoutListHeader_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutListHeader_ == null) {
        break missingId;
      }
      LayoutTradeListHeaderBinding layoutListHeader = LayoutTradeListHeaderBinding.bind(layoutListHeader_);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.noQuotesStub;
      // A ViewStub leaves the hierarchy once it is inflated, so this lookup expects the stubs not
      // yet inflated when bind runs.
      ViewStub noQuotesStub = ViewBindings.findChildViewById(rootView, id);
      if (noQuotesStub == null) {
        break missingId;
      }

      id = R.id.errorStub;
      ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTradeTabsBinding((LinearLayout) rootView, tabLayout, ivSymbolSwitch, layoutListHeader, viewPager, noQuotesStub, errorStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
