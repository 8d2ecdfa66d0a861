/*
 * Holds typed references to the views of the popup_roll_select_bottom layout: a container, a
 * PickerView and two text views. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up all four children in order and throws, naming the first absent id, when any
 * is missing. getRoot then exposes the RelativeLayout at the top.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.timeSelection.view.PickerView;

public final class PopupRollSelectBottomBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the supplied view to RelativeLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final PickerView mPickerView;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectOK;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private PopupRollSelectBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPopup, @NonNull PickerView mPickerView,
      @NonNull TextView tvSelectCancel, @NonNull TextView tvSelectOK) {
    this.rootView = rootView;
    this.llPopup = llPopup;
    this.mPickerView = mPickerView;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectOK = tvSelectOK;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRollSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRollSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is the separate addView call, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_roll_select_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRollSelectBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run ll_Popup, mPickerView, tv_SelectCancel, tv_SelectOK; id keeps the current one,
    // so if ll_Popup is found but mPickerView is not, the message names mPickerView.
    missingId: {
      id = R.id.ll_Popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.mPickerView;
      // The found view must be a PickerView; a view of another type under this id would fail when
      // assigned.
      PickerView mPickerView = ViewBindings.findChildViewById(rootView, id);
      if (mPickerView == null) {
        break missingId;
      }

      id = R.id.tv_SelectCancel;
      TextView tvSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCancel == null) {
        break missingId;
      }

      id = R.id.tv_SelectOK;
      TextView tvSelectOK = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOK == null) {
        break missingId;
      }

      return new PopupRollSelectBottomBinding((RelativeLayout) rootView, llPopup, mPickerView,
          tvSelectCancel, tvSelectOK);
    }
    // getResourceName turns the failing int id into package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
