/*
 * Binds the children of the item_open_account_question_white layout to typed final fields, so
 * callers can reach those views without looking them up. The inflate methods build the view tree
 * from the layout and pass it to bind. bind can also wrap a tree inflated elsewhere: it finds each
 * required child by id and either builds the binding or throws. Every field is set once in the
 * private constructor, so an instance exists only when all five children were found.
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

public final class ItemOpenAccountQuestionWhiteBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's root must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmploymentStatus;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEmploymentStatus;

  @NonNull
  public final TextView tvEmploymentStatus;

  @NonNull
  public final TextView tvEmploymentStatusHint;

  private ItemOpenAccountQuestionWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmploymentStatus, @NonNull ImageView ivArrow,
      @NonNull ImageView ivEmploymentStatus, @NonNull TextView tvEmploymentStatus,
      @NonNull TextView tvEmploymentStatusHint) {
    this.rootView = rootView;
    this.clEmploymentStatus = clEmploymentStatus;
    this.ivArrow = ivArrow;
    this.ivEmploymentStatus = ivEmploymentStatus;
    this.tvEmploymentStatus = tvEmploymentStatus;
    this.tvEmploymentStatusHint = tvEmploymentStatusHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenAccountQuestionWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view gets no parent layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenAccountQuestionWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; false keeps the
    // view detached until the explicit addView below. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_open_account_question_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenAccountQuestionWhiteBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first missing
    // child.
    int id;
    missingId: {
      id = R.id.cl_employment_status;
      ConstraintLayout clEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (clEmploymentStatus == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_employment_status;
      ImageView ivEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEmploymentStatus == null) {
        break missingId;
      }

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

      return new ItemOpenAccountQuestionWhiteBinding((ConstraintLayout) rootView,
          clEmploymentStatus, ivArrow, ivEmploymentStatus, tvEmploymentStatus,
          tvEmploymentStatusHint);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing
    // iv_arrow is reported by that name, and the three lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
