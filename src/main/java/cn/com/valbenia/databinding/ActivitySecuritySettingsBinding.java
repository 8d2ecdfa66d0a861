/*
 * Holds typed references to the LinearLayout root of the activity_security_settings layout and its
 * four TextView entries. inflate builds the tree and passes its root to bind. bind finds the four
 * views in order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding never has a null field.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySecuritySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeLoginPWD;

  @NonNull
  public final TextView tvChangePhoneNumber;

  @NonNull
  public final TextView tvChangeSecurityPWD;

  @NonNull
  public final TextView tvUnlockSettings;

  private ActivitySecuritySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeLoginPWD, @NonNull TextView tvChangePhoneNumber,
      @NonNull TextView tvChangeSecurityPWD, @NonNull TextView tvUnlockSettings) {
    this.rootView = rootView;
    this.tvChangeLoginPWD = tvChangeLoginPWD;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvChangeSecurityPWD = tvChangeSecurityPWD;
    this.tvUnlockSettings = tvUnlockSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned. The manual attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // A failed lookup leaves id at that view and skips the rest. For example, if
    // tvChangeSecurityPWD is absent, the first two lookups pass and tvUnlockSettings is never
    // looked up.
    missingId: {
      id = R.id.tvChangeLoginPWD;
      TextView tvChangeLoginPWD = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginPWD == null) {
        break missingId;
      }

      id = R.id.tvChangePhoneNumber;
      TextView tvChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvChangeSecurityPWD;
      TextView tvChangeSecurityPWD = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSecurityPWD == null) {
        break missingId;
      }

      id = R.id.tvUnlockSettings;
      TextView tvUnlockSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockSettings == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ActivitySecuritySettingsBinding((LinearLayout) rootView, tvChangeLoginPWD,
          tvChangePhoneNumber, tvChangeSecurityPWD, tvUnlockSettings);
    }
    // The failing numeric id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
