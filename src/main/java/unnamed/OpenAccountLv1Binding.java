/*
 * Wraps the inflated open_account_lv1 layout and holds non-null, typed references to its eight
 * OpenAccountInputView fields and the next-button TextView. inflate inflates the layout and passes
 * its root to bind. bind looks up each id in a fixed order, then either builds the binding or
 * throws with the name of the first id it could not find. Pages use the public fields directly,
 * and getRoot gives the view to set as content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for open_account_lv1 (the personal information page of the account-opening guide's level 1: the e-mail, the names, gender, date of birth, country of residence, nationality and the next button).
 */
public final class OpenAccountLv1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OpenAccountInputView emailInput;

  @NonNull
  public final OpenAccountInputView firstNameInput;

  @NonNull
  public final OpenAccountInputView middleNameInput;

  @NonNull
  public final OpenAccountInputView lastNameInput;

  @NonNull
  public final OpenAccountInputView genderSelect;

  @NonNull
  public final OpenAccountInputView dobSelect;

  @NonNull
  public final OpenAccountInputView countrySelect;

  @NonNull
  public final OpenAccountInputView nationalitySelect;

  @NonNull
  public final TextView nextButton;

  private OpenAccountLv1Binding(@NonNull View rootView, @NonNull OpenAccountInputView emailInput, @NonNull OpenAccountInputView firstNameInput, @NonNull OpenAccountInputView middleNameInput, @NonNull OpenAccountInputView lastNameInput, @NonNull OpenAccountInputView genderSelect, @NonNull OpenAccountInputView dobSelect, @NonNull OpenAccountInputView countrySelect, @NonNull OpenAccountInputView nationalitySelect, @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.middleNameInput = middleNameInput;
    this.lastNameInput = lastNameInput;
    this.genderSelect = genderSelect;
    this.dobSelect = dobSelect;
    this.countrySelect = countrySelect;
    this.nationalitySelect = nationalitySelect;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountLv1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountLv1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply the root's layout
    // params without adding it. The root is added on the next line only when the caller asks for
    // that.
    View root = inflater.inflate(R.layout.open_account_lv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountLv1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it looked
    // for, so the code after the block can name it. Only the return inside the block skips the
    // throw.
    missingId: {
      id = R.id.emailInput;
      // findChildViewById searches the views below rootView. If a view of another class sits under
      // this id, this assignment throws ClassCastException instead of giving null.
      OpenAccountInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      OpenAccountInputView firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.middleNameInput;
      OpenAccountInputView middleNameInput = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      OpenAccountInputView lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.genderSelect;
      OpenAccountInputView genderSelect = ViewBindings.findChildViewById(rootView, id);
      if (genderSelect == null) {
        break missingId;
      }

      id = R.id.dobSelect;
      OpenAccountInputView dobSelect = ViewBindings.findChildViewById(rootView, id);
      if (dobSelect == null) {
        break missingId;
      }

      id = R.id.countrySelect;
      OpenAccountInputView countrySelect = ViewBindings.findChildViewById(rootView, id);
      if (countrySelect == null) {
        break missingId;
      }

      id = R.id.nationalitySelect;
      OpenAccountInputView nationalitySelect = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySelect == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new OpenAccountLv1Binding(rootView, emailInput, firstNameInput, middleNameInput, lastNameInput, genderSelect, dobSelect, countrySelect, nationalitySelect, nextButton);
    }
    // getResourceName gives the full package:type/name form of the id, so the message names the
    // view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
