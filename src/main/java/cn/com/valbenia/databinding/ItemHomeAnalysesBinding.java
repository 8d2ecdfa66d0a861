/*
 * Binds the item_home_analyses layout. Its LinearLayout root must contain an
 * AutoVerticalScrollTextView with id mVerticalScrollTextView and a TextView with id
 * tv_analysesMore. inflate creates the tree and bind looks up both children in that order. It
 * throws with the first missing id, or builds the instance once both are present.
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
import cn.com.valbenia.common.view.AutoVerticalScrollTextView;

public final class ItemHomeAnalysesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoVerticalScrollTextView mVerticalScrollTextView;

  @NonNull
  public final TextView tvAnalysesMore;

  private ItemHomeAnalysesBinding(@NonNull LinearLayout rootView,
      @NonNull AutoVerticalScrollTextView mVerticalScrollTextView,
      @NonNull TextView tvAnalysesMore) {
    this.rootView = rootView;
    this.mVerticalScrollTextView = mVerticalScrollTextView;
    this.tvAnalysesMore = tvAnalysesMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAnalysesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAnalysesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below so bind receives the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_analyses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAnalysesBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception code, and id keeps the id that failed. If
    // both views are missing, only mVerticalScrollTextView is named because it is looked up first.
    missingId: {
      id = R.id.mVerticalScrollTextView;
      // The result is cast to AutoVerticalScrollTextView on assignment, so a view with this id of
      // another class throws ClassCastException instead of reaching the missing-id path.
      AutoVerticalScrollTextView mVerticalScrollTextView = ViewBindings.findChildViewById(rootView, id);
      if (mVerticalScrollTextView == null) {
        break missingId;
      }

      id = R.id.tv_analysesMore;
      TextView tvAnalysesMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysesMore == null) {
        break missingId;
      }

      return new ItemHomeAnalysesBinding((LinearLayout) rootView, mVerticalScrollTextView,
          tvAnalysesMore);
    }
    // Converts the failing int id to a resource name, for example
    // cn.com.valbenia:id/tv_analysesMore, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
