/*
 * Binding for the activity_st_set_stopless_takeprofit layout that exposes only its
 * ConstraintLayout root, with no child references, so bind does no lookups.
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

public final class ActivityStSetStoplessTakeprofitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStSetStoplessTakeprofitBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStSetStoplessTakeprofitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStSetStoplessTakeprofitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_st_set_stopless_takeprofit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStSetStoplessTakeprofitBinding bind(@NonNull View rootView) {
    // With no child lookups to report on, this explicit check gives a NullPointerException named
    // rootView; the cast below still fails if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStSetStoplessTakeprofitBinding((ConstraintLayout) rootView);
  }
}
