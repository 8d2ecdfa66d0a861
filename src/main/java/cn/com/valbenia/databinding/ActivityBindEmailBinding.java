/*
 * Inflates the email binding layout, or wraps an existing one, and resolves its input fields,
 * labels, error texts and buttons into final fields. The inflate overloads lead to bind, which
 * alone calls the private constructor. bind checks every view in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so a returned binding never holds a
 * null field.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBindEmailBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  /**
   * Declared as TextInputEditText rather than plain EditText, so bind requires the view with id
   * et_pwd to be of that type.
   */
  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final NestedScrollView foldContentLayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A ConstraintLayout found by id under the root, separate from rootView although both share the
   * same type.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextView topRightbuttonNeedHelp;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorPwd;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPwd;

  /**
   * Private so that only bind, after checking every view, can build an instance.
   */
  private ActivityBindEmailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmail,
      @NonNull TextInputEditText etPwd, @NonNull NestedScrollView foldContentLayout,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLogo, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView textTitle, @NonNull TextInputLayout tilPwd,
      @NonNull TextView topRightbuttonNeedHelp, @NonNull TextView tvEmail,
      @NonNull TextView tvErrorEmail, @NonNull TextView tvErrorPwd, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvNext, @NonNull TextView tvPwd) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.foldContentLayout = foldContentLayout;
    this.ivLeft = ivLeft;
    this.ivLogo = ivLogo;
    this.layoutTop = layoutTop;
    this.textTitle = textTitle;
    this.tilPwd = tilPwd;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.tvEmail = tvEmail;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorPwd = tvErrorPwd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvNext = tvNext;
    this.tvPwd = tvPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params; suited to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; a parent still supplies layout params,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the error code, skipping the return.
    missingId: {
      // id is set before each lookup so it still names the absent view after a break.
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.foldContentLayout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tilPwd;
      TextInputLayout tilPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilPwd == null) {
        break missingId;
      }

      id = R.id.top_rightbutton_needHelp;
      TextView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_pwd;
      TextView tvErrorPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPwd == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout is the only check of the root's own type; another
      // type throws ClassCastException.
      return new ActivityBindEmailBinding((ConstraintLayout) rootView, etEmail, etPwd,
          foldContentLayout, ivLeft, ivLogo, layoutTop, textTitle, tilPwd, topRightbuttonNeedHelp,
          tvEmail, tvErrorEmail, tvErrorPwd, tvForgetPwd, tvNext, tvPwd);
    }
    // For example, if tv_next alone is missing, id equals R.id.tv_next and the message ends with
    // package:id/tv_next; only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
