/*
 * Holds the inflated strategy_orders views. inflate builds the layout and hands its root to bind,
 * which looks up each required child by id in field order. The binding is built only if all eight
 * children are found. The views belong to the layout, and this object only keeps references to
 * them, so it stays useful only as long as that view tree does.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.valbenia.common.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for strategy_orders (the open-positions list): the filter row with its select and
 * close-all buttons, the refreshable list and the stub of its no-data view.
 */
public final class StrategyOrdersBinding implements ViewBinding {
  /**
   * The layout's root itself. bind casts the given view to LinearLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvCloseAll;

  @NonNull
  public final View viewFilterLine;

  @NonNull
  public final MyRecyclerView recyclerView;

  /**
   * Holds a ViewStub until something inflates it. Once inflated, the stub leaves the hierarchy, so
   * this reference no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub vsNoData;

  private StrategyOrdersBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout layoutFilter, @NonNull ImageView ivSelect, @NonNull TextView tvSelect, @NonNull TextView tvCloseAll, @NonNull View viewFilterLine, @NonNull MyRecyclerView recyclerView, @NonNull ViewStub vsNoData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.layoutFilter = layoutFilter;
    this.ivSelect = ivSelect;
    this.tvSelect = tvSelect;
    this.tvCloseAll = tvCloseAll;
    this.viewFilterLine = viewFilterLine;
    this.recyclerView = recyclerView;
    this.vsNoData = vsNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout params are not resolved against any container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that layout params are generated for it. Attaching is done by
    // hand afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.strategy_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. On any break, id names the first missing view and the
    // later lookups are skipped.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvCloseAll;
      TextView tvCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAll == null) {
        break missingId;
      }

      id = R.id.viewFilterLine;
      View viewFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vsNoData;
      ViewStub vsNoData = ViewBindings.findChildViewById(rootView, id);
      if (vsNoData == null) {
        break missingId;
      }

      return new StrategyOrdersBinding((LinearLayout) rootView, refreshLayout, layoutFilter, ivSelect, tvSelect, tvCloseAll, viewFilterLine, recyclerView, vsNoData);
    }
    // Reached only after a break; it turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
