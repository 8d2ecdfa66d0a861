/*
 * Holds direct references to the thirteen child views of the layout_order_at_price layout, whose
 * root is a LinearLayout. inflate builds the layout and forwards its root to bind. Only bind
 * resolves the children by id, stopping at the first one that is absent, and only then hands them,
 * with the root, to the private constructor. Every field is final and non-null, so a binding
 * either has all its views or is never created. tvAtPriceValue is the only field of an editable
 * type; the rest are TextViews, ImageViews, LinearLayouts and one Guideline.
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

public final class LayoutOrderAtPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivAtPriceDown;

  @NonNull
  public final ImageView ivAtPriceUp;

  @NonNull
  public final LinearLayout llAtPriceCenter;

  @NonNull
  public final LinearLayout llAtPriceEnd;

  @NonNull
  public final LinearLayout llAtPriceStart;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextView tvAtPriceCenter;

  @NonNull
  public final TextView tvAtPriceDesc;

  @NonNull
  public final TextView tvAtPriceEnd;

  @NonNull
  public final TextView tvAtPriceRange;

  @NonNull
  public final TextView tvAtPriceStart;

  /**
   * Declared as EditText, so the view with id tvAtPriceValue in the layout must be an EditText or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvAtPriceValue;

  private LayoutOrderAtPriceBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivAtPriceDown,
      @NonNull ImageView ivAtPriceUp, @NonNull LinearLayout llAtPriceCenter,
      @NonNull LinearLayout llAtPriceEnd, @NonNull LinearLayout llAtPriceStart,
      @NonNull LinearLayout llVolume, @NonNull TextView tvAtPriceCenter,
      @NonNull TextView tvAtPriceDesc, @NonNull TextView tvAtPriceEnd,
      @NonNull TextView tvAtPriceRange, @NonNull TextView tvAtPriceStart,
      @NonNull EditText tvAtPriceValue) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.ivAtPriceDown = ivAtPriceDown;
    this.ivAtPriceUp = ivAtPriceUp;
    this.llAtPriceCenter = llAtPriceCenter;
    this.llAtPriceEnd = llAtPriceEnd;
    this.llAtPriceStart = llAtPriceStart;
    this.llVolume = llVolume;
    this.tvAtPriceCenter = tvAtPriceCenter;
    this.tvAtPriceDesc = tvAtPriceDesc;
    this.tvAtPriceEnd = tvAtPriceEnd;
    this.tvAtPriceRange = tvAtPriceRange;
    this.tvAtPriceStart = tvAtPriceStart;
    this.tvAtPriceValue = tvAtPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind; it is the view to add to a container
    // when inflate was not asked to attach it.
    return rootView;
  }

  @NonNull
  public static LayoutOrderAtPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderAtPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root rather than parent, which
    // bind later casts to LinearLayout; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_order_at_price, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderAtPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the message names the
      // earliest one, starting with guidelineStart.
      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivAtPriceDown;
      ImageView ivAtPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (ivAtPriceDown == null) {
        break missingId;
      }

      id = R.id.ivAtPriceUp;
      ImageView ivAtPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (ivAtPriceUp == null) {
        break missingId;
      }

      id = R.id.llAtPriceCenter;
      LinearLayout llAtPriceCenter = ViewBindings.findChildViewById(rootView, id);
      if (llAtPriceCenter == null) {
        break missingId;
      }

      id = R.id.llAtPriceEnd;
      LinearLayout llAtPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (llAtPriceEnd == null) {
        break missingId;
      }

      id = R.id.llAtPriceStart;
      LinearLayout llAtPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (llAtPriceStart == null) {
        break missingId;
      }

      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.tvAtPriceCenter;
      TextView tvAtPriceCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvAtPriceCenter == null) {
        break missingId;
      }

      id = R.id.tvAtPriceDesc;
      TextView tvAtPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAtPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvAtPriceEnd;
      TextView tvAtPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAtPriceEnd == null) {
        break missingId;
      }

      id = R.id.tvAtPriceRange;
      TextView tvAtPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAtPriceRange == null) {
        break missingId;
      }

      id = R.id.tvAtPriceStart;
      TextView tvAtPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAtPriceStart == null) {
        break missingId;
      }

      id = R.id.tvAtPriceValue;
      EditText tvAtPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAtPriceValue == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new LayoutOrderAtPriceBinding((LinearLayout) rootView, guidelineStart, ivAtPriceDown,
          ivAtPriceUp, llAtPriceCenter, llAtPriceEnd, llAtPriceStart, llVolume, tvAtPriceCenter,
          tvAtPriceDesc, tvAtPriceEnd, tvAtPriceRange, tvAtPriceStart, tvAtPriceValue);
    }
    // getResourceName turns the saved int id back into its package:type/entry form. When only the
    // last view, the EditText, is absent, the message ends in id/tvAtPriceValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
