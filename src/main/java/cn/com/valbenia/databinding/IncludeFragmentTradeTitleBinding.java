/*
 * Gives typed access to the views of one ConstraintLayout-rooted layout: two image views, one
 * linear layout and five text views. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up the eight required views in a fixed order, constructs the binding
 * only when all of them are present, and otherwise throws with the name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class IncludeFragmentTradeTitleBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout and stores it here for getRoot. A root of
   * another class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is set once by the constructor and holds the view that bind found under the
   * root.
   */
  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llLoginedInfo;

  @NonNull
  public final TextView tvFloatingPnL;

  @NonNull
  public final TextView tvFloatingPnLUnit;

  @NonNull
  public final TextView tvMarginLevel;

  @NonNull
  public final TextView tvNewOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. Six of the parameters are TextViews, so the argument
   * order in bind must match this list, or views land in the wrong fields without a compile error.
   */
  private IncludeFragmentTradeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsg, @NonNull ImageView ivSearch, @NonNull LinearLayout llLoginedInfo,
      @NonNull TextView tvFloatingPnL, @NonNull TextView tvFloatingPnLUnit,
      @NonNull TextView tvMarginLevel, @NonNull TextView tvNewOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivSearch = ivSearch;
    this.llLoginedInfo = llLoginedInfo;
    this.tvFloatingPnL = tvFloatingPnL;
    this.tvFloatingPnLUnit = tvFloatingPnLUnit;
    this.tvMarginLevel = tvMarginLevel;
    this.tvNewOrder = tvNewOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFragmentTradeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params. The caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentTradeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the root that bind needs.
    // That is why attachment happens in the next step, while parent is still passed so the root
    // gets matching layout params.
    View root = inflater.inflate(R.layout.include_fragment_trade_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFragmentTradeTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order decides which id is reported. If iv_msg is present but ll_logined_info and tvTitle
      // are both missing, the break happens at ll_logined_info and that is the name thrown.
      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_logined_info;
      LinearLayout llLoginedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLoginedInfo == null) {
        break missingId;
      }

      // The lookup result is assigned to a TextView local, so a view with this id of another class
      // throws a ClassCastException here rather than being reported as missing.
      id = R.id.tvFloatingPnL;
      TextView tvFloatingPnL = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnL == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnLUnit;
      TextView tvFloatingPnLUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnLUnit == null) {
        break missingId;
      }

      id = R.id.tvMarginLevel;
      TextView tvMarginLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevel == null) {
        break missingId;
      }

      id = R.id.tvNewOrder;
      TextView tvNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNewOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The argument order follows the
      // constructor's parameters.
      return new IncludeFragmentTradeTitleBinding((ConstraintLayout) rootView, ivMsg, ivSearch,
          llLoginedInfo, tvFloatingPnL, tvFloatingPnLUnit, tvMarginLevel, tvNewOrder, tvTitle);
    }
    // Reached only through a break, so id is the missing view's id. getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
