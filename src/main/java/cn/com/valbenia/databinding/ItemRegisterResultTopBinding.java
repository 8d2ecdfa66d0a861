/*
 * Binds a small layout whose ConstraintLayout root holds two text views. inflate creates the view
 * tree and passes it to bind; bind finds both text views by id and builds the binding, or throws
 * naming whichever one is missing first.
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

public final class ItemRegisterResultTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvPendingDesc;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ItemRegisterResultTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPending, @NonNull TextView tvPendingDesc) {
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
  public static ItemRegisterResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached while still giving it layout params from parent.
    View root = inflater.inflate(R.layout.item_register_result_top, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterResultTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvPending is looked up before tvPendingDesc. If both are absent, the message names only
    // tvPending.
    missingId: {
      id = R.id.tvPending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvPendingDesc;
      TextView tvPendingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRegisterResultTopBinding((ConstraintLayout) rootView, tvPending,
          tvPendingDesc);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a readable full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
