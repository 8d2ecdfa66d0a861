/*
 * Maps the popup_free_order layout to typed references: a LinearLayout root, two buttons and nine
 * text views for the fields of an order. inflate builds the tree and passes it to bind. bind looks
 * up the eleven children in a fixed order and then calls the private constructor. The mainlayout
 * field is the root itself. A missing child ends bind with a NullPointerException that names the
 * first missing id.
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

/**
 * mainlayout and getRoot refer to the same LinearLayout, and all the other fields are descendants
 * of that root.
 */
public final class PopupFreeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChart;

  @NonNull
  public final Button btnCloseOrder;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvFloatingPnL;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvVolume;

  /**
   * The constructor is private and called only from bind, so no field can be null in an instance.
   */
  private PopupFreeOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnChart,
      @NonNull Button btnCloseOrder, @NonNull LinearLayout mainlayout, @NonNull TextView textView11,
      @NonNull TextView tvAccountId, @NonNull TextView tvClosePrice,
      @NonNull TextView tvFloatingPnL, @NonNull TextView tvOpenTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderType, @NonNull TextView tvProdName, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.btnChart = btnChart;
    this.btnCloseOrder = btnCloseOrder;
    this.mainlayout = mainlayout;
    this.textView11 = textView11;
    this.tvAccountId = tvAccountId;
    this.tvClosePrice = tvClosePrice;
    this.tvFloatingPnL = tvFloatingPnL;
    this.tvOpenTime = tvOpenTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderType = tvOrderType;
    this.tvProdName = tvProdName;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFreeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching to it. parent is added to only when
   * attachToParent is true, and in that case it must not be null.
   */
  @NonNull
  public static PopupFreeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_free_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFreeOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btnChart, btnCloseOrder, textView11, tvAccountId, tvClosePrice, tvFloatingPnL,
      // tvOpenTime, tvOrderNo, tvOrderType, tvProdName and then tvVolume. id always holds the id
      // being checked at the moment.
      id = R.id.btnChart;
      Button btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btnCloseOrder;
      Button btnCloseOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOrder == null) {
        break missingId;
      }

      // mainlayout takes no lookup. A root that is not a LinearLayout throws ClassCastException
      // here, after the two buttons have been found.
      LinearLayout mainlayout = (LinearLayout) rootView;

      // Each assignment to id overwrites the previous one. This is why only the id of the lookup
      // that failed is left for the error path.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvAccountId;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tvClosePrice;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnL;
      TextView tvFloatingPnL = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnL == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      // tvVolume is the last check. Passing it means all eleven child views are present.
      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and mainlayout refers to the same object.
      return new PopupFreeOrderBinding((LinearLayout) rootView, btnChart, btnCloseOrder, mainlayout,
          textView11, tvAccountId, tvClosePrice, tvFloatingPnL, tvOpenTime, tvOrderNo, tvOrderType,
          tvProdName, tvVolume);
    }
    // For example, if tvOpenTime is missing, the message ends with id/tvOpenTime, and the four
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
