/*
 * Maps the popup_biometric_unlock layout to typed references: a LinearLayout root, two image views
 * and two text views. inflate builds the tree and passes it to bind. bind checks the four children
 * in order and then calls the private constructor. The mainlayout field is the root itself, so it
 * takes no lookup and cannot be the cause of a missing-view error.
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

/**
 * mainlayout and getRoot refer to the same LinearLayout.
 */
public final class PopupBiometricUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  private PopupBiometricUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLeft, @NonNull LinearLayout mainlayout, @NonNull TextView tvEmail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLeft = ivLeft;
    this.mainlayout = mainlayout;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBiometricUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static PopupBiometricUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_biometric_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBiometricUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is iv_icon, ivLeft, tv_email and then tvTitle. The first one missing is
      // the id reported in the exception.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // The root is used as mainlayout without a lookup. The cast throws ClassCastException before
      // tv_email is checked if the root is not a LinearLayout.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the rootView field and mainlayout receive the same root object.
      return new PopupBiometricUnlockBinding((LinearLayout) rootView, ivIcon, ivLeft, mainlayout,
          tvEmail, tvTitle);
    }
    // The missing id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
