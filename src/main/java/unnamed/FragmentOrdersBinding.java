/*
 * Wraps fragment_st_copy_trading_positions_rejected with typed fields for the empty-state stub,
 * the MyRecyclerView list and the refresh layout. bind resolves those three children beneath a
 * FrameLayout root, in order. It throws with the first missing ID's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.valbenia.common.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_st_copy_trading_positions_rejected: the list of copy requests in its pull-to-refresh layout and
 * the stub of the view shown while it is empty.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Once inflated, the stub leaves the hierarchy, so this field then refers to a detached stub and
   * inflating it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub noDataStub;

  /**
   * Typed as MyRecyclerView, so the view under this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentOrdersBinding(@NonNull FrameLayout rootView, @NonNull ViewStub noDataStub,
      @NonNull MyRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.noDataStub = noDataStub;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done below so that bind gets this
    // layout's root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_st_copy_trading_positions_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id holding that view's ID, and the later lookups
    // are skipped.
    missingId: {
      id = R.id.noDataStub;
      ViewStub noDataStub = ViewBindings.findChildViewById(rootView, id);
      if (noDataStub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a FrameLayout.
      return new FragmentOrdersBinding((FrameLayout) rootView, noDataStub, recyclerView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
