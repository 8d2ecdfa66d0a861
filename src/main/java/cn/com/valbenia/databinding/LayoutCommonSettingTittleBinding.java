/*
 * Binds layout_common_setting_tittle, whose only required child is the ImageView ivLoginLogo under
 * a ConstraintLayout root; bind throws if that view cannot be found.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LayoutCommonSettingTittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginLogo;

  private LayoutCommonSettingTittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoginLogo) {
    this.rootView = rootView;
    this.ivLoginLogo = ivLoginLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to the constructor, which is the view bind was given.
    return rootView;
  }

  @NonNull
  public static LayoutCommonSettingTittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSettingTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so each inflate call produces a fresh, independent tree and
    // binding.
    View root = inflater.inflate(R.layout.layout_common_setting_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSettingTittleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block wraps a single lookup here, and the error path reads id, which was set
    // just before that lookup.
    missingId: {
      id = R.id.ivLoginLogo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      // Only reached when ivLoginLogo was found, so the field is never null.
      return new LayoutCommonSettingTittleBinding((ConstraintLayout) rootView, ivLoginLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
