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
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 39, copy-trading orders (V): the copy-trading main screen's Trades tab lists the user's copies, and under History those ended; a row opens the copy. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StCopyTradingOrderFragmentTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void copiesAreListedUnderTradesAndOpenTheCopy() throws IOException {
        String signalId = CopyJobsTest.traded("447700900331", "Epsilon FX", "EURUSD"); // a provider with a closed trade's profit
        stSignIn("447700900332", 400);
        JsonObject js = new JsonObject();
        js.addProperty("accountId", DbManager.getInstance().getStAccountInfo().getAccountId());
        js.addProperty("signalId", signalId);
        js.addProperty("initialInvestment", "150");
        RetrofitHelper.getStHttpService().stAccountAddFollower(RequestBody.create(js.toString(), MediaType.get("application/json"))).blockingFirst();

        org.robolectric.android.controller.ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 1)).setup();
        Activity main = shown.get();
        // the list's pull-to-refresh loads the copies (account/list/follower-detail)
        ((VauApplication) RuntimeEnvironment.getApplication()).stAccountListFollowerDetail(false);
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, main.getString(R.string.copy_trading)) != null);
        clickable(findText(root, main.getString(R.string.copy_trading))).performClick();
        await(() -> findText(root, "Epsilon FX") != null);
        assertEquals("0.00", ((TextView) CopyTradersFragmentTest.row(root, "Epsilon FX").findViewById(R.id.tv_profit_usd_value)).getText().toString()); // the copy's own profit: no trade open
        View row = findText(root, "Epsilon FX");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StSignalFollowedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(signalId, open.getStringExtra("signalId"));
        shown.pause().stop().destroy(); // its lists' reloads end here, not in a later test
    }

    @Test
    public void endedCopyIsListedUnderHistoryAndOpensItsTrades() throws IOException {
        String other = StCopyFollowActivityTest.provider("447700902381", "Omicron FX");
        StCopyFollowActivityTest.copying("447700902353", "Lambda FX", "447700902354");
        String account = DbManager.getInstance().getStAccountInfo().getAccountId();
        String portfolioId = RetrofitHelper.getStHttpService().stAccountListFollowerDetail(account).blockingFirst().getData().get(0).getPortfolioId();
        CopyJobsTest.copy(other, "100"); // a second copy on the same account, with two closed deals of its own
        String otherCopy = RetrofitHelper.getStHttpService().stAccountListFollowerDetail(account).blockingFirst().getData().stream()
                .filter(c -> other.equals(c.getSignalAccountId())).findFirst().get().getPortfolioId();
        for (int i = 0; i < 2; i++) {
            String order = StCopyFollowActivityTest.post("trade/position/open?accountId=" + account + "&symbol=GBPUSD&cmd=0&volume=0.01&portfolioId=" + otherCopy)
                    .get("data").getAsString();
            StCopyFollowActivityTest.post("trade/orders/close?accountId=" + account + "&order=" + order);
        }
        StCopyFollowActivityTest.post("trade/update/allocation/v2?portfolioId=" + portfolioId + "&addedAmount=60&type=DEPOSIT"); // Add funds to the first copy
        StCopyFollowActivityTest.post("trade/update/allocation/v2?portfolioId=" + portfolioId + "&addedAmount=70&type=WITHDRAW"); // and Remove funds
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
        assertEquals("0.00", ((TextView) CopyTradersFragmentTest.row(root, "Lambda FX").findViewById(R.id.tv_profit_percent_value)).getText().toString()); // Profit(%): no trade closed
        StCopyFollowActivityTest.tap(CopyTradersFragmentTest.row(root, "Lambda FX"));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StSignalHistoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(portfolioId, open.getStringExtra("portfolioId"));
        StSignalHistoryActivity ended = Robolectric.buildActivity(StSignalHistoryActivity.class, open).setup().get();
        await(() -> findText(ended.getWindow().getDecorView(), "Lambda FX") != null);
        await(() -> !"0.00".equals(((TextView) ended.findViewById(R.id.tv_invested_value)).getText().toString()));
        assertEquals("190.00 " + ended.getString(R.string.history), ((TextView) ended.findViewById(R.id.tv_invested_value)).getText() + " "
                + ((TextView) ended.findViewById(R.id.tvCopying)).getText()); // what the stopped copy had invested, under its own title
        await(() -> ((RecyclerView) ended.findViewById(R.id.mRecyclerView)).getChildCount() > 0);
        assertEquals(java.util.List.of(), CopyJobsTest.look(ended.getWindow().getDecorView(), "copy_39_signal_history"));
        assertEquals(ended.getString(R.string.total_trades) + " (2)", ((TextView) ended.findViewById(R.id.tvTotalTrade)).getText().toString()); // its own funding, not the other copy's deals
        assertEquals(java.util.Set.of("Add 60.00", "Remove -70.00"), new java.util.HashSet<>(StCopyFollowActivityTest.historyRows(ended.findViewById(R.id.mRecyclerView))));
        shown.pause().stop().destroy();
    }

    public static View clickable(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }
}
