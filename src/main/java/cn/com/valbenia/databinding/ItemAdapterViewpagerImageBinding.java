/*
 * Binds the item_adapter_viewpager_image layout, a FrameLayout root wrapping one ImageView. Both
 * inflate overloads end in bind, which requires the novice_image_view child and otherwise throws a
 * NullPointerException naming it.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemAdapterViewpagerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView noviceImageView;

  private ItemAdapterViewpagerImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView noviceImageView) {
    this.rootView = rootView;
    this.noviceImageView = noviceImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterViewpagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterViewpagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the layout's top view,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_adapter_viewpager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterViewpagerImageBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the throw after the labeled block can report it. With one
    // required child, it can only be R.id.novice_image_view there.
    int id;
    missingId: {
      id = R.id.novice_image_view;
      ImageView noviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (noviceImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new ItemAdapterViewpagerImageBinding((FrameLayout) rootView, noviceImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
