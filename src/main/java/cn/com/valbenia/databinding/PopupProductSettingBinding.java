/*
 * Holds typed references to the two check boxes of the popup_product_setting layout. Either
 * inflate overload builds the tree and passes it to bind. bind returns a binding only if both
 * boxes are found, and otherwise throws with the missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class PopupProductSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given view to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAsk;

  @NonNull
  public final CheckBox cbBid;

  private PopupProductSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAsk,
      @NonNull CheckBox cbBid) {
    this.rootView = rootView;
    this.cbAsk = cbAsk;
    this.cbBid = cbBid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProductSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with no layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProductSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_product_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProductSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // cb_ask is checked before cb_bid, so when both are absent the message names cb_ask.
    missingId: {
      id = R.id.cb_ask;
      CheckBox cbAsk = ViewBindings.findChildViewById(rootView, id);
      if (cbAsk == null) {
        break missingId;
      }

      id = R.id.cb_bid;
      CheckBox cbBid = ViewBindings.findChildViewById(rootView, id);
      if (cbBid == null) {
        break missingId;
      }

      // Reached only after both check boxes were found.
      return new PopupProductSettingBinding((LinearLayout) rootView, cbAsk, cbBid);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
