/*
 * Drives the copy-trading screens against the test server in two tests. The first test signs in a
 * copy account and copies two providers. It opens and closes trades per portfolio, summing the
 * profit each close returns, and leaves two trades open on the first copy. It then checks each
 * copy row's profit, taps a row to start StSignalFollowedActivity, and checks the open positions'
 * time and price label. The second test ends one copy after funding moves and reads its profit
 * percent and its own history rows on StSignalHistoryActivity. The open and close helpers post to
 * the trade endpoints with the stored copy account id.
 */
package cn.com.valbenia.trade.fragment.order;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.torrovo.common.application.VauApplication;
import cn.com.valbenia.R;
import cn.com.valbenia.common.StFollowOrderBean;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.signals.activity.StSignalFollowedActivity;
import cn.com.valbenia.signals.activity.CopyJobsTest;
import cn.com.valbenia.signals.activity.StSignalHistoryActivity;
import cn.com.valbenia.signals.CopyTradersFragmentTest;
import cn.com.torrovo.page.start.StartTest;
import cn.com.valbenia.page.st.fragment.CopyTradingFragment;
import com.google.gson.JsonObject;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Copy-trading orders (V): the copy-trading main screen's Trades tab lists the user's copies with what their closed and open trades made, and under History those ended; a row opens the copy's positions. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StCopyTradingOrderFragmentTest {

    /**
     * The rule comes from StCopyFollowActivityTest and wraps every test in this class.
     */
    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void copiesAreListedUnderTradesAndOpenTheCopy() throws IOException, InterruptedException {
        String signalId = CopyJobsTest.traded("447700900331", "Epsilon FX", "EURUSD"); // a provider with a closed trade's profit
        String other = StCopyFollowActivityTest.provider("447700900333", "Omicron FX");
        stSignIn("447700900332", 2000);
        CopyJobsTest.copy(signalId, "150");
        CopyJobsTest.copy(other, "250");
        String account = DbManager.getInstance().getStAccountInfo().getAccountId();
        java.util.List<StFollowOrderBean> held = RetrofitHelper.getStHttpService().stAccountListFollowerDetail(account).blockingFirst().getData();
        // Each copy's portfolio is picked by its signal account id; findFirst().get() throws if
        // the copy is not in the server's list.
        String first = held.stream().filter(c -> signalId.equals(c.getSignalAccountId())).findFirst().get().getPortfolioId();
        String second = held.stream().filter(c -> other.equals(c.getSignalAccountId())).findFirst().get().getPortfolioId();
        // cmd 0 and 1 open the two directions, and volume is in hundredths of a lot, so 50 is 0.5
        // lots; each close returns the profit that is summed here.
        double closedFirst = close(open(first, "EURUSD", 0, 50)) + close(open(first, "USDJPY", 1, 30)); // what each copy's closed trades made
        double closedSecond = close(open(second, "GBPUSD", 0, 40));
        // These two stay open so the first copy's row also carries floating profit, which the
        // later assertion adds to the closed sum.
        JsonObject[] stillOpen = {open(first, "EURUSD", 0, 10), open(first, "GBPUSD", 1, 10)};

        org.robolectric.android.controller.ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup().visible();
        Activity main = shown.get();
        View root = main.getWindow().getDecorView();
        // The first getChildAt reaches the bottom navigation's item container, and index 1 is its
        // second item.
        host.Screens.tap(root, ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.mBottomNavigationView)).getChildAt(0)).getChildAt(1)); // Trades
        // the list's pull-to-refresh loads the copies (account/list/follower-detail)
        ((VauApplication) RuntimeEnvironment.getApplication()).stAccountListFollowerDetail(false);
        // Idling the main looper runs the results that the load posted, so the rows can appear.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View trades = StartTest.shownTab((MainActivity) main).requireView();
        await(() -> findText(trades, main.getString(R.string.copy_trading)) != null);
        host.LoginJobsTest.tap(root, clickable(findText(trades, main.getString(R.string.copy_trading))));
        await(() -> findText(trades, "Epsilon FX") != null && findText(trades, "Omicron FX") != null);
        assertEquals(java.util.List.of(), CopyJobsTest.look(root, "copy_39_copies"));
        // The second copy has no open trades, so its shown profit must equal its closed profit to
        // within a tenth of a cent.
        assertEquals(closedSecond, amount(CopyTradersFragmentTest.row(root, "Omicron FX"), R.id.tv_profit_usd_value), 0.001); // its trades all closed
        View row = CopyTradersFragmentTest.row(root, "Epsilon FX");
        // Floating profit is read off the row as equity minus invested, both as shown.
        double floating = amount(row, R.id.tv_equity_value) - amount(row, R.id.tv_invested_value);
        // Each shown amount is rounded to the cent, so the sum can drift by about one cent; for
        // example, a 0.005 rounding in equity plus 0.005 in profit gives 0.01, hence the 0.0101
        // tolerance.
        assertEquals(closedFirst + floating, amount(row, R.id.tv_profit_usd_value), 0.0101); // closed and open, each rounded to the cent
        host.LoginJobsTest.tap(root, row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StSignalFollowedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(signalId, intent.getStringExtra("signalId"));

        StSignalFollowedActivity copy = Robolectric.buildActivity(StSignalFollowedActivity.class, intent).setup().visible().get();
        // The copy's fragments arrive with its profile, so the test waits until a portfolio
        // fragment exists and has a view.
        await(() -> copy.getSupportFragmentManager().getFragments().stream().anyMatch(x -> x instanceof cn.com.valbenia.signals.fragment.StSignalFollowPortfolioFragment && x.getView() != null)); // its pages come with the copy's profile
        View positions = copy.getSupportFragmentManager().getFragments().stream() // its Open positions page (History is another)
                .filter(x -> x instanceof cn.com.valbenia.signals.fragment.StSignalFollowPortfolioFragment).findFirst().get().requireView().findViewById(R.id.mRecyclerView);
        await(() -> findText(positions, "EURUSD") != null && findText(positions, "GBPUSD") != null);
        assertEquals(java.util.List.of(), CopyJobsTest.look(copy.getWindow().getDecorView(), "copy_39_positions"));
        for (JsonObject o : stillOpen) { // each position's open time, as the screens print it, and its price's label
            View position = CopyTradersFragmentTest.row(positions, o.get("symbol").getAsString());
            // The expected text formats openTime's milliseconds with dd/MM/yyyy HH:mm:ss in the
            // default zone, and it is read from tvLot.
            assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new java.util.Date(o.get("openTime").getAsLong())),
                    ((TextView) position.findViewById(R.id.tvLot)).getText().toString());
            assertEquals(copy.getString(R.string.current_price), ((TextView) position.findViewById(R.id.tvCurrentPriceName)).getText().toString());
        }
        shown.pause().stop().destroy(); // its lists' reloads end here, not in a later test
    }

    /** A trade the signed-in copy account opens for the copy PORTFOLIO (VOLUME in hundredths of a lot); the order as answered. */
    public static JsonObject open(String portfolio, String symbol, int cmd, int volume) throws IOException {
        // The values go into the query string as given, so symbol and portfolio must be plain text
        // that needs no escaping.
        return StCopyFollowActivityTest.post("trade/orders/open?accountId=" + DbManager.getInstance().getStAccountInfo().getAccountId()
                + "&symbol=" + symbol + "&cmd=" + cmd + "&volume=" + volume + "&portfolioId=" + portfolio);
    }

    /** Closes the order; what it made. */
    public static double close(JsonObject order) throws IOException {
        // Reads the order field of open's answer and returns the profit field of close's answer; a
        // missing field makes get return null and the call throws.
        return StCopyFollowActivityTest.post("trade/orders/close?accountId=" + DbManager.getInstance().getStAccountInfo().getAccountId()
                + "&order=" + order.get("order").getAsString()).get("profit").getAsDouble();
    }

    private static double amount(View row, int id) {
        // Strips thousands separators before parsing, so "1,234.56" gives 1234.56; any other
        // non-numeric text throws NumberFormatException.
        return Double.parseDouble(((TextView) row.findViewById(id)).getText().toString().replace(",", ""));
    }

    @Test
    public void endedCopyIsListedUnderHistoryAndOpensItsTrades() throws IOException {
        String other = StCopyFollowActivityTest.provider("447700902381", "Omicron FX");
        StCopyFollowActivityTest.copying("447700902353", "Lambda FX", "447700902354");
        String account = DbManager.getInstance().getStAccountInfo().getAccountId();
        // get(0) is this copy because it is the account's only copy until the next line adds a
        // second.
        String portfolioId = RetrofitHelper.getStHttpService().stAccountListFollowerDetail(account).blockingFirst().getData().get(0).getPortfolioId();
        CopyJobsTest.copy(other, "100"); // a second copy on the same account, with two closed deals of its own
        String otherCopy = RetrofitHelper.getStHttpService().stAccountListFollowerDetail(account).blockingFirst().getData().stream()
                .filter(c -> other.equals(c.getSignalAccountId())).findFirst().get().getPortfolioId();
        // These two closed deals belong to the other copy; the history below must not count them.
        close(open(otherCopy, "GBPUSD", 0, 1));
        close(open(otherCopy, "GBPUSD", 0, 1));
        JsonObject trade = open(portfolioId, "EURUSD", 0, 1); // the first copy's trade, open while its funds move
        // The percent assertion below divides by 190, the invested value the history screen is
        // expected to show after this deposit and withdrawal.
        StCopyFollowActivityTest.post("trade/update/allocation/v2?portfolioId=" + portfolioId + "&addedAmount=60&type=DEPOSIT"); // Add funds to the first copy
        StCopyFollowActivityTest.post("trade/update/allocation/v2?portfolioId=" + portfolioId + "&addedAmount=70&type=WITHDRAW"); // and Remove funds
        double made = close(trade); // then closed
        RetrofitHelper.getStHttpService().stAccountRemoveFollower(portfolioId).blockingFirst(); // stop copying

        org.robolectric.android.controller.ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 1)).setup();
        Activity main = shown.get();
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, main.getString(R.string.copy_trading)) != null);
        StCopyFollowActivityTest.tap(clickable(findText(root, main.getString(R.string.copy_trading))));
        View copyTrading = CopyTradersFragmentTest.page(StartTest.shownTab((MainActivity) main), CopyTradingFragment.class).requireView();
        StCopyFollowActivityTest.tap(clickable(findText(copyTrading, main.getString(R.string.history))));
        await(() -> findText(copyTrading, "Lambda FX") != null);
        assertEquals(java.util.List.of(), CopyJobsTest.look(root, "copy_39_history"));
        // Profit percent is the copy's own closed profit over 190; for example, made 3.80 gives
        // 3.80 * 100 / 190 = 2.00.
        assertEquals(made * 100 / 190, amount(CopyTradersFragmentTest.row(root, "Lambda FX"), R.id.tv_profit_percent_value), 0.0101); // Profit(%): its own closed trade's
        StCopyFollowActivityTest.tap(CopyTradersFragmentTest.row(root, "Lambda FX"));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StSignalHistoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(portfolioId, open.getStringExtra("portfolioId"));
        StSignalHistoryActivity ended = Robolectric.buildActivity(StSignalHistoryActivity.class, open).setup().get();
        await(() -> findText(ended.getWindow().getDecorView(), "Lambda FX") != null);
        // Waits until invested no longer reads 0.00, so the next check does not read the screen
        // before its data arrives.
        await(() -> !"0.00".equals(((TextView) ended.findViewById(R.id.tv_invested_value)).getText().toString()));
        assertEquals("190.00 " + ended.getString(R.string.history), ((TextView) ended.findViewById(R.id.tv_invested_value)).getText() + " "
                + ((TextView) ended.findViewById(R.id.tvCopying)).getText()); // what the stopped copy had invested, under its own title
        await(() -> ((RecyclerView) ended.findViewById(R.id.mRecyclerView)).getChildCount() > 0);
        assertEquals(java.util.List.of(), CopyJobsTest.look(ended.getWindow().getDecorView(), "copy_39_signal_history"));
        // Three rows: the one deal plus the deposit and the withdrawal, without the other copy's
        // two deals.
        assertEquals(ended.getString(R.string.total_trades) + " (3)", ((TextView) ended.findViewById(R.id.tvTotalTrade)).getText().toString()); // its own deal and funding, not the other copy's deals
        java.util.List<String> rows = StCopyFollowActivityTest.historyRows(ended.findViewById(R.id.mRecyclerView));
        // Only the first row's first word, the symbol, is compared, while the funding rows must
        // match whole; newest first puts the close after the withdrawal after the deposit.
        assertEquals(java.util.List.of("EURUSD", "Remove -70.00", "Add 60.00"), java.util.List.of(rows.get(0).split(" ")[0], rows.get(1), rows.get(2))); // newest first: the trade closed last
        View deal = ((RecyclerView) ended.findViewById(R.id.mRecyclerView)).getChildAt(0);
        // The label and price are joined with a space and must read as the close price label
        // followed by a decimal number.
        org.junit.Assert.assertTrue((((TextView) deal.findViewById(R.id.tvCurrentPriceName)).getText() + " " + ((TextView) deal.findViewById(R.id.tvCurrentPrice)).getText())
                .matches(ended.getString(R.string.close_price) + " \\d+\\.\\d+")); // the deal's close price, so named
        shown.pause().stop().destroy();
    }

    /**
     * Walks up the parents until a clickable view is found; if no ancestor is clickable, the walk
     * leaves the view tree and the cast or call fails.
     */
    public static View clickable(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }
}
