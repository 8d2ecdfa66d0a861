/*
 * Gives typed access to the layout_common_foot_button layout: a Space and two TextViews under a
 * ConstraintLayout root. Callers either inflate the layout through this class or bind a tree
 * inflated elsewhere; both routes end in bind, which finds each child by id and stops at the first
 * missing one.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LayoutCommonFootButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space spaceLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginMethod;

  private LayoutCommonFootButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space spaceLogin, @NonNull TextView tvLogin, @NonNull TextView tvLoginMethod) {
    this.rootView = rootView;
    this.spaceLogin = spaceLogin;
    this.tvLogin = tvLogin;
    this.tvLoginMethod = tvLoginMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFootButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree the caller
    // must add somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFootButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_foot_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFootButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order spaceLogin, tvLogin, tvLoginMethod, and the first null ends the
    // search.
    missingId: {
      id = R.id.spaceLogin;
      Space spaceLogin = ViewBindings.findChildViewById(rootView, id);
      if (spaceLogin == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginMethod;
      TextView tvLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMethod == null) {
        break missingId;
      }

      return new LayoutCommonFootButtonBinding((ConstraintLayout) rootView, spaceLogin, tvLogin,
          tvLoginMethod);
    }
    // getResourceName yields the package:type/entry form of the id, so the message shows the
    // view's name from the layout, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
