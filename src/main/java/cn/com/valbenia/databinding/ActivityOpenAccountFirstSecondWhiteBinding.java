/*
 * Binds the activity_open_account_first_second_white layout, a form screen with an agreement
 * section, country, full address and postal code fields, a yes/no radio group and a top bar. It
 * keeps typed references to the root ConstraintLayout and twenty-three child views, with no nested
 * bindings. The two inflate methods create the layout and hand its root to bind. bind looks up
 * each id in turn and returns an instance only when all of them are present; the first absent id
 * ends the lookup and is reported in a NullPointerException.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActivityOpenAccountFirstSecondWhiteBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts whatever view it receives to ConstraintLayout, so
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind expects a ConstraintLayout under this id; finding a different view type throws
   * ClassCastException rather than reporting the id as missing.
   */
  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final TextView countryOfResidenceError;

  @NonNull
  public final TextView countryOfResidenceTextView;

  @NonNull
  public final TextView countryOfResidenceTitle;

  /**
   * A NestedScrollView in this layout; bind's typed lookup enforces that type.
   */
  @NonNull
  public final NestedScrollView foldContentLayout;

  /**
   * A Material TextInputEditText, found by its own id independently of fullAddressLayout, so both
   * must carry ids in the layout.
   */
  @NonNull
  public final TextInputEditText fullAddressEditText;

  @NonNull
  public final TextView fullAddressError;

  /**
   * The Material TextInputLayout for the full address field, bound separately from the edit text
   * and from fullAddressError.
   */
  @NonNull
  public final TextInputLayout fullAddressLayout;

  @NonNull
  public final TextView fullAddressTitle;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Like the full address field, the postal code edit text, its TextInputLayout and its error
   * TextView are three independent lookups.
   */
  @NonNull
  public final TextInputEditText postalCodeEditText;

  @NonNull
  public final TextView postalCodeError;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final TextView postalCodeTitle;

  /**
   * Found by id anywhere under the root, so bind does not check that the radio buttons sit inside
   * rgTax.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  /**
   * The RadioGroup for the yes/no choice; rbYes and rbNo are bound as separate fields alongside
   * it.
   */
  @NonNull
  public final RadioGroup rgTax;

  @NonNull
  public final TextView textView13;

  /**
   * Declared as ImageView, so the layout must use an ImageView or a subclass under this id.
   */
  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final ImageView topRightbuttonNeedHelp;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; bind is the only caller and has already rejected any null view.
   */
  private ActivityOpenAccountFirstSecondWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementLayout, @NonNull TextView agreementTitle,
      @NonNull TextView countryOfResidenceError, @NonNull TextView countryOfResidenceTextView,
      @NonNull TextView countryOfResidenceTitle, @NonNull NestedScrollView foldContentLayout,
      @NonNull TextInputEditText fullAddressEditText, @NonNull TextView fullAddressError,
      @NonNull TextInputLayout fullAddressLayout, @NonNull TextView fullAddressTitle,
      @NonNull ConstraintLayout layoutTop, @NonNull TextInputEditText postalCodeEditText,
      @NonNull TextView postalCodeError, @NonNull TextInputLayout postalCodeLayout,
      @NonNull TextView postalCodeTitle, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull RadioGroup rgTax, @NonNull TextView textView13, @NonNull ImageView topBackButton,
      @NonNull ImageView topRightbuttonNeedHelp, @NonNull TextView topTitle,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.agreementTitle = agreementTitle;
    this.countryOfResidenceError = countryOfResidenceError;
    this.countryOfResidenceTextView = countryOfResidenceTextView;
    this.countryOfResidenceTitle = countryOfResidenceTitle;
    this.foldContentLayout = foldContentLayout;
    this.fullAddressEditText = fullAddressEditText;
    this.fullAddressError = fullAddressError;
    this.fullAddressLayout = fullAddressLayout;
    this.fullAddressTitle = fullAddressTitle;
    this.layoutTop = layoutTop;
    this.postalCodeEditText = postalCodeEditText;
    this.postalCodeError = postalCodeError;
    this.postalCodeLayout = postalCodeLayout;
    this.postalCodeTitle = postalCodeTitle;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgTax = rgTax;
    this.textView13 = textView13;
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

  /**
   * Shorthand for inflating with no parent and no attaching, so the root has no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityOpenAccountFirstSecondWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountFirstSecondWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done below if requested, so the view passed to bind is
    // the layout root, not the parent. Passing parent still lets the inflater create layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_open_account_first_second_white, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountFirstSecondWhiteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Reaching the return at the end of this block needs all twenty-three lookups to succeed. Any
    // break jumps past it to the throw, and because id is assigned before each lookup it holds the
    // id that failed.
    missingId: {
      id = R.id.agreementLayout;
      // findChildViewById is generic, so the cast to ConstraintLayout happens on assignment and a
      // mismatched view type throws ClassCastException.
      ConstraintLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreementTitle;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.countryOfResidenceError;
      TextView countryOfResidenceError = ViewBindings.findChildViewById(rootView, id);
      if (countryOfResidenceError == null) {
        break missingId;
      }

      id = R.id.countryOfResidenceTextView;
      TextView countryOfResidenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryOfResidenceTextView == null) {
        break missingId;
      }

      id = R.id.countryOfResidenceTitle;
      TextView countryOfResidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryOfResidenceTitle == null) {
        break missingId;
      }

      id = R.id.foldContentLayout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.fullAddressEditText;
      // The declared type is TextInputEditText; a plain EditText under this id would fail the
      // implicit cast.
      TextInputEditText fullAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressEditText == null) {
        break missingId;
      }

      id = R.id.fullAddressError;
      TextView fullAddressError = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressError == null) {
        break missingId;
      }

      id = R.id.fullAddressLayout;
      TextInputLayout fullAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressLayout == null) {
        break missingId;
      }

      id = R.id.fullAddressTitle;
      TextView fullAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTitle == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.postalCodeEditText;
      TextInputEditText postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.postalCodeError;
      TextView postalCodeError = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeError == null) {
        break missingId;
      }

      id = R.id.postalCodeLayout;
      TextInputLayout postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      id = R.id.postalCodeTitle;
      TextView postalCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeTitle == null) {
        break missingId;
      }

      id = R.id.rbNo;
      // The order of these lookups decides which id is reported. If both rbNo and rgTax were
      // absent, the message would name rbNo because it is checked first.
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rgTax;
      RadioGroup rgTax = ViewBindings.findChildViewById(rootView, id);
      if (rgTax == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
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

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order;
      // swapping two of the same type, such as two TextViews, would compile but bind the wrong
      // views.
      return new ActivityOpenAccountFirstSecondWhiteBinding((ConstraintLayout) rootView,
          agreementLayout, agreementTitle, countryOfResidenceError, countryOfResidenceTextView,
          countryOfResidenceTitle, foldContentLayout, fullAddressEditText, fullAddressError,
          fullAddressLayout, fullAddressTitle, layoutTop, postalCodeEditText, postalCodeError,
          postalCodeLayout, postalCodeTitle, rbNo, rbYes, rgTax, textView13, topBackButton,
          topRightbuttonNeedHelp, topTitle, tvNext);
    }
    // Resolves the failing id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
