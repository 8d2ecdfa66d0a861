/*
 * Binds the fragment_forget_pwd_second layout: inflate creates the view tree, bind checks that
 * each named view is present and collects it into a final public field, and getRoot hands back the
 * root. Besides the shared title, description, next, resend and scroll views, it holds six
 * separate EditText fields, otpInput1 to otpInput6, each looked up by its own id, plus
 * topBackButton and topRightbuttonNeedHelp. Any missing id makes bind throw, so no partly filled
 * binding is ever returned.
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

public final class FragmentForgetPwdSecondBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the same view that was passed to bind.
   */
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
   * The six inputs are independent fields: nothing here links them or moves focus between them, so
   * any such behaviour has to be wired by the code that uses this binding.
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
   * A nested binding built from the included layout, not the included View itself.
   */
  @NonNull
  public final ShowFacebookLayoutBinding showFacebookLayout;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final TextView topRightbuttonNeedHelp;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FragmentForgetPwdSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView foldContentLayout, @NonNull TextView forgotPwdDescription,
      @NonNull TextView forgotPwdNext, @NonNull TextView forgotPwdResend,
      @NonNull TextView forgotPwdTitle, @NonNull ConstraintLayout layoutTop,
      @NonNull EditText otpInput1, @NonNull EditText otpInput2, @NonNull EditText otpInput3,
      @NonNull EditText otpInput4, @NonNull EditText otpInput5, @NonNull EditText otpInput6,
      @NonNull ShowFacebookLayoutBinding showFacebookLayout, @NonNull ImageView topBackButton,
      @NonNull TextView topRightbuttonNeedHelp) {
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
    this.showFacebookLayout = showFacebookLayout;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_second, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a layout missing an id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // Ids are checked in sorted order of the field names, so the first gap wins: with both
    // otp_input_5 and otp_input_2 missing, the error names otp_input_2.
    missingId: {
      id = R.id.fold_content_layout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_description;
      TextView forgotPwdDescription = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdDescription == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_next;
      TextView forgotPwdNext = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdNext == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_resend;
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

      id = R.id.show_facebook_layout;
      View showFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFacebookLayout == null) {
        break missingId;
      }
      // The include is bound before topBackButton and topRightbuttonNeedHelp are checked, so when
      // one of those two is missing, the nested binding already built here is dropped along with
      // everything else.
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

      // Every local is non-null at this point; the cast of rootView happens only here, after all
      // sixteen lookups.
      return new FragmentForgetPwdSecondBinding((ConstraintLayout) rootView, foldContentLayout,
          forgotPwdDescription, forgotPwdNext, forgotPwdResend, forgotPwdTitle, layoutTop,
          otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6, binding_showFacebookLayout,
          topBackButton, topRightbuttonNeedHelp);
    }
    // id holds the lookup that broke out, and getResourceName turns that int into
    // package:type/entry form, e.g. cn.com.valbenia:id/topBackButton, which the exception message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
