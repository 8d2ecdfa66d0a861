/*
 * Inflates item_trade_top and binds its ConstraintLayout root to three TextViews found by id.
 * inflate always goes through bind, and bind fails on the first missing id in the order profit,
 * traded, type name, so every field of a returned binding is set.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemTradeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvTraded;

  @NonNull
  public final TextView tvTypeName;

  private ItemTradeTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvProfit,
      @NonNull TextView tvTraded, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvProfit = tvProfit;
    this.tvTraded = tvTraded;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; it is used both for LayoutParams and for
   * addView.
   */
  @NonNull
  public static ItemTradeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root rather than parent, because attachToRoot is false; bind
    // relies on this.
    View root = inflater.inflate(R.layout.item_trade_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup searches only below rootView and returns null if the id is absent.
      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_traded;
      TextView tvTraded = ViewBindings.findChildViewById(rootView, id);
      if (tvTraded == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two TextView arguments
      // would still compile but put each view in the wrong field.
      return new ItemTradeTopBinding((ConstraintLayout) rootView, tvProfit, tvTraded, tvTypeName);
    }
    // For example, if tv_traded is missing, tv_profit was found and id holds R.id.tv_traded, so
    // the exception shows that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
