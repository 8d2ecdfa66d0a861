/*
 * Binds layout_trade_list_header, a LinearLayout of four title texts. inflate creates it and calls
 * bind, which finds the classic, sell, buy and percent change titles by id and keeps them with the
 * root. LayoutTradeTabsBinding.bind also passes its header view to this bind, so a missing title
 * here makes that outer bind fail too.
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

/**
 * Binding for layout_trade_list_header (the titles over the trade tab's quote lists: the classic or the sell/buy columns and the percent change with its sort icon).
 */
public final class LayoutTradeListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassicTitle;

  @NonNull
  public final TextView tvSellTitle;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final TextView tvPercentChange;

  private LayoutTradeListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassicTitle, @NonNull TextView tvSellTitle, @NonNull TextView tvBuyTitle, @NonNull TextView tvPercentChange) {
    this.rootView = rootView;
    this.tvClassicTitle = tvClassicTitle;
    this.tvSellTitle = tvSellTitle;
    this.tvBuyTitle = tvBuyTitle;
    this.tvPercentChange = tvPercentChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The new header is returned unattached so bind gets it rather than parent. attachToParent
    // then adds it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_trade_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Titles are checked classic, sell, buy, then percent change. The first null ends the block
    // with id set to it, so a header missing both sell and buy reports tvSellTitle.
    missingId: {
      id = R.id.tvClassicTitle;
      TextView tvClassicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicTitle == null) {
        break missingId;
      }

      id = R.id.tvSellTitle;
      TextView tvSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTitle == null) {
        break missingId;
      }

      id = R.id.tvBuyTitle;
      TextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentChange;
      TextView tvPercentChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentChange == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTradeListHeaderBinding((LinearLayout) rootView, tvClassicTitle, tvSellTitle, tvBuyTitle, tvPercentChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
