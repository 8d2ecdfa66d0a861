/*
 * Drives the authenticator reset end to end against the test server. It registers and signs in a
 * user with an e-mail, opens the two-factor check as for a withdrawal, and follows its switch link
 * to the reset screen. There the e-mailed code must be refused when one off and accepted when
 * exact, and is then handed on to the screen that binds a new authenticator. The reset and bind
 * screens are found by child position in their content views, so a change in layout order breaks
 * these lookups.
 */
package cn.com.torrovo.profile.activity.twoFactorAuth.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.logIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import cn.com.torrovo.R;
import cn.com.torrovo.page.login.SignUpRequestBean;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.LoginTRoutes;

/** Two-factor authentication: a user who lost the authenticator app resets it from the two-factor screen with the code e-mailed to them. */
@RunWith(AppTestRunner.class)
public class TFAResetActivityTest {

    @Test
    public void theEmailedCodeLeadsToBindingANewAuthenticator() throws Exception {
        // The registration carries an e-mail, which the reset screen later needs in order to send
        // its code.
        post("thirdparty/register?userTel=7700900571&code=44&countryCode=GB&email=reset.tfa@example.com&userPassword=Secret123");
        String userId = logIn("7700900571").getUserId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TFAVerifyActivity.class).putExtra("from_type", "withdrawals");
        TFAVerifyActivity verify = Robolectric.buildActivity(TFAVerifyActivity.class, i).setup().get();
        Thread.sleep(1100);
        verify.findViewById(R.id.switchMethodText).performClick();
        // Building the reset screen from the intent the verify screen recorded opens it, and the
        // send is judged done by its toast. The code is read from the server only after that
        // toast, so it is the newly sent one.
        TFAResetActivity a = Robolectric.buildActivity(TFAResetActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        await(() -> "The verification code has been sent.".equals(ShadowToast.getTextOfLatestToast()));
        String sent = AppTestRunner.server().lastCode("reset.tfa@example.com");
        ViewGroup column = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        EditText code = (EditText) column.getChildAt(1);

        // Worked example: a sent code of 123456 becomes 123457, and 999999 wraps to 000000. The
        // typed code always differs from the sent one and keeps six digits.
        code.setText(String.format("%06d", (Integer.parseInt(sent) + 1) % 1_000_000));
        column.getChildAt(2).performClick();
        await(() -> "Verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code starts nothing, so the next started intent is still empty.
        assertNull(shadowOf(a).getNextStartedActivity());

        code.setText(sent);
        column.getChildAt(2).performClick();
        await(a::isFinishing);
        Intent change = shadowOf(a).getNextStartedActivity();
        assertEquals(TFAChangeActivity.class.getName(), change.getComponent().getClassName());
        // The accepted code travels on in the request bean, so the bind screen can send it
        // together with the new authenticator's code.
        assertEquals(sent, change.<SignUpRequestBean>getParcelableExtra("signUpRequestBean").getVerifyCode());

        // the new authenticator's code, with the e-mailed one, binds it
        TFAChangeActivity bind = Robolectric.buildActivity(TFAChangeActivity.class, change).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(2)).setText(LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis()));
        // Child 3 of the form is its submit button and child 2 its code field; the button is
        // clicked only after that field is filled.
        form.getChildAt(3).performClick();
        await(bind::isFinishing);
        assertTrue(bind.isFinishing());
    }
}
