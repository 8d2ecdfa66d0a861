/*
 * Turns an inflated activity_st_strategy_orders tree into typed references to its header bar, tab
 * row and frame container, with the root kept as a LinearLayout. inflate builds the tree and
 * passes it to bind. bind checks the three ids in order and throws on the first one that is
 * absent, so a caller either gets a binding with every field non-null or gets no binding at all.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_st_strategy_orders: the header bar and the row of page tabs over the container of the
 * strategy's order pages.
 */
public final class ActivityStStrategyOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityStStrategyOrdersBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar mHeaderBar,
      @NonNull TabLayout mTabLayout, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.mHeaderBar = mHeaderBar;
    this.mTabLayout = mTabLayout;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStStrategyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStStrategyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_st_strategy_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStStrategyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported. If both mTabLayout and flContainer
    // are absent, the break after mTabLayout leaves id at R.id.mTabLayout.
    missingId: {
      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other class fails
      // with ClassCastException instead of the missing-id error.
      return new ActivityStStrategyOrdersBinding((LinearLayout) rootView, mHeaderBar, mTabLayout, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
