/*
 * Binds layout_error_state's FrameLayout root and its NoDataView, hintView. Callers get it through
 * inflate or bind, and bind fails with a named NullPointerException when the layout lacks that
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import cn.com.torrovo.util.widget.NoDataView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for layout_error_state (the hint a stub of the trade tab shows: no quotes for the account, or an error with a retry button).
 */
public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDataView hintView;

  private ErrorStateBinding(@NonNull FrameLayout rootView, @NonNull NoDataView hintView) {
    this.rootView = rootView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that bind always receives the layout's own root. The
    // optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup fails, break jumps past the return to the exception, whose message carries
    // the resource name of hintView's id.
    missingId: {
      id = R.id.hintView;
      // Returns null when no descendant of rootView has this id, which sends control to the throw.
      NoDataView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new ErrorStateBinding((FrameLayout) rootView, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
