/*
 * Binds the item_add_demo_acount layout, a ConstraintLayout root with one TextView reachable as
 * tvAddDemo. inflate creates the view and defers to bind. bind fails fast with the missing view's
 * resource name when the child is not found.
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

public final class ItemAddDemoAcountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddDemo;

  private ItemAddDemoAcountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddDemo) {
    this.rootView = rootView;
    this.tvAddDemo = tvAddDemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDemoAcountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDemoAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_demo_acount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDemoAcountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the lookup returns null, the error path after the block resolves the id recorded here
      // to a name.
      id = R.id.tvAddDemo;
      TextView tvAddDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDemo == null) {
        break missingId;
      }

      // Reached only when the child exists; the cast requires a ConstraintLayout root.
      return new ItemAddDemoAcountBinding((ConstraintLayout) rootView, tvAddDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
