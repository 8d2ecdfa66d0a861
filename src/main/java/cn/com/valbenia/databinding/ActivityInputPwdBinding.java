/*
 * Gives typed, final references to the views of the password-input layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. Bind finds each required child by ID, wraps the included title layout in its own binding,
 * and then calls the private constructor. If any required view is absent, bind throws a
 * NullPointerException naming that view's ID instead of returning a partly filled binding.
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

public final class ActivityInputPwdBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as clInput, because bind
   * passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it shares the root's type and
   * the cast that produces it.
   */
  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etInputPWD;

  /**
   * A nested binding for the included title layout, not a View; the views inside the include are
   * reached through its fields.
   */
  @NonNull
  public final LayoutCommonTitleBinding includeTitleLayout;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final LinearLayout layoutEditCode;

  @NonNull
  public final TextView tvForgotPWD;

  @NonNull
  public final TextView tvForgotPWDError;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvpleasenote;

  @NonNull
  public final TextView tvtitle;

  private ActivityInputPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull EditText etInputPWD,
      @NonNull LayoutCommonTitleBinding includeTitleLayout, @NonNull ImageView ivShowPwd,
      @NonNull LinearLayout layoutEditCode, @NonNull TextView tvForgotPWD,
      @NonNull TextView tvForgotPWDError, @NonNull TextView tvNext, @NonNull TextView tvTitleFirst,
      @NonNull TextView tvpleasenote, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etInputPWD = etInputPWD;
    this.includeTitleLayout = includeTitleLayout;
    this.ivShowPwd = ivShowPwd;
    this.layoutEditCode = layoutEditCode;
    this.tvForgotPWD = tvForgotPWD;
    this.tvForgotPWDError = tvForgotPWDError;
    this.tvNext = tvNext;
    this.tvTitleFirst = tvTitleFirst;
    this.tvpleasenote = tvpleasenote;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; parent is
    // used here only for layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-ID error below.
      ConstraintLayout clInput = (ConstraintLayout) rootView;

      // The ID is stored before each lookup, so when a break leaves the block, id still holds the
      // view that was not found. Lookups run in a fixed order, and only the first missing view is
      // reported.
      id = R.id.et_InputPWD;
      EditText etInputPWD = ViewBindings.findChildViewById(rootView, id);
      if (etInputPWD == null) {
        break missingId;
      }

      id = R.id.includeTitleLayout;
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      // The include is null-checked first, so the title binding's bind always receives a real
      // view.
      LayoutCommonTitleBinding binding_includeTitleLayout = LayoutCommonTitleBinding.bind(includeTitleLayout);

      id = R.id.iv_ShowPwd;
      ImageView ivShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.layoutEditCode;
      LinearLayout layoutEditCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCode == null) {
        break missingId;
      }

      id = R.id.tv_ForgotPWD;
      TextView tvForgotPWD = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPWD == null) {
        break missingId;
      }

      id = R.id.tv_ForgotPWDError;
      TextView tvForgotPWDError = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPWDError == null) {
        break missingId;
      }

      id = R.id.tv_Next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitleFirst;
      TextView tvTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tvpleasenote;
      TextView tvpleasenote = ViewBindings.findChildViewById(rootView, id);
      if (tvpleasenote == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityInputPwdBinding((ConstraintLayout) rootView, clInput, etInputPWD,
          binding_includeTitleLayout, ivShowPwd, layoutEditCode, tvForgotPWD, tvForgotPWDError,
          tvNext, tvTitleFirst, tvpleasenote, tvtitle);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name for the
    // message. For example, if iv_ShowPwd is missing, id still holds R.id.iv_ShowPwd when control
    // arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
