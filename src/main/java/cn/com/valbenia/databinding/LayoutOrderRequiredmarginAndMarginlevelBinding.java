/*
 * Binds the six TextViews of the layout_order_requiredmargin_and_marginlevel layout to final
 * fields under a LinearLayout root. inflate creates the view tree and delegates to bind. bind
 * finds the six text views by id one after another and reports the first missing id with a
 * NullPointerException; otherwise it builds the binding through the private constructor.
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

public final class LayoutOrderRequiredmarginAndMarginlevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvLeverageValue;

  @NonNull
  public final TextView tvMarginLevel;

  @NonNull
  public final TextView tvMarginLevelValue;

  @NonNull
  public final TextView tvRequiredMarginDesc;

  @NonNull
  public final TextView tvRequiredMarginValue;

  /**
   * Private, so that bind is the single path that checks every view before a binding exists.
   */
  private LayoutOrderRequiredmarginAndMarginlevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLeverage, @NonNull TextView tvLeverageValue,
      @NonNull TextView tvMarginLevel, @NonNull TextView tvMarginLevelValue,
      @NonNull TextView tvRequiredMarginDesc, @NonNull TextView tvRequiredMarginValue) {
    this.rootView = rootView;
    this.tvLeverage = tvLeverage;
    this.tvLeverageValue = tvLeverageValue;
    this.tvMarginLevel = tvMarginLevel;
    this.tvMarginLevelValue = tvMarginLevelValue;
    this.tvRequiredMarginDesc = tvRequiredMarginDesc;
    this.tvRequiredMarginValue = tvRequiredMarginValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRequiredmarginAndMarginlevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving it to the caller to place
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRequiredmarginAndMarginlevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root while
    // layout params come from parent; attaching is done on the next line instead.
    View root = inflater.inflate(R.layout.layout_order_requiredmargin_and_marginlevel, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRequiredmarginAndMarginlevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.tvLeverage;
      // findChildViewById returns null when nothing with this id exists under rootView, and the
      // break then skips every later lookup.
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvLeverageValue;
      TextView tvLeverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageValue == null) {
        break missingId;
      }

      id = R.id.tvMarginLevel;
      TextView tvMarginLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevel == null) {
        break missingId;
      }

      id = R.id.tvMarginLevelValue;
      TextView tvMarginLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelValue == null) {
        break missingId;
      }

      id = R.id.tvRequiredMarginDesc;
      TextView tvRequiredMarginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredMarginDesc == null) {
        break missingId;
      }

      id = R.id.tvRequiredMarginValue;
      TextView tvRequiredMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredMarginValue == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all six lookups, so a root of the wrong type shows up
      // as ClassCastException only once every child has been found.
      return new LayoutOrderRequiredmarginAndMarginlevelBinding((LinearLayout) rootView, tvLeverage,
          tvLeverageValue, tvMarginLevel, tvMarginLevelValue, tvRequiredMarginDesc,
          tvRequiredMarginValue);
    }
    // Here id is the first id that was not found. For example, a layout missing only
    // tvMarginLevelValue leaves id at R.id.tvMarginLevelValue after three successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
