/*
 * Holds the views of the optional_list layout: a FrameLayout root, a MyRecyclerView and a
 * ViewStub. inflate builds the layout and passes it to bind. bind looks up each required child by
 * id and, if one is absent, throws with that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.valbenia.common.view.MyRecyclerView;

/**
 * Binding for optional_list (the watchlist tab: the quote list and the "no symbols" stub over it).
 */
public final class OptionalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final ViewStub noDataStub;

  private OptionalListBinding(@NonNull FrameLayout rootView, @NonNull MyRecyclerView recyclerView,
      @NonNull ViewStub noDataStub) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.noDataStub = noDataStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false, so the root is added at most once, by
    // addView below. Layout params are still taken from parent when one is given.
    View root = inflater.inflate(R.layout.optional_list, parent, false);
    // attachToParent must only be true with a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it was
    // looking for, so the single throw below can name it.
    missingId: {
      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.noDataStub;
      ViewStub noDataStub = ViewBindings.findChildViewById(rootView, id);
      if (noDataStub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new OptionalListBinding((FrameLayout) rootView, recyclerView, noDataStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
