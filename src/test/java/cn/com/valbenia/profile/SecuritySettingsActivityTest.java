/*
 * Exercises the security-settings screens under Robolectric against the test runner's server: each
 * test signs in, opens a screen, fills its fields, taps, and checks the activity started, the
 * toast or error shown, and what the server accepts afterwards. The helper next waits out the
 * one-second tap guard, clicks, waits for a started intent, asserts its target and builds that
 * activity from the same intent, so extras pass from screen to screen. enterCode spreads a
 * six-character code over the six OTP boxes. Codes are read with AppTestRunner.server().lastCode
 * after the step that requested them.
 */
package cn.com.valbenia.profile;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.activity.ResetSuccessActivity;
import cn.com.valbenia.profile.activity.SecurityPWDSuccessActivity;
import cn.com.valbenia.profile.activity.addOrForgotSecurityPWD.AddOrForgotSecurityPWDActivity;
import cn.com.valbenia.profile.activity.changeLoginPWD.ChangeLoginPWDActivity;
import cn.com.valbenia.profile.activity.changePhoneNumber.ChangePhoneNumberActivity;
import cn.com.valbenia.profile.activity.changePhoneNumberPwd.ChangePhoneNumberPwdActivity;
import cn.com.valbenia.profile.activity.changeSecurityPWD.ChangeSecurityPWDActivity;
import cn.com.valbenia.profile.activity.setSecurityCode.SetSecurityCodeActivity;
import cn.com.valbenia.profile.activity.securitySettings.SecuritySettingsActivity;
import cn.com.valbenia.profile.activity.smsVerification.SmsVerificationActivity;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.robolectric.annotation.GraphicsMode;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiService2;

/** Security settings (V): login password, funds password and phone number, each behind an SMS code. */
@RunWith(AppTestRunner.class)
public class SecuritySettingsActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeLoginPasswordWithTheSmsCode() {
        String phone = "447700900256";
        signIn(phone);
        // setup() runs the activity through create, start and resume, so its views exist before
        // findViewById is called.
        SecuritySettingsActivity s = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        s.findViewById(R.id.tvChangeLoginPWD).performClick();
        // The SMS screen is only checked as the target and never built; the test requests the code
        // itself below.
        assertEquals(SmsVerificationActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        HashMap<String, String> m = new HashMap<>();
        m.put("count", phone);
        // blockingFirst waits for the request to finish, so the server has issued a code before
        // lastCode reads it; that code is handed to ChangeLoginPWDActivity as its otpText extra
        // instead of going through the SMS screen.
        RetrofitHelper.getHttpService().getForgotPwdVerification(m).blockingFirst();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangeLoginPWDActivity.class)
                .putExtra("otpText", AppTestRunner.server().lastCode(phone));
        ChangeLoginPWDActivity a = Robolectric.buildActivity(ChangeLoginPWDActivity.class, i).setup().get();
        // The screen is only inspected once the locally stored user carries the signed-in number.
        await(() -> phone.equals(cn.com.valbenia.common.greendao.dbUtils.DbManager.getInstance().getUserInfo().getUserTel()));
        LoginJobsTest.noFaults(a.getWindow().getDecorView(), "security-56-change-login-pwd");
        assertNotNull(findText(a.getWindow().getDecorView(), a.getString(R.string.change_login_password))); // its title

