/*
 * Gives typed access to the activity_forgot_pwd_second layout: three EditTexts, two ImageViews,
 * three LinearLayouts, two TextViews, three plain Views and two included layouts held as nested
 * bindings. Inflation yields the unattached layout root, which can optionally be added to a
 * parent, and bind resolves all fifteen children in the order the fields are declared. A single
 * missing id stops bind with a NullPointerException naming it, so a constructed instance never has
 * a null field.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityForgotPwdSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdSecond;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Binding objects for included layouts rather than raw views; their inner children are reached
   * through them.
   */
  @NonNull
  public final LayoutCommonTitleBinding includeTitleLayout;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final ImageView ivShowPwdSecond;

  @NonNull
  public final LayoutCommonLoginHeadBinding layLoginHead;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llPwdSecond;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Declared as plain View, so bind accepts any widget class under these ids.
   */
  @NonNull
  public final View viewPwd;

  @NonNull
  public final View viewPwdSecond;

  @NonNull
  public final View viewSmsCode;

  /**
   * Private, so the only path to an instance is a fully successful bind.
   */
  private ActivityForgotPwdSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPwd, @NonNull EditText etPwdSecond, @NonNull EditText etSmsCode,
      @NonNull LayoutCommonTitleBinding includeTitleLayout, @NonNull ImageView ivShowPwd,
      @NonNull ImageView ivShowPwdSecond, @NonNull LayoutCommonLoginHeadBinding layLoginHead,
      @NonNull LinearLayout llPwd, @NonNull LinearLayout llPwdSecond,
      @NonNull LinearLayout llSmsCode, @NonNull TextView tvNext, @NonNull TextView tvSendCode,
      @NonNull View viewPwd, @NonNull View viewPwdSecond, @NonNull View viewSmsCode) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwdSecond = etPwdSecond;
    this.etSmsCode = etSmsCode;
    this.includeTitleLayout = includeTitleLayout;
    this.ivShowPwd = ivShowPwd;
    this.ivShowPwdSecond = ivShowPwdSecond;
    this.layLoginHead = layLoginHead;
    this.llPwd = llPwd;
    this.llPwdSecond = llPwdSecond;
    this.llSmsCode = llSmsCode;
    this.tvNext = tvNext;
    this.tvSendCode = tvSendCode;
    this.viewPwd = viewPwd;
    this.viewPwdSecond = viewPwdSecond;
    this.viewSmsCode = viewSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwdSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwdSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the inflated view stays detached so
    // bind is handed the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_forgot_pwd_second, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwdSecondBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned just before each lookup, breaking out leaves it equal to the first
    // id that was not found.
    missingId: {
      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdSecond;
      EditText etPwdSecond = ViewBindings.findChildViewById(rootView, id);
      if (etPwdSecond == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.includeTitleLayout;
      // Includes are found as plain Views and wrapped on the next line, since the widget type of
      // an include's root is decided by the included layout.
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      // Wrapping right away keeps the include in its place in the lookup order, ahead of
      // ivShowPwd.
      LayoutCommonTitleBinding binding_includeTitleLayout = LayoutCommonTitleBinding.bind(includeTitleLayout);

      id = R.id.ivShowPwd;
      ImageView ivShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.ivShowPwdSecond;
      ImageView ivShowPwdSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwdSecond == null) {
        break missingId;
      }

      id = R.id.layLoginHead;
      View layLoginHead = ViewBindings.findChildViewById(rootView, id);
      if (layLoginHead == null) {
        break missingId;
      }
      // Same pattern as includeTitleLayout: found as a View and wrapped before llPwd is searched.
      LayoutCommonLoginHeadBinding binding_layLoginHead = LayoutCommonLoginHeadBinding.bind(layLoginHead);

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llPwdSecond;
      LinearLayout llPwdSecond = ViewBindings.findChildViewById(rootView, id);
      if (llPwdSecond == null) {
        break missingId;
      }

      id = R.id.llSmsCode;
      LinearLayout llSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.viewPwd;
      View viewPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd == null) {
        break missingId;
      }

      id = R.id.viewPwdSecond;
      View viewPwdSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdSecond == null) {
        break missingId;
      }

      id = R.id.viewSmsCode;
      View viewSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (viewSmsCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityForgotPwdSecondBinding((ConstraintLayout) rootView, etPwd, etPwdSecond,
          etSmsCode, binding_includeTitleLayout, ivShowPwd, ivShowPwdSecond, binding_layLoginHead,
          llPwd, llPwdSecond, llSmsCode, tvNext, tvSendCode, viewPwd, viewPwdSecond, viewSmsCode);
    }
    // Example: with only viewSmsCode missing, all fourteen earlier lookups succeed, id ends as
    // R.id.viewSmsCode, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
