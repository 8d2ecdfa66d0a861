/*
 * Binds the one-text transfer hint layout to a holder exposing its root ConstraintLayout and a
 * single TextView. inflate builds the view tree and calls bind, which either returns the holder or
 * throws with the resource name of the absent text view.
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

public final class ActivityTransferHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTransferFromDesc;

  private ActivityTransferHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTransferFromDesc) {
    this.rootView = rootView;
    this.tvTransferFromDesc = tvTransferFromDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, if asked, happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferHintBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Only one lookup exists, so a break here always reports tvTransferFromDesc.
    missingId: {
      id = R.id.tvTransferFromDesc;
      TextView tvTransferFromDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFromDesc == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the given view tree is not a
      // ConstraintLayout.
      return new ActivityTransferHintBinding((ConstraintLayout) rootView, tvTransferFromDesc);
    }
    // With the single lookup failing, id is R.id.tvTransferFromDesc, so the message ends in a name
    // of the form package:id/tvTransferFromDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
