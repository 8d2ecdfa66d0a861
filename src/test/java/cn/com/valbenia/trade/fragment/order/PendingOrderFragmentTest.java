package cn.com.valbenia.trade.fragment.order;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** Job 31, pending orders (V): the Trades tab's pending page lists the user's pending order; its delete icon cancels it on the server. */
@RunWith(AppTestRunner.class)
public class PendingOrderFragmentTest {

    private static List<?> pending(String token) {
        String body = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\"}\"}";
        return RetrofitHelper.getHttpService().tradeOrderPendingList(
                RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getObj();
    }

    @Test
    public void pendingOrderIsListedAndItsDeleteIconCancelsIt() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700902711");
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":2,\\\"symbol\\\":\\\"GBPUSD\\\",\\\"volume\\\":\\\"20\\\",\\\"price\\\":\\\"1.2000\\\"}\"}";
        RetrofitHelper.getHttpService2().pendingOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        assertEquals(1, pending(token).size());

        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 1)).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, main.getString(R.string.pending_orders)) != null);
        View tab = findText(root, main.getString(R.string.pending_orders));
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        await(() -> findText(root, "Buy Limit") != null);
        View row = findText(root, "Buy Limit");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        row.findViewById(R.id.ivDeletePending).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        findText(confirm.getWindow().getDecorView(), main.getString(R.string.yes)).performClick();

        await(() -> pending(token).isEmpty());
        assertEquals(0, pending(token).size());
    }
}
