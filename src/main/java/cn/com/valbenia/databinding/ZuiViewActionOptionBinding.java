/*
 * Binds the zui_view_action_option layout, whose root is a single TextView, so the holder's root
 * and zuiActionOptionName are one object. inflate builds the view, and bind casts it and
 * constructs the binding without any child lookup.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

/**
 * ****************************************************************** <br>
 * <B>概要说明：</B>《zui_view_action_option.xml》对应绑定类 <br>
 * ******************************************************************
 */
public final class ZuiViewActionOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Alias of rootView, so setting text here changes the root.
   */
  @NonNull
  public final TextView zuiActionOptionName;

  private ZuiViewActionOptionBinding(@NonNull TextView rootView,
      @NonNull TextView zuiActionOptionName) {
    this.rootView = rootView;
    this.zuiActionOptionName = zuiActionOptionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuiViewActionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must add getRoot to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuiViewActionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zui_view_action_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuiViewActionOptionBinding bind(@NonNull View rootView) {
    // Gives a null argument a clear NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView zuiActionOptionName = (TextView) rootView;

    return new ZuiViewActionOptionBinding((TextView) rootView, zuiActionOptionName);
  }
}
