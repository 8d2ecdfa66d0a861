package cn.com.valbenia.signals.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.common.application.VauApplication;
import cn.com.valbenia.R;
import cn.com.valbenia.common.StAccMarginData;
import cn.com.valbenia.common.StFollowOrderBean;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.StAccountInfoDetail;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.common.utils.TradeDataUtils;
import org.robolectric.android.controller.ActivityController;
import cn.com.valbenia.common.view.dialog.StSuccessDialog;
import cn.com.valbenia.page.st.activity.SignalSourceActivity;
import cn.com.valbenia.trade.fragment.order.StCopyTradingOrderFragmentTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.AppTestRunner;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Copy trading (V): copy a provider from its profile; the followed-signal screen lists the copy's trades; pause, resume, fund and stop the copy from it. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StCopyFollowActivityTest {

    /** POSTs to the server stand-in as the signed-in user and returns the answer's "data". */
    public static JsonObject post(String pathAndQuery) throws IOException {
        String sep = pathAndQuery.contains("?") ? "&" : "?";
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestRunner.server().httpUrl() + pathAndQuery + sep + "token="
                + DbManager.getInstance().getUserInfo().getLoginToken()).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
        }
    }

    private static final List<String> PROVIDERS = new java.util.ArrayList<>();

    /** A provider: signs up a user and makes them a signal; returns the signal's id. */
    public static String provider(String phone, String name) throws IOException {
        signIn(phone);
        String id = post("user/become-signal?name=" + name.replace(" ", "%20")).get("signalId").getAsString();
        PROVIDERS.add(id);
        return id;
    }

    /** Makes the signed-in user's copy account a signal (signal/upgrade); it is taken off the lists again after the test. */
    public static void signal(String accountId) throws IOException {
        PROVIDERS.add(post("signal/upgrade?accountId=" + accountId).get("signalId").getAsString());
    }

    /** Takes the providers made here off the shared server's lists again (other classes read the discover list). */
    public static void delistProviders() throws IOException {
        for (String id : PROVIDERS) {
            post("signal/stop?signalId=" + id);
        }
        PROVIDERS.clear();
    }

    /**
     * Signs in and switches to the copy-trading account as the account manager does (account/login,
     * then account/acc-margin into the stored copy account, mt4State "5", no copy account under review), after putting {@code deposit}
     * into the copy account.
     */
    public static void stSignIn(String phone, double deposit) throws IOException {
        signIn(phone);
        JsonObject js = new JsonObject();
        js.addProperty("token", DbManager.getInstance().getUserInfo().getLoginToken());
        String stToken = RetrofitHelper.getStHttpService()
                .stAccountLogin(RequestBody.create(js.toString(), MediaType.get("application/json"))).blockingFirst().getData().getToken();
        StAccMarginData.Data m = RetrofitHelper.getStHttpService().stAccountAccMargin(stToken).blockingFirst().getData().get(0);
        post("fund/fundDeposit?accountId=" + m.getAccountId() + "&amount=" + deposit);
        StAccountInfoDetail st = DbManager.getInstance().getStAccountInfo();
        st.setStToken(stToken);
        st.setAccountId(m.getAccountId());
        st.setMasterPortfolioId(m.getMasterPortfolioId());
        st.setCurrencyType("USD");
        st.setIsSignal(String.valueOf(m.getPublicTrade()));
        DbManager.getInstance().getDao().getStAccountInfoDetailDao().update(st);
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setMt4State("5");
        u.setHavingAuditWritesStAccount(false);
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
    }

    /**
     * Keeps the user's account state before each test and, after it, delists the providers made and
     * goes back to that plain account: the copy-trading state lives in statics and the store, and later
     * classes expect the plain account.
     */
    public static TestRule plainAccountAfter() {
        return new ExternalResource() {
            private String mt4State;

            @Override
            protected void before() {
                mt4State = DbManager.getInstance().getUserInfo().getMt4State();
            }

            @Override
            protected void after() {
                try {
                    delistProviders();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                UserInfoDetail u = DbManager.getInstance().getUserInfo();
                u.setMt4State(mt4State);
                DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
                StAccountInfoDetail st = DbManager.getInstance().getStAccountInfo();
                st.setStToken(null);
                st.setMasterPortfolioId(null);
                DbManager.getInstance().getDao().getStAccountInfoDetailDao().update(st);
                TradeDataUtils.getInstance().getStShareFollowOrderList().clear();
            }
        };
    }

    @Rule
    public final TestRule plainAccount = plainAccountAfter();

    public static void tap(View v) {
        try {
            Thread.sleep(1100); // the app ignores a second tap within a second
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** A provider and a copier (signed in, 500 in the copy account) copying it with 200; returns the provider's signal id. */
    public static String copying(String providerPhone, String name, String copierPhone) throws IOException {
        String signalId = provider(providerPhone, name);
        stSignIn(copierPhone, 500);
        JsonObject js = new JsonObject();
        js.addProperty("accountId", DbManager.getInstance().getStAccountInfo().getAccountId());
        js.addProperty("signalId", signalId);
        js.addProperty("initialInvestment", "200");
        RetrofitHelper.getStHttpService().stAccountAddFollower(RequestBody.create(js.toString(), MediaType.get("application/json"))).blockingFirst();
        return signalId;
    }

    /** The copies the server holds for the signed-in copy account, as the app loads them. */
    /** The copy's success dialog once shown, looked for among the shown dialogs (another may open after it). */
    static Dialog success() {
        return shownDialog(d -> d instanceof StSuccessDialog);
    }

    static List<StFollowOrderBean> copies() {
        ((VauApplication) RuntimeEnvironment.getApplication()).stAccountListFollowerDetail(true);
        return TradeDataUtils.getInstance().getStShareFollowOrderList();
    }

    @Test
    public void copyFromTheProviderProfileInvestsTheAmountTyped() throws IOException {
        String signalId = provider("447700900301", "Beta FX");
        stSignIn("447700900302", 1000);

        SignalSourceActivity profile = Robolectric.buildActivity(SignalSourceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignalSourceActivity.class).putExtra("signalId", signalId)).setup().get();
        TextView copyButton = profile.findViewById(R.id.tv_add_funds);
        await(() -> profile.getString(R.string.copy).contentEquals(copyButton.getText()));
        tap(copyButton);
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(StCopyFollowActivity.class.getName(), open.getComponent().getClassName());

        StCopyFollowActivity copy = Robolectric.buildActivity(StCopyFollowActivity.class, open).setup().get();
        assertEquals("Beta FX", ((TextView) copy.findViewById(R.id.tv_name)).getText().toString());
        await(() -> "1000.00".contentEquals(((TextView) copy.findViewById(R.id.tv_amount_value)).getText())); // what the copy account holds
        tap(copy.findViewById(R.id.ivTip)); // what copying open trades means
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(List.of(), CopyJobsTest.look(tip.getWindow().getDecorView(), "copy_37_open_trades_tip"));
        tip.findViewById(R.id.tvConfirm).performClick();
        tap(copy.findViewById(R.id.ivSlQuestion));
        Dialog slTp = ShadowDialog.getLatestDialog();
        assertEquals(List.of(), CopyJobsTest.look(slTp.getWindow().getDecorView(), "copy_37_sl_tp_tip"));
        slTp.findViewById(R.id.tvConfirm).performClick();
        EditText amount = copy.findViewById(R.id.etInvestedValue);
        amount.setText("");
        amount.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_A));
        assertEquals("", amount.getText().toString()); // a letter typed is refused: the amount takes numbers only
        amount.setText("300");
        assertEquals(List.of(), CopyJobsTest.look(copy, "copy_37_form"));
        assertEquals("Set", ((TextView) copy.findViewById(R.id.cbNotSet)).getText().toString()); // ticked, the take profit is set
        tap(copy.findViewById(R.id.bt_submit));
        await(() -> success() != null);
        assertNotNull(success());
        assertEquals(List.of(), CopyJobsTest.look(success().getWindow().getDecorView(), "copy_37_success"));

        TradeDataUtils.getInstance().getStShareFollowOrderList().clear(); // an earlier test's copies don't count as this user's
        List<StFollowOrderBean> l = copies();
        await(() -> !TradeDataUtils.getInstance().getStShareFollowOrderList().isEmpty());
        StFollowOrderBean c = l.get(0);
        assertEquals(signalId, c.getSignalAccountId());
        assertEquals("ACTIVE_FOLLOWING", c.getFollowingStatus());
        assertEquals(300.0, c.getTotalAmount(), 0.001);
    }

    /** Opens the followed signal's "more" menu and picks its row-th entry by dragging the picker up row rows. */
    static void choose(StSignalFollowedActivity followed, int row) {
        tap(followed.findViewById(R.id.iv_more));
        Dialog menu = ShadowDialog.getLatestDialog();
        View picker = menu.findViewById(R.id.mPickerView);
        float rowHeight = picker.getResources().getDisplayMetrics().density * 18 * 2.2f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 1000 - row * rowHeight, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000 - row * rowHeight, 0));
        menu.findViewById(R.id.tvFinish).performClick();
    }

    static StSignalFollowedActivity followed(String signalId, String name) {
        TradeDataUtils.getInstance().getStShareFollowOrderList().clear();
        copies();
        await(() -> !TradeDataUtils.getInstance().getStShareFollowOrderList().isEmpty());
        StSignalFollowedActivity f = Robolectric.buildActivity(StSignalFollowedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StSignalFollowedActivity.class).putExtra("signalId", signalId)).setup().get();
        await(() -> findText(f.getWindow().getDecorView(), name) != null);
        return f;
    }

    /** The signed-in copy account's copy as the server holds it. */
    static StFollowOrderBean copy() {
        return RetrofitHelper.getStHttpService().stAccountListFollowerDetail(DbManager.getInstance().getStAccountInfo().getAccountId())
                .blockingFirst().getData().get(0);
    }

    /** A copy's history rows as shown, each "what amount" (Add 60.00, a deal's symbol and profit). */
    public static List<String> historyRows(RecyclerView history) {
        List<String> l = new java.util.ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            View row = history.getChildAt(i);
            l.add(((TextView) row.findViewById(R.id.tvSymbol)).getText() + " " + ((TextView) row.findViewById(R.id.tvPNL)).getText());
        }
        return l;
    }

    static double stopLossOfTheCopy() {
        JsonObject js = new JsonObject();
        js.addProperty("accountId", DbManager.getInstance().getStAccountInfo().getAccountId());
        js.addProperty("portfolioId", copy().getPortfolioId());
        return Double.parseDouble(RetrofitHelper.getStHttpService().stAccountGetPnl(RequestBody.create(js.toString(), MediaType.get("application/json")))
                .blockingFirst().getData().getCsl());
    }

    @Test
    public void copyIsPausedResumedFundedAndProtectedFromItsMenu() throws IOException, InterruptedException, java.text.ParseException {
        String signalId = provider("447700900305", "Zeta FX");
        stSignIn("447700900306", 1000);
        JsonObject js = new JsonObject();
        js.addProperty("accountId", DbManager.getInstance().getStAccountInfo().getAccountId());
        js.addProperty("signalId", signalId);
        js.addProperty("initialInvestment", "200");
        RetrofitHelper.getStHttpService().stAccountAddFollower(RequestBody.create(js.toString(), MediaType.get("application/json"))).blockingFirst();

        ActivityController<MainActivity> shown = CopyJobsTest.main(1); // the Trades tab's copies list, not pulled
        StSignalFollowedActivity f = followed(signalId, "Zeta FX");
        choose(f, 3); // pause
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(f.getString(R.string.do_you_want_to_pause_copy), ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        await(() -> !"ACTIVE_FOLLOWING".equals(copy().getFollowingStatus()));
        assertEquals("PAUSED", copy().getFollowingStatus());
        await(() -> "PAUSED".equals(TradeDataUtils.getInstance().getStShareFollowOrderList().get(0).getFollowingStatus()));
        assertEquals("PAUSED", TradeDataUtils.getInstance().getStShareFollowOrderList().get(0).getFollowingStatus());

        StSignalFollowedActivity paused = followed(signalId, "Zeta FX");
        choose(paused, 3); // resume
        Dialog resume = ShadowDialog.getLatestDialog();
        assertEquals(f.getString(R.string.do_you_want_to_resume_copy), ((TextView) resume.findViewById(R.id.tv_msg)).getText().toString());
        resume.findViewById(R.id.tv_confirm).performClick();
        await(() -> "ACTIVE_FOLLOWING".equals(copy().getFollowingStatus()));
        assertEquals("ACTIVE_FOLLOWING", copy().getFollowingStatus());

        JsonObject trade = StCopyTradingOrderFragmentTest.open(copy().getPortfolioId(), "EURUSD", 0, 1); // a trade open while funds are added
        TradeDataUtils.getInstance().getStShareAccountBean().setFreeMargin(800); // the copy account's free margin, as its socket reports it
        StSignalFollowedActivity toAdd = followed(signalId, "Zeta FX");
        choose(toAdd, 0); // add funds
        Intent open = shadowOf(toAdd).getNextStartedActivity();
        StAddFollowActivity add = Robolectric.buildActivity(StAddFollowActivity.class, open).setup().get();
        ((EditText) add.findViewById(R.id.etInvestedValue)).setText("100");
        tap(add.findViewById(R.id.bt_submit));
        await(() -> copy().getTotalAmount() > 200);
        assertEquals(300.0, copy().getTotalAmount(), 0.001);
        StCopyTradingOrderFragmentTest.close(trade); // closed after the Add

        StSignalFollowedActivity toRemove = followed(signalId, "Zeta FX");
        choose(toRemove, 1); // remove funds
        cn.com.valbenia.common.utils.SDKIntervalUtils.Companion.getInstance().startCountDown(); // as the main screen does: its tick sets what can be removed
        StRemoveFollowActivity remove = Robolectric.buildActivity(StRemoveFollowActivity.class, shadowOf(toRemove).getNextStartedActivity()).setup().get();
        await(() -> findText(remove.findViewById(R.id.tv_amount_value), "300") != null);
        ((EditText) remove.findViewById(R.id.etInvestedValue)).setText("50");
        assertEquals(List.of(), CopyJobsTest.look(remove, "copy_38_remove_funds"));
        long removedAt = System.currentTimeMillis() / 1000 * 1000;
        tap(remove.findViewById(R.id.bt_submit));
        await(() -> copy().getTotalAmount() < 300);
        assertEquals(250.0, copy().getTotalAmount(), 0.001);

        StSignalFollowedActivity funded = followed(signalId, "Zeta FX"); // its history lists the funds added and removed, newest first
        host.LoginJobsTest.tap(funded.getWindow().getDecorView(), findText(funded.findViewById(R.id.mTabLayout), funded.getString(R.string.history)));
        RecyclerView history = funded.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof cn.com.valbenia.signals.fragment.StSignalFollwedHistoryFragment).findFirst().get().requireView().findViewById(R.id.mRecyclerView);
        await(() -> history.getChildCount() == 3);
        assertEquals(List.of(), CopyJobsTest.look(funded, "copy_38_funding_history"));
        List<String> rows = historyRows(history);
        assertEquals(List.of("Remove -50.00", "EURUSD", "Add 100.00"), List.of(rows.get(0), rows.get(1).split(" ")[0], rows.get(2))); // the trade closed after the Add: above it
        List<Long> shownAt = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shownAt.add(new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(((TextView) history.getChildAt(i).findViewById(R.id.tvLot)).getText().toString()).getTime());
        }
        assertTrue(shownAt.get(0) >= shownAt.get(1) && shownAt.get(1) >= shownAt.get(2)); // newest first by the time each row shows
        assertTrue(shownAt.get(0) >= removedAt && shownAt.get(0) <= System.currentTimeMillis()); // at the time it was booked
        View deal = history.getChildAt(1);
        assertTrue((((TextView) deal.findViewById(R.id.tvCurrentPriceName)).getText() + " " + ((TextView) deal.findViewById(R.id.tvCurrentPrice)).getText())
                .matches(funded.getString(R.string.close_price) + " \\d+\\.\\d+")); // the deal's close price, so named

        StSignalFollowedActivity toProtect = followed(signalId, "Zeta FX");
        choose(toProtect, 2); // copy SL/TP
        StSetStopLossTakeProfitFollowActivity sltp = Robolectric.buildActivity(StSetStopLossTakeProfitFollowActivity.class,
                shadowOf(toProtect).getNextStartedActivity()).setup().get();
        EditText stopLoss = sltp.findViewById(R.id.et_stop_profit_value);
        await(() -> stopLoss.getText().length() > 0); // the copy's stop loss as loaded (account/get-pnl)
        assertEquals("5%", stopLoss.getText().toString()); // the copy has none (csl 0): the screen shows its least, 5%
        stopLoss.setText("30");
        tap(sltp.findViewById(R.id.bt_submit));
        await(() -> stopLossOfTheCopy() != 0);
        assertEquals(70.0, stopLossOfTheCopy(), 0.001); // a 30% stop loss is sent as csl 100 - 30
        shown.pause().stop().destroy();
    }

    @Test
    public void removeFundsTakesAnAmountBelowOneAndAClearedStopLossIsSentAsTheLeast() throws IOException, InterruptedException {
        String signalId = copying("447700983211", "Eta FX", "447700983212");

        StSignalFollowedActivity toRemove = followed(signalId, "Eta FX");
        choose(toRemove, 1); // remove funds
        cn.com.valbenia.common.utils.SDKIntervalUtils.Companion.getInstance().startCountDown(); // as the main screen does: its tick sets what can be removed
        StRemoveFollowActivity remove = Robolectric.buildActivity(StRemoveFollowActivity.class, shadowOf(toRemove).getNextStartedActivity()).setup().get();
        await(() -> findText(remove.findViewById(R.id.tv_amount_value), "200") != null);
        EditText removed = remove.findViewById(R.id.etInvestedValue);
        removed.setText("0.5");
        assertEquals("0.5", removed.getText().toString()); // kept as typed, not rewritten again and again

        StSignalFollowedActivity toProtect = followed(signalId, "Eta FX");
        choose(toProtect, 2); // copy SL/TP
        StSetStopLossTakeProfitFollowActivity sltp = Robolectric.buildActivity(StSetStopLossTakeProfitFollowActivity.class,
                shadowOf(toProtect).getNextStartedActivity()).setup().get();
        EditText stopLoss = sltp.findViewById(R.id.et_stop_profit_value);
        await(() -> stopLoss.getText().length() > 0); // the copy's stop loss as loaded (account/get-pnl)
        stopLoss.requestFocus();
        stopLoss.setText(""); // cleared, and submitted while the field is still being typed in
        host.LoginJobsTest.tap(sltp.getWindow().getDecorView(), sltp.findViewById(R.id.bt_submit));
        await(() -> stopLossOfTheCopy() != 0);
        assertEquals(95.0, stopLossOfTheCopy(), 0.001); // an empty stop loss counts as the least, 5%: csl 100 - 5
    }

    @Test
    public void followedSignalListsTheCopysOpenTrades() throws IOException, InterruptedException {
        String signalId = copying("447700902359", "Xi FX", "447700902360");
        String account = DbManager.getInstance().getStAccountInfo().getAccountId();
        String order = post("trade/position/open?accountId=" + account
                + "&symbol=EURUSD&cmd=0&volume=0.01&portfolioId=" + copy().getPortfolioId()).get("data").getAsString(); // a trade the copy made

        StSignalFollowedActivity f = followed(signalId, "Xi FX");
        View trades = f.findViewById(R.id.mRecyclerView);
        await(() -> findText(trades, "EURUSD") != null);
        assertNotNull(findText(trades, "EURUSD"));
        cn.com.valbenia.signals.CopyTradersFragmentTest.row(trades, "EURUSD").performClick(); // the trade's details
        assertEquals(List.of(), CopyJobsTest.look(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "copy_38_trade_details"));

        post("trade/orders/close?accountId=" + account + "&order=" + order); // the copy closes it: its deal rows name the symbol and the side
        host.LoginJobsTest.tap(f.getWindow().getDecorView(), findText(f.findViewById(R.id.mTabLayout), f.getString(R.string.history)));
        View deals = f.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof cn.com.valbenia.signals.fragment.StSignalFollwedHistoryFragment).findFirst().get().requireView();
        await(() -> findText(deals, "EURUSD") != null);
        assertEquals(List.of(), CopyJobsTest.look(f, "copy_38_deal_history"));
        View deal = cn.com.valbenia.signals.CopyTradersFragmentTest.row(deals, "EURUSD");
        assertEquals(f.getString(R.string.buy), ((TextView) deal.findViewById(R.id.tvDirection)).getText().toString());
        assertEquals("0.01 " + f.getString(R.string.lots), ((TextView) deal.findViewById(R.id.tvVolume)).getText().toString());
    }

    @Test
    public void stopCopyingFromTheFollowedSignalEndsTheCopy() throws IOException {
        String signalId = provider("447700900303", "Gamma FX");
        stSignIn("447700900304", 500);
        JsonObject js = new JsonObject();
        js.addProperty("accountId", DbManager.getInstance().getStAccountInfo().getAccountId());
        js.addProperty("signalId", signalId);
        js.addProperty("initialInvestment", "200");
        RetrofitHelper.getStHttpService().stAccountAddFollower(RequestBody.create(js.toString(), MediaType.get("application/json"))).blockingFirst();
        TradeDataUtils.getInstance().getStShareFollowOrderList().clear(); // an earlier test's copies don't count as this user's
        copies();
        await(() -> !TradeDataUtils.getInstance().getStShareFollowOrderList().isEmpty());

        StSignalFollowedActivity followed = Robolectric.buildActivity(StSignalFollowedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StSignalFollowedActivity.class).putExtra("signalId", signalId)).setup().get();
        View root = followed.getWindow().getDecorView();
        await(() -> findText(root, "Gamma FX") != null);
        tap(followed.findViewById(R.id.iv_more));
        Dialog menu = ShadowDialog.getLatestDialog();
        View picker = menu.findViewById(R.id.mPickerView);
        long t = SystemClock.uptimeMillis();
        // drag the picker up to its last row, "Stop copying"
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -2000, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -2000, 0));
        menu.findViewById(R.id.tvFinish).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(followed.getString(R.string.do_you_want_to_stop_copying), ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        await(() -> success() != null); // the server's answer, not the loading dialog shown at the tap

        assertTrue(RetrofitHelper.getStHttpService().stAccountListFollowerDetail(DbManager.getInstance().getStAccountInfo().getAccountId())
                .blockingFirst().getData().isEmpty());
    }
}
