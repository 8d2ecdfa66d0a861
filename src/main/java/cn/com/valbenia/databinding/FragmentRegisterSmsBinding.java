/*
 * Holds typed references to the views of the fragment_register_sms layout, including six EditText
 * fields otpInput1 to otpInput6 bound from ids otp_input_1 to otp_input_6. The inflate methods
 * build the layout and pass its root to bind. bind looks up each child by id in a fixed order. It
 * stops at the first one missing with a NullPointerException naming it, and otherwise calls the
 * private constructor with all references.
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

/**
 * Instances come only from bind; all fields are final and set once by the private constructor.
 */
public final class FragmentRegisterSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView foldContentLayout;

  @NonNull
  public final TextView forgotPwdDescription;

  @NonNull
  public final TextView forgotPwdNext;

  @NonNull
  public final TextView forgotPwdResend;

  @NonNull
  public final TextView forgotPwdTitle;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The six otp inputs are separate fields rather than an array, so code that walks them in order
   * has to name each one.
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
  public final ImageView topBackButton;

  @NonNull
  public final TextView topRightbuttonNeedHelp;

  /**
   * Argument order must match the call in bind: four TextViews and six EditTexts sit next to each
   * other, so a swap compiles and binds the wrong view.
   */
  private FragmentRegisterSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView foldContentLayout, @NonNull TextView forgotPwdDescription,
      @NonNull TextView forgotPwdNext, @NonNull TextView forgotPwdResend,
      @NonNull TextView forgotPwdTitle, @NonNull ConstraintLayout layoutTop,
      @NonNull EditText otpInput1, @NonNull EditText otpInput2, @NonNull EditText otpInput3,
      @NonNull EditText otpInput4, @NonNull EditText otpInput5, @NonNull EditText otpInput6,
      @NonNull ImageView topBackButton, @NonNull TextView topRightbuttonNeedHelp) {
    this.rootView = rootView;
    this.foldContentLayout = foldContentLayout;
    this.forgotPwdDescription = forgotPwdDescription;
    this.forgotPwdNext = forgotPwdNext;
    this.forgotPwdResend = forgotPwdResend;
    this.forgotPwdTitle = forgotPwdTitle;
    this.layoutTop = layoutTop;
    this.otpInput1 = otpInput1;
    this.otpInput2 = otpInput2;
    this.otpInput3 = otpInput3;
    this.otpInput4 = otpInput4;
    this.otpInput5 = otpInput5;
    this.otpInput6 = otpInput6;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root itself is returned, then adds it to parent by hand when
    // asked; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_register_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view; if
    // otp_input_4 is absent, id is R.id.otp_input_4, and neither the remaining lookups nor the
    // constructor run.
    missingId: {
      id = R.id.foldContentLayout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.forgotPwdDescription;
      TextView forgotPwdDescription = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdDescription == null) {
        break missingId;
      }

      id = R.id.forgotPwdNext;
      TextView forgotPwdNext = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdNext == null) {
        break missingId;
      }

      id = R.id.forgotPwdResend;
      TextView forgotPwdResend = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdResend == null) {
        break missingId;
      }

      id = R.id.forgotPwdTitle;
      TextView forgotPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdTitle == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Ids otp_input_1 through otp_input_6 fill fields otpInput1 through otpInput6 in that order.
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

      id = R.id.top_back_button;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.top_rightbutton_needHelp;
      TextView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after all lookups passed.
      return new FragmentRegisterSmsBinding((ConstraintLayout) rootView, foldContentLayout,
          forgotPwdDescription, forgotPwdNext, forgotPwdResend, forgotPwdTitle, layoutTop,
          otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6, topBackButton,
          topRightbuttonNeedHelp);
    }
    // Converts the failing numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
