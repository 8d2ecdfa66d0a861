package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.torrovo.data.init.ShareProductGroupsData;
import cn.com.torrovo.trade.model.HomepageModel;
import cn.com.torrovo.trade.presenter.HomepagePresenter;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Newer version: the trade tab's home page shows the watchlist and one quote list per product group once the
 * app has loaded its products from the server; a group's list holds that group's symbols.
 */
@RunWith(AppTestRunner.class)
public class TradeHomeFragmentTest {

    /** The page with the presenter and model it is written for, as a main screen would hold it (nothing built hosts it). */
    public static class Page extends TradeHomeFragment<HomepagePresenter, HomepageModel> {
    }

    /** The product step starts the newer trade socket and fills the newer stores: later classes run without them. */
    @After
    public void stopTheNewerFeed() {
        WsManager.Companion.getInstance().breakSocket();
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getProductGroupsValue().clear();
    }

    @Test
    public void theTabsListTheProductGroupsTheServerSent() {
        OrderScreensTest.signInWithSymbols("447700902323");
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getProductGroupsValue().clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        AppInitializer.INSTANCE.runStep(EnumInitStep.PRODUCT, false); // as the app loads its symbols
        TabStripLayout tabs = host.findViewById(R.id.tabLayout);
        await(() -> tabs.getChildCount() > 1);
        ShareProductGroupsData first = ShareDataManager.INSTANCE.getProductGroupsValue().get(0);
        assertEquals(1 + ShareDataManager.INSTANCE.getProductGroupsValue().size(), tabs.getChildCount());
        assertEquals("Watchlist", title(tabs, 0));
        assertEquals("Forex", title(tabs, 1));

        tabs.getChildAt(1).performClick();
        await(() -> rows(page) != null && rows(page).getAdapter().getItemCount() > 0);
        RecyclerView rows = rows(page);
        assertEquals(first.getSymbolList().size(), rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertNotNull(findText(rows, first.getSymbolList().get(0).getSymbol()));
    }

    private static String title(TabStripLayout tabs, int position) {
        return ((TextView) tabs.getChildAt(position).findViewById(R.id.tvTab)).getText().toString();
    }

    /** The list of the first product group's page, once the pager made it. */
    private static RecyclerView rows(Page page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ProductListFragment && f.isResumed()) {
                return ((ProductListFragment) f).getBinding().recyclerView;
            }
        }
        return null;
    }
}
