/*
 * Inflates the item_open_tittle_top layout and binds its two text views, tv_pending and
 * tv_pending_desc, to final fields. bind is the only path to an instance: it finds both children
 * or throws naming the missing one.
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

public final class ItemOpenTittleTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvPendingDesc;

  private ItemOpenTittleTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPending,
      @NonNull TextView tvPendingDesc) {
    this.rootView = rootView;
    this.tvPending = tvPending;
    this.tvPendingDesc = tvPendingDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenTittleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenTittleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching so it happens only through the addView below; a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_open_tittle_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenTittleTopBinding bind(@NonNull View rootView) {
    int id;
    // If tv_pending is missing, the break comes before tv_pending_desc is searched, so only the
    // first absent id is reported.
    missingId: {
      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_pending_desc;
      TextView tvPendingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingDesc == null) {
        break missingId;
      }

      return new ItemOpenTittleTopBinding((ConstraintLayout) rootView, tvPending, tvPendingDesc);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
