/*
 * Binds the activity_charts layout to typed view references. Either inflate overload builds the
 * view tree and passes its root to bind, which finds the title include, the recycler view and the
 * spec text by id and stores them in final fields. Callers keep the returned object and use its
 * fields or getRoot instead of repeated id lookups.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

public final class ActivityChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view, so the title's own children are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding include7;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  @NonNull
  public final TextView tvSpec;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivityChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding include7, @NonNull MyRecyclerView mRecyclerView,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.include7 = include7;
    this.mRecyclerView = mRecyclerView;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root take layout params from parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block, skipping the constructor and reaching the throw
    // below while id still holds the failed lookup.
    missingId: {
      id = R.id.include7;
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_include7 = LayoutCommonTitleBinding.bind(include7);

      id = R.id.mRecyclerView;
      MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityChartsBinding((ConstraintLayout) rootView, binding_include7, mRecyclerView,
          tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
