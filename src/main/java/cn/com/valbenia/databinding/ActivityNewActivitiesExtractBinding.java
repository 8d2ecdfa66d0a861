/*
 * Collects the views of the activity_new_activities_extract layout into one object: twelve plain
 * child lookups plus one included view wrapped in LayoutCommonTitleBinding. The inflate overloads
 * produce the view tree and pass its root to bind, the only path that creates an instance. bind
 * succeeds only if every ID is present; otherwise it throws with the resource name of the first
 * one missing. Fields are public and final, so callers read them directly but cannot replace them.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityNewActivitiesExtractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root, found under ID cl; the root itself is never matched because
   * the lookup skips it.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etAmount;

  /**
   * Holds the result of LayoutCommonTitleBinding.bind on the include6 view; the raw view is not
   * kept.
   */
  @NonNull
  public final LayoutCommonTitleBinding include6;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUserAmount;

  @NonNull
  public final TextView tvUserAmountType;

  /**
   * Kept as a plain View; callers get only View methods without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which passes references that have already passed
   * their null checks.
   */
  private ActivityNewActivitiesExtractBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EditText etAmount,
      @NonNull LayoutCommonTitleBinding include6, @NonNull ImageView ivAccount, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAccount, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountType, @NonNull TextView tvSubmit, @NonNull TextView tvUserAmount,
      @NonNull TextView tvUserAmountType, @NonNull View view1) {
    this.rootView = rootView;
    this.cl = cl;
    this.etAmount = etAmount;
    this.include6 = include6;
    this.ivAccount = ivAccount;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvAmountType = tvAmountType;
    this.tvSubmit = tvSubmit;
    this.tvUserAmount = tvUserAmount;
    this.tvUserAmountType = tvUserAmountType;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewActivitiesExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewActivitiesExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment happens in the next step only when asked, and
    // a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_new_activities_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @CheckResult
  @NonNull
  public static ActivityNewActivitiesExtractBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump straight to the error path while id keeps the
    // last ID tried. If tv1 and tv_submit are both absent, the tv1 check breaks first and only tv1
    // is named.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      // This nested bind runs before the ten later lookups, so an exception from it surfaces even
      // if later views are also missing.
      LayoutCommonTitleBinding binding_include6 = LayoutCommonTitleBinding.bind(include6);

      id = R.id.ivAccount;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountType;
      TextView tvAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user_amount;
      TextView tvUserAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAmount == null) {
        break missingId;
      }

      id = R.id.tvUserAmountType;
      TextView tvUserAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAmountType == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the given root is another type,
      // even after all thirteen lookups succeeded.
      return new ActivityNewActivitiesExtractBinding((ConstraintLayout) rootView, cl, etAmount,
          binding_include6, ivAccount, tv1, tv2, tvAccount, tvAmount, tvAmountType, tvSubmit,
          tvUserAmount, tvUserAmountType, view1);
    }
    // e.g. a missing amount field gives "cn.com.valbenia:id/et_amount".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull return
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
