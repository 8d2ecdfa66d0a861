/*
 * Binds the item_fast_filter layout, whose whole content is one TextView, so bind does no child
 * search and has no missing-view case. The same TextView serves as both the root and title.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

/**
 * rootView and title always hold the same TextView.
 */
public final class ItemFastFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemFastFilterBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fast_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastFilterBinding bind(@NonNull View rootView) {
    // A null rootView is rejected explicitly. The casts below would otherwise pass null into both
    // fields without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the title.
    TextView title = (TextView) rootView;

    return new ItemFastFilterBinding((TextView) rootView, title);
  }
}
