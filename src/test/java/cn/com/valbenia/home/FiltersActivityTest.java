/*
 * These tests open the calendar filters screen on every importance and region and wait until it
 * lists regions. They register a Calendar subscriber on the default EventBus to catch what Apply
 * posts, pick rows by clicking list children, and check the single event received. Each test
 * unregisters in a finally block, so a failed click does not leave the subscriber on the shared
 * bus for later tests.
 */
package cn.com.valbenia.home;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.valbenia.R;
import cn.com.valbenia.home.activity.FiltersActivity;
import cn.com.valbenia.home.event.CalendarFiltersEvent;
import host.AppTestRunner;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Calendar filters: the regions come from finCalendar/areas; Apply hands the chosen importance and region to the calendar. */
@RunWith(AppTestRunner.class)
public class FiltersActivityTest {

    public static class Calendar {
        /**
         * Events are kept in the order they arrive, so a count of one shows Apply posted exactly
         * once.
         */
        final List<CalendarFiltersEvent> got = new ArrayList<>();

        @Subscribe
        public void on(CalendarFiltersEvent e) {
            got.add(e);
        }
    }

    /** The filters screen opened on every importance and region, once it lists the regions. */
    private static FiltersActivity opened() {
        // "all" for both "star" and "area" opens the screen with nothing narrowed.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FiltersActivity.class).putExtra("star", "all").putExtra("area", "all");
        FiltersActivity a = Robolectric.buildActivity(FiltersActivity.class, i).setup().get();
        androidx.recyclerview.widget.RecyclerView countries = a.findViewById(R.id.mRecyclerView_Country);
        // More than one child means at least one region row is shown beyond the first one.
        await(() -> countries.getAdapter() != null && countries.getChildCount() > 1);
        return a;
    }

    @Test
    public void applyHandsTheChosenImportanceAndRegionToTheCalendar() {
        FiltersActivity a = opened();
        // The lambda finds the list again on each get() instead of holding the view.
        RecyclerViewRows countries = () -> ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.mRecyclerView_Country));
        assertTrue(countries.get().getAdapter().getItemCount() > 0);

        Calendar calendar = new Calendar();
        EventBus.getDefault().register(calendar);
        try {
            ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.mRecyclerView_Importance)).getChildAt(1).performClick(); // "High"
            // Index 1 is the row after the leading "all" row.
            countries.get().getChildAt(1).performClick(); // the first area after "all"
            a.findViewById(R.id.tv_Apply).performClick();
        } finally {
            EventBus.getDefault().unregister(calendar);
        }
        assertEquals(1, calendar.got.size());
        assertEquals("high", calendar.got.get(0).getStartIndex());
        // The region handed over is one actual region, not the "all" key.
        assertTrue(!"all".equals(calendar.got.get(0).getCountryCodeStr()));
        // Apply also finishes the screen.
        assertTrue(a.isFinishing());
    }

    /** Reset after a pick: Apply hands the calendar every importance and region, as the keys it reads ("all"). */
    @Test
    public void resetThenApplyHandsTheCalendarEveryImportanceAndRegion() {
        FiltersActivity a = opened();

        Calendar calendar = new Calendar();
        EventBus.getDefault().register(calendar);
        try {
            ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.mRecyclerView_Importance)).getChildAt(1).performClick(); // "High"
            ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.mRecyclerView_Country)).getChildAt(1).performClick();
            // Reset comes after both picks and before Apply, so the event should carry "all" for
            // both filters.
            a.findViewById(R.id.tv_Reset).performClick();
            a.findViewById(R.id.tv_Apply).performClick();
        } finally {
            EventBus.getDefault().unregister(calendar);
        }
        assertEquals(1, calendar.got.size());
        assertEquals("all", calendar.got.get(0).getStartIndex());
        assertEquals("all", calendar.got.get(0).getCountryCodeStr());
    }

    /**
     * A single-method interface, so a lambda can stand in for the lookup.
     */
    interface RecyclerViewRows {
        androidx.recyclerview.widget.RecyclerView get();
    }
}
