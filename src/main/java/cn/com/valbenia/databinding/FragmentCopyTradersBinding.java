/*
 * Wraps the fragment_copy_traders layout in a binding that exposes only its root ConstraintLayout
 * and no child views. Both inflate overloads end in bind, which checks the root for null and casts
 * it.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

public final class FragmentCopyTradersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCopyTradersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyTradersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyTradersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_copy_traders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyTradersBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and a null would pass the cast, so without this check
    // getRoot could return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCopyTradersBinding((ConstraintLayout) rootView);
  }
}
