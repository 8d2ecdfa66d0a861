/*
 * Binds ten required text views from one LinearLayout-rooted layout to public final fields. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each id in a fixed
 * order, so when it fails it reports the earliest missing one. The constructor is reached only
 * when every view was found. Otherwise bind throws, and no binding object exists.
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

public final class IncludeHklineChartTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of another class
   * makes bind throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is assigned once by the constructor from a lookup that bind has already
   * null-checked.
   */
  @NonNull
  public final TextView tvBbi;

  @NonNull
  public final TextView tvBoll;

  @NonNull
  public final TextView tvCci;

  @NonNull
  public final TextView tvKd;

  @NonNull
  public final TextView tvKdj;

  @NonNull
  public final TextView tvMa;

  @NonNull
  public final TextView tvMacd;

  @NonNull
  public final TextView tvMike;

  @NonNull
  public final TextView tvRsi;

  @NonNull
  public final TextView tvVolume;

  /**
   * All ten view parameters are TextViews, so the compiler cannot catch reordered arguments. The
   * call in bind must list them in exactly this order.
   */
  private IncludeHklineChartTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBbi,
      @NonNull TextView tvBoll, @NonNull TextView tvCci, @NonNull TextView tvKd,
      @NonNull TextView tvKdj, @NonNull TextView tvMa, @NonNull TextView tvMacd,
      @NonNull TextView tvMike, @NonNull TextView tvRsi, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.tvBbi = tvBbi;
    this.tvBoll = tvBoll;
    this.tvCci = tvCci;
    this.tvKd = tvKd;
    this.tvKdj = tvKdj;
    this.tvMa = tvMa;
    this.tvMacd = tvMacd;
    this.tvMike = tvMike;
    this.tvRsi = tvRsi;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHklineChartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHklineChartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately because attachToRoot true would make inflate return parent
    // rather than the inflated LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.include_hkline_chart_type, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHklineChartTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order decides which id is reported. If tv_bbi is found but tv_cci and tv_volume are both
      // missing, id holds R.id.tv_cci at the break, so only tv_cci is named.
      id = R.id.tv_bbi;
      TextView tvBbi = ViewBindings.findChildViewById(rootView, id);
      if (tvBbi == null) {
        break missingId;
      }

      id = R.id.tv_boll;
      TextView tvBoll = ViewBindings.findChildViewById(rootView, id);
      if (tvBoll == null) {
        break missingId;
      }

      id = R.id.tv_cci;
      TextView tvCci = ViewBindings.findChildViewById(rootView, id);
      if (tvCci == null) {
        break missingId;
      }

      // tv_kd and tv_kdj are separate ids with separate lookups. Finding one does not satisfy the
      // other, and each must be present.
      id = R.id.tv_kd;
      TextView tvKd = ViewBindings.findChildViewById(rootView, id);
      if (tvKd == null) {
        break missingId;
      }

      id = R.id.tv_kdj;
      TextView tvKdj = ViewBindings.findChildViewById(rootView, id);
      if (tvKdj == null) {
        break missingId;
      }

      id = R.id.tv_ma;
      TextView tvMa = ViewBindings.findChildViewById(rootView, id);
      if (tvMa == null) {
        break missingId;
      }

      id = R.id.tv_macd;
      TextView tvMacd = ViewBindings.findChildViewById(rootView, id);
      if (tvMacd == null) {
        break missingId;
      }

      id = R.id.tv_mike;
      TextView tvMike = ViewBindings.findChildViewById(rootView, id);
      if (tvMike == null) {
        break missingId;
      }

      id = R.id.tv_rsi;
      TextView tvRsi = ViewBindings.findChildViewById(rootView, id);
      if (tvRsi == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The arguments follow the constructor's
      // parameter order.
      return new IncludeHklineChartTypeBinding((LinearLayout) rootView, tvBbi, tvBoll, tvCci, tvKd,
          tvKdj, tvMa, tvMacd, tvMike, tvRsi, tvVolume);
    }
    // This line is reached only by a break, so id is the missing view's id. getResourceName gives
    // its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
