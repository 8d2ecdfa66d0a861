/*
 * Binds the zui_view_system_message layout, a FrameLayout root with one text view, to a typed
 * holder. inflate creates the tree and hands its root to bind. bind finds zui_system_message_text
 * beneath the root and either constructs the binding or throws NullPointerException with that id's
 * resource name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * ****************************************************************** <br>
 * <B>概要说明：</B>《zui_view_system_message.xml》对应绑定类 <br>
 * ******************************************************************
 */
public final class ZuiViewSystemMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a FrameLayout and casts it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView zuiSystemMessageText;

  private ZuiViewSystemMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView zuiSystemMessageText) {
    this.rootView = rootView;
    this.zuiSystemMessageText = zuiSystemMessageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuiViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, not attached, and no parent layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuiViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zui_view_system_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuiViewSystemMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.zui_system_message_text;
      // Null when no descendant of the root has this id, including when the root is not a
      // ViewGroup.
      TextView zuiSystemMessageText = ViewBindings.findChildViewById(rootView, id);
      if (zuiSystemMessageText == null) {
        break missingId;
      }

      return new ZuiViewSystemMessageBinding((FrameLayout) rootView, zuiSystemMessageText);
    }
    // The message is "Missing required view with ID: " plus the full resource name of
    // zui_system_message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
