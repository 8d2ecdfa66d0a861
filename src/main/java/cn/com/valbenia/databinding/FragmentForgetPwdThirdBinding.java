/*
 * Binds the fragment_forget_pwd_third layout, which has two parallel groups of views, one named
 * newPassword and one named confirmPassword, each with a Title TextView, a TextInputLayout, a
 * TextInputEditText and an Error TextView. inflate builds the tree and passes it to bind. bind
 * looks up sixteen ids, one of them the include, and the private constructor stores them once all
 * are found. A missing id stops bind with an exception, so every field of a returned binding is
 * non-null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentForgetPwdThirdBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot, and is the exact view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonNext;

  /**
   * The edit text and its TextInputLayout are kept as separate fields, so callers can reach both
   * the input view and its wrapper without another lookup.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  /**
   * The error views are plain TextViews, held apart from the TextInputLayout fields.
   */
  @NonNull
  public final TextView confirmPasswordError;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextView confirmPasswordTitle;

  @NonNull
  public final TextView createNewPwdDescription;

  @NonNull
  public final TextView createNewPwdTitle;

  @NonNull
  public final NestedScrollView foldContentLayout;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextView newPasswordError;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextView newPasswordTitle;

  /**
   * Holds the nested binding for the include rather than the included View.
   */
  @NonNull
  public final ShowFacebookLayoutBinding showFacebookLayout;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final TextView topRightbuttonNeedHelp;

  /**
   * Private and called only from bind with views already checked for null, so it simply stores
   * them.
   */
  private FragmentForgetPwdThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonNext, @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextView confirmPasswordError, @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull TextView confirmPasswordTitle, @NonNull TextView createNewPwdDescription,
      @NonNull TextView createNewPwdTitle, @NonNull NestedScrollView foldContentLayout,
      @NonNull ConstraintLayout layoutTop, @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextView newPasswordError, @NonNull TextInputLayout newPasswordLayout,
      @NonNull TextView newPasswordTitle, @NonNull ShowFacebookLayoutBinding showFacebookLayout,
      @NonNull ImageView topBackButton, @NonNull TextView topRightbuttonNeedHelp) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordError = confirmPasswordError;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordTitle = confirmPasswordTitle;
    this.createNewPwdDescription = createNewPwdDescription;
    this.createNewPwdTitle = createNewPwdTitle;
    this.foldContentLayout = foldContentLayout;
    this.layoutTop = layoutTop;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordError = newPasswordError;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordTitle = newPasswordTitle;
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
  public static FragmentForgetPwdThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the parent only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_third, parent, false);
    // A true flag with a null parent throws a NullPointerException here, because addView is called
    // on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed lookup leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdThirdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // The checks follow the sorted field names, from buttonNext to topRightbuttonNeedHelp, so with
    // both newPasswordError and buttonNext missing, only buttonNext is named.
    missingId: {
      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordError;
      TextView confirmPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordError == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTitle;
      TextView confirmPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.createNewPwdDescription;
      TextView createNewPwdDescription = ViewBindings.findChildViewById(rootView, id);
      if (createNewPwdDescription == null) {
        break missingId;
      }

      id = R.id.createNewPwdTitle;
      TextView createNewPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (createNewPwdTitle == null) {
        break missingId;
      }

      id = R.id.fold_content_layout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordError;
      TextView newPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordError == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordTitle;
      TextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.show_facebook_layout;
      View showFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (showFacebookLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the two top-bar views are checked; if
      // either of those is missing, this nested binding is discarded.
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

      // Reached only when every lookup succeeded; rootView is cast only now, so a wrong root type
      // fails after all ids have been found.
      return new FragmentForgetPwdThirdBinding((ConstraintLayout) rootView, buttonNext,
          confirmPasswordEditText, confirmPasswordError, confirmPasswordLayout, confirmPasswordTitle,
          createNewPwdDescription, createNewPwdTitle, foldContentLayout, layoutTop, newPasswordEditText,
          newPasswordError, newPasswordLayout, newPasswordTitle, binding_showFacebookLayout, topBackButton,
          topRightbuttonNeedHelp);
    }
    // id still holds the failed lookup; the message gives its full resource name, e.g.
    // "cn.com.valbenia:id/buttonNext".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
