/*
 * Binds the item_big_letter layout, a LinearLayout root with one TextView. The root is exposed
 * twice, as rootView and as llBigLetterRoot, while tvBigLetterRoot is looked up by id. bind throws
 * with the resource name if that child is missing.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemBigLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, cast in bind, not a separate child view.
   */
  @NonNull
  public final LinearLayout llBigLetterRoot;

  @NonNull
  public final TextView tvBigLetterRoot;

  private ItemBigLetterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBigLetterRoot, @NonNull TextView tvBigLetterRoot) {
    this.rootView = rootView;
    this.llBigLetterRoot = llBigLetterRoot;
    this.tvBigLetterRoot = tvBigLetterRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before the child check.
      LinearLayout llBigLetterRoot = (LinearLayout) rootView;

      // Only the TextView needs an id lookup; id is set here so the error path after the block can
      // name it.
      id = R.id.tv_big_letter_root;
      TextView tvBigLetterRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvBigLetterRoot == null) {
        break missingId;
      }

      return new ItemBigLetterBinding((LinearLayout) rootView, llBigLetterRoot, tvBigLetterRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
