/*
 * Gives typed, final references to the views of the leverage layout: a checkbox, three
 * ConstraintLayout sections, an included title layout and eight text views. Inflate builds the
 * tree and hands its root to bind. Bind runs thirteen ID lookups in a fixed order, wraps the
 * include in its own binding, and then calls the private constructor. If a lookup comes back null,
 * no binding is made; a NullPointerException names the first missing ID instead.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityLeverageBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clChangeLeverage;

  @NonNull
  public final ConstraintLayout clOldLeverage;

  @NonNull
  public final ConstraintLayout clTnC;

  /**
   * Binding of the included title layout. Here its ID is layoutCommonTitle, not includeTitleLayout
   * as in the other bindings, so code shared across screens cannot reach it through the same field
   * name.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final TextView textOldLeverage;

  @NonNull
  public final TextView textOldLeverageValue;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvChangeLeverage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesiredLeverage;

  @NonNull
  public final TextView tvTncTitle;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has succeeded.
   */
  private ActivityLeverageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ConstraintLayout clChangeLeverage, @NonNull ConstraintLayout clOldLeverage,
      @NonNull ConstraintLayout clTnC, @NonNull LayoutCommonTitleBinding layoutCommonTitle,
      @NonNull TextView textOldLeverage, @NonNull TextView textOldLeverageValue,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView tvChangeLeverage,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesiredLeverage,
      @NonNull TextView tvTncTitle) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.clChangeLeverage = clChangeLeverage;
    this.clOldLeverage = clOldLeverage;
    this.clTnC = clTnC;
    this.layoutCommonTitle = layoutCommonTitle;
    this.textOldLeverage = textOldLeverage;
    this.textOldLeverageValue = textOldLeverageValue;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvChangeLeverage = tvChangeLeverage;
    this.tvConfirm = tvConfirm;
    this.tvDesiredLeverage = tvDesiredLeverage;
    this.tvTncTitle = tvTncTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root bind needs; the view is
    // added to parent separately below. A true attachToParent requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_leverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeverageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error code after it.
    missingId: {
      // The id variable is updated before every lookup, so it always names the latest attempt. If
      // a layout lacked both cb_Agreement and tvConfirm, the first failure ends the block, and the
      // error reports cb_Agreement.
      id = R.id.cb_Agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.clChangeLeverage;
      ConstraintLayout clChangeLeverage = ViewBindings.findChildViewById(rootView, id);
      if (clChangeLeverage == null) {
        break missingId;
      }

      id = R.id.clOldLeverage;
      ConstraintLayout clOldLeverage = ViewBindings.findChildViewById(rootView, id);
      if (clOldLeverage == null) {
        break missingId;
      }

      id = R.id.clTnC;
      ConstraintLayout clTnC = ViewBindings.findChildViewById(rootView, id);
      if (clTnC == null) {
        break missingId;
      }

      id = R.id.layoutCommonTitle;
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      // The include is null-checked first, so the title binding is built only from a view that
      // exists.
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

      id = R.id.textOldLeverage;
      TextView textOldLeverage = ViewBindings.findChildViewById(rootView, id);
      if (textOldLeverage == null) {
        break missingId;
      }

      id = R.id.textOldLeverageValue;
      TextView textOldLeverageValue = ViewBindings.findChildViewById(rootView, id);
      if (textOldLeverageValue == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvChangeLeverage;
      TextView tvChangeLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLeverage == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesiredLeverage;
      TextView tvDesiredLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredLeverage == null) {
        break missingId;
      }

      id = R.id.tvTncTitle;
      TextView tvTncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTncTitle == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has passed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityLeverageBinding((ConstraintLayout) rootView, cbAgreement,
          clChangeLeverage, clOldLeverage, clTnC, binding_layoutCommonTitle, textOldLeverage,
          textOldLeverageValue, textView7, textView8, tvChangeLeverage, tvConfirm, tvDesiredLeverage,
          tvTncTitle);
    }
    // getResourceName maps the stored numeric ID to its package:type/entry name, so the message
    // identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
