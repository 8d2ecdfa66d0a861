/*
 * Wraps the inflated open_lv2 layout with non-null, typed references to its eleven
 * OpenAccountInputView fields, the addressGroup container and the next-button TextView. inflate
 * inflates the layout and hands its root to bind. bind looks up all thirteen ids in a fixed order.
 * It returns the binding only when every id is found, and otherwise throws with the name of the
 * first missing one. All thirteen views are required, so a layout that lacks any of them, the
 * address inputs included, cannot be bound.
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
 * Binding for open_lv2 (the ID information page of the account-opening guide's level 2: the names, nationality, ID type and number, the address group and the next button).
 */
public final class OpenLv2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OpenAccountInputView firstNameInput;

  @NonNull
  public final OpenAccountInputView middleNameInput;

  @NonNull
  public final OpenAccountInputView lastNameInput;

  @NonNull
  public final OpenAccountInputView nationalityInput;

  @NonNull
  public final OpenAccountInputView idTypeInput;

  @NonNull
  public final OpenAccountInputView idNumberInput;

  /**
   * Typed only as View, so any view class under the addressGroup id is accepted. The address
   * inputs are looked up from rootView like the rest, not through this view.
   */
  @NonNull
  public final View addressGroup;

  @NonNull
  public final OpenAccountInputView streetNumberInput;

  @NonNull
  public final OpenAccountInputView streetNameInput;

  @NonNull
  public final OpenAccountInputView stateInput;

  @NonNull
  public final OpenAccountInputView suburbInput;

  @NonNull
  public final OpenAccountInputView postcodeInput;

  @NonNull
  public final TextView nextButton;

  private OpenLv2Binding(@NonNull View rootView, @NonNull OpenAccountInputView firstNameInput, @NonNull OpenAccountInputView middleNameInput, @NonNull OpenAccountInputView lastNameInput, @NonNull OpenAccountInputView nationalityInput, @NonNull OpenAccountInputView idTypeInput, @NonNull OpenAccountInputView idNumberInput, @NonNull View addressGroup, @NonNull OpenAccountInputView streetNumberInput, @NonNull OpenAccountInputView streetNameInput, @NonNull OpenAccountInputView stateInput, @NonNull OpenAccountInputView suburbInput, @NonNull OpenAccountInputView postcodeInput, @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.firstNameInput = firstNameInput;
    this.middleNameInput = middleNameInput;
    this.lastNameInput = lastNameInput;
    this.nationalityInput = nationalityInput;
    this.idTypeInput = idTypeInput;
    this.idNumberInput = idNumberInput;
    this.addressGroup = addressGroup;
    this.streetNumberInput = streetNumberInput;
    this.streetNameInput = streetNameInput;
    this.stateInput = stateInput;
    this.suburbInput = suburbInput;
    this.postcodeInput = postcodeInput;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLv2Binding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLv2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root. Attaching happens on the next line, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.open_lv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLv2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this block with id still set to that lookup's
    // id, so the throw after the block names the first missing view.
    missingId: {
      id = R.id.firstNameInput;
      // findChildViewById searches the views below rootView. If a view of another class uses this
      // id, the assignment throws ClassCastException rather than giving null.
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

      id = R.id.nationalityInput;
      OpenAccountInputView nationalityInput = ViewBindings.findChildViewById(rootView, id);
      if (nationalityInput == null) {
        break missingId;
      }

      id = R.id.idTypeInput;
      OpenAccountInputView idTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (idTypeInput == null) {
        break missingId;
      }

      id = R.id.idNumberInput;
      OpenAccountInputView idNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (idNumberInput == null) {
        break missingId;
      }

      id = R.id.addressGroup;
      // Any view class passes here, so this lookup fails only when the id is absent.
      View addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.streetNumberInput;
      OpenAccountInputView streetNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberInput == null) {
        break missingId;
      }

      id = R.id.streetNameInput;
      OpenAccountInputView streetNameInput = ViewBindings.findChildViewById(rootView, id);
      if (streetNameInput == null) {
        break missingId;
      }

      id = R.id.stateInput;
      OpenAccountInputView stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.suburbInput;
      OpenAccountInputView suburbInput = ViewBindings.findChildViewById(rootView, id);
      if (suburbInput == null) {
        break missingId;
      }

      id = R.id.postcodeInput;
      OpenAccountInputView postcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postcodeInput == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded.
      return new OpenLv2Binding(rootView, firstNameInput, middleNameInput, lastNameInput, nationalityInput, idTypeInput, idNumberInput, addressGroup, streetNumberInput, streetNameInput, stateInput, suburbInput, postcodeInput, nextButton);
    }
    // The message holds the full package:type/name form of the missing id, for example the one for
    // streetNameInput when the layout lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
