/*
 * Binds activity_login_main: three ImageViews and two TextViews, held as final fields beside the
 * root. bind looks them up one by one and breaks out to a NullPointerException with the resource
 * name of the first absent ID. The root is kept as a plain View, so any root type is accepted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for activity_login_main (the newer login screen: back, logo, password login, sign-up and Telegram buttons).
 */
public final class ActivityLoginMainBinding implements ViewBinding {
  /**
   * Unlike the roots of the other bindings here, this one is typed View, and getRoot returns it
   * without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView loginPwdText;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final ImageView telegramIcon;

  private ActivityLoginMainBinding(@NonNull View rootView, @NonNull ImageView backIcon, @NonNull ImageView logoImage, @NonNull TextView loginPwdText, @NonNull TextView signUpText, @NonNull ImageView telegramIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.logoImage = logoImage;
    this.loginPwdText = loginPwdText;
    this.signUpText = signUpText;
    this.telegramIcon = telegramIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself when asked, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.loginPwdText;
      TextView loginPwdText = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdText == null) {
        break missingId;
      }

      id = R.id.signUpText;
      TextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      id = R.id.telegramIcon;
      ImageView telegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      // No cast is needed because the root field is a View, so bind accepts a root of any class.
      return new ActivityLoginMainBinding(rootView, backIcon, logoImage, loginPwdText, signUpText, telegramIcon);
    }
    // E.g. without telegramIcon, the message ends in ":id/telegramIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
