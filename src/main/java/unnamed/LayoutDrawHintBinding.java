/*
 * Holds typed references to layout_draw_hint: a ConstraintLayout root with a title text and a hint
 * text. bind finds both texts by id, title first, and also serves LandKlineBinding for its
 * included draw hint. A missing text raises a NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for layout_draw_hint (the hint over the landscape K-line while a drawing is placed: the tool's title and
 * the anchor count).
 */
public final class LayoutDrawHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned from the root in the constructor with no lookup.
   */
  @NonNull
  public final ConstraintLayout clDrawHint;

  @NonNull
  public final TextView tvDrawTitle;

  @NonNull
  public final TextView tvDrawHint;

  private LayoutDrawHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDrawTitle,
      @NonNull TextView tvDrawHint) {
    this.rootView = rootView;
    this.clDrawHint = rootView;
    this.tvDrawTitle = tvDrawTitle;
    this.tvDrawHint = tvDrawHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawHintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_draw_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawHintBinding bind(@NonNull View rootView) {
    int id;
    // tvDrawTitle is checked first, so when both texts are absent the message names tvDrawTitle.
    missingId: {
      id = R.id.tvDrawTitle;
      TextView tvDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTitle == null) {
        break missingId;
      }

      id = R.id.tvDrawHint;
      TextView tvDrawHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root, including an included one passed in from
      // LandKlineBinding, is not a ConstraintLayout.
      return new LayoutDrawHintBinding((ConstraintLayout) rootView, tvDrawTitle, tvDrawHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
