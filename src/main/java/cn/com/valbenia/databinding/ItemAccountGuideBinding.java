/*
 * Binds the item_account_guide layout: three TextViews under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which finds each TextView by id in order. bind throws,
 * naming the first id it cannot find, so an instance always has all three views.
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

public final class ItemAccountGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGuideOperation;

  @NonNull
  public final TextView tvGuideTime;

  @NonNull
  public final TextView tvGuideTittle;

  /**
   * Private; only bind calls it, after all three lookups are non-null.
   */
  private ItemAccountGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGuideOperation, @NonNull TextView tvGuideTime,
      @NonNull TextView tvGuideTittle) {
    this.rootView = rootView;
    this.tvGuideOperation = tvGuideOperation;
    this.tvGuideTime = tvGuideTime;
    this.tvGuideTittle = tvGuideTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller adds it wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done as a separate step below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: falling out of it means one of the three lookups returned null, and id names
    // that view.
    missingId: {
      id = R.id.tvGuideOperation;
      TextView tvGuideOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOperation == null) {
        break missingId;
      }

      id = R.id.tvGuideTime;
      TextView tvGuideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTime == null) {
        break missingId;
      }

      id = R.id.tvGuideTittle;
      TextView tvGuideTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTittle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemAccountGuideBinding((ConstraintLayout) rootView, tvGuideOperation, tvGuideTime,
          tvGuideTittle);
    }
    // If, for example, tvGuideTime is absent, id still holds it when the block exits, and its
    // resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
