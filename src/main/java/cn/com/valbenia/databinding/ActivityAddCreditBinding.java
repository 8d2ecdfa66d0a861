/*
 * Binds the views of the activity_add_credit layout to typed final fields, so callers reach them
 * without their own lookups. Either inflate method builds the view tree from that layout and hands
 * its root to bind. bind finds every required child by id, wraps the included view in its own
 * LayoutCommonTitleBinding, and passes them all to the private constructor. The lookup stops at
 * the first absent id and throws, so an instance exists only when every field has been found. The
 * fields are fixed once set and all point into the one tree under the root.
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

public final class ActivityAddCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBankAddress;

  @NonNull
  public final EditText etCVVValue;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etCardNumber;

  /**
   * Holds a nested binding, not a raw view. bind finds the included layout's root by id and passes
   * it to LayoutCommonTitleBinding.bind, so that layout's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutCommonTitleBinding include9;

  @NonNull
  public final ImageView ivBankWarring;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBankAddressDesc;

  @NonNull
  public final TextView tvCVV;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCreditDetail;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvExpirationMonth;

  @NonNull
  public final TextView tvExpirationYear;

  @NonNull
  public final TextView tvNameOnCard;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final View viewImportant;

  /**
   * Private, so instances come only through bind, which has already checked that every argument
   * was found. The constructor only stores the references.
   */
  private ActivityAddCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBankAddress, @NonNull EditText etCVVValue, @NonNull EditText etCardName,
      @NonNull EditText etCardNumber, @NonNull LayoutCommonTitleBinding include9,
      @NonNull ImageView ivBankWarring, @NonNull ImageView ivScan, @NonNull LinearLayout layoutCard,
      @NonNull LinearLayout layoutDate, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBankAddressDesc, @NonNull TextView tvCVV, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCreditDetail, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvExpirationMonth, @NonNull TextView tvExpirationYear,
      @NonNull TextView tvNameOnCard, @NonNull TextView tvProceed, @NonNull View viewImportant) {
    this.rootView = rootView;
    this.etBankAddress = etBankAddress;
    this.etCVVValue = etCVVValue;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.include9 = include9;
    this.ivBankWarring = ivBankWarring;
    this.ivScan = ivScan;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.scrollView = scrollView;
    this.tvBankAddressDesc = tvBankAddressDesc;
    this.tvCVV = tvCVV;
    this.tvCardNumber = tvCardNumber;
    this.tvCreditDetail = tvCreditDetail;
    this.tvExpirationDate = tvExpirationDate;
    this.tvExpirationMonth = tvExpirationMonth;
    this.tvExpirationYear = tvExpirationYear;
    this.tvNameOnCard = tvNameOnCard;
    this.tvProceed = tvProceed;
    this.viewImportant = viewImportant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached. The
    // caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with
    // attachToRoot false. With true, inflate would return parent instead of this layout's root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_add_credit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Lookup runs after attaching, so a missing-view error is thrown with root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCreditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the order written, and id always holds the one being tried. If tvCVV were
    // absent, the eleven lookups before it succeed and the break leaves id at R.id.tvCVV. The
    // message then names tvCVV, even if later views such as tvProceed are also missing.
    missingId: {
      id = R.id.etBankAddress;
      EditText etBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBankAddress == null) {
        break missingId;
      }

      id = R.id.etCVVValue;
      EditText etCVVValue = ViewBindings.findChildViewById(rootView, id);
      if (etCVVValue == null) {
        break missingId;
      }

      id = R.id.etCardName;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.include9;
      // Found as a plain View because only its presence is checked here; its own children are
      // resolved inside LayoutCommonTitleBinding.bind.
      View include9 = ViewBindings.findChildViewById(rootView, id);
      if (include9 == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_include9 = LayoutCommonTitleBinding.bind(include9);

      id = R.id.ivBankWarring;
      ImageView ivBankWarring = ViewBindings.findChildViewById(rootView, id);
      if (ivBankWarring == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case fields, so an error for this view names
      // layout_card, not layoutCard.
      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBankAddressDesc;
      TextView tvBankAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAddressDesc == null) {
        break missingId;
      }

      id = R.id.tvCVV;
      TextView tvCVV = ViewBindings.findChildViewById(rootView, id);
      if (tvCVV == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCreditDetail;
      TextView tvCreditDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDetail == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvExpirationMonth;
      TextView tvExpirationMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationMonth == null) {
        break missingId;
      }

      id = R.id.tvExpirationYear;
      TextView tvExpirationYear = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationYear == null) {
        break missingId;
      }

      id = R.id.tvNameOnCard;
      TextView tvNameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOnCard == null) {
        break missingId;
      }

      id = R.id.tvProceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.viewImportant;
      View viewImportant = ViewBindings.findChildViewById(rootView, id);
      if (viewImportant == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to ConstraintLayout happens here,
      // so a root of another type fails with ClassCastException after all the searches, not with
      // the missing-view message.
      return new ActivityAddCreditBinding((ConstraintLayout) rootView, etBankAddress, etCVVValue,
          etCardName, etCardNumber, binding_include9, ivBankWarring, ivScan, layoutCard,
          layoutDate, scrollView, tvBankAddressDesc, tvCVV, tvCardNumber, tvCreditDetail,
          tvExpirationDate, tvExpirationMonth, tvExpirationYear, tvNameOnCard, tvProceed,
          viewImportant);
    }
    // getResourceName turns the kept numeric id into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
