/*
 * Binds layout_not_found, whose only required child is the NoDataView. inflate creates the layout
 * with parent's layout params and passes it to bind, which finds that child and keeps it with the
 * root. The root is kept as a plain View, so bind does not cast it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.NoDataView;

/**
 * Binding for layout_not_found (the "nothing found" view a search shows when no result matches).
 */
public final class LayoutNotFoundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NoDataView noDataView;

  private LayoutNotFoundBinding(@NonNull View rootView, @NonNull NoDataView noDataView) {
    this.rootView = rootView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotFoundBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root. When attachToParent is true the
    // layout is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      return new LayoutNotFoundBinding(rootView, noDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
