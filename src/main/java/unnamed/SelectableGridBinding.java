/*
 * Wraps a layout whose views are inflated straight into a given parent, so the parent itself
 * serves as the binding's root and the single RecyclerView is looked up beneath it. Only inflate
 * with a parent exists, and bind throws when the expected child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for the merge layout view_selectable_grid (a grid of selectable items), attached to its SelectableGridView.
 */
public final class SelectableGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private SelectableGridBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableGridBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating into parent attaches the layout's views to it, and bind then searches parent, so
    // getRoot returns that same parent rather than a new view.
    inflater.inflate(R.layout.view_selectable_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectableGridBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SelectableGridBinding(rootView, recyclerView);
    }
    // Reached only when the lookup failed; getResourceName turns the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
