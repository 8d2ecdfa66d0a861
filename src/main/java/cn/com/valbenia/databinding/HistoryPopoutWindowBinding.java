/*
 * Holds typed references to the views of the history_popout_window layout: a close button, nine
 * LinearLayout rows, sixteen text views, and the LinearLayout root. The root is exposed both
 * through getRoot and as mainlayout. inflate builds the tree and passes its root to bind, which
 * can also wrap a tree that was already inflated. bind fetches twenty-six children by id in field
 * order and stops at the first one that is absent, throwing NullPointerException that names it;
 * otherwise it passes them all to the private constructor. Every field is final and set only
 * there.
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

public final class HistoryPopoutWindowBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; bind stores this same object in mainlayout as well.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required Button found by id btn_close; bind fails if the layout lacks it.
   */
  @NonNull
  public final Button btnClose;

  /**
   * First of the nine LinearLayout fields whose names start with layout. Each is looked up by an
   * id spelled exactly like the field, and all nine are required.
   */
  @NonNull
  public final LinearLayout layoutcharges;

  @NonNull
  public final LinearLayout layoutcloseprice;

  @NonNull
  public final LinearLayout layoutclosetime;

  @NonNull
  public final LinearLayout layoutlots;

  @NonNull
  public final LinearLayout layoutopenprice;

  @NonNull
  public final LinearLayout layoutstoploss;

  @NonNull
  public final LinearLayout layoutswap;

  @NonNull
  public final LinearLayout layoutsymbol;

  @NonNull
  public final LinearLayout layouttakeprodit;

  /**
   * Not looked up by id: bind fills it with the root itself, so mainlayout and rootView always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainlayout;

  /**
   * First of the sixteen required TextView fields. Apart from textView11, their ids use snake
   * case, so, for example, tvFloatingPnL comes from id tv_floating_pnl.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvComment;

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
   * Many parameters share a type, so a swapped pair would still compile but bind the wrong views.
   * The order here must match the argument order of the new expression in bind.
   */
  private HistoryPopoutWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayout layoutcharges, @NonNull LinearLayout layoutcloseprice,
      @NonNull LinearLayout layoutclosetime, @NonNull LinearLayout layoutlots,
      @NonNull LinearLayout layoutopenprice, @NonNull LinearLayout layoutstoploss,
      @NonNull LinearLayout layoutswap, @NonNull LinearLayout layoutsymbol,
      @NonNull LinearLayout layouttakeprodit, @NonNull LinearLayout mainlayout,
      @NonNull TextView textView11, @NonNull TextView tvAccountId, @NonNull TextView tvCharges,
      @NonNull TextView tvClosePrice, @NonNull TextView tvCloseTime, @NonNull TextView tvComment,
      @NonNull TextView tvFloatingPnL, @NonNull TextView tvOpenPrice, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderType, @NonNull TextView tvProdName,
      @NonNull TextView tvStopLoss, @NonNull TextView tvSwap, @NonNull TextView tvTakeProfit,
      @NonNull TextView tvVolume) {
    // Only assignments; every lookup and null check has already been done by bind.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutcharges = layoutcharges;
    this.layoutcloseprice = layoutcloseprice;
    this.layoutclosetime = layoutclosetime;
    this.layoutlots = layoutlots;
    this.layoutopenprice = layoutopenprice;
    this.layoutstoploss = layoutstoploss;
    this.layoutswap = layoutswap;
    this.layoutsymbol = layoutsymbol;
    this.layouttakeprodit = layouttakeprodit;
    this.mainlayout = mainlayout;
    this.textView11 = textView11;
    this.tvAccountId = tvAccountId;
    this.tvCharges = tvCharges;
    this.tvClosePrice = tvClosePrice;
    this.tvCloseTime = tvCloseTime;
    this.tvComment = tvComment;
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
  public static HistoryPopoutWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are created for the root from a container, and the returned
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPopoutWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root rather than the parent, while
    // the parent still supplies layout params. Attaching, if requested, happens by hand next.
    View root = inflater.inflate(R.layout.history_popout_window, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPopoutWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call; the code
    // after the block runs only in that case.
    missingId: {
      // Lookups run in field order and stop at the first failure, so if btn_close and tv_volume
      // are both missing, only btn_close is reported.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutcharges;
      LinearLayout layoutcharges = ViewBindings.findChildViewById(rootView, id);
      if (layoutcharges == null) {
        break missingId;
      }

      id = R.id.layoutcloseprice;
      LinearLayout layoutcloseprice = ViewBindings.findChildViewById(rootView, id);
      if (layoutcloseprice == null) {
        break missingId;
      }

      id = R.id.layoutclosetime;
      LinearLayout layoutclosetime = ViewBindings.findChildViewById(rootView, id);
      if (layoutclosetime == null) {
        break missingId;
      }

      id = R.id.layoutlots;
      LinearLayout layoutlots = ViewBindings.findChildViewById(rootView, id);
      if (layoutlots == null) {
        break missingId;
      }

      id = R.id.layoutopenprice;
      LinearLayout layoutopenprice = ViewBindings.findChildViewById(rootView, id);
      if (layoutopenprice == null) {
        break missingId;
      }

      id = R.id.layoutstoploss;
      LinearLayout layoutstoploss = ViewBindings.findChildViewById(rootView, id);
      if (layoutstoploss == null) {
        break missingId;
      }

      id = R.id.layoutswap;
      LinearLayout layoutswap = ViewBindings.findChildViewById(rootView, id);
      if (layoutswap == null) {
        break missingId;
      }

      id = R.id.layoutsymbol;
      LinearLayout layoutsymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutsymbol == null) {
        break missingId;
      }

      id = R.id.layouttakeprodit;
      LinearLayout layouttakeprodit = ViewBindings.findChildViewById(rootView, id);
      if (layouttakeprodit == null) {
        break missingId;
      }

      // The root fills mainlayout by a cast rather than a lookup, because findChildViewById skips
      // the root and searches only below it. A root that is not a LinearLayout fails here with
      // ClassCastException, before any TextView is looked up.
      LinearLayout mainlayout = (LinearLayout) rootView;

      // The cast above left id holding layouttakeprodit; each lookup from here on sets id again
      // first, so a later failure still reports the right name.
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

      id = R.id.tv_close_time;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      // Passes all twenty-eight references in constructor order; the first argument and mainlayout
      // are the same object.
      return new HistoryPopoutWindowBinding((LinearLayout) rootView, btnClose, layoutcharges,
          layoutcloseprice, layoutclosetime, layoutlots, layoutopenprice, layoutstoploss,
          layoutswap, layoutsymbol, layouttakeprodit, mainlayout, textView11, tvAccountId,
          tvCharges, tvClosePrice, tvCloseTime, tvComment, tvFloatingPnL, tvOpenPrice, tvOpenTime,
          tvOrderNo, tvOrderType, tvProdName, tvStopLoss, tvSwap, tvTakeProfit, tvVolume);
    }
    // id holds the lookup that failed; for a missing tv_floating_pnl the message ends in
    // package:id/tv_floating_pnl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
