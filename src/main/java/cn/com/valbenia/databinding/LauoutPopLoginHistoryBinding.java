/*
 * Binds the lauout_pop_login_history layout, which has a ConstraintLayout root and a RecyclerView
 * child. bind checks the one required child and throws if it is missing.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LauoutPopLoginHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPopRoot;

  @NonNull
  public final RecyclerView rcyLoginHistory;

  private LauoutPopLoginHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopRoot, @NonNull RecyclerView rcyLoginHistory) {
    this.rootView = rootView;
    this.clPopRoot = clPopRoot;
    this.rcyLoginHistory = rcyLoginHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauoutPopLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauoutPopLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lauout_pop_login_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauoutPopLoginHistoryBinding bind(@NonNull View rootView) {
    // clPopRoot is the root view itself rather than a looked-up child, so it and getRoot() return
    // the same object.
    ConstraintLayout clPopRoot = (ConstraintLayout) rootView;

    // findChildViewById searches beneath rootView and skips the root itself, so the root field has
    // to be taken by cast instead.
    RecyclerView rcyLoginHistory = ViewBindings.findChildViewById(rootView, R.id.rcyLoginHistory);
    if (rcyLoginHistory == null) {
      // With a single lookup there is no labeled block; the id is named directly in the message.
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcyLoginHistory));
    }

    // A root of any other type has already failed at the first cast, so this cast cannot throw.
    return new LauoutPopLoginHistoryBinding((ConstraintLayout) rootView, clPopRoot, rcyLoginHistory);
  }
}
