package cn.com.valbenia.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ProductsData;
import cn.com.valbenia.common.socket.data.ShareGoodData;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.socket.data.ShareSymbolData;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.common.view.dialog.OrderResultDialog;
import cn.com.valbenia.page.msg.CustomerServiceActivityTest;
import cn.com.valbenia.page.st.view.FirstTradeNoticeDialog;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import cn.com.valbenia.page.user.loginPwd.bean.LoginObjBean;
import cn.com.valbenia.trade.activity.CloseOrderActivity;
import cn.com.valbenia.trade.activity.NewOrderActivity;
import cn.com.valbenia.trade.activity.SetStoplossTakeprofitActivity;
import host.AppTestRunner;
import host.LoginJobsTest;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 26 and 28: NewOrderActivity's buy button opens a position on the server through NewOrderPresenter;
 * CloseOrderActivity closes part of a position through CloseOrderPresenter; job 30: SetStoplossTakeprofitActivity sets
 * the take profit of a position through SetTakeprofitStoplossPresenter; job 27: NewOrderActivity's order-type list
 * turns it into a pending order (trade/orders/pending).
 */
@RunWith(AppTestRunner.class)
public class OrderScreensTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Signs in, stores the token and the trading account (code, server, mode) as the app does on switching to the demo
     * account, and loads the symbols as MainPresenter does; returns the token. Earlier classes in the same JVM leave the
     * shared user record on another user's account or in another mode (mt4State "5" is the copy-trading account, whose
     * order screens call trade/position/*), and the product lists filled or empty.
     */
    public static String signInWithSymbols(String phone) {
        AppTestRunner.server().addUser(phone, "Secret123");
        LoginObjBean obj = CustomerServiceActivityTest.logIn(phone);
        String token = obj.getToken();
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setMt4Token(token);
        user.setAccountCd(obj.getAccountMN().getAcountCd());
        user.setServerId(obj.getAccountMN().getAccountServer());
        user.setMt4State("3");
        user.setIsMt5(false);
        user.setCurrencyType("USD"); // as the account's info sets it (MainPresenter.tradeAccountInfo)
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        loadSymbols();
        return token;
    }

    static void loadSymbols() {
        ProductsData products = RetrofitHelper.getHttpService().tradeProductList(
                RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst();
        List<ShareGoodData> groups = products.getObj() != null ? products.getObj() : products.getData();
        TradeDataUtils.getInstance().getSymbolList().clear();
        TradeDataUtils.getInstance().getShareGoodList().clear();
        TradeDataUtils.getInstance().getShareGoodList().addAll(groups);
        for (ShareGoodData g : groups) {
            TradeDataUtils.getInstance().getSymbolList().addAll(g.getSymbolList());
        }
    }

    public static List<?> positions(String token) {
        String body = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\"}\"}";
        return RetrofitHelper.getHttpService().tradeOrderPositionList(
                RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getObj();
    }

    @Test
    public void buyOpensAPositionOfTheEnteredVolume() throws Exception {
        String token = signInWithSymbols("447700902601");
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup(); // on Markets
        Intent in = new Intent().putExtra("product_name", "EURUSD").putExtra("trade_type", 0);
        NewOrderActivity a = Robolectric.buildActivity(NewOrderActivity.class, in).setup().get();
        ((EditText) a.findViewById(R.id.tvOrderVolumeValue)).setText("0.05");
        cn.com.valbenia.common.utils.SDKIntervalUtils.Companion.getInstance().startCountDown(); // the ticket's refresh, as the main screen starts it
        ShareSymbolData eur = TradeDataUtils.getInstance().getSymbolList().stream().filter(x -> x.getSymbol().equals("EURUSD")).findFirst().get();
        // forex margin: lots x contract size / leverage, in dollars at the pair's mid price
        java.util.function.DoubleSupplier expected = () -> Double.parseDouble(((EditText) a.findViewById(R.id.tvOrderVolumeValue)).getText().toString())
                * 100000 / 100 * (eur.getBid() + eur.getAsk()) / 2;
        java.util.function.DoubleSupplier shown = () -> {
            String m = ((TextView) a.findViewById(R.id.tvRequiredMarginValue)).getText().toString().replace(",", "");
            return m.isEmpty() ? -1 : Double.parseDouble(m);
        };
        await(() -> Math.abs(shown.getAsDouble() - expected.getAsDouble()) < 0.5);
        assertEquals(expected.getAsDouble(), shown.getAsDouble(), 0.5);
        ((EditText) a.findViewById(R.id.tvOrderVolumeValue)).setText("0.05");
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        a.findViewById(R.id.btnNext).performClick();

        await(() -> !positions(token).isEmpty());
        assertEquals(1, positions(token).size());
        assertEquals("0.05", ((ShareOrderBean) positions(token).get(0)).volume);
        goToTrades(main, 0);
    }

    /** Main screens that earlier tests left open (the host keeps one) and their tabs hear the bus no more: each would make its own Trades tab and turn its pages. */
    static void quietLeftMainScreens(Activity kept) {
        for (Activity left : new java.util.ArrayList<>(cn.com.valbenia.common.utils.ActivityManagerUtil.getInstance().getActivityStack())) {
            if (left != kept && left instanceof MainActivity) {
                quiet(left, ((MainActivity) left).getSupportFragmentManager().getFragments());
            }
        }
    }

    private static void quiet(Object left, java.util.List<androidx.fragment.app.Fragment> inside) {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(left)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(left);
        }
        for (androidx.fragment.app.Fragment f : inside) {
            quiet(f, f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.of());
        }
    }

    /** The order result's "Go to trades" tapped at its drawn place: the main screen shows Trades on PAGE (0 open positions, 1 pending orders). */
    static void goToTrades(org.robolectric.android.controller.ActivityController<MainActivity> main, int page) throws InterruptedException {
        View result = awaitDialog(d -> d instanceof OrderResultDialog).getWindow().getDecorView();
        quietLeftMainScreens(main.get());
        host.Screens.tap(result, result.findViewById(R.id.tvTradePage));
        java.util.function.Supplier<androidx.viewpager2.widget.ViewPager2> pages = () -> main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TradeFragment && f.isVisible()).map(f -> (androidx.viewpager2.widget.ViewPager2) f.requireView().findViewById(R.id.mViewPager))
                .filter(p -> p.getAdapter() != null).findFirst().orElse(null);
        await(() -> pages.get() != null && pages.get().getCurrentItem() == page);
        assertEquals(1, main.get().getSelectedPosition()); // Trades
        assertEquals(page, pages.get().getCurrentItem());
        main.pause().stop().destroy();
    }

    @Test
    public void buyLimitPicksThePendingTypeAndPlacesAPendingOrderAtTheEnteredPrice() throws Exception {
        String token = signInWithSymbols("447700902604");
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup(); // on Markets
        Intent in = new Intent().putExtra("product_name", "EURUSD").putExtra("trade_type", 0);
        NewOrderActivity a = Robolectric.buildActivity(NewOrderActivity.class, in).setup().get();
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        a.findViewById(R.id.ll_sort).performClick();
        android.view.View list = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        android.view.View row = CustomerServiceActivityTest.findText(list, "Buy Limit");
        while (!row.isClickable()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        String price = String.format(java.util.Locale.US, "%.5f", TradeDataUtils.getInstance().getSymbolList().stream()
                .filter(x -> x.getSymbol().equals("EURUSD")).findFirst().get().getAsk() - 0.01);
        ((EditText) a.findViewById(R.id.tvAtPriceValue)).setText(price);
        ((EditText) a.findViewById(R.id.tvOrderVolumeValue)).setText("0.03");
        Thread.sleep(1100);
        a.findViewById(R.id.btnNext).performClick();

        await(() -> !pending(token).isEmpty());
        ShareOrderBean o = (ShareOrderBean) pending(token).get(0);
        assertEquals(2, o.cmd); // buy limit
        assertEquals(Double.parseDouble(price), Double.parseDouble(o.openPrice), 1e-9);
        assertEquals("0.03", o.volume);
        assertEquals(0, positions(token).size());
        goToTrades(main, 1);
    }

    static List<?> pending(String token) {
        String body = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\"}\"}";
        return RetrofitHelper.getHttpService().tradeOrderPendingList(
                RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getObj();
    }

    static ShareOrderBean openSell(String token, String lots100) {
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":1,\\\"symbol\\\":\\\"EURUSD\\\",\\\"volume\\\":\\\"" + lots100 + "\\\"}\"}";
        RetrofitHelper.getHttpService2().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        return (ShareOrderBean) positions(token).get(0);
    }

    /** Job 28 also by the Trades tab's positions list: it shows the change after the close, and pulling it down reloads it. */
    @Test
    public void closeOrderClosesTheEnteredPartOfThePosition() throws Exception {
        String token = signInWithSymbols("447700902602");
        Intent in = new Intent().putExtra("orderData", openSell(token, "30"));
        org.robolectric.android.controller.ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 1)).setup();
        Activity main = shown.get();
        View root = main.getWindow().getDecorView();
        String lots = " " + main.getString(R.string.lots);
        await(() -> CustomerServiceActivityTest.findText(root, "0.30" + lots) != null);
        CloseOrderActivity a = Robolectric.buildActivity(CloseOrderActivity.class, in).setup().get();
        ((EditText) a.findViewById(R.id.tvOrderVolumeValue)).setText("0.10");
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        a.findViewById(R.id.btnNext).performClick();

        await(() -> "0.2".equals(((ShareOrderBean) positions(token).get(0)).volume));
        assertEquals("0.2", ((ShareOrderBean) positions(token).get(0)).volume);
        await(() -> CustomerServiceActivityTest.findText(root, "0.20" + lots) != null);
        assertNull(CustomerServiceActivityTest.findText(root, "0.30" + lots));

        openSell(token, "40"); // opened elsewhere: the list learns of it only by a reload
        View list = CustomerServiceActivityTest.findText(root, "0.20" + lots);
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        View refresh = (View) list.getParent();
        // a reload still under way may answer with the list from before the new position: a user pulls again
        for (int pull = 0; pull < 3 && CustomerServiceActivityTest.findText(root, "0.40" + lots) == null; pull++) {
            long t = SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
            for (int y = 30; y <= 600; y += 30) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
            }
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 50, 600, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            await(() -> CustomerServiceActivityTest.findText(root, "0.40" + lots) != null);
        }
        assertNotNull(CustomerServiceActivityTest.findText(root, "0.40" + lots));
        shown.pause().stop().destroy(); // its list's reloads end here, not in a later test
    }

    /**
     * Job 26 on the copy-trading account: a new account's ticket shows the first-trade notice; sell opens a sell position
     * (trade/position/open) and shows its number. Job 31 there: the Trades tab's pending page lists a pending order.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void copyTradingSellOpensASellPositionAndThePendingPageListsPendingOrders() throws Exception {
        StCopyFollowActivityTest.stSignIn("447700902230", 1000);
        loadSymbols();
        Intent in = new Intent().putExtra("product_name", "EURUSD").putExtra("trade_type", 1);
        NewOrderActivity a = Robolectric.buildActivity(NewOrderActivity.class, in).setup().get();
        assertTrue(awaitDialog(d -> d instanceof FirstTradeNoticeDialog) instanceof FirstTradeNoticeDialog);
        ((EditText) a.findViewById(R.id.tvOrderVolumeValue)).setText("0.02");
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        a.findViewById(R.id.btnNext).performClick();

        View result = awaitDialog(d -> d instanceof OrderResultDialog).getWindow().getDecorView(); // labelled values, two buttons
        LoginJobsTest.noFaults(result, "order-result");
        assertEquals(a.getString(R.string.order_number), ((TextView) result.findViewById(R.id.tvOrderNum)).getText().toString());
        com.google.gson.JsonArray open = StCopyFollowActivityTest.post("trade/order/position/list/v2?accountId="
                + DbManager.getInstance().getStAccountInfo().getAccountId()).getAsJsonArray("data");
        assertEquals(1, open.size());
        assertEquals(1, open.get(0).getAsJsonObject().get("cmd").getAsInt());
        assertEquals("0.02", open.get(0).getAsJsonObject().get("volume").getAsString());
        assertNotNull(CustomerServiceActivityTest.findText(result,
                open.get(0).getAsJsonObject().get("orderId").getAsString()));

        String pendingId = StCopyFollowActivityTest.post("trade/order/open?accountId=" + DbManager.getInstance().getStAccountInfo().getAccountId()
                + "&symbol=GBPUSD&tradeAction=BUY_LIMIT&volume=0.03&priceOrder=1.2").get("id").getAsString();
        org.robolectric.android.controller.ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 1)).setup();
        View root = shown.get().getWindow().getDecorView();
        await(() -> CustomerServiceActivityTest.findText(root, shown.get().getString(R.string.pending_orders)) != null); // the tabs come after the account check
        View tab = CustomerServiceActivityTest.findText(root, shown.get().getString(R.string.pending_orders));
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        await(() -> CustomerServiceActivityTest.findText(root, "#" + pendingId) != null);
        assertNotNull(CustomerServiceActivityTest.findText(root, "#" + pendingId));
        shown.pause().stop().destroy();
    }

    @Test
    public void nextSetsTheTakeProfitOfThePosition() throws Exception {
        String token = signInWithSymbols("447700902603");
        ShareOrderBean pos = openSell(token, "10");
        cn.com.valbenia.common.utils.SDKIntervalUtils.Companion.getInstance().startCountDown(); // as the main screen does
        String tp = String.format(java.util.Locale.US, "%.5f", Double.parseDouble(pos.openPrice) - 0.01);
        Intent in = new Intent().putExtra("orderData", pos);
        SetStoplossTakeprofitActivity a = Robolectric.buildActivity(SetStoplossTakeprofitActivity.class, in).setup().get();
        await(() -> ((android.widget.TextView) a.findViewById(R.id.tvTakeProfitRange)).getText().length() > 2);
        ((EditText) a.findViewById(R.id.etTakeProfitValue)).setText(tp);
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        a.findViewById(R.id.tvNext).performClick();

        await(() -> Double.parseDouble(((ShareOrderBean) positions(token).get(0)).takeProfit) > 0);
        assertEquals(Double.parseDouble(tp), Double.parseDouble(((ShareOrderBean) positions(token).get(0)).takeProfit), 1e-9);
    }
}
