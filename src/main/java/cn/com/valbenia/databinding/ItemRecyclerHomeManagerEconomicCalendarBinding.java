/*
 * Binds one economic calendar row: a LinearLayout root with twelve child views found by id,
 * including a CircleTextProgressbar, two nested LinearLayouts and two plain side views. inflate
 * builds the row and passes it to bind. bind searches for each id in a fixed order and throws at
 * the first absent one with its resource name. Otherwise it passes all twelve views to the private
 * constructor. Fields are final and set only there, so a binding stays tied to the tree it was
 * built from.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.CircleTextProgressbar;

public final class ItemRecyclerHomeManagerEconomicCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with id ctp must be a CircleTextProgressbar or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleTextProgressbar ctp;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final View leftView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvConsensus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ItemRecyclerHomeManagerEconomicCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextProgressbar ctp, @NonNull ImageView ivRemind, @NonNull View leftView,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull View rightView, @NonNull TextView tvActual, @NonNull TextView tvConsensus,
      @NonNull TextView tvDate, @NonNull TextView tvPrevious, @NonNull TextView tvStar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctp = ctp;
    this.ivRemind = ivRemind;
    this.leftView = leftView;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.rightView = rightView;
    this.tvActual = tvActual;
    this.tvConsensus = tvConsensus;
    this.tvDate = tvDate;
    this.tvPrevious = tvPrevious;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHomeManagerEconomicCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHomeManagerEconomicCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row is returned instead of the parent. The parent only shapes
    // layout params, and attaching is done below on request.
    View root = inflater.inflate(R.layout.item_recycler_home_manager_economic_calendar, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHomeManagerEconomicCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view's id.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ctp;
      CircleTextProgressbar ctp = ViewBindings.findChildViewById(rootView, id);
      if (ctp == null) {
        break missingId;
      }

      id = R.id.ivRemind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      // leftView is found through the id left_view and rightView through right_view, so the field
      // names differ from the resource ids.
      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tvActual;
      TextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tvConsensus;
      TextView tvConsensus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensus == null) {
        break missingId;
      }

      // Example: if tvDate is absent, id equals R.id.tvDate at the break. tvPrevious, tvStar and
      // tvTitle are never searched, and the message names tvDate.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws if the root is not a
      // LinearLayout.
      return new ItemRecyclerHomeManagerEconomicCalendarBinding((LinearLayout) rootView, ctp,
          ivRemind, leftView, linearLayout3, linearLayout4, rightView, tvActual, tvConsensus,
          tvDate, tvPrevious, tvStar, tvTitle);
    }
    // Converts the numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
