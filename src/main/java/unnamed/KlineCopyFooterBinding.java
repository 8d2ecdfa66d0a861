/*
 * Gives typed access to the kline_copy_footer layout. inflate creates the view tree, and bind
 * finds the viewMore TextView under the root and fails at once when that child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for kline_copy_footer (the footer under the K-line copy tab's list: the view-more link).
 */
public final class KlineCopyFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView viewMore;

  private KlineCopyFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KlineCopyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlineCopyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kline_copy_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlineCopyFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block returns on success; break missingId jumps to the error path with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.viewMore;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new KlineCopyFooterBinding((FrameLayout) rootView, viewMore);
    }
    // getResourceName turns the ID into its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
