/*
 * Creates two strategies under two provider accounts, stops one, then signs in as a third user and
 * hosts the discover page inside a plain tab fragment so the two share the tab's view model. After
 * the tab's first load it checks that the most-copied list holds the live strategy and not the
 * stopped one. It then attaches the page's view to the window, lets the looper run, and requires
 * the shared look helper to return an empty list for this test's key. Stopping the listed strategy
 * at the end keeps it out of the public lists other test classes read.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import cn.com.torrovo.data.discover.StrategyMostCopied;
import cn.com.torrovo.signals.stsignal.adapter.StrategyListAdapter;
import cn.com.torrovo.signals.stsignal.viewmodel.DiscoverCopyTradingViewModel;
import host.AppTestRunner;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Newer version: the copy-trading discover page lists the public strategies; a delisted one is not among them. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CopyTradingDiscoverFragmentTest {

    @Test
    public void publicStrategiesAreListedDelistedNot() throws Exception {
        String shown = provider("13900035001", "Discover Steady");
        String gone = provider("13900035002", "Discover Gone");
        post("signal/stop?signalId=" + gone);
        signIn("13900035003");

        // the page sits in the discover tab (a plain fragment here: nothing built hosts it), whose view model it shares
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        CopyTradingDiscoverFragment page = new CopyTradingDiscoverFragment();
        // The page is added without a container id, so it is created and attached but its view is
        // not placed in any layout yet.
        tab.getChildFragmentManager().beginTransaction().add(page, "discover").commitNow();
        // Fetching the view model from the tab's store gives the same instance the page shares, so
        // calling the load here fills the page's list.
        new ViewModelProvider(tab).get(DiscoverCopyTradingViewModel.class).strategyDiscoverListAll(); // the tab's first load

        StrategyListAdapter mostCopied = (StrategyListAdapter) page.getBinding().layoutStrategy.rvMostCopied.getAdapter();
        await(() -> ids(mostCopied).contains(shown));
        assertFalse(ids(mostCopied).contains(gone));
        ((android.view.ViewGroup) host.findViewById(android.R.id.content)).addView(page.requireView(), -1, -1); // on the plain screen, to be drawn
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        org.junit.Assert.assertEquals(List.of(), cn.com.valbenia.signals.activity.CopyJobsTest.look(host.getWindow().getDecorView(), "copy_35_discover_strategies"));
        post("signal/stop?signalId=" + shown); // other classes read the public lists
    }

    private static List<String> ids(StrategyListAdapter adapter) {
        // The adapter's strategy ids, in the order it holds them.
        return adapter.getData().stream().map(StrategyMostCopied::getStrategyId).collect(Collectors.toList());
    }
}
