/*
 * Binds the zui_activity_messaging layout, whose root is itself the MessagingView, so the holder's
 * root and its one named view are the same object. inflate builds the tree and bind casts that
 * root; no child lookup takes place.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

import zendesk.messaging.ui.MessagingView;

/**
 * ****************************************************************** <br>
 * <B>概要说明：</B>《zui_activity_messaging.xml》对应绑定类 <br>
 * ******************************************************************
 */
public final class ZuiActivityMessagingBinding implements ViewBinding {
  /**
   * Same reference as zuiViewMessaging; both are set from the one cast root view.
   */
  @NonNull
  private final MessagingView rootView;

  @NonNull
  public final MessagingView zuiViewMessaging;

  private ZuiActivityMessagingBinding(@NonNull MessagingView rootView,
      @NonNull MessagingView zuiViewMessaging) {
    this.rootView = rootView;
    this.zuiViewMessaging = zuiViewMessaging;
  }

  @Override
  @NonNull
  public MessagingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuiActivityMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuiActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only if asked, so getRoot returns the
    // MessagingView in both cases.
    View root = inflater.inflate(R.layout.zui_activity_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuiActivityMessagingBinding bind(@NonNull View rootView) {
    // Explicit check, so a null root fails here with a NullPointerException named rootView instead
    // of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a MessagingView.
    MessagingView zuiViewMessaging = (MessagingView) rootView;

    return new ZuiActivityMessagingBinding((MessagingView) rootView, zuiViewMessaging);
  }
}
