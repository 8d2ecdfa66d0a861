/*
 * Gives typed access to the history page's layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. The inflate overloads inflate the layout without attaching it, add it to the
 * parent on request, and pass it to bind. bind finds the RecyclerView by id and reuses the root
 * itself as refreshLayout, so rootView and refreshLayout are the same object. A missing
 * RecyclerView raises a NullPointerException naming its id.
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

import cn.com.torrovo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_strategy_history: the list of a copied strategy's closed deals in its pull-to-refresh layout.
 */
public final class FragmentStrategyHistoryBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentStrategyHistoryBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so nothing is added and the root is returned on its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the returned view as the layout
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_strategy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the looked-up id, which the
    // exception message then names.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no lookup and cannot be missing; a root
      // of another type fails the cast.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentStrategyHistoryBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
