package cn.com.valbenia.trade.fragment.order;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 32, trade history (V): the Trades tab's history page lists the user's closed trade (trade/orders/list). */
@RunWith(AppTestRunner.class)
public class HistoryOrderFragmentTest {

    /** Opens a 0.1 lot EURUSD buy and closes it on the server; returns its order number. */
    public static int closedTrade(String token) {
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":0,\\\"symbol\\\":\\\"EURUSD\\\",\\\"volume\\\":\\\"10\\\"}\"}";
        RetrofitHelper.getHttpService2().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        int id = ((ShareOrderBean) OrderScreensTest.positions(token).get(0)).order;
        String close = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"order\\\":\\\"" + id + "\\\"}\"}";
        RetrofitHelper.getHttpService2().tradeOrdersClose(RequestBody.create(MediaType.parse("application/json"), close)).blockingFirst();
        return id;
    }

    @Test
    public void historyPageListsTheClosedTrade() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700902811");
        int id = closedTrade(token);

        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 1)).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, main.getString(R.string.history)) != null);
        View tab = findText(root, main.getString(R.string.history));
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        await(() -> findText(root, "#" + id) != null);
        View row = findText(root, "#" + id);
        while (row.findViewById(R.id.tvHistoryOpenTime) == null) {
            row = (View) row.getParent();
        }
        // the close time as a date and time, not milliseconds
        String closed = ((android.widget.TextView) row.findViewById(R.id.tvHistoryOpenTime)).getText().toString();
        assertTrue(closed, closed.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    }
}
