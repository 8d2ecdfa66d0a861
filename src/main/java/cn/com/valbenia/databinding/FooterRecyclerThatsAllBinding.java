/*
 * Binds the footer_recycler_thats_all layout, which exposes no child views, so the binding holds
 * only its RelativeLayout root.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

public final class FooterRecyclerThatsAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FooterRecyclerThatsAllBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRecyclerThatsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRecyclerThatsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_recycler_thats_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRecyclerThatsAllBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only test on the argument; after it,
    // the cast throws ClassCastException if the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterRecyclerThatsAllBinding((RelativeLayout) rootView);
  }
}
