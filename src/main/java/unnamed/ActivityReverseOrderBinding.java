/*
 * Binds the reverse order layout, which holds a header bar, three text views describing the
 * position and the tvNext action view. bind looks each of the five ids up in turn and builds the
 * binding only when all are found. inflate creates the layout and then delegates to bind, so both
 * paths share the same checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

/**
 * Binding for activity_reverse_order: the header bar, the position's symbol, direction and lots, and the reverse button.
 */
public final class ActivityReverseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar titleBar;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvNext;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a view.
   */
  private ActivityReverseOrderBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar titleBar, @NonNull TextView tvSymbol, @NonNull TextView tvDirection, @NonNull TextView tvVolume, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvSymbol = tvSymbol;
    this.tvDirection = tvDirection;
    this.tvVolume = tvVolume;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReverseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReverseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; the root is added to it by hand
    // afterwards. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_reverse_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReverseOrderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of the block with id still holding that view's id. For example, a
    // layout lacking tvVolume leaves id equal to R.id.tvVolume, the exception names it, and tvNext
    // is never searched.
    missingId: {
      id = R.id.titleBar;
      HeaderBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here, after all five views were found.
      return new ActivityReverseOrderBinding((LinearLayout) rootView, titleBar, tvSymbol, tvDirection, tvVolume, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
