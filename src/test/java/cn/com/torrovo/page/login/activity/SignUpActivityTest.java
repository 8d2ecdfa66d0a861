package cn.com.torrovo.page.login.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.R;
import cn.com.torrovo.page.user.login.LoginActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.ApiService2;
import unnamed.SignUpInputView;

/** Job 6 (newer version): sign up from the newer login screen: phone, the code sent to it, name, email and password, then a signed-in user. */
@RunWith(AppTestRunner.class)
public class SignUpActivityTest {

    private static Activity next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void phoneCodeAndPasswordRegisterASignedInUser() throws Exception {
        String phone = "7700900771";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.signUpText));
        Activity signUp = next(login);
        assertTrue(signUp instanceof SignUpActivity);

        ((SignUpInputView) signUp.findViewById(R.id.phoneInput)).setInputText(phone);
        ((CheckBox) signUp.findViewById(R.id.cbAgreement)).setChecked(true);
        tap(signUp.findViewById(R.id.btnSendPhone));
        Activity code = next(signUp);
        assertTrue(code instanceof InputCodeActivity);

        ((EditText) code.findViewById(R.id.passwordView)).setText(AppTestRunner.server().lastCode(phone));
        Activity pwd = next(code);
        assertTrue(pwd instanceof SignUpAsicPwdActivity);

        ((SignUpInputView) pwd.findViewById(R.id.firstName)).setInputText("Ada");
        ((SignUpInputView) pwd.findViewById(R.id.lastName)).setInputText("Lovelace");
        ((SignUpInputView) pwd.findViewById(R.id.email)).setInputText("ada.signup@example.com");
        ((SignUpInputView) pwd.findViewById(R.id.password)).setInputText("Secret12!");
        ((CheckBox) pwd.findViewById(R.id.cbAgreement)).setChecked(true);
        assertTrue(pwd.findViewById(R.id.submitButton).isEnabled());
        tap(pwd.findViewById(R.id.submitButton));
        await(() -> shadowOf(pwd).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());

        assertEquals(phone, DbManager.getInstance().getUserInfo().getUserTel());
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", phone);
        map.put("userPassword", "Secret12!");
        String token = ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj().getToken();
        assertNotNull(token);
        assertNotNull(DbManager.getInstance().getUserInfo().getLoginToken());
    }
}
