/*
 * Tests binding a Facebook id to an account. Each test first saves a Facebook id and nickname in
 * shared preferences, where the app reads Facebook's answer, then opens a screen with handle_type
 * 1. One test reads the third-party sign-in result code before binding, fails and then passes a
 * password sign-in on the login page, and reads the code again. The other sends a code to a new
 * phone on the bind screen and finishes. Both end on the account manager and on a third-party
 * sign-in that returns V10016.
 */
package cn.com.valbenia.page.user.loginBind;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import cn.com.valbenia.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.SPUtil;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * After Facebook's answer (kept by the app), signing in with the account's password binds the Facebook id; that
 * id then signs in alone. Or the bind step gives it a new phone.
 */
@RunWith(AppTestRunner.class)
public class FacebookLoginBindTest {

    /** The phone tab of the password page (the newer LoginPwdFragment, the page login_navigation starts on). */
    private static View tab(Activity a) {
        // The NavHostFragment's first child fragment is cast to LoginPwdFragment; the lookup runs
        // on every call, so it always reads the page as it is now.
        androidx.navigation.fragment.NavHostFragment nav = (androidx.navigation.fragment.NavHostFragment)
                ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.loginFragment);
        return ((cn.com.torrovo.page.user.login.LoginPwdFragment) nav.getChildFragmentManager().getFragments().get(0)).getPhoneTab().requireView();
    }

    private static void login(Activity a, String pwd) throws InterruptedException {
        ((EditText) tab(a).findViewById(R.id.etAccount)).setText("7700900667");
        ((EditText) tab(a).findViewById(R.id.etPassword)).setText(pwd);
        // Sleeps just over a second before tapping, the same spacing the other tests leave between
        // taps.
        Thread.sleep(1100);
        tab(a).findViewById(R.id.tvLogin).performClick();
    }

    @Test
    public void passwordSignInBindsTheFacebookIdWhichThenSignsIn() throws Exception {
        AppTestRunner.server().addUser("7700900667", "Secret123");
        // Stored before the screen opens, so the screen finds the Facebook answer already kept.
        SPUtil.saveData(RuntimeEnvironment.getApplication(), "facebook_id", "fb-7700900667");
        SPUtil.saveData(RuntimeEnvironment.getApplication(), "facebook_nick", "Ada FB");
        HashMap<String, Object> fb = new HashMap<>();
        fb.put("thirdpartyId", "fb-7700900667");
        fb.put("thirdpartyType", "1");
        // The same third-party request is repeated after the sign-in; the test only checks that
        // its result code changes from V10005 to V10016.
        assertEquals("V10005", RetrofitHelper.getHttpService().thirdpartyLogin(fb).blockingFirst().getResultCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPwdActivity.class).putExtra("handle_type", 1);
        Activity a = Robolectric.buildActivity(LoginPwdActivity.class, intent).setup().get();
        // Waits until the area code has more than one character, so the assertion sees the loaded
        // value and not an empty field.
        await(() -> ((TextView) tab(a).findViewById(R.id.tvAreaCode)).length() > 1);
        assertEquals("+1", ((TextView) tab(a).findViewById(R.id.tvAreaCode)).getText().toString());
        // A wrong password first, whose refusal must come back as the server's message in a toast.
        login(a, "Secret124");
        await(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());

        login(a, "Secret123");
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("V10016", RetrofitHelper.getHttpService().thirdpartyLogin(fb).blockingFirst().getResultCode());
    }

    /** The bind step a third-party sign-in of an unknown account opens (handle_type 1, Facebook): a code to a new phone binds the Facebook id. */
    @Test
    public void bindStepGivesAFacebookAnswerANewPhone() throws Exception {
        SPUtil.saveData(RuntimeEnvironment.getApplication(), "facebook_id", "fb-7700900668");
        SPUtil.saveData(RuntimeEnvironment.getApplication(), "facebook_nick", "Bea FB");
        // No user is registered for this Facebook id, and the bind screen is opened directly
        // instead of being reached through a sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginBindActivity.class).putExtra("handle_type", 1);
        Activity a = Robolectric.buildActivity(LoginBindActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.etMobile)).setText("7700900668");
        Thread.sleep(1100);
        a.findViewById(R.id.tvSendCode).performClick();
        // Waits until the server has recorded a code for the phone, which shows the send request
        // reached it.
        await(() -> AppTestRunner.server().lastCode("7700900668") != null);
        ((EditText) a.findViewById(R.id.etPwd)).setText(AppTestRunner.server().lastCode("7700900668"));
        Thread.sleep(1100);
        a.findViewById(R.id.tvFinish).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        HashMap<String, Object> fb = new HashMap<>();
        fb.put("thirdpartyId", "fb-7700900668");
        fb.put("thirdpartyType", "1");
        assertEquals("V10016", RetrofitHelper.getHttpService().thirdpartyLogin(fb).blockingFirst().getResultCode());
    }
}
