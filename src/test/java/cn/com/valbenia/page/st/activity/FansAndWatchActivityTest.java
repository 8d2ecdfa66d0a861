/*
 * Drives the watchlist and fans screens from the main screen. It seeds two providers with trades,
 * signs in a third user and opens Discover. It records each provider's return as Discover shows
 * it, then opens each profile and stars it. It then checks that the personal page's watchlist
 * shows the same return strings, and that the last opened profile's fans list shows the watcher.
 * The LinkedHashMap fixes the visiting order, so the profile kept for the fans step is always
 * Bravo Swing's.
 */
package cn.com.valbenia.page.st.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.CopyTradersFragmentTest.page;
import static cn.com.valbenia.signals.CopyTradersFragmentTest.row;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.signals.activity.CopyJobsTest;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import cn.com.valbenia.signals.fragment.CommunityFilterFragment;
import com.github.mikephil.charting.charts.LineChart;
import host.AppTestRunner;
import host.LoginJobsTest;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Watch providers and fans (V), from the main screen: two providers watched from their profiles (opened from Discover's
 * Community) are listed on the personal page's Watchlist with the return Discover shows, and the watcher is among their fans.
 */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FansAndWatchActivityTest {

    /**
     * JUnit applies this rule around the test, alongside the other copy-trading tests that use the
     * same rule.
     */
    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void watchedProvidersShowDiscoversReturnAndTheWatcherIsAmongTheirFans() throws IOException, InterruptedException {
        CopyJobsTest.traded("447700900321", "Alpha Scalper", "EURUSD");
        CopyJobsTest.traded("447700900323", "Bravo Swing", "XAGUSD");
        stSignIn("447700900322", 0);
        // The fans list names the watcher as "User" followed by the user id, for example "User42"
        // for id 42.
        String me = "User" + DbManager.getInstance().getUserInfo().getUserId();
        ActivityController<MainActivity> shown = CopyJobsTest.main(0);
        MainActivity main = shown.get();
        View root = main.getWindow().getDecorView();
        // The bottom navigation's first child holds the item views; child 2 is the third item,
        // Discover.
        LoginJobsTest.tap(root, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mBottomNavigationView)).getChildAt(0)).getChildAt(2)); // Discover
        View community = page(CopyJobsTest.community(main), CommunityFilterFragment.class).requireView();
        await(() -> findText(community, "Alpha Scalper") != null && findText(community, "Bravo Swing") != null);
        LoginJobsTest.noFaults(root, "copy-40-discover");
        // Insertion order is kept, so both loops below visit Alpha Scalper first and Bravo Swing
        // second.
        Map<String, String> discover = new LinkedHashMap<>(); // each provider's return as Discover shows it
        for (String name : List.of("Alpha Scalper", "Bravo Swing")) {
            discover.put(name, ((TextView) row(community, name).findViewById(R.id.tv_return_value)).getText().toString());
        }
        SignalSourceActivity profile = null;
        for (String name : discover.keySet()) {
            LoginJobsTest.tap(root, findText(community, name));
            SignalSourceActivity p = CopyJobsTest.next(main, SignalSourceActivity.class);
            // next() returns the activity just started; the wait holds until that profile shows
            // the tapped provider's name.
            await(() -> name.contentEquals(((TextView) p.findViewById(R.id.tv_name)).getText()));
            LineChart copiers = p.findViewById(R.id.rb_number_copiers);
            await(() -> copiers.getData() != null); // the copiers' chart (social-trade/follower-chart) is in
            LoginJobsTest.tap(p.getWindow().getDecorView(), p.findViewById(R.id.iv_star));
            ImageView star = p.findViewById(R.id.iv_star);
            // Watching shows as the star drawable switching to the yellow resource, which the
            // shadow reports by resource id.
            await(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.ic_star_yellow);
            // This rules out the network-error toast, so a failed watch request cannot pass the
            // test.
            assertNotEquals(p.getString(R.string.network_interrupted_please_check), ShadowToast.getTextOfLatestToast());
            assertEquals(R.mipmap.ic_star_yellow, shadowOf(star.getDrawable()).getCreatedFromResId());
            // Overwritten on each pass, so after the loop it holds the second profile, Bravo
            // Swing's.
            profile = p;
        }

        PersonalInformationActivity mine = CopyJobsTest.personalPage(shown);
        LoginJobsTest.tap(mine.getWindow().getDecorView(), mine.findViewById(R.id.tv_watch_list));
        View watching = CopyJobsTest.next(mine, FansAndWatchActivity.class).getWindow().getDecorView();
        await(() -> findText(watching, "Alpha Scalper") != null && findText(watching, "Bravo Swing") != null);
        LoginJobsTest.noFaults(watching, "copy-40-watchlist");
        for (String name : discover.keySet()) {
            // Each watchlist value must match Discover's text exactly, and the provider name
            // labels any mismatch.
            assertEquals(name, discover.get(name), ((TextView) row(watching, name).findViewById(R.id.value)).getText().toString());
        }

        LoginJobsTest.tap(profile.getWindow().getDecorView(), profile.findViewById(R.id.tv_fans)); // Bravo Swing's fans
        FansAndWatchActivity fans = CopyJobsTest.next(profile, FansAndWatchActivity.class);
        View fansRoot = fans.getWindow().getDecorView();
        await(() -> findText(fansRoot, me) != null);
        assertNotNull(findText(fansRoot, me));
        LoginJobsTest.noFaults(fansRoot, "copy-40-fans");
        ViewGroup tabs = fans.findViewById(R.id.fans_labelFlow);
        androidx.viewpager2.widget.ViewPager2 pages = fans.findViewById(R.id.fans_view_pager);
        // Tab 0 must move the pager to page 0 and tab 1 back to page 1, and both taps go through
        // the finger helper.
        LoginJobsTest.tap(fansRoot, tabs.getChildAt(0)); // Watchlist, by finger
        assertEquals(0, pages.getCurrentItem());
        LoginJobsTest.tap(fansRoot, tabs.getChildAt(1)); // and back to Fans
        assertEquals(1, pages.getCurrentItem());
        // The main screen is shut down before the test ends.
        shown.pause().stop().destroy();
    }
}
