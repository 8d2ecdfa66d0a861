package host;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.home.activity.NewActivitiesActivity;
import cn.com.valbenia.common.view.dialog.ActivityAgreementDialog;
import cn.com.valbenia.page.coupon.couponManager.CouponManagerActivity;
import cn.com.valbenia.page.coupon.outDateCoupon.OutDateCouponActivity;
import cn.com.valbenia.page.deposit.DepositActivityTest;
import cn.com.valbenia.page.msg.activity.msg.MsgActivity;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity;
import cn.com.valbenia.profile.activity.iBClients.IBClientsActivity;
import cn.com.valbenia.signals.CopyTradersFragmentTest;
import cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivity;
import cn.com.valbenia.profile.activity.iBCommissionDetails.IBCommissionDetailsActivity;
import cn.com.valbenia.profile.activity.iBEquity.IBEquityKt;
import cn.com.valbenia.profile.activity.iBLevel.IBLevelKt;
import cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivityTest;
import cn.com.valbenia.profile.activity.commissionManage.CommissionManageActivityTest;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * IB clients, the IB card, coupons, the campaign page, free orders and the inbox, used as a user uses
 * them: signed in through the login screen and the account list, then from the main screen's bar. Each screen is drawn
 * to target/screens and its faults printed.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IbJobsTest {
    private static final String TIME = "\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d";

    /** Signs in on the login screen and taps, in the account list it opens, the IB's rebate account (TYPE null) or the first account of TYPE. */
    static void signIn(String phone, String type) {
        LoginPwdActivity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        androidx.navigation.fragment.NavHostFragment nav = (androidx.navigation.fragment.NavHostFragment)
                login.getSupportFragmentManager().findFragmentById(R.id.loginFragment); // the password page's phone tab
        View tab = ((cn.com.torrovo.page.user.login.LoginPwdFragment) nav.getChildFragmentManager().getFragments().get(0)).getPhoneTab().requireView();
        ((EditText) tab.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) tab.findViewById(R.id.etPassword)).setText("Secret123");
        tab.findViewById(R.id.tvLogin).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        AccountManagerActivity accounts = Robolectric.buildActivity(AccountManagerActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        RecyclerView list = accounts.findViewById(R.id.rcyAccountList);
        java.util.function.IntFunction<View> card = i -> { // the card of the row at I, when it is the one sought
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            View r = h == null ? null : h.itemView;
            TextView t = r == null ? null : r.findViewById(R.id.tvAcountType);
            return r == null ? null : type == null ? r.findViewById(R.id.tvClientValue) != null ? r.findViewById(R.id.clRoot) : null
                    : t != null && type.equals(t.getText().toString()) ? r.findViewById(R.id.llCommonAcountInfo) : null;
        };
        int[] row = {-1};
        await(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && row[0] < 0; i++) {
                list.scrollToPosition(i); // the rows one by one, as the list scrolls
                shadowOf(android.os.Looper.getMainLooper()).idle();
                row[0] = card.apply(i) != null ? i : -1;
            }
            return row[0] >= 0;
        });
        assertNoFaults(accounts, "accounts-" + phone);
        AppHost.idle(java.time.Duration.ofSeconds(1)); // the list's changes (a row's details, come later, bind it anew) settle
        Screens.tap(accounts.getWindow().getDecorView(), card.apply(row[0])); // a finger on the card, where the list draws it
        await(accounts::isFinishing);
        assertTrue(accounts.isFinishing());
    }

    /** The main screen as the launcher starts it, the consent accepted, and the bar's item TAB tapped where it is drawn. */
    static MainActivity main(String tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        if (tab != null) {
            bar(main, tab);
        }
        return main;
    }

    static void bar(MainActivity main, String tab) {
        BottomNavigationView bar = main.findViewById(R.id.mBottomNavigationView);
        ViewGroup items = (ViewGroup) bar.getChildAt(0);
        for (int i = 0; i < bar.getMenu().size(); i++) {
            if (tab.equalsIgnoreCase(bar.getMenu().getItem(i).getTitle().toString())) {
                Screens.tap(main.getWindow().getDecorView(), items.getChildAt(i));
            }
        }
        settle();
        look(main.getWindow().getDecorView(), "main-" + tab);
    }

    /** Lets the answers of the server arrive (a second of the app's time and the network's). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen of TYPE that the app asked for last, lets its answers arrive and draws it. */
    static <T extends Activity> T next(Class<T> type, String name) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(type.getSimpleName() + " not started", i);
        T a = Robolectric.buildActivity(type, i).setup().get();
        settle();
        return a;
    }

    static void look(View root, String name) {
        Screens.draw(root, "ib-" + name);
        for (String fault : Screens.faults(root)) {
            System.out.println("   !! ib-" + name + ": " + fault);
        }
    }

    static void look(Activity a, String name) {
        look(a.getWindow().getDecorView(), name);
    }

    /** Draws the screen and asserts that a user sees nothing wrong on it. */
    static void assertNoFaults(Activity a, String name) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        look(a, name);
        assertEquals(name, "[]", Screens.faults(a.getWindow().getDecorView()).toString());
    }

    /** Taps the shown text's control, as a finger would, a second after the last tap (the app ignores faster ones). */
    static void tapText(View root, String text) throws InterruptedException {
        View v = findText(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        Thread.sleep(1100);
        v.performClick();
    }

    static TextView matching(View v, String regex) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().matches(regex)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = matching(((ViewGroup) v).getChildAt(i), regex);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static JsonObject form(String pathAndQuery) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppTestRunner.server().httpUrl() + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            try (java.io.InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A client registers with the IB's invite code and opens a live account it does not fund; returns the account. */
    static String unfundedClient(String ibId, String phone) {
        form("getTelSms?userTel=" + phone);
        String token = form("registerNew?userTel=" + phone + "&code=" + AppTestRunner.server().lastCode(phone)
                + "&userPassword=Secret123&firstName=Una&lastName=Client&inviteCode=" + ibId).getAsJsonObject("obj").get("token").getAsString();
        return form("applyTradeAccount?token=" + token).getAsJsonObject("obj").get("accountId").getAsString();
    }

    /**
     * An IB signed in on its rebate account, with three clients: two funded that traded 1 and 2 lots (the first lot's
     * commission applied for and paid into the rebate account), one unfunded. Returns the rebate account and the clients' accounts.
     */
    static String[] ibWithClients(String phone) throws IOException, InterruptedException {
        String ibId = AppTestRunner.server().addIb(phone, "Secret123");
        String first = IBCommissionActivityTest.clientTrades(ibId, phone + "1", 1);
        signIn(phone, null);
        String rebate = DbManager.getInstance().getUserInfo().getAccountCd();
        assertEquals("4", DbManager.getInstance().getUserInfo().getMt4State());
        StCopyFollowActivityTest.post("commission/apply?mt4AccountId=" + rebate);
        await(() -> CommissionManageActivityTest.balance(DbManager.getInstance().getUserInfo(), rebate) > 0); // the broker pays the application (2 to 3 s later)
        String second = IBCommissionActivityTest.clientTrades(ibId, phone + "2", 2);
        return new String[]{rebate, first, second, unfundedClient(ibId, phone + "3")};
    }

    /** The Account tab's IB card, of the rebate account signed in on; its IB equity and unpaid commission open their pages, each drawn with no faults. */
    @Test
    public void ibCardShowsTheRebateAccountsEquityUnpaidCommissionAndClients() throws Exception {
        String rebate = ibWithClients("7700904701")[0];
        MainActivity main = main("Account");
        await(() -> "1".equals(((TextView) main.findViewById(R.id.tvRightNum)).getText().toString()));
        look(main, "main-Account-ib");
        assertEquals(rebate, ((TextView) main.findViewById(R.id.tvAccountNo)).getText().toString());
        assertEquals("5.00", ((TextView) main.findViewById(R.id.tvFundAmount)).getText().toString()); // equity: the commission paid
        assertEquals("10.0", ((TextView) main.findViewById(R.id.tvLeftNum)).getText().toString()); // unpaid: 2 lots at 5 USD
        assertEquals("2", ((TextView) main.findViewById(R.id.tvMidNum)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tvRightNum)).getText().toString());

        Thread.sleep(1100); // the card's IB equity opens the rebate account's equity
        Screens.tap(main.getWindow().getDecorView(), main.findViewById(R.id.tvIbAccountManagement));
        settle(); // the tap's click runs on the main loop
        IBEquityKt equity = next(IBEquityKt.class, "equity");
        await(() -> "5.00".equals(((TextView) equity.findViewById(R.id.tv_Equity)).getText().toString()));
        assertNoFaults(equity, "equity");
        assertEquals("5.00", ((TextView) equity.findViewById(R.id.tv_Equity)).getText().toString());

        Thread.sleep(1100); // the unpaid commission opens the commission pages, a day's row its details by client
        main.findViewById(R.id.rl_left).performClick();
        IBCommissionActivity commission = next(IBCommissionActivity.class, "commission");
        RecyclerView unpaid = commission.findViewById(R.id.mRecyclerView_Incomplete);
        await(() -> findText(unpaid, "10.00") != null);
        assertNoFaults(commission, "commission");
        Thread.sleep(1100);
        ((View) findText(unpaid, "10.00").getParent()).performClick();
        IBCommissionDetailsActivity details = next(IBCommissionDetailsActivity.class, "commission-details");
        await(() -> findText(details.findViewById(R.id.mRecyclerView), "2.00") != null);
        assertNoFaults(details, "commission-details");
    }

    /** The card's client counts open the clients screen, each client's row its live account; the card's IB management lists the clients with their lots. */
    @Test
    public void ibClientsRowsShowTheirLiveAccounts() throws Exception {
        String[] accounts = ibWithClients("7700904601");
        MainActivity main = main("Account");
        await(() -> "1".equals(((TextView) main.findViewById(R.id.tvRightNum)).getText().toString()));
        Thread.sleep(1100);
        main.findViewById(R.id.rl_mid).performClick();
        IBClientsActivity clients = next(IBClientsActivity.class, "clients");
        RecyclerView inactive = clients.findViewById(R.id.mRecyclerView_Inactive);
        await(() -> findText(inactive, accounts[3]) != null);
        look(clients, "clients-inactive");
        assertNotNull(findText(inactive, accounts[3]));
        ((TabLayout) clients.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        RecyclerView active = clients.findViewById(R.id.mRecyclerView_Active);
        await(() -> findText(active, accounts[1]) != null && findText(active, accounts[2]) != null);
        look(clients, "clients-active");
        assertNotNull(findText(active, accounts[1]));
        assertNotNull(findText(active, accounts[2]));
        assertNoFaults(clients, "clients-active");

        // the IB card's IB management: the IB's clients with their lots, no sub-IB under the rebates
        Thread.sleep(1100);
        Screens.tap(main.getWindow().getDecorView(), main.findViewById(R.id.tvIbManagement));
        settle(); // the tap's click runs on the main loop
        IBLevelKt levels = next(IBLevelKt.class, "levels");
        RecyclerView levelClients = levels.findViewById(R.id.mRecyclerView_Clients);
        await(() -> findText(levelClients, "Clara Client") != null);
        assertNoFaults(levels, "levels-clients");
        ((TabLayout) levels.findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> levels.findViewById(R.id.ll_Empty_Rebates).isShown());
        assertNoFaults(levels, "levels-rebates");

        form("getTelSms?userTel=77009046044"); // a client with no live account: its row names none (not its demo or copy account)
        form("registerNew?userTel=77009046044&code=" + AppTestRunner.server().lastCode("77009046044")
                + "&userPassword=Secret123&firstName=Nola&lastName=Client&inviteCode=" + DbManager.getInstance().getUserInfo().getUserId());
        Thread.sleep(1100);
        main.findViewById(R.id.rl_mid).performClick();
        RecyclerView none = next(IBClientsActivity.class, "clients").findViewById(R.id.mRecyclerView_Inactive);
        await(() -> findText(none, "Nola Client") != null);
        assertEquals("", ((TextView) CopyTradersFragmentTest.row(none, "Nola Client").findViewById(R.id.tv_AccountCd)).getText().toString());

        // a sub-IB (a client that is an IB too): IB management names its rebate account on both tabs, never "null"
        AppTestRunner.server().addIb("77009046055", "Secret123", DbManager.getInstance().getUserInfo().getUserId());
        LoginJobsTest.tap(main.getWindow().getDecorView(), main.findViewById(R.id.tvIbManagement));
        settle();
        IBLevelKt again = next(IBLevelKt.class, "levels");
        await(() -> findText(again.findViewById(R.id.mRecyclerView_Clients), "Clara Client") != null);
        assertNull(matching(again.findViewById(R.id.mRecyclerView_Clients), ".*null.*"));
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> matching(again.findViewById(R.id.mRecyclerView_Rebates), "\\S+ 8\\d{6}") != null);
        assertNoFaults(again, "levels-rebates-sub-ib");
        LoginJobsTest.tap(main.getWindow().getDecorView(), main.findViewById(R.id.rl_mid)); // the clients screen names the sub-IB's account and currency
        IBClientsActivity subClients = next(IBClientsActivity.class, "clients");
        RecyclerView subs = subClients.findViewById(R.id.mRecyclerView_Inactive);
        await(() -> findText(subs, "77009046055") != null);
        look(subClients, "clients-sub-ib");
        View sub = CopyTradersFragmentTest.row(subs, "77009046055");
        assertTrue(((TextView) sub.findViewById(R.id.tv_AccountCd)).getText().toString().matches("8\\d{6}"));
        assertEquals("USD", ((TextView) sub.findViewById(R.id.tv_Currency)).getText().toString());
    }

    /** A coupon paid into the live account is listed as used in the coupons' history; the coupon tabs show their rows alone. */
    @Test
    public void usedCouponIsListedAsUsed() throws Exception {
        AppTestRunner.server().addUser("7700904901", "Secret123");
        signIn("7700904901", "Demo");
        String live = DepositActivityTest.openLiveAccount().get(0);
        String used = StCopyFollowActivityTest.post("usercoupon/exchange?exchangeCode=GIFT30").getAsJsonObject("obj").get("couponId").getAsString();
        StCopyFollowActivityTest.post("usercoupon/exchange?exchangeCode=KEEP20");
        StCopyFollowActivityTest.post("invite/withdraw?couponId=" + used + "&accountId=" + live);

        MainActivity main = main("Account");
        tapText(main.getWindow().getDecorView(), main.getString(R.string.coupon_manager));
        CouponManagerActivity coupons = next(CouponManagerActivity.class, "coupons");
        View root = coupons.getWindow().getDecorView();
        await(() -> findText(root, "20 USD off a deposit") != null);
        look(coupons, "coupons");
        assertNull(matching(root, "Cancel|Confirm"));
        View page = findText(root, "20 USD off a deposit"); // the tab showing the coupon shows no empty-list words beside it
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (View) page.getParent();
        }
        assertNull(matching(page, coupons.getString(R.string.nothing_here_yet)));

        tapText(root, coupons.getString(R.string.used_and_expired));
        OutDateCouponActivity history = next(OutDateCouponActivity.class, "coupons-history");
        View h = history.getWindow().getDecorView();
        await(() -> findText(h, "30 USD off a deposit") != null);
        look(history, "coupons-history");
        View row = findText(h, "30 USD off a deposit");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals(history.getString(R.string.claimed), ((TextView) row.findViewById(R.id.tvEndTime)).getText().toString());
    }

    /** The home pop-up and the Promo tab's first campaign open the trading campaign's page with its levels. */
    @Test
    public void popUpAndPromoTabOpenTheCampaignPage() throws Exception {
        AppTestRunner.server().addUser("7700905001", "Secret123");
        signIn("7700905001", "Demo");
        MainActivity main = main(null);
        Dialog popUp = shownDialog(d -> d.getClass().getSimpleName().equals("MainEventDialog"));
        assertNotNull("no campaign pop-up", popUp);
        look(popUp.getWindow().getDecorView(), "main-popup");
        Thread.sleep(1100);
        popUp.findViewById(R.id.ivEvent).performClick();
        NewActivitiesActivity campaign = next(NewActivitiesActivity.class, "campaign");
        Dialog rules = shownDialog(d -> d instanceof ActivityAgreementDialog); // the campaign's rules, until agreed
        assertTrue(rules instanceof ActivityAgreementDialog);
        LoginJobsTest.noFaults(rules.getWindow().getDecorView(), "ib-campaign-rules");
        RecyclerView levels = campaign.findViewById(R.id.mRecyclerView);
        await(() -> levels.getChildCount() == 4);
        await(() -> ((android.widget.ImageView) campaign.findViewById(R.id.ivBanner)).getDrawable() != null);
        assertNotNull(((android.widget.ImageView) campaign.findViewById(R.id.ivBanner)).getDrawable()); // the campaign's picture came
        look(campaign, "campaign");
        assertEquals(4, levels.getChildCount());

        bar(main, "Promo");
        RecyclerView promos = cn.com.torrovo.page.start.StartTest.shownTab(main).requireView().findViewById(R.id.mRecyclerView);
        await(() -> promos.getChildCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        look(main, "main-Promo-rows"); // each row: its picture at the width, no taller than 160 dp, its dates under it
        assertEquals("[]", Screens.faults(main.getWindow().getDecorView(), promos).toString());
        View picture = promos.getChildAt(0).findViewById(R.id.mImageView);
        assertTrue(picture.getHeight() > 0 && picture.getHeight() <= 160 * main.getResources().getDisplayMetrics().density + 1);
        Thread.sleep(1100);
        promos.getChildAt(0).performClick();
        next(NewActivitiesActivity.class, "campaign-from-promo");
    }

    /** A free stock's row and its menu show when it was opened as a date and time. */
    @Test
    public void freeOrderShowsItsOpenTime() throws Exception {
        AppTestRunner.server().addUser("7700905101", "Secret123");
        signIn("7700905101", "Demo");
        AppTestRunner.server().grantFreeStock(DbManager.getInstance().getUserInfo().getAccountCd(), "AAPL", 0.02, 0.5);
        MainActivity main = main("Trades");
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, main.getString(R.string.free_orders)) != null);
        tapText(root, main.getString(R.string.free_orders));
        await(() -> findText(root, "AAPL") != null);
        look(main, "free-orders");
        View row = findText(root, "AAPL");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(((TextView) row.findViewById(R.id.tvDate)).getText().toString().matches(TIME));
        Thread.sleep(1100);
        row.performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        look(menu, "free-order-menu");
        assertTrue(((TextView) menu.findViewById(R.id.tvOpenTime)).getText().toString().matches(TIME));
    }

    /** The inbox, opened from the Account tab, shows its system and other messages with their date and time. */
    @Test
    public void inboxRowsShowTheirTimes() throws Exception {
        AppTestRunner.server().addUser("7700905201", "Secret123");
        signIn("7700905201", "Demo");
        StCopyFollowActivityTest.post("fund/fundDeposit?accountId=" + DbManager.getInstance().getUserInfo().getAccountCd() + "&amount=100");
        StCopyFollowActivityTest.post("consult/reply?content=Hello");
        MainActivity main = main("Account");
        Thread.sleep(1100);
        main.findViewById(R.id.ivMsg).performClick();
        MsgActivity inbox = next(MsgActivity.class, "inbox");
        View root = inbox.getWindow().getDecorView();
        await(() -> findText(root, "Deposit received") != null);
        look(inbox, "inbox-system");
        assertNotNull(matching(root, TIME));
        ((TabLayout) inbox.findViewById(R.id.tab_msg)).getTabAt(2).select();
        await(() -> findText(root, "Customer service replied") != null && findText(root, "Customer service replied").isShown());
        look(inbox, "inbox-other");
        View row = findText(root, "Customer service replied");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull(matching(row, TIME));
    }
}
