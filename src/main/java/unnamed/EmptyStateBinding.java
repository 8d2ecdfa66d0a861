/*
 * Binds a FrameLayout root that holds a NoDataScrollView. inflate inflates the layout detached,
 * adds it to the parent only on request, and then bind looks up the child by id, throwing at once
 * if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import cn.com.torrovo.util.widget.NoDataScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for layout_empty_state (the no-data or retry hint the personal profile page's stub shows).
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDataScrollView noDataScrollView;

  private EmptyStateBinding(@NonNull FrameLayout rootView, @NonNull NoDataScrollView noDataScrollView) {
    this.rootView = rootView;
    this.noDataScrollView = noDataScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand, so the root returned is always the inflated
    // view and never the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for a missing child: break skips the return and reaches
    // the exception, which names the id's resource name.
    missingId: {
      id = R.id.noDataScrollView;
      NoDataScrollView noDataScrollView = ViewBindings.findChildViewById(rootView, id);
      if (noDataScrollView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new EmptyStateBinding((FrameLayout) rootView, noDataScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
