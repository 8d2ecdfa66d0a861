/*
 * Wraps the inflated fragment_forget_pwd_first layout in an object that holds a typed reference to
 * each of its named views. Callers either inflate the layout through one of the inflate overloads
 * or hand an existing root to bind. Both paths end in bind, which looks up every id in a fixed
 * order and calls the private constructor only after all of them are found. The result is all or
 * nothing: either every field holds a non-null view, or bind throws and no binding is returned.
 * The show_facebook_layout include is held as its own ShowFacebookLayoutBinding rather than as a
 * plain View.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and public, so the view each one points to is fixed for the life of a
 * binding, while the views themselves stay mutable.
 */
public final class FragmentForgetPwdFirstBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final NestedScrollView foldContentLayout;

  @NonNull
  public final ImageView forgotPwdBackButton;

  @NonNull
  public final TextView forgotPwdDescription;

  @NonNull
  public final TextInputEditText forgotPwdIdEditText;

  @NonNull
  public final TextInputLayout forgotPwdIdEmail;

  @NonNull
  public final ConstraintLayout forgotPwdIdLayout;

  @NonNull
  public final ConstraintLayout forgotPwdLayoutTop;

  @NonNull
  public final TextView forgotPwdMethodTitle;

  @NonNull
  public final TextView forgotPwdNext;

  @NonNull
  public final LinearLayout forgotPwdPhoneLayout;

  @NonNull
  public final TextView forgotPwdResend;

  @NonNull
  public final TextView forgotPwdTextAreaCode;

  @NonNull
  public final EditText forgotPwdTextPhoneNumber;

  @NonNull
  public final TextView forgotPwdTitle;

  @NonNull
  public final TextView forgotPwdbuttonNeedHelp;

  /**
   * Holds the nested binding for the included layout, so that layout's own views are reached
   * through this object rather than through a View field here.
   */
  @NonNull
  public final ShowFacebookLayoutBinding showFacebookLayout;

  /**
   * Private, so bind is the only way to get an instance; it stores the references in the order
   * bind passes them and does no checks of its own, because bind has already rejected every null
   * view.
   */
  private FragmentForgetPwdFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull NestedScrollView foldContentLayout,
      @NonNull ImageView forgotPwdBackButton, @NonNull TextView forgotPwdDescription,
      @NonNull TextInputEditText forgotPwdIdEditText, @NonNull TextInputLayout forgotPwdIdEmail,
      @NonNull ConstraintLayout forgotPwdIdLayout, @NonNull ConstraintLayout forgotPwdLayoutTop,
      @NonNull TextView forgotPwdMethodTitle, @NonNull TextView forgotPwdNext,
      @NonNull LinearLayout forgotPwdPhoneLayout, @NonNull TextView forgotPwdResend,
      @NonNull TextView forgotPwdTextAreaCode, @NonNull EditText forgotPwdTextPhoneNumber,
      @NonNull TextView forgotPwdTitle, @NonNull TextView forgotPwdbuttonNeedHelp,
      @NonNull ShowFacebookLayoutBinding showFacebookLayout) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.foldContentLayout = foldContentLayout;
    this.forgotPwdBackButton = forgotPwdBackButton;
    this.forgotPwdDescription = forgotPwdDescription;
    this.forgotPwdIdEditText = forgotPwdIdEditText;
    this.forgotPwdIdEmail = forgotPwdIdEmail;
    this.forgotPwdIdLayout = forgotPwdIdLayout;
    this.forgotPwdLayoutTop = forgotPwdLayoutTop;
    this.forgotPwdMethodTitle = forgotPwdMethodTitle;
    this.forgotPwdNext = forgotPwdNext;
    this.forgotPwdPhoneLayout = forgotPwdPhoneLayout;
    this.forgotPwdResend = forgotPwdResend;
    this.forgotPwdTextAreaCode = forgotPwdTextAreaCode;
    this.forgotPwdTextPhoneNumber = forgotPwdTextPhoneNumber;
    this.forgotPwdTitle = forgotPwdTitle;
    this.forgotPwdbuttonNeedHelp = forgotPwdbuttonNeedHelp;
    this.showFacebookLayout = showFacebookLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and the caller must add
    // it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent is only used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_first, parent, false);
    // Attaching is done here with addView instead, so parent must be non-null whenever
    // attachToParent is true, or this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if an id is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // Lookups run in sorted order of the field names, so when several views are missing, only the
    // first one reached is named; with both forgot_pwd_next and clContent absent, the message
    // names clContent.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fold_content_layout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_back_button;
      ImageView forgotPwdBackButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdBackButton == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_description;
      TextView forgotPwdDescription = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdDescription == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_id_editText;
      TextInputEditText forgotPwdIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdIdEditText == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_id_email;
      TextInputLayout forgotPwdIdEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdIdEmail == null) {
        break missingId;
      }

      id = R.id.forgotPwdIdLayout;
      ConstraintLayout forgotPwdIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdIdLayout == null) {
        break missingId;
      }

      id = R.id.forgotPwdLayoutTop;
      ConstraintLayout forgotPwdLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdLayoutTop == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_method_title;
      TextView forgotPwdMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdMethodTitle == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_next;
      TextView forgotPwdNext = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdNext == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_phone_layout;
      LinearLayout forgotPwdPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdPhoneLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_resend;
      TextView forgotPwdResend = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdResend == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_text_area_code;
      TextView forgotPwdTextAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdTextAreaCode == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_text_phone_number;
      EditText forgotPwdTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.forgotPwdTitle;
      TextView forgotPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdTitle == null) {
        break missingId;
      }

      id = R.id.forgotPwdbuttonNeedHelp;
      TextView forgotPwdbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.show_facebook_layout;
      // The include is found as a plain View and then passed to ShowFacebookLayoutBinding.bind,
      // which turns it into the nested binding stored in showFacebookLayout.
      View showFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFacebookLayout == null) {
        break missingId;
      }
      ShowFacebookLayoutBinding binding_showFacebookLayout = ShowFacebookLayoutBinding.bind(showFacebookLayout);

      // Reached only when all seventeen lookups have succeeded, and rootView is cast here, so a
      // root of the wrong type fails only after every id has been found.
      return new FragmentForgetPwdFirstBinding((ConstraintLayout) rootView, clContent,
          foldContentLayout, forgotPwdBackButton, forgotPwdDescription, forgotPwdIdEditText,
          forgotPwdIdEmail, forgotPwdIdLayout, forgotPwdLayoutTop, forgotPwdMethodTitle,
          forgotPwdNext, forgotPwdPhoneLayout, forgotPwdResend, forgotPwdTextAreaCode,
          forgotPwdTextPhoneNumber, forgotPwdTitle, forgotPwdbuttonNeedHelp,
          binding_showFacebookLayout);
    }
    // Reached only through break, so id still holds the lookup that failed. The name comes as
    // package:type/entry, e.g. "cn.com.valbenia:id/forgot_pwd_next".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as a NullPointerException rather than as a null field,
    // with a message such as Missing required view with ID:
    // cn.com.valbenia:id/forgot_pwd_back_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
