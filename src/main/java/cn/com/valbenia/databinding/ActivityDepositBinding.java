/*
 * Builds the activity_deposit screen, a LinearLayout root, and exposes its 27 required children as
 * final, typed fields, one of which is a nested binding for an included title layout. inflate
 * creates the view tree and bind resolves every child by id in declaration order, stopping at the
 * first missing one with a NullPointerException that names it. Only bind calls the private
 * constructor, so a returned instance never holds a null field. The ids looked up in R sometimes
 * differ in spelling from the field names, so a rename in the layout must be matched in bind.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so it has only ImageView methods; any checked state has to be tracked
   * outside the view.
   */
  @NonNull
  public final ImageView cbCreditMain;

  @NonNull
  public final EditText etDepositCount;

  @NonNull
  public final ImageView ivCouponEnableMain;

  @NonNull
  public final LinearLayout layoutBelow;

  /**
   * Holds a LayoutCommonTitleBinding for the included title layout rather than the included View,
   * so the title's own children are reached through this binding.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  /**
   * layoutaccount and layoutrecycle are all lower case because the layout ids are spelled that
   * way, not camel case.
   */
  @NonNull
  public final LinearLayout layoutaccount;

  @NonNull
  public final RelativeLayout layoutrecycle;

  @NonNull
  public final LinearLayout llDepositCenter;

  @NonNull
  public final LinearLayout llDepositEnd;

  @NonNull
  public final LinearLayout llDepositStart;

  @NonNull
  public final RecyclerView rcyDeposit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChangePayMethod;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCreditMain;

  @NonNull
  public final TextView tvDelayTimeMain;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositCenter;

  @NonNull
  public final TextView tvDepositEnd;

  @NonNull
  public final TextView tvDepositStart;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSelectPayMethod;

  /**
   * Private, so only bind can build an instance, after all lookups have succeeded. The parameter
   * order must match the argument order in bind's return statement exactly. Most parameters are
   * TextView, so swapping two of them compiles cleanly and silently binds the wrong views.
   */
  private ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbCreditMain,
      @NonNull EditText etDepositCount, @NonNull ImageView ivCouponEnableMain,
      @NonNull LinearLayout layoutBelow, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull LinearLayout layoutaccount, @NonNull RelativeLayout layoutrecycle,
      @NonNull LinearLayout llDepositCenter, @NonNull LinearLayout llDepositEnd,
      @NonNull LinearLayout llDepositStart, @NonNull RecyclerView rcyDeposit,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAccount, @NonNull TextView tvAmount,
      @NonNull TextView tvChangePayMethod, @NonNull TextView tvCouponCount,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCreditMain,
      @NonNull TextView tvDelayTimeMain, @NonNull TextView tvDeposit,
      @NonNull TextView tvDepositCenter, @NonNull TextView tvDepositEnd,
      @NonNull TextView tvDepositStart, @NonNull TextView tvDiscount, @NonNull TextView tvNext,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSelectPayMethod) {
    this.rootView = rootView;
    this.cbCreditMain = cbCreditMain;
    this.etDepositCount = etDepositCount;
    this.ivCouponEnableMain = ivCouponEnableMain;
    this.layoutBelow = layoutBelow;
    this.layoutTitle = layoutTitle;
    this.layoutaccount = layoutaccount;
    this.layoutrecycle = layoutrecycle;
    this.llDepositCenter = llDepositCenter;
    this.llDepositEnd = llDepositEnd;
    this.llDepositStart = llDepositStart;
    this.rcyDeposit = rcyDeposit;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvChangePayMethod = tvChangePayMethod;
    this.tvCouponCount = tvCouponCount;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCreditMain = tvCreditMain;
    this.tvDelayTimeMain = tvDelayTimeMain;
    this.tvDeposit = tvDeposit;
    this.tvDepositCenter = tvDepositCenter;
    this.tvDepositEnd = tvDepositEnd;
    this.tvDepositStart = tvDepositStart;
    this.tvDiscount = tvDiscount;
    this.tvNext = tvNext;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSelectPayMethod = tvSelectPayMethod;
  }

  /**
   * Returns the LinearLayout type instead of plain View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater takes only layout params from parent;
    // attaching is done in the following step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether or not the root was attached, so a missing view fails here
    // even after addView.
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every missing view one shared exit. Each step assigns id before its
    // search, so a break leaves id holding the id that failed, and no later lookup runs.
    missingId: {
      id = R.id.cbCreditMain;
      ImageView cbCreditMain = ViewBindings.findChildViewById(rootView, id);
      if (cbCreditMain == null) {
        break missingId;
      }

      id = R.id.etDepositCount;
      EditText etDepositCount = ViewBindings.findChildViewById(rootView, id);
      if (etDepositCount == null) {
        break missingId;
      }

      id = R.id.ivCouponEnableMain;
      ImageView ivCouponEnableMain = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponEnableMain == null) {
        break missingId;
      }

      id = R.id.layoutBelow;
      LinearLayout layoutBelow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelow == null) {
        break missingId;
      }

      // An include is looked up as a plain View because the binding type wraps it in the next
      // step.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only once the include itself has been found; anything thrown inside
      // LayoutCommonTitleBinding.bind is not caught here and leaves this method directly.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.layoutaccount;
      LinearLayout layoutaccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutaccount == null) {
        break missingId;
      }

      id = R.id.layoutrecycle;
      RelativeLayout layoutrecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutrecycle == null) {
        break missingId;
      }

      // The three ll_deposit_* ids use snake case, while the fields use camel case, so searching
      // for the field name will not find these ids.
      id = R.id.ll_deposit_center;
      LinearLayout llDepositCenter = ViewBindings.findChildViewById(rootView, id);
      if (llDepositCenter == null) {
        break missingId;
      }

      id = R.id.ll_deposit_end;
      LinearLayout llDepositEnd = ViewBindings.findChildViewById(rootView, id);
      if (llDepositEnd == null) {
        break missingId;
      }

      id = R.id.ll_deposit_start;
      LinearLayout llDepositStart = ViewBindings.findChildViewById(rootView, id);
      if (llDepositStart == null) {
        break missingId;
      }

      // Each remaining step follows the same pattern: set id, search, and break to the shared exit
      // on null. The order of these steps decides which missing view is reported first when
      // several are absent.
      id = R.id.rcyDeposit;
      RecyclerView rcyDeposit = ViewBindings.findChildViewById(rootView, id);
      if (rcyDeposit == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvChangePayMethod;
      TextView tvChangePayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePayMethod == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvCreditMain;
      TextView tvCreditMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditMain == null) {
        break missingId;
      }

      id = R.id.tvDelayTimeMain;
      TextView tvDelayTimeMain = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeMain == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvDepositCenter;
      TextView tvDepositCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositCenter == null) {
        break missingId;
      }

      id = R.id.tvDepositEnd;
      TextView tvDepositEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositEnd == null) {
        break missingId;
      }

      id = R.id.tvDepositStart;
      TextView tvDepositStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositStart == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSelectPayMethod;
      TextView tvSelectPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPayMethod == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException. The nested title binding goes in, not the raw include view.
      return new ActivityDepositBinding((LinearLayout) rootView, cbCreditMain, etDepositCount,
          ivCouponEnableMain, layoutBelow, binding_layoutTitle, layoutaccount, layoutrecycle,
          llDepositCenter, llDepositEnd, llDepositStart, rcyDeposit, scrollView, tvAccount,
          tvAmount, tvChangePayMethod, tvCouponCount, tvCouponDesc, tvCreditMain, tvDelayTimeMain,
          tvDeposit, tvDepositCenter, tvDepositEnd, tvDepositStart, tvDiscount, tvNext,
          tvPrivacyPolicy, tvSelectPayMethod);
    }
    // Example: if only tvDiscount is missing, every earlier lookup succeeds, id stays at
    // R.id.tvDiscount, and the message ends with that id's full resource name, which helps locate
    // it in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
