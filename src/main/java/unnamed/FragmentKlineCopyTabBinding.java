/*
 * Wraps the fragment_kline_copy_tab layout, whose root is itself the SmartRefreshLayout that holds
 * the list. bind looks up only the RecyclerView. The refresh layout is not searched for but taken
 * from the root, so rootView and refreshLayout are the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.com.torrovo.R;

/**
 * Binding for fragment_kline_copy_tab (the K-line page's copy-trading tab: the pull-to-refresh list of strategies).
 */
public final class FragmentKlineCopyTabBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This is the same instance as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentKlineCopyTabBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKlineCopyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKlineCopyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating so that the returned view is this layout's root
    // and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kline_copy_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKlineCopyTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own ID would never be
      // found. The root is cast instead, which throws ClassCastException if it is not a
      // SmartRefreshLayout.
      return new FragmentKlineCopyTabBinding((SmartRefreshLayout) rootView, (SmartRefreshLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
