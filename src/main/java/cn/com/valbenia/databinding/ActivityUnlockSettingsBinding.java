/*
 * Holds typed references to the views of the activity_unlock_settings layout, so callers reach its
 * checkboxes, rows and labels without their own id lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an existing root to bind
 * directly. bind looks up each required child by id in a fixed order and stops with an exception
 * at the first one that is absent. Otherwise it hands every view to the private constructor, and
 * since every field is final and set once, a binding always reflects the view tree it was built
 * from.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityUnlockSettingsBinding implements ViewBinding {
  /**
   * The view handed to bind; it is the same object as llParent, and getRoot returns it typed as
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBiometricUnlock;

  @NonNull
  public final CheckBox cbDisableVerification;

  @NonNull
  public final CheckBox cbLaunchApp;

  @NonNull
  public final CheckBox cbPatternUnlock;

  @NonNull
  public final ConstraintLayout clBiometricUnlock;

  @NonNull
  public final ConstraintLayout clDisableVerification;

  @NonNull
  public final ConstraintLayout clLaunchApp;

  @NonNull
  public final ConstraintLayout clPatternUnlock;

  @NonNull
  public final ConstraintLayout clUnlockDuration;

  /**
   * Refers to the root itself rather than a descendant, because bind assigns it from rootView
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llUnlockMethod;

  @NonNull
  public final TextView tvBiometricUnlock;

  @NonNull
  public final TextView tvChangePattern;

  @NonNull
  public final TextView tvDisableVerification;

  @NonNull
  public final TextView tvLaunchApp;

  @NonNull
  public final TextView tvLblPlsSelect;

  @NonNull
  public final TextView tvLblSetUnlockMethod;

  @NonNull
  public final TextView tvLblUnlockDuration;

  @NonNull
  public final TextView tvPatternUnlock;

  @NonNull
  public final TextView tvUnlockDuration;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ActivityUnlockSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBiometricUnlock, @NonNull CheckBox cbDisableVerification,
      @NonNull CheckBox cbLaunchApp, @NonNull CheckBox cbPatternUnlock,
      @NonNull ConstraintLayout clBiometricUnlock, @NonNull ConstraintLayout clDisableVerification,
      @NonNull ConstraintLayout clLaunchApp, @NonNull ConstraintLayout clPatternUnlock,
      @NonNull ConstraintLayout clUnlockDuration, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llUnlockMethod, @NonNull TextView tvBiometricUnlock,
      @NonNull TextView tvChangePattern, @NonNull TextView tvDisableVerification,
      @NonNull TextView tvLaunchApp, @NonNull TextView tvLblPlsSelect,
      @NonNull TextView tvLblSetUnlockMethod, @NonNull TextView tvLblUnlockDuration,
      @NonNull TextView tvPatternUnlock, @NonNull TextView tvUnlockDuration) {
    this.rootView = rootView;
    this.cbBiometricUnlock = cbBiometricUnlock;
    this.cbDisableVerification = cbDisableVerification;
    this.cbLaunchApp = cbLaunchApp;
    this.cbPatternUnlock = cbPatternUnlock;
    this.clBiometricUnlock = clBiometricUnlock;
    this.clDisableVerification = clDisableVerification;
    this.clLaunchApp = clLaunchApp;
    this.clPatternUnlock = clPatternUnlock;
    this.clUnlockDuration = clUnlockDuration;
    this.llParent = llParent;
    this.llUnlockMethod = llUnlockMethod;
    this.tvBiometricUnlock = tvBiometricUnlock;
    this.tvChangePattern = tvChangePattern;
    this.tvDisableVerification = tvDisableVerification;
    this.tvLaunchApp = tvLaunchApp;
    this.tvLblPlsSelect = tvLblPlsSelect;
    this.tvLblSetUnlockMethod = tvLblSetUnlockMethod;
    this.tvLblUnlockDuration = tvLblUnlockDuration;
    this.tvPatternUnlock = tvPatternUnlock;
    this.tvUnlockDuration = tvUnlockDuration;
  }

  /**
   * Returns the root this binding was built from: the freshly inflated layout for the inflate
   * methods, or the view the caller passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is not placed anywhere and
   * the caller must add it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityUnlockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, because with true it would return parent
    // instead of the layout's own root, which bind needs; parent here only supplies layout params,
    // and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_unlock_settings, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it; a null
    // parent with true ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockSettingsBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so when a lookup fails and control breaks
    // out of the labelled block, id still names the view that was missing.
    int id;
    // Leaving this block through break skips the return and falls through to the throw below; the
    // block itself can only end in that return.
    missingId: {
      id = R.id.cbBiometricUnlock;
      CheckBox cbBiometricUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cbBiometricUnlock == null) {
        break missingId;
      }

      id = R.id.cbDisableVerification;
      CheckBox cbDisableVerification = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableVerification == null) {
        break missingId;
      }

      id = R.id.cbLaunchApp;
      CheckBox cbLaunchApp = ViewBindings.findChildViewById(rootView, id);
      if (cbLaunchApp == null) {
        break missingId;
      }

      id = R.id.cbPatternUnlock;
      CheckBox cbPatternUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cbPatternUnlock == null) {
        break missingId;
      }

      id = R.id.clBiometricUnlock;
      ConstraintLayout clBiometricUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clBiometricUnlock == null) {
        break missingId;
      }

      id = R.id.clDisableVerification;
      ConstraintLayout clDisableVerification = ViewBindings.findChildViewById(rootView, id);
      if (clDisableVerification == null) {
        break missingId;
      }

      id = R.id.clLaunchApp;
      ConstraintLayout clLaunchApp = ViewBindings.findChildViewById(rootView, id);
      if (clLaunchApp == null) {
        break missingId;
      }

      id = R.id.clPatternUnlock;
      ConstraintLayout clPatternUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clPatternUnlock == null) {
        break missingId;
      }

      id = R.id.clUnlockDuration;
      ConstraintLayout clUnlockDuration = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockDuration == null) {
        break missingId;
      }

      // The root is taken as llParent by a cast instead of a lookup; if the root is not a
      // LinearLayout this throws ClassCastException rather than the missing-view error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llUnlockMethod;
      LinearLayout llUnlockMethod = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockMethod == null) {
        break missingId;
      }

      id = R.id.tvBiometricUnlock;
      TextView tvBiometricUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricUnlock == null) {
        break missingId;
      }

      id = R.id.tvChangePattern;
      TextView tvChangePattern = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePattern == null) {
        break missingId;
      }

      id = R.id.tvDisableVerification;
      TextView tvDisableVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableVerification == null) {
        break missingId;
      }

      id = R.id.tvLaunchApp;
      TextView tvLaunchApp = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchApp == null) {
        break missingId;
      }

      id = R.id.tvLblPlsSelect;
      TextView tvLblPlsSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPlsSelect == null) {
        break missingId;
      }

      id = R.id.tvLblSetUnlockMethod;
      TextView tvLblSetUnlockMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSetUnlockMethod == null) {
        break missingId;
      }

      id = R.id.tvLblUnlockDuration;
      TextView tvLblUnlockDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLblUnlockDuration == null) {
        break missingId;
      }

      id = R.id.tvPatternUnlock;
      TextView tvPatternUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternUnlock == null) {
        break missingId;
      }

      id = R.id.tvUnlockDuration;
      TextView tvUnlockDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDuration == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view, so every constructor argument is
      // non-null.
      return new ActivityUnlockSettingsBinding((LinearLayout) rootView, cbBiometricUnlock,
          cbDisableVerification, cbLaunchApp, cbPatternUnlock, clBiometricUnlock,
          clDisableVerification, clLaunchApp, clPatternUnlock, clUnlockDuration, llParent,
          llUnlockMethod, tvBiometricUnlock, tvChangePattern, tvDisableVerification, tvLaunchApp,
          tvLblPlsSelect, tvLblSetUnlockMethod, tvLblUnlockDuration, tvPatternUnlock,
          tvUnlockDuration);
    }
    // For example, if tvChangePattern is absent, the eleven lookups before it succeed, id still
    // holds its id, and getResourceName turns that int into the full name in
    // package:id/tvChangePattern form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
