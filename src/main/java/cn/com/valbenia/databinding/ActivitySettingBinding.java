/*
 * Gives the settings screen typed access to the views of the activity_setting layout. These are a
 * barrier, a check box, several containers, two included sub-layouts held as nested bindings, and
 * a set of label and value text views. inflate builds the view tree from the layout resource and
 * passes its root to bind, and bind can also be called directly on a tree that already exists.
 * bind looks up each required id beneath the root in a fixed order. It either returns a complete
 * instance or throws a NullPointerException naming the first missing id, so callers never receive
 * a half-filled binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions views against the edge of a group of others. It is
   * still a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The binding only stores this check box. Any listener or checked state has to be set by whoever
   * holds the binding.
   */
  @NonNull
  public final CheckBox cbFastClose;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ImageView ivVersionNew;

  /**
   * Nested binding for the included common title layout. Its own views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  /**
   * Second nested binding, built from the view with id layoutSettingTheme by
   * LayoutSettingThemeBinding.bind.
   */
  @NonNull
  public final LayoutSettingThemeBinding layoutSettingTheme;

  /**
   * Typed as LinearLayout, so the view with id rl_fast_close must be a LinearLayout or a subclass.
   * A different type fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout rlFastClose;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAboutUS;

  @NonNull
  public final TextView tvAboutUSValue;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvAuthenticationValue;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvClearCacheValue;

  @NonNull
  public final TextView tvFastClose;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageValue;

  @NonNull
  public final TextView tvPersonalInformation;

  @NonNull
  public final TextView tvPersonalInformationValue;

  @NonNull
  public final TextView tvSecuritySettings;

  @NonNull
  public final TextView tvSecuritySettingsValue;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateValue;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CheckBox cbFastClose, @NonNull ConstraintLayout clUpdate,
      @NonNull ImageView ivVersionNew, @NonNull LayoutCommonTitleBinding layoutCommonTitle,
      @NonNull LayoutSettingThemeBinding layoutSettingTheme, @NonNull LinearLayout rlFastClose,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAboutUS,
      @NonNull TextView tvAboutUSValue, @NonNull TextView tvAuthentication,
      @NonNull TextView tvAuthenticationValue, @NonNull TextView tvClearCache,
      @NonNull TextView tvClearCacheValue, @NonNull TextView tvFastClose,
      @NonNull TextView tvLanguage, @NonNull TextView tvLanguageValue,
      @NonNull TextView tvPersonalInformation, @NonNull TextView tvPersonalInformationValue,
      @NonNull TextView tvSecuritySettings, @NonNull TextView tvSecuritySettingsValue,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbFastClose = cbFastClose;
    this.clUpdate = clUpdate;
    this.ivVersionNew = ivVersionNew;
    this.layoutCommonTitle = layoutCommonTitle;
    this.layoutSettingTheme = layoutSettingTheme;
    this.rlFastClose = rlFastClose;
    this.scrollView = scrollView;
    this.tvAboutUS = tvAboutUS;
    this.tvAboutUSValue = tvAboutUSValue;
    this.tvAuthentication = tvAuthentication;
    this.tvAuthenticationValue = tvAuthenticationValue;
    this.tvClearCache = tvClearCache;
    this.tvClearCacheValue = tvClearCacheValue;
    this.tvFastClose = tvFastClose;
    this.tvLanguage = tvLanguage;
    this.tvLanguageValue = tvLanguageValue;
    this.tvPersonalInformation = tvPersonalInformation;
    this.tvPersonalInformationValue = tvPersonalInformationValue;
    this.tvSecuritySettings = tvSecuritySettings;
    this.tvSecuritySettingsValue = tvSecuritySettingsValue;
    this.tvUpdate = tvUpdate;
    this.tvUpdateValue = tvUpdateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself. When attachToParent is
    // true the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming the view that was not
    // found, and execution skips the return and reaches the throw. For example, if tv_language is
    // absent, the lookups from barrier through tv_clear_cache_value and tvFastClose succeed first,
    // id ends as R.id.tv_language, and later missing ids go unreported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cb_fast_close;
      CheckBox cbFastClose = ViewBindings.findChildViewById(rootView, id);
      if (cbFastClose == null) {
        break missingId;
      }

      id = R.id.cl_update;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.iv_version_new;
      ImageView ivVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionNew == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View, and their own binding class then wraps that
      // root into the nested object stored in the field.
      id = R.id.layout_common_title;
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

      // The ids in this layout mix camelCase and snake_case spellings. Each R.id constant must
      // match the layout's spelling exactly, or this code no longer compiles.
      id = R.id.layoutSettingTheme;
      View layoutSettingTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingTheme == null) {
        break missingId;
      }
      LayoutSettingThemeBinding binding_layoutSettingTheme = LayoutSettingThemeBinding.bind(layoutSettingTheme);

      id = R.id.rl_fast_close;
      LinearLayout rlFastClose = ViewBindings.findChildViewById(rootView, id);
      if (rlFastClose == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_about_US;
      TextView tvAboutUS = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUS == null) {
        break missingId;
      }

      id = R.id.tv_about_US_value;
      TextView tvAboutUSValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUSValue == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationValue;
      TextView tvAuthenticationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationValue == null) {
        break missingId;
      }

      // Id spelled tvClearCache, while its paired value view uses tv_clear_cache_value. The two
      // belong to the same row only by layout, not by naming.
      id = R.id.tvClearCache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache_value;
      TextView tvClearCacheValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCacheValue == null) {
        break missingId;
      }

      id = R.id.tvFastClose;
      TextView tvFastClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFastClose == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_value;
      TextView tvLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageValue == null) {
        break missingId;
      }

      id = R.id.tv_personal_information;
      TextView tvPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInformation == null) {
        break missingId;
      }

      id = R.id.tv_personal_information_value;
      TextView tvPersonalInformationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInformationValue == null) {
        break missingId;
      }

      id = R.id.tv_securitySettings;
      TextView tvSecuritySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSecuritySettings == null) {
        break missingId;
      }

      id = R.id.tv_securitySettingsValue;
      TextView tvSecuritySettingsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecuritySettingsValue == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_value;
      TextView tvUpdateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateValue == null) {
        break missingId;
      }

      // Many arguments here share the TextView type, so swapping two of them would still compile.
      // The order must follow the constructor's parameter list one to one.
      return new ActivitySettingBinding((ConstraintLayout) rootView, barrier, cbFastClose, clUpdate,
          ivVersionNew, binding_layoutCommonTitle, binding_layoutSettingTheme, rlFastClose,
          scrollView, tvAboutUS, tvAboutUSValue, tvAuthentication, tvAuthenticationValue,
          tvClearCache, tvClearCacheValue, tvFastClose, tvLanguage, tvLanguageValue,
          tvPersonalInformation, tvPersonalInformationValue, tvSecuritySettings,
          tvSecuritySettingsValue, tvUpdate, tvUpdateValue);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
