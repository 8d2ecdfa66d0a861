/*
 * Wraps the activity_number_coin_deposit layout and holds typed references to its root
 * ConstraintLayout, twelve child views and one nested binding, so callers do not repeat id
 * lookups. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind finds each child by id in a fixed order and binds
 * the included title layout through LayoutCommonTitleBinding. It builds the instance only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityNumberCoinDepositBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin1;

  @NonNull
  public final ImageView ivCoin2;

  /**
   * A nested binding for the included title layout, not a plain view. The views inside that
   * include are reached through this binding's own fields.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDesc;

  /**
   * Declared as ImageView despite the tv prefix, matching the type bind expects under this id; the
   * same holds for tvCoinSelect2.
   */
  @NonNull
  public final ImageView tvCoinSelect1;

  @NonNull
  public final ImageView tvCoinSelect2;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTopTittle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityNumberCoinDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoin1, @NonNull ImageView ivCoin2,
      @NonNull LayoutCommonTitleBinding layoutCommonTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountDesc, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountDesc, @NonNull ImageView tvCoinSelect1,
      @NonNull ImageView tvCoinSelect2, @NonNull TextView tvProceed, @NonNull TextView tvTip,
      @NonNull TextView tvTopTittle) {
    this.rootView = rootView;
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.layoutCommonTitle = layoutCommonTitle;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
    this.tvCoinSelect1 = tvCoinSelect1;
    this.tvCoinSelect2 = tvCoinSelect2;
    this.tvProceed = tvProceed;
    this.tvTip = tvTip;
    this.tvTopTittle = tvTopTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityNumberCoinDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberCoinDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always receives the layout root itself. The
    // parent is still passed so the root's layout params are created for that container.
    View root = inflater.inflate(R.layout.activity_number_coin_deposit, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberCoinDepositBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // The constructor call is reached only when each lookup below succeeds. Any break skips it and
    // falls through to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.ivCoin1;
      // The generic result is cast to the declared type on assignment, so a view of some other
      // type under this id throws ClassCastException rather than counting as missing.
      ImageView ivCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin1 == null) {
        break missingId;
      }

      id = R.id.ivCoin2;
      ImageView ivCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin2 == null) {
        break missingId;
      }

      id = R.id.layout_common_title;
      View layout_common_title = ViewBindings.findChildViewById(rootView, id);
      if (layout_common_title == null) {
        break missingId;
      }
      // The include is bound here, before the remaining lookups. A view missing inside the
      // included layout therefore makes LayoutCommonTitleBinding.bind throw first, ahead of any
      // later missing id in this layout.
      LayoutCommonTitleBinding binding_layout_common_title = LayoutCommonTitleBinding.bind(layout_common_title);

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

      id = R.id.tvAccountDesc;
      TextView tvAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountDesc;
      TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tvCoinSelect1;
      ImageView tvCoinSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSelect1 == null) {
        break missingId;
      }

      id = R.id.tvCoinSelect2;
      ImageView tvCoinSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSelect2 == null) {
        break missingId;
      }

      id = R.id.tvProceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTopTittle;
      TextView tvTopTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTittle == null) {
        break missingId;
      }

      // This cast assumes the root is a ConstraintLayout, which holds when the view came from
      // inflate.
      return new ActivityNumberCoinDepositBinding((ConstraintLayout) rootView, ivCoin1, ivCoin2,
          binding_layout_common_title, scrollView, tvAccount, tvAccountDesc, tvAmount,
          tvAmountDesc, tvCoinSelect1, tvCoinSelect2, tvProceed, tvTip, tvTopTittle);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry. For example, if tvTip was absent, the message ends with the name whose
    // entry is tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
