/*
 * Binds the item_ib_acount_list layout to typed fields. inflate builds the tree and hands the root
 * to bind. bind casts the root to ConstraintLayout and then looks up seventeen children one after
 * another: two Guidelines, three ImageViews, one LinearLayout, ten TextViews and one plain View.
 * The first lookup that returns null ends the sequence and raises an exception naming that id. The
 * private constructor is reached only when every lookup has succeeded, so each field of an
 * instance is non-null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemIbAcountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind, not a child found by id; it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Filled from an id constant in a different R class than the other fields, so the layout must
   * use that id for this view to be found.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivClientValue;

  @NonNull
  public final ImageView ivEquityValue;

  @NonNull
  public final ImageView ivTodayCommissionValue;

  @NonNull
  public final LinearLayout llTodayCommission;

  @NonNull
  public final TextView textEquityValue;

  @NonNull
  public final TextView tvAcountId;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientValue;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvRebates;

  @NonNull
  public final TextView tvTodayCommission;

  @NonNull
  public final TextView tvTodayCommissionValue;

  @NonNull
  public final TextView tvTodayCommissionValueUnit;

  /**
   * Typed as plain View, so any kind of view with the matching id satisfies it.
   */
  @NonNull
  public final View viewAcountId;

  /**
   * Private and called only from bind after all lookups pass. Arguments are assigned to fields one
   * to one, and the positional order must match the call in bind because several neighbours share
   * a type.
   */
  private ItemIbAcountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView ivClientValue,
      @NonNull ImageView ivEquityValue, @NonNull ImageView ivTodayCommissionValue,
      @NonNull LinearLayout llTodayCommission, @NonNull TextView textEquityValue,
      @NonNull TextView tvAcountId, @NonNull TextView tvClient, @NonNull TextView tvClientValue,
      @NonNull TextView tvEquity, @NonNull TextView tvLastLogin, @NonNull TextView tvRebates,
      @NonNull TextView tvTodayCommission, @NonNull TextView tvTodayCommissionValue,
      @NonNull TextView tvTodayCommissionValueUnit, @NonNull View viewAcountId) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivClientValue = ivClientValue;
    this.ivEquityValue = ivEquityValue;
    this.ivTodayCommissionValue = ivTodayCommissionValue;
    this.llTodayCommission = llTodayCommission;
    this.textEquityValue = textEquityValue;
    this.tvAcountId = tvAcountId;
    this.tvClient = tvClient;
    this.tvClientValue = tvClientValue;
    this.tvEquity = tvEquity;
    this.tvLastLogin = tvLastLogin;
    this.tvRebates = tvRebates;
    this.tvTodayCommission = tvTodayCommission;
    this.tvTodayCommissionValue = tvTodayCommissionValue;
    this.tvTodayCommissionValueUnit = tvTodayCommissionValueUnit;
    this.viewAcountId = viewAcountId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that clRoot holds.
    return rootView;
  }

  @NonNull
  public static ItemIbAcountListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against a container and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIbAcountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_ib_acount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIbAcountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-id message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // This id constant comes from the com.lxj.xpopup R class rather than cn.com.valbenia.R. The
      // lookup matches only a child whose id equals that constant's value.
      id = com.lxj.xpopup.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // From this lookup onward, ids come from cn.com.valbenia.R.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_clientValue;
      ImageView ivClientValue = ViewBindings.findChildViewById(rootView, id);
      if (ivClientValue == null) {
        break missingId;
      }

      id = R.id.iv_equityValue;
      ImageView ivEquityValue = ViewBindings.findChildViewById(rootView, id);
      if (ivEquityValue == null) {
        break missingId;
      }

      id = R.id.iv_todayCommissionValue;
      ImageView ivTodayCommissionValue = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayCommissionValue == null) {
        break missingId;
      }

      id = R.id.llTodayCommission;
      // Assigning to LinearLayout casts the found view, so a view with this id of another class
      // throws ClassCastException.
      LinearLayout llTodayCommission = ViewBindings.findChildViewById(rootView, id);
      if (llTodayCommission == null) {
        break missingId;
      }

      id = R.id.text_equityValue;
      TextView textEquityValue = ViewBindings.findChildViewById(rootView, id);
      if (textEquityValue == null) {
        break missingId;
      }

      id = R.id.tv_acountId;
      TextView tvAcountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAcountId == null) {
        break missingId;
      }

      // Ids here mix forms such as tvClient and tv_clientValue. Each constant is matched exactly,
      // so renaming an id in the layout means renaming it here.
      id = R.id.tvClient;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_clientValue;
      TextView tvClientValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClientValue == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tv_lastLogin;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      id = R.id.tvRebates;
      TextView tvRebates = ViewBindings.findChildViewById(rootView, id);
      if (tvRebates == null) {
        break missingId;
      }

      id = R.id.tvTodayCommission;
      TextView tvTodayCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCommission == null) {
        break missingId;
      }

      id = R.id.tv_todayCommissionValue;
      TextView tvTodayCommissionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCommissionValue == null) {
        break missingId;
      }

      // Both tv_todayCommissionValue and tv_todayCommissionValueUnit must exist; a layout that
      // drops the unit text fails at this lookup even if the value text is present.
      id = R.id.tv_todayCommissionValueUnit;
      TextView tvTodayCommissionValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCommissionValueUnit == null) {
        break missingId;
      }

      id = R.id.viewAcountId;
      // Assigned as View, so no cast can fail for this lookup; only absence breaks.
      View viewAcountId = ViewBindings.findChildViewById(rootView, id);
      if (viewAcountId == null) {
        break missingId;
      }

      // rootView is cast again here, so clRoot and getRoot() refer to the same object. Argument
      // order follows the constructor's parameter list.
      return new ItemIbAcountListBinding((ConstraintLayout) rootView, clRoot, guideline, guideline2,
          ivClientValue, ivEquityValue, ivTodayCommissionValue, llTodayCommission, textEquityValue,
          tvAcountId, tvClient, tvClientValue, tvEquity, tvLastLogin, tvRebates, tvTodayCommission,
          tvTodayCommissionValue, tvTodayCommissionValueUnit, viewAcountId);
    }
    // id holds the first id whose lookup failed. If guideline2 and tvRebates were both missing,
    // the message would be Missing required view with ID: cn.com.valbenia:id/guideline2, since
    // guideline2 is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
