/*
 * Checks the Trades tab's pending orders page against the test server. The test places a GBPUSD
 * pending order through the trade HTTP service and confirms that the server's pending list holds
 * one entry. It then opens MainActivity on tab 1 and taps the pending orders tab. On the found
 * row's page it counts the total and footer texts and checks that the empty-list text is hidden.
 * Finally it taps the row's delete icon, confirms the dialog and waits until the server's list is
 * empty. pending reads the server's list and count tallies visible texts.
 */
package cn.com.valbenia.trade.fragment.order;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Pending orders (V): the Trades tab's pending page lists the user's pending order; its delete icon cancels it on the server. */
@RunWith(AppTestRunner.class)
public class PendingOrderFragmentTest {

    /**
     * Returns the server's pending orders for the token; the body's data field is itself a JSON
     * string, so its inner quotes are escaped twice, once for Java and once for the inner JSON.
     */
    private static List<?> pending(String token) {
        String body = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\"}\"}";
        return RetrofitHelper.getHttpService().tradeOrderPendingList(
                RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getObj();
    }

    /** The shown text views under v that contain part. */
    static int count(View v, String part) {
        // A text view counts 1 only if it is shown and its text contains part; a hidden copy of
        // the same text counts 0.
        if (v instanceof android.widget.TextView) {
            return v.isShown() && ((android.widget.TextView) v).getText().toString().contains(part) ? 1 : 0;
        }
        int n = 0;
        // Groups sum their children's counts; any other view counts 0 because the instanceof check
        // fails before the first pass.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            n += count(((android.view.ViewGroup) v).getChildAt(i), part);
        }
        return n;
    }

    @Test
    public void pendingOrderIsListedAndItsDeleteIconCancelsIt() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700902711");
        // The screen later finds this order by the label Buy Limit, so cmd 2 with a set price is
        // what the list must show as Buy Limit.
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":2,\\\"symbol\\\":\\\"GBPUSD\\\",\\\"volume\\\":\\\"20\\\",\\\"price\\\":\\\"1.2000\\\"}\"}";
        RetrofitHelper.getTradeHttpService().pendingOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        // Fails early if the server did not accept the order, before any screen is built.
        assertEquals(1, pending(token).size());

        org.robolectric.android.controller.ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 1)).setup();
        Activity main = shown.get();
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, main.getString(R.string.pending_orders)) != null);
        View tab = findText(root, main.getString(R.string.pending_orders));
        // The tab's label text is not the clickable view, so the walk goes up to the first
        // clickable ancestor.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        await(() -> findText(root, "Buy Limit") != null);
        View row = findText(root, "Buy Limit");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View page = row;
        // The counts below are scoped to the ancestor with id flParent, so texts elsewhere in the
        // window are not counted.
        while (page.getId() != R.id.flParent) {
            page = (View) page.getParent();
        }
        // one total, one plain footer under the rows, no empty-list text beside them, no refresh-library text
        assertEquals(1, count(page, main.getString(R.string.total_trades) + " (1)"));
        assertEquals(1, count(page, main.getString(R.string.thats_all_for_now)));
        // findText must still find the empty-list text, or this line throws; the check is that it
        // exists but is not shown.
        assertFalse(findText(page, main.getString(R.string.nothing_here_yet)).isShown());
        assertNull(findText(page, "SmartRefreshLayout"));
        // Counted within the list only, so a "Pull Up" text anywhere under the rows fails the
        // test.
        assertEquals(0, count((View) row.getParent(), "Pull Up"));
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        row.findViewById(R.id.ivDeletePending).performClick();
        // Runs the main looper's posted work so the confirm dialog opened by the tap is showing
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = shownDialog(d -> d instanceof cn.com.valbenia.common.view.dialog.BaseDialog); // a list reload may open another
        findText(confirm.getWindow().getDecorView(), main.getString(R.string.yes)).performClick();

        // Cancelling is checked on the server, not on screen, by polling the pending list until it
        // comes back empty.
        await(() -> pending(token).isEmpty());
        assertEquals(0, pending(token).size());
        shown.pause().stop().destroy(); // its list's reloads end here, not in a later test
    }
}
