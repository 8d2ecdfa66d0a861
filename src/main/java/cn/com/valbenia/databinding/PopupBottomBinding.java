/*
 * Maps the popup_bottom layout to typed references: a ConstraintLayout root, a confirm text view
 * and a RecyclerView. inflate builds the tree and passes it to bind. bind checks the two children
 * and then calls the private constructor. The clHomeShareRoot field is the root itself, so only
 * confirm and rv can cause a missing-view error.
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

/**
 * clHomeShareRoot and getRoot return the same ConstraintLayout. The RecyclerView is only
 * referenced here, and no adapter or layout manager is set.
 */
public final class PopupBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeShareRoot;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView rv;

  private PopupBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeShareRoot, @NonNull TextView confirm,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clHomeShareRoot = clHomeShareRoot;
    this.confirm = confirm;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params unless attachToParent is true. attachToParent
   * true with a null parent fails at addView.
   */
  @NonNull
  public static PopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken without a lookup, and the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout clHomeShareRoot = (ConstraintLayout) rootView;

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // rv is checked only after confirm has been found, so if both are missing, confirm is the id
      // that gets reported.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as clHomeShareRoot.
      return new PopupBottomBinding((ConstraintLayout) rootView, clHomeShareRoot, confirm, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
