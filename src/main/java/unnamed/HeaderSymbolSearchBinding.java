/*
 * Wraps a layout made of one TextView, which is both the root and the only view, so there are no
 * child lookups and bind just casts the root. inflate inflates without attaching and adds the view
 * to the parent only when asked. A root of any other type fails the cast with ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.torrovo.R;

/**
 * Binding for header_symbol_search (the title over the symbols of the copy-trading search).
 */
public final class HeaderSymbolSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderSymbolSearchBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSymbolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSymbolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.header_symbol_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSymbolSearchBinding bind(@NonNull View rootView) {
    return new HeaderSymbolSearchBinding((TextView) rootView);
  }
}
