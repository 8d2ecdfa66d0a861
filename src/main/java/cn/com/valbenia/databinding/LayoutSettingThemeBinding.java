/*
 * Gives typed access to eleven views of the layout_setting_theme layout, rooted at a LinearLayout:
 * a CheckBox, two ConstraintLayouts, two ImageViews, two LinearLayouts, a Guideline and three
 * TextViews. Either inflate overload creates the hierarchy and delegates to bind, which resolves
 * every child by ID in one pass and fails on the first one not present. Once built, an instance
 * never changes, and each field refers to a view inside the hierarchy that getRoot returns.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LayoutSettingThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFollowSysSetting;

  @NonNull
  public final ConstraintLayout clThemeFollowSystem;

  @NonNull
  public final ImageView ivThemeDark;

  @NonNull
  public final ImageView ivThemeLight;

  @NonNull
  public final LinearLayout llThemeDark;

  @NonNull
  public final LinearLayout llThemeLight;

  /**
   * Found by a child lookup beneath the root, so it is a separate ConstraintLayout, not the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout settingLayoutTheme;

  /**
   * Kept as a Guideline so callers can call its position setters without a cast.
   */
  @NonNull
  public final Guideline settingThemeGuideline;

  @NonNull
  public final TextView tvFollowSysSetting;

  @NonNull
  public final TextView tvLblDarkMode;

  @NonNull
  public final TextView tvLblLightMode;

  /**
   * Private; bind is the only caller and supplies eleven views it has already checked for null,
   * plus the root.
   */
  private LayoutSettingThemeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFollowSysSetting, @NonNull ConstraintLayout clThemeFollowSystem,
      @NonNull ImageView ivThemeDark, @NonNull ImageView ivThemeLight,
      @NonNull LinearLayout llThemeDark, @NonNull LinearLayout llThemeLight,
      @NonNull ConstraintLayout settingLayoutTheme, @NonNull Guideline settingThemeGuideline,
      @NonNull TextView tvFollowSysSetting, @NonNull TextView tvLblDarkMode,
      @NonNull TextView tvLblLightMode) {
    this.rootView = rootView;
    this.cbFollowSysSetting = cbFollowSysSetting;
    this.clThemeFollowSystem = clThemeFollowSystem;
    this.ivThemeDark = ivThemeDark;
    this.ivThemeLight = ivThemeLight;
    this.llThemeDark = llThemeDark;
    this.llThemeLight = llThemeLight;
    this.settingLayoutTheme = settingLayoutTheme;
    this.settingThemeGuideline = settingThemeGuideline;
    this.tvFollowSysSetting = tvFollowSysSetting;
    this.tvLblDarkMode = tvLblDarkMode;
    this.tvLblLightMode = tvLblLightMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container even
    // though it is not attached here; attachment, if requested, is the explicit addView that
    // follows and fails on a null parent.
    View root = inflater.inflate(R.layout.layout_setting_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID in id before the search, so a break out of this block leaves id
    // naming the first view not found. Lookups follow the same order as the constructor
    // parameters.
    missingId: {
      id = R.id.cbFollowSysSetting;
      CheckBox cbFollowSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbFollowSysSetting == null) {
        break missingId;
      }

      id = R.id.clThemeFollowSystem;
      ConstraintLayout clThemeFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (clThemeFollowSystem == null) {
        break missingId;
      }

      id = R.id.ivThemeDark;
      ImageView ivThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeDark == null) {
        break missingId;
      }

      id = R.id.ivThemeLight;
      ImageView ivThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeLight == null) {
        break missingId;
      }

      id = R.id.llThemeDark;
      LinearLayout llThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (llThemeDark == null) {
        break missingId;
      }

      id = R.id.llThemeLight;
      LinearLayout llThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (llThemeLight == null) {
        break missingId;
      }

      id = R.id.settingLayoutTheme;
      ConstraintLayout settingLayoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutTheme == null) {
        break missingId;
      }

      id = R.id.settingThemeGuideline;
      Guideline settingThemeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (settingThemeGuideline == null) {
        break missingId;
      }

      id = R.id.tvFollowSysSetting;
      TextView tvFollowSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSysSetting == null) {
        break missingId;
      }

      id = R.id.tvLblDarkMode;
      TextView tvLblDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDarkMode == null) {
        break missingId;
      }

      id = R.id.tvLblLightMode;
      TextView tvLblLightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLblLightMode == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The argument must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new LayoutSettingThemeBinding((LinearLayout) rootView, cbFollowSysSetting,
          clThemeFollowSystem, ivThemeDark, ivThemeLight, llThemeDark, llThemeLight,
          settingLayoutTheme, settingThemeGuideline, tvFollowSysSetting, tvLblDarkMode,
          tvLblLightMode);
    }
    // Example: if cbFollowSysSetting and clThemeFollowSystem are found but ivThemeDark is not, id
    // still equals R.id.ivThemeDark, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
