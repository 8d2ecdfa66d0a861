/*
 * Walks the phone forgot-password flow through its two screens against the test server. firstStep
 * registers a user, enters the phone on the first screen and returns the intent that screen
 * starts. The second screen is built from that intent and takes the code the server last sent to
 * that phone. reset fills both new-password fields with one value plus a code and taps next; a
 * started success screen marks an accepted reset.
 */
package cn.com.valbenia.page.user.forgotPwdFirst;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.page.user.forgotPwdSecond.ForgotPwdSecondActivity;
import cn.com.valbenia.profile.activity.ResetPasswordSuccessActivity;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiService2;

/** Forgot password by phone: the code goes out, a wrong code is refused, the right one sets the new password. */
@RunWith(AppTestRunner.class)
public class ForgotPwdFirstActivityTest {

    /**
     * Both password fields get the same value, so only the code decides whether the reset goes
     * through.
     */
    private static void reset(Activity a, String pwd, String code) {
        ((EditText) a.findViewById(R.id.etPwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.etPwdSecond)).setText(pwd);
        ((EditText) a.findViewById(R.id.etSmsCode)).setText(code);
        a.findViewById(R.id.tvNext).performClick();
    }

    /** The first step for a new user with this phone: the screen it opens. */
    private static Intent firstStep(String phone) {
        AppTestRunner.server().addUser(phone, "Secret123");
        // The first screen is built without an intent; the intent it starts is read off its shadow
        // and removed from the queue by getNextStartedActivity.
        Activity first = Robolectric.buildActivity(ForgotPwdFirstActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.etUsername)).setText(phone);
        first.findViewById(R.id.tvLogin).performClick();
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        return shadowOf(first).getNextStartedActivity();
    }

    @Test
    public void codeByPhoneThenNewPasswordSignsIn() {
        Intent next = firstStep("7700900555");
        assertEquals(ForgotPwdSecondActivity.class.getName(), next.getComponent().getClassName());

        Activity second = Robolectric.buildActivity(ForgotPwdSecondActivity.class, next).setup().get();
        // lastCode reads the code the server recorded for this phone during the first step.
        String code = AppTestRunner.server().lastCode("7700900555");
        // Picks a code sure to differ from the real one: a real 000000 gives 111111, and any other
        // real code, such as 482913, gives 000000.
        reset(second, "NewSecret1", code.equals("000000") ? "111111" : "000000");
        await(() -> "Verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Verification code is incorrect", ShadowToast.getTextOfLatestToast());

        reset(second, "NewSecret1", code);
        await(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(ResetPasswordSuccessActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", "7700900555");
        map.put("userPassword", "NewSecret1");
        // Signing in with the new password must return a token, which shows the reset reached the
        // server.
        assertNotNull(ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj().getToken());
    }

    /** The second step's send-code button sends a new code (a second send within the minute passes a captcha first) and counts down. */
    @Test
    public void sendCodeButtonSendsANewCode() {
        Activity second = Robolectric.buildActivity(ForgotPwdSecondActivity.class, firstStep("7700900556")).setup().get();

        TextView send = second.findViewById(R.id.tvSendCode);
        // After the tap the button must turn disabled, the state it keeps while counting down.
        send.performClick();
        await(() -> !send.isEnabled());
        assertFalse(send.isEnabled());
        // The code read now is the one from the latest send, and it must be accepted.
        reset(second, "NewSecret1", AppTestRunner.server().lastCode("7700900556"));
        await(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(ResetPasswordSuccessActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
