/*
 * Exercises copy trading end to end in Robolectric with native drawing: each test builds
 * providers, copies or watches on the server, then opens screens as a user would. traded, copy and
 * provider set up server state, and main opens the main screen with drain emptying the
 * started-activity queue. next then pops the following intent, checks its class and builds that
 * activity from it. look idles the main looper, draws a window to a named screen and returns the
 * faults found, which most tests require to be empty. The tests chain these helpers, so each next
 * call depends on the queue holding only the intent started by the preceding tap.
 */
package cn.com.valbenia.signals.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.CopyTradersFragmentTest.page;
import static cn.com.valbenia.signals.CopyTradersFragmentTest.row;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static cn.com.valbenia.trade.fragment.order.StCopyTradingOrderFragmentTest.clickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.torrovo.page.start.StartTest;
import cn.com.valbenia.R;
import cn.com.valbenia.common.StFollowOrderBean;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.greendao.dbUtils.StAccountInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.databinding.ActivityMainBinding;
import cn.com.valbenia.page.st.activity.FansAndWatchActivity;
import cn.com.valbenia.page.st.activity.PersonalInformationActivity;
import cn.com.valbenia.page.st.activity.SignalSourceActivity;
import cn.com.valbenia.page.st.activity.SignalSourceProfitSettingActivity;
import cn.com.valbenia.page.st.activity.SignalSourceSettlementActivity;
import cn.com.valbenia.page.st.activity.TrackerSettlementPageActivity;
import cn.com.valbenia.page.st.fragment.StSignalsFragment;
import cn.com.valbenia.signals.fragment.CommunityFilterFragment;
import cn.com.valbenia.signals.fragment.CommunityFragment;
import cn.com.valbenia.signals.fragment.CommunitySearchFragment;
import com.google.gson.JsonObject;
import host.AppTestRunner;
import host.Screens;
import java.io.IOException;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Copy trading by use, from the main screen of a copy-trading account with two providers:
 * search and a traded provider's symbols, add funds and the copy's SL/TP, watch and unwatch, the drawer's header,
 * Profit sharing and Log out, and a provider's own row. Each screen is drawn to target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CopyJobsTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    /** A provider whose copy account closed one trade of SYMBOL; returns its signal id. */
    public static String traded(String phone, String name, String symbol) throws IOException {
        // The provider first signs in on its own copy account funded with 1000, and the open and
        // close requests act on that account.
        stSignIn(phone, 1000);
        String account = DbManager.getInstance().getStAccountInfo().getAccountId();
        String order = post("trade/orders/open?accountId=" + account + "&symbol=" + symbol + "&cmd=0&volume=1").get("order").getAsString(); // volume in hundredths of a lot
        // Closing the order just opened leaves one closed trade of the symbol, which the profile's
        // symbols and trade analysis later count.
        post("trade/orders/close?accountId=" + account + "&order=" + order);
        // provider turns the same phone's account into a listed signal and returns its id, which
        // is the value this method returns.
        return provider(phone, name);
    }

    /**
     * Puts amount into a copy of signalId from the stored copy-trading account, so a copy account
     * must already be signed in.
     */
    public static void copy(String signalId, String amount) {
        JsonObject js = new JsonObject();
        js.addProperty("accountId", DbManager.getInstance().getStAccountInfo().getAccountId());
        js.addProperty("signalId", signalId);
        js.addProperty("initialInvestment", amount);
        // The body is sent as JSON, and blockingFirst waits for the first response so the copy
        // exists before the next step.
        RetrofitHelper.getStHttpService().stAccountAddFollower(okhttp3.RequestBody.create(js.toString(), okhttp3.MediaType.get("application/json"))).blockingFirst();
    }

    /** The main screen on that tab, past what it starts on its own. */
    public static ActivityController<MainActivity> main(int tab) {
        // visible() attaches the window, which the drawing and the finger taps in these tests
        // need.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", tab)).setup().visible();
        // Whatever the screen started while setting up is discarded here, so the next intent read
        // is the one a later tap starts.
        drain(shown.get());
        return shown;
    }

    static void drain(Activity a) {
        // Each call pops one started intent, and the loop ends when the queue returns null.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // started before the step the test looks at
        }
    }

    /** Draws the screen and prints what Screens.faults finds on it. */
    static List<String> look(Activity a, String name) {
        return look(a.getWindow().getDecorView(), name);
    }

    /** Draws a window (a screen's or a dialog's) and returns, printed, what Screens.faults finds on it. */
    public static List<String> look(View root, String name) {
        // Idling runs the posted work first, so what is drawn and checked is the settled screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.draw(root, name);
        List<String> faults = Screens.faults(root);
        // Each fault is printed with the screen's name, for example "fault copy_35_search: ...",
        // so a failing equals(List.of()) can be traced in the output.
        faults.forEach(f -> System.out.println("fault " + name + ": " + f));
        return faults;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reads the oldest queued start. If a previous start was not consumed or drained, the
        // class check fails on that one instead.
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), open.getComponent().getClassName());
        // The activity is built from the popped intent itself, so its extras such as signalId
        // reach it.
        return Robolectric.buildActivity(type, open).setup().visible().get();
    }

    /** The Discover tab's Community page, as a user opens it. */
    public static CommunityFragment community(MainActivity main) {
        StSignalsFragment discover = (StSignalsFragment) StartTest.shownTab(main);
        tap(clickable(findText(main.getWindow().getDecorView(), main.getString(R.string.community))));
        CommunityFragment community = page(discover, CommunityFragment.class);
        // Community counts as ready when its three child pages exist, which page() needs to find
        // the filter or search page.
        await(() -> community.getChildFragmentManager().getFragments().size() == 3);
        return community;
    }

    @Test
    public void searchFindsATradedProviderWhoseProfileShowsItsSymbols() throws IOException, InterruptedException {
        // Kappa FX trades EURUSD and Sigma FX trades GBPUSD, so the search and the profile can
        // each tell them apart.
        traded("447700903501", "Kappa FX", "EURUSD");
        traded("447700903502", "Sigma FX", "GBPUSD");
        stSignIn("447700903503", 500);
        ActivityController<MainActivity> shown = main(2);
        MainActivity main = shown.get();
        CommunityFragment community = community(main);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // Community's page slides in (as it is drawn)
        assertEquals(List.of(), look(main, "copy_41_community_tabs"));
        // The tab at index 2 of the flow layout is Search, and the next line checks that the pager
        // moved to page 2.
        host.LoginJobsTest.tap(main.getWindow().getDecorView(), ((ViewGroup) community.requireView().findViewById(R.id.flowLayout)).getChildAt(2)); // Search, by finger
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) community.requireView().findViewById(R.id.mViewPager)).getCurrentItem());
        CommunitySearchFragment search = page(community, CommunitySearchFragment.class);
        RecyclerView list = search.requireView().findViewById(R.id.userList);
        View header = ((cn.com.valbenia.signals.adapter.CommunityAdapter) list.getAdapter()).getHeaderLayout();
        ((EditText) header.findViewById(R.id.search)).setText("Kappa");
        tap(header.findViewById(R.id.searchIcon));
        await(() -> findText(list, "Kappa FX") != null);
        assertEquals(List.of(), look(main, "copy_35_search"));
        // More than half the window's height means the result list fills the rest of the page and
        // is not squeezed into a strip.
        assertTrue("the list has the rest of the page", list.getHeight() > main.getWindow().getDecorView().getHeight() / 2);
        // The expected rate comes from the same server list that Copy traders uses. get() throws
        // if Kappa FX is not among those signals.
        String rate = RetrofitHelper.getStHttpService().getHighest().blockingFirst().getData().getRandomHighestPositiveReturnRateSignal().stream()
                .filter(x -> "Kappa FX".equals(x.getSignalName())).findFirst().get().getQuarterReturnRate();
        // The server gives a fraction, scaled by 100 before formatting; for example "0.05" becomes
        // 5.0, is formatted with 2 decimals and ends with "%".
        String asCopyTraders = cn.com.valbenia.common.utils.DataUtil.format(Double.parseDouble(rate) * 100, 2, true) + "%";
        assertEquals(asCopyTraders, ((TextView) row(list, "Kappa FX").findViewById(R.id.tv_return_value)).getText().toString());
        assertNull(findText(list, "Sigma FX"));

        tap(row(list, "Kappa FX"));
        // The row tap must be the only start since main() drained the queue, so next reads the
        // profile's intent.
        SignalSourceActivity profile = next(main, SignalSourceActivity.class);
        View page = profile.getWindow().getDecorView();
        await(() -> findText(page, "EURUSD") != null); // the symbols it traded
        assertNotNull(findText(page, "EURUSD"));
        assertNull(findText(page, "GBPUSD"));
        TextView ytd = profile.findViewById(R.id.return_ytd_value);
        await(() -> ytd.getText().length() > 0);
        // The profile's year-to-date value must show the same string as the search row, both built
        // from the quarter rate.
        assertEquals(asCopyTraders, ytd.getText().toString());
        look(profile, "copy_36_profile");
        host.LoginJobsTest.tap(page, clickable(findText(page, profile.getString(R.string.trade_analysis))));
        // One trade in EURUSD is counted under Forex as "(1)", which the label shows once trade
        // analysis has loaded.
        await(() -> findText(page, profile.getString(R.string.forex) + " (1)") != null);
        assertNotNull(findText(page, profile.getString(R.string.forex) + " (1)")); // its one trade counted under Forex
        look(profile, "copy_36_trade_analysis");
        shown.pause().stop().destroy();
    }

    @Test
    public void addFundsMovesTheCopyAndTheBalanceAndTheCopysSlTpAreKept() throws IOException, InterruptedException {
        String first = provider("447700903511", "Rho FX");
        String second = provider("447700903512", "Tau FX");
        stSignIn("447700903513", 1000);
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setOpenAccountType(3); // as account management records a user whose only account is the copy-trading one
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
        // Copies of 200 and 300 leave 500 of the 1000 free on the copier's account.
        copy(first, "200");
        copy(second, "300");
        ActivityController<MainActivity> shown = main(1);
        MainActivity main = shown.get();
        View root = main.getWindow().getDecorView();
        // The helper from StCopyFollowActivityTest is called before the Copy trading tab is
        // awaited.
        StCopyFollowActivityTest.copies();
        await(() -> findText(root, main.getString(R.string.copy_trading)) != null);
        tap(clickable(findText(root, main.getString(R.string.copy_trading))));
        await(() -> findText(root, "Rho FX") != null);
        assertEquals(List.of(), look(main, "copy_38_trades_copy")); // the copies' rows, side by side
        tap(row(root, "Rho FX"));
        StSignalFollowedActivity followed = next(main, StSignalFollowedActivity.class);
        await(() -> findText(followed.getWindow().getDecorView(), "Rho FX") != null);
        assertEquals(List.of(), look(followed, "copy_38_followed"));
        // The copy's invested value reads "200.00", the initial investment given to copy above.
        assertEquals("200.00", ((TextView) followed.findViewById(R.id.tv_invested_value)).getText().toString()); // the funds put into this copy

        TextView addFunds = followed.findViewById(R.id.tv_add_funds);
        assertEquals(followed.getString(R.string.add_funds), addFunds.getText().toString());
        host.LoginJobsTest.tap(followed.getWindow().getDecorView(), addFunds); // by finger
        StAddFollowActivity add = next(followed, StAddFollowActivity.class);
        TextView available = add.findViewById(R.id.tv_amount_value);
        await(() -> "500.00".contentEquals(available.getText()));
        assertEquals("500.00", available.getText().toString()); // 1000 less the two copies
        ((EditText) add.findViewById(R.id.etInvestedValue)).setText("150");
        assertEquals(List.of(), look(add, "copy_38_add_funds"));
        // The submit adds 150 to the first copy, and the wait holds until the server's copy total
        // is past its former 200.
        tap(add.findViewById(R.id.bt_submit));
        await(() -> StCopyFollowActivityTest.copy().getTotalAmount() > 200);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the success dialog comes a second later
        await(() -> StCopyFollowActivityTest.success() != null);
        assertNotNull(StCopyFollowActivityTest.success());
        assertEquals(List.of(), look(StCopyFollowActivityTest.success().getWindow().getDecorView(), "copy_38_success"));
        List<StFollowOrderBean> copies = RetrofitHelper.getStHttpService()
                .stAccountListFollowerDetail(DbManager.getInstance().getStAccountInfo().getAccountId()).blockingFirst().getData();
        // The first copy grows from 200 to 350 with the 150 added, and the second stays at 300.
        assertEquals(350.0, copies.stream().filter(c -> first.equals(c.getSignalAccountId())).findFirst().get().getTotalAmount(), 0.001);
        assertEquals(300.0, copies.stream().filter(c -> second.equals(c.getSignalAccountId())).findFirst().get().getTotalAmount(), 0.001);
        // The account balance is 1000 − 200 − 300 − 150 = 350, read from the first entry of the
        // margin data.
        assertEquals("350.0", RetrofitHelper.getStHttpService().stAccountAccMargin(DbManager.getInstance().getStAccountInfo().getStToken())
                .blockingFirst().getData().get(0).getBalance());

        // The shared copy list is emptied and reloaded, so the wait below only ends once the list
        // holds the copies as they now stand.
        TradeDataUtils.getInstance().getStShareFollowOrderList().clear();
        StCopyFollowActivityTest.copies(); // the copies as they are now
        await(() -> !TradeDataUtils.getInstance().getStShareFollowOrderList().isEmpty()); // the profile's floating profit reads them
        SignalSourceActivity mine = profile(first, "Rho FX"); // a followed provider's profile sums up the copy's profit sharing
        TextView floating = mine.findViewById(R.id.tv_current_floating_profits_value);
        await(() -> floating.length() > 0);
        look(mine, "copy_38_profile_followed");
        assertEquals("0.00 USD", floating.getText().toString()); // the copy's funds less what was put in: nothing traded yet

        StSignalFollowedActivity again = StCopyFollowActivityTest.followed(first, "Rho FX");
        // Choosing menu item 2 starts the SL/TP screen, which next pops from the followed screen's
        // queue.
        StCopyFollowActivityTest.choose(again, 2); // copy SL/TP
        StSetStopLossTakeProfitFollowActivity sltp = next(again, StSetStopLossTakeProfitFollowActivity.class);
        EditText stopLoss = sltp.findViewById(R.id.et_stop_profit_value);
        EditText takeProfit = sltp.findViewById(R.id.et_take_profit_value);
        await(() -> stopLoss.getText().length() > 0);
        stopLoss.setText("30");
        // The tap and then setChecked(true) leave the box checked whatever the tap did, so the
        // take-profit field is the one filled in.
        tap(sltp.findViewById(R.id.cbNotSet)); // "set" take profit
        ((CheckBox) sltp.findViewById(R.id.cbNotSet)).setChecked(true);
        takeProfit.setText("40");
        assertEquals(List.of(), look(sltp, "copy_38_sl_tp"));
        tap(sltp.findViewById(R.id.bt_submit));
        // The wait ends when the server's copy reports a stop loss other than 0, meaning the 30
        // was saved.
        await(() -> StCopyFollowActivityTest.stopLossOfTheCopy() != 0);

        StSignalFollowedActivity reopened = StCopyFollowActivityTest.followed(first, "Rho FX");
        StCopyFollowActivityTest.choose(reopened, 2);
        StSetStopLossTakeProfitFollowActivity shownAgain = next(reopened, StSetStopLossTakeProfitFollowActivity.class);
        EditText sl = shownAgain.findViewById(R.id.et_stop_profit_value);
        await(() -> sl.getText().length() > 0);
        // The values saved as 30 and 40 come back with a "%" sign when the screen is opened again.
        assertEquals("30%", sl.getText().toString());
        assertEquals("40%", ((EditText) shownAgain.findViewById(R.id.et_take_profit_value)).getText().toString());
        shown.pause().stop().destroy();
    }

    static SignalSourceActivity profile(String signalId, String name) {
        // The profile is opened directly with the signalId extra, not through a list, and made
        // visible for drawing.
        SignalSourceActivity p = Robolectric.buildActivity(SignalSourceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignalSourceActivity.class).putExtra("signalId", signalId)).setup().visible().get();
        // The wait returns once the profile's name equals the expected name, which shows its data
        // has loaded.
        await(() -> name.contentEquals(((TextView) p.findViewById(R.id.tv_name)).getText()));
        return p;
    }

    static boolean starred(SignalSourceActivity p) {
        // A profile counts as starred only when the star's drawable was made from ic_star_yellow;
        // any other image, or a different way of setting it, reads as not starred.
        return shadowOf(((ImageView) p.findViewById(R.id.iv_star)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_star_yellow;
    }

    /** The signed-in copy account's personal page, from the drawer's header of the main screen. */
    public static PersonalInformationActivity personalPage(ActivityController<MainActivity> shown) {
        MainActivity main = shown.get();
        // The menu icon sits in the shown tab's view, and its tap may start activities that drain
        // discards before the header is tapped.
        tap(StartTest.shownTab(main).requireView().findViewById(R.id.ivMainMenu));
        drain(main);
        tap(main.getBinding().drawerHeader.civHeader);
        return next(main, PersonalInformationActivity.class);
    }

    @Test
    public void watchedProvidersAreListedUnderWatchingAndUnwatchingOneRemovesIt() throws IOException {
        String first = provider("447700903521", "Upsilon FX");
        String second = provider("447700903522", "Phi FX");
        stSignIn("447700903523", 0);
        // Each profile starts unstarred, and a tap on its star must turn it yellow before the next
        // provider is watched.
        for (String[] p : new String[][]{{first, "Upsilon FX"}, {second, "Phi FX"}}) {
            SignalSourceActivity profile = profile(p[0], p[1]);
            assertFalse(starred(profile));
            tap(profile.findViewById(R.id.iv_star));
            await(() -> starred(profile));
        }
        // A fresh profile for the first provider reads its star from the server, so starred here
        // shows the watch was stored.
        SignalSourceActivity watched = profile(first, "Upsilon FX");
        await(() -> starred(watched));
        assertTrue("the profile shows the watch the server holds", starred(watched));
        look(watched, "copy_40_profile_watched");

        ActivityController<MainActivity> shown = main(0);
        PersonalInformationActivity me = personalPage(shown);
        tap(me.findViewById(R.id.tv_watch_list));
        FansAndWatchActivity list = next(me, FansAndWatchActivity.class);
        await(() -> findText(list.getWindow().getDecorView(), "Phi FX") != null);
        assertNotNull(findText(list.getWindow().getDecorView(), "Upsilon FX"));
        look(list, "copy_40_watching");

        // The star is tapped on the still-open profile, and the watch list is then opened again to
        // see the server's current list.
        tap(watched.findViewById(R.id.iv_star)); // unwatch
        await(() -> !starred(watched));
        tap(me.findViewById(R.id.tv_watch_list));
        FansAndWatchActivity after = next(me, FansAndWatchActivity.class);
        // Phi FX showing proves the list has loaded, so Upsilon FX being absent means it was
        // removed, not that the list is empty.
        await(() -> findText(after.getWindow().getDecorView(), "Phi FX") != null);
        assertNull(findText(after.getWindow().getDecorView(), "Upsilon FX"));
        shown.pause().stop().destroy();
    }

    @Test
    public void drawersProfitSharingShowsTheProvidersSettlementAndLogOutLogsOut() throws IOException {
        stSignIn("447700903531", 0);
        StAccountInfoDetail st = DbManager.getInstance().getStAccountInfo();
        StCopyFollowActivityTest.signal(st.getAccountId());
        // The stored account is marked as a signal too. With both set, Profit sharing opens the
        // provider's settings, where the copier test gets a statement instead.
        st.setIsSignal("true");
        DbManager.getInstance().getDao().getStAccountInfoDetailDao().update(st);
        ActivityController<MainActivity> shown = main(0);
        MainActivity main = shown.get();
        ActivityMainBinding drawer = main.getBinding();
        tap(StartTest.shownTab(main).requireView().findViewById(R.id.ivMainMenu));
        drain(main);
        tap(drawer.drawerHeader.tvName);
        // Tapping the drawer's name starts the personal page; the intent is popped here so next
        // below reads the Profit sharing start.
        assertEquals(PersonalInformationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(drawer.tvProfitSharing);
        SignalSourceProfitSettingActivity sharing = next(main, SignalSourceProfitSettingActivity.class);
        look(sharing, "copy_43_profit_setting");
        tap(sharing.findViewById(R.id.tv_view_more));
        SignalSourceSettlementActivity settlement = next(sharing, SignalSourceSettlementActivity.class);
        RecyclerView rows = settlement.findViewById(R.id.rv_recycle_view);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        // The pattern fixes the day to 01 and takes the month and year of now, so the row for this
        // month's settlement is what is looked for.
        String firstDay = new java.text.SimpleDateFormat("01/MM/yyyy").format(new java.util.Date());
        assertNotNull(findText(rows, firstDay));
        look(settlement, "copy_43_settlement");

        tap(drawer.clLogout);
        // Log out only takes effect after the confirm button in the dialog it raises.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(DbManager.getInstance().isLogin());
        shown.pause().stop().destroy();
        cn.com.valbenia.page.msg.CustomerServiceActivityTest.logIn("447700903531"); // the rule delists the signal as its user
    }

    @Test
    public void aCopiersProfitSharingIsItsStatementAndAProvidersOwnRowIsItsPersonalPage() throws IOException {
        String other = provider("447700903541", "Chi FX");
        stSignIn("447700903542", 0);
        String mine = DbManager.getInstance().getStAccountInfo().getAccountId();
        // Only the server lists this account as a signal; the stored record still says it is not
        // one, so Profit sharing opens TrackerSettlementPageActivity.
        StCopyFollowActivityTest.signal(mine); // listed, while the stored account is not yet a signal: the drawer takes it as a copier
        // The account's own signal name comes from the server, since the Community list shows that
        // name for its row.
        String myName = post("signal/get-signal-details?signalId=" + mine).get("name").getAsString();
        ActivityController<MainActivity> shown = main(2);
        MainActivity main = shown.get();
        tap(StartTest.shownTab(main).requireView().findViewById(R.id.ivMainMenu));
        drain(main);
        tap(main.getBinding().tvProfitSharing);
        TrackerSettlementPageActivity statement = next(main, TrackerSettlementPageActivity.class);
        look(statement, "copy_43_copier_statement");
        assertEquals(statement.getString(R.string.total_profit), ((TextView) statement.findViewById(R.id.tv_current_copiers)).getText().toString()); // the label of its profit

        CommunityFragment community = community(main);
        CommunityFilterFragment filters = page(community, CommunityFilterFragment.class);
        View list = filters.requireView().findViewById(R.id.userList);
        await(() -> findText(list, "Chi FX") != null);
        look(main, "copy_41_community");
        // Queued starts are discarded before the row tap, so the intent read next is the one that
        // row started.
        drain(main);
        tap(row(list, "Chi FX"));
        Intent theirs = shadowOf(main).getNextStartedActivity();
        assertEquals(SignalSourceActivity.class.getName(), theirs.getComponent().getClassName());
        // Another provider's row opens its profile, carrying its own signal id as the signalId
        // extra.
        assertEquals(other, theirs.getStringExtra("signalId"));
        await(() -> findText(list, myName) != null);
        tap(row(list, myName));
        // The account's own row in Community opens its personal page instead of a signal profile.
        assertEquals(PersonalInformationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shown.pause().stop().destroy();
    }
}
