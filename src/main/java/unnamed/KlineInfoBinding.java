/*
 * Holds typed references to the views of the kline_info layout, whose root is a ConstraintLayout
 * holding eight TextViews. inflate builds the layout and passes its root to bind. bind looks up
 * each TextView by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that carries that view's resource name. On success the root is cast to
 * ConstraintLayout and serves as both getRoot() and clCrossInfo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for kline_info (the landscape K-line's cross-line box: the candle's time, open, high, low, close, change,
 * change rate and amplitude).
 */
public final class KlineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the constructor assigns both from the root, so this view needs no
   * lookup of its own.
   */
  @NonNull
  public final ConstraintLayout clCrossInfo;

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
  public final TextView tvChangeRate;

  @NonNull
  public final TextView tvAmplitude;

  /**
   * Private: only bind calls it, after every lookup has returned a view, so none of these fields
   * is ever null.
   */
  private KlineInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTime, @NonNull TextView tvOpen, @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvClose, @NonNull TextView tvChange, @NonNull TextView tvChangeRate, @NonNull TextView tvAmplitude) {
    this.rootView = rootView;
    this.clCrossInfo = rootView;
    this.tvTime = tvTime;
    this.tvOpen = tvOpen;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvClose = tvClose;
    this.tvChange = tvChange;
    this.tvChangeRate = tvChangeRate;
    this.tvAmplitude = tvAmplitude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KlineInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToParent false so the root still gets LayoutParams from the
    // parent, and it is then added by hand; a true attachToParent therefore needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.kline_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlineInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first absent
    // view; with tvOpen missing, for example, the search never reaches tvHigh and the message
    // names tvOpen.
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

      id = R.id.tvChangeRate;
      TextView tvChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRate == null) {
        break missingId;
      }

      id = R.id.tvAmplitude;
      TextView tvAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitude == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // eight children were found.
      return new KlineInfoBinding((ConstraintLayout) rootView, tvTime, tvOpen, tvHigh, tvLow, tvClose, tvChange, tvChangeRate, tvAmplitude);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // ":id/tvOpen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
