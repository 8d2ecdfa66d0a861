/*
 * Drives the Promo screens in Robolectric against the server that RetrofitHelper calls. The first
 * test signs in and opens the main screen on tab 3 and then EventsActivity. For each list,
 * tapSecondAndExpectItsPage checks that the second row starts HtmlActivity with an event URL, and
 * the test then reads the campaign page's starting reward. The second test funds a live account
 * and opens and closes one order through the HTTP services. It then collects the first level on
 * the campaign page and withdraws its $10 into that account, checking the balance before and
 * after.
 */
package cn.com.valbenia.promo;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.home.activity.EventsActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.home.activity.NewActivitiesActivity;
import cn.com.valbenia.home.activity.NewActivitiesExtractActivity;
import cn.com.valbenia.page.deposit.DepositActivityTest;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.torrovo.trade.activity.CloseHistoryActivityTest;
import java.util.HashMap;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Events and promotions (V): the Promo tab and the events list show the server's campaigns; a tap opens the campaign's page; the trading campaign's page opens, a level reached by trading is collected and paid out. */
@RunWith(AppTestRunner.class)
public class PromoFragmentTest {

    /** The first row is the trading campaign (the app's own page); the second opens its H5 page. */
    static void tapSecondAndExpectItsPage(RecyclerView list) throws InterruptedException {
        // The second child only exists once the adapter has bound at least two rows, so the tap
        // waits for that count.
        await(() -> list.getChildCount() > 1);
        // This pauses the test thread in real time, and the Robolectric looper's clock is not what
        // it advances.
        Thread.sleep(1100);
        list.getChildAt(1).performClick();
        // The started intent is taken from the application's queue, which is where the list's
        // click puts it.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), open.getComponent().getClassName());
        // The URL doubles as the failure message. A value such as "/h5/event-7?lang=en" passes,
        // because the digits must be followed directly by "?".
        assertTrue(open.getStringExtra("url"), open.getStringExtra("url").matches(".*/h5/event-\\d+\\?.*"));
    }

