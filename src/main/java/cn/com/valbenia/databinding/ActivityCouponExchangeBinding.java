/*
 * Binds the activity_coupon_exchange layout: a ConstraintLayout root holding an EditText, two text
 * views and an included title layout that gets its own LayoutCommonTitleBinding. inflate creates
 * the views and hands the root to bind. bind finds each child by ID and either returns a filled
 * binding or throws a NullPointerException naming the first missing ID.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityCouponExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCouponExchange;

  /**
   * Holds the binding of the included title layout rather than a view; the title's own views are
   * reached through this nested binding.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTittle;

  @NonNull
  public final TextView tvCouponExchange;

  @NonNull
  public final TextView tvExchangeCouponTip;

  private ActivityCouponExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCouponExchange, @NonNull LayoutCommonTitleBinding layoutCommonTittle,
      @NonNull TextView tvCouponExchange, @NonNull TextView tvExchangeCouponTip) {
    this.rootView = rootView;
    this.etCouponExchange = etCouponExchange;
    this.layoutCommonTittle = layoutCommonTittle;
    this.tvCouponExchange = tvCouponExchange;
    this.tvExchangeCouponTip = tvExchangeCouponTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponExchangeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etCouponExchange;
      EditText etCouponExchange = ViewBindings.findChildViewById(rootView, id);
      if (etCouponExchange == null) {
        break missingId;
      }

      id = R.id.layoutCommonTittle;
      // The included layout's root is fetched as a plain View, because reading its contents is
      // left to the nested binding in the next step.
      View layoutCommonTittle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTittle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before tvCouponExchange or
      // tvExchangeCouponTip are looked up.
      LayoutCommonTitleBinding binding_layoutCommonTittle = LayoutCommonTitleBinding.bind(layoutCommonTittle);

      id = R.id.tvCouponExchange;
      TextView tvCouponExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExchange == null) {
        break missingId;
      }

      id = R.id.tvExchangeCouponTip;
      TextView tvExchangeCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCouponTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another class throws
      // ClassCastException here.
      return new ActivityCouponExchangeBinding((ConstraintLayout) rootView, etCouponExchange,
          binding_layoutCommonTittle, tvCouponExchange, tvExchangeCouponTip);
    }
    // id still holds the ID whose lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
