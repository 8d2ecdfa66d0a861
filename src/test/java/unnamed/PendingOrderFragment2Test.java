/*
 * Drives the K-line page's pending-orders fragment against the test server. Each test places a
 * GBPUSD pending order through the trade service and reads its order number back with pending().
 * It then hosts the fragment on a bare strategy-details activity whose activity-scoped
 * KLineViewModel is set to the same symbol. The first test edits the price in the Modify sheet and
 * reads the stored open price back from the server. The second cancels the order through the
 * server first, then cancels it again from the page and checks that dismissing the server's answer
 * posts no "logout_account" event on the default EventBus.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.com.torrovo.R;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.torrovo.trade.model.KLineViewModel;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import host.Screens;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The K-line page's pending orders (PendingOrderFragment2): the symbol's pending order is listed, and its Modify
 * sheet moves the order's price on the server (trade/orders/update).
 */
@RunWith(AppTestRunner.class)
public class PendingOrderFragment2Test {

    /**
     * Asks the server for the token's pending orders and blocks for the first emission, so the
     * list reflects every order call that has already returned. Callers take get(0), so the
     * account must have at least one pending order or the call throws.
     */
    private static List<ShareOrderBean> pending(String token) {
        // The data field holds JSON text, so inner quotes are escaped twice: for token abc the
        // body is {"data":"{\"token\":\"abc\"}"}.
        String body = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\"}\"}";
        return RetrofitHelper.getHttpService().tradeOrderPendingList(
                RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getObj();
    }

    @Test
    public void thePendingOrderIsListedAndModified() throws Exception {
        // The returned token is reused in every direct server call this test makes.
        String token = OrderScreensTest.signInWithSymbols("447700903171");
        // The order body uses the same double-wrapped form; its price of 1.2000 is what the edit
        // later replaces with 1.1000.
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":2,\\\"symbol\\\":\\\"GBPUSD\\\",\\\"volume\\\":\\\"20\\\",\\\"price\\\":\\\"1.2000\\\"}\"}";
        // Blocking here makes sure the order exists before the pending list is read.
        RetrofitHelper.getTradeHttpService().pendingOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();

        // The page is searched for the order number with a leading "#".
        String number = "#" + pending(token).get(0).order;

        // the page on a plain built screen: nothing in the build hosts it
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class).setup().get();
        // The symbol is set on the host-scoped model before the fragment is added, so it is in
        // place when the page first loads its orders.
        new ViewModelProvider(host).get(KLineViewModel.class).setSymbol("GBPUSD");
        PendingOrderFragment2 page = PendingOrderFragment2.Companion.newInstance();
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();
        // Waits until the server's list has been loaded and rendered with this order.
        await(() -> findText(root, number) != null);

        Thread.sleep(1100); // taps within a second of the last one are ignored (wall clock)
        root.findViewById(R.id.tvModify).performClick();
        // Runs the main-thread work the tap posted, so the Modify sheet is open before it is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = shownDialog(d -> d.findViewById(R.id.etPrice) != null); // the page's own loads may open another
        ((EditText) sheet.findViewById(R.id.etPrice)).setText("1.1000");
        // Confirming sends the new price to the server; the sheet closes once that is done.
        sheet.findViewById(R.id.tvConfirm).performClick();

        await(() -> !sheet.isShowing());
        // Repeats the wait's condition as an assertion, so the test fails outright if the sheet
        // stays open.
        assertFalse(sheet.isShowing());
        // openPrice comes back as text; "1.1000" parses to 1.1, compared with a tolerance of 1e-9.
        assertEquals(1.1, Double.parseDouble(pending(token).get(0).openPrice), 1e-9);
    }

    /**
     * EventBus subscriber that records every String event posted while it is registered.
     */
    public static class Tags {
        /**
         * A copy-on-write list, so adds and the later read need no extra locking.
         */
        final List<String> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(String tag) {
            got.add(tag);
        }
    }

    /** Cancelling an order that is no longer pending shows the server's answer; its button leaves the user signed in. */
    @Test
    public void aFailedCancelKeepsTheUserSignedIn() throws Exception {
        String token = OrderScreensTest.signInWithSymbols("447700903172");
        String order = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"cmd\\\":2,\\\"symbol\\\":\\\"GBPUSD\\\",\\\"volume\\\":\\\"20\\\",\\\"price\\\":\\\"1.2000\\\"}\"}";
        RetrofitHelper.getTradeHttpService().pendingOrder(RequestBody.create(MediaType.parse("application/json"), order)).blockingFirst();
        // Kept without the "#", because the confirm dialog is found by the bare number.
        String number = String.valueOf(pending(token).get(0).order);

        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class).setup().get();
        new ViewModelProvider(host).get(KLineViewModel.class).setSymbol("GBPUSD");
        PendingOrderFragment2 page = PendingOrderFragment2.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();
        await(() -> findText(root, "#" + number) != null);
        // the order is cancelled elsewhere (another device) before the user cancels it here
        String cancel = "{\"data\":\"{\\\"token\\\":\\\"" + token + "\\\",\\\"order\\\":\\\"" + number + "\\\"}\"}";
        // Cancelling through the server before tapping means the page's own cancel hits an order
        // that is no longer pending.
        RetrofitHelper.getTradeHttpService().deletePendingOrder(RequestBody.create(MediaType.parse("application/json"), cancel)).blockingFirst();

        Thread.sleep(1100); // taps within a second of the last one are ignored (wall clock)
        Screens.tap(host.getWindow().getDecorView(), root.findViewById(R.id.tvDelete));
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is the one whose text holds this order's number.
        AlertDialog confirm = (AlertDialog) shownDialog(d -> findText(d.getWindow().getDecorView(), number) != null);
        Screens.tap(confirm.getWindow().getDecorView(), confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for a new dialog, since the answer arrives only after the server call returns.
        AlertDialog answer = (AlertDialog) awaitDialog(d -> findText(d.getWindow().getDecorView(), "Order is not pending") != null); // the server's answer

        Tags tags = new Tags();
        // Registered only around the tap on the answer's button, so only events caused by that tap
        // are recorded.
        EventBus.getDefault().register(tags);
        try {
            Screens.tap(answer.getWindow().getDecorView(), answer.getButton(DialogInterface.BUTTON_POSITIVE));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregistering in finally keeps this subscriber off the process-wide default bus for
            // later tests, even if the tap throws.
            EventBus.getDefault().unregister(tags);
        }
        assertFalse(answer.isShowing());
        // A "logout_account" event would have meant the button signed the user out.
        assertFalse(tags.got.contains("logout_account"));
    }
}
