/*
 * Wraps the root view of the line_horizontal_gray2d3e54_h1 layout, which has no child views
 * mapped. inflate builds the view and passes it to bind, and bind only checks that the root is not
 * null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

public final class LineHorizontalGray2d3e54H1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineHorizontalGray2d3e54H1Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineHorizontalGray2d3e54H1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineHorizontalGray2d3e54H1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.line_horizontal_gray2d3e54_h1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * A null rootView throws NullPointerException with the message rootView. Any non-null view is
   * accepted, because no child is looked up.
   */
  @NonNull
  public static LineHorizontalGray2d3e54H1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineHorizontalGray2d3e54H1Binding(rootView);
  }
}
