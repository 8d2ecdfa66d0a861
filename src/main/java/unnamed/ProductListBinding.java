/*
 * Gives typed access to the product list layout, whose root view is itself the RecyclerView.
 * inflate builds fragment_product_list and passes the root to bind, and the single view is stored
 * twice, as rootView and as recyclerView, so both fields refer to the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.torrovo.R;

/**
 * View binding for fragment_product_list: the layout is the product list itself, so the root is
 * the RecyclerView.
 */
public final class ProductListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ProductListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // No lookup by id: the root itself is cast, so bind throws ClassCastException rather than
    // NullPointerException when given a view that is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new ProductListBinding(recyclerView, recyclerView);
  }
}
