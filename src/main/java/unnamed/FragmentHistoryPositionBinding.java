/*
 * Holds typed references to the views of the fragment_history_position layout so callers need not
 * look them up by ID. Both inflate overloads create the layout and end in bind, and bind can also
 * be handed a root that is already inflated. bind resolves each required child in a fixed order.
 * It either returns a binding whose fields are all non-null or throws an exception that names the
 * first missing ID. The root must be a LinearLayout, since bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.com.torrovo.R;

/**
 * Binding for fragment_history_position: the symbol and time filters, the refreshable list of closed positions and the stubs of its empty and error views.
 */
public final class FragmentHistoryPositionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is why bind casts the passed
   * root to LinearLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSymbolFilter;

  @NonNull
  public final LinearLayout timeFilterView;

  @NonNull
  public final TextView tvTimeFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ViewStub leaves the hierarchy once it is inflated, so after the empty view is shown this
   * field still points at the detached stub. Inflating it a second time throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub emptyStub;

  /**
   * The same one-shot stub rule as for emptyStub applies to the error view.
   */
  @NonNull
  public final ViewStub errorStub;

  private FragmentHistoryPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSymbolFilter, @NonNull LinearLayout timeFilterView, @NonNull TextView tvTimeFilter, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull ViewStub emptyStub, @NonNull ViewStub errorStub) {
    this.rootView = rootView;
    this.tvSymbolFilter = tvSymbolFilter;
    this.timeFilterView = timeFilterView;
    this.tvTimeFilter = tvTimeFilter;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params of the parent's type.
    // Attaching is done by hand below so that the returned view is this layout's own root and not
    // the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_history_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryPositionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. id still holds the
    // ID of the lookup that failed, so the message names that view, and no later lookup runs.
    missingId: {
      id = R.id.tvSymbolFilter;
      TextView tvSymbolFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolFilter == null) {
        break missingId;
      }

      id = R.id.timeFilterView;
      LinearLayout timeFilterView = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterView == null) {
        break missingId;
      }

      id = R.id.tvTimeFilter;
      TextView tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      id = R.id.errorStub;
      ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      return new FragmentHistoryPositionBinding((LinearLayout) rootView, tvSymbolFilter, timeFilterView, tvTimeFilter, refreshLayout, recyclerView, emptyStub, errorStub);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
