/*
 * Binds the ac_cs_contactus layout to typed references for its root LinearLayout and its two
 * TextViews. Either inflate overload builds the view tree and passes it to bind, or a caller hands
 * an already inflated root to bind directly. bind looks up each required child by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class AcCsContactusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescript;

  @NonNull
  public final TextView tvTitleName;

  private AcCsContactusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescript,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.tvDescript = tvDescript;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCsContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCsContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from that container, while false keeps inflate
    // returning the layout's own root rather than the parent; attaching is done separately below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_cs_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCsContactusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view: if tvDescript is
    // found but tvTitleName is not, the error names tvTitleName.
    missingId: {
      id = R.id.tvDescript;
      TextView tvDescript = ViewBindings.findChildViewById(rootView, id);
      if (tvDescript == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new AcCsContactusBinding((LinearLayout) rootView, tvDescript, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
