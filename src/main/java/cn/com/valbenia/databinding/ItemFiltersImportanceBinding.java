/*
 * Binds the item_filters_importance layout, whose LinearLayout root must contain a TextView with
 * id tv_All. inflate builds the tree and bind checks for that single child, throwing with its
 * resource name when it is missing.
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

public final class ItemFiltersImportanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  private ItemFiltersImportanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltersImportanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltersImportanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The root is attached by hand so bind
    // gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_filters_importance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltersImportanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_All;
      // Assigning to TextView casts the found view, so a view with this id of an unrelated type
      // throws ClassCastException.
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root cast happens only after tv_All is found, so a missing child is reported before a
      // wrong root type would be.
      return new ItemFiltersImportanceBinding((LinearLayout) rootView, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
