/*
 * Sets up a signal provider and a copier account through the test server, then opens
 * StStrategyOrdersActivity with a StrategyOrderBaseData naming the followed strategy and its
 * portfolio. The first test creates three closed deals: a partial close and a full close inside
 * the portfolio, and a full close outside it. It checks that the closed-deals tab lists only the
 * portfolio's two deals and shows the partial one as closed over position lots. The second test
 * closes a copied position from the screen's button. It then taps the stale row again and checks
 * that no second close request reaches the server. openPositions reads the position count back
 * from the server for the waits.
 */
package cn.com.torrovo.trade.st.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import cn.com.torrovo.R;

import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.torrovo.data.enums.EnumStrategyFollowState;
import cn.com.torrovo.trade.st.StrategyOrderBaseData;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.ShareDataManager;

/** Copy-trading orders (T): a copy's strategy-orders screen lists the copy's open positions (closing one) and its closed deals, part closes as closed/position lots. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class StStrategyOrdersActivityTest {

    /**
     * Built by the helper in StCopyFollowActivityTest and applied around every test in this class.
     */
    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void theCopysClosedDealsAreListed() throws IOException {
        String signalId = provider("447700900341", "Zeta FX");
        stSignIn("447700900342", 1000);
        String acc = DbManager.getInstance().getStAccountInfo().getAccountId();
        // Joining the signal with 300 invested creates the portfolio; passing its id on later
        // opens ties those positions to this copy.
        String pid = post("account/add/follower/v2?accountId=" + acc + "&signalId=" + signalId + "&initialInvestment=300")
                .get("portfolioId").getAsString();
        // Opens 0.1 lots in the portfolio and closes 0.04 of it, which the tab is expected to show
        // as "0.04/0.1".
        String part = post("trade/position/open?accountId=" + acc + "&symbol=EURUSD&cmd=0&volume=0.1&portfolioId=" + pid).get("data").getAsString();
        post("trade/position/close?accountId=" + acc + "&order=" + part + "&volume=0.04");
        // A 0.2-lot GBPUSD sell closed in full; it is expected at the top of the tab, with the
        // partial deal at position 1.
        String whole = post("trade/position/open?accountId=" + acc + "&symbol=GBPUSD&cmd=1&volume=0.2&portfolioId=" + pid).get("data").getAsString();
        post("trade/position/close?accountId=" + acc + "&order=" + whole);
        // Opened without a portfolioId, so it belongs to the account but not to this copy; the
        // assertNull below checks the tab leaves it out.
        String other = post("trade/position/open?accountId=" + acc + "&symbol=EURUSD&cmd=0&volume=0.3").get("data").getAsString();
        post("trade/position/close?accountId=" + acc + "&order=" + other);

        StrategyOrderBaseData data = new StrategyOrderBaseData();
        data.setType(EnumStrategyFollowState.OPEN);
        data.setSignalStrategyId(signalId);
        data.setSignalStrategyName("Zeta FX");
        data.setPortfolioId(pid);
        Activity screen = Robolectric.buildActivity(StStrategyOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyOrdersActivity.class).putExtra("data_strategy", data)).setup().get();
        View root = screen.getWindow().getDecorView();
        ((TabLayout) screen.findViewById(R.id.mTabLayout)).getTabAt(2).select();
        // Tab 2 selected above is the closed-deals tab; deals are found by their "#" plus order
        // number text once the list has loaded.
        await(() -> findText(root, "#" + whole) != null);
        assertNotNull(findText(root, "Zeta FX"));
        assertNotNull(findText(root, "Sell"));
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).scrollToPosition(1);
        // Scrolling to position 1 brings the partial deal's row into view, so its number can be
        // found.
        await(() -> findText(root, "#" + part) != null);
        assertNotNull(findText(root, "0.04/0.1"));
        // The deal outside the portfolio must not appear, even though it is the account's own.
        assertNull(findText(root, "#" + other));
        // look is expected to return an empty list of problems for the drawn screen.
        assertEquals(java.util.List.of(), cn.com.valbenia.signals.activity.CopyJobsTest.look(root, "copy_39_strategy_orders"));
    }

    @Test
    public void theCopysOpenPositionIsListedAndClosedFromItsPage() throws IOException, InterruptedException {
        String signalId = provider("447700900343", "Eta FX");
        stSignIn("447700900344", 1000);
        String acc = DbManager.getInstance().getStAccountInfo().getAccountId();
        String pid = post("account/add/follower/v2?accountId=" + acc + "&signalId=" + signalId + "&initialInvestment=300")
                .get("portfolioId").getAsString();
        post("trade/position/open?accountId=" + acc + "&symbol=GBPUSD&cmd=1&volume=0.2&portfolioId=" + pid);
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setIsFastClose("1"); // closes without asking
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        // Loads the followed strategies into ShareDataManager as the app's startup step does; the
        // wait makes sure this signal is present before the screen opens.
        AppInitializer.INSTANCE.runStep(EnumInitStep.SIGNAL_SOURCE, false);
        await(() -> ShareDataManager.INSTANCE.getStrategies().stream().anyMatch(s -> signalId.equals(s.getStrategyId())));

        StrategyOrderBaseData data = new StrategyOrderBaseData();
        data.setType(EnumStrategyFollowState.OPEN);
        data.setSignalStrategyId(signalId);
        data.setPortfolioId(pid);
        Activity screen = Robolectric.buildActivity(StStrategyOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyOrdersActivity.class).putExtra("data_strategy", data)).setup().get();
        View root = screen.getWindow().getDecorView();
        // The row appears only after the screen's asynchronous load, so the test waits for its
        // symbol.
        await(() -> findText(root, "GBPUSD") != null);
        assertNotNull(findText(root, "0.2"));
        tap(screen.findViewById(R.id.tvClose));
        // openPositions asks the server, so the wait ends only once the close has really taken
        // effect there.
        await(() -> openPositions(acc) == 0);
        assertEquals(0, openPositions(acc));
        // the app has taken the answer (the row is out of its list) once its "Close confirmed" shows
        assertNotNull(awaitDialog(d -> findText(d.getWindow().getDecorView(), screen.getString(R.string.close_confirmed)) != null));
        // Keeps the headers object of the last close request; the identity check below proves no
        // newer close replaced it.
        Map<String, String> closed = AppTestRunner.server().lastHeaders("trade/position/close");
        tap(screen.findViewById(R.id.tvClose)); // the closed row, still drawn until the list reloads
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000); // time for a request to reach the server
        // assertSame compares identity, so even an identical second request would fail the check.
        assertSame("a close for a row no longer listed", closed, AppTestRunner.server().lastHeaders("trade/position/close"));
    }

    /**
     * Counts the positions of the first follow detail listed for the account; this account follows
     * one signal here, so entry 0 is that copy.
     */
    private static int openPositions(String acc) {
        try {
            return post("order/follower-detail/list/v2?accountId=" + acc).getAsJsonArray("followDetailsList").get(0)
                    .getAsJsonObject().getAsJsonArray("positions").size();
        } catch (IOException e) {
            // post throws the checked IOException, and wrapping it lets this method be called
            // inside the await lambdas.
            throw new UncheckedIOException(e);
        }
    }
}
