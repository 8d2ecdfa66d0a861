/*
 * Binds the fragment_register_first layout, made of three OpenAccountEditText inputs, a CheckBox,
 * a NestedScrollView, several ConstraintLayout and LinearLayout containers, ImageViews and
 * TextViews. bind resolves twenty-one required ids under the root in declaration order and throws
 * on the first one absent. The showFacebookLayout id is not stored as a raw view. Instead it is
 * passed to ShowFacebookLayoutBinding.bind, and the resulting nested binding becomes the field, so
 * that layout's own views are reached through it.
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

public final class FragmentRegisterFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final OpenAccountEditText etCountryCode;

  @NonNull
  public final OpenAccountEditText etMobileNumber;

  @NonNull
  public final OpenAccountEditText etVerificationCode;

  @NonNull
  public final NestedScrollView foldContentLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutBannerTop;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Holds the nested binding rather than a View; use its getRoot() for the container itself.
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
  public final TextView tvAgreementError;

  @NonNull
  public final TextView tvHaveAnAccount;

  @NonNull
  public final TextView tvIHaveReadAndAgree;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Takes every resolved view in the order bind finds them; only bind calls this private
   * constructor, and only after every lookup succeeds, so each field is set.
   */
  private FragmentRegisterFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonNext, @NonNull CheckBox cbAgreement,
      @NonNull OpenAccountEditText etCountryCode, @NonNull OpenAccountEditText etMobileNumber,
      @NonNull OpenAccountEditText etVerificationCode, @NonNull NestedScrollView foldContentLayout,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout layoutBannerTop,
      @NonNull ConstraintLayout layoutPhone, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout llLogin, @NonNull ShowFacebookLayoutBinding showFacebookLayout,
      @NonNull TextView textTitle1, @NonNull TextView textTitle2, @NonNull ImageView topBackButton,
      @NonNull TextView topRightbuttonNeedHelp, @NonNull TextView tvAgreementError,
      @NonNull TextView tvHaveAnAccount, @NonNull TextView tvIHaveReadAndAgree,
      @NonNull TextView tvLogin, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cbAgreement = cbAgreement;
    this.etCountryCode = etCountryCode;
    this.etMobileNumber = etMobileNumber;
    this.etVerificationCode = etVerificationCode;
    this.foldContentLayout = foldContentLayout;
    this.ivLogo = ivLogo;
    this.layoutBannerTop = layoutBannerTop;
    this.layoutPhone = layoutPhone;
    this.layoutTop = layoutTop;
    this.llLogin = llLogin;
    this.showFacebookLayout = showFacebookLayout;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.tvAgreementError = tvAgreementError;
    this.tvHaveAnAccount = tvHaveAnAccount;
    this.tvIHaveReadAndAgree = tvIHaveReadAndAgree;
    this.tvLogin = tvLogin;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it; attaching is done below
    // only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_register_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFirstBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // If et_mobile_number is missing, the first three lookups succeed and id becomes
    // R.id.et_mobile_number. The break then skips the seventeen later lookups, so only that one id
    // is reported.
    missingId: {
      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // findChildViewById has a generic return type, so the result is cast at this assignment; a
      // view of another class under this id would throw ClassCastException here rather than return
      // null.
      id = R.id.et_countryCode;
      OpenAccountEditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      OpenAccountEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      OpenAccountEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.foldContentLayout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutBannerTop;
      ConstraintLayout layoutBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerTop == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.showFacebookLayout;
      // Fetched as a plain View and then wrapped below; a null here breaks out like any other id.
      View showFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFacebookLayout == null) {
        break missingId;
      }
      // The nested bind runs before textTitle1 is searched, so anything it throws surfaces ahead
      // of a missing-id error for the views that come after it.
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

      id = R.id.top_back_button;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.top_rightbutton_need_help;
      TextView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_agreement_error;
      TextView tvAgreementError = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementError == null) {
        break missingId;
      }

      id = R.id.tv_have_an_account;
      TextView tvHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.tv_i_have_read_and_agree;
      TextView tvIHaveReadAndAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvIHaveReadAndAgree == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // All twenty-one lookups passed. The nested binding, not the raw view, goes in the
      // showFacebookLayout position, and the cast needs the root to be a ConstraintLayout.
      return new FragmentRegisterFirstBinding((ConstraintLayout) rootView, buttonNext, cbAgreement,
          etCountryCode, etMobileNumber, etVerificationCode, foldContentLayout, ivLogo,
          layoutBannerTop, layoutPhone, layoutTop, llLogin, binding_showFacebookLayout, textTitle1,
          textTitle2, topBackButton, topRightbuttonNeedHelp, tvAgreementError, tvHaveAnAccount,
          tvIHaveReadAndAgree, tvLogin, tvSendCode);
    }
    // The message names whichever id the labeled block last set, such as "Missing required view
    // with ID: " followed by the package:id/et_mobile_number resource name in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
