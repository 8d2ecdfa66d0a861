/*
 * Checks the copy-trading search's strategies and signal-providers tabs against the test server.
 * The test creates two providers, each with its own strategy name and nickname, and signs in as a
 * third user. It then hosts each tab in turn on the same bare strategy-details activity. Both tabs
 * read the query from one activity-scoped StSignalSearchViewModel, so changing its value and
 * calling searchClick makes the providers tab load again. rows lays the list out and collects the
 * names its rows show; it is package-visible so the tab-container test can reuse it.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.com.torrovo.R;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.torrovo.signals.stsignal.viewmodel.StSignalSearchViewModel;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;

/**
 * The copy-trading search: with a query typed, the strategies tab lists the strategies whose name holds it
 * (signal/list/search) and the signal providers tab the providers whose nickname holds it (user/search), and again
 * for another query when the search button is pressed; the others are absent.
 */
@RunWith(AppTestRunner.class)
public class SignalSearchFragmentTest {

    @Test
    public void strategiesAndProvidersMatchingTheQueryAreListed() throws Exception {
        provider("13900035021", "Zed Fund");
        // Gives the provider just created a nickname for the providers tab to match.
        post("userform/update?userNick=Zed%20Trader");
        provider("13900035022", "Ann Fund");
        post("userform/update?userNick=Ann%20Other");
        try {
            signIn("13900035023");
            FragmentActivity a = Robolectric.buildActivity(StStrategyDetailsActivity.class).setup().get();
            StSignalSearchViewModel search = new ViewModelProvider(a).get(StSignalSearchViewModel.class);
            // Set before either tab is added, so each tab's first load uses "zed".
            search.getInputSearchLiveData().setValue("zed"); // the search box
            SignalSearchFragment strategies = SignalSearchFragment.Companion.newInstance("search", a.getString(R.string.strategies));
            SignalSearchFragment providers = SignalSearchFragment.Companion.newInstance("search", a.getString(R.string.signal_providers));
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, strategies).commitNow();
            await(() -> rows(strategies).contains("Zed Fund"));
            assertTrue(rows(strategies).contains("Zed Fund"));
            assertFalse(rows(strategies).contains("Ann Fund"));
            // Replacing the strategies tab leaves only the providers tab on screen, reading the
            // same view model.
            a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, providers).commitNow();
            await(() -> rows(providers).contains("Zed Trader"));
            assertTrue(rows(providers).contains("Zed Trader"));
            assertFalse(rows(providers).contains("Ann Other"));
            search.getInputSearchLiveData().setValue("ann"); // another query, then the search button
            // Only the new query and the search-button call make the tab reload, so the old "Zed
            // Trader" row must be gone afterwards.
            search.searchClick();
            await(() -> rows(providers).contains("Ann Other"));
            assertFalse(rows(providers).contains("Zed Trader"));
        } finally {
            StCopyFollowActivityTest.delistProviders();
        }
    }

    /** The names the tab's list shows. */
    static List<String> rows(SignalSearchFragment page) {
        List<String> names = new ArrayList<>();
        RecyclerView list = page.getBinding().recyclerView;
        // Lays the list out at an exact 1080 by 1920 size so it creates and binds rows without a
        // real window. Only rows that fit in that height are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = ((ViewGroup) list.getChildAt(i)).findViewById(R.id.tvName);
            // Rows without a name view are skipped.
            if (name != null) {
                names.add(String.valueOf(name.getText()));
            }
        }
        return names;
    }
}
