/*
 * Binds the views of the activity_sms_verification layout to typed final fields, among them six
 * EditTexts, otpInput1 to otpInput6. inflate builds the tree without letting the inflater attach
 * it, optionally adds it to a parent and passes it to bind. bind checks thirteen ids in order and
 * throws a NullPointerException naming the first one absent, so only a complete set of views
 * reaches the private constructor.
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

public final class ActivitySmsVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The six inputs are separate fields with separate ids, so each is looked up and null-checked on
   * its own, and any one missing fails the whole bind.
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

  @NonNull
  public final TextView topRightbuttonNeedHelp;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  /**
   * Called only from bind after all thirteen lookups succeed. The parameter order must match the
   * argument list there, since neighbours share a type and a swap would still compile.
   */
  private ActivitySmsVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ConstraintLayout layoutTop, @NonNull EditText otpInput1,
      @NonNull EditText otpInput2, @NonNull EditText otpInput3, @NonNull EditText otpInput4,
      @NonNull EditText otpInput5, @NonNull EditText otpInput6,
      @NonNull TextView topRightbuttonNeedHelp, @NonNull TextView tvNext,
      @NonNull TextView tvResend, @NonNull TextView tvTitleFirst, @NonNull TextView tvTitleSecond) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.layoutTop = layoutTop;
    this.otpInput1 = otpInput1;
    this.otpInput2 = otpInput2;
    this.otpInput3 = otpInput3;
    this.otpInput4 = otpInput4;
    this.otpInput5 = otpInput5;
    this.otpInput6 = otpInput6;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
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
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, then
    // attaches by hand when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sms_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout whose root is a ConstraintLayout. A missing id leads
   * to the exception after the block, while a root of another class leads to a ClassCastException
   * at the return.
   */
  @NonNull
  public static ActivitySmsVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null check breaks to the code after this block, so the return inside is the only
    // normal exit.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.otp_input_1;
      EditText otpInput1 = ViewBindings.findChildViewById(rootView, R.id.otp_input_1);
      if (otpInput1 == null) {
        break missingId;
      }

      id = R.id.otp_input_2;
      EditText otpInput2 = ViewBindings.findChildViewById(rootView, R.id.otp_input_2);
      if (otpInput2 == null) {
        break missingId;
      }

      id = R.id.otp_input_3;
      EditText otpInput3 = ViewBindings.findChildViewById(rootView, R.id.otp_input_3);
      if (otpInput3 == null) {
        break missingId;
      }

      id = R.id.otp_input_4;
      EditText otpInput4 = ViewBindings.findChildViewById(rootView, R.id.otp_input_4);
      if (otpInput4 == null) {
        break missingId;
      }

      id = R.id.otp_input_5;
      EditText otpInput5 = ViewBindings.findChildViewById(rootView, R.id.otp_input_5);
      if (otpInput5 == null) {
        break missingId;
      }

      id = R.id.otp_input_6;
      EditText otpInput6 = ViewBindings.findChildViewById(rootView, R.id.otp_input_6);
      if (otpInput6 == null) {
        break missingId;
      }

      // The id assigned must be the one looked up on the next line, or the error message would
      // name a different view.
      id = R.id.top_rightbutton_need_help;
      TextView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, R.id.top_rightbutton_need_help);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, R.id.tv_resend);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title_first;
      TextView tvTitleFirst = ViewBindings.findChildViewById(rootView, R.id.tv_title_first);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tv_title_second;
      TextView tvTitleSecond = ViewBindings.findChildViewById(rootView, R.id.tv_title_second);
      if (tvTitleSecond == null) {
        break missingId;
      }

      // The six EditTexts are passed as otpInput1 through otpInput6 in that order, matching the
      // constructor's parameters.
      return new ActivitySmsVerificationBinding((ConstraintLayout) rootView, ivLeft, layoutTop,
          otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6, topRightbuttonNeedHelp,
          tvNext, tvResend, tvTitleFirst, tvTitleSecond);
    }
    // id still holds the last value assigned, which is the id of the view just found missing; its
    // resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
