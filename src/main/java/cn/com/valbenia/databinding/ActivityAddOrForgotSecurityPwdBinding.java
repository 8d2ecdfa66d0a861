/*
 * Binds the views of the activity_add_or_forgot_security_pwd layout to typed final fields. The
 * inflate methods build the tree and pass its root to bind. bind takes the root itself as
 * clAddOrForgot, then finds the remaining children by id in a fixed order and throws on the first
 * one that is absent. An instance therefore exists only when every lookup has succeeded, and all
 * its fields reference the one tree under the root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddOrForgotSecurityPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind assigns the root view to it without any id lookup, so changes
   * made through either reference affect the same layout.
   */
  @NonNull
  public final ConstraintLayout clAddOrForgot;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextInputEditText etPwdRepeat;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextInputLayout tilPwdRepeat;

  @NonNull
  public final TextView tvConfirmCodeTitle;

  @NonNull
  public final TextView tvNewCodeTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvPwdRepeatError;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  /**
   * Private; only bind calls it, after confirming that every view exists, and it just stores the
   * references.
   */
  private ActivityAddOrForgotSecurityPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddOrForgot, @NonNull TextInputEditText etPwd,
      @NonNull TextInputEditText etPwdRepeat, @NonNull ImageView ivLeft,
      @NonNull ConstraintLayout layoutTop, @NonNull TextInputLayout tilPwd,
      @NonNull TextInputLayout tilPwdRepeat, @NonNull TextView tvConfirmCodeTitle,
      @NonNull TextView tvNewCodeTitle, @NonNull TextView tvOk, @NonNull TextView tvPwdError,
      @NonNull TextView tvPwdRepeatError, @NonNull TextView tvTitleFirst,
      @NonNull TextView tvTitleSecond) {
    this.rootView = rootView;
    this.clAddOrForgot = clAddOrForgot;
    this.etPwd = etPwd;
    this.etPwdRepeat = etPwdRepeat;
    this.ivLeft = ivLeft;
    this.layoutTop = layoutTop;
    this.tilPwd = tilPwd;
    this.tilPwdRepeat = tilPwdRepeat;
    this.tvConfirmCodeTitle = tvConfirmCodeTitle;
    this.tvNewCodeTitle = tvNewCodeTitle;
    this.tvOk = tvOk;
    this.tvPwdError = tvPwdError;
    this.tvPwdRepeatError = tvPwdRepeatError;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrForgotSecurityPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrForgotSecurityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_add_or_forgot_security_pwd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Adding happens before bind, so a
      // later missing-view error leaves root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrForgotSecurityPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The search stops at the first absent id. If tvPwdError were missing, the nine lookups before
    // it succeed and the exception names tvPwdError, whatever the state of tvPwdRepeatError and
    // the title views after it.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any missing-view check. The root itself is never searched by id.
      ConstraintLayout clAddOrForgot = (ConstraintLayout) rootView;

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdRepeat;
      TextInputEditText etPwdRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPwdRepeat == null) {
        break missingId;
      }

      // Ids with underscores such as iv_left map to camel-case fields, so error messages use the
      // layout names, not the field names.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // tilPwd and etPwd are separate lookups, and bind fails if either id is absent from the
      // layout.
      id = R.id.tilPwd;
      TextInputLayout tilPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilPwd == null) {
        break missingId;
      }

      id = R.id.tilPwdRepeat;
      TextInputLayout tilPwdRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tilPwdRepeat == null) {
        break missingId;
      }

      id = R.id.tvConfirmCodeTitle;
      TextView tvConfirmCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvNewCodeTitle;
      TextView tvNewCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPwdError;
      TextView tvPwdError = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdError == null) {
        break missingId;
      }

      id = R.id.tvPwdRepeatError;
      TextView tvPwdRepeatError = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdRepeatError == null) {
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

      return new ActivityAddOrForgotSecurityPwdBinding((ConstraintLayout) rootView,
          clAddOrForgot, etPwd, etPwdRepeat, ivLeft, layoutTop, tilPwd, tilPwdRepeat,
          tvConfirmCodeTitle, tvNewCodeTitle, tvOk, tvPwdError, tvPwdRepeatError, tvTitleFirst,
          tvTitleSecond);
    }
    // Turns the kept numeric id into its full resource name, package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
