/*
 * Holds typed references to two image views and one text view of the header_recycler_calendar
 * layout, whose root must be a RelativeLayout. inflate creates the tree and passes its root to
 * bind. bind finds the children by id in the order iv_filter, ivSelectTime, tvTime. It builds the
 * binding only when all three exist, and otherwise throws NullPointerException naming the first
 * missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class HeaderRecyclerCalendarBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSelectTime;

  @NonNull
  public final TextView tvTime;

  private HeaderRecyclerCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSelectTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivSelectTime = ivSelectTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecyclerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRecyclerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the result is the layout root, not the parent; the parent is used
    // only for layout params. When attachToParent is true the root is added next, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.header_recycler_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRecyclerCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSelectTime;
      ImageView ivSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException after all three
      // lookups succeed.
      return new HeaderRecyclerCalendarBinding((RelativeLayout) rootView, ivFilter, ivSelectTime,
          tvTime);
    }
    // Reached only through a break. If both iv_filter and tvTime are missing, only iv_filter is
    // reported, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
