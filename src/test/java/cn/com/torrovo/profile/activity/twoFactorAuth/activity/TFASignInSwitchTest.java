package cn.com.torrovo.profile.activity.twoFactorAuth.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.logIn;
import static cn.com.valbenia.trade.PublishRemindActivityTest.post;
import static host.LoginJobsTest.noFaults;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.torrovo.R;
import cn.com.torrovo.common.storage.SpManager;
import cn.com.torrovo.common.view.PasswordView;
import cn.com.torrovo.page.login.LoginHandleType;
import cn.com.torrovo.page.login.SignUpRequestBean;
import cn.com.torrovo.page.login.ThirdHandleType;
import cn.com.torrovo.page.login.activity.VerifyEmailCodeActivity;
import cn.com.torrovo.page.login.activity.VerifySmsCodeActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import host.AppTestRunner;
import host.Screens;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.LoginTRoutes;
import unnamed.UserSession;
import unnamed.VerificationBean;

/**
 * The 2FA screen's other ways at sign-in: a 2FA user who cannot read the authenticator app switches to a
 * code sent by e-mail or SMS, types it on the code screen and is signed in with it. The 2FA screen is started with
 * the extras the sign-in hands it (from_type "login", data, signUpRequestBean), the ways listed in data.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TFASignInSwitchTest {

    @Test
    public void theEmailedCodeSignsIn() throws Exception {
        String userId = twoFactorUser("7700900541", "switch.mail@example.com");
        TFAVerifyActivity a = twoFactorScreen("login", null, "switch.mail@example.com", List.of("phone", "email"));

        Activity code = chooseWay(a, R.string.send_otp_via_email, VerifyEmailCodeActivity.class, "tfa_switch_email");
        PasswordView field = code.findViewById(R.id.vpvEditCode);
        String sent = AppTestRunner.server().lastCode("switch.mail@example.com");
        field.setText(String.format("%06d", (Integer.parseInt(sent) + 1) % 1_000_000));
        await(() -> "Verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(code).getNextStartedActivity());
        assertFalse(UserSession.isLoggedIn());

        field.setText(sent);
        signedIn(code, userId);
    }

    @Test
    public void theTextedCodeSignsIn() throws Exception {
        String userId = twoFactorUser("7700900542", "switch.sms@example.com");
        TFAVerifyActivity a = twoFactorScreen("login", "7700900542", null, List.of("phone"));

        Activity code = chooseWay(a, R.string.send_otp_via_sms, VerifySmsCodeActivity.class, "tfa_switch_sms");
        ((PasswordView) code.findViewById(R.id.passwordView)).setText(AppTestRunner.server().lastCode("7700900542"));
        signedIn(code, userId);
    }

    /** A Telegram sign-in of a 2FA user: the e-mailed code signs in the Telegram account the Telegram page authorized. */
    @Test
    public void theEmailedCodeSignsInTheTelegramAccount() throws Exception {
        String userId = twoFactorUser("7700900543", "switch.tg@example.com");
        post("thirdparty/bind?userTel=7700900543&thirdpartyId=880043&thirdpartyType=3&thirdpartyAccount=tg_0543");
        SpManager.INSTANCE.setTelegramAuthorizeData("{\"id\":880043,\"first_name\":\"Tom\",\"username\":\"tg_0543\"}");
        TFAVerifyActivity a = twoFactorScreen("telegram_login", null, "switch.tg@example.com", List.of("email"));

        Activity code = chooseWay(a, R.string.send_otp_via_email, VerifyEmailCodeActivity.class, "tfa_switch_telegram");
        ((PasswordView) code.findViewById(R.id.vpvEditCode)).setText(AppTestRunner.server().lastCode("switch.tg@example.com"));
        signedIn(code, userId);
    }

    /**
     * No ways listed (the sign-in lists none): the link reads reset; the code e-mailed to the signed-out user lets a new
     * authenticator be bound, whose code then signs in on the 2FA screen.
     */
    @Test
    public void theResetLinkBindsANewAuthenticatorThatSignsIn() throws Exception {
        String userId = twoFactorUser("7700900544", "switch.reset@example.com");
        TFAVerifyActivity a = twoFactorScreen("login", null, "switch.reset@example.com", null);
        TextView link = a.findViewById(R.id.switchMethodText);
        assertEquals(a.getString(R.string.reset_two_factor_authentication), link.getText().toString());
        Thread.sleep(1100);
        Screens.tap(a.getWindow().getDecorView(), link);
        shadowOf(Looper.getMainLooper()).idle();
        TFAResetActivity reset = Robolectric.buildActivity(TFAResetActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> "The verification code has been sent.".equals(ShadowToast.getTextOfLatestToast()));
        noFaults(reset.getWindow().getDecorView(), "tfa_switch_reset");
        ViewGroup column = (ViewGroup) ((ViewGroup) reset.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) column.getChildAt(1)).setText(AppTestRunner.server().lastCode("switch.reset@example.com"));
        column.getChildAt(2).performClick();
        await(reset::isFinishing);

        TFAChangeActivity bind = Robolectric.buildActivity(TFAChangeActivity.class, shadowOf(reset).getNextStartedActivity()).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> ((TextView) form.getChildAt(1)).length() > 0);
        assertEquals("STANDIN" + userId, ((TextView) form.getChildAt(1)).getText().toString()); // the key to add to the app
        noFaults(bind.getWindow().getDecorView(), "tfa_switch_change");
        ((EditText) form.getChildAt(2)).setText(LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis()));
        form.getChildAt(3).performClick();
        await(bind::isFinishing);
        assertTrue(bind.isFinishing());
        assertFalse(UserSession.isLoggedIn());

        ((PasswordView) a.findViewById(R.id.passwordView)).setText(LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis()));
        await(a::isFinishing);
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, UserSession.getUserId());
    }

    /** A user with a phone and an e-mail who turned 2FA on, then signed out. */
    private static String twoFactorUser(String tel, String email) {
        post("thirdparty/register?userTel=" + tel + "&code=44&countryCode=GB&email=" + email + "&userPassword=Secret123");
        String userId = logIn(tel).getUserId();
        post("twoFactor/enable?token=" + UserSession.getToken() + "&authCode=" + LoginTRoutes.authenticatorCode(userId, System.currentTimeMillis()));
        DbManager.getInstance().loginOut();
        return userId;
    }

    /** The 2FA screen with the extras a sign-in (FROM) hands it: typed by e-mail (TEL null) or by phone, the ways WAYS listed. */
    private static TFAVerifyActivity twoFactorScreen(String from, String tel, String email, List<String> ways) {
        VerificationBean data = new VerificationBean();
        SignUpRequestBean signIn = new SignUpRequestBean();
        data.setLoginType(tel == null ? 1 : 0);
        data.setAccount(tel == null ? email : tel);
        data.setPassword("Secret123");
        data.setVerificationMethods(ways);
        signIn.setPassword("Secret123");
        if (tel == null) {
            data.setEmail(email);
            signIn.setEmail(email);
            signIn.setLoginHandleType(LoginHandleType.EMAIL);
        } else {
            data.setMobile(tel);
            data.setAreaCode("44");
            data.setCountryCode("GB");
            signIn.setUserTel(tel);
            signIn.setCountryNum("44");
            signIn.setLoginHandleType(LoginHandleType.PHONE);
        }
        if (from.equals("telegram_login")) {
            signIn.setThirdHandleType(ThirdHandleType.TELEGRAM);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TFAVerifyActivity.class).putExtra("from_type", from)
                .putExtra("data", data).putExtra("signUpRequestBean", signIn);
        TFAVerifyActivity a = Robolectric.buildActivity(TFAVerifyActivity.class, i).setup().get();
        noFaults(a.getWindow().getDecorView(), "tfa_switch_verify");
        return a;
    }

    /** Taps the switch link, then the way WAY in its popup; starts the code screen that opens after the code is sent. */
    private static Activity chooseWay(TFAVerifyActivity a, int way, Class<? extends Activity> screen, String name) throws Exception {
        View link = a.findViewById(R.id.switchMethodText);
        assertEquals(a.getString(R.string.switch_authentication_method), ((TextView) link).getText().toString());
        Thread.sleep(1100);
        Screens.tap(a.getWindow().getDecorView(), link);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = shownDialog(d -> findText(d.getWindow().getDecorView(), a.getString(R.string.switch_authentication_method)) != null);
        assertTrue(popup.isShowing());
        View root = popup.getWindow().getDecorView();
        // the sheet itself: the window behind it is the sheet's touch-outside area, over which the sheet is drawn
        Screens.draw(root, name + "_popup");
        assertEquals(List.of(), Screens.faults(root, (View) findText(root, a.getString(R.string.switch_authentication_method)).getParent()));
        Screens.tap(root, findText(root, a.getString(way)));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertFalse(popup.isShowing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity code = Robolectric.buildActivity(screen, next).setup().get();
        noFaults(code.getWindow().getDecorView(), name + "_code");
        return code;
    }

    /** The sign-in sent again with the code ends signed in, on the account list. */
    private static void signedIn(Activity code, String userId) {
        await(() -> shadowOf(code).peekNextStartedActivity() != null);
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserSession.isLoggedIn());
        assertEquals(userId, UserSession.getUserId());
    }
}
