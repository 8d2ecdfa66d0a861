/*
 * Binds the four child views of layout_order_type, found beneath a LinearLayout root, into final
 * fields. inflate builds the hierarchy and passes it to bind, which looks up each ID in turn and
 * throws naming the first absent one, so a returned binding always holds four non-null views.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LayoutOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The view with ID llSort must be a TextView, because this field and the lookup in bind are
   * typed that way; any other view type with that ID fails with ClassCastException.
   */
  @NonNull
  public final TextView llSort;

  @NonNull
  public final TextView textView16;

  private LayoutOrderTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivArrow, @NonNull TextView llSort,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.ivArrow = ivArrow;
    this.llSort = llSort;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, and the addView below attaches it only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps to the throw with id holding the failed ID. For instance, a missing ivArrow
    // leaves id as R.id.ivArrow, and llSort and textView16 are never checked.
    missingId: {
      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llSort;
      TextView llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutOrderTypeBinding((LinearLayout) rootView, guidelineStart, ivArrow, llSort,
          textView16);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
