/*
 * Wraps the empty-state layout, whose only exposed view is its LinearLayout root.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

/**
 * Binding for layout_no_data, the empty-list placeholder; it has no views with ids.
 */
public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. A null root is therefore rejected here with a message
    // naming the parameter, instead of failing later on an unrelated call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There are no ids to check, so any LinearLayout root passes. A root of another type fails
    // this cast.
    return new LayoutNoDataBinding((LinearLayout) rootView);
  }
}
