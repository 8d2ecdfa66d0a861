package cn.com.valbenia.trade.fragment.order;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import java.time.Duration;
import java.util.HashMap;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Free orders (V): a granted stock shows under the Trades tab's Free orders page; once its lots are traded, its close icon closes it, before that it shows the progress; a tap on the row opens its menu with the order. */
@RunWith(AppTestRunner.class)
public class FreeOrderFragmentTest {

    private static int stocks(String account) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("login", account);
        return RetrofitHelper.getHttpService().stockListDetail(m).blockingFirst().getData().getObj().size();
    }

    /** Signs in on the user's account as the login screen leaves it (account, products, the account's currency). */
    static String signIn(String phone) {
        String token = OrderScreensTest.signInWithSymbols(phone);
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setCurrencyType("USD");
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
        return token;
    }

    /** The Trades tab's Free orders page, opened as the user opens it; returns the row of the AAPL stock. */
    static View stockRow(Activity main) {
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, main.getString(R.string.free_orders)) != null);
        View tab = findText(root, main.getString(R.string.free_orders));
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        await(() -> findText(root, "AAPL") != null);
        View row = findText(root, "AAPL");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void lockedFreeStockShowsItsProgressAndCannotBeClosed() throws InterruptedException {
        signIn("447700905102");
        AppTestRunner.server().grantFreeStock(DbManager.getInstance().getUserInfo().getAccountCd(), "AAPL", 0.02, 0.5);
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 1)).setup().get();
        View row = stockRow(main);
        host.LoginJobsTest.noFaults(main.getWindow().getDecorView(), "free-orders");
        assertNotEquals("", ((TextView) row.findViewById(R.id.tvFloatingPnL)).getText().toString()); // the rows show the floating P/L the line above them speaks of
        assertEquals(View.GONE, row.findViewById(R.id.ivDelete).getVisibility()); // nothing traded yet
        assertEquals(main.getString(R.string.progress) + ":", ((TextView) row.findViewById(R.id.tvProgress)).getText().toString());
        assertEquals("0.0 / 0.5 " + main.getString(R.string.lots), ((TextView) row.findViewById(R.id.tvUnlockLot)).getText().toString());

        // the row's menu shows the stock's order
        HashMap<String, Object> m = new HashMap<>();
        m.put("login", DbManager.getInstance().getUserInfo().getAccountCd());
        String order = RetrofitHelper.getHttpService().stockListDetail(m).blockingFirst().getData().getObj().get(0).getOrder();
        Thread.sleep(1100); // the app ignores a tap within a second of the last one
        row.performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(order, ((TextView) menu.findViewById(R.id.tvOrderNo)).getText().toString());
        assertEquals("AAPL", ((TextView) menu.findViewById(R.id.tvProdName)).getText().toString());
        assertEquals("0.02", ((TextView) menu.findViewById(R.id.tvVolume)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the rows' price tick
        assertNotEquals("0.0000", ((TextView) menu.findViewById(R.id.tvClosePrice)).getText().toString()); // the current price
    }

    @Test
    public void unlockedFreeStockIsListedAndClosedFromItsRow() throws Exception {
        String token = signIn("447700905101");
        String account = DbManager.getInstance().getUserInfo().getAccountCd();
        AppTestRunner.server().grantFreeStock(account, "AAPL", 0.02, 0.1);
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":0,\\\"symbol\\\":\\\"EURUSD\\\",\\\"volume\\\":\\\"10\\\"}\"}";
        RetrofitHelper.getTradeHttpService().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setIsFastClose("0"); // ask before closing
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);

        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 1)).setup().get();
        View row = stockRow(main);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivDelete).getVisibility()); // 0.1 of 0.1 lots traded
        Thread.sleep(1100); // the app ignores a tap within a second of the last one
        row.findViewById(R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = shownDialog(d -> d instanceof cn.com.valbenia.common.view.dialog.BaseDialog); // a list reload may open another
        findText(confirm.getWindow().getDecorView(), main.getString(R.string.yes)).performClick();

        await(() -> stocks(account) == 0);
        assertEquals(0, stocks(account));
        RecyclerView list = (RecyclerView) row.getParent();
        await(() -> list.getVisibility() == View.GONE); // the empty view takes the list's place
        assertEquals(View.GONE, list.getVisibility());
    }
}
