/*
 * Exposes the fourteen child views of the layout_order_result2 layout as final fields on one
 * object with a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks
 * up each child by id in field order and aborts through a labeled break on the first null;
 * otherwise it calls the private constructor with all of them. The binding holds no state beyond
 * these references, and getRoot() returns the same root that bind received. Most view ids match
 * the field names, but tvMsg is looked up under tv_msg.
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

public final class LayoutOrderResult2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llOrderResult;

  @NonNull
  public final TextView tvContinueTrading;

  /**
   * Filled from the view with id tv_msg, not tvMsg, so a layout change must keep that id for bind
   * to succeed.
   */
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumValue;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvSymbolValue;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvTradePage;

  @NonNull
  public final TextView tvTradeType;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeValue;

  private LayoutOrderResult2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
      @NonNull LinearLayout llOrderResult, @NonNull TextView tvContinueTrading,
      @NonNull TextView tvMsg, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumValue,
      @NonNull TextView tvResultTitle, @NonNull TextView tvSymbol, @NonNull TextView tvSymbolValue,
      @NonNull TextView tvTrade, @NonNull TextView tvTradePage, @NonNull TextView tvTradeType,
      @NonNull TextView tvVolume, @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.llOrderResult = llOrderResult;
    this.tvContinueTrading = tvContinueTrading;
    this.tvMsg = tvMsg;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumValue = tvOrderNumValue;
    this.tvResultTitle = tvResultTitle;
    this.tvSymbol = tvSymbol;
    this.tvSymbolValue = tvSymbolValue;
    this.tvTrade = tvTrade;
    this.tvTradePage = tvTradePage;
    this.tvTradeType = tvTradeType;
    this.tvVolume = tvVolume;
    this.tvVolumeValue = tvVolumeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderResult2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind needs, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_order_result2, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderResult2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Leaving this block through a break skips the return and falls into the error path below.
    missingId: {
      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.llOrderResult;
      LinearLayout llOrderResult = ViewBindings.findChildViewById(rootView, id);
      if (llOrderResult == null) {
        break missingId;
      }

      id = R.id.tvContinueTrading;
      TextView tvContinueTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueTrading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      // The id name differs from the field name, so a missing view is reported as tv_msg, not
      // tvMsg.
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

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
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

      id = R.id.tvTradePage;
      TextView tvTradePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePage == null) {
        break missingId;
      }

      id = R.id.tvTradeType;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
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

      // The root is cast only now, so a root that is not a LinearLayout passes all fourteen
      // lookups and then throws ClassCastException here.
      return new LayoutOrderResult2Binding((LinearLayout) rootView, ivResult, llOrderResult,
          tvContinueTrading, tvMsg, tvOrderNum, tvOrderNumValue, tvResultTitle, tvSymbol,
          tvSymbolValue, tvTrade, tvTradePage, tvTradeType, tvVolume, tvVolumeValue);
    }
    // id holds the first failed lookup. For example, if ivResult is present but llOrderResult is
    // not, id stays R.id.llOrderResult and no later view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
