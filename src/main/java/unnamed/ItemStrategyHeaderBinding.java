/*
 * Gives typed access to the root FrameLayout of item_strategy_header: inflate builds the view and
 * hands it to bind, which wraps the root without looking up any child view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;

import cn.com.torrovo.R;

/**
 * Binding for item_strategy_header: the header at the start of a discover category's list (tapped for the full list).
 */
public final class ItemStrategyHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemStrategyHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrategyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // then added by hand when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_strategy_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyHeaderBinding bind(@NonNull View rootView) {
    return new ItemStrategyHeaderBinding((FrameLayout) rootView);
  }
}
