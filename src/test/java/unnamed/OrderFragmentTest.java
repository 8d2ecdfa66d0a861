package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.com.torrovo.R;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Newer version: the orders tab shows its positions, pending orders (and history) as tabs; signed in
 * with one buy open, its positions tab lists the position once the app has loaded the positions from the server.
 */
@RunWith(AppTestRunner.class)
public class OrderFragmentTest {

    @After
    public void stopTheNewerFeed() {
        WsManager.Companion.getInstance().breakSocket();
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
    }

    @Test
    public void thePositionsTabListsTheOpenPosition() {
        String token = OrderScreensTest.signInWithSymbols("447700902981");
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":0,\\\"symbol\\\":\\\"GBPUSD\\\",\\\"volume\\\":\\\"10\\\"}\"}";
        RetrofitHelper.getTradeHttpService().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
        AppInitializer.INSTANCE.runStep(EnumInitStep.PRODUCT, false); // as the app loads its symbols
        await(() -> !ShareDataManager.INSTANCE.getProducts().isEmpty());

        // the tab on a plain built screen: nothing in the build hosts it
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyDetailsActivity.class)).setup().get();
        OrderFragment tab = new OrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.requireView();
        assertEquals(tab.getString(R.string.positions),
                ((com.google.android.material.tabs.TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());

        AppInitializer.INSTANCE.runStep(EnumInitStep.ORDER, false); // the app's positions request
        await(() -> findText(root.findViewById(R.id.viewPager), "GBPUSD") != null);
        assertNotNull(findText(root.findViewById(R.id.viewPager), "GBPUSD"));
    }

    /** The tab asks for the free orders as it opens and again as it resumes: both answers leave one Free orders tab. */
    @Test
    public void theFreeOrdersTabIsAddedOnce() throws InterruptedException {
        OrderScreensTest.signInWithSymbols("447700902983");
        AppTestRunner.server().grantFreeStock(DbManager.getInstance().getUserInfo().getAccountCd(), "AAPL", 0.02, 0.5);
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyDetailsActivity.class)).setup().get();
        OrderFragment tab = new OrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TabLayout tabs = tab.requireView().findViewById(R.id.tabLayout);

        await(() -> findText(tabs, tab.getString(R.string.free_orders)) != null);
        Thread.sleep(300); // the second answer, from the same local server
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getTabCount()); // positions, free orders, pending orders
    }
}
