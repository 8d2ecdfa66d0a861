/*
 * Binds the activity_withdrawal layout to typed references for its credit image, checkbox, amount
 * and note fields, the method image and six text views, plus the root container itself. inflate
 * creates the view tree unattached, optionally adds it to a given parent, and passes the root to
 * bind. bind resolves the children one at a time in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbCredit;

  @NonNull
  public final CheckBox checkOut;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNote;

  /**
   * Not searched for in bind: it is the root view cast to LinearLayout, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llWithdrawal;

  @NonNull
  public final ImageView llWithdrawalMethod;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardManagement;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWithdrawalMethod;

  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbCredit,
      @NonNull CheckBox checkOut, @NonNull EditText etAmount, @NonNull EditText etNote,
      @NonNull LinearLayout llWithdrawal, @NonNull ImageView llWithdrawalMethod,
      @NonNull TextView tvAccount, @NonNull TextView tvAmount, @NonNull TextView tvCardManagement,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvNext,
      @NonNull TextView tvWithdrawalMethod) {
    this.rootView = rootView;
    this.cbCredit = cbCredit;
    this.checkOut = checkOut;
    this.etAmount = etAmount;
    this.etNote = etNote;
    this.llWithdrawal = llWithdrawal;
    this.llWithdrawalMethod = llWithdrawalMethod;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvCardManagement = tvCardManagement;
    this.tvDisclaimer = tvDisclaimer;
    this.tvNext = tvNext;
    this.tvWithdrawalMethod = tvWithdrawalMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    // Adding after inflation, instead of inflating with attachToRoot true, keeps root pointing at
    // the layout's own root view that bind expects; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it on the view that was not
    // found; views later in the order are not searched once one is missing.
    missingId: {
      id = R.id.cbCredit;
      ImageView cbCredit = ViewBindings.findChildViewById(rootView, id);
      if (cbCredit == null) {
        break missingId;
      }

      id = R.id.checkOut;
      CheckBox checkOut = ViewBindings.findChildViewById(rootView, id);
      if (checkOut == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      // The root view itself is the llWithdrawal container.
      LinearLayout llWithdrawal = (LinearLayout) rootView;

      // findChildViewById checks only the root's descendants, never the root itself; the container
      // above, being the root, comes from a cast and cannot fail.
      id = R.id.ll_WithdrawalMethod;
      ImageView llWithdrawalMethod = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalMethod == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_management;
      TextView tvCardManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvCardManagement == null) {
        break missingId;
      }

      id = R.id.tv_Disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_Next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_WithdrawalMethod;
      TextView tvWithdrawalMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalMethod == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llWithdrawal; this cast repeats the
      // one made earlier and cannot fail here.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, cbCredit, checkOut, etAmount,
          etNote, llWithdrawal, llWithdrawalMethod, tvAccount, tvAmount, tvCardManagement,
          tvDisclaimer, tvNext, tvWithdrawalMethod);
    }
    // Runs only after a break; the stored id is resolved into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
