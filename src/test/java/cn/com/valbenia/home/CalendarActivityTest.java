package cn.com.valbenia.home;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.trade.fragment.order.HistoryOrderFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.view.CalendarLineChart;
import cn.com.valbenia.home.activity.CalendarActivity;
import cn.com.valbenia.home.activity.EconomicCalendarActivity;
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex;
import cn.com.valbenia.home.event.CalendarFiltersEvent;
import host.AppTestRunner;
import host.Screens;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Economic calendar (V): the filter narrows the list to the chosen region, date and importance; the bell sets a reminder the server keeps; an event's page shows its publication time and charts its published values. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarActivityTest {

    @Test
    public void filterByRegionThenSetAReminder() throws InterruptedException {
        signIn("447700900262");
        // The screen loads once on create and again on resume: each load is let finish before the filter, or a late one replaces its rows.
        ActivityController<CalendarActivity> c = Robolectric.buildActivity(CalendarActivity.class).create();
        RecyclerView rv = c.get().findViewById(R.id.mRecyclerView);
        await(() -> rv.getAdapter().getItemCount() > 1);
        int[] reloads = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        c.start().postCreate(null).resume().visible();
        await(() -> reloads[0] > 0);
        assertTrue(rv.getAdapter().getItemCount() > 1);

        CalendarFiltersEvent f = new CalendarFiltersEvent();
        f.setStartIndex("all");
        f.setCountryCodeStr("JP");
        f.setCountryNameStr("JP");
        f.setDate(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L))); // JP's event is not out yet: tomorrow
        EventBus.getDefault().post(f);
        await(() -> shown(rv, R.id.tv_Country).equals(List.of("JP"))); // the filtered row itself: one row can still show the old data
        assertEquals(List.of("JP"), shown(rv, R.id.tv_Country));
        TextView time = rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.tv_Time); // its day and time of day
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d \\w{3} \\d{4}, \\d\\d:\\d\\d"));

        rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.iv_State).performClick();
        HashMap<String, Object> m = new HashMap<>();
        m.put("areaCode", "JP");
        m.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        await(() -> RetrofitHelper.getHttpService().getCalendarList(m).blockingFirst().getData().getObj().get(0).getIsRemind() == 1);
        CalendarObjFinindex jp = RetrofitHelper.getHttpService().getCalendarList(m).blockingFirst().getData().getObj().get(0);
        assertEquals(1, jp.getIsRemind());

        Thread.sleep(1100); // the event's own page shows when it is published
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        EconomicCalendarActivity e = Robolectric.buildActivity(EconomicCalendarActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        await(() -> ((TextView) e.findViewById(R.id.tvEvent)).getText().length() > 0);
        String at = ((TextView) e.findViewById(R.id.tvTime)).getText().toString();
        assertTrue(at, at.matches("\\d\\d \\w{3} \\d{4}, \\d\\d:\\d\\d"));

        f.setStartIndex("low"); // today's low events: US's alone (JP's is low but tomorrow)
        f.setCountryCodeStr("all");
        f.setDate(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
        EventBus.getDefault().post(f);
        await(() -> shown(rv, R.id.tv_Country).equals(List.of("US")));
        assertEquals(List.of("US"), shown(rv, R.id.tv_Country));
        Screens.tap(c.get().getWindow().getDecorView(), rv.getChildAt(rv.getChildCount() - 1));
        await(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        EconomicCalendarActivity us = Robolectric.buildActivity(EconomicCalendarActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        CalendarLineChart chart = us.findViewById(R.id.lineChart);
        await(() -> chart.getData() != null); // its published values: the previous, then its own
        assertEquals("1.0 1.2", chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() + " " + chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY());
        assertFalse(ShadowToast.showedToast(us.getString(R.string.network_interrupted_please_check)));
        Screens.draw(us.getWindow().getDecorView(), "calendar-event");
        c.pause().stop().destroy(); // the bell's reload is still under way: closing drops it, or it lands in a later test
    }
}
