/*
 * Binds the dialog_exchange_coupon_rule layout: a ConstraintLayout root with a nested
 * ConstraintLayout and three TextViews. The inflate overloads produce the view tree and delegate
 * to bind. bind resolves each child in order and returns a holder only when all four exist;
 * otherwise it throws a NullPointerException with the missing id's name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogExchangeCouponRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopTip;

  /**
   * This field is declared and looked up as a TextView even though its id is iv_close. The view
   * with that id in the layout must therefore be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvExchangeCouponRule;

  @NonNull
  public final TextView tvExchangeCouponTip;

  private DialogExchangeCouponRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopTip, @NonNull TextView ivClose,
      @NonNull TextView tvExchangeCouponRule, @NonNull TextView tvExchangeCouponTip) {
    this.rootView = rootView;
    this.clTopTip = clTopTip;
    this.ivClose = ivClose;
    this.tvExchangeCouponRule = tvExchangeCouponRule;
    this.tvExchangeCouponTip = tvExchangeCouponTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeCouponRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so root is the layout's own root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_exchange_coupon_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCouponRuleBinding bind(@NonNull View rootView) {
    int id;
    // If iv_close is absent, the break happens with id equal to R.id.iv_close. The exception then
    // names iv_close, and tvExchangeCouponRule and tvExchangeCouponTip are skipped.
    missingId: {
      id = R.id.clTopTip;
      // clTopTip is searched among the root's descendants, not on the root itself, even though
      // both are ConstraintLayouts.
      ConstraintLayout clTopTip = ViewBindings.findChildViewById(rootView, id);
      if (clTopTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvExchangeCouponRule;
      TextView tvExchangeCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCouponRule == null) {
        break missingId;
      }

      id = R.id.tvExchangeCouponTip;
      TextView tvExchangeCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCouponTip == null) {
        break missingId;
      }

      // This is reached only after all four children are found. The root cast requires a
      // ConstraintLayout.
      return new DialogExchangeCouponRuleBinding((ConstraintLayout) rootView, clTopTip, ivClose,
          tvExchangeCouponRule, tvExchangeCouponTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
