/*
 * Hosts the copy-trading search's tab container in search mode and checks its tabs and its first
 * page. The test creates two providers with different strategy names and sets the query on the
 * activity-scoped StSignalSearchViewModel before adding the container. It checks the three tab
 * labels right after commitNow, then waits for the resumed Strategies page to list only the
 * matching strategy. The finally block delists the providers whether or not the checks pass, and
 * the rows are read with SignalSearchFragmentTest.rows.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cn.com.torrovo.R;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.torrovo.signals.stsignal.viewmodel.StSignalSearchViewModel;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;

/**
 * The copy-trading search's tab container: in search mode it shows the Strategies, Signal providers and
 * Symbols tabs, and its first page lists the strategies whose name holds the query.
 */
@RunWith(AppTestRunner.class)
public class SignalSearchFragment2Test {

    @Test
    public void theTabsShowAndTheFirstPageListsMatchingStrategies() throws Exception {
        provider("13900035031", "Yarrow Fund");
        // Only this provider's strategy must be absent; the lowercase query "yarrow" is expected
        // to match "Yarrow Fund".
        provider("13900035032", "Birch Fund");
        try {
            signIn("13900035033");
            FragmentActivity a = Robolectric.buildActivity(StStrategyDetailsActivity.class).setup().get();
            // Set before the container is added, so its pages see the query when they first load.
            new ViewModelProvider(a).get(StSignalSearchViewModel.class).getInputSearchLiveData().setValue("yarrow"); // the search box
            SignalSearchFragment2 search = SignalSearchFragment2.Companion.newInstance("search");
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
            TabLayout tabs = search.getBinding().tabIndicator;
            assertEquals(3, tabs.getTabCount());
            assertEquals(a.getString(R.string.strategies), String.valueOf(tabs.getTabAt(0).getText()));
            assertEquals(a.getString(R.string.signal_providers), String.valueOf(tabs.getTabAt(1).getText()));
            assertEquals(a.getString(R.string.symbols), String.valueOf(tabs.getTabAt(2).getText()));
            // page() is null until the pager resumes a page, so both parts are checked again on
            // every poll.
            await(() -> page(search) != null && SignalSearchFragmentTest.rows(page(search)).contains("Yarrow Fund"));
            assertTrue(SignalSearchFragmentTest.rows(page(search)).contains("Yarrow Fund"));
            assertFalse(SignalSearchFragmentTest.rows(page(search)).contains("Birch Fund"));
        } finally {
            // Delisting runs even when an assertion fails, so the providers do not leak into other
            // tests' searches.
            StCopyFollowActivityTest.delistProviders();
        }
    }

    /** The page the pager shows. */
    private static SignalSearchFragment page(SignalSearchFragment2 search) {
        // The pager's pages are the container's child fragments; a page kept off screen is not
        // resumed, so the resumed one is taken as the visible page.
        for (Fragment f : search.getChildFragmentManager().getFragments()) {
            if (f instanceof SignalSearchFragment && f.isResumed()) {
                return (SignalSearchFragment) f;
            }
        }
        // Returned before any page has been resumed.
        return null;
    }
}
