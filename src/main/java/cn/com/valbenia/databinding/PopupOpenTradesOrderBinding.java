/*
 * Holds typed references to the views of the popup_open_trades_order layout: four buttons, a
 * LinearLayout and fifteen text views. Either inflate overload builds the tree, and bind fills the
 * fields. bind checks each child in the order the fields are declared. It fails fast with a
 * NullPointerException that names the first id it cannot find. The mainlayout field is not looked
 * up; it is the root itself, so it and getRoot() return the same object.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class PopupOpenTradesOrderBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChart;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSetStopLoss;

  @NonNull
  public final Button btnTrade;

  /**
   * Same object as rootView, not a separate child; code may use this field or getRoot()
   * interchangeably.
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvArrows;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvFloatingPnL;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvSwap;

  @NonNull
  public final TextView tvTakeProfit;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so the only way to get an instance is through bind, which calls it only after every
   * lookup has returned a view; that is why every field can be marked NonNull.
   */
  private PopupOpenTradesOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnChart,
      @NonNull Button btnClose, @NonNull Button btnSetStopLoss, @NonNull Button btnTrade,
      @NonNull LinearLayout mainlayout, @NonNull TextView textView11, @NonNull TextView tvAccountId,
      @NonNull TextView tvArrows, @NonNull TextView tvCharges, @NonNull TextView tvClosePrice,
      @NonNull TextView tvFloatingPnL, @NonNull TextView tvOpenPrice, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderType, @NonNull TextView tvProdName,
      @NonNull TextView tvStopLoss, @NonNull TextView tvSwap, @NonNull TextView tvTakeProfit,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.btnChart = btnChart;
    this.btnClose = btnClose;
    this.btnSetStopLoss = btnSetStopLoss;
    this.btnTrade = btnTrade;
    this.mainlayout = mainlayout;
    this.textView11 = textView11;
    this.tvAccountId = tvAccountId;
    this.tvArrows = tvArrows;
    this.tvCharges = tvCharges;
    this.tvClosePrice = tvClosePrice;
    this.tvFloatingPnL = tvFloatingPnL;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenTime = tvOpenTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderType = tvOrderType;
    this.tvProdName = tvProdName;
    this.tvStopLoss = tvStopLoss;
    this.tvSwap = tvSwap;
    this.tvTakeProfit = tvTakeProfit;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOpenTradesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root's layout_ attributes are not
    // turned into layout params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOpenTradesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take its layout params from the parent;
    // attaching is a separate addView call, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_open_trades_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single point that resolves the child views, whether the tree came from inflate
    // or was built elsewhere.
    return bind(root);
  }

  @NonNull
  public static PopupOpenTradesOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup stores its id before searching; a null result breaks out of this block to the
    // error path, skipping the constructor call. If btn_chart and btn_trade are both present but
    // btn_close is absent, the exception names btn_close and no later ids are searched.
    missingId: {
      id = R.id.btn_chart;
      // findChildViewById looks through the descendants of rootView and returns null when the id
      // is not found.
      Button btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_set_stop_loss;
      Button btnSetStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (btnSetStopLoss == null) {
        break missingId;
      }

      id = R.id.btn_trade;
      Button btnTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTrade == null) {
        break missingId;
      }

      // The root view serves as mainlayout directly, with no lookup and so no failure case; it
      // shares the same LinearLayout cast as the constructor argument.
      LinearLayout mainlayout = (LinearLayout) rootView;

      // The lookups resume after mainlayout in declared field order, beginning with textView11 and
      // ending with tv_volume.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_arrows;
      TextView tvArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvArrows == null) {
        break missingId;
      }

      id = R.id.tv_charges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_floating_pnl;
      TextView tvFloatingPnL = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnL == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tv_swap;
      TextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      id = R.id.tv_take_profit;
      TextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded; mainlayout and the first argument
      // are the same root view.
      return new PopupOpenTradesOrderBinding((LinearLayout) rootView, btnChart, btnClose,
          btnSetStopLoss, btnTrade, mainlayout, textView11, tvAccountId, tvArrows, tvCharges,
          tvClosePrice, tvFloatingPnL, tvOpenPrice, tvOpenTime, tvOrderNo, tvOrderType, tvProdName,
          tvStopLoss, tvSwap, tvTakeProfit, tvVolume);
    }
    // getResourceName maps the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
