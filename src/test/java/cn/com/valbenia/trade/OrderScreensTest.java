package cn.com.valbenia.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;
import static cn.com.valbenia.trade.fragment.order.StCopyTradingOrderFragmentTest.clickable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.profile.activity.kycAuth.KycAuthActivityTest;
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
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo;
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
import org.robolectric.shadows.ShadowToast;

/**
 * NewOrderActivity's buy button opens a position on the server through NewOrderPresenter;
 * CloseOrderActivity closes part of a position through CloseOrderPresenter; SetStoplossTakeprofitActivity sets
 * the take profit of a position through SetTakeprofitStoplossPresenter; NewOrderActivity's order-type list
 * turns it into a pending order (trade/orders/pending), which a read-only account gets the delay check's dialog for.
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

    /**
     * From the Markets tab: a row's buy price opens the ticket on the symbol's minimum lot (0.01); 0.05 typed shows
     * its margin, and the minimum typed again is bought. Another row's sell price opens on the minimum too, sold as it opens.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buyOpensAPositionOfTheEnteredVolume() throws Exception {
        String token = signInWithSymbols("447700902601");
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup(); // on Markets
        cn.com.valbenia.common.utils.SDKIntervalUtils.Companion.getInstance().startCountDown(); // the ticket's refresh, as the main screen starts it
        org.robolectric.android.controller.ActivityController<NewOrderActivity> buy = ticketFromMarkets(main, "EURUSD", R.id.askView);
        NewOrderActivity a = buy.get();
        EditText lots = a.findViewById(R.id.tvOrderVolumeValue);
        host.Screens.draw(a.getWindow().getDecorView(), "ticket-EURUSD-buy");
        assertEquals("0.01", lots.getText().toString()); // the symbol's minimum lot
        lots.setText("0.05");
        ShareSymbolData eur = TradeDataUtils.getInstance().getSymbolList().stream().filter(x -> x.getSymbol().equals("EURUSD")).findFirst().get();
        // forex margin: lots x contract size / leverage, in dollars at the pair's mid price
        java.util.function.DoubleSupplier expected = () -> Double.parseDouble(lots.getText().toString())
                * 100000 / 100 * (eur.getBid() + eur.getAsk()) / 2;
        java.util.function.DoubleSupplier shown = () -> {
            String m = ((TextView) a.findViewById(R.id.tvRequiredMarginValue)).getText().toString().replace(",", "");
            return m.isEmpty() ? -1 : Double.parseDouble(m);
        };
        await(() -> Math.abs(shown.getAsDouble() - expected.getAsDouble()) < 0.5);
        assertEquals(expected.getAsDouble(), shown.getAsDouble(), 0.5);
        lots.setText("0.01");
        LoginJobsTest.tap(a.getWindow().getDecorView(), a.findViewById(R.id.btnNext));

        await(() -> !positions(token).isEmpty());
        assertEquals(1, positions(token).size());
        assertEquals("0.01", ((ShareOrderBean) positions(token).get(0)).volume);
        continueTrading(main.get(), "ticket-result"); // the ticket closes
        buy.pause().stop().destroy();

        org.robolectric.android.controller.ActivityController<NewOrderActivity> sell = ticketFromMarkets(main, "GBPUSD", R.id.bidView);
        View ticket = sell.get().getWindow().getDecorView();
        LoginJobsTest.noFaults(ticket, "ticket-GBPUSD-sell");
        assertEquals("0.01", ((EditText) sell.get().findViewById(R.id.tvOrderVolumeValue)).getText().toString());
        LoginJobsTest.tap(ticket, sell.get().findViewById(R.id.btnNext));
        await(() -> positions(token).size() == 2);
        ShareOrderBean sold = (ShareOrderBean) positions(token).stream().filter(o -> "GBPUSD".equals(((ShareOrderBean) o).symbol)).findFirst().get();
        assertEquals("0.01", sold.volume);
        goToTrades(main, 0);
        sell.pause().stop().destroy();
    }

    /** The bar's Markets, its Forex page and SYMBOL's price SIDE (askView buys, bidView sells), each tapped at its drawn place: the ticket it opens. */
    static org.robolectric.android.controller.ActivityController<NewOrderActivity> ticketFromMarkets(
            org.robolectric.android.controller.ActivityController<MainActivity> main, String symbol, int side) throws InterruptedException {
        View root = main.get().getWindow().getDecorView();
        LoginJobsTest.tap(root, ((android.view.ViewGroup) ((android.view.ViewGroup) main.get().findViewById(R.id.mBottomNavigationView)).getChildAt(0)).getChildAt(0));
        androidx.fragment.app.Fragment markets = main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof QuotesFragment).findFirst().get();
        View quotes = markets.requireView();
        String forex = main.get().getString(R.string.forex);
        await(() -> CustomerServiceActivityTest.findText(quotes.findViewById(R.id.mTabLayout), forex) != null); // the pages come after the symbols
        LoginJobsTest.tap(root, clickable(CustomerServiceActivityTest.findText(quotes.findViewById(R.id.mTabLayout), forex)));
        java.util.function.Supplier<View> row = () -> { // the symbol's row drawn on the page shown
            for (androidx.fragment.app.Fragment page : markets.getChildFragmentManager().getFragments()) {
                RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.mRecyclerView);
                for (int i = 0; list != null && i < list.getChildCount(); i++) {
                    TextView name = list.getChildAt(i).findViewById(R.id.tvName);
                    if (name != null && symbol.contentEquals(name.getText()) && list.getChildAt(i).getGlobalVisibleRect(new android.graphics.Rect())) {
                        return list.getChildAt(i);
                    }
                }
            }
            return null;
        };
        await(() -> row.get() != null);
        host.Screens.draw(root, "markets-" + symbol);
        LoginJobsTest.tap(root, row.get().findViewById(side));
        Intent in = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), in.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<NewOrderActivity> ticket = Robolectric.buildActivity(NewOrderActivity.class, in).setup();
        await(() -> ticket.get().<TextView>findViewById(R.id.btnNext).getText().length() > 0); // its prices and button come with the refresh's next tick
        Thread.sleep(1100); // the app ignores an order within a second of the last one (ClickUtil, wall clock)
        return ticket;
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

    /** The order result, drawn as SHOT, and its "Continue trading" tapped at its drawn place: back to the main screen. */
    static void continueTrading(MainActivity main, String shot) throws InterruptedException {
        View result = awaitDialog(d -> d instanceof OrderResultDialog).getWindow().getDecorView();
        host.Screens.draw(result, shot);
        quietLeftMainScreens(main);
        LoginJobsTest.tap(result, result.findViewById(R.id.tvContinueTrading));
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

    /**
     * From the Markets tab by finger, two inputs: a Forex row's buy price, then the type list's Buy Limit, and
     * another row's sell price, then Sell Stop. The pending ticket opens on the symbol's minimum lot (0.01), and Next
     * places a pending order of that lot at the entered price.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buyLimitPicksThePendingTypeAndPlacesAPendingOrderAtTheEnteredPrice() throws Exception {
        String token = signInWithSymbols("447700902604");
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        cn.com.valbenia.common.utils.SDKIntervalUtils.Companion.getInstance().startCountDown(); // the ticket's refresh, as the main screen starts it
        String[][] inputs = {{"EURUSD", "Buy Limit", "2"}, {"GBPUSD", "Sell Stop", "5"}}; // symbol, type, cmd
        for (String[] input : inputs) {
            boolean buy = input[1].startsWith("Buy");
            org.robolectric.android.controller.ActivityController<NewOrderActivity> shown = ticketFromMarkets(main, input[0], buy ? R.id.askView : R.id.bidView);
            NewOrderActivity a = shown.get();
            View ticket = a.getWindow().getDecorView();
            LoginJobsTest.tap(ticket, a.findViewById(R.id.ll_sort));
            View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
            host.Screens.draw(list, "pending-types-" + input[0]);
            LoginJobsTest.tap(list, clickable(CustomerServiceActivityTest.findText(list, input[1])));
            assertEquals(input[1], ((TextView) a.findViewById(R.id.ll_sort)).getText().toString());
            assertEquals("0.01", ((EditText) a.findViewById(R.id.tvOrderVolumeValue)).getText().toString()); // the symbol's minimum lot
            LoginJobsTest.noFaults(ticket, "pending-ticket-" + input[0]);
            ShareSymbolData symbol = TradeDataUtils.getInstance().getSymbolList().stream().filter(x -> x.getSymbol().equals(input[0])).findFirst().get();
            String price = String.format(java.util.Locale.US, "%.5f", (buy ? symbol.getAsk() : symbol.getBid()) - 0.01);
            ((EditText) a.findViewById(R.id.tvAtPriceValue)).setText(price);
            LoginJobsTest.tap(ticket, a.findViewById(R.id.btnNext));

            await(() -> pending(token).stream().anyMatch(o -> input[0].equals(((ShareOrderBean) o).symbol)));
            ShareOrderBean o = (ShareOrderBean) pending(token).stream().filter(x -> input[0].equals(((ShareOrderBean) x).symbol)).findFirst().get();
            assertEquals(Integer.parseInt(input[2]), o.cmd);
            assertEquals(Double.parseDouble(price), Double.parseDouble(o.openPrice), 1e-9);
            assertEquals("0.01", o.volume);
            assertEquals(0, positions(token).size());
            if (input == inputs[0]) { // the result's Continue trading, back to the main screen for the second order
                continueTrading(main.get(), "pending-result");
            } else {
                goToTrades(main, 1);
            }
            shown.pause().stop().destroy(); // a ticket left running hears the later orders' events
        }
    }

    /**
     * A live account just opened is read-only until its identity is checked: its Buy Limit from the ticket is answered by
     * the delay check, whose dialog shows with the progress shown while the order went out gone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReadOnlyAccountsPendingOrderShowsTheDelayCheckWithoutTheProgress() throws Exception {
        signInWithSymbols("447700902605");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        KycAuthActivityTest.process("4", "tradingPlatform", "MT4", "accountType", "1", "currency", "USD"); // the live account opens, read-only
        java.util.HashMap<String, String> q = new java.util.HashMap<>();
        q.put("loginUserId", u.getUserId());
        for (TransferAcountInfo live : RetrofitHelper.getHttpService().getTransferAcountList(q).blockingFirst().getData().getObj().getFromMT4AccountList()) {
            if ("1".equals(live.getMt4AccountType())) {
                u.setAccountCd(live.getCode()); // in use
            }
        }
        u.setMt4State("2");
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);

        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        cn.com.valbenia.common.utils.SDKIntervalUtils.Companion.getInstance().startCountDown(); // the ticket's refresh, as the main screen starts it
        org.robolectric.android.controller.ActivityController<NewOrderActivity> shown = ticketFromMarkets(main, "EURUSD", R.id.askView);
        NewOrderActivity a = shown.get();
        View ticket = a.getWindow().getDecorView();
        LoginJobsTest.tap(ticket, a.findViewById(R.id.ll_sort));
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        LoginJobsTest.tap(types, clickable(CustomerServiceActivityTest.findText(types, "Buy Limit")));
        ShareSymbolData symbol = TradeDataUtils.getInstance().getSymbolList().stream().filter(x -> x.getSymbol().equals("EURUSD")).findFirst().get();
        ((EditText) a.findViewById(R.id.tvAtPriceValue)).setText(String.format(java.util.Locale.US, "%.5f", symbol.getAsk() - 0.01));
        LoginJobsTest.tap(ticket, a.findViewById(R.id.btnNext));

        Dialog check = awaitDialog(d -> CustomerServiceActivityTest.findText(d.getWindow().getDecorView(), "Read-only account") != null);
        assertNotNull(CustomerServiceActivityTest.findText(check.getWindow().getDecorView(), a.getString(R.string.price_misquote_by_incurred)));
        assertNull("the progress left over the ticket", CustomerServiceActivityTest.shownDialog(d -> d.findViewById(android.R.id.content) instanceof ViewGroup
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar));
        check.dismiss();
        shown.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    static List<?> pending(String token) {
        String body = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\"}\"}";
        return RetrofitHelper.getHttpService().tradeOrderPendingList(
                RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getObj();
    }

    public static ShareOrderBean openSell(String token, String lots100) {
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":1,\\\"symbol\\\":\\\"EURUSD\\\",\\\"volume\\\":\\\"" + lots100 + "\\\"}\"}";
        RetrofitHelper.getTradeHttpService().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        return (ShareOrderBean) positions(token).get(0);
    }

    /** Closing a position, also by the Trades tab's positions list: it shows the change after the close, and pulling it down reloads it. */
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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the last pull's spinner ends first, or the layout ignores a pull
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

    /** A close with a pasted volume: the close screen keeps three whole digits and two decimals of it. */
    @Test
    public void closeOrderKeepsTwoDecimalsOfAPastedVolume() throws Exception {
        String token = signInWithSymbols("447700902611");
        Intent in = new Intent().putExtra("orderData", openSell(token, "30"));
        org.robolectric.android.controller.ActivityController<CloseOrderActivity> shown = Robolectric.buildActivity(CloseOrderActivity.class, in).setup();
        EditText volume = shown.get().findViewById(R.id.tvOrderVolumeValue);
        volume.setText("1234.567"); // pasted: the whole text at once
        assertEquals("123.56", volume.getText().toString());
        shown.pause().stop().destroy();
    }

    /**
     * On the copy-trading account: a new account's ticket shows the first-trade notice; sell opens a sell position
     * at the bid (trade/position/open) and shows its number. There the Trades tab's pending page lists a pending order.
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
        float bid = a.mPresenter.getData().getBid(); // a sell is priced at the bid
        a.findViewById(R.id.btnNext).performClick();

        View result = awaitDialog(d -> d instanceof OrderResultDialog).getWindow().getDecorView(); // labelled values, two buttons
        LoginJobsTest.noFaults(result, "order-result");
        assertEquals(a.getString(R.string.order_number), ((TextView) result.findViewById(R.id.tvOrderNum)).getText().toString());
        com.google.gson.JsonArray open = StCopyFollowActivityTest.post("trade/order/position/list/v2?accountId="
                + DbManager.getInstance().getStAccountInfo().getAccountId()).getAsJsonArray("data");
        assertEquals(1, open.size());
        assertEquals(1, open.get(0).getAsJsonObject().get("cmd").getAsInt());
        assertEquals("0.02", open.get(0).getAsJsonObject().get("volume").getAsString());
        assertEquals(bid, Float.parseFloat(open.get(0).getAsJsonObject().get("openPrice").getAsString()), 1e-6f);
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

    /** A lone "." as the take profit: the screen's error toast, and the position keeps no take profit. */
    @Test
    public void nextRefusesALoneDotAsTheTakeProfit() throws Exception {
        String token = signInWithSymbols("447700902612");
        ShareOrderBean pos = openSell(token, "10");
        cn.com.valbenia.common.utils.SDKIntervalUtils.Companion.getInstance().startCountDown(); // as the main screen does
        Intent in = new Intent().putExtra("orderData", pos);
        SetStoplossTakeprofitActivity a = Robolectric.buildActivity(SetStoplossTakeprofitActivity.class, in).setup().get();
        await(() -> ((android.widget.TextView) a.findViewById(R.id.tvTakeProfitRange)).getText().length() > 2);
        ((EditText) a.findViewById(R.id.etTakeProfitValue)).setText(".");
        LoginJobsTest.tap(a.getWindow().getDecorView(), a.findViewById(R.id.tvNext));

        String error = a.getString(R.string.take_profit_price_error);
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(0, Double.parseDouble(((ShareOrderBean) positions(token).get(0)).takeProfit), 0);
    }
}