        ((EditText) a.findViewById(R.id.etPwd)).setText("NewSecret1");
        ((EditText) a.findViewById(R.id.etPwdSecond)).setText("NewSecret2");
        // The two entries differ, so Next shows the re-enter toast and no screen is started.
        a.findViewById(R.id.tvNext).performClick();
        assertEquals(a.getString(R.string.the_two_passwords_re_enter), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.etPwdSecond)).setText("NewSecret1");
        a.findViewById(R.id.tvNext).performClick();
        // With matching entries the screen finishes; only then is ResetSuccessActivity read as the
        // next started activity.
        await(a::isFinishing);
        assertEquals(ResetSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        HashMap<String, Object> login = new HashMap<>();
        login.put("count", phone);
        login.put("userPassword", "NewSecret1");
        assertEquals("V10016", ApiService2.getApi().loginNew(login).blockingFirst().getResultCode()); // the client's sign-in code
        login.put("userPassword", "Secret123");
        // Secret123, the login password the phone-number test also enters, now gets a different
        // result code, so the change took effect on the server and not only on screen.
        assertEquals("V50000", ApiService2.getApi().loginNew(login).blockingFirst().getResultCode());
    }

    /** No funds password yet: the entry leads through the SMS code to setting one; then the same entry opens the change screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setTheFundsPasswordWithTheSmsCodeThenChangeIt() throws InterruptedException {
        String phone = "447700900356";
        signIn(phone);
        SecuritySettingsActivity s = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        // No funds password exists yet, so the funds-password entry opens SetSecurityCodeActivity.
        SetSecurityCodeActivity c = next(s, R.id.tvChangeSecurityPWD, SetSecurityCodeActivity.class);
        // The mobile field is filled in by the screen, not the test; waiting for it ensures the
        // code request goes to this number.
        await(() -> phone.equals(((EditText) c.findViewById(R.id.etMobile)).getText().toString()));
        next(c, R.id.tvOk, SmsVerificationActivity.class);
        // The first tap sent a code; it is kept to compare with the next one.
        String first = AppTestRunner.server().lastCode(phone);
        // a second code within the minute: the server asks for a captcha, and once it is solved the code is sent
        SmsVerificationActivity v = next(c, R.id.tvOk, SmsVerificationActivity.class);
        // A differing code proves the second request really sent a new one after the captcha step.
        assertNotEquals(first, AppTestRunner.server().lastCode(phone));
        enterCode(v, AppTestRunner.server().lastCode(phone));
        AddOrForgotSecurityPWDActivity a = next(v, R.id.tvNext, AddOrForgotSecurityPWDActivity.class);
        // Taps made directly with performClick need their own wait past the one-second guard that
        // next already covers.
        Thread.sleep(1100);
        // Both fields empty: tvPwdError becomes visible with the enter-password message instead of
        // a request being sent.
        a.findViewById(R.id.tvOk).performClick(); // left empty: each field says what it lacks
        TextView lacks = a.findViewById(R.id.tvPwdError);
        assertEquals(View.VISIBLE, lacks.getVisibility());
        assertEquals(a.getString(R.string.Please_enter_the_password), lacks.getText().toString());
        ((EditText) a.findViewById(R.id.etPwd)).setText("Funds1234");
        ((EditText) a.findViewById(R.id.etPwdRepeat)).setText("Funds1234");
        next(a, R.id.tvOk, SecurityPWDSuccessActivity.class);

        // The same settings instance s, built before the funds password existed, now opens the
        // change screen; its earlier intent was already taken off the queue by next, so this read
        // sees only the new start.
        ChangeSecurityPWDActivity ch = next(s, R.id.tvChangeSecurityPWD, ChangeSecurityPWDActivity.class);
        LoginJobsTest.noFaults(ch.getWindow().getDecorView(), "security-56-change-funds-pwd");
        assertNotNull(findText(ch.getWindow().getDecorView(), ch.getString(R.string.change_funds_password))); // its title
        ((EditText) ch.findViewById(R.id.etOldPwd)).setText("Funds1234");
        ((EditText) ch.findViewById(R.id.etPwdNew)).setText("Funds5678");
        ((EditText) ch.findViewById(R.id.etPwdRepeat)).setText("Funds5678");
        next(ch, R.id.tvOk, SecurityPWDSuccessActivity.class);
        // the stand-in now holds the new one: the first password no longer passes as the old one
        ChangeSecurityPWDActivity again = Robolectric.buildActivity(ChangeSecurityPWDActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.etOldPwd)).setText("Funds1234");
        ((EditText) again.findViewById(R.id.etPwdNew)).setText("Funds9012");
        ((EditText) again.findViewById(R.id.etPwdRepeat)).setText("Funds9012");
        Thread.sleep(1100);
        again.findViewById(R.id.tvOk).performClick();
        // The toast comes from the server's answer, so it is awaited; the text is compared as a
        // literal rather than a resource string.
        await(() -> "The funds password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The funds password is incorrect", ShadowToast.getTextOfLatestToast());
    }

    /** The change screen's own checks stop a new funds password outside 8-16 characters or equal to the old one. */
    @Test
    public void fundsPasswordChangeRejectsAShortOrUnchangedPassword() throws InterruptedException {
        signIn("447700900359");
        // Built directly without an intent; no SMS step is needed for the local checks.
        ChangeSecurityPWDActivity ch = Robolectric.buildActivity(ChangeSecurityPWDActivity.class).setup().get();
        ((EditText) ch.findViewById(R.id.etOldPwd)).setText("Funds1234");
        ((EditText) ch.findViewById(R.id.etPwdNew)).setText("Fund123");
        ((EditText) ch.findViewById(R.id.etPwdRepeat)).setText("Fund123");
        Thread.sleep(1100);
        ch.findViewById(R.id.tvOk).performClick();
        assertEquals(ch.getString(R.string.please_enter_correct_8_16_pw), ShadowToast.getTextOfLatestToast());

        ((EditText) ch.findViewById(R.id.etPwdNew)).setText("Funds1234");
        ((EditText) ch.findViewById(R.id.etPwdRepeat)).setText("Funds1234");
        Thread.sleep(1100);
        ch.findViewById(R.id.tvOk).performClick();
        assertEquals(ch.getString(R.string.the_new_password_password), ShadowToast.getTextOfLatestToast());
    }

    /** The new number gets the code; with it and the login password the account moves to the new number. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changePhoneNumberWithTheCodeSentToTheNewNumber() throws InterruptedException {
        String phone = "447700900357", newPhone = "447700900358";
        signIn(phone);
        SecuritySettingsActivity s = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        ChangePhoneNumberActivity c = next(s, R.id.tvChangePhoneNumber, ChangePhoneNumberActivity.class);
        LoginJobsTest.noFaults(c.getWindow().getDecorView(), "settings-ChangePhoneNumber");
        ((EditText) c.findViewById(R.id.etMobile)).setText(newPhone);
        SmsVerificationActivity v = next(c, R.id.tvOk, SmsVerificationActivity.class);
        // The code is looked up under newPhone, which shows the server sent it to the new number
        // rather than the old one.
        enterCode(v, AppTestRunner.server().lastCode(newPhone));
        ChangePhoneNumberPwdActivity p = next(v, R.id.tvNext, ChangePhoneNumberPwdActivity.class);
        LoginJobsTest.noFaults(p.getWindow().getDecorView(), "settings-ChangePhoneNumberPwd");
        ((EditText) p.findViewById(R.id.etPwd)).setText("Secret123");
        next(p, R.id.tvNext, ResetSuccessActivity.class);
        // The stored user record already holds the new number once the success screen starts.
        assertEquals(newPhone, cn.com.valbenia.common.greendao.dbUtils.DbManager.getInstance().getUserInfo().getUserTel());

        HashMap<String, Object> login = new HashMap<>();
        login.put("count", newPhone);
        login.put("userPassword", "Secret123");
        // Signing in with the new number and the unchanged password returns the same sign-in code
        // as in the login-password test.
        assertEquals("V10016", ApiService2.getApi().loginNew(login).blockingFirst().getResultCode());
    }

    /** Taps a view of {@code from} and builds the screen it opens (asserting which one). */
    private static <T extends Activity> T next(Activity from, int id, Class<T> screen) throws InterruptedException {
        Thread.sleep(1100);
        from.findViewById(id).performClick();
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below removes
        // it, so a later next call on the same activity sees only activities started after this
        // one.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // Building from the same intent i carries its extras, such as a code or source type, into
        // the new screen.
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /**
     * The code needs at least six characters; substring throws for a shorter one, and any
     * characters beyond six are ignored. For example 482913 puts 4 in otpInput1 through 3 in
     * otpInput6.
     */
    private static void enterCode(SmsVerificationActivity v, String code) {
        int[] ids = {R.id.otpInput1, R.id.otpInput2, R.id.otpInput3, R.id.otpInput4, R.id.otpInput5, R.id.otpInput6};
        for (int k = 0; k < ids.length; k++) {
            ((EditText) v.findViewById(ids[k])).setText(code.substring(k, k + 1));
        }
    }
}
