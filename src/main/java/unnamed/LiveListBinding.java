/*
 * Binds fragment_live_list, whose root is a StateLayout holding a SmartRefreshLayout, a
 * RecyclerView and a NoDataView. inflate creates it and calls bind, which finds the three children
 * by id and returns them with the root. The root is exposed twice, through getRoot and through
 * stateLayout, both the same object.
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
import cn.com.torrovo.util.widget.NoDataView;

/**
 * Binding for fragment_live_list: the loading layer over the refreshable list of live streams and
 * its empty view.
 */
public final class LiveListBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoDataView emptyView;

  private LiveListBinding(@NonNull StateLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull RecyclerView recyclerView,
      @NonNull NoDataView emptyView) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.smartRefresh = smartRefresh;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so bind receives the StateLayout root. attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The StateLayout is the root itself, and findChildViewById searches only below the root, so
      // the StateLayout is taken by casting. The cast throws ClassCastException for any other root
      // type.
      StateLayout stateLayout = (StateLayout) rootView;
      // The refresh layout, list and empty view are looked up in that order. When the block is
      // left early, id names the first one missing.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.emptyView;
      NoDataView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      return new LiveListBinding((StateLayout) rootView, stateLayout, smartRefresh, recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
