/*
 * Wraps the fragment_product_list layout, whose root view is itself a RecyclerView. bind does no
 * child lookups, and both the root and rcyProductList refer to that one view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcyProductList;

  private FragmentProductListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcyProductList) {
    this.rootView = rootView;
    this.rcyProductList = rcyProductList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // The explicit null check replaces the lookup failure path used by the other bindings, since
    // there are no children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rcyProductList is the root itself, cast to RecyclerView; a root of another type throws
    // ClassCastException here.
    RecyclerView rcyProductList = (RecyclerView) rootView;

    return new FragmentProductListBinding((RecyclerView) rootView, rcyProductList);
  }
}
