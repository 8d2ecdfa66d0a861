/*
 * Binds the zui_view_input_box layout, a FrameLayout root holding an attachments indicator, a text
 * input and a send button. inflate builds the tree and delegates to bind. bind resolves the three
 * child ids in turn and reuses the root itself as zuiViewInputBox. The binding is constructed only
 * once every lookup succeeds; otherwise bind throws NullPointerException naming the first id not
 * found.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import zendesk.messaging.ui.AttachmentsIndicator;

/**
 * ****************************************************************** <br>
 * <B>概要说明：</B>《zui_view_input_box.xml》对应绑定类 <br>
 * ******************************************************************
 */
public final class ZuiViewInputBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttachmentsIndicator inputBoxAttachmentsIndicator;

  @NonNull
  public final EditText inputBoxInputText;

  @NonNull
  public final ImageView inputBoxSendBtn;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final FrameLayout zuiViewInputBox;

  /**
   * Private, so instances come only from bind, with every reference non-null.
   */
  private ZuiViewInputBoxBinding(@NonNull FrameLayout rootView,
      @NonNull AttachmentsIndicator inputBoxAttachmentsIndicator,
      @NonNull EditText inputBoxInputText, @NonNull ImageView inputBoxSendBtn,
      @NonNull FrameLayout zuiViewInputBox) {
    this.rootView = rootView;
    this.inputBoxAttachmentsIndicator = inputBoxAttachmentsIndicator;
    this.inputBoxInputText = inputBoxInputText;
    this.inputBoxSendBtn = inputBoxSendBtn;
    this.zuiViewInputBox = zuiViewInputBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuiViewInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuiViewInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment, if requested, happens through addView
    // below.
    View root = inflater.inflate(R.layout.zui_view_input_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuiViewInputBoxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Checked first, so if all three children are missing the message names
      // input_box_attachments_indicator.
      id = R.id.input_box_attachments_indicator;
      AttachmentsIndicator inputBoxAttachmentsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxAttachmentsIndicator == null) {
        break missingId;
      }

      id = R.id.input_box_input_text;
      EditText inputBoxInputText = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxInputText == null) {
        break missingId;
      }

      id = R.id.input_box_send_btn;
      ImageView inputBoxSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxSendBtn == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the child lookup does not match the
      // root itself. A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout zuiViewInputBox = (FrameLayout) rootView;

      return new ZuiViewInputBoxBinding((FrameLayout) rootView, inputBoxAttachmentsIndicator,
          inputBoxInputText, inputBoxSendBtn, zuiViewInputBox);
    }
    // id holds the failed lookup, e.g. R.id.input_box_send_btn when the first two children were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
