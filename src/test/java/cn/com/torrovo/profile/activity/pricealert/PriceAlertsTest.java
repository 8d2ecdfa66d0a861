/*
 * Signs in, loads the symbols by running the main screen until EURUSD is known, and sets an alert
 * on the create screen. The server's raw getPriceWarn reply is the record that each step is
 * checked against. The manage fragment is hosted in a plain activity, its rows are expanded, and
 * the alert is switched off there; the edit screen opened from the alert row deletes it. A second
 * test adds an alert directly on the server and checks that the manage screen lists it.
 */
package cn.com.torrovo.profile.activity.pricealert;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.trade.PublishRemindActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.profile.activity.pricealert.activity.CreatePriceAlertActivity;
import cn.com.torrovo.profile.activity.pricealert.activity.PriceAlertsManageActivity;
import cn.com.torrovo.profile.activity.pricealert.viewmodel.PriceAlertsManageViewModel;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import unnamed.PriceAlertsManageFragment;

/** Newer version: a price alert set on the create screen is listed by the manage list, switched off there and deleted
 * from the screen its row opens, on the server. */
@RunWith(AppTestRunner.class)
public class PriceAlertsTest {

    @Test
    public void anAlertIsSetListedSwitchedOffAndDeleted() {
        signIn("447700900673");
        // The user id is what the server queries below are keyed by.
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        // the symbols, as the main screen loads them at start
        unnamed.ShareDataManager.INSTANCE.getProductGroupsValue().clear();
        // The main screen fills the shared product groups that were emptied just before, and is
        // torn down once EURUSD is present.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> unnamed.ShareDataManager.INSTANCE.findProductBySymbol("EURUSD") != null);
        main.pause().stop().destroy();
        // EURUSD must load with 5 digits.
        assertEquals(5, unnamed.ShareDataManager.INSTANCE.findProductBySymbol("EURUSD").getDigits());
        CreatePriceAlertActivity create = Robolectric.buildActivity(CreatePriceAlertActivity.class,
                new Intent().putExtra("symbol", "EURUSD")).setup().get();
        ((EditText) create.findViewById(R.id.etValue)).setText("1.25");
        // Next saves the alert on the server and then closes the create screen.
        create.findViewById(R.id.tvNext).performClick();
        await(create::isFinishing);
        // The whole reply is the assertion message, so a failure shows what the server holds.
        assertTrue(alerts(userId), alerts(userId).contains("\"value\":\"1.25\""));

        // the list: the manage fragment, hosted as its screen would, over the screen's view model
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its recycler view can be found on the next
        // lines.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PriceAlertsManageFragment.Companion.newInstance("0")).commitNow();
        // Starts the load through the view model kept in the host activity's store.
        new ViewModelProvider(host).get(PriceAlertsManageViewModel.class).getPriceWarn();
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        assertEquals("EURUSD", ((TextView) rows.getChildAt(0).findViewById(R.id.tvSymbol)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.ivExtent).performClick(); // opens the symbol's alerts
        // Running the main looper's queued work lays out the expanded alerts before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup alerts = rows.getChildAt(0).findViewById(R.id.llAlerts);
        assertEquals("1.25", ((TextView) alerts.getChildAt(0).findViewById(R.id.tvValue)).getText().toString());

        alerts.getChildAt(0).findViewById(R.id.switchEnable).performClick(); // switched off
        // The switch sends its change to the server, which is polled until it reports the alert as
        // "0".
        await(() -> alerts(userId).contains("\"enable\":\"0\""));
        assertTrue(alerts(userId), alerts(userId).contains("\"enable\":\"0\""));

        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.llAlerts)).getChildAt(0).performClick(); // opens the alert to edit
        // The edit screen is built from the intent that the alert row's tap started.
        CreatePriceAlertActivity edit = Robolectric.buildActivity(CreatePriceAlertActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.tvDelete).performClick();
        await(edit::isFinishing);
        // After the delete, the server's reply must not mention the symbol at all.
        assertFalse(alerts(userId), alerts(userId).contains("EURUSD"));
    }

    /** The price alerts screen (started from the manifest: no built screen opens it) lists the user's alerts from the server. */
    @Test
    public void theAlertsScreenListsTheUsersAlerts() {
        signIn("447700900674");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        // Adds the alert directly on the server, so the list's content comes only from what the
        // server returns.
        post("trade/product/addOrUpdatePriceWarn?userId=" + userId + "&symbol=GBPUSD&value=1.40");
        PriceAlertsManageActivity screen = Robolectric.buildActivity(PriceAlertsManageActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        assertEquals("GBPUSD", ((TextView) rows.getChildAt(0).findViewById(R.id.tvSymbol)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.ivExtent).performClick();
        // Runs the queued work so the expanded alert rows exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup alerts = rows.getChildAt(0).findViewById(R.id.llAlerts);
        assertEquals("1.40", ((TextView) alerts.getChildAt(0).findViewById(R.id.tvValue)).getText().toString());
    }

    /**
     * Returns the server's raw getPriceWarn reply for the user, which the tests search as text.
     */
    private static String alerts(String userId) {
        return post("trade/product/getPriceWarn?userId=" + userId);
    }
}
