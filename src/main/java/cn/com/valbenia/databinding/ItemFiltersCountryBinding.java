/*
 * Binds the item_filters_country layout. Its LinearLayout root also serves as layoutmain, and it
 * must contain a TextView with id tv_All. inflate creates the tree and bind checks for that one
 * child before building the instance.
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

public final class ItemFiltersCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutmain;

  @NonNull
  public final TextView tvAll;

  private ItemFiltersCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutmain, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.layoutmain = layoutmain;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltersCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltersCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filters_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltersCountryBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException instead of the missing-id message.
    LinearLayout layoutmain = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_All;
      // The search covers only views below the root, so a root that itself carries the tv_All id
      // does not satisfy it.
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      return new ItemFiltersCountryBinding((LinearLayout) rootView, layoutmain, tvAll);
    }
    // Reached only when tv_All is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
