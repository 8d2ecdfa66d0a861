/*
 * Drives the verification-code screen under Robolectric against the server that
 * AppTestRunner.server() seeds and reads. The first test adds a user, opens the screen for a
 * password change with code sending on, waits for the code to go out, reads it back from the
 * server, enters a wrong code and then the right one, and finally signs in through the API with
 * the new password. The second test taps the header bar's help icon, builds the support screen
 * from the intent that tap started, and taps its three rows and its copy icon. Started screens are
 * read in order from the activity shadow's queue.
 */
package cn.com.torrovo.page.user.login;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import cn.com.torrovo.R;
import cn.com.valbenia.profile.activity.ResetPasswordSuccessActivity;
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.msg.activity.customerService.support.CustomContactUs;
import host.AppTestRunner;
import host.LoginJobsTest;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiService2;
import unnamed.VerificationBean;
import zendesk.messaging.MessagingActivity;

/** Newer version: the code screen of a forgotten password sends the code, refuses a wrong one, and the right one sets the new password. */
@RunWith(AppTestRunner.class)
public class VerificationActivityTest {

    @Test
    public void forgotPasswordCodeSetsNewPassword() {
        // The account exists with its old password, so a successful login at the end can only come
        // from the password this screen sets.
        AppTestRunner.server().addUser("7700900566", "Secret123");
        VerificationBean data = new VerificationBean();
        data.setMobile("7700900566");
        data.setAreaCode("44");
        data.setPassword("NewSecret2");
        // With sending on, the screen issues a code as soon as it is set up; the await below
        // depends on that.
        data.setNeedSendCode(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("type", "change_pwd").putExtra("smsSendType", "1").putExtra("data", data);
        VerificationActivity a = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        await(() -> !a.findViewById(R.id.tvReSendEms).isEnabled()); // the code went out, the countdown runs
        // Reads the code the server issued last for this number, so it has to run after the send
        // has been observed.
        String code = AppTestRunner.server().lastCode("7700900566");
        EditText input = a.findViewById(R.id.passwordView);

        // Always types a code that differs from the real one: a real "000000" gets "111111", and
        // any other code gets "000000".
        input.setText(code.equals("000000") ? "111111" : "000000");
        await(() -> "Verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must not start any screen; peek leaves the queue as it is.
        assertNull(shadowOf(a).peekNextStartedActivity());

        // The right code is typed into the same field, replacing the wrong one.
        input.setText(code);
        // This waits with peek, which does not take the intent, so the next line can still read it
        // with getNextStartedActivity.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ResetPasswordSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The login request uses the keys "count" and "userPassword"; a token in its reply shows
        // that the server stored "NewSecret2".
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", "7700900566");
        map.put("userPassword", "NewSecret2");
        assertNotNull(ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj().getToken());
    }

    /** The help icon opens customer support, whose rows (from consult/items) and copy icon work by a finger's tap. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void helpIconOpensCustomerSupport() throws InterruptedException {
        // An empty bean and no smsSendType: this test only needs the header bar, not a code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("type", "change_pwd").putExtra("data", new VerificationBean());
        VerificationActivity a = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        android.view.ViewGroup bar = a.findViewById(R.id.mHeaderBar);
        // The help icon is taken to be the header bar's last child.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomServiceKt.class.getName(), help.getComponent().getClassName());

        CustomServiceKt cs = Robolectric.buildActivity(CustomServiceKt.class, help).setup().get();
        View root = cs.getWindow().getDecorView();
        // Waits until the support row is shown and the contact number text has loaded, so later
        // taps hit a filled screen.
        await(() -> cs.findViewById(R.id.rl_cs).isShown() && ((TextView) cs.findViewById(R.id.tv_contactno)).length() > 0);
        // Runs the layout check from LoginJobsTest over the whole window, labelled with this
        // screen's name.
        LoginJobsTest.noFaults(root, "support-CustomServiceKt");
        // The two arrays run in parallel: the row at index i must open the screen at index i, so
        // reordering one without the other breaks the loop.
        Class<?>[] opens = {CustomContactUs.class, HtmlActivity.class, MessagingActivity.class};
        int[] rows = {R.id.rl_contactUs, R.id.rl_cs, R.id.rl_faqs};
        for (int i = 0; i < rows.length; i++) {
            LoginJobsTest.tap(root, cs.findViewById(rows[i]));
            // Each getNextStartedActivity takes one intent off the queue, so each pass of the loop
            // sees only the screen its own tap started.
            assertEquals(opens[i].getName(), shadowOf(cs).getNextStartedActivity().getComponent().getClassName());
        }
        LoginJobsTest.tap(root, cs.findViewById(R.id.ivCopyText));
        // The copy icon must leave exactly this number as the first item of the clipboard's
        // primary clip.
        assertEquals("+44 0000 000000", ((ClipboardManager) cs.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }
}
