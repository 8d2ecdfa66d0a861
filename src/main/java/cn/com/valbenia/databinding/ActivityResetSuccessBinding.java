/*
 * Binds the reset-success layout: an image, a next TextView and two title TextViews under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds the
 * four ids in order and throws a NullPointerException naming the first one that is missing.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityResetSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four public fields are all descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  private ActivityResetSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull TextView tvNext, @NonNull TextView tvTitleFirst,
      @NonNull TextView tvTitleSecond) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.tvNext = tvNext;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params, and the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root. addView below attaches it only
    // on request, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_reset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_success;
      // Lookup order decides which id is reported when several views are absent: iv_success is
      // reported ahead of the three TextViews.
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title_first;
      TextView tvTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tv_title_second;
      TextView tvTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      // All four locals are non-null at this point; the cast needs the root to be a
      // ConstraintLayout.
      return new ActivityResetSuccessBinding((ConstraintLayout) rootView, ivSuccess, tvNext,
          tvTitleFirst, tvTitleSecond);
    }
    // For example, a missing tv_title_second leaves id at R.id.tv_title_second, and the message
    // ends in id/tv_title_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
