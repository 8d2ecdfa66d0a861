/*
 * Inflates or wraps the item_recycler_optional_unselected layout and keeps its FrameLayout root,
 * one ImageView and one TextView. Both inflate overloads forward the new view to bind. bind finds
 * iv_add and then tv_name, and returns an instance only when both are present.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemRecyclerOptionalUnselectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemRecyclerOptionalUnselectedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerOptionalUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the item is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerOptionalUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_optional_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerOptionalUnselectedBinding bind(@NonNull View rootView) {
    int id;
    // If iv_add is missing, the block exits at once with id equal to R.id.iv_add, and tv_name is
    // not looked up.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children were found, so the only remaining failure is the cast if the root is not a
      // FrameLayout.
      return new ItemRecyclerOptionalUnselectedBinding((FrameLayout) rootView, ivAdd, tvName);
    }
    // The numeric id of the missing view is resolved to its resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
