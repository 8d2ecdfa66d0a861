/*
 * Wraps the views of one symbol-search category page so callers reach the list and the empty-view
 * stub as fields instead of calling findViewById. Both inflate forms end in bind, which looks up
 * each required child by id and throws if any is missing, so a built binding never holds a null
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_ss_category_symbol (one category page of the symbol search: its rows and
 * the stub of its empty view).
 */
public final class SsCategorySymbolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub emptyStub;

  private SsCategorySymbolBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ViewStub emptyStub) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyStub = emptyStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsCategorySymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsCategorySymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own FrameLayout as the returned root (true would return
    // parent instead), while parent, if given, still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_ss_category_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsCategorySymbolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view for
    // the exception below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      return new SsCategorySymbolBinding((FrameLayout) rootView, recyclerView, emptyStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
