/*
 * Holds typed references to the views of the fragment_register_second layout, so callers read
 * fields instead of looking views up by id. The inflate methods build that layout and hand its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the included
 * showFacebookLayout view with ShowFacebookLayoutBinding.bind, and passes every reference to the
 * private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so no field is set from a failed lookup.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so the references never change after binding.
 */
public final class FragmentRegisterSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbUsa;

  @NonNull
  public final OpenAccountEditText etCountryCode;

  @NonNull
  public final OpenAccountEditText etCountryOfResidence;

  @NonNull
  public final OpenAccountEditText etFirstName;

  @NonNull
  public final OpenAccountEditText etLastName;

  @NonNull
  public final OpenAccountEditText etMobileNumber;

  @NonNull
  public final OpenAccountEditText etReferralIdTitle;

  @NonNull
  public final NestedScrollView foldContentLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView registerSecondNext;

  /**
   * A nested binding rather than a plain view: bind finds the include's root by id and wraps it,
   * so the included children are reached through this object's own fields.
   */
  @NonNull
  public final ShowFacebookLayoutBinding showFacebookLayout;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final TextView topRightbuttonNeedHelp;

  @NonNull
  public final TextView tvHaveAnAccount;

  @NonNull
  public final TextView tvIHaveReadAndAgree;

  @NonNull
  public final TextView tvLogin;

  /**
   * Only bind calls this, after each looked-up view has been checked non-null; argument order must
   * match the call in bind, because many parameters share a type and a swapped pair would still
   * compile while binding the wrong view.
   */
  private FragmentRegisterSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbUsa, @NonNull OpenAccountEditText etCountryCode,
      @NonNull OpenAccountEditText etCountryOfResidence, @NonNull OpenAccountEditText etFirstName,
      @NonNull OpenAccountEditText etLastName, @NonNull OpenAccountEditText etMobileNumber,
      @NonNull OpenAccountEditText etReferralIdTitle, @NonNull NestedScrollView foldContentLayout,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout layoutPhone,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llLogin,
      @NonNull TextInputEditText passwordEditText, @NonNull TextView passwordError,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView passwordTitle,
      @NonNull TextView registerSecondNext,
      @NonNull ShowFacebookLayoutBinding showFacebookLayout, @NonNull TextView textTitle1,
      @NonNull TextView textTitle2, @NonNull ImageView topBackButton,
      @NonNull TextView topRightbuttonNeedHelp, @NonNull TextView tvHaveAnAccount,
      @NonNull TextView tvIHaveReadAndAgree, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.cbUsa = cbUsa;
    this.etCountryCode = etCountryCode;
    this.etCountryOfResidence = etCountryOfResidence;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etReferralIdTitle = etReferralIdTitle;
    this.foldContentLayout = foldContentLayout;
    this.ivLogo = ivLogo;
    this.layoutPhone = layoutPhone;
    this.layoutTop = layoutTop;
    this.llLogin = llLogin;
    this.passwordEditText = passwordEditText;
    this.passwordError = passwordError;
    this.passwordLayout = passwordLayout;
    this.passwordTitle = passwordTitle;
    this.registerSecondNext = registerSecondNext;
    this.showFacebookLayout = showFacebookLayout;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.tvHaveAnAccount = tvHaveAnAccount;
    this.tvIHaveReadAndAgree = tvIHaveReadAndAgree;
    this.tvLogin = tvLogin;
  }

  /**
   * Returns the view passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not resolved against any
   * container, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentRegisterSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand below, so the returned root is the layout's own
    // root rather than parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_register_second, parent, false);
    // attachToParent true needs a non-null parent, because parent is dereferenced only here and a
    // null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; rootView must be the layout's root, not one of its children,
   * since the return casts it to ConstraintLayout.
   */
  @NonNull
  public static FragmentRegisterSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the failing view; if cbUsa
    // and etCountryCode are found but etCountryOfResidence is not, id holds
    // R.id.etCountryOfResidence and no later lookup runs.
    missingId: {
      id = R.id.cbUsa;
      CheckBox cbUsa = ViewBindings.findChildViewById(rootView, id);
      if (cbUsa == null) {
        break missingId;
      }

      id = R.id.etCountryCode;
      OpenAccountEditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.etCountryOfResidence;
      OpenAccountEditText etCountryOfResidence = ViewBindings.findChildViewById(rootView, id);
      if (etCountryOfResidence == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      OpenAccountEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      OpenAccountEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      OpenAccountEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etReferralIdTitle;
      OpenAccountEditText etReferralIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (etReferralIdTitle == null) {
        break missingId;
      }

      id = R.id.foldContentLayout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordError;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordTitle;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.registerSecondNext;
      TextView registerSecondNext = ViewBindings.findChildViewById(rootView, id);
      if (registerSecondNext == null) {
        break missingId;
      }

      id = R.id.showFacebookLayout;
      // Fetched as a plain View because only the include's root is needed here;
      // ShowFacebookLayoutBinding.bind then resolves the children inside it.
      View showFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFacebookLayout == null) {
        break missingId;
      }
      ShowFacebookLayoutBinding binding_showFacebookLayout = ShowFacebookLayoutBinding.bind(showFacebookLayout);

      id = R.id.textTitle1;
      TextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.textTitle2;
      TextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      // The id top_back_button fills the field topBackButton; the field name also differs from the
      // id for top_rightbutton_needHelp, tv_have_an_account and tv_login below.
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

      id = R.id.tv_have_an_account;
      TextView tvHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.tvIHaveReadAndAgree;
      TextView tvIHaveReadAndAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvIHaveReadAndAgree == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast expects the layout root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new FragmentRegisterSecondBinding((ConstraintLayout) rootView, cbUsa, etCountryCode,
          etCountryOfResidence, etFirstName, etLastName, etMobileNumber, etReferralIdTitle,
          foldContentLayout, ivLogo, layoutPhone, layoutTop, llLogin, passwordEditText,
          passwordError, passwordLayout, passwordTitle, registerSecondNext,
          binding_showFacebookLayout, textTitle1, textTitle2, topBackButton, topRightbuttonNeedHelp,
          tvHaveAnAccount, tvIHaveReadAndAgree, tvLogin);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // cn.com.valbenia:id/cbUsa for the message, and throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time instead of at the
    // first access of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
