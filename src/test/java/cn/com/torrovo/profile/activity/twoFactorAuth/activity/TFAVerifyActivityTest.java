/*
 * Checks two authenticator-code screens against the test server. Its
 * LoginTRoutes.authenticatorCode gives the code a user's app would show at a given time. The
 * verify screen, opened as for a withdrawal, acts as soon as its code field is filled: a code one
 * off shows the server's refusal and leaves the screen open, while the right one finishes it. The
 * bind screen shows the key to add to the app and refuses a wrong code on its button. On the right
 * code it finishes and toasts success, and the server then reports two-factor as on.
 */
package cn.com.torrovo.profile.activity.twoFactorAuth.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.logIn;
import static cn.com.valbenia.trade.PublishRemindActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.torrovo.R;
import cn.com.torrovo.common.view.PasswordView;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.LoginTRoutes;
import unnamed.UserSession;

/** Two-factor authentication: a protected step goes on only with the code the user's authenticator app shows (a sign-in: host.SignIn2faJobsTest). */
@RunWith(AppTestRunner.class)
public class TFAVerifyActivityTest {

    @Test
    public void onlyTheAuthenticatorCodeLetsTheStepGoOn() {
        // The user's id is not taken from this call; it comes from the session that the sign-in
        // below returns.
        AppTestRunner.server().addUser("447700900657", "Secret123");
        String userId = logIn("447700900657").getUserId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TFAVerifyActivity.class).putExtra("from_type", "withdrawals");
        TFAVerifyActivity a = Robolectric.buildActivity(TFAVerifyActivity.class, i).setup().get();
        // The helper leaves the wrong code in the field and returns that field, so the right code
        // can replace it.
        PasswordView code = wrongCodeIsRefused(a, userId);
        assertFalse(a.isFinishing());

        // No button is clicked: filling the field is enough for the screen to send the code and
        // finish. The code is worked out again at the current time, since it depends on the time
        // passed in.
        code.setText(LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis()));
        await(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    /** Binding: the key for the authenticator app shows, and only that app's code turns two-factor authentication on. */
    @Test
    public void bindingTakesTheAuthenticatorsCode() {
        String userId = AppTestRunner.server().addUser("447700900659", "Secret123");
        logIn("447700900659");
        TFABindActivity a = Robolectric.buildActivity(TFABindActivity.class).setup().get();
        ViewGroup column = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        // The key arrives from the server after the screen is set up, so the test waits until the
        // text view is non-empty.
        await(() -> ((TextView) column.getChildAt(1)).length() > 0);
        // The test server issues the key as this literal prefix followed by the user id.
        assertEquals("STANDIN" + userId, ((TextView) column.getChildAt(1)).getText().toString());
        EditText code = (EditText) column.getChildAt(2);
        String right = LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis());

        // One off the right code, wrapping 999999 to 000000, so it is always wrong and still six
        // digits long.
        code.setText(String.format("%06d", (Integer.parseInt(right) + 1) % 1_000_000));
        column.getChildAt(3).performClick();
        await(() -> "Verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        code.setText(LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis()));
        column.getChildAt(3).performClick();
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(a.getString(cn.com.torrovo.R.string.set_up_successfully), ShadowToast.getTextOfLatestToast());
        // The status is read back as raw JSON, and the flag must now be true there.
        assertTrue(post("twoFactor/status?token=" + UserSession.getToken()).contains("\"enable\":true"));
    }

    /** Types a code one off the authenticator's: the server's message shows. */
    private static PasswordView wrongCodeIsRefused(TFAVerifyActivity a, String userId) {
        PasswordView code = a.findViewById(R.id.passwordView);
        // The code is worked out for the current time, which is the time the screen will check it
        // against.
        String right = LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis());
        code.setText(String.format("%06d", (Integer.parseInt(right) + 1) % 1_000_000));
        await(() -> "Verification code is incorrect".equals(ShadowToast.getTextOfLatestToast())); // this code's answer, not any toast
        assertEquals("Verification code is incorrect", ShadowToast.getTextOfLatestToast());
        return code;
    }
}
