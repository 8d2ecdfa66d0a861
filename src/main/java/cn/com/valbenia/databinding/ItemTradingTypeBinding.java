/*
 * Inflates item_trading_type and binds its ConstraintLayout root to two TextViews and one plain
 * View. Both inflate overloads delegate to bind, which looks each id up in order and throws
 * NullPointerException naming the first one it cannot find.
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

public final class ItemTradingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNameNumber;

  @NonNull
  public final TextView tvPercent;

  /**
   * Typed as a plain View, so bind accepts any view class with this id, and callers only get View
   * methods on it.
   */
  @NonNull
  public final View viewColor;

  private ItemTradingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNameNumber, @NonNull TextView tvPercent, @NonNull View viewColor) {
    this.rootView = rootView;
    this.tvNameNumber = tvNameNumber;
    this.tvPercent = tvPercent;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; parent, when non-null, only
    // provides LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.item_trading_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradingTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_name_number;
      TextView tvNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNumber == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.view_color;
      // The target type here is View, so this lookup cannot fail on a narrower cast; it fails only
      // when the id is absent.
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and throws ClassCastException
      // otherwise.
      return new ItemTradingTypeBinding((ConstraintLayout) rootView, tvNameNumber, tvPercent,
          viewColor);
    }
    // For example, with only view_color missing, id equals R.id.view_color when control reaches
    // here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
