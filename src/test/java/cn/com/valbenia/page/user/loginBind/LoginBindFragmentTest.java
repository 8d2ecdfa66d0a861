/*
 * Covers two ways of joining an e-mail account and a phone. In the first, an e-mail account with
 * no phone signs in on the login page's e-mail tab and is sent to the bind screen titled with its
 * address. There it is refused a wrong code and binds the phone with the right one, after which
 * the phone signs in with the account's password. In the second, a signed-in phone account opens
 * the bind e-mail screen for an address, is refused a wrong password, then links the e-mail
 * account while keeping its user id.
 */
package cn.com.valbenia.page.user.loginBind;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import cn.com.torrovo.page.user.login.LoginPwdFragment;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import cn.com.valbenia.page.user.bindEmail.BindEmailActivity;
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiService2;

/** An email account with no phone signs in, is sent to the bind step titled with it, gets a code and binds the number. */
@RunWith(AppTestRunner.class)
public class LoginBindFragmentTest {

    /**
     * Finds the view by id in the activity, sleeps just over a second, then clicks it.
     */
    private static void tap(Activity a, int id) throws InterruptedException {
        Thread.sleep(1100);
        a.findViewById(id).performClick();
    }

    private static void otp(Activity a, String code) {
        int[] boxes = {R.id.otpInput1, R.id.otpInput2, R.id.otpInput3, R.id.otpInput4, R.id.otpInput5, R.id.otpInput6};
        for (int i = 0; i < 6; i++) {
            ((EditText) a.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void emailSignInAsksForAPhoneAndTheCodeBindsIt() throws Exception {
        String email = "bind.me@example.com";
        String phone = "7700900662";
        AppTestRunner.server().addUser(email, "Secret123");
        Activity a = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        // the password page (the newer LoginPwdFragment, login_navigation's start): its e-mail tab
        NavHostFragment nav = (NavHostFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.loginFragment);
        LoginPwdFragment page = (LoginPwdFragment) nav.getChildFragmentManager().getFragments().get(0);
        // Tab index 1 is the e-mail tab; idling and then waiting for its view lets the fragment
        // create its layout before the fields are filled.
        page.getBinding().tabLayout.getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        await(() -> page.getEmailTab().getView() != null);
        View tab = page.getEmailTab().requireView();
        ((EditText) tab.findViewById(R.id.etAccount)).setText(email);
        ((EditText) tab.findViewById(R.id.etPassword)).setText("Secret123");
        // Uses the View overload of tap, since the button lives in the tab's view and not directly
        // in the activity.
        tap(tab.findViewById(R.id.tvLogin));
        // A one-element array lets the lambda keep the intent: getNextStartedActivity removes it
        // from the queue, so it must be stored on the poll that finds it.
        Intent[] bind = new Intent[1];
        await(() -> (bind[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(LoginBindActivity.class.getName(), bind[0].getComponent().getClassName());

        Activity b = Robolectric.buildActivity(LoginBindActivity.class, bind[0]).setup().get();
        // The bind screen greets the account with the address it signed in with.
        assertEquals("Hi, " + email, ((TextView) b.findViewById(R.id.tvTitleSecond)).getText().toString());
        ((EditText) b.findViewById(R.id.etMobile)).setText(phone);
        tap(b, R.id.tvSendCode);
        // The code is read only once the server has recorded one for this phone.
        await(() -> AppTestRunner.server().lastCode(phone) != null);
        String code = AppTestRunner.server().lastCode(phone);

        ((EditText) b.findViewById(R.id.etPwd)).setText(code.equals("000000") ? "111111" : "000000");
        tap(b, R.id.tvFinish);
        await(() -> "Verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Verification code is incorrect", ShadowToast.getTextOfLatestToast());

        ((EditText) b.findViewById(R.id.etPwd)).setText(code);
        tap(b, R.id.tvFinish);
        await(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        // The stored user record now carries the bound phone.
        assertEquals(phone, DbManager.getInstance().getUserInfo().getUserTel());
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", phone);
        map.put("userPassword", "Secret123");
        // The bound phone signs in with the e-mail account's password.
        assertEquals("V10016", ApiService2.getApi().loginNew(map).blockingFirst().getResultCode());
    }

    /**
     * Same as the id-based tap, for a view already in hand.
     */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(1100);
        v.performClick();
    }

    /** Bind e-mail: a phone account links the e-mail account of the account-opening form with that account's password. */
    @Test
    public void phoneAccountLinksAnEmailAccountWithItsPassword() throws Exception {
        // signIn leaves a phone account in the stored user record; its id is kept to compare after
        // the link.
        signIn("7700900663");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        // The e-mail account is registered separately, with its own password.
        AppTestRunner.server().addUser("linked.me@example.com", "Secret456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindEmailActivity.class).putExtra("email", "linked.me@example.com");
        Activity a = Robolectric.buildActivity(BindEmailActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.etPwd)).setText("Secret457");
        tap(a, R.id.tvNext);
        await(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.etPwd)).setText("Secret456");
        tap(a, R.id.tvNext);
        // Linking ends the screen, and the intent it started is read only after that.
        await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AccountManagerActivity.class.getName(), next.getComponent().getClassName());
        // The account manager must receive is_from 2 from the bind e-mail screen; the default 0
        // would fail this check.
        assertEquals(2, next.getIntExtra("is_from", 0));
        // The stored user stays the phone account rather than switching to the e-mail one.
        assertEquals(userId, DbManager.getInstance().getUserInfo().getUserId());
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", "linked.me@example.com");
        map.put("userPassword", "Secret123");
        assertEquals(userId, ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj().getUserId());
    }
}
