/*
 * Holds the root ConstraintLayout of fragment_copy_trading_bottom with twelve TextViews, named as
 * six title and value pairs. A caller either inflates the layout through an inflate overload or
 * passes an already inflated view to bind. Both routes reach bind, which resolves every view by id
 * before the private constructor runs. bind either fills every field or throws, so a returned
 * binding holds no null view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentCopyTradingBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is assigned once in the constructor and cannot be reassigned, so it keeps
   * pointing at the same view for the life of the binding.
   */
  @NonNull
  public final TextView tvCurrentCopiedTitle;

  @NonNull
  public final TextView tvCurrentCopiedVal;

  @NonNull
  public final TextView tvCurrentOrderTitle;

  @NonNull
  public final TextView tvCurrentOrderlVal;

  @NonNull
  public final TextView tvFloatingPnLTitle;

  @NonNull
  public final TextView tvFloatingPnLVal;

  @NonNull
  public final TextView tvFreeMarginTitle;

  @NonNull
  public final TextView tvFreeMarginVal;

  @NonNull
  public final TextView tvinvestmentTitle;

  @NonNull
  public final TextView tvinvestmentVal;

  @NonNull
  public final TextView tvrateTitle;

  @NonNull
  public final TextView tvrateitVal;

  /**
   * Private, so instances come only from bind, after every argument has been found under the root
   * and checked for null.
   */
  private FragmentCopyTradingBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrentCopiedTitle, @NonNull TextView tvCurrentCopiedVal,
      @NonNull TextView tvCurrentOrderTitle, @NonNull TextView tvCurrentOrderlVal,
      @NonNull TextView tvFloatingPnLTitle, @NonNull TextView tvFloatingPnLVal,
      @NonNull TextView tvFreeMarginTitle, @NonNull TextView tvFreeMarginVal,
      @NonNull TextView tvinvestmentTitle, @NonNull TextView tvinvestmentVal,
      @NonNull TextView tvrateTitle, @NonNull TextView tvrateitVal) {
    this.rootView = rootView;
    this.tvCurrentCopiedTitle = tvCurrentCopiedTitle;
    this.tvCurrentCopiedVal = tvCurrentCopiedVal;
    this.tvCurrentOrderTitle = tvCurrentOrderTitle;
    this.tvCurrentOrderlVal = tvCurrentOrderlVal;
    this.tvFloatingPnLTitle = tvFloatingPnLTitle;
    this.tvFloatingPnLVal = tvFloatingPnLVal;
    this.tvFreeMarginTitle = tvFreeMarginTitle;
    this.tvFreeMarginVal = tvFreeMarginVal;
    this.tvinvestmentTitle = tvinvestmentTitle;
    this.tvinvestmentVal = tvinvestmentVal;
    this.tvrateTitle = tvrateTitle;
    this.tvrateitVal = tvrateitVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyTradingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets default layout params from the inflater and is not
    // attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyTradingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attaching. This keeps the returned view the layout's
    // own root rather than the parent, and a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_copy_trading_bottom, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyTradingBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    // A failed lookup breaks out of this block past the constructor call, with id still holding
    // the id that failed. For example, if tvFreeMarginTitle is absent, the block is left at that
    // check, the four later lookups never run, and id equals R.id.tvFreeMarginTitle.
    missingId: {
      id = R.id.tvCurrentCopiedTitle;
      // findChildViewById returns null when no view under rootView carries this id, and that null
      // is what sends control to the error path.
      TextView tvCurrentCopiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCopiedTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentCopiedVal;
      TextView tvCurrentCopiedVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCopiedVal == null) {
        break missingId;
      }

      id = R.id.tvCurrentOrderTitle;
      TextView tvCurrentOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentOrderlVal;
      TextView tvCurrentOrderlVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOrderlVal == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnLTitle;
      TextView tvFloatingPnLTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnLTitle == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnLVal;
      TextView tvFloatingPnLVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnLVal == null) {
        break missingId;
      }

      id = R.id.tvFreeMarginTitle;
      TextView tvFreeMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeMarginVal;
      TextView tvFreeMarginVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginVal == null) {
        break missingId;
      }

      id = R.id.tvinvestmentTitle;
      TextView tvinvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvinvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tvinvestmentVal;
      TextView tvinvestmentVal = ViewBindings.findChildViewById(rootView, id);
      if (tvinvestmentVal == null) {
        break missingId;
      }

      id = R.id.tvrateTitle;
      TextView tvrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvrateTitle == null) {
        break missingId;
      }

      id = R.id.tvrateitVal;
      TextView tvrateitVal = ViewBindings.findChildViewById(rootView, id);
      if (tvrateitVal == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast requires the layout's
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentCopyTradingBottomBinding((ConstraintLayout) rootView, tvCurrentCopiedTitle,
          tvCurrentCopiedVal, tvCurrentOrderTitle, tvCurrentOrderlVal, tvFloatingPnLTitle,
          tvFloatingPnLVal, tvFreeMarginTitle, tvFreeMarginVal, tvinvestmentTitle, tvinvestmentVal,
          tvrateTitle, tvrateitVal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a raw integer. The local reuses the label's name, which Java keeps in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
