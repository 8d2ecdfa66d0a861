/*
 * Binds a layout that holds a RecyclerView and a submit TextView under a ConstraintLayout root.
 * Both inflate overloads end in bind, which checks rcy_account_question first and tv_submit
 * second. So if both views are absent, only the RecyclerView id is named in the exception.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyAccountQuestion;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ActivityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyAccountQuestion, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rcyAccountQuestion = rcyAccountQuestion;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rcy_account_question;
      RecyclerView rcyAccountQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcyAccountQuestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root cast needs a
      // ConstraintLayout.
      return new ActivityQuestionBinding((ConstraintLayout) rootView, rcyAccountQuestion,
          tvSubmit);
    }
    // For a missing tv_submit, id equals R.id.tv_submit and the message ends in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
