/*
 * Binds the item_home_economic_calendar layout. Its LinearLayout root must hold a RecyclerView
 * with id calendar_recyclerView and TextViews with ids tv_calendarMore and tv_eventsMore. inflate
 * builds the tree and passes the root to bind. bind looks the three children up in that order and
 * stops at the first one missing. Only a full set reaches the private constructor.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemHomeEconomicCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final TextView tvCalendarMore;

  @NonNull
  public final TextView tvEventsMore;

  private ItemHomeEconomicCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calendarRecyclerView, @NonNull TextView tvCalendarMore,
      @NonNull TextView tvEventsMore) {
    this.rootView = rootView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.tvCalendarMore = tvCalendarMore;
    this.tvEventsMore = tvEventsMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEconomicCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEconomicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the root is added
    // to the parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_economic_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEconomicCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that failed. If
    // tv_calendarMore and tv_eventsMore are both missing, the message names tv_calendarMore.
    missingId: {
      id = R.id.calendar_recyclerView;
      // Only descendants of the root are searched, and null means no descendant carries this id.
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_calendarMore;
      TextView tvCalendarMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMore == null) {
        break missingId;
      }

      id = R.id.tv_eventsMore;
      TextView tvEventsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsMore == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported even when the root is not a
      // LinearLayout.
      return new ItemHomeEconomicCalendarBinding((LinearLayout) rootView, calendarRecyclerView,
          tvCalendarMore, tvEventsMore);
    }
    // The message takes the form Missing required view with ID: followed by the resource name, for
    // example cn.com.valbenia:id/tv_eventsMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
