/*
 * Binds the fragment_copy_trading_discover tree: the refresh layout, two view stubs, a loading
 * StateLayout and an included strategy section that gets its own LayoutCopyTradingStrategyBinding.
 * inflate hands the new tree to bind, which resolves the views in field order and builds the
 * instance only when all are present; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import android.view.ViewStub;
import android.widget.FrameLayout;

import cn.com.torrovo.R;

/**
 * Binding for fragment_copy_trading_discover: the pull-to-refresh page with the banner stub, the strategy categories and
 * the no-data stub, and the loading layout over them.
 */
public final class FragmentCopyTradingDiscoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewStub vsBanner;

  /**
   * A nested binding, not a view: its root is the included view found by the layoutStrategy id.
   */
  @NonNull
  public final LayoutCopyTradingStrategyBinding layoutStrategy;

  @NonNull
  public final ViewStub vsNoData;

  @NonNull
  public final StateLayout loadingLayout;

  private FragmentCopyTradingDiscoverBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewStub vsBanner, @NonNull LayoutCopyTradingStrategyBinding layoutStrategy, @NonNull ViewStub vsNoData, @NonNull StateLayout loadingLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.vsBanner = vsBanner;
    this.layoutStrategy = layoutStrategy;
    this.vsNoData = vsNoData;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyTradingDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends LayoutParams; attaching happens next and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_copy_trading_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyTradingDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vsBanner;
      ViewStub vsBanner = ViewBindings.findChildViewById(rootView, id);
      if (vsBanner == null) {
        break missingId;
      }

      id = R.id.layoutStrategy;
      // Looked up as a plain View because the include is bound by its own class on the next lines.
      View layoutStrategy_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrategy_ == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, ahead of the checks for vsNoData
      // and loadingLayout.
      LayoutCopyTradingStrategyBinding layoutStrategy = LayoutCopyTradingStrategyBinding.bind(layoutStrategy_);

      id = R.id.vsNoData;
      ViewStub vsNoData = ViewBindings.findChildViewById(rootView, id);
      if (vsNoData == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      StateLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Only reached when all five children resolved; the root must be a FrameLayout or the cast
      // throws.
      return new FragmentCopyTradingDiscoverBinding((FrameLayout) rootView, refreshLayout, vsBanner, layoutStrategy, vsNoData, loadingLayout);
    }
    // For a missing vsNoData, id holds R.id.vsNoData and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
