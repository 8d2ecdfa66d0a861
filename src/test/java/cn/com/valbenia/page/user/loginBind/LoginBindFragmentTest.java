package cn.com.valbenia.page.user.loginBind;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.Navigation;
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

/** Job 7: an email account with no phone signs in, is sent to the bind step, gets a code and binds the number. */
@RunWith(AppTestRunner.class)
public class LoginBindFragmentTest {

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
        await(() -> ((TextView) a.findViewById(R.id.textAreaCode)).length() > 0);
        assertEquals("+1", ((TextView) a.findViewById(R.id.textAreaCode)).getText().toString());
        tap(a, R.id.loginPwdButtonSwapEmail);
        ((EditText) a.findViewById(R.id.loginPwdIdEditText)).setText(email);
        ((EditText) a.findViewById(R.id.loginPwdPwEditText)).setText("Secret123");
        tap(a, R.id.loginPwdButtonLogin);
        await(() -> Navigation.findNavController(a, R.id.loginFragment).getCurrentDestination().getId() == R.id.loginBindFragment);
        assertEquals(R.id.loginBindFragment, Navigation.findNavController(a, R.id.loginFragment).getCurrentDestination().getId());

        ((EditText) a.findViewById(R.id.etMobile)).setText(phone);
        tap(a, R.id.tvNext);
        await(() -> Navigation.findNavController(a, R.id.loginFragment).getCurrentDestination().getId() == R.id.loginBindSmsFragment);
        String code = AppTestRunner.server().lastCode(phone);

        otp(a, code.equals("000000") ? "111111" : "000000");
        tap(a, R.id.tvNext);
        await(() -> "Verification code is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Verification code is incorrect", ShadowToast.getTextOfLatestToast());

        otp(a, code);
        tap(a, R.id.tvNext);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, DbManager.getInstance().getUserInfo().getUserTel());
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", phone);
        map.put("userPassword", "Secret123");
        assertEquals("V10016", ApiService2.getApi().loginNew(map).blockingFirst().getResultCode());
    }

    /** Job 7, bind e-mail: a phone account links the e-mail account of the account-opening form with that account's password. */
    @Test
    public void phoneAccountLinksAnEmailAccountWithItsPassword() throws Exception {
        signIn("7700900663");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        AppTestRunner.server().addUser("linked.me@example.com", "Secret456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindEmailActivity.class).putExtra("email", "linked.me@example.com");
        Activity a = Robolectric.buildActivity(BindEmailActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.etPwd)).setText("Secret457");
        tap(a, R.id.tvNext);
        await(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.etPwd)).setText("Secret456");
        tap(a, R.id.tvNext);
        await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AccountManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("is_from", 0));
        assertEquals(userId, DbManager.getInstance().getUserInfo().getUserId());
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", "linked.me@example.com");
        map.put("userPassword", "Secret123");
        assertEquals(userId, ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj().getUserId());
    }
}
