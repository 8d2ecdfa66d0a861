/*
 * Inflates the calendar layout and resolves two children: a nested header binding and a
 * MyRecyclerView. inflate leads to bind, which throws a NullPointerException naming the first
 * missing view instead of returning a partial binding.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding over the included header layout, built in bind from the view with id layoutHeader.
   */
  @NonNull
  public final HeaderRecyclerCalendarBinding layoutHeader;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderRecyclerCalendarBinding layoutHeader, @NonNull MyRecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so only the explicit addView attaches; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header binding is built before the recycler view is looked up, so a failure inside it
      // is reported first.
      HeaderRecyclerCalendarBinding binding_layoutHeader = HeaderRecyclerCalendarBinding.bind(layoutHeader);

      id = R.id.mRecyclerView;
      MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, otherwise the cast throws ClassCastException.
      return new ActivityCalendarBinding((LinearLayout) rootView, binding_layoutHeader,
          mRecyclerView);
    }
    // id still holds whichever lookup returned null, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
