/*
 * Exercises the account list against the test server. The first test adds a demo account, then
 * checks the copy and demo rows' figures and the reset confirmation. It then switches to the demo
 * account by tapping its row. The second test finds an IB's rebate row and enters IB mode by
 * tapping it. The third test opens the list from the drawer in copy-trading mode. Rows are reached
 * through row(), which scrolls first so the RecyclerView binds the position.
 */
package cn.com.valbenia.page.user.accountManager;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.page.start.StartTest;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivityTest;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;
import host.LoginJobsTest;
import host.Screens;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The account list shows the user's accounts from the server, the copy-trading one before the demo ones, each
 * with its margin level and last login as a date; a demo account's reset asks first; tapping another one switches to it. An IB's rebate account is listed
 * too, and tapping it enters IB mode. In copy-trading mode (no account tab) the drawer's switch account opens the list.
 */
@RunWith(AppTestRunner.class)
public class AccountManagerActivityTest {

    /**
     * Matches two digits, two digits and four digits separated by slashes, then a time as hours,
     * minutes and seconds.
     */
    private static final String LAST_LOGIN = "Last login: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d";

    /**
     * RecyclerView binds only positions near the visible area, so the list scrolls first; the wait
     * holds until a holder exists for that adapter position.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Assumes the view with that id is a TextView; any other view type fails the cast.
     */
    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsCopyAndDemoAccountsWithTheirFiguresAndSwitchesToTheTappedOne() {
        signIn("447700900803");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        // Adds a demo account on the server, so the list then holds three entries.
        RetrofitHelper.getHttpService().addSynDemoAccount(map).blockingFirst();

        Activity a = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcyAccountList);
        // Waits for both the count and a bound first row, since the adapter may fill before any
        // holder exists.
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, list.getAdapter().getItemCount());

        // Position 0 is the copy-trading account.
        RecyclerView.ViewHolder copy = row(list, 0);
        await(() -> text(copy, R.id.tvLastLoginTime).startsWith("Last login"));
        assertTrue(text(copy, R.id.tvLastLoginTime), text(copy, R.id.tvLastLoginTime).matches(LAST_LOGIN));
        // The copy account has copied nothing yet, so its figure reads 0.00.
        assertEquals("0.00", text(copy, R.id.tvCopyTradingText)); // nothing copied yet

        // Position 2 is the demo account added above.
        RecyclerView.ViewHolder demo = row(list, 2);
        await(() -> text(demo, R.id.tvLastLogin).startsWith("Last login"));
        assertTrue(text(demo, R.id.tvLastLogin), text(demo, R.id.tvLastLogin).matches(LAST_LOGIN));
        // Only digits and dots are allowed, so a placeholder text instead of a margin level fails
        // here.
        assertTrue(text(demo, R.id.tvMarginLevelValue), text(demo, R.id.tvMarginLevelValue).matches("[\\d.]+"));

        // the demo account's reset asks first, then resets
        demo.itemView.findViewById(R.id.tvReset).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to reset this account?", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        // noFaults checks drawn layout, so it runs only once the sheet's confirm button has a
        // width.
        await(() -> ask.findViewById(R.id.tv_confirm).getWidth() > 0); // the sheet laid out
        LoginJobsTest.noFaults(ask.getWindow().getDecorView(), "reset-demo-sheet");
        ask.findViewById(R.id.tv_confirm).performClick();
        Dialog done = awaitDialog(d -> findText(d.getWindow().getDecorView(), "Reset successfully") != null);
        assertNotNull(findText(done.getWindow().getDecorView(), "Reset successfully"));

        // Stripping every non-digit leaves the account number, for example "#123 Demo" becomes
        // "123".
        String id = text(demo, R.id.tvSettingAcountName).replaceAll("\\D", "");
        Screens.tap(a.getWindow().getDecorView(), demo.itemView.findViewById(R.id.llCommonAcountInfo));
        // The switch is done only when the stored account matches the tapped one and an MT4 token
        // has been saved.
        await(() -> id.equals(DbManager.getInstance().getUserInfo().getAccountCd()) && DbManager.getInstance().getUserInfo().getMt4Token() != null);
        assertEquals(id, DbManager.getInstance().getUserInfo().getAccountCd());
        assertNotNull(DbManager.getInstance().getUserInfo().getMt4Token());
    }

    @Test
    public void anIbsRebateAccountIsListedAndTappingItEntersIbMode() {
        // signInIb returns the rebate account's id, which the row and the stored account are
        // checked against.
        String rebate = IBCommissionActivityTest.signInIb("447700900804");
        Activity a = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcyAccountList);
        // A lambda cannot assign a local variable, so the match is passed out through a one-slot
        // array.
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        await(() -> { // the rebate account's row, with its details: no clients yet
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                // The rebate row is told apart by its client count view reading "0"; if several
                // rows match, the last one scanned wins.
                if (h != null && h.itemView.findViewById(R.id.tvClientValue) != null && text(h, R.id.tvClientValue).equals("0")) {
                    found[0] = h;
                }
            }
            return found[0] != null;
        });
        RecyclerView.ViewHolder ib = found[0];
        assertNotNull(ib);
        assertTrue(text(ib, R.id.tvAcountId).endsWith(rebate));

        ib.itemView.findViewById(R.id.clRoot).performClick();
        // The click updates the stored user directly, so these checks need no wait.
        assertEquals("4", DbManager.getInstance().getUserInfo().getMt4State());
        assertEquals(rebate, DbManager.getInstance().getUserInfo().getAccountCd());
        // The main_tab extra of 4 opens the main screen on that tab, whose button must then read
        // my commission.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 4)).setup().get();
        assertEquals(main.getString(R.string.my_commission), ((TextView) main.findViewById(R.id.tvBtn)).getText().toString());
    }

    /**
     * JUnit applies a field rule to every test in the class, wherever the field is declared.
     */
    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inCopyTradingModeTheDrawersSwitchAccountOpensTheList() throws IOException, InterruptedException {
        // The 100 passed here is the amount the drawer is expected to show as 100.00 below.
        StCopyFollowActivityTest.stSignIn("7700902102", 100);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LoginJobsTest.tap(main.getWindow().getDecorView(), StartTest.shownTab(main).requireView().findViewById(R.id.ivMainMenu)); // the markets tab's menu opens the drawer
        await(() -> "100.00".contentEquals(main.getBinding().tvLiveBalanceVal.getText())
                && "100.00".contentEquals(main.getBinding().tvLiveFreeMarginVal.getText())); // the copy account's figures and type
        assertEquals("100.00", main.getBinding().tvLiveFreeMarginVal.getText().toString());
        assertEquals(main.getString(R.string.copy_trading_account), main.getBinding().tvliveTitle.getText().toString());
        // Runs the main looper for one second of animation time, so the drawer is fully open
        // before the fault check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // it slides in
        LoginJobsTest.noFaults(main.getWindow().getDecorView(), "drawer-copy");
        // Each call removes one recorded start, so the loop empties the record and the next call
        // returns only what the switch-account tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        StCopyFollowActivityTest.tap(main.findViewById(R.id.tvSwitchaccount));
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The main screen is shut down before the test ends.
        controller.pause().stop().destroy();
    }
}
