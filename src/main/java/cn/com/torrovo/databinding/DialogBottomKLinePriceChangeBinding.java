/*
 * Holds typed references to the price-change sheet's root and its nine child views. An instance
 * comes from inflate, which builds the layout and can attach it to a parent, or from bind, which
 * wraps a view that already exists. Either way, bind looks each view up by id once, so later reads
 * need no further lookups.
 */
package cn.com.torrovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.torrovo.R;
import cn.com.torrovo.trade.view.PriceRangeBar;

/**
 * Binding for dialog_bottom_kline_price_change (the K-line price-change sheet: bid, change, the
 * day/week/month rates and the hour/day/month range bars).
 */
public final class DialogBottomKLinePriceChangeBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriceRangeBar dayChangeBar;

  @NonNull
  public final PriceRangeBar hourChangeBar;

  @NonNull
  public final PriceRangeBar monthChangeBar;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvDayRate;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvMonthRate;

  @NonNull
  public final TextView tvRose;

  @NonNull
  public final TextView tvWeekRate;

  /**
   * The constructor is private, so instances come only from bind. It only stores the views it is
   * given.
   */
  private DialogBottomKLinePriceChangeBinding(@NonNull LinearLayout rootView, @NonNull PriceRangeBar dayChangeBar, @NonNull PriceRangeBar hourChangeBar, @NonNull PriceRangeBar monthChangeBar, @NonNull TextView tvBid, @NonNull TextView tvDayRate, @NonNull TextView tvDiff, @NonNull TextView tvMonthRate, @NonNull TextView tvRose, @NonNull TextView tvWeekRate) {
    this.rootView = rootView;
    this.dayChangeBar = dayChangeBar;
    this.hourChangeBar = hourChangeBar;
    this.monthChangeBar = monthChangeBar;
    this.tvBid = tvBid;
    this.tvDayRate = tvDayRate;
    this.tvDiff = tvDiff;
    this.tvMonthRate = tvMonthRate;
    this.tvRose = tvRose;
    this.tvWeekRate = tvWeekRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomKLinePriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomKLinePriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching. The parent's layout params
    // still apply, and addView below does the attaching. The parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_kline_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomKLinePriceChangeBinding bind(@NonNull View rootView) {
    // Looks each child up by id under rootView and casts rootView to LinearLayout. A root of any
    // other type throws ClassCastException.
    return new DialogBottomKLinePriceChangeBinding((LinearLayout) rootView, rootView.findViewById(R.id.dayChangeBar), rootView.findViewById(R.id.hourChangeBar), rootView.findViewById(R.id.monthChangeBar), rootView.findViewById(R.id.tvBid), rootView.findViewById(R.id.tvDayRate), rootView.findViewById(R.id.tvDiff), rootView.findViewById(R.id.tvMonthRate), rootView.findViewById(R.id.tvRose), rootView.findViewById(R.id.tvWeekRate));
  }
}
