/*
 * Drives the demo-account sync screen in two tests against the test server that AppTestRunner
 * exposes. The first signs a user in through the API, stores the returned id and token in the
 * local user record, and opens the screen to find one listed account. It then taps the new-demo
 * button and, once the screen finishes, reopens it to find two. The second signs in, opens the
 * main screen's account tab and the account list it starts, follows the list into the sync screen,
 * syncs the first demo account, and checks that the list then starts nothing further.
 */
package cn.com.valbenia.page.user.demoAccountSyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.user.loginPwd.bean.LoginObjBean;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.robolectric.annotation.GraphicsMode;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.ApiService2;

/**
 * List the demo accounts to sync, and open a new one; from the account list of the main screen's account tab,
 * the sync screen opens until a demo account is synced.
 */
@RunWith(AppTestRunner.class)
public class DemoSynActivityTest {

    /**
     * Polls up to 100 times, sleeping 50 ms and then running all queued main-looper work each
     * round, so it gives up after about five seconds. It returns without error whether or not the
     * condition came true, so every caller asserts afterwards.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds and starts the sync screen, then waits until the new-demo button is visible, which
     * this test takes as the list having loaded.
     */
    private static Activity open() throws InterruptedException {
        Activity a = Robolectric.buildActivity(DemoSynActivity.class).setup().get();
        idleUntil(() -> a.findViewById(R.id.tvNewDemoAcount).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Counts the adapter's items rather than the laid-out views, so rows not yet drawn are counted
     * too.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rcyAccountList)).getAdapter().getItemCount();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheDemoAccountsAndOpensANewOne() throws Exception {
        AppTestRunner.server().addUser("7700900666", "Secret123");
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", "7700900666");
        map.put("userPassword", "Secret123");
        // Signs in directly through the API; blockingFirst waits for the response before going on.
        LoginObjBean obj = ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj();
        // The stored user record gets the new id and token and is written back, so the screen's
        // own requests are made as this user.
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setUserId(obj.getUserId());
        user.setLoginToken(obj.getToken());
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);

        Activity a = open();
        assertEquals(1, rows(a));
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "demo-DemoSyn");

        a.findViewById(R.id.tvNewDemoAcount).performClick();
        // The new-demo tap ends the screen; a fresh one is opened below so that the list is loaded
        // again.
        idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        Activity again = open();
        // The second account can arrive after the button is already visible, so the row count
        // itself is polled.
        idleUntil(() -> rows(again) == 2);
        assertEquals(2, rows(again));
    }

    /** Taps the account tab's account card and starts the account list it opens; returns the screen the list opens next. */
    private static Intent openAccountList(MainActivity main) throws InterruptedException {
        // Drains every intent already started, so that the next one read after the tap is the one
        // the account card starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before (the main screen's own) are not the list's
        }
        Thread.sleep(1100); // a tap within a second of another is ignored
        cn.com.torrovo.page.start.StartTest.shownTab(main).requireView().findViewById(R.id.cl_account).performClick();
        // The account list is built from the intent the card tap started.
        Activity list = Robolectric.buildActivity(cn.com.valbenia.page.user.accountManager.AccountManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcyAccountList);
        // Waits for the list to hold more than one row and to have started a screen of its own.
        // When nothing is started, the wait runs out after about five seconds and null is
        // returned.
        idleUntil(() -> rows.getAdapter().getItemCount() > 1 && shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void theAccountListAsksForTheSyncUntilADemoAccountIsSynced() throws Exception {
        cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn("7700902101");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.mBottomNavigationView)).getChildAt(0)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent sync = openAccountList(main);
        assertEquals(DemoSynActivity.class.getName(), sync.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(DemoSynActivity.class, sync).setup().get();
        RecyclerView demos = a.findViewById(R.id.rcyAccountList);
        // Waits until the first demo row has a view holder, meaning it has been bound and laid
        // out, before tapping its sync button.
        idleUntil(() -> demos.findViewHolderForAdapterPosition(0) != null);
        demos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSyn).performClick();
        idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());

        assertNull(openAccountList(main)); // synced: the list opens alone
        // Takes the main screen through pause, stop and destroy; the other screens built in this
        // test are left as they are.
        controller.pause().stop().destroy();
    }
}
