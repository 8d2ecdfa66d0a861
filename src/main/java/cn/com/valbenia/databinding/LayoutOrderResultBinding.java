/*
 * Collects the thirteen child views of the layout_order_result layout, plus its LinearLayout root,
 * into final fields. Either inflate overload creates the tree and forwards the root to bind. bind
 * resolves the children by id in a fixed order and stops at the first absent one with a
 * NullPointerException that names it; otherwise it passes all of them to the private constructor.
 * Callers reach the views through the public fields and the root through getRoot().
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LayoutOrderResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llOrderResult;

  @NonNull
  public final TextView tvCheckOrder;

  /**
   * Bound from id tv_msg rather than from an id matching the field name.
   */
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumValue;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvSymbolValue;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvTradeValue;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeValue;

  /**
   * Private; bind is the only caller, and it supplies each view only after that view's null check
   * passes.
   */
  private LayoutOrderResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
      @NonNull LinearLayout llOrderResult, @NonNull TextView tvCheckOrder,
      @NonNull TextView tvMsg, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumValue,
      @NonNull TextView tvResult, @NonNull TextView tvSymbol, @NonNull TextView tvSymbolValue,
      @NonNull TextView tvTrade, @NonNull TextView tvTradeValue, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.llOrderResult = llOrderResult;
    this.tvCheckOrder = tvCheckOrder;
    this.tvMsg = tvMsg;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumValue = tvOrderNumValue;
    this.tvResult = tvResult;
    this.tvSymbol = tvSymbol;
    this.tvSymbolValue = tvSymbolValue;
    this.tvTrade = tvTrade;
    this.tvTradeValue = tvTradeValue;
    this.tvVolume = tvVolume;
    this.tvVolumeValue = tvVolumeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_order_result, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.ivResult;
      // The generic result is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the break.
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.llOrderResult;
      LinearLayout llOrderResult = ViewBindings.findChildViewById(rootView, id);
      if (llOrderResult == null) {
        break missingId;
      }

      id = R.id.tvCheckOrder;
      TextView tvCheckOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOrder == null) {
        break missingId;
      }

      // The lookup uses tv_msg, so a missing view is reported under that name.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderNumValue;
      TextView tvOrderNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumValue == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbolValue;
      TextView tvSymbolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolValue == null) {
        break missingId;
      }

      id = R.id.tvTrade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tvTradeValue;
      TextView tvTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeValue == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvVolumeValue;
      TextView tvVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValue == null) {
        break missingId;
      }

      // Casting the root this late means a root that is not a LinearLayout fails only after all
      // thirteen lookups succeed.
      return new LayoutOrderResultBinding((LinearLayout) rootView, ivResult, llOrderResult,
          tvCheckOrder, tvMsg, tvOrderNum, tvOrderNumValue, tvResult, tvSymbol, tvSymbolValue,
          tvTrade, tvTradeValue, tvVolume, tvVolumeValue);
    }
    // getResourceName maps the stored int back to a readable name. For instance, a layout lacking
    // tvCheckOrder stops after two successful lookups and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
