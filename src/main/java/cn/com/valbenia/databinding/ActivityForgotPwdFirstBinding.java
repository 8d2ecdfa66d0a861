/*
 * Gives typed access to the activity_forgot_pwd_first layout: eight plain views plus three
 * included layouts, each exposed as its own binding object. The inflate overloads produce the
 * layout root, and bind resolves every child in a fixed order, wrapping each include in its nested
 * binding as soon as it is found. Any missing id aborts the whole bind with a NullPointerException
 * naming it, so a returned instance always has every field set.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityForgotPwdFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUsername;

  /**
   * Nested bindings for included layouts; reach their inner views through these fields, since this
   * class holds no fields for those children.
   */
  @NonNull
  public final LayoutCommonTitleBinding includeTitleLayout;

  @NonNull
  public final LayoutCommonLoginHeadBinding layLoginHead;

  @NonNull
  public final LayoutCommonFootButtonBinding layoutCommonFootButton;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreacodeLine;

  @NonNull
  public final TextView tvTipDetail;

  @NonNull
  public final TextView tvTipStar;

  /**
   * Typed only as View, so bind accepts whatever widget class carries R.id.viewUsername.
   */
  @NonNull
  public final View viewUsername;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityForgotPwdFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUsername, @NonNull LayoutCommonTitleBinding includeTitleLayout,
      @NonNull LayoutCommonLoginHeadBinding layLoginHead,
      @NonNull LayoutCommonFootButtonBinding layoutCommonFootButton,
      @NonNull LinearLayout llAreaCode, @NonNull LinearLayout llUsername,
      @NonNull TextView tvAreaCode, @NonNull TextView tvAreacodeLine, @NonNull TextView tvTipDetail,
      @NonNull TextView tvTipStar, @NonNull View viewUsername) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.includeTitleLayout = includeTitleLayout;
    this.layLoginHead = layLoginHead;
    this.layoutCommonFootButton = layoutCommonFootButton;
    this.llAreaCode = llAreaCode;
    this.llUsername = llUsername;
    this.tvAreaCode = tvAreaCode;
    this.tvAreacodeLine = tvAreacodeLine;
    this.tvTipDetail = tvTipDetail;
    this.tvTipStar = tvTipStar;
    this.viewUsername = viewUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwdFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwdFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is left to the next step
    // so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_forgot_pwd_first, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwdFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up, so a break leaves id naming exactly the view that was
    // not found.
    missingId: {
      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.includeTitleLayout;
      // An include is looked up as a plain View because its root widget type belongs to the
      // included layout, and it is converted to a binding on the next line.
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      // Binding right away means the include is handled at this point in the order, before
      // llAreaCode and the rest are searched.
      LayoutCommonTitleBinding binding_includeTitleLayout = LayoutCommonTitleBinding.bind(includeTitleLayout);

      id = R.id.layLoginHead;
      View layLoginHead = ViewBindings.findChildViewById(rootView, id);
      if (layLoginHead == null) {
        break missingId;
      }
      LayoutCommonLoginHeadBinding binding_layLoginHead = LayoutCommonLoginHeadBinding.bind(layLoginHead);

      id = R.id.layoutCommonFootButton;
      View layoutCommonFootButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonFootButton == null) {
        break missingId;
      }
      LayoutCommonFootButtonBinding binding_layoutCommonFootButton = LayoutCommonFootButtonBinding.bind(layoutCommonFootButton);

      id = R.id.llAreaCode;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.llUsername;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvAreacodeLine;
      TextView tvAreacodeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAreacodeLine == null) {
        break missingId;
      }

      id = R.id.tvTipDetail;
      TextView tvTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDetail == null) {
        break missingId;
      }

      id = R.id.tvTipStar;
      TextView tvTipStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStar == null) {
        break missingId;
      }

      id = R.id.viewUsername;
      View viewUsername = ViewBindings.findChildViewById(rootView, id);
      if (viewUsername == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityForgotPwdFirstBinding((ConstraintLayout) rootView, etUsername,
          binding_includeTitleLayout, binding_layLoginHead, binding_layoutCommonFootButton,
          llAreaCode, llUsername, tvAreaCode, tvAreacodeLine, tvTipDetail, tvTipStar,
          viewUsername);
    }
    // Reached only via a break. For example, if llAreaCode were absent, the four earlier lookups
    // succeed, id is R.id.llAreaCode, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
