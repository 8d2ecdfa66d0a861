/*
 * Robolectric tests that sign in, open a screen, wait for the server's items to fill a list, check
 * how the first row shows its date, and tap a row to see which screen starts next. list() finds a
 * page's RecyclerView among the fragments nested in the main screen's fragments. It returns null
 * until that page has a view, so callers poll it. showPage() brings a Discover tab into view and
 * taps it. The main-screen test runs the same steps for both pages in turn; the daily strategy
 * test uses its own activity's list.
 */
package cn.com.valbenia.signals.fragment;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.home.activity.DailyStrategyActivity;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.msg.CustomerServiceActivityTest;
import cn.com.valbenia.trade.fragment.order.StCopyTradingOrderFragmentTest;
import host.AppTestRunner;
import host.LoginJobsTest;
import host.Screens;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Analyses and newsletters (V): Discover's Analysis and Market highlights tabs list the server's items; a tap opens the item's page.
 * The daily strategy screen lists the newsletters too, and a tap opens one.
 */
@RunWith(AppTestRunner.class)
public class AnalysesFragmentTest {

    /**
     * Looks only one level down: each of the main screen's fragments, then that fragment's child
     * fragments. A page whose view is not yet created is passed over.
     */
    static RecyclerView list(FragmentActivity main, Class<?> page) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    return f.requireView().findViewById(R.id.mRecyclerView);
                }
            }
        }
        // No matching page has a view yet, for example before its tab's pages are made.
        return null;
    }

    /** Taps Discover's page tab of the given title at its drawn place. */
    public static void showPage(Activity main, int title) {
        View root = main.getWindow().getDecorView();
        View tab = StCopyTradingOrderFragmentTest.clickable(CustomerServiceActivityTest.findText(root, main.getString(title)));
        ((View) tab.getParent().getParent()).scrollTo(tab.getLeft(), 0); // a swipe along the tab strip brings it in
        // Runs the queued main-thread work, so the scroll takes effect before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(root, tab);
        // Lets the page change, and the work it queues, run on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void analysesAndNewslettersOpenTheirPages() throws InterruptedException {
        signIn("447700900311");
        // The main_tab extra of 2 opens the main screen on Discover, the tab that holds both
        // pages.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 2)).setup().get();
        for (Class<?> page : new Class<?>[]{AnalysesFragment.class, NewsletterFragment.class}) {
            // list() is called twice because the first call may return null while the page's view
            // is still missing.
            await(() -> list(main, page) != null && list(main, page).getChildCount() > 0);
            if (page == AnalysesFragment.class) { // each analysis with its day and time of day
                String date = ((TextView) list(main, page).getChildAt(0).findViewById(R.id.tvDate)).getText().toString();
                // String.matches needs the whole text to match: two-digit day and month, a
                // four-digit year, a space, then hours and minutes.
                assertTrue(date, date.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
                showPage(main, R.string.analysis);
                LoginJobsTest.noFaults(main.getWindow().getDecorView(), "discover-analysis");
            } else { // each newsletter with its day (today's by that word; the host's clock is not the server's)
                String day = ((TextView) list(main, page).getChildAt(0).findViewById(R.id.tvDate)).getText().toString();
                // Either a bare date or the app's localised word for today, with nothing else
                // around it.
                assertTrue(day, day.matches("\\d\\d/\\d\\d/\\d{4}|" + main.getString(R.string.today)));
                showPage(main, R.string.market_highlights);
                LoginJobsTest.noFaults(main.getWindow().getDecorView(), "discover-market-highlights");
                // The list's width must equal the window's decor view width.
                assertEquals(main.getWindow().getDecorView().getWidth(), list(main, page).getWidth()); // the list fills the page
            }
            Thread.sleep(1100);
            list(main, page).getChildAt(0).performClick();
            // Robolectric records the intent of the activity the click started instead of
            // launching it. If nothing started, open is null and the next line fails.
            Intent open = shadowOf((Activity) main).getNextStartedActivity();
            assertEquals(page.getSimpleName(), HtmlActivity.class.getName(), open.getComponent().getClassName());
            // String.valueOf turns a missing id into "null", so this pattern rejects both a
            // missing id and an empty one.
            assertFalse(page.getSimpleName(), String.valueOf(open.getExtras().get("id")).matches("null|"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dailyStrategyListsTheNewslettersAndOpensOne() {
        signIn("447700963631");
        // Built straight from its class, so no Discover tab needs to be selected.
        Activity a = Robolectric.buildActivity(DailyStrategyActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        await(() -> list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "daily-strategy");
        Screens.tap(a.getWindow().getDecorView(), list.getChildAt(0));
        // Runs the tap's queued work, so the started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), open.getComponent().getClassName());
    }
}
