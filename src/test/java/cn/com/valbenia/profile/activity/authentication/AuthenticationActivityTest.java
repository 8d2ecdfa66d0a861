/*
 * Drives the verification centre against the server. After sign-in it waits for the level 1 status
 * and checks that level 2's button starts nothing while level 1's opens account opening at index
 * 0. It then saves step 1 of the account-opening process through the HTTP service, pauses and
 * resumes the screen so it reloads the status, and expects level 1 to open at index 1.
 */
package cn.com.valbenia.profile.activity.authentication;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The verification centre: level 1 opens account opening at the step the server's status names; level 2 stays shut before it. */
@RunWith(AppTestRunner.class)
public class AuthenticationActivityTest {

    /**
     * Waits past the one-second tap guard, taps the view and returns the activity it started, or
     * null if none. Reading the next started intent also removes it, so each call sees only its
     * own tap's result.
     */
    private static Intent tapLv(Activity a, int id) throws InterruptedException {
        Thread.sleep(1100);
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void levelOneOpensAccountOpeningAtTheStepTheServerNames() throws Exception {
        signIn("447700900665");
        ActivityController<AuthenticationActivity> c = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        Activity a = c.get();
        TextView lv1 = a.findViewById(R.id.tvLv1Next);
        TextView status = a.findViewById(R.id.tvLv1VerifiedStatus);
        await(() -> status.length() > 0); // the server's status has come in (the button reads Verify before it does)
        assertEquals(a.getString(R.string.verify), lv1.getText().toString());

        assertNull(tapLv(a, R.id.tvLv2Next));
        Intent open = tapLv(a, R.id.tvLv1Next);
        assertEquals(AccountOpenActivity.class.getName(), open.getComponent().getClassName());
        // The default of -1 tells a missing index apart from step 0.
        assertEquals(0, open.getIntExtra("index", -1));

        HashMap<String, Object> step1 = new HashMap<>();
        step1.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        step1.put("step", "1");
        step1.put("firstName", "Ada");
        // blockingFirst waits for the server's answer, so the saved step is in place before the
        // screen is paused and resumed.
        RetrofitHelper.getHttpService().saveProcess(step1).blockingFirst();
        c.pause().resume();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        open = tapLv(a, R.id.tvLv1Next);
        assertEquals(1, open.getIntExtra("index", -1));
    }
}
