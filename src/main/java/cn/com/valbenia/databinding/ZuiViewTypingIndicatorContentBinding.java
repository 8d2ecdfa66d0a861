/*
 * Binds the zui_view_typing_indicator_content layout into an existing parent rather than into a
 * new standalone root. Its only inflate overload requires the parent, inflates the layout into it
 * and binds the parent itself, so getRoot returns the view the caller supplied. bind then finds
 * the avatar, the status view and the typing image by id beneath that root, and fails on the first
 * one that is absent.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import zendesk.messaging.ui.AvatarView;

/**
 * ****************************************************************** <br>
 * <B>概要说明：</B>《zui_view_typing_indicator_content.xml》对应绑定类 <br>
 * ******************************************************************
 */
public final class ZuiViewTypingIndicatorContentBinding implements ViewBinding {
  /**
   * Declared as a plain View because it is whatever parent was passed in; bind applies no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView zuiAgentMessageAvatar;

  @NonNull
  public final View zuiCellStatusView;

  @NonNull
  public final ImageView zuiCellTypingIndicatorImage;

  private ZuiViewTypingIndicatorContentBinding(@NonNull View rootView,
      @NonNull AvatarView zuiAgentMessageAvatar, @NonNull View zuiCellStatusView,
      @NonNull ImageView zuiCellTypingIndicatorImage) {
    this.rootView = rootView;
    this.zuiAgentMessageAvatar = zuiAgentMessageAvatar;
    this.zuiCellStatusView = zuiCellStatusView;
    this.zuiCellTypingIndicatorImage = zuiCellTypingIndicatorImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the content is always inflated into the one
   * passed here.
   */
  @NonNull
  public static ZuiViewTypingIndicatorContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, so the failure names parent rather than arising inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind finds the children
    // below parent.
    inflater.inflate(R.layout.zui_view_typing_indicator_content, parent);
    // Binds the parent, not the inflater's return value, so the binding's root is the caller's
    // view group.
    return bind(parent);
  }

  @NonNull
  public static ZuiViewTypingIndicatorContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.zui_agent_message_avatar;
      AvatarView zuiAgentMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (zuiAgentMessageAvatar == null) {
        break missingId;
      }

      id = R.id.zui_cell_status_view;
      View zuiCellStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zuiCellStatusView == null) {
        break missingId;
      }

      id = R.id.zui_cell_typing_indicator_image;
      ImageView zuiCellTypingIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (zuiCellTypingIndicatorImage == null) {
        break missingId;
      }

      // rootView is passed unchanged, so any view type is accepted as the root here.
      return new ZuiViewTypingIndicatorContentBinding(rootView, zuiAgentMessageAvatar,
          zuiCellStatusView, zuiCellTypingIndicatorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
