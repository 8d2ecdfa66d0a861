/*
 * Wraps the views of the layout_order_stop_limit_price layout in one object with a typed, non-null
 * field for each child. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind. Both routes end in bind, which looks up every child by
 * ID and only then runs the private constructor. So a binding is either complete or never created,
 * because any missing child makes bind throw. The root must be a LinearLayout, since bind casts it
 * to one.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding keeps the same
 * view references for its whole life.
 */
public final class LayoutOrderStopLimitPriceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this ID exists but is not an EditText, the generic lookup in bind fails with
   * ClassCastException at the assignment instead of reaching the missing-ID report.
   */
  @NonNull
  public final EditText etStopLimitPriceValue;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivStopLimitPriceDown;

  @NonNull
  public final ImageView ivStopLimitPriceUp;

  @NonNull
  public final LinearLayout llStopLimitPriceCenter;

  @NonNull
  public final LinearLayout llStopLimitPriceEnd;

  @NonNull
  public final LinearLayout llStopLimitPriceStart;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextView tvStopLimitPriceCenter;

  @NonNull
  public final TextView tvStopLimitPriceDesc;

  @NonNull
  public final TextView tvStopLimitPriceEnd;

  @NonNull
  public final TextView tvStopLimitPriceRange;

  @NonNull
  public final TextView tvStopLimitPriceStart;

  /**
   * Called only from bind, once all thirteen lookups have succeeded. The arguments are positional
   * and several share a type, so reordering them would still compile but wire views to the wrong
   * fields.
   */
  private LayoutOrderStopLimitPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStopLimitPriceValue, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivStopLimitPriceDown, @NonNull ImageView ivStopLimitPriceUp,
      @NonNull LinearLayout llStopLimitPriceCenter, @NonNull LinearLayout llStopLimitPriceEnd,
      @NonNull LinearLayout llStopLimitPriceStart, @NonNull LinearLayout llVolume,
      @NonNull TextView tvStopLimitPriceCenter, @NonNull TextView tvStopLimitPriceDesc,
      @NonNull TextView tvStopLimitPriceEnd, @NonNull TextView tvStopLimitPriceRange,
      @NonNull TextView tvStopLimitPriceStart) {
    this.rootView = rootView;
    this.etStopLimitPriceValue = etStopLimitPriceValue;
    this.guidelineStart = guidelineStart;
    this.ivStopLimitPriceDown = ivStopLimitPriceDown;
    this.ivStopLimitPriceUp = ivStopLimitPriceUp;
    this.llStopLimitPriceCenter = llStopLimitPriceCenter;
    this.llStopLimitPriceEnd = llStopLimitPriceEnd;
    this.llStopLimitPriceStart = llStopLimitPriceStart;
    this.llVolume = llVolume;
    this.tvStopLimitPriceCenter = tvStopLimitPriceCenter;
    this.tvStopLimitPriceDesc = tvStopLimitPriceDesc;
    this.tvStopLimitPriceEnd = tvStopLimitPriceEnd;
    this.tvStopLimitPriceRange = tvStopLimitPriceRange;
    this.tvStopLimitPriceStart = tvStopLimitPriceStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStopLimitPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStopLimitPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_order_stop_limit_price, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStopLimitPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below, leaving id set to the ID
    // just searched; falling through to the return means every child was found.
    missingId: {
      id = R.id.etStopLimitPriceValue;
      EditText etStopLimitPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (etStopLimitPriceValue == null) {
        break missingId;
      }

      // For example, if the EditText was found but this lookup returns null, id is
      // R.id.guidelineStart, the remaining lookups are skipped and only this ID is named.
      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivStopLimitPriceDown;
      ImageView ivStopLimitPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLimitPriceDown == null) {
        break missingId;
      }

      id = R.id.ivStopLimitPriceUp;
      ImageView ivStopLimitPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLimitPriceUp == null) {
        break missingId;
      }

      id = R.id.llStopLimitPriceCenter;
      LinearLayout llStopLimitPriceCenter = ViewBindings.findChildViewById(rootView, id);
      if (llStopLimitPriceCenter == null) {
        break missingId;
      }

      id = R.id.llStopLimitPriceEnd;
      LinearLayout llStopLimitPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (llStopLimitPriceEnd == null) {
        break missingId;
      }

      id = R.id.llStopLimitPriceStart;
      LinearLayout llStopLimitPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (llStopLimitPriceStart == null) {
        break missingId;
      }

      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPriceCenter;
      TextView tvStopLimitPriceCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitPriceCenter == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPriceDesc;
      TextView tvStopLimitPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPriceEnd;
      TextView tvStopLimitPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitPriceEnd == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPriceRange;
      TextView tvStopLimitPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitPriceRange == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPriceStart;
      TextView tvStopLimitPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitPriceStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after every
      // child was found.
      return new LayoutOrderStopLimitPriceBinding((LinearLayout) rootView, etStopLimitPriceValue,
          guidelineStart, ivStopLimitPriceDown, ivStopLimitPriceUp, llStopLimitPriceCenter,
          llStopLimitPriceEnd, llStopLimitPriceStart, llVolume, tvStopLimitPriceCenter,
          tvStopLimitPriceDesc, tvStopLimitPriceEnd, tvStopLimitPriceRange, tvStopLimitPriceStart);
    }
    // getResourceName gives the full name in package:type/entry form, so a failed guidelineStart
    // lookup reads as the package followed by :id/guidelineStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
