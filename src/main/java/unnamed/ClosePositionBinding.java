/*
 * Binds the views of the dialog_close_position layout. inflate inflates the layout and hands the
 * root to bind. bind looks up seventeen child views by id and builds the binding only when every
 * one is found; the first id it cannot find ends the call with a NullPointerException naming that
 * id. The fields are final and set once in the private constructor, so a binding always refers to
 * the views of one inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.custom.VolSeekBar;

/**
 * Binding for dialog_close_position (the close-position sheet): the order's figures, the volume
 * input with its bar, and the confirm button.
 */
public final class ClosePositionBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the given view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvEntryPriceTitle;

  @NonNull
  public final TextView tvEntryPrice;

  @NonNull
  public final TextView tvCurrentPriceTitle;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvVolumeTitle;

  @NonNull
  public final LinearLayout volumeContainer;

  @NonNull
  public final ImageView btnVolumeSub;

  @NonNull
  public final EditText etVolume;

  @NonNull
  public final TextView tvVolumeUnit;

  @NonNull
  public final ImageView btnVolumeAdd;

  @NonNull
  public final VolSeekBar volSeekBar;

  @NonNull
  public final TextView tvMaxVolume;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ClosePositionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSymbol, @NonNull TextView tvDirection, @NonNull TextView tvOrderId, @NonNull TextView tvEntryPriceTitle, @NonNull TextView tvEntryPrice, @NonNull TextView tvCurrentPriceTitle, @NonNull TextView tvCurrentPrice, @NonNull TextView tvProfit, @NonNull TextView tvVolumeTitle, @NonNull LinearLayout volumeContainer, @NonNull ImageView btnVolumeSub, @NonNull EditText etVolume, @NonNull TextView tvVolumeUnit, @NonNull ImageView btnVolumeAdd, @NonNull VolSeekBar volSeekBar, @NonNull TextView tvMaxVolume, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.tvSymbol = tvSymbol;
    this.tvDirection = tvDirection;
    this.tvOrderId = tvOrderId;
    this.tvEntryPriceTitle = tvEntryPriceTitle;
    this.tvEntryPrice = tvEntryPrice;
    this.tvCurrentPriceTitle = tvCurrentPriceTitle;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvProfit = tvProfit;
    this.tvVolumeTitle = tvVolumeTitle;
    this.volumeContainer = volumeContainer;
    this.btnVolumeSub = btnVolumeSub;
    this.etVolume = etVolume;
    this.tvVolumeUnit = tvVolumeUnit;
    this.btnVolumeAdd = btnVolumeAdd;
    this.volSeekBar = volSeekBar;
    this.tvMaxVolume = tvMaxVolume;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a parent.
   */
  @NonNull
  public static ClosePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when attachToParent is true.
    // Passing true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_close_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the inflated root of dialog_close_position, or a view whose descendants carry the same
   * ids.
   */
  @NonNull
  public static ClosePositionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A labelled block: each null lookup breaks out to the throw below, and only a full set of
    // views reaches the return inside.
    missingId: {
      id = R.id.tvSymbol;
      // findChildViewById searches below rootView, so these views may sit at any depth under the
      // root.
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvEntryPriceTitle;
      TextView tvEntryPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvEntryPrice;
      TextView tvEntryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceTitle;
      TextView tvCurrentPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvVolumeTitle;
      TextView tvVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTitle == null) {
        break missingId;
      }

      // The view under this id must be a LinearLayout, or the generic lookup's result fails its
      // cast on assignment.
      id = R.id.volumeContainer;
      LinearLayout volumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      id = R.id.btnVolumeSub;
      ImageView btnVolumeSub = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeSub == null) {
        break missingId;
      }

      id = R.id.etVolume;
      EditText etVolume = ViewBindings.findChildViewById(rootView, id);
      if (etVolume == null) {
        break missingId;
      }

      id = R.id.tvVolumeUnit;
      TextView tvVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeUnit == null) {
        break missingId;
      }

      id = R.id.btnVolumeAdd;
      ImageView btnVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeAdd == null) {
        break missingId;
      }

      // The view under this id must be a VolSeekBar, for the same reason.
      id = R.id.volSeekBar;
      VolSeekBar volSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volSeekBar == null) {
        break missingId;
      }

      id = R.id.tvMaxVolume;
      TextView tvMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVolume == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root itself must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new ClosePositionBinding((LinearLayout) rootView, tvSymbol, tvDirection, tvOrderId, tvEntryPriceTitle, tvEntryPrice, tvCurrentPriceTitle, tvCurrentPrice, tvProfit, tvVolumeTitle, volumeContainer, btnVolumeSub, etVolume, tvVolumeUnit, btnVolumeAdd, volSeekBar, tvMaxVolume, btnConfirm);
    }
    // getResourceName gives the id in the form package:id/entry, so a missing tvProfit shows up
    // under its entry name tvProfit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view in field order; ids after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
