/*
 * Binds header_community_options: the root ConstraintLayout plus an ImageView, four TextViews and
 * a child typed as View. Both inflate overloads lead into bind, so every path to an instance
 * checks all six children. The fields are final and are assigned once in the private constructor.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class HeaderCommunityOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxHighlight;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView returnAll;

  @NonNull
  public final TextView riskBand;

  @NonNull
  public final TextView timePeriod;

  /**
   * Declared only as View, so the lookup accepts any view type that has this id.
   */
  @NonNull
  public final View view;

  private HeaderCommunityOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxHighlight, @NonNull TextView profit, @NonNull TextView returnAll,
      @NonNull TextView riskBand, @NonNull TextView timePeriod, @NonNull View view) {
    this.rootView = rootView;
    this.checkBoxHighlight = checkBoxHighlight;
    this.profit = profit;
    this.returnAll = returnAll;
    this.riskBand = riskBand;
    this.timePeriod = timePeriod;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommunityOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the returned view is in
    // no hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommunityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_community_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommunityOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, and the block is left at the first null. If returnAll and
    // riskBand are both missing, for example, only returnAll is reported, because riskBand is
    // never looked up.
    missingId: {
      id = R.id.checkBoxHighlight;
      ImageView checkBoxHighlight = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHighlight == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.returnAll;
      TextView returnAll = ViewBindings.findChildViewById(rootView, id);
      if (returnAll == null) {
        break missingId;
      }

      id = R.id.riskBand;
      TextView riskBand = ViewBindings.findChildViewById(rootView, id);
      if (riskBand == null) {
        break missingId;
      }

      id = R.id.timePeriod;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new HeaderCommunityOptionsBinding((ConstraintLayout) rootView, checkBoxHighlight,
          profit, returnAll, riskBand, timePeriod, view);
    }
    // Turns the int id kept from the failed lookup into its resource name for the message; the
    // same exception type is thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
