/*
 * Binds the item_discover_copy_trade layout to a holder with thirteen required child views: a
 * nested ConstraintLayout, three plain views, an image, a guideline and seven text views. inflate
 * creates the layout and passes its root to bind. bind searches for each child by id in field
 * order and builds the holder only if all are present. The first id not found stops the search and
 * is reported by resource name in a NullPointerException.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * All fields are final and non-null, because the private constructor is reached only from bind
 * after every search has succeeded.
 */
public final class ItemDiscoverCopyTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl is found by searching and is therefore a descendant, a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * clBottom and clHeader are typed only as View, so using layout-specific methods on them needs a
   * cast.
   */
  @NonNull
  public final View clBottom;

  @NonNull
  public final View clHeader;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View line;

  /**
   * middle is a Guideline that callers can use to read or change the layout's guide position.
   */
  @NonNull
  public final Guideline middle;

  @NonNull
  public final TextView tvCopiers;

  @NonNull
  public final TextView tvCopiersValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvReturnValue;

  @NonNull
  public final TextView tvSpecialiseIn;

  @NonNull
  public final TextView tvSpecialiseValue;

  private ItemDiscoverCopyTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull View clBottom, @NonNull View clHeader,
      @NonNull AppCompatImageView ivIcon, @NonNull View line, @NonNull Guideline middle,
      @NonNull TextView tvCopiers, @NonNull TextView tvCopiersValue, @NonNull TextView tvName,
      @NonNull TextView tvReturn, @NonNull TextView tvReturnValue, @NonNull TextView tvSpecialiseIn,
      @NonNull TextView tvSpecialiseValue) {
    this.rootView = rootView;
    this.cl = cl;
    this.clBottom = clBottom;
    this.clHeader = clHeader;
    this.ivIcon = ivIcon;
    this.line = line;
    this.middle = middle;
    this.tvCopiers = tvCopiers;
    this.tvCopiersValue = tvCopiersValue;
    this.tvName = tvName;
    this.tvReturn = tvReturn;
    this.tvReturnValue = tvReturnValue;
    this.tvSpecialiseIn = tvSpecialiseIn;
    this.tvSpecialiseValue = tvSpecialiseValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverCopyTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverCopyTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. The parent, when
    // present, is added afterwards.
    View root = inflater.inflate(R.layout.item_discover_copy_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverCopyTradeBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl;
      // findChildViewById returns its result unchecked. If the view with id cl is not a
      // ConstraintLayout, the assignment throws ClassCastException instead of breaking out.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.clBottom;
      View clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // The id resource is named cl_header while the field is clHeader, so the layout must define
      // cl_header.
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // ivIcon is typed as AppCompatImageView, so the view with this id must be that class or a
      // subclass.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.middle;
      Guideline middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.tvCopiers;
      TextView tvCopiers = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiers == null) {
        break missingId;
      }

      id = R.id.tvCopiersValue;
      TextView tvCopiersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiersValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvReturnValue;
      TextView tvReturnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnValue == null) {
        break missingId;
      }

      id = R.id.tvSpecialiseIn;
      TextView tvSpecialiseIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialiseIn == null) {
        break missingId;
      }

      id = R.id.tvSpecialiseValue;
      TextView tvSpecialiseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialiseValue == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws only after all thirteen searches
      // have succeeded.
      return new ItemDiscoverCopyTradeBinding((ConstraintLayout) rootView, cl, clBottom, clHeader,
          ivIcon, line, middle, tvCopiers, tvCopiersValue, tvName, tvReturn, tvReturnValue,
          tvSpecialiseIn, tvSpecialiseValue);
    }
    // For example, a layout missing tvReturnValue passes the first ten searches, and the message
    // ends with id/tvReturnValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
