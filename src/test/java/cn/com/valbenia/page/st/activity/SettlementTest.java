/*
 * Covers both sides of profit sharing. The provider test sets up a signal on the server and in the
 * local record, then picks 10% from the sharing list. It checks the page and the server's stored
 * fraction. The copier test follows a provider with 200 and opens and closes one EURUSD order in
 * that copy. It then expects the closed order's profit on the statement summary and its detail
 * page.
 */
package cn.com.valbenia.page.st.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.StAccountInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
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
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Copy trading (V): a provider sets its profit share; a copier reads its profit-sharing statement. */
@RunWith(AppTestRunner.class)
public class SettlementTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void providerSetsItsProfitShareFromTheList() throws IOException {
        stSignIn("447700900711", 0);
        StAccountInfoDetail st = DbManager.getInstance().getStAccountInfo();
        StCopyFollowActivityTest.signal(st.getAccountId());
        // The local record is updated to match the server, so the page opens as a signal
        // provider's.
        st.setIsSignal("true");
        DbManager.getInstance().getDao().getStAccountInfoDetailDao().update(st);

        SignalSourceProfitSettingActivity a = Robolectric.buildActivity(SignalSourceProfitSettingActivity.class).setup().get();
        TextView share = a.findViewById(R.id.tv_current_profit_percent);
        await(() -> "0%".contentEquals(share.getText()));
        tap(a.findViewById(R.id.tv_sharing_edit));
        Dialog list = awaitDialog(d -> findText(d.getWindow().getDecorView(), "10%") != null);
        View row = findText(list.getWindow().getDecorView(), "10%");
        // The "10%" text view has no click handler, so the loop climbs its parents to the row view
        // that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        list.findViewById(R.id.tvFinish).performClick();
        await(() -> "10%".contentEquals(share.getText()));
        assertEquals("10%", share.getText().toString());
        // The server stores the share as a fraction, so 10% is read back as 0.1 and compared
        // within 1e-9.
        assertEquals(0.1, Double.parseDouble(RetrofitHelper.getStHttpService().stProfitSharingProfileSignal(st.getAccountId())
                .blockingFirst().getData().getProfitSharePercentage()), 1e-9);
    }

    @Test
    public void copierStatementShowsTheCopysClosedProfit() throws IOException {
        // provider() returns the new signal's id, which the follow request below needs.
        String signalId = provider("447700900721", "Omega FX");
        stSignIn("447700900722", 1000);
        String account = DbManager.getInstance().getStAccountInfo().getAccountId();
        JsonObject js = new JsonObject();
        js.addProperty("accountId", account);
        js.addProperty("signalId", signalId);
        js.addProperty("initialInvestment", "200");
        RetrofitHelper.getStHttpService().stAccountAddFollower(RequestBody.create(js.toString(), MediaType.get("application/json"))).blockingFirst();
        // The copy just created is the account's only follower entry, so entry 0 holds its
        // portfolio id.
        String copy = RetrofitHelper.getStHttpService().stAccountListFollowerDetail(account).blockingFirst().getData().get(0).getPortfolioId();
        // cmd 0 with volume 1 on EURUSD is placed inside the copy's portfolio, so the trade
        // belongs to the copy.
        String order = post("trade/orders/open?accountId=" + account + "&symbol=EURUSD&cmd=0&volume=1&portfolioId=" + copy).get("order").getAsString();
        double profit = post("trade/orders/close?accountId=" + account + "&order=" + order).get("profit").getAsDouble();
        // US locale keeps a dot as the decimal mark: a profit of 12.5 becomes "$12.50" and -3.2
        // becomes "$-3.20".
        String money = "$" + String.format(java.util.Locale.US, "%.2f", profit);

        TrackerSettlementPageActivity summary = Robolectric.buildActivity(TrackerSettlementPageActivity.class).setup().get();
        TextView total = summary.findViewById(R.id.tv_money);
        await(() -> money.contentEquals(total.getText()));
        assertEquals(money, total.getText().toString());
        tap(summary.findViewById(R.id.tv_view_more));
        // The detail screen is built from the intent the summary started, so any extras the
        // summary set reach it.
        SettlementPageDetailActivity detail = Robolectric.buildActivity(SettlementPageDetailActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        TextView eligible = detail.findViewById(R.id.tv_eligible_profits_for_sharing_value);
        // Both the eligible profit and the provider's name must load before the checks run.
        await(() -> money.contentEquals(eligible.getText()) && findText(detail.getWindow().getDecorView(), "Omega FX") != null);
        assertEquals(money, eligible.getText().toString());
        assertNotNull(findText(detail.getWindow().getDecorView(), "Omega FX"));
    }
}
