package cn.com.valbenia.trade;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.torrovo.trade.activity.CloseByOrderActivity;
import cn.com.torrovo.trade.activity.PositionDetailsActivity;
import cn.com.torrovo.trade.activity.ReverseOrderActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.view.dialog.OrderResultDialog1;
import cn.com.valbenia.common.view.dialog.PendingOrderListDialog;
import cn.com.valbenia.trade.activity.CloseOrderActivity;
import cn.com.valbenia.trade.activity.ModifyOrderActivity;
import cn.com.valbenia.trade.activity.NewOrderActivity;
import cn.com.valbenia.trade.activity.SetStoplossTakeprofitActivity;
import cn.com.valbenia.trade.fragment.order.HistoryOrderFragment;
import cn.com.valbenia.trade.fragment.order.OpenTradesOrderFragment;
import cn.com.valbenia.trade.fragment.order.PendingOrderFragment;
import host.AppTestRunner;
import host.LoginJobsTest;
import host.Screens;
import java.util.List;
import java.util.stream.Collectors;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ShareDataManager;
import unnamed.WsManager;

/**
 * The Trades tab at phone size, reached as a user does: signed in, the main screen's bar tapped at its drawn place.
 * The open positions and the history show their rows on screen, and a history row opens its details;
 * a position's sheet opens its tickets; each pending row shows the one order type and price
 * gap of its variant; after a close-by the position screen and its Reverse show the volume left; the
 * Account tab's open volume is the lots open (0.02 after a close, 0.01 + 0.06). Each screen is drawn to target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeTabJobsTest {

    @Rule
    public final TestRule plainAccount = cn.com.valbenia.signals.activity.StCopyFollowActivityTest.plainAccountAfter();

    @After
    public void stopTheNewerFeed() {
        WsManager.Companion.getInstance().breakSocket();
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
    }

    private static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json"), "{\"data\":\"" + json.replace("\"", "\\\"") + "\"}");
    }

    private static String open(String token, int cmd, String symbol, String lots100) {
        RetrofitHelper.getTradeHttpService().newOrder(body("{\"token\":\"" + token + "\",\"cmd\":" + cmd + ",\"symbol\":\"" + symbol
                + "\",\"volume\":\"" + lots100 + "\"}")).blockingFirst();
        List<?> all = OrderScreensTest.positions(token);
        return String.valueOf(((ShareOrderBean) all.get(all.size() - 1)).order);
    }

    /** The main screen with the Trades item of its bar tapped at its drawn place; the tab's fragment. */
    public static TradeFragment tradesTab(ActivityController<MainActivity> c) {
        View root = c.get().getWindow().getDecorView();
        ViewGroup items = (ViewGroup) ((ViewGroup) c.get().findViewById(R.id.mBottomNavigationView)).getChildAt(0);
        Screens.tap(root, items.getChildAt(1));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return (TradeFragment) c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TradeFragment).findFirst().get();
    }

    public static <T extends Fragment> T page(TradeFragment tab, Class<T> type) throws InterruptedException {
        await(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance)); // the tab's pages come after its account check
        return type.cast(tab.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Taps the Trades tab's page tab of the given title at its drawn place. */
    public static void tapPageTab(ActivityController<MainActivity> c, TradeFragment tab, int title) throws Exception {
        await(() -> findText(tab.requireView().findViewById(R.id.mTabLayout), c.get().getString(title)) != null); // the tabs come after the account check
        View t = findText(tab.requireView().findViewById(R.id.mTabLayout), c.get().getString(title));
        while (!t.isClickable()) {
            t = (View) t.getParent();
        }
        Screens.tap(c.get().getWindow().getDecorView(), t);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The list's order rows (not its footer) drawn whole inside the window, each with a height. */
    private static int rowsOnScreen(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvProdName) == null && list.getChildAt(i).findViewById(R.id.tvPendingProductName) == null
                    && list.getChildAt(i).findViewById(R.id.tvHistoryProductName) == null) {
                continue; // the footer
            }
            View row = list.getChildAt(i);
            Rect r = new Rect();
            if (row.getHeight() > 0 && row.getGlobalVisibleRect(r) && r.height() == row.getHeight()) {
                n++;
            }
        }
        return n;
    }

    private static List<String> listFaults(View root) {
        return Screens.faults(root).stream().filter(f -> f.contains("has no size") || f.contains("shows none")).collect(Collectors.toList());
    }

    @Test
    public void openPositionsAndHistoryShowTheirRowsAtPhoneSize() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700903101");
        String closed = open(token, 0, "EURUSD", "5");
        RetrofitHelper.getTradeHttpService().tradeOrdersClose(body("{\"token\":\"" + token + "\",\"order\":\"" + closed + "\",\"volume\":\"5\"}")).blockingFirst();
        open(token, 0, "EURUSD", "1");
        open(token, 1, "GBPUSD", "6");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        TradeFragment tab = tradesTab(c);

        RecyclerView positions = page(tab, OpenTradesOrderFragment.class).requireView().findViewById(R.id.mRecyclerView);
        await(() -> rowsOnScreen(positions) == 2);
        Screens.draw(root, "trades-open-positions");
        assertEquals(2, rowsOnScreen(positions));
        assertEquals(List.of(), listFaults(root));

        tapPageTab(c, tab, R.string.history);
        RecyclerView history = page(tab, HistoryOrderFragment.class).requireView().findViewById(R.id.mRecyclerView);
        await(() -> rowsOnScreen(history) == 1);
        Screens.draw(root, "trades-history");
        assertEquals(1, rowsOnScreen(history));
        assertEquals(List.of(), listFaults(root));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pull-to-refresh's closing takes taps until it ends
        Thread.sleep(1100);
        Screens.tap(root, history.getChildAt(0));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // a list row's click is posted
        android.app.Dialog shown = shownDialog(d -> d instanceof cn.com.valbenia.trade.fragment.order.HistoryTradePopuoWindow);
        assertTrue(shown instanceof cn.com.valbenia.trade.fragment.order.HistoryTradePopuoWindow);
        View details = shown.getWindow().getDecorView();
        Screens.draw(details, "history-details");
        assertEquals(List.of(), Screens.faults(details));
        shown.onBackPressed();
        LoginJobsTest.tap(root, ((ViewGroup) ((ViewGroup) c.get().findViewById(R.id.mBottomNavigationView)).getChildAt(0)).getChildAt(4)); // Account
        TextView volume = c.get().findViewById(R.id.tvMidNum);
        await(() -> { // the open volume sums the lots, 0.01 + 0.06
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return "0.07".contentEquals(volume.getText());
        });
        Screens.draw(root, "account-open-volume");
        assertEquals("0.07", volume.getText().toString());
        c.pause().stop().destroy();
    }

    /**
     * From a position's row: its sheet's Stop loss, Trade and Close open their tickets, each laid
     * out at phone size with nothing over another and nothing outside the window, the order ticket's Type row naming its
     * type; the close's Check order shows History, and the Account tab and the drawer then read the new balance.
     */
    @Test
    public void positionRowOpensTheCloseStopLossAndOrderTicketsAtPhoneSize() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700903104");
        open(token, 1, "EURUSD", "12");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        TradeFragment tab = tradesTab(c);
        RecyclerView positions = page(tab, OpenTradesOrderFragment.class).requireView().findViewById(R.id.mRecyclerView);
        int[] buttons = {R.id.btnSetStopLoss, R.id.btnTrade, R.id.btnClose};
        Class<?>[] tickets = {SetStoplossTakeprofitActivity.class, NewOrderActivity.class, CloseOrderActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
            await(() -> rowsOnScreen(positions) == 1); // also after a ticket, whose finish may refresh the list
            Screens.tap(root, positions.getChildAt(0));
            shadowOf(android.os.Looper.getMainLooper()).idle(); // a list row's click is posted
            android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Screens.draw(sheet.getContentView().getRootView(), "position-sheet");
            sheet.getContentView().findViewById(buttons[i]).performClick();
            Intent in = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(tickets[i].getName(), in.getComponent().getClassName());
            ActivityController<? extends android.app.Activity> shown = Robolectric.buildActivity(tickets[i].asSubclass(android.app.Activity.class), in).setup();
            android.app.Activity ticket = shown.get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            View ticketRoot = ticket.getWindow().getDecorView();
            Screens.draw(ticketRoot, "ticket-" + tickets[i].getSimpleName());
            assertEquals(List.of(), Screens.faults(ticketRoot));
            if (ticket instanceof NewOrderActivity) { // the Type row names the default type from the start
                assertEquals(ticket.getString(R.string.market_execution), ((TextView) ticket.findViewById(R.id.ll_sort)).getText().toString());
            }
            if (ticket instanceof CloseOrderActivity) { // a part closed, and the result's sheet
                ((android.widget.EditText) ticket.findViewById(R.id.tvOrderVolumeValue)).setText("0.10");
                Thread.sleep(1100);
                Screens.tap(ticketRoot, ticket.findViewById(R.id.btnNext));
                View result = awaitDialog(d -> d instanceof OrderResultDialog1).getWindow().getDecorView();
                LoginJobsTest.noFaults(result, "close-result");
                OrderScreensTest.quietLeftMainScreens(c.get());
                Screens.tap(result, result.findViewById(R.id.tvCheckOrder)); // its Check order: the Trades tab on History
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                Screens.draw(root, "trades-after-check-order");
                assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) tab.requireView().findViewById(R.id.mViewPager)).getCurrentItem());
            }
            ticket.finish();
            shown.pause().stop().destroy(); // a ticket left running hears the later orders' events
        }
        // after the close the Account tab and the drawer read the balance the stand-in now holds; the open volume the 0.02 lots left
        double balance = RetrofitHelper.getTradeHttpService().tradeAccountInfo(body("{\"token\":\"" + token + "\"}")).blockingFirst().getObj().getBalance();
        ViewGroup items = (ViewGroup) ((ViewGroup) c.get().findViewById(R.id.mBottomNavigationView)).getChildAt(0);
        LoginJobsTest.tap(root, items.getChildAt(4)); // Account
        TextView fund = c.get().findViewById(R.id.tvFundAmount);
        TextView volume = c.get().findViewById(R.id.tvMidNum);
        await(() -> { // the tab redraws its figures each second
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return String.format(java.util.Locale.ROOT, "%.2f", balance).contentEquals(fund.getText()) && "0.02".contentEquals(volume.getText());
        });
        Screens.draw(root, "account-after-close");
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", balance), fund.getText().toString());
        assertEquals("0.02", volume.getText().toString());
        LoginJobsTest.tap(root, items.getChildAt(1)); // Trades, whose menu button opens the drawer
        LoginJobsTest.tap(root, tab.requireView().findViewById(R.id.ivMainMenu));
        assertEquals(String.format(java.util.Locale.ROOT, "%,.2f", balance), c.get().getBinding().tvLiveBalanceVal.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // it slides in
        Screens.draw(root, "drawer-after-close");
        c.pause().stop().destroy();
    }

    @Test
    public void eachPendingRowShowsTheOrderTypeAndPriceGapOfItsVariant() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700903102");
        RetrofitHelper.getTradeHttpService().pendingOrder(body("{\"token\":\"" + token
                + "\",\"cmd\":2,\"symbol\":\"EURUSD\",\"volume\":\"3\",\"price\":\"1.0\"}")).blockingFirst();
        RetrofitHelper.getTradeHttpService().pendingOrder(body("{\"token\":\"" + token
                + "\",\"cmd\":6,\"symbol\":\"GBPUSD\",\"volume\":\"4\",\"price\":\"2.0\"}")).blockingFirst();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        TradeFragment tab = tradesTab(c);
        tapPageTab(c, tab, R.string.pending_orders);

        RecyclerView pending = page(tab, PendingOrderFragment.class).requireView().findViewById(R.id.mRecyclerView);
        await(() -> rowsOnScreen(pending) == 2);
        Screens.draw(root, "trades-pending");
        assertEquals(2, rowsOnScreen(pending));
        for (int i = 0; i < 2; i++) {
            View row = pending.getChildAt(i);
            boolean stopLimit = ((TextView) row.findViewById(R.id.tvPendingProductName)).getText().toString().equals("GBPUSD");
            assertEquals(!stopLimit, row.findViewById(R.id.ivPendingOrderType).isShown());
            assertEquals(stopLimit, row.findViewById(R.id.ivPendingOrderType2).isShown());
            assertEquals(!stopLimit, row.findViewById(R.id.tvPriceDifference).isShown());
            assertEquals(stopLimit, row.findViewById(R.id.tvPriceDifference2).isShown());
            assertEquals(stopLimit, row.findViewById(R.id.tvStopLimitPrice).isShown());
        }
        assertEquals(List.of(), listFaults(root));

        // the menu of the stop-limit row, and the ticket from its Edit
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pull-to-refresh's closing takes taps until it ends
        View stopLimitRow = findText(pending, "GBPUSD");
        while (stopLimitRow.getParent() != pending) {
            stopLimitRow = (View) stopLimitRow.getParent();
        }
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        Screens.tap(root, stopLimitRow);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog shown = shownDialog(d -> d instanceof PendingOrderListDialog);
        assertTrue(shown instanceof PendingOrderListDialog);
        View menu = shown.getWindow().getDecorView();
        assertTrue(menu.findViewById(R.id.llStopLimitPrice).isShown());
        LoginJobsTest.noFaults(menu, "pending-menu");
        Screens.tap(menu, menu.findViewById(R.id.btnEdit));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent in = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ModifyOrderActivity.class.getName(), in.getComponent().getClassName());
        ModifyOrderActivity ticket = Robolectric.buildActivity(ModifyOrderActivity.class, in).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        LoginJobsTest.noFaults(ticket.getWindow().getDecorView(), "ticket-ModifyOrderActivity");
        ticket.finish();
        c.pause().stop().destroy();
    }

    @Test
    public void afterACloseByThePositionAndItsReverseShowTheVolumeLeft() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700903103");
        String buy = open(token, 0, "EURUSD", "10");
        open(token, 1, "EURUSD", "4");
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
        AppInitializer.INSTANCE.runStep(EnumInitStep.PRODUCT, false); // as the app loads symbols, then positions
        await(() -> !ShareDataManager.INSTANCE.getProducts().isEmpty());
        AppInitializer.INSTANCE.runStep(EnumInitStep.ORDER, false);
        await(() -> ShareDataManager.INSTANCE.getOrders().size() == 2);

        PositionDetailsActivity details = Robolectric.buildActivity(PositionDetailsActivity.class,
                new Intent().putExtra("param_order_number", buy)).setup().get();
        Screens.draw(details.getWindow().getDecorView(), "position-details");
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        details.findViewById(R.id.tvEdit).performClick();
        Thread.sleep(1100);
        findText(details.getEditMenuPopup().getContentView(), details.getString(R.string.close_by)).performClick();
        Intent in = shadowOf(details).getNextStartedActivity();
        CloseByOrderActivity closeBy = Robolectric.buildActivity(CloseByOrderActivity.class, in).setup().get();
        View closeByRoot = closeBy.getWindow().getDecorView();
        Screens.draw(closeByRoot, "close-by");
        assertEquals(List.of(), Screens.faults(closeByRoot));
        Thread.sleep(1100);
        Screens.tap(closeByRoot, closeBy.findViewById(R.id.tvNext));

        String left = "0.06 " + details.getString(R.string.lots);
        await(() -> left.equals(((TextView) details.findViewById(R.id.tvVolume)).getText().toString()));
        assertNotNull(shownDialog(d -> findText(d.getWindow().getDecorView(), details.getString(R.string.close_confirmed)) != null)); // the close's own, not the positions reload's
        assertEquals(left, ((TextView) details.findViewById(R.id.tvVolume)).getText().toString());
        Thread.sleep(1100);
        details.findViewById(R.id.tvEdit).performClick();
        Thread.sleep(1100);
        findText(details.getEditMenuPopup().getContentView(), details.getString(R.string.reverse)).performClick();
        ReverseOrderActivity reverse = Robolectric.buildActivity(ReverseOrderActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        Screens.draw(reverse.getWindow().getDecorView(), "reverse");
        assertEquals("0.06 " + details.getString(R.string.lots), ((TextView) reverse.findViewById(R.id.tvVolume)).getText().toString());
    }
}
