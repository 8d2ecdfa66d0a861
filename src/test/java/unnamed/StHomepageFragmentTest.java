/*
 * Checks the copy-trading home page for a signed-in copy account. The test creates a provider
 * strategy, signs another user into a copy account, and reloads the product groups through the
 * PRODUCT init step. It then hosts Page, a concrete subclass of the generic home fragment, on a
 * plain FragmentActivity. It waits for the most-copied list to hold the new strategy, then checks
 * the shown account id and the tab count. The @After closes the socket and clears the shared
 * product data, so later classes start without them.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.discover.StrategyMostCopied;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.torrovo.signals.stsignal.adapter.StrategyListAdapter;
import cn.com.torrovo.trade.model.StHomepageModel;
import cn.com.torrovo.trade.presenter.StHomepagePresenter;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The copy-trading home page: for the signed-in copy account it shows the account, the watchlist and one tab per
 * product group, and the server's recommended strategies.
 */
@RunWith(AppTestRunner.class)
public class StHomepageFragmentTest {

    /** The page with the presenter and model it is written for (its host, the main screen's tab, is in no file). */
    public static class Page extends StHomepageFragment<StHomepagePresenter, StHomepageModel> {
    }

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @After
    public void stopTheNewerFeed() {
        // Closes the WsManager instance's socket, which outlives this test otherwise.
        WsManager.Companion.getInstance().breakSocket();
        // ShareDataManager is process-wide, so products and groups loaded here would stay visible
        // to other classes.
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getProductGroupsValue().clear();
    }

    @Test
    public void showsTheCopyAccountItsTabsAndTheRecommendedStrategies() throws Exception {
        String strategyId = provider("447700900461", "Home Steady");
        stSignIn("447700900462", 1000);
        ShareDataManager.INSTANCE.getProductGroupsValue().clear(); // else groups an earlier class loaded end the wait at once
        AppInitializer.INSTANCE.runStep(EnumInitStep.PRODUCT, false);
        // The groups must be loaded before the page is hosted, because the tab count is checked
        // against them.
        await(() -> !ShareDataManager.INSTANCE.getProductGroupsValue().isEmpty());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FragmentStHomepageBinding binding = page.getBinding();

        StrategyListAdapter mostCopied = (StrategyListAdapter) binding.layoutStrategy.rvMostCopied.getAdapter();
        // Recommended strategies come from the server after hosting, so the list is polled for the
        // new id.
        await(() -> ids(mostCopied).contains(strategyId));
        assertTrue(ids(mostCopied).contains(strategyId));
        assertEquals(DbManager.getInstance().getStAccountInfo().getAccountId(), binding.tvAccountId.getText().toString());
        // One more tab than there are product groups, the extra one being the watchlist: with 3
        // groups the tab layout must hold 4.
        assertEquals(1 + ShareDataManager.INSTANCE.getProductGroupsValue().size(), binding.tabLayout.getChildCount());
    }

    private static List<String> ids(StrategyListAdapter adapter) {
        // The strategy ids in the adapter's current data, in list order.
        return adapter.getData().stream().map(StrategyMostCopied::getStrategyId).collect(Collectors.toList());
    }
}
