/*
 * Holds the three child views of an inflated banner_layout as fields, each looked up once by id in
 * bind, so callers reach them without searching again. inflate always inflates without letting the
 * inflater attach, adds the root to the parent itself only when attachToParent is true, and then
 * goes through bind. bind stops at the first id it cannot find and throws, naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import com.youth.banner.Banner;

import cn.com.torrovo.R;

/**
 * Binding for banner_layout (the discover page's banner stub): the banner, its page dots and the close button.
 */
public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ImageView closeButton;

  private BannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull Banner banner, @NonNull PageIndicatorView indicator, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind casts to
    // FrameLayout. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing jumps out to the single throw below. id keeps the last id
    // tried, so the message names the first view not found: if banner and indicator exist but
    // ivBannerClose does not, it names ivBannerClose.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBannerClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BannerLayoutBinding((FrameLayout) rootView, banner, indicator, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
