/*
 * Binds the activity_account_summary layout to typed references for its LinearLayout root and
 * twelve TextViews. The one-argument inflate delegates to the three-argument form, which inflates
 * the layout, optionally attaches it to parent and hands the root to bind. bind searches for each
 * TextView in alphabetical order of field name. It returns a binding only when all twelve are
 * found, otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. The fields are final and public, so callers read or set each view's text through
 * them directly.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityAccountSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAverageProfitPips;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvFirstProfit;

  @NonNull
  public final TextView tvFirstTrade;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitPips;

  @NonNull
  public final TextView tvProfitTrade;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvTotalVolume;

  @NonNull
  public final TextView tvTradePeriod;

  @NonNull
  public final TextView tvTradeQuantity;

  /**
   * All twelve children share the TextView type, so the compiler cannot catch two arguments
   * swapped in the call from bind; the order there must match this parameter list.
   */
  private ActivityAccountSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAverageProfitPips, @NonNull TextView tvDays,
      @NonNull TextView tvFirstProfit, @NonNull TextView tvFirstTrade, @NonNull TextView tvLeverage,
      @NonNull TextView tvProfit, @NonNull TextView tvProfitPips, @NonNull TextView tvProfitTrade,
      @NonNull TextView tvRegistration, @NonNull TextView tvTotalVolume,
      @NonNull TextView tvTradePeriod, @NonNull TextView tvTradeQuantity) {
    this.rootView = rootView;
    this.tvAverageProfitPips = tvAverageProfitPips;
    this.tvDays = tvDays;
    this.tvFirstProfit = tvFirstProfit;
    this.tvFirstTrade = tvFirstTrade;
    this.tvLeverage = tvLeverage;
    this.tvProfit = tvProfit;
    this.tvProfitPips = tvProfitPips;
    this.tvProfitTrade = tvProfitTrade;
    this.tvRegistration = tvRegistration;
    this.tvTotalVolume = tvTotalVolume;
    this.tvTradePeriod = tvTradePeriod;
    this.tvTradeQuantity = tvTradeQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is then responsible for placing
    // the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false inflate returns this layout's root, which bind needs; attachment is
    // done by addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id on the missing view: if only
    // tvProfit is absent, the five lookups before it succeed, id holds R.id.tvProfit at the break,
    // and the six after it are never run.
    missingId: {
      id = R.id.tvAverageProfitPips;
      TextView tvAverageProfitPips = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageProfitPips == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvFirstProfit;
      TextView tvFirstProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstProfit == null) {
        break missingId;
      }

      id = R.id.tvFirstTrade;
      TextView tvFirstTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTrade == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvProfitPips;
      TextView tvProfitPips = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPips == null) {
        break missingId;
      }

      id = R.id.tvProfitTrade;
      TextView tvProfitTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTrade == null) {
        break missingId;
      }

      id = R.id.tvRegistration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tvTotalVolume;
      TextView tvTotalVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVolume == null) {
        break missingId;
      }

      id = R.id.tvTradePeriod;
      TextView tvTradePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePeriod == null) {
        break missingId;
      }

      id = R.id.tvTradeQuantity;
      TextView tvTradeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeQuantity == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountSummaryBinding((LinearLayout) rootView, tvAverageProfitPips, tvDays,
          tvFirstProfit, tvFirstTrade, tvLeverage, tvProfit, tvProfitPips, tvProfitTrade,
          tvRegistration, tvTotalVolume, tvTradePeriod, tvTradeQuantity);
    }
    // The name has the form package:type/entry, for example "cn.com.valbenia:id/tvDays".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable resource name rather than the numeric id, so the message
    // points straight to the entry in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
