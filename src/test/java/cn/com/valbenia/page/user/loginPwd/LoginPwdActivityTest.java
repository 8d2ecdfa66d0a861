/*
 * Checks password sign-in on the phone tab of the login page. The same screen takes three tries.
 * An empty password is refused with a toast straight away, and a wrong one with the server's
 * message. The right one starts the account manager and stores the phone and a token in the local
 * user record.
 */
package cn.com.valbenia.page.user.loginPwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Password login from the login screen, against the server stand-in. */
@RunWith(AppTestRunner.class)
public class LoginPwdActivityTest {

    /**
     * Polls at most 100 times, 50 ms apart, idling the main looper after each sleep; after about
     * five seconds it returns whether or not the condition holds.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The password page's phone tab: the newer LoginPwdFragment, the page login_navigation starts on. */
    private static void login(Activity a, String phone, String pwd) {
        // Looks up the page again on every call through the NavHostFragment's first child, then
        // fills in the phone tab and submits it.
        androidx.navigation.fragment.NavHostFragment nav = (androidx.navigation.fragment.NavHostFragment)
                ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.loginFragment);
        android.view.View tab = ((cn.com.torrovo.page.user.login.LoginPwdFragment) nav.getChildFragmentManager().getFragments().get(0))
                .getPhoneTab().requireView();
        ((EditText) tab.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) tab.findViewById(R.id.etPassword)).setText(pwd);
        tab.findViewById(R.id.tvLogin).performClick();
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheRightOneSignsIn() throws Exception {
        AppTestRunner.server().addUser("7700900777", "Secret123");
        Activity a = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        // Runs pending main-looper work so that the navigation start page and its tabs exist
        // before login looks them up.
        shadowOf(Looper.getMainLooper()).idle();

        login(a, "7700900777", "");
        // Checked with no waiting, so the empty-password toast must appear at once on the click.
        assertEquals(a.getString(R.string.please_enter_the_password), ShadowToast.getTextOfLatestToast());

        login(a, "7700900777", "Secret124");
        // The wrong password is refused only on the server's answer, so this toast is polled for.
        idleUntil(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());

        login(a, "7700900777", "Secret123");
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent that peekNextStartedActivity only looked at.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccountManagerActivity.class.getName(), next.getComponent().getClassName());
        // The stored user record now holds this phone and a login token.
        assertEquals("7700900777", DbManager.getInstance().getUserInfo().getUserTel());
        assertNotNull(DbManager.getInstance().getUserInfo().getLoginToken());
    }
}
