/*
 * Binds the item_open_question layout: two text views and a plain View, view1, are looked up by id
 * and stored in final fields. inflate creates the tree and delegates to bind, which either returns
 * a fully filled binding or throws naming the first id that was not found.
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

public final class ItemOpenQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmploymentStatus;

  @NonNull
  public final TextView tvEmploymentStatusHint;

  @NonNull
  public final View view1;

  private ItemOpenQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmploymentStatus, @NonNull TextView tvEmploymentStatusHint,
      @NonNull View view1) {
    this.rootView = rootView;
    this.tvEmploymentStatus = tvEmploymentStatus;
    this.tvEmploymentStatusHint = tvEmploymentStatusHint;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_open_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first one that returns null jumps past the return to the
    // exception.
    missingId: {
      id = R.id.tv_employment_status;
      TextView tvEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_employment_status_hint;
      TextView tvEmploymentStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentStatusHint == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is typed as View, so any view with this id is accepted without a cast failure.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemOpenQuestionBinding((ConstraintLayout) rootView, tvEmploymentStatus,
          tvEmploymentStatusHint, view1);
    }
    // id still holds the last id searched, which is the missing one, so the message names it by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
