/*
 * Binds one history trades row, a ConstraintLayout holding a divider view and a title text view.
 * inflate creates the row and passes it to bind, which finds both children and returns the binding
 * or throws for the first one absent.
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

public final class ItemRecyclerHistoryTradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View splitline;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclerHistoryTradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View splitline, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.splitline = splitline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHistoryTradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHistoryTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row, not the parent, is returned. The parent, if given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_recycler_history_trades, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHistoryTradesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // splitline is searched first, so if both views are missing the error names splitline. A break
    // leaves id on the lookup that failed.
    missingId: {
      id = R.id.splitline;
      View splitline = ViewBindings.findChildViewById(rootView, id);
      if (splitline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and the cast requires a ConstraintLayout root.
      return new ItemRecyclerHistoryTradesBinding((ConstraintLayout) rootView, splitline, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
