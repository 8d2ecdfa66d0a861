/*
 * Binds the dialog_first_trade_notice layout: two Buttons, a CheckBox, an ImageView and four
 * TextViews inside a ConstraintLayout root. inflate builds the tree and passes the root to bind.
 * bind looks up each child by id in a fixed order and throws on the first one absent. The root is
 * also exposed as the public field mainlayout, so mainlayout and getRoot always return the same
 * object.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogFirstTradeNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNotNow;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ImageView ivExclamation;

  /**
   * This field is not looked up by id. bind assigns the root view to it, which is why it can never
   * be the id named in the failure message.
   */
  @NonNull
  public final ConstraintLayout mainlayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPublicTransaction;

  @NonNull
  public final TextView tvReadAgreed;

  @NonNull
  public final TextView tvTransactionPublic;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every parameter
   * has already been null-checked there.
   */
  private DialogFirstTradeNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNotNow, @NonNull Button btSubmit, @NonNull CheckBox cbCheckbox,
      @NonNull ImageView ivExclamation, @NonNull ConstraintLayout mainlayout,
      @NonNull TextView tvAgreement, @NonNull TextView tvPublicTransaction,
      @NonNull TextView tvReadAgreed, @NonNull TextView tvTransactionPublic) {
    this.rootView = rootView;
    this.btNotNow = btNotNow;
    this.btSubmit = btSubmit;
    this.cbCheckbox = cbCheckbox;
    this.ivExclamation = ivExclamation;
    this.mainlayout = mainlayout;
    this.tvAgreement = tvAgreement;
    this.tvPublicTransaction = tvPublicTransaction;
    this.tvReadAgreed = tvReadAgreed;
    this.tvTransactionPublic = tvTransactionPublic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstTradeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstTradeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. A true attachToParent requires it
    // to be non-null so addView can run.
    View root = inflater.inflate(R.layout.dialog_first_trade_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstTradeNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btNotNow, btSubmit, cbCheckbox, iv_exclamation, tvAgreement,
    // tv_public_transaction, tv_read_agreed, tv_transaction_public. For example, if only
    // tvAgreement is missing, the first four succeed, mainlayout is set from the root, and the
    // break leaves id as R.id.tvAgreement.
    missingId: {
      id = R.id.btNotNow;
      Button btNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btNotNow == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cbCheckbox;
      CheckBox cbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_exclamation;
      ImageView ivExclamation = ViewBindings.findChildViewById(rootView, id);
      if (ivExclamation == null) {
        break missingId;
      }

      // This cast does not depend on any id. It runs after the first four lookups, so a root of
      // the wrong type throws ClassCastException before the remaining TextViews are searched.
      ConstraintLayout mainlayout = (ConstraintLayout) rootView;

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_public_transaction;
      TextView tvPublicTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTransaction == null) {
        break missingId;
      }

      id = R.id.tv_read_agreed;
      TextView tvReadAgreed = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAgreed == null) {
        break missingId;
      }

      id = R.id.tv_transaction_public;
      TextView tvTransactionPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionPublic == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. Both casts target the same object, so
      // rootView and mainlayout are one view.
      return new DialogFirstTradeNoticeBinding((ConstraintLayout) rootView, btNotNow, btSubmit,
          cbCheckbox, ivExclamation, mainlayout, tvAgreement, tvPublicTransaction, tvReadAgreed,
          tvTransactionPublic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the resource name of the first id that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
