package host;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.torrovo.R;
import cn.com.torrovo.common.view.PasswordView;
import cn.com.torrovo.page.user.login.LoginPwdFragment;
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFAVerifyActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.html.JavaScriptInterface;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import server.LoginTRoutes;
import unnamed.UserSession;

/**
 * A user with two-factor authentication on signs in from the start (the main screen's Log in, the
 * password page) by password or Telegram; the 2FA screen asks for the authenticator code, refuses a wrong one and
 * signs in with the right one.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignIn2faJobsTest {

    @Test
    public void passwordSignInAsksForTheAuthenticatorCode() throws Exception {
        String userId = twoFactorUser("7700904501");
        LoginPwdFragment page = LoginJobsTest.passwordPageFromTheStart();
        Activity host = page.requireActivity();
        View tab = page.getPhoneTab().requireView();
        ((EditText) tab.findViewById(R.id.etAccount)).setText("7700904501");
        ((EditText) tab.findViewById(R.id.etPassword)).setText("Secret123");
        LoginJobsTest.tap(host.getWindow().getDecorView(), tab.findViewById(R.id.tvLogin));
        TFAVerifyActivity tfa = twoFactorScreen(host, "login");

        PasswordView code = tfa.findViewById(R.id.passwordView);
        String right = LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis());
        code.setText(String.format("%06d", (Integer.parseInt(right) + 1) % 1_000_000));
        await(() -> "Verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Verification code is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(tfa.isFinishing());
        assertFalse(UserSession.isLoggedIn());

        signsIn(tfa, userId);
        assertEquals("7700904501", DbManager.getInstance().getUserInfo().getUserTel());
    }

    @Test
    public void telegramSignInAsksForTheAuthenticatorCode() throws Exception {
        String userId = twoFactorUser("7700904502");
        post("telegram/binding?telegramId=880045");
        LoginPwdFragment page = LoginJobsTest.passwordPageFromTheStart();
        Activity host = page.requireActivity();
        LoginJobsTest.tap(host.getWindow().getDecorView(), page.getPhoneTab().requireView().findViewById(R.id.ivTelegram));
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent telegram = shadowOf(host).getNextStartedActivity(); // started for its result
        HtmlActivity authorize = Robolectric.buildActivity(HtmlActivity.class, telegram).setup().get();
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf((WebView) authorize.findViewById(R.id.mWebView)).getJavascriptInterface("vfx_android");
        bridge.webEvent("{\"code\":\"247\",\"data\":\"{\\\"id\\\":880045,\\\"first_name\\\":\\\"Tess\\\",\\\"username\\\":\\\"tess_tg\\\"}\"}");
        shadowOf(host).receiveResult(telegram, Activity.RESULT_OK, null);

        signsIn(twoFactorScreen(host, "telegram_login"), userId);
    }

    /** A user the server holds (password Secret123) with two-factor authentication turned on; signed in. */
    private static String twoFactorUser(String phone) throws Exception {
        signIn(phone);
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        post("twoFactor/enable?authCode=" + LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis()));
        return userId;
    }

    /** The 2FA screen the sign-in on HOST opened, in the mode FROM, not signed in yet; drawn with nothing wrong. */
    private static TFAVerifyActivity twoFactorScreen(Activity host, String from) {
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TFAVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(from, next.getStringExtra("from_type"));
        assertFalse(UserSession.isLoggedIn());
        TFAVerifyActivity tfa = Robolectric.buildActivity(TFAVerifyActivity.class, next).setup().get();
        AppHost.idle(Duration.ofSeconds(1));
        LoginJobsTest.noFaults(tfa.getWindow().getDecorView(), "signin2fa-" + from);
        // the sign-in's answer names the ways to a code the user has (a phone): the link offers them
        assertEquals(tfa.getString(R.string.switch_authentication_method), ((TextView) tfa.findViewById(R.id.switchMethodText)).getText().toString());
        return tfa;
    }

    /** Types the authenticator's code of now: the user is signed in and account management opens. */
    private static void signsIn(TFAVerifyActivity tfa, String userId) {
        ((PasswordView) tfa.findViewById(R.id.passwordView)).setText(LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis()));
        await(tfa::isFinishing);
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(tfa).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, UserSession.getUserId());
        assertTrue(UserSession.isLoggedIn());
    }
}
