/*
 * Binds empty_view's FrameLayout root and its addSymbolView child. Both inflate overloads end in
 * bind, which throws NullPointerException when that child cannot be found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for empty_view (the "add symbol" row under the watchlist).
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View addSymbolView;

  private EmptyViewBinding(@NonNull FrameLayout rootView, @NonNull View addSymbolView) {
    this.rootView = rootView;
    this.addSymbolView = addSymbolView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated view as the returned root, even when
    // it is then added to parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // break leaves the block before the return, so a missing child always reaches the throw below.
    missingId: {
      id = R.id.addSymbolView;
      // findChildViewById searches rootView's descendants for the id, not only its direct
      // children.
      View addSymbolView = ViewBindings.findChildViewById(rootView, id);
      if (addSymbolView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new EmptyViewBinding((FrameLayout) rootView, addSymbolView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
