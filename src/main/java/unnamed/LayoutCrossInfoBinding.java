/*
 * Holds typed references to the cross-line box views of layout_cross_info, whose root is a
 * LinearLayout holding eight TextViews. Both inflate overloads end in bind, which finds the eight
 * texts by id in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find. Only after all eight are found is the root cast and stored twice, as rootView and as
 * layoutCrossInfo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for layout_cross_info (the K-line's cross-line box: the candle's time, prices, change and amplitude).
 */
public final class LayoutCrossInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, the same object as rootView; bind casts the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout layoutCrossInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangePercent;

  @NonNull
  public final TextView tvAmplitude;

  /**
   * Private: bind passes the same root for rootView and layoutCrossInfo, and calls this only after
   * every text was found.
   */
  private LayoutCrossInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCrossInfo, @NonNull TextView tvTime, @NonNull TextView tvOpen, @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvClose, @NonNull TextView tvChange, @NonNull TextView tvChangePercent, @NonNull TextView tvAmplitude) {
    this.rootView = rootView;
    this.layoutCrossInfo = layoutCrossInfo;
    this.tvTime = tvTime;
    this.tvOpen = tvOpen;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvClose = tvClose;
    this.tvChange = tvChange;
    this.tvChangePercent = tvChangePercent;
    this.tvAmplitude = tvAmplitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrossInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without LayoutParams from any parent, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrossInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cross_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrossInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so after a break id names the first absent text;
    // with only tvChangePercent missing, the message names tvChangePercent, because the lookups
    // before it all succeeded.
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChangePercent;
      TextView tvChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercent == null) {
        break missingId;
      }

      id = R.id.tvAmplitude;
      TextView tvAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitude == null) {
        break missingId;
      }

      // The root is not searched for by id: the lookups above only examine views under the root,
      // so the root is taken directly by a cast, which throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout layoutCrossInfo = (LinearLayout) rootView;

      return new LayoutCrossInfoBinding((LinearLayout) rootView, layoutCrossInfo, tvTime, tvOpen, tvHigh, tvLow, tvClose, tvChange, tvChangePercent, tvAmplitude);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
