package cn.com.torrovo.trade.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.com.torrovo.R;
import cn.com.torrovo.common.application.AppInitializer;
import cn.com.torrovo.data.enums.EnumInitStep;
import cn.com.torrovo.trade.dialog.BottomClosePositionDialog;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.trade.OrderScreensTest;
import cn.com.valbenia.trade.activity.SetStoplossTakeprofitActivity;
import host.AppTestRunner;
import host.LoginJobsTest;
import host.Screens;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ShareDataManager;
import unnamed.WsManager;

/**
 * With one buy open, PositionDetailsActivity (opened with its number) shows its symbol, lots and open price,
 * and Close (close setting "1": no prompt) closes it on the server (trade/orders/close). Its edit menu's
 * Reverse and Close all reach the server (trade/orders/reversePosition/v2, trade/orders/batchClose/v2); its stop loss/take
 * profit opens the position's SL/TP screen and Partially close the close sheet.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PositionDetailsActivityTest {

    @After
    public void stopTheNewerFeed() {
        WsManager.Companion.getInstance().breakSocket();
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
    }

    /** Signs in, opens n buys of 0.10 EURUSD and loads them into the app's stores as the app does; the token. */
    private static String openBuys(String phone, int n) {
        String token = OrderScreensTest.signInWithSymbols(phone);
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":0,\\\"symbol\\\":\\\"EURUSD\\\",\\\"volume\\\":\\\"10\\\"}\"}";
        for (int i = 0; i < n; i++) {
            RetrofitHelper.getTradeHttpService().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        }
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setIsFastClose("1");
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        ShareDataManager.INSTANCE.getProducts().clear();
        ShareDataManager.INSTANCE.getOrders().clear();
        AppInitializer.INSTANCE.runStep(EnumInitStep.PRODUCT, false);
        await(() -> !ShareDataManager.INSTANCE.getProducts().isEmpty());
        AppInitializer.INSTANCE.runStep(EnumInitStep.ORDER, false);
        await(() -> ShareDataManager.INSTANCE.getOrders().size() == n);
        return token;
    }

    /** The screen of the first position the server lists. */
    private static PositionDetailsActivity firstPosition(String token) {
        String first = String.valueOf(((ShareOrderBean) OrderScreensTest.positions(token).get(0)).order);
        return Robolectric.buildActivity(PositionDetailsActivity.class, new Intent().putExtra("param_order_number", first)).setup().get();
    }

    /** The position screen's edit menu row of the given text, tapped; the screen it opened. */
    private static void tapMenuRow(PositionDetailsActivity a, String row) throws Exception {
        Thread.sleep(1100);
        a.findViewById(R.id.tvEdit).performClick();
        Thread.sleep(1100);
        findText(a.getEditMenuPopup().getContentView(), row).performClick();
    }

    private static <T extends Activity> T tapMenu(PositionDetailsActivity a, String row, Class<T> next) throws Exception {
        tapMenuRow(a, row);
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(next.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(next, in).setup().get();
    }

    @Test
    public void showsThePositionAndClosesIt() throws Exception {
        String token = openBuys("447700902951", 1);
        ShareOrderBean open = (ShareOrderBean) OrderScreensTest.positions(token).get(0);

        PositionDetailsActivity a = Robolectric.buildActivity(PositionDetailsActivity.class,
                new Intent().putExtra("param_order_number", String.valueOf(open.order))).setup().get();
        assertEquals("EURUSD", ((TextView) a.findViewById(R.id.tvSymbol)).getText().toString());
        assertEquals("0.10 Lots", ((TextView) a.findViewById(R.id.tvVolume)).getText().toString());
        assertEquals(open.openPrice, ((TextView) a.findViewById(R.id.tvOpenPrice)).getText().toString());
        String opened = ((TextView) a.findViewById(R.id.tvOpenTime)).getText().toString();
        assertTrue(opened, opened.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        Thread.sleep(1100);
        a.findViewById(R.id.tvClose).performClick();

        await(() -> OrderScreensTest.positions(token).isEmpty());
    }

    /** Reverse: the edit menu's Reverse, then Next: the buy is closed and a sell of the same lots is open. */
    @Test
    public void reverseOpensTheOppositePositionOfTheSameLots() throws Exception {
        String token = openBuys("447700902952", 1);
        ShareOrderBean open = (ShareOrderBean) OrderScreensTest.positions(token).get(0);
        String buy = String.valueOf(open.order);
        PositionDetailsActivity a = Robolectric.buildActivity(PositionDetailsActivity.class,
                new Intent().putExtra("param_order_number", buy)).setup().get();
        ReverseOrderActivity r = tapMenu(a, a.getString(R.string.reverse), ReverseOrderActivity.class);
        Thread.sleep(1100);
        r.findViewById(R.id.tvNext).performClick();

        await(() -> !buy.equals(String.valueOf(((ShareOrderBean) OrderScreensTest.positions(token).get(0)).order)));
        assertEquals(1, OrderScreensTest.positions(token).size());
        ShareOrderBean sell = (ShareOrderBean) OrderScreensTest.positions(token).get(0);
        assertEquals(1, sell.cmd);
        assertEquals(open.volume, sell.volume);
        await(a::isFinishing); // the positions reloaded without the buy: its screen no longer shows it
        assertTrue(a.isFinishing());
    }

    /**
     * Batch close: the edit menu's Close all EURUSD (its screen laid out at phone size, nothing over another),
     * then Next: every EURUSD position is closed.
     */
    @Test
    public void closeAllClosesEveryPositionOfTheSymbol() throws Exception {
        String token = openBuys("447700902953", 2);
        PositionDetailsActivity a = firstPosition(token);
        ModifiedCloseConfigurationActivity c = tapMenu(a, "EURUSD", ModifiedCloseConfigurationActivity.class);
        Screens.draw(c.getWindow().getDecorView(), "close-all");
        assertEquals(List.of(), Screens.faults(c.getWindow().getDecorView()));
        Thread.sleep(1100);
        c.findViewById(R.id.tvNext).performClick();

        await(() -> OrderScreensTest.positions(token).isEmpty());
        assertEquals(0, OrderScreensTest.positions(token).size());
    }

    /** The edit menu's stop loss/take profit opens the SL/TP screen of the position; Partially close shows the close sheet. */
    @Test
    public void stopLossTakeProfitAndPartiallyCloseOpenTheirScreens() throws Exception {
        PositionDetailsActivity a = firstPosition(openBuys("447700902954", 1));
        tapMenu(a, a.getString(R.string.stop_loss_take_profit_setting), SetStoplossTakeprofitActivity.class);
        tapMenuRow(a, a.getString(R.string.partially_close));
        Dialog sheet = awaitDialog(d -> ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof BottomClosePositionDialog);
        LoginJobsTest.noFaults(sheet.getWindow().getDecorView(), "partially-close");
    }
}
