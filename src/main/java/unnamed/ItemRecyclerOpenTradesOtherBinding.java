/*
 * Binds one open-trade list item layout to typed references for its views. inflate builds the
 * layout, optionally attaches it, and passes the root to bind. bind uses the root itself as
 * layoutContainer and looks up every other child by id. It builds the binding only if all are
 * found; otherwise it throws with the resource name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class ItemRecyclerOpenTradesOtherBinding implements ViewBinding {
  /**
   * Holds the same object as layoutContainer, since bind fills both from the root.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout layoutContainer;

  /**
   * Guidelines are looked up by id like any other child, and bind fails if either one is absent.
   */
  public final Guideline guidelineV33;

  public final Guideline guidelineV66;

  public final ImageView ivKLine;

  public final AppCompatImageView ivSelect;

  /**
   * Typed as a plain View.
   */
  public final View offView;

  public final TextView tvCurrentPrice;

  public final TextView tvCurrentPriceTitle;

  public final TextView tvOpenPrice;

  public final TextView tvOpenPriceTitle;

  public final TextView tvOrderId;

  public final TextView tvOrderType;

  public final TextView tvPnl;

  public final TextView tvPnlTitle;

  public final TextView tvProdName;

  public final TextView tvVolTitle;

  public final TextView tvVolume;

  /**
   * Stores the views as given, with no checks. bind is the path that ensures none of them is null.
   */
  public ItemRecyclerOpenTradesOtherBinding(ConstraintLayout rootView,
      ConstraintLayout layoutContainer, Guideline guidelineV33, Guideline guidelineV66,
      ImageView ivKLine, AppCompatImageView ivSelect, View offView, TextView tvCurrentPrice,
      TextView tvCurrentPriceTitle, TextView tvOpenPrice, TextView tvOpenPriceTitle,
      TextView tvOrderId, TextView tvOrderType, TextView tvPnl, TextView tvPnlTitle,
      TextView tvProdName, TextView tvVolTitle, TextView tvVolume) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.guidelineV33 = guidelineV33;
    this.guidelineV66 = guidelineV66;
    this.ivKLine = ivKLine;
    this.ivSelect = ivSelect;
    this.offView = offView;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceTitle = tvCurrentPriceTitle;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenPriceTitle = tvOpenPriceTitle;
    this.tvOrderId = tvOrderId;
    this.tvOrderType = tvOrderType;
    this.tvPnl = tvPnl;
    this.tvPnlTitle = tvPnlTitle;
    this.tvProdName = tvProdName;
    this.tvVolTitle = tvVolTitle;
    this.tvVolume = tvVolume;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerOpenTradesOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerOpenTradesOtherBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_open_trades_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerOpenTradesOtherBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root doubles as layoutContainer, so it is never looked up and can never be reported
      // missing. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;
      id = R.id.guideline_v33;
      // findChildViewById is generic, so its result is assigned without an explicit cast. A view
      // of the wrong type would still fail with ClassCastException at this assignment.
      Guideline guidelineV33 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV33 == null) {
        break missingId;
      }

      id = R.id.guideline_v66;
      Guideline guidelineV66 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV66 == null) {
        break missingId;
      }

      id = R.id.ivKLine;
      // Each following lookup uses the same pattern: set id, look up the view, break on null.
      ImageView ivKLine = ViewBindings.findChildViewById(rootView, id);
      if (ivKLine == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.offView;
      View offView = ViewBindings.findChildViewById(rootView, id);
      if (offView == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceTitle;
      TextView tvCurrentPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenPrice;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tvOpenPriceTitle;
      TextView tvOpenPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvPnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tvPnlTitle;
      TextView tvPnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlTitle == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tvVolTitle;
      TextView tvVolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVolTitle == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      // The last lookup. Once it passes, every field is non-null.
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutContainer.
      return new ItemRecyclerOpenTradesOtherBinding((ConstraintLayout) rootView, layoutContainer,
          guidelineV33, guidelineV66, ivKLine, ivSelect, offView, tvCurrentPrice,
          tvCurrentPriceTitle, tvOpenPrice, tvOpenPriceTitle, tvOrderId, tvOrderType, tvPnl,
          tvPnlTitle, tvProdName, tvVolTitle, tvVolume);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
