/*
 * Gives typed access to the title bar, loading ProgressBar, list container and RecyclerView of
 * activity_close_history. Inflation goes through inflate into bind, which checks each required
 * child in a fixed order and leaves via break missingId at the first null. A complete set is
 * passed to the private constructor, so an instance exists only after every lookup succeeded.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

/**
 * Binding for activity_close_history: the header bar, the loading view and the list of a position's partial closes.
 */
public final class ActivityCloseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar titleBar;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all four
   * lookups returned non-null.
   */
  private ActivityCloseHistoryBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar titleBar, @NonNull ProgressBar loadingView, @NonNull FrameLayout listContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.loadingView = loadingView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the layout's own
    // root; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_close_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names the view that was not found; e.g. a
    // layout lacking recyclerView reaches the throw with id equal to R.id.recyclerView.
    int id;
    missingId: {
      id = R.id.titleBar;
      HeaderBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCloseHistoryBinding((LinearLayout) rootView, titleBar, loadingView, listContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
