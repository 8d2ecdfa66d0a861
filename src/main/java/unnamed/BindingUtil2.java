/*
 * Gives typed access to the single NoDataView of an inflated vs_layout_no_data, looked up once in
 * bind. getNoDataView and getEmptyView both return that same field, so both list screens reach one
 * view. inflate never lets the inflater attach; it adds the root to the parent itself only when
 * attachToParent is true, and then binds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.NoDataView;

/**
 * Binding for vs_layout_no_data (the view a list's no-data stub inflates): its NoDataView.
 */
public final class BindingUtil2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDataView layoutNoData;

  private BindingUtil2(@NonNull FrameLayout rootView, @NonNull NoDataView layoutNoData) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** The no-data view, under the name the open-positions list reads. */
  @NonNull
  public NoDataView getNoDataView() {
    return layoutNoData;
  }

  /** The no-data view, under the name the copies' open list reads. */
  @NonNull
  public NoDataView getEmptyView() {
    return layoutNoData;
  }

  @NonNull
  public static BindingUtil2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so the returned view is the layout's own root, which
    // bind casts to FrameLayout. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vs_layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingUtil2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutNoData;
      NoDataView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new BindingUtil2((FrameLayout) rootView, layoutNoData);
    }
    // Reached only when layoutNoData is not found under the root. The exception names that id's
    // resource name, so the mismatch between layout and binding shows in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
