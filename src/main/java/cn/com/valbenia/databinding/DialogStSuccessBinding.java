/*
 * Binds the dialog_st_success layout: a ConstraintLayout root holding an icon, a title, a
 * description and an OK text. Both inflate overloads end in bind, which looks up the four children
 * in order and builds the binding only when all are present. If one is missing, bind throws a
 * NullPointerException that names the first missing view's resource.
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

public final class DialogStSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOk;

  private DialogStSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDialogIcon,
      @NonNull TextView tvDialogDesc, @NonNull TextView tvDialogTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivDialogIcon = ivDialogIcon;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater create layout params from parent,
    // and the attach is done by the explicit addView. That call requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_st_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStSuccessBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The four lookups run in this order, and the first null ends the block. If tvDialogDesc is
      // missing, tvDialogTitle and tvOk are not looked up.
      id = R.id.ivDialogIcon;
      ImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.tvDialogDesc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child exists.
      return new DialogStSuccessBinding((ConstraintLayout) rootView, ivDialogIcon, tvDialogDesc,
          tvDialogTitle, tvOk);
    }
    // id holds the value set just before the failing lookup, so the message names that view, not a
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
