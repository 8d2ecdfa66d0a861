/*
 * Gives typed access to the activity_help layout, whose root is a LinearLayout holding a
 * RecyclerView, a NestedScrollView and a TextView. The inflate overloads produce the detached
 * root, and bind checks the three ids in order. It returns a binding only when all three are found
 * and otherwise throws with the first missing id's name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private; bind is the sole caller, so all three fields are non-null.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questionRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.questionRecyclerView = questionRecyclerView;
    this.scrollView = scrollView;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; for example, if only scrollView is absent, the break leaves id
    // as R.id.scrollView and tvTitleName is never searched.
    missingId: {
      id = R.id.questionRecyclerView;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another type throws ClassCastException.
      return new ActivityHelpBinding((LinearLayout) rootView, questionRecyclerView, scrollView,
          tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
