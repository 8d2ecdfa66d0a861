/*
 * Binds the item_demo_open_new layout, which has a single required child text view, to a holder.
 * inflate creates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * either returns the holder or throws with the resource name of the missing id.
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

/**
 * Instances come only from bind, so tvNewAccount is never null.
 */
public final class ItemDemoOpenNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewAccount;

  private ItemDemoOpenNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNewAccount) {
    this.rootView = rootView;
    this.tvNewAccount = tvNewAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemoOpenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemoOpenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent, because attachToRoot is false. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_demo_open_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoOpenNewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvNewAccount;
      TextView tvNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAccount == null) {
        break missingId;
      }

      // If the view passed to bind is not a ConstraintLayout, this cast throws ClassCastException
      // after the lookup has succeeded.
      return new ItemDemoOpenNewBinding((ConstraintLayout) rootView, tvNewAccount);
    }
    // A view without tvNewAccount gets here, and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
