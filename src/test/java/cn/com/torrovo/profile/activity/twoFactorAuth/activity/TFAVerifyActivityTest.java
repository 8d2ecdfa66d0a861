package cn.com.torrovo.profile.activity.twoFactorAuth.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import cn.com.torrovo.R;
import cn.com.torrovo.common.view.PasswordView;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.LoginTRoutes;

/** Job 57, two-factor authentication: a protected step goes on only with the code the user's authenticator app shows. */
@RunWith(AppTestRunner.class)
public class TFAVerifyActivityTest {

    @Test
    public void onlyTheAuthenticatorCodeLetsTheStepGoOn() {
        AppTestRunner.server().addUser("447700900657", "Secret123");
        String userId = logIn("447700900657").getUserId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TFAVerifyActivity.class).putExtra("from_type", "withdrawals");
        TFAVerifyActivity a = Robolectric.buildActivity(TFAVerifyActivity.class, i).setup().get();
        PasswordView code = a.findViewById(R.id.passwordView);

        String right = LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis());
        code.setText(String.format("%06d", (Integer.parseInt(right) + 1) % 1_000_000));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Verification code is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        code.setText(LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis()));
        await(a::isFinishing);
        assertTrue(a.isFinishing());
    }
}
