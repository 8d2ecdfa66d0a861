/*
 * Holds typed references to the margin-level sheet of layout_bottom_trade_tip_margin_level: four
 * range texts, each paired with a description text, under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up the eight texts in range-then-description order for each
 * pair. It throws a NullPointerException naming the first one that is absent.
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
 * Binding for layout_bottom_trade_tip_margin_level (the margin-level sheet: four ranges, each with what it means for the account).
 */
public final class LayoutBottomTradeTipMarginLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRange1;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvRange2;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvRange3;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvRange4;

  @NonNull
  public final TextView tvDesc4;

  /**
   * Private: bind calls it only once all eight texts were found, so every field is non-null.
   */
  private LayoutBottomTradeTipMarginLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRange1, @NonNull TextView tvDesc1, @NonNull TextView tvRange2, @NonNull TextView tvDesc2, @NonNull TextView tvRange3, @NonNull TextView tvDesc3, @NonNull TextView tvRange4, @NonNull TextView tvDesc4) {
    this.rootView = rootView;
    this.tvRange1 = tvRange1;
    this.tvDesc1 = tvDesc1;
    this.tvRange2 = tvRange2;
    this.tvDesc2 = tvDesc2;
    this.tvRange3 = tvRange3;
    this.tvDesc3 = tvDesc3;
    this.tvRange4 = tvRange4;
    this.tvDesc4 = tvDesc4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTradeTipMarginLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without LayoutParams from any parent; the
    // caller sets them, or the container that later receives the view supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTradeTipMarginLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies LayoutParams but is not attached here; attaching is done by
    // hand so bind sees the same root either way, and attachToParent true with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.layout_bottom_trade_tip_margin_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTradeTipMarginLevelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups alternate range and description per pair, so that order decides which id is
    // reported; with tvDesc2 and tvRange3 both missing, the message names tvDesc2.
    missingId: {
      id = R.id.tvRange1;
      TextView tvRange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRange1 == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvRange2;
      TextView tvRange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRange2 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvRange3;
      TextView tvRange3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRange3 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tvRange4;
      TextView tvRange4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRange4 == null) {
        break missingId;
      }

      id = R.id.tvDesc4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutBottomTradeTipMarginLevelBinding((LinearLayout) rootView, tvRange1, tvDesc1, tvRange2, tvDesc2, tvRange3, tvDesc3, tvRange4, tvDesc4);
    }
    // id still holds the id whose lookup returned null; getResourceName yields its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
