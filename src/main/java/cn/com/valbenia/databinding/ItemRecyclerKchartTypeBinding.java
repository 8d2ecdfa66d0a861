/*
 * Binds one row of the kchart type item layout: a LinearLayout root with a side view, a name text
 * view and a bottom view, each found by id. inflate creates the row and hands it to bind, which
 * returns the binding or throws naming the first absent view.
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

public final class ItemRecyclerKchartTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBottom;

  private ItemRecyclerKchartTypeBinding(@NonNull LinearLayout rootView, @NonNull View rightView,
      @NonNull TextView tvName, @NonNull View viewBottom) {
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
  public static ItemRecyclerKchartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerKchartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row itself is returned. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_recycler_kchart_type, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerKchartTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out with id holding the id that failed, so the message
    // after the block names that view.
    missingId: {
      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The name view is looked up by a numeric id. Its field must be a TextView or a subclass, or
      // the assignment throws.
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

      // Reached only when all three lookups succeed, and the cast requires a LinearLayout root.
      return new ItemRecyclerKchartTypeBinding((LinearLayout) rootView, rightView, tvName,
          viewBottom);
    }
    // Example: if right_view is found but the name view is absent, id keeps the number set just
    // before, view_bottom is never searched, and that number's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