    @Test
    public void promoTabAndEventsListOpenTheCampaignPage() throws InterruptedException {
        OrderScreensTest.signInWithSymbols("447700900312"); // signed in on an account, as after the login screen
        // main_tab 3 is the tab whose list is found by R.id.mRecyclerView and handed to the shared
        // tap check.
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 3)).setup().get();
        tapSecondAndExpectItsPage(main.findViewById(R.id.mRecyclerView));

        // The same check runs on the events screen's own list, which has the same view id.
        EventsActivity events = Robolectric.buildActivity(EventsActivity.class).setup().get();
        tapSecondAndExpectItsPage(events.findViewById(R.id.mRecyclerView));

        // the trading campaign's page shows the reward in the font it ships
        NewActivitiesActivity campaign = Robolectric.buildActivity(NewActivitiesActivity.class).setup().get();
        TextView reward = campaign.findViewById(R.id.tvBalance);
        // The reward text starts with "$" only once the campaign data is in, so the exact value is
        // read after that.
        await(() -> reward.getText().toString().startsWith("$"));
        assertEquals("$0", reward.getText().toString());
    }

    /**
     * Robolectric's native graphics mode applies to this test only, the one that draws the page
     * for noFaults.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tradingCampaignCollectsAReachedLevelAndPaysItOut() throws InterruptedException {
        // The returned token signs the order requests below, and the stored user's login token
        // signs the deposit.
        String token = OrderScreensTest.signInWithSymbols("447700900313");
        String live = DepositActivityTest.openLiveAccount().get(0);
        HashMap<String, Object> dep = new HashMap<>();
        dep.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        dep.put("accountId", live);
        dep.put("amount", "2000");
        // blockingFirst holds the test until the deposit's first response arrives, so the order
        // below sees the funded account.
        RetrofitHelper.getHttpService().fundDeposit(dep).blockingFirst();
        // cmd 0 with volume "100" in hundredths of a lot opens the one lot; the returned order
        // number is what the close request needs.
        String order = RetrofitHelper.getHttpService().newOrder(CloseHistoryActivityTest.body(
                "{\"token\":\"" + token + "\",\"login\":\"" + live + "\",\"cmd\":0,\"symbol\":\"EURUSD\",\"volume\":\"100\"}")).blockingFirst().getObj().getOrder();
        RetrofitHelper.getHttpService().tradeOrdersClose(CloseHistoryActivityTest.body(
                "{\"token\":\"" + token + "\",\"login\":\"" + live + "\",\"order\":\"" + order + "\"}")).blockingFirst(); // one lot traded

        NewActivitiesActivity campaign = Robolectric.buildActivity(NewActivitiesActivity.class).setup().get();
        awaitDialog(d -> d.findViewById(R.id.tvAgree) != null).findViewById(R.id.tvAgree).performClick(); // the rules, agreed once
        RecyclerView levels = campaign.findViewById(R.id.mRecyclerView);
        // Both must hold before reading rows: four level rows bound and the presenter's
        // getRealAccount() equal to 2.
        await(() -> levels.getChildCount() == 4 && campaign.mPresenter.getRealAccount() == 2);
        // The single closed lot fills the first level, "1/1 Lots", and counts as one of three
        // toward the second, "1/3 Lots".
        assertEquals("1/1 Lots", ((TextView) levels.getChildAt(0).findViewById(R.id.tvLot)).getText().toString());
        assertEquals("1/3 Lots", ((TextView) levels.getChildAt(1).findViewById(R.id.tvLot)).getText().toString());
        // A level that is not reached only raises the not_yet_up_trade toast, and the reward stays
        // as it was.
        levels.getChildAt(1).findViewById(R.id.tvState).performClick();
        assertEquals(campaign.getString(R.string.not_yet_up_trade), ShadowToast.getTextOfLatestToast());

        levels.getChildAt(0).findViewById(R.id.tvState).performClick();
        TextView reward = campaign.findViewById(R.id.tvBalance);
        // Collecting the reached first level raises the reward from $0 to $10, and its state
        // button then reads collected.
        await(() -> "$10".equals(reward.getText().toString()));
        assertEquals(campaign.getString(R.string.collected), ((TextView) levels.getChildAt(0).findViewById(R.id.tvState)).getText().toString());

        // The decor view is checked and drawn under this name before the withdraw button is used.
        host.LoginJobsTest.noFaults(campaign.getWindow().getDecorView(), "promo-50-campaign-reward");
        assertEquals(campaign.getString(R.string.withdraw), ((TextView) campaign.findViewById(R.id.btnSubmit)).getText().toString()); // it takes the reward out
        host.LoginJobsTest.tap(campaign.getWindow().getDecorView(), campaign.findViewById(R.id.btnSubmit));
        // The withdraw button starts NewActivitiesExtractActivity, and its intent is reused below
        // so the activity gets the same extras.
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewActivitiesExtractActivity.class.getName(), out.getComponent().getClassName());
        NewActivitiesExtractActivity extract = Robolectric.buildActivity(NewActivitiesExtractActivity.class, out).setup().get();
        // The amount is only submitted once the presenter has loaded at least one account to pay
        // into.
        await(() -> extract.mPresenter.getAccountList().size() > 0);
        // The live account's available funds are read before the payout so that the difference can
        // be checked.
        double before = DepositActivityTest.available(live);
        ((EditText) extract.findViewById(R.id.etAmount)).setText("10");
        Thread.sleep(1100);
        extract.findViewById(R.id.tvSubmit).performClick();
        // The extract screen finishes itself after a successful transfer, and the toast is read
        // after that.
        await(extract::isFinishing);
        assertEquals(extract.getString(R.string.transferred_successfully), ShadowToast.getTextOfLatestToast());
        // The balance must rise by exactly the 10 entered: 2000 deposited plus 10 paid out reads
        // as before + 10, within 0.001.
        assertEquals(before + 10, DepositActivityTest.available(live), 0.001);
        // Asking the campaign presenter for the home data again shows the reward back at $0 once
        // the $10 has been taken out.
        campaign.mPresenter.activityHome();
        await(() -> "$0".equals(reward.getText().toString()));
    }
}
