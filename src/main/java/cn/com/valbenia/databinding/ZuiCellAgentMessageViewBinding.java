/*
 * Wraps the zui_cell_agent_message_view layout, whose root view is an AgentMessageView, in a
 * binding. inflate creates the root, and bind casts it to AgentMessageView. That single object
 * serves both as the root and as the named zuiCellAgentMessage field.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

import zendesk.messaging.ui.AgentMessageView;

/**
 * ****************************************************************** <br>
 * <B>概要说明：</B>《zui_cell_agent_message_view.xml》对应绑定类 <br>
 * ******************************************************************
 */
public final class ZuiCellAgentMessageViewBinding implements ViewBinding {
  @NonNull
  private final AgentMessageView rootView;

  /**
   * Refers to the root itself, not a child, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final AgentMessageView zuiCellAgentMessage;

  private ZuiCellAgentMessageViewBinding(@NonNull AgentMessageView rootView,
      @NonNull AgentMessageView zuiCellAgentMessage) {
    this.rootView = rootView;
    this.zuiCellAgentMessage = zuiCellAgentMessage;
  }

  @Override
  @NonNull
  public AgentMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuiCellAgentMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuiCellAgentMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zui_cell_agent_message_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuiCellAgentMessageViewBinding bind(@NonNull View rootView) {
    // Guards the cast below, so a null argument gives a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens: a root of another class fails here with ClassCastException.
    AgentMessageView zuiCellAgentMessage = (AgentMessageView) rootView;

    return new ZuiCellAgentMessageViewBinding((AgentMessageView) rootView, zuiCellAgentMessage);
  }
}
