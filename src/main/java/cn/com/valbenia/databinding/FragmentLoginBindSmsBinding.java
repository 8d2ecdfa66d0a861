/*
 * Gives typed access to the views of the fragment_login_bind_sms layout. The inflate overloads
 * build that view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order, wraps the showFacebookLayout view in its own binding, and hands every result to the
 * private constructor. After that the object just holds final references, which callers read from
 * its fields or from getRoot. A tree lacking any of the ids makes bind throw rather than return a
 * partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentLoginBindSmsBinding implements ViewBinding {

  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBannerTop;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Each of the six otpInput fields comes from its own id, otp_input_1 to otp_input_6, and each is
   * checked separately, so the layout must contain all six.
   */
  @NonNull
  public final EditText otpInput1;

  @NonNull
  public final EditText otpInput2;

  @NonNull
  public final EditText otpInput3;

  @NonNull
  public final EditText otpInput4;

  @NonNull
  public final EditText otpInput5;

  @NonNull
  public final EditText otpInput6;

  /**
   * Holds a binding rather than a view: bind builds it from the view found at showFacebookLayout,
   * so that part's views are reached through this object.
   */
  @NonNull
  public final ShowFacebookLayoutBinding showFacebookLayout;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final TextView topRightbuttonNeedHelp;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why every argument
   * may be marked non-null.
   */
  private FragmentLoginBindSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBannerTop, @NonNull ConstraintLayout layoutTop,
      @NonNull EditText otpInput1, @NonNull EditText otpInput2, @NonNull EditText otpInput3,
      @NonNull EditText otpInput4, @NonNull EditText otpInput5, @NonNull EditText otpInput6,
      @NonNull ShowFacebookLayoutBinding showFacebookLayout, @NonNull ImageView topBackButton,
      @NonNull TextView topRightbuttonNeedHelp, @NonNull TextView tvLoginType,
      @NonNull TextView tvNext, @NonNull TextView tvResend, @NonNull TextView tvTitleFirst,
      @NonNull TextView tvTitleSecond) {
    this.rootView = rootView;
    this.layoutBannerTop = layoutBannerTop;
    this.layoutTop = layoutTop;
    this.otpInput1 = otpInput1;
    this.otpInput2 = otpInput2;
    this.otpInput3 = otpInput3;
    this.otpInput4 = otpInput4;
    this.otpInput5 = otpInput5;
    this.otpInput6 = otpInput6;
    this.showFacebookLayout = showFacebookLayout;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.tvLoginType = tvLoginType;
    this.tvNext = tvNext;
    this.tvResend = tvResend;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBindSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBindSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and inflate then returns the
    // layout root rather than the parent, which is what bind needs. When attachToParent is true,
    // parent must be non-null because it is used without a check.
    View root = inflater.inflate(R.layout.fragment_login_bind_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated. Lookups run in declaration order and stop at
   * the first one that returns null, so later ids are not searched.
   */
  @NonNull
  public static FragmentLoginBindSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutBannerTop;
      ConstraintLayout layoutBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerTop == null) {
        // Leaving the labeled block skips the return below, so control falls through to the error
        // path with id still naming the view that was absent.
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.otp_input_1;
      EditText otpInput1 = ViewBindings.findChildViewById(rootView, id);
      if (otpInput1 == null) {
        break missingId;
      }

      id = R.id.otp_input_2;
      EditText otpInput2 = ViewBindings.findChildViewById(rootView, id);
      if (otpInput2 == null) {
        break missingId;
      }

      id = R.id.otp_input_3;
      EditText otpInput3 = ViewBindings.findChildViewById(rootView, id);
      if (otpInput3 == null) {
        break missingId;
      }

      id = R.id.otp_input_4;
      EditText otpInput4 = ViewBindings.findChildViewById(rootView, id);
      if (otpInput4 == null) {
        break missingId;
      }

      id = R.id.otp_input_5;
      EditText otpInput5 = ViewBindings.findChildViewById(rootView, id);
      if (otpInput5 == null) {
        break missingId;
      }

      id = R.id.otp_input_6;
      EditText otpInput6 = ViewBindings.findChildViewById(rootView, id);
      if (otpInput6 == null) {
        break missingId;
      }

      id = R.id.showFacebookLayout;
      // Fetched as a plain View, because its children are reached through the binding built from
      // it on the next line.
      View showFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFacebookLayout == null) {
        break missingId;
      }
      ShowFacebookLayoutBinding binding_showFacebookLayout = ShowFacebookLayoutBinding.bind(showFacebookLayout);

      id = R.id.topBackButton;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.topRightbuttonNeedHelp;
      TextView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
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

      // The cast runs only after every lookup has passed. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new FragmentLoginBindSmsBinding((ConstraintLayout) rootView, layoutBannerTop,
          layoutTop, otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6,
          binding_showFacebookLayout, topBackButton, topRightbuttonNeedHelp, tvLoginType, tvNext,
          tvResend, tvTitleFirst, tvTitleSecond);
    }
    // Example: if tvResend is absent, id still holds R.id.tvResend, getResourceName turns it into
    // the full resource name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
