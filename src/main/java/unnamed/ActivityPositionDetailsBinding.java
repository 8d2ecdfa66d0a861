/*
 * Binds the position details layout, which holds a header bar, a content container, one image and
 * twenty text views. It also offers one method that routes taps on eight of those views to a
 * single listener. bind checks twenty-three ids in a fixed order and builds the instance only when
 * all are found. inflate builds the layout and then calls bind. The fields are final, so a binding
 * always refers to the views that existed when bind ran.
 */
package unnamed;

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

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.DetailHeaderBar;

/**
 * Binding for activity_position_details: the title bar, one position's figures and its edit and close actions.
 */
public final class ActivityPositionDetailsBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the view it receives to LinearLayout, so a
   * layout whose root is another type fails with a ClassCastException, even after every child was
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailHeaderBar titleBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final ImageView ivKLine;

  @NonNull
  public final TextView tvCurrentPrice;

  /**
   * Each title view, unlike the value view beside it, receives the shared listener from
   * setOnClickListener. Value views such as tvPnl get no listener from this class.
   */
  @NonNull
  public final TextView tvPnlTitle;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvNetPnlTitle;

  @NonNull
  public final TextView tvNetPnl;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvTakeProfit;

  @NonNull
  public final TextView tvChargesTitle;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvSwapTitle;

  @NonNull
  public final TextView tvSwap;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvCloseHistory;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvClose;

  /**
   * The constructor is private, so the only way in is bind, and a binding never holds a view whose
   * lookup failed. The argument order follows the field order, and the call in bind must match it.
   */
  private ActivityPositionDetailsBinding(@NonNull LinearLayout rootView, @NonNull DetailHeaderBar titleBar, @NonNull LinearLayout layoutContent, @NonNull TextView tvDirection, @NonNull TextView tvSymbol, @NonNull ImageView ivKLine, @NonNull TextView tvCurrentPrice, @NonNull TextView tvPnlTitle, @NonNull TextView tvPnl, @NonNull TextView tvNetPnlTitle, @NonNull TextView tvNetPnl, @NonNull TextView tvVolume, @NonNull TextView tvOpenPrice, @NonNull TextView tvStopLoss, @NonNull TextView tvTakeProfit, @NonNull TextView tvChargesTitle, @NonNull TextView tvCharges, @NonNull TextView tvSwapTitle, @NonNull TextView tvSwap, @NonNull TextView tvOpenTime, @NonNull TextView tvOrderId, @NonNull TextView tvCloseHistory, @NonNull TextView tvEdit, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layoutContent = layoutContent;
    this.tvDirection = tvDirection;
    this.tvSymbol = tvSymbol;
    this.ivKLine = ivKLine;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvPnlTitle = tvPnlTitle;
    this.tvPnl = tvPnl;
    this.tvNetPnlTitle = tvNetPnlTitle;
    this.tvNetPnl = tvNetPnl;
    this.tvVolume = tvVolume;
    this.tvOpenPrice = tvOpenPrice;
    this.tvStopLoss = tvStopLoss;
    this.tvTakeProfit = tvTakeProfit;
    this.tvChargesTitle = tvChargesTitle;
    this.tvCharges = tvCharges;
    this.tvSwapTitle = tvSwapTitle;
    this.tvSwap = tvSwap;
    this.tvOpenTime = tvOpenTime;
    this.tvOrderId = tvOrderId;
    this.tvCloseHistory = tvCloseHistory;
    this.tvEdit = tvEdit;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Sets listener on the views whose taps the screen handles (K-line, the figure titles, close history, edit, close). */
  public void setOnClickListener(@Nullable View.OnClickListener listener) {
    // One listener serves all eight views, so it must branch on which view was clicked. Passing
    // null clears the handler on each of them. Views left out here, such as tvDirection, tvSymbol
    // or tvOrderId, get no listener from this method.
    ivKLine.setOnClickListener(listener);
    tvPnlTitle.setOnClickListener(listener);
    tvNetPnlTitle.setOnClickListener(listener);
    tvChargesTitle.setOnClickListener(listener);
    tvSwapTitle.setOnClickListener(listener);
    tvCloseHistory.setOnClickListener(listener);
    tvEdit.setOnClickListener(listener);
    tvClose.setOnClickListener(listener);
  }

  @NonNull
  public static ActivityPositionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand only when attachToParent is true, which
    // then requires a non-null parent. Binding runs after attaching, so a missing view is reported
    // while the root already sits in parent.
    View root = inflater.inflate(R.layout.activity_position_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works like an early return. Suppose tvStopLoss is absent. The first
    // twelve lookups succeed, id is set to R.id.tvStopLoss, that lookup returns null, and the
    // break skips the constructor. The message then names tvStopLoss, and the ten later ids are
    // never searched.
    missingId: {
      id = R.id.titleBar;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. If
      // rootView is not a ViewGroup, every lookup returns null, and bind fails on titleBar.
      DetailHeaderBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.ivKLine;
      ImageView ivKLine = ViewBindings.findChildViewById(rootView, id);
      if (ivKLine == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvPnlTitle;
      TextView tvPnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlTitle == null) {
        break missingId;
      }

      id = R.id.tvPnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tvNetPnlTitle;
      TextView tvNetPnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPnlTitle == null) {
        break missingId;
      }

      id = R.id.tvNetPnl;
      TextView tvNetPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPnl == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvOpenPrice;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tvStopLoss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tvTakeProfit;
      TextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      id = R.id.tvChargesTitle;
      TextView tvChargesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargesTitle == null) {
        break missingId;
      }

      id = R.id.tvCharges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvSwapTitle;
      TextView tvSwapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapTitle == null) {
        break missingId;
      }

      id = R.id.tvSwap;
      TextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvCloseHistory;
      TextView tvCloseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseHistory == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // This line is reached only when all twenty-three lookups succeed. The argument order must
      // match the constructor's parameters: many neighbouring parameters share the TextView type,
      // so swapping two of them would still compile and bind the wrong views.
      return new ActivityPositionDetailsBinding((LinearLayout) rootView, titleBar, layoutContent, tvDirection, tvSymbol, ivKLine, tvCurrentPrice, tvPnlTitle, tvPnl, tvNetPnlTitle, tvNetPnl, tvVolume, tvOpenPrice, tvStopLoss, tvTakeProfit, tvChargesTitle, tvCharges, tvSwapTitle, tvSwap, tvOpenTime, tvOrderId, tvCloseHistory, tvEdit, tvClose);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // shows the view's resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
