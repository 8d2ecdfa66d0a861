/*
 * Holds typed references to the views in the popup_one_way_select_bottom layout, so callers look
 * each view up once. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the three required children and returns a binding, or throws and names the first id it
 * could not find. getRoot then hands back the RelativeLayout at the top of the tree.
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

public final class PopupOneWaySelectBottomBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the supplied view to RelativeLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectOne;

  private PopupOneWaySelectBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPopup, @NonNull TextView tvSelectCancel,
      @NonNull TextView tvSelectOne) {
    this.rootView = rootView;
    this.llPopup = llPopup;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectOne = tvSelectOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOneWaySelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to build layout params from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOneWaySelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens in the
    // next step, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_one_way_select_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOneWaySelectBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks past the return to the error path while id still holds the id
    // being searched; if ll_Popup is found but tv_SelectCancel is not, the message names
    // tv_SelectCancel.
    missingId: {
      id = R.id.ll_Popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.tv_SelectCancel;
      TextView tvSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCancel == null) {
        break missingId;
      }

      id = R.id.tv_SelectOne;
      TextView tvSelectOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOne == null) {
        break missingId;
      }

      return new PopupOneWaySelectBottomBinding((RelativeLayout) rootView, llPopup, tvSelectCancel,
          tvSelectOne);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
