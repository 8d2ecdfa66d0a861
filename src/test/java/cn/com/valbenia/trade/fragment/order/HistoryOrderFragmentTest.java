package cn.com.valbenia.trade.fragment.order;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.trade.OrderScreensTest;
import cn.com.valbenia.trade.TradeFragment;
import cn.com.valbenia.trade.TradeTabJobsTest;
import host.AppTestRunner;
import host.LoginJobsTest;
import host.Screens;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Trade history (V): the Trades tab's history page lists the user's closed trades (trade/orders/list) in the sort and period picked. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryOrderFragmentTest {

    /** Opens a 0.1 lot EURUSD buy and closes it on the server; returns its order number. */
    public static int closedTrade(String token) {
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":0,\\\"symbol\\\":\\\"EURUSD\\\",\\\"volume\\\":\\\"10\\\"}\"}";
        RetrofitHelper.getTradeHttpService().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        int id = ((ShareOrderBean) OrderScreensTest.positions(token).get(0)).order;
        close(token, id);
        return id;
    }

    /** Closes the user's position ID on the server. */
    private static void close(String token, int id) {
        String close = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"order\\\":\\\"" + id + "\\\"}\"}";
        RetrofitHelper.getTradeHttpService().tradeOrdersClose(RequestBody.create(MediaType.parse("application/json"), close)).blockingFirst();
    }

    /**
     * Three closed trades placed A, B, C, closed B, C, A, of different lots (so most made C, A, B): from the bar, Trades,
     * History, each sort pick (closed dates, placed dates, profit; each way, the popup's rows in that order) lists them in its order.
     */
    @Test
    public void historyPageListsTheClosedTradesInEachSortPicked() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700902811");
        int a = OrderScreensTest.openSell(token, "10").order;
        Thread.sleep(5); // opened and closed in different milliseconds
        int b = OrderScreensTest.openSell(token, "100").order;
        Thread.sleep(5);
        int c = OrderScreensTest.openSell(token, "1").order;
        for (int id : new int[] {b, c, a}) {
            Thread.sleep(5);
            close(token, id);
        }

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().getWindow().getDecorView();
        TradeFragment tab = TradeTabJobsTest.tradesTab(main);
        TradeTabJobsTest.tapPageTab(main, tab, R.string.history);
        HistoryOrderFragment history = TradeTabJobsTest.page(tab, HistoryOrderFragment.class);
        RecyclerView list = history.requireView().findViewById(R.id.mRecyclerView);
        await(() -> !history.mPresenter.isLoadingData() && shown(list, R.id.tvHistoryOrderNum).size() == 3);
        // the close time as a date and time, not milliseconds
        String closed = shown(list, R.id.tvHistoryOpenTime).get(0);
        assertTrue(closed, closed.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        List<List<String>> firstWays = List.of(List.of("#" + a, "#" + c, "#" + b), List.of("#" + c, "#" + b, "#" + a), List.of("#" + c, "#" + a, "#" + b)); // closed, placed, profit: DESC
        for (int pick = 0; pick < 6; pick++) {
            LoginJobsTest.tap(root, history.requireView().findViewById(R.id.ll_sort));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
            if (pick == 0) {
                Screens.draw(popup, "history-sort-popup");
            }
            LoginJobsTest.tap(popup, ((RecyclerView) popup.findViewById(R.id.recyclerView)).getChildAt(pick));
            List<String> want = new ArrayList<>(firstWays.get(pick / 2));
            if (pick % 2 == 1) {
                Collections.reverse(want); // ASC
            }
            await(() -> !history.mPresenter.isLoadingData() && want.equals(shown(list, R.id.tvHistoryOrderNum)));
            Screens.draw(root, "history-sort-" + pick);
            assertEquals("pick " + pick, want, shown(list, R.id.tvHistoryOrderNum));
        }
        main.pause().stop().destroy();
    }

    /**
     * Weekly, then Monthly picked while the week is still loading (as the period popup's rows set them): the page lists the
     * month, with a trade closed after the week was asked for, not the week's answer.
     */
    @Test
    public void monthPickedWhileTheWeekLoadsListsTheMonth() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700902812");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TradeFragment tab = TradeTabJobsTest.tradesTab(main);
        TradeTabJobsTest.tapPageTab(main, tab, R.string.history);
        HistoryOrderFragment history = TradeTabJobsTest.page(tab, HistoryOrderFragment.class);
        RecyclerView list = history.requireView().findViewById(R.id.mRecyclerView);
        await(() -> !history.mPresenter.isLoadingData()); // the first answer: nothing closed yet

        history.mPresenter.setCurrentType(1); // Weekly
        history.mPresenter.selectDate(true);
        Thread.sleep(1100); // the week was asked for up to a second that is over
        int id = closedTrade(token);
        history.mPresenter.setCurrentType(0); // Monthly, before the week's answer is in
        history.mPresenter.selectDate(true);
        await(() -> !history.mPresenter.isLoadingData() && shown(list, R.id.tvHistoryOrderNum).size() == 1);
        assertEquals(List.of("#" + id), shown(list, R.id.tvHistoryOrderNum));
        main.pause().stop().destroy();
    }

    /** The texts of view ID in the list's rows, top to bottom. */
    public static List<String> shown(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }
}
