/*
 * Binds the views of layout activity_open_acount_first_white to forty-five public, typed view
 * fields, so callers reach each view without their own lookups. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up every child id in alphabetical order of the
 * field names and stops at the first one that is absent, throwing an exception that names it. Only
 * after all forty-five lookups succeed does bind pass the views, in the same order, to the private
 * constructor, which stores them in final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOpenAcountFirstWhiteBinding implements ViewBinding {
  /**
   * The inflated root. It is private and returned by getRoot, while the child views are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is filled once from a non-null lookup result, so after bind returns none of them is
   * null.
   */
  @NonNull
  public final TextView dateOfBirthError;

  @NonNull
  public final ConstraintLayout dateOfBirthLayout;

  @NonNull
  public final TextView dateOfBirthTextView;

  @NonNull
  public final TextView dateOfBirthTitle;

  /**
   * TextInputEditText and TextInputLayout come from the Material Components library. Each lookup
   * casts to the declared field type, so the layout must use these exact classes, or subclasses of
   * them, under these ids.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextView firstNameError;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextView firstNameTitle;

  @NonNull
  public final NestedScrollView foldContentLayout;

  /**
   * A Guideline is a ConstraintLayout helper view. It is looked up and required like any other
   * view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline identificationDobGuideline;

  @NonNull
  public final ConstraintLayout identificationDobLayout;

  @NonNull
  public final TextInputEditText identificationNumberEditText;

  @NonNull
  public final TextView identificationNumberError;

  @NonNull
  public final ConstraintLayout identificationNumberLayout;

  @NonNull
  public final TextInputLayout identificationNumberTextLayout;

  @NonNull
  public final TextView identificationNumberTitle;

  @NonNull
  public final TextView identificationTypeError;

  @NonNull
  public final TextView identificationTypeTextView;

  @NonNull
  public final TextView identificationTypeTitle;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextView lastNameError;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextView lastNameTitle;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextInputEditText middleNameEditText;

  @NonNull
  public final TextInputLayout middleNameLayout;

  @NonNull
  public final TextView middleNameTitle;

  @NonNull
  public final TextView nationalityError;

  @NonNull
  public final TextView nationalityTextView;

  @NonNull
  public final TextView nationalityTitle;

  @NonNull
  public final TextView placeOfBirthError;

  @NonNull
  public final TextView placeOfBirthTextView;

  @NonNull
  public final TextView placeOfBirthTitle;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTitle;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final ImageView topRightbuttonNeedHelp;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances come only from bind, which has verified every argument. Most parameters
   * share the type TextView, so two swapped arguments would still compile but would bind the wrong
   * views. The order must match the call in bind.
   */
  private ActivityOpenAcountFirstWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateOfBirthError, @NonNull ConstraintLayout dateOfBirthLayout,
      @NonNull TextView dateOfBirthTextView, @NonNull TextView dateOfBirthTitle,
      @NonNull TextInputEditText emailEditText, @NonNull TextView emailError,
      @NonNull TextInputLayout emailLayout, @NonNull TextView emailTitle,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextView firstNameError,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextView firstNameTitle,
      @NonNull NestedScrollView foldContentLayout, @NonNull Guideline identificationDobGuideline,
      @NonNull ConstraintLayout identificationDobLayout,
      @NonNull TextInputEditText identificationNumberEditText,
      @NonNull TextView identificationNumberError,
      @NonNull ConstraintLayout identificationNumberLayout,
      @NonNull TextInputLayout identificationNumberTextLayout,
      @NonNull TextView identificationNumberTitle, @NonNull TextView identificationTypeError,
      @NonNull TextView identificationTypeTextView, @NonNull TextView identificationTypeTitle,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextView lastNameError,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextView lastNameTitle,
      @NonNull ConstraintLayout layoutTop, @NonNull TextInputEditText middleNameEditText,
      @NonNull TextInputLayout middleNameLayout, @NonNull TextView middleNameTitle,
      @NonNull TextView nationalityError, @NonNull TextView nationalityTextView,
      @NonNull TextView nationalityTitle, @NonNull TextView placeOfBirthError,
      @NonNull TextView placeOfBirthTextView, @NonNull TextView placeOfBirthTitle,
      @NonNull TextView textView12, @NonNull TextView titleError, @NonNull TextView titleTextView,
      @NonNull TextView titleTitle, @NonNull ImageView topBackButton,
      @NonNull ImageView topRightbuttonNeedHelp, @NonNull TextView topTitle,
      @NonNull TextView tvNext) {
    // Assignments follow the parameter order. Each one copies the reference to the view, so the
    // fields act directly on the live views in the tree.
    this.rootView = rootView;
    this.dateOfBirthError = dateOfBirthError;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.dateOfBirthTextView = dateOfBirthTextView;
    this.dateOfBirthTitle = dateOfBirthTitle;
    this.emailEditText = emailEditText;
    this.emailError = emailError;
    this.emailLayout = emailLayout;
    this.emailTitle = emailTitle;
    this.firstNameEditText = firstNameEditText;
    this.firstNameError = firstNameError;
    this.firstNameLayout = firstNameLayout;
    this.firstNameTitle = firstNameTitle;
    this.foldContentLayout = foldContentLayout;
    this.identificationDobGuideline = identificationDobGuideline;
    this.identificationDobLayout = identificationDobLayout;
    this.identificationNumberEditText = identificationNumberEditText;
    this.identificationNumberError = identificationNumberError;
    this.identificationNumberLayout = identificationNumberLayout;
    this.identificationNumberTextLayout = identificationNumberTextLayout;
    this.identificationNumberTitle = identificationNumberTitle;
    this.identificationTypeError = identificationTypeError;
    this.identificationTypeTextView = identificationTypeTextView;
    this.identificationTypeTitle = identificationTypeTitle;
    this.lastNameEditText = lastNameEditText;
    this.lastNameError = lastNameError;
    this.lastNameLayout = lastNameLayout;
    this.lastNameTitle = lastNameTitle;
    this.layoutTop = layoutTop;
    this.middleNameEditText = middleNameEditText;
    this.middleNameLayout = middleNameLayout;
    this.middleNameTitle = middleNameTitle;
    this.nationalityError = nationalityError;
    this.nationalityTextView = nationalityTextView;
    this.nationalityTitle = nationalityTitle;
    this.placeOfBirthError = placeOfBirthError;
    this.placeOfBirthTextView = placeOfBirthTextView;
    this.placeOfBirthTitle = placeOfBirthTitle;
    this.textView12 = textView12;
    this.titleError = titleError;
    this.titleTextView = titleTextView;
    this.titleTitle = titleTitle;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.topTitle = topTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAcountFirstWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAcountFirstWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the inflated root, and the root cast in bind would then be applied to the parent.
    // Passing the parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_open_acount_first_white, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. The view is added only after inflation succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAcountFirstWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the error
    // path after it. id is reassigned before each lookup, so on failure it holds exactly the id
    // that was not found.
    missingId: {
      id = R.id.dateOfBirthError;
      // The result is cast to TextView at this assignment. If the layout had another view class
      // under this id, a ClassCastException would be thrown here rather than the missing-view
      // exception.
      TextView dateOfBirthError = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthError == null) {
        break missingId;
      }

      id = R.id.dateOfBirthLayout;
      ConstraintLayout dateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTextView;
      TextView dateOfBirthTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTextView == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTitle;
      TextView dateOfBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTitle == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // Lookups run alphabetically by field name. If both emailError and tvNext were absent, the
      // search would stop at emailError, and only that id would appear in the message.
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameError;
      TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.firstNameTitle;
      TextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      // The resource id is fold_content_layout, while the field is foldContentLayout. The
      // snake-case id maps to a camel-case field, so a search for the field name will not find the
      // id.
      id = R.id.fold_content_layout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.identificationDobGuideline;
      // The Guideline is required even though it only positions other views. A layout without it
      // fails here just as a missing visible view would.
      Guideline identificationDobGuideline = ViewBindings.findChildViewById(rootView, id);
      if (identificationDobGuideline == null) {
        break missingId;
      }

      id = R.id.identificationDobLayout;
      ConstraintLayout identificationDobLayout = ViewBindings.findChildViewById(rootView, id);
      if (identificationDobLayout == null) {
        break missingId;
      }

      id = R.id.identificationNumberEditText;
      TextInputEditText identificationNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberEditText == null) {
        break missingId;
      }

      id = R.id.identificationNumberError;
      TextView identificationNumberError = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberError == null) {
        break missingId;
      }

      id = R.id.identificationNumberLayout;
      ConstraintLayout identificationNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberLayout == null) {
        break missingId;
      }

      id = R.id.identificationNumberTextLayout;
      TextInputLayout identificationNumberTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberTextLayout == null) {
        break missingId;
      }

      id = R.id.identificationNumberTitle;
      TextView identificationNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberTitle == null) {
        break missingId;
      }

      id = R.id.identificationTypeError;
      TextView identificationTypeError = ViewBindings.findChildViewById(rootView, id);
      if (identificationTypeError == null) {
        break missingId;
      }

      id = R.id.identificationTypeTextView;
      TextView identificationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (identificationTypeTextView == null) {
        break missingId;
      }

      id = R.id.identificationTypeTitle;
      TextView identificationTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (identificationTypeTitle == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameError;
      TextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameTitle;
      TextView lastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTitle == null) {
        break missingId;
      }

      // The id layout_top maps to field layoutTop. Its place in the order follows the field name,
      // which is why it comes between lastNameTitle and middleNameEditText.
      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.middleNameEditText;
      TextInputEditText middleNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEditText == null) {
        break missingId;
      }

      id = R.id.middleNameLayout;
      TextInputLayout middleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameLayout == null) {
        break missingId;
      }

      id = R.id.middleNameTitle;
      TextView middleNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleNameTitle == null) {
        break missingId;
      }

      id = R.id.nationalityError;
      TextView nationalityError = ViewBindings.findChildViewById(rootView, id);
      if (nationalityError == null) {
        break missingId;
      }

      id = R.id.nationalityTextView;
      TextView nationalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTextView == null) {
        break missingId;
      }

      id = R.id.nationalityTitle;
      TextView nationalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTitle == null) {
        break missingId;
      }

      id = R.id.placeOfBirthError;
      TextView placeOfBirthError = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthError == null) {
        break missingId;
      }

      id = R.id.placeOfBirthTextView;
      TextView placeOfBirthTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthTextView == null) {
        break missingId;
      }

      id = R.id.placeOfBirthTitle;
      TextView placeOfBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthTitle == null) {
        break missingId;
      }

      // Looked up and required like the others. Its type is TextView, so the layout view under
      // this id must be one.
      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTitle;
      TextView titleTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleTitle == null) {
        break missingId;
      }

      id = R.id.topBackButton;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.topRightbuttonNeedHelp;
      ImageView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all forty-five ids were found with the
      // expected types.
      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The arguments appear in the same order as the constructor parameters, and the root is cast
      // to ConstraintLayout here. A root of another class throws ClassCastException at this point,
      // after all the child lookups have already succeeded.
      return new ActivityOpenAcountFirstWhiteBinding((ConstraintLayout) rootView, dateOfBirthError,
          dateOfBirthLayout, dateOfBirthTextView, dateOfBirthTitle, emailEditText, emailError,
          emailLayout, emailTitle, firstNameEditText, firstNameError, firstNameLayout,
          firstNameTitle, foldContentLayout, identificationDobGuideline, identificationDobLayout,
          identificationNumberEditText, identificationNumberError, identificationNumberLayout,
          identificationNumberTextLayout, identificationNumberTitle, identificationTypeError,
          identificationTypeTextView, identificationTypeTitle, lastNameEditText, lastNameError,
          lastNameLayout, lastNameTitle, layoutTop, middleNameEditText, middleNameLayout,
          middleNameTitle, nationalityError, nationalityTextView, nationalityTitle,
          placeOfBirthError, placeOfBirthTextView, placeOfBirthTitle, textView12, titleError,
          titleTextView, titleTitle, topBackButton, topRightbuttonNeedHelp, topTitle, tvNext);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException that carries the view's name. A caller that catches
    // exceptions from bind sees this type when a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
