/*
 * Wraps an inflated my_symbols tree, whose root must be a LinearLayout, and holds eight required
 * child views as fields. inflate builds the view from the layout and hands it to bind. bind looks
 * up each child by id in turn. It either returns a binding with every field non-null or throws,
 * naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.valbenia.common.view.MyRecyclerView;

/**
 * Binding for my_symbols (the favourites being edited, their "no symbols" stub, and the select-all / delete bar).
 */
public final class MySymbolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rvSymbols;

  /**
   * A ViewStub: the empty-state view is inflated from it on demand. After that the stub is no
   * longer in the view tree, though this field still refers to it.
   */
  @NonNull
  public final ViewStub vsNoData;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEditSelectAll;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final LinearLayout llEditDelete;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDelete;

  private MySymbolsBinding(@NonNull LinearLayout rootView, @NonNull MyRecyclerView rvSymbols,
      @NonNull ViewStub vsNoData, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEditSelectAll,
      @NonNull CheckBox cbSelectAll, @NonNull LinearLayout llEditDelete, @NonNull ImageView ivDelete,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.rvSymbols = rvSymbols;
    this.vsNoData = vsNoData;
    this.llBottom = llBottom;
    this.llEditSelectAll = llEditSelectAll;
    this.cbSelectAll = cbSelectAll;
    this.llEditDelete = llEditDelete;
    this.ivDelete = ivDelete;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySymbolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySymbolsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added to parent by hand when attachToParent is true; parent's layout
    // params still apply, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.my_symbols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySymbolsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names the missing
    // view and becomes the exception text.
    missingId: {
      id = R.id.rvSymbols;
      MyRecyclerView rvSymbols = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbols == null) {
        break missingId;
      }

      id = R.id.vsNoData;
      ViewStub vsNoData = ViewBindings.findChildViewById(rootView, id);
      if (vsNoData == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_edit_select_all;
      LinearLayout llEditSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llEditSelectAll == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_edit_delete;
      LinearLayout llEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (llEditDelete == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast relies on the root of my_symbols being a LinearLayout; any other root makes it
      // throw ClassCastException.
      return new MySymbolsBinding((LinearLayout) rootView, rvSymbols, vsNoData, llBottom, llEditSelectAll,
          cbSelectAll, llEditDelete, ivDelete, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
