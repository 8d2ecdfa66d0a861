/*
 * Collects the header bar and eighteen TextViews of activity_history_details; fourteen of those
 * TextViews form seven title/value pairs such as tvClosedVolumeTitle with tvClosedVolume. inflate
 * feeds the new tree to bind, which performs nineteen lookups in field order, each guarded by a
 * break out of the missingId block. Only when all nineteen succeed does bind call the private
 * constructor, so a caller gets either a fully populated binding or a NullPointerException naming
 * the first absent view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

/**
 * Binding for activity_history_details: the header bar and the figures of one closed position.
 */
public final class ActivityHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar titleBar;

  /**
   * These four TextViews have no matching title view in this binding, unlike the seven pairs that
   * follow.
   */
  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * From here the fields come in pairs, a *Title view and its value view; each half is a separate
   * required view, so removing only a label from the layout fails bind just as removing its value
   * would.
   */
  @NonNull
  public final TextView tvClosedVolumeTitle;

  @NonNull
  public final TextView tvClosedVolume;

  @NonNull
  public final TextView tvClosingPnlTitle;

  @NonNull
  public final TextView tvClosingPnl;

  @NonNull
  public final TextView tvNetPnlTitle;

  @NonNull
  public final TextView tvNetPnl;

  @NonNull
  public final TextView tvAvgClosePriceTitle;

  @NonNull
  public final TextView tvAvgClosePrice;

  @NonNull
  public final TextView tvChargesTitle;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvOpenedTimeTitle;

  @NonNull
  public final TextView tvOpenedTime;

  @NonNull
  public final TextView tvClosedTimeTitle;

  @NonNull
  public final TextView tvClosedTime;

  /**
   * The twenty parameters follow the field order, and bind passes its locals by position;
   * reordering here without reordering that call would silently swap TextViews, since they share
   * one type and the compiler cannot tell them apart.
   */
  private ActivityHistoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar titleBar, @NonNull TextView tvOrderType, @NonNull TextView tvSymbol, @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus, @NonNull TextView tvClosedVolumeTitle, @NonNull TextView tvClosedVolume, @NonNull TextView tvClosingPnlTitle, @NonNull TextView tvClosingPnl, @NonNull TextView tvNetPnlTitle, @NonNull TextView tvNetPnl, @NonNull TextView tvAvgClosePriceTitle, @NonNull TextView tvAvgClosePrice, @NonNull TextView tvChargesTitle, @NonNull TextView tvCharges, @NonNull TextView tvOpenedTimeTitle, @NonNull TextView tvOpenedTime, @NonNull TextView tvClosedTimeTitle, @NonNull TextView tvClosedTime) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvOrderType = tvOrderType;
    this.tvSymbol = tvSymbol;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvClosedVolumeTitle = tvClosedVolumeTitle;
    this.tvClosedVolume = tvClosedVolume;
    this.tvClosingPnlTitle = tvClosingPnlTitle;
    this.tvClosingPnl = tvClosingPnl;
    this.tvNetPnlTitle = tvNetPnlTitle;
    this.tvNetPnl = tvNetPnl;
    this.tvAvgClosePriceTitle = tvAvgClosePriceTitle;
    this.tvAvgClosePrice = tvAvgClosePrice;
    this.tvChargesTitle = tvChargesTitle;
    this.tvCharges = tvCharges;
    this.tvOpenedTimeTitle = tvOpenedTimeTitle;
    this.tvOpenedTime = tvOpenedTime;
    this.tvClosedTimeTitle = tvClosedTimeTitle;
    this.tvClosedTime = tvClosedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout parameters from the XML are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually when asked, so bind always sees the
    // inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each of the nineteen lookups, so after a break it still holds the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.titleBar;
      HeaderBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Titles are checked just before their values; e.g. a layout missing both
      // tvClosedVolumeTitle and tvClosedVolume reports only tvClosedVolumeTitle.
      id = R.id.tvClosedVolumeTitle;
      TextView tvClosedVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tvClosedVolume;
      TextView tvClosedVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedVolume == null) {
        break missingId;
      }

      id = R.id.tvClosingPnlTitle;
      TextView tvClosingPnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingPnlTitle == null) {
        break missingId;
      }

      id = R.id.tvClosingPnl;
      TextView tvClosingPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingPnl == null) {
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

      id = R.id.tvAvgClosePriceTitle;
      TextView tvAvgClosePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgClosePriceTitle == null) {
        break missingId;
      }

      id = R.id.tvAvgClosePrice;
      TextView tvAvgClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgClosePrice == null) {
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

      id = R.id.tvOpenedTimeTitle;
      TextView tvOpenedTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenedTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenedTime;
      TextView tvOpenedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenedTime == null) {
        break missingId;
      }

      id = R.id.tvClosedTimeTitle;
      TextView tvClosedTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedTimeTitle == null) {
        break missingId;
      }

      // The last lookup; passing it is the only way to reach the constructor call below.
      id = R.id.tvClosedTime;
      TextView tvClosedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the layout's root is
      // another type; the arguments must stay in constructor order.
      return new ActivityHistoryDetailsBinding((LinearLayout) rootView, titleBar, tvOrderType, tvSymbol, tvOrderId, tvOrderStatus, tvClosedVolumeTitle, tvClosedVolume, tvClosingPnlTitle, tvClosingPnl, tvNetPnlTitle, tvNetPnl, tvAvgClosePriceTitle, tvAvgClosePrice, tvChargesTitle, tvCharges, tvOpenedTimeTitle, tvOpenedTime, tvClosedTimeTitle, tvClosedTime);
    }
    // E.g. a missing tvCharges produces "Missing required view with ID: " followed by a name
    // ending in ":id/tvCharges".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
