/*
 * Gives typed access to the views of the fragment_login_pwd layout, which has a much larger set of
 * required children. inflate builds the tree and calls bind. bind looks up each id in the order
 * the fields are declared, builds a nested ShowFacebookLayoutBinding for showFacebookLayout, and
 * passes the results positionally to the private constructor. If any id cannot be found, bind
 * throws, naming the first missing one. The finished object only stores final references, so
 * reading its fields has no side effects.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginPwdBinding implements ViewBinding {

  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type so callers get
   * a ConstraintLayout without casting.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout forgotPwdLayoutTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutBannerTop;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final LinearLayout llCreatAccount;

  @NonNull
  public final ImageView loginBackButton;

  @NonNull
  public final TextView loginPwdButtonLogin;

  @NonNull
  public final TextView loginPwdButtonSwapEmail;

  @NonNull
  public final TextView loginPwdButtonSwapPhone;

  /**
   * The edit text and the TextInputLayout around it, loginPwdIdEmail, are looked up by separate
   * ids. Both must therefore carry ids in the layout, and neither field is derived from the other.
   * The same holds for loginPwdPwEditText and loginPwdPwLayout.
   */
  @NonNull
  public final TextInputEditText loginPwdIdEditText;

  @NonNull
  public final TextInputLayout loginPwdIdEmail;

  @NonNull
  public final ConstraintLayout loginPwdIdLayout;

  @NonNull
  public final TextView loginPwdPasswordTitle;

  @NonNull
  public final TextInputEditText loginPwdPwEditText;

  @NonNull
  public final TextInputLayout loginPwdPwLayout;

  @NonNull
  public final TextView loginPwdTvForgotPassword;

  @NonNull
  public final TextView loginPwdbuttonNeedHelp;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * A nested binding, not a view. bind creates it from the view with id showFacebookLayout, and
   * that part's own views are read through it.
   */
  @NonNull
  public final ShowFacebookLayoutBinding showFacebookLayout;

  @NonNull
  public final TextView textAreaCode;

  @NonNull
  public final TextView textIdTitle;

  /**
   * The only plain EditText among the input fields; the other two are TextInputEditText. Each
   * declared type must match the view class used in the layout, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final EditText textPhoneNumber;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvPhoneEmailError;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterLeft;

  /**
   * Takes 28 arguments, the root plus one for each field, in declaration order. Many share the
   * TextView type, so bind must keep the same order: two swapped TextViews would still compile but
   * wire the wrong views to the fields.
   */
  private FragmentLoginPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout forgotPwdLayoutTop, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout layoutBannerTop, @NonNull ConstraintLayout layoutPhone,
      @NonNull LinearLayout llCreatAccount, @NonNull ImageView loginBackButton,
      @NonNull TextView loginPwdButtonLogin, @NonNull TextView loginPwdButtonSwapEmail,
      @NonNull TextView loginPwdButtonSwapPhone, @NonNull TextInputEditText loginPwdIdEditText,
      @NonNull TextInputLayout loginPwdIdEmail, @NonNull ConstraintLayout loginPwdIdLayout,
      @NonNull TextView loginPwdPasswordTitle, @NonNull TextInputEditText loginPwdPwEditText,
      @NonNull TextInputLayout loginPwdPwLayout, @NonNull TextView loginPwdTvForgotPassword,
      @NonNull TextView loginPwdbuttonNeedHelp, @NonNull LinearLayout phoneLayout,
      @NonNull ShowFacebookLayoutBinding showFacebookLayout, @NonNull TextView textAreaCode,
      @NonNull TextView textIdTitle, @NonNull EditText textPhoneNumber,
      @NonNull TextView textTitle, @NonNull TextView tvPhoneEmailError,
      @NonNull TextView tvPwdError, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterLeft) {
    this.rootView = rootView;
    this.forgotPwdLayoutTop = forgotPwdLayoutTop;
    this.ivLogo = ivLogo;
    this.layoutBannerTop = layoutBannerTop;
    this.layoutPhone = layoutPhone;
    this.llCreatAccount = llCreatAccount;
    this.loginBackButton = loginBackButton;
    this.loginPwdButtonLogin = loginPwdButtonLogin;
    this.loginPwdButtonSwapEmail = loginPwdButtonSwapEmail;
    this.loginPwdButtonSwapPhone = loginPwdButtonSwapPhone;
    this.loginPwdIdEditText = loginPwdIdEditText;
    this.loginPwdIdEmail = loginPwdIdEmail;
    this.loginPwdIdLayout = loginPwdIdLayout;
    this.loginPwdPasswordTitle = loginPwdPasswordTitle;
    this.loginPwdPwEditText = loginPwdPwEditText;
    this.loginPwdPwLayout = loginPwdPwLayout;
    this.loginPwdTvForgotPassword = loginPwdTvForgotPassword;
    this.loginPwdbuttonNeedHelp = loginPwdbuttonNeedHelp;
    this.phoneLayout = phoneLayout;
    this.showFacebookLayout = showFacebookLayout;
    this.textAreaCode = textAreaCode;
    this.textIdTitle = textIdTitle;
    this.textPhoneNumber = textPhoneNumber;
    this.textTitle = textTitle;
    this.tvPhoneEmailError = tvPhoneEmailError;
    this.tvPwdError = tvPwdError;
    this.tvRegister = tvRegister;
    this.tvRegisterLeft = tvRegisterLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent lets the parent shape the root's layout
    // params. It also makes inflate return the layout root itself, not the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after inflation. Because parent is not checked, callers
      // that pass true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example one created elsewhere from the same layout. It
   * performs 27 lookups in field order and stops at the first null result.
   */
  @NonNull
  public static FragmentLoginPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.forgotPwdLayoutTop;
      ConstraintLayout forgotPwdLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdLayoutTop == null) {
        // Jumps past the return to the error path, leaving id set to the id that was not found.
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutBannerTop;
      ConstraintLayout layoutBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerTop == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.llCreatAccount;
      LinearLayout llCreatAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCreatAccount == null) {
        break missingId;
      }

      id = R.id.loginBackButton;
      ImageView loginBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loginBackButton == null) {
        break missingId;
      }

      id = R.id.loginPwdButtonLogin;
      TextView loginPwdButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdButtonLogin == null) {
        break missingId;
      }

      id = R.id.loginPwdButtonSwapEmail;
      TextView loginPwdButtonSwapEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdButtonSwapEmail == null) {
        break missingId;
      }

      id = R.id.loginPwdButtonSwapPhone;
      TextView loginPwdButtonSwapPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdButtonSwapPhone == null) {
        break missingId;
      }

      id = R.id.loginPwdIdEditText;
      TextInputEditText loginPwdIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdIdEditText == null) {
        break missingId;
      }

      id = R.id.loginPwdIdEmail;
      TextInputLayout loginPwdIdEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdIdEmail == null) {
        break missingId;
      }

      id = R.id.loginPwdIdLayout;
      ConstraintLayout loginPwdIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdIdLayout == null) {
        break missingId;
      }

      id = R.id.loginPwdPasswordTitle;
      TextView loginPwdPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdPasswordTitle == null) {
        break missingId;
      }

      id = R.id.loginPwdPwEditText;
      TextInputEditText loginPwdPwEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdPwEditText == null) {
        break missingId;
      }

      id = R.id.loginPwdPwLayout;
      TextInputLayout loginPwdPwLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdPwLayout == null) {
        break missingId;
      }

      id = R.id.loginPwdTvForgotPassword;
      TextView loginPwdTvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdTvForgotPassword == null) {
        break missingId;
      }

      id = R.id.loginPwdbuttonNeedHelp;
      TextView loginPwdbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.showFacebookLayout;
      // Taken as a plain View, because its children are accessed through the
      // ShowFacebookLayoutBinding built from it just below.
      View showFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFacebookLayout == null) {
        break missingId;
      }
      ShowFacebookLayoutBinding binding_showFacebookLayout = ShowFacebookLayoutBinding.bind(showFacebookLayout);

      id = R.id.textAreaCode;
      TextView textAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (textAreaCode == null) {
        break missingId;
      }

      id = R.id.textIdTitle;
      TextView textIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIdTitle == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      EditText textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneEmailError;
      TextView tvPhoneEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneEmailError == null) {
        break missingId;
      }

      id = R.id.tvPwdError;
      TextView tvPwdError = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdError == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvRegisterLeft;
      TextView tvRegisterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLeft == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have returned views. The cast then requires the root to
      // be a ConstraintLayout, or ClassCastException is thrown here.
      return new FragmentLoginPwdBinding((ConstraintLayout) rootView, forgotPwdLayoutTop, ivLogo,
          layoutBannerTop, layoutPhone, llCreatAccount, loginBackButton, loginPwdButtonLogin,
          loginPwdButtonSwapEmail, loginPwdButtonSwapPhone, loginPwdIdEditText, loginPwdIdEmail,
          loginPwdIdLayout, loginPwdPasswordTitle, loginPwdPwEditText, loginPwdPwLayout,
          loginPwdTvForgotPassword, loginPwdbuttonNeedHelp, phoneLayout, binding_showFacebookLayout,
          textAreaCode, textIdTitle, textPhoneNumber, textTitle, tvPhoneEmailError, tvPwdError,
          tvRegister, tvRegisterLeft);
    }
    // Example: if loginPwdPwLayout is missing, the lookups for textAreaCode through tvRegisterLeft
    // never run, and the message carries the resource name of loginPwdPwLayout, even if later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
