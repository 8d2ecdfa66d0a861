/*
 * Binds the fragment_free_orders tree to its list and its empty-state stub; bind finds both by id,
 * stub first, and throws a NullPointerException naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.valbenia.common.view.MyRecyclerView;

/**
 * Binding for fragment_free_orders: the list of free orders and the stub of the view shown while
 * it is empty.
 */
public final class FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Keeps the ViewStub itself: once inflated the stub leaves the hierarchy and a second inflate
   * throws, so callers must track whether it was shown.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final MyRecyclerView recyclerView;

  private FragmentBinding(@NonNull FrameLayout rootView, @NonNull ViewStub emptyStub,
      @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for LayoutParams; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_free_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyStub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout top element; reached only when both lookups
      // succeeded.
      return new FragmentBinding((FrameLayout) rootView, emptyStub, recyclerView);
    }
    // If recyclerView is the missing one, id is R.id.recyclerView here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
