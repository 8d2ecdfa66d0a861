/*
 * Wraps the empty_recycler_product layout, a RelativeLayout root holding one text view. bind needs
 * only tv_empty to be present and throws a NullPointerException naming that id otherwise.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class EmptyRecyclerProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view, exposed under its own field name rather than found by lookup.
   */
  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvEmpty;

  private EmptyRecyclerProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_recycler_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerProductBinding bind(@NonNull View rootView) {
    // rlEmpty is the root view itself, taken by a cast; a root of any other type throws
    // ClassCastException.
    RelativeLayout rlEmpty = (RelativeLayout) rootView;

    // With one required child there is no labelled block: a missing tv_empty throws at once, its
    // name resolved from the id.
    int id = R.id.tv_empty;
    TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
    if (tvEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EmptyRecyclerProductBinding((RelativeLayout) rootView, rlEmpty, tvEmpty);
  }
}
