/*
 * Wraps a choice's text and its selected marker, inflated directly into a given parent that then
 * acts as the root. bind looks the two views up in a fixed order and throws as soon as one is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for the merge layout view_selectable_item (one choice with its selected marker), attached to its SelectableItemView.
 */
public final class SelectableItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewSelected;

  private SelectableItemBinding(@NonNull View rootView, @NonNull TextView tvContent, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The inflated views are added to parent itself, which is why bind receives parent and getRoot
    // later returns it.
    inflater.inflate(R.layout.view_selectable_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectableItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that could
    // not be found.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Checked only after tvContent is found; if both views are absent, the error names
      // tvContent.
      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new SelectableItemBinding(rootView, tvContent, viewSelected);
    }
    // Builds the message from the resource name of the missing id, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
