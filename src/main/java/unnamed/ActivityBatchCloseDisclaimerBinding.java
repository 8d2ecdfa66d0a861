/*
 * Inflates activity_batch_close_disclaimer and wraps its root and the header bar found by id in
 * one holder object. Both inflate overloads end in bind, which fails with an exception naming the
 * id when the header bar cannot be found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

/**
 * Binding for activity_batch_close_disclaimer: the header bar over the disclaimer text.
 */
public final class ActivityBatchCloseDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar includedBinding;

  private ActivityBatchCloseDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBar includedBinding) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchCloseDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchCloseDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so the returned root is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_batch_close_disclaimer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchCloseDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break past the return to the error below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.includedBinding;
      HeaderBar includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityBatchCloseDisclaimerBinding((LinearLayout) rootView, includedBinding);
    }
    // Turns the numeric id into its resource name, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
