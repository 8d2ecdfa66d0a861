/*
 * A sharer signs in and places an order through the trade service; that position's order number
 * becomes the copy code. A second user then signs in with the code on the clipboard. The main
 * screen is set up and given window focus, and the test waits for the order dialog. Confirming it
 * starts several activities; the test drains those intents until it finds the order screen and
 * then checks its extras.
 */
package cn.com.valbenia.home;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.view.dialog.OrderCommandDialog;
import cn.com.valbenia.trade.OrderScreensTest;
import cn.com.valbenia.trade.activity.NewOrderActivity;
import host.AppTestRunner;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * In V, a copy code on the clipboard (the number of an order another trader shared) is looked up when the main
 * screen comes to the front (selectCommandByCopyCode); its dialog shows the order and confirming opens the order screen
 * on its symbol, side and lots.
 */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CopyCodeOrderTest {

    private static OrderCommandDialog commandDialog() {
        // shownDialog is given a predicate and is expected to return null until a matching dialog
        // shows, which is what the wait below relies on.
        return (OrderCommandDialog) shownDialog(d -> d instanceof OrderCommandDialog);
    }

    @Test
    public void copiedCodeShowsTheSharedOrderAndConfirmOpensTheOrderScreen() throws Exception {
        String sharer = OrderScreensTest.signInWithSymbols("447700902831");
        // The order JSON is sent as an escaped string inside "data", with cmd 1, symbol GBPUSD and
        // volume "20".
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + sharer + "\\\",\\\"cmd\\\":1,\\\"symbol\\\":\\\"GBPUSD\\\",\\\"volume\\\":\\\"20\\\"}\"}";
        RetrofitHelper.getTradeHttpService().newOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        // The sharer's first position is the one just opened, and its order number is the code
        // placed on the clipboard.
        int code = ((ShareOrderBean) OrderScreensTest.positions(sharer).get(0)).order;
        OrderScreensTest.signInWithSymbols("447700902832");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", String.valueOf(code)));

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Window focus is given by hand after setup.
        c.windowFocusChanged(true);
        await(() -> commandDialog() != null);
        OrderCommandDialog d = commandDialog();
        assertEquals("GBPUSD", ((TextView) d.findViewById(R.id.tvSymbol)).getText().toString());
        // The order's cmd 1 shows as SELL here and arrives below as trade_type 1.
        assertEquals("SELL", ((TextView) d.findViewById(R.id.tvDealType)).getText().toString());
        host.LoginJobsTest.noFaults(d.getWindow().getDecorView(), "copy-code-34-order"); // its terms link is white, on the dialog's dark ground
        host.LoginJobsTest.tap(d.getWindow().getDecorView(), d.findViewById(R.id.tvFunctionTop));

        Intent next = shadowOf(c.get()).getNextStartedActivity();
        // Other activities may start before the order screen, so started intents are consumed
        // until NewOrderActivity's appears.
        while (next != null && !NewOrderActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(c.get()).getNextStartedActivity();
        }
        assertEquals("GBPUSD", next.getStringExtra("product_name"));
        assertEquals(1, next.getIntExtra("trade_type", -1));
        // The order's volume "20" arrives on the order screen as "0.2" lots.
        assertEquals("0.2", next.getStringExtra("product_volume"));
        // After confirming, the clipboard's text is empty.
        assertEquals("", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
