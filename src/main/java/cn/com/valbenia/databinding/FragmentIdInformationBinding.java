/*
 * Binds the fragment_id_information layout to fifteen typed child views under a ConstraintLayout
 * root. Most are OpenAccountEditText, with one plain EditText, a nested ConstraintLayout and three
 * TextViews. inflate creates the tree and delegates to bind. bind checks every id in turn and
 * builds the holder only when all fifteen exist. The first absent id ends the search with an
 * exception carrying that id's resource name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;

public final class FragmentIdInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStreetNumber;

  /**
   * Declared as a plain EditText, unlike the other et fields; the layout's view for this id must
   * be an EditText or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final OpenAccountEditText etFirstName;

  @NonNull
  public final OpenAccountEditText etIdSerialNumber;

  @NonNull
  public final OpenAccountEditText etIdType;

  @NonNull
  public final OpenAccountEditText etLastName;

  @NonNull
  public final OpenAccountEditText etMiddleName;

  @NonNull
  public final OpenAccountEditText etNationality;

  @NonNull
  public final OpenAccountEditText etPostcode;

  @NonNull
  public final OpenAccountEditText etState;

  @NonNull
  public final OpenAccountEditText etStreetNumber;

  @NonNull
  public final OpenAccountEditText etSuburb;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressError;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Sixteen parameters, many of the same type, match the fields by position alone; swapping two
   * OpenAccountEditText arguments here or at the call in bind still compiles but binds the wrong
   * views.
   */
  private FragmentIdInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStreetNumber, @NonNull EditText etAddress,
      @NonNull OpenAccountEditText etFirstName, @NonNull OpenAccountEditText etIdSerialNumber,
      @NonNull OpenAccountEditText etIdType, @NonNull OpenAccountEditText etLastName,
      @NonNull OpenAccountEditText etMiddleName, @NonNull OpenAccountEditText etNationality,
      @NonNull OpenAccountEditText etPostcode, @NonNull OpenAccountEditText etState,
      @NonNull OpenAccountEditText etStreetNumber, @NonNull OpenAccountEditText etSuburb,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressError, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clStreetNumber = clStreetNumber;
    this.etAddress = etAddress;
    this.etFirstName = etFirstName;
    this.etIdSerialNumber = etIdSerialNumber;
    this.etIdType = etIdType;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etNationality = etNationality;
    this.etPostcode = etPostcode;
    this.etState = etState;
    this.etStreetNumber = etStreetNumber;
    this.etSuburb = etSuburb;
    this.tvAddress = tvAddress;
    this.tvAddressError = tvAddressError;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout params from a container until
   * something adds it.
   */
  @NonNull
  public static FragmentIdInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is used only to build layout params; attachment is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_id_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdInformationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only exit short of success: each null result breaks out with id
    // already set to the view that was missing. If etIdType were absent, the lookups for
    // clStreetNumber, etAddress, etFirstName and etIdSerialNumber would have run and been thrown
    // away.
    missingId: {
      id = R.id.clStreetNumber;
      ConstraintLayout clStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (clStreetNumber == null) {
        break missingId;
      }

      // Each found view is cast to the declared local type on assignment, so a layout view of a
      // different class fails here, not later at use.
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      OpenAccountEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etIdSerialNumber;
      OpenAccountEditText etIdSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdSerialNumber == null) {
        break missingId;
      }

      id = R.id.etIdType;
      OpenAccountEditText etIdType = ViewBindings.findChildViewById(rootView, id);
      if (etIdType == null) {
        break missingId;
      }

      id = R.id.etLastName;
      OpenAccountEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      OpenAccountEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etNationality;
      OpenAccountEditText etNationality = ViewBindings.findChildViewById(rootView, id);
      if (etNationality == null) {
        break missingId;
      }

      id = R.id.etPostcode;
      OpenAccountEditText etPostcode = ViewBindings.findChildViewById(rootView, id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.etState;
      OpenAccountEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etStreetNumber;
      OpenAccountEditText etStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStreetNumber == null) {
        break missingId;
      }

      id = R.id.etSuburb;
      OpenAccountEditText etSuburb = ViewBindings.findChildViewById(rootView, id);
      if (etSuburb == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressError;
      TextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; rootView itself must be a
      // ConstraintLayout for the cast to pass.
      return new FragmentIdInformationBinding((ConstraintLayout) rootView, clStreetNumber, etAddress,
          etFirstName, etIdSerialNumber, etIdType, etLastName, etMiddleName, etNationality,
          etPostcode, etState, etStreetNumber, etSuburb, tvAddress, tvAddressError, tvConfirm);
    }
    // For a missing view the message ends with a name such as package:id/etIdType, taken from the
    // id left over from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
