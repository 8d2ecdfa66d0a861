/*
 * Binds layout_live_landscape_bar. Either overload of inflate creates the bar and hands it to
 * bind, which finds the back icon, the viewer count text and the extra container by id and stores
 * them with the root. The single-argument inflate has no parent and does not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for layout_live_landscape_bar: the live stream's bar in full screen (back, viewers, extras).
 */
public final class LayoutLiveLandscapeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final LinearLayout layoutExtra;

  private LayoutLiveLandscapeBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvViews, @NonNull LinearLayout layoutExtra) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvViews = tvViews;
    this.layoutExtra = layoutExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLandscapeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLandscapeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the bar, not parent. attachToParent
    // then adds the bar, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_live_landscape_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLandscapeBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, views, extra. The first null breaks out with id still set to that view,
    // and getResourceName turns it into a full resource name for the NullPointerException.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }
      id = R.id.layoutExtra;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutLiveLandscapeBarBinding((LinearLayout) rootView, ivBack, tvViews, layoutExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
