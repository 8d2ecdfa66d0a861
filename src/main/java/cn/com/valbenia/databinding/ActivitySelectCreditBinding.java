/*
 * Gives typed access to the views of the activity_select_credit layout. It has a ConstraintLayout
 * root with three EditTexts, a Guideline, two LinearLayouts, twelve TextViews and a
 * LayoutCommonTitleBinding around the included view whose ID is include10. inflate creates the
 * hierarchy and forwards its root to bind. bind finds all nineteen children by ID in declaration
 * order and passes them to the private constructor, which only copies them into final fields. The
 * binding is all or nothing: if any of the nineteen lookups fails, bind throws and no instance is
 * returned.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySelectCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBankAddress;

  @NonNull
  public final EditText etCVVValue;

  @NonNull
  public final EditText etCardNumberCenter;

  /**
   * A Guideline is a View subclass used for positioning inside the ConstraintLayout. It still
   * carries an ID, so bind requires it like any visible child.
   */
  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Holds the binding wrapped around the included view with ID include10, not that View itself.
   */
  @NonNull
  public final LayoutCommonTitleBinding include10;

  @NonNull
  public final LinearLayout layoutAddress;

  /**
   * Named layoutDate while its ID resource is layout_date: the underscore is dropped and the
   * following letter upper-cased.
   */
  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView tvBankAddressDesc;

  @NonNull
  public final TextView tvCVV;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumberDesc;

  @NonNull
  public final TextView tvCardNumberEnd;

  @NonNull
  public final TextView tvCardNumberStart;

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

  /**
   * Private so instances come only from bind, which ensures every argument is a non-null view
   * found under the same root.
   */
  private ActivitySelectCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBankAddress, @NonNull EditText etCVVValue,
      @NonNull EditText etCardNumberCenter, @NonNull Guideline guidelineCenter,
      @NonNull LayoutCommonTitleBinding include10, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutDate, @NonNull TextView tvBankAddressDesc, @NonNull TextView tvCVV,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNumberDesc,
      @NonNull TextView tvCardNumberEnd, @NonNull TextView tvCardNumberStart,
      @NonNull TextView tvCreditDetail, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvExpirationMonth, @NonNull TextView tvExpirationYear,
      @NonNull TextView tvNameOnCard, @NonNull TextView tvProceed) {
    this.rootView = rootView;
    this.etBankAddress = etBankAddress;
    this.etCVVValue = etCVVValue;
    this.etCardNumberCenter = etCardNumberCenter;
    this.guidelineCenter = guidelineCenter;
    this.include10 = include10;
    this.layoutAddress = layoutAddress;
    this.layoutDate = layoutDate;
    this.tvBankAddressDesc = tvBankAddressDesc;
    this.tvCVV = tvCVV;
    this.tvCardName = tvCardName;
    this.tvCardNumberDesc = tvCardNumberDesc;
    this.tvCardNumberEnd = tvCardNumberEnd;
    this.tvCardNumberStart = tvCardNumberStart;
    this.tvCreditDetail = tvCreditDetail;
    this.tvExpirationDate = tvExpirationDate;
    this.tvExpirationMonth = tvExpirationMonth;
    this.tvExpirationYear = tvExpirationYear;
    this.tvNameOnCard = tvNameOnCard;
    this.tvProceed = tvProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the new root; parent, when given, only provides layout
    // parameters. The explicit addView below attaches it, so attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.activity_select_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCreditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the nineteen searches. When a search returns null, the break
    // leaves id holding exactly that view's ID, and none of the remaining lookups run.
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

      id = R.id.etCardNumberCenter;
      EditText etCardNumberCenter = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumberCenter == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.include10;
      View include10 = ViewBindings.findChildViewById(rootView, id);
      if (include10 == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found, before the lookups that follow. This
      // nested bind therefore runs even if a later view such as tvProceed is missing.
      LayoutCommonTitleBinding binding_include10 = LayoutCommonTitleBinding.bind(include10);

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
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

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumberDesc;
      TextView tvCardNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberDesc == null) {
        break missingId;
      }

      id = R.id.tvCardNumberEnd;
      TextView tvCardNumberEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberEnd == null) {
        break missingId;
      }

      id = R.id.tvCardNumberStart;
      TextView tvCardNumberStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberStart == null) {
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

      // Many parameters share the type TextView, so the argument order here must match the
      // constructor's order exactly. Swapping two of them would still compile but store views
      // under the wrong fields.
      return new ActivitySelectCreditBinding((ConstraintLayout) rootView, etBankAddress, etCVVValue,
          etCardNumberCenter, guidelineCenter, binding_include10, layoutAddress, layoutDate,
          tvBankAddressDesc, tvCVV, tvCardName, tvCardNumberDesc, tvCardNumberEnd, tvCardNumberStart,
          tvCreditDetail, tvExpirationDate, tvExpirationMonth, tvExpirationYear, tvNameOnCard,
          tvProceed);
    }
    // Reached only by a break; getResourceName expands the saved ID into its package:type/entry
    // name, for instance one ending in id/layout_date if that view is absent. The
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
