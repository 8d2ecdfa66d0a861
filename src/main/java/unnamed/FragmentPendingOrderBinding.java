/*
 * Wraps fragment_pending_order_kline with typed fields for the empty-view stub, the MyRecyclerView
 * list and its SmartRefreshLayout. Both inflate overloads end in bind. bind resolves those three
 * children beneath a FrameLayout root and throws naming the first one missing.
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
 * Binding for fragment_pending_order_kline: the K-line page's pending orders in their pull-to-refresh layout
 * and the stub of the view shown while it is empty.
 */
public final class FragmentPendingOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Good for one inflate only: afterwards the stub is removed from its parent, and a repeat
   * inflate throws IllegalStateException.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPendingOrderBinding(@NonNull FrameLayout rootView, @NonNull ViewStub emptyViewStub,
      @NonNull MyRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyViewStub = emptyViewStub;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, so whoever adds the root
    // later must set its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand rather than through the inflater's attach flag, so the view passed
    // to bind is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_pending_order_kline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingOrderBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps past the constructor to the throw, and id then holds the ID
    // that was missing.
    missingId: {
      id = R.id.emptyViewStub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentPendingOrderBinding((FrameLayout) rootView, emptyViewStub, recyclerView, refreshLayout);
    }
    // Turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
