/*
 * Binds one row of the kchart type weight layout. Field names, types and lookup order match
 * ItemRecyclerKchartTypeBinding, including the numeric id for tvName; only the inflated layout
 * differs. inflate creates the row and passes it to bind, which returns a complete binding or
 * throws for the first absent view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemRecyclerKchartTypeWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBottom;

  /**
   * Private so that instances come only from bind, after all three views have been found.
   */
  private ItemRecyclerKchartTypeWeightBinding(@NonNull LinearLayout rootView,
      @NonNull View rightView, @NonNull TextView tvName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.rightView = rightView;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerKchartTypeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerKchartTypeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row, not the parent, is returned. The parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.item_recycler_kchart_type_weight, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerKchartTypeWeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still set, and success returns from
    // inside, so the throw below runs only on failure.
    missingId: {
      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The numeric id here is the same as in the plain kchart type binding. On failure its
      // resource name is reported like any other.
      id = 2131364666;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws if the root is not a
      // LinearLayout.
      return new ItemRecyclerKchartTypeWeightBinding((LinearLayout) rootView, rightView, tvName,
          viewBottom);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
