/*
 * Drives the other sign-up path. The country is chosen on a residence picker, whose result is
 * handed back to the first screen by the test. Phone and password are then entered on the next
 * screen, where the password rules decide whether the sign-up button is enabled. The test ends by
 * checking the local user store and logging in with the same credentials through the API.
 */
package cn.com.torrovo.page.login.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.R;
import cn.com.torrovo.page.user.openAccoGuide.lv1.SelectCountryResidenceActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;
import host.AppTestRunner;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.ApiService2;
import unnamed.SignUpInputView;

/** Sign up (newer version) from the country of residence, then phone and a password that must meet the rules. */
@RunWith(AppTestRunner.class)
public class SignUpPwdActivityTest {

    @Test
    public void countryThenPasswordRulesThenRegistered() {
        String phone = "7700900772";
        SignUpActivityMain signUp = Robolectric.buildActivity(SignUpActivityMain.class).setup().get();
        tap(signUp.findViewById(R.id.tvCountry));
        Intent pick = shadowOf(signUp).getNextStartedActivity();
        SelectCountryResidenceActivity picker = Robolectric.buildActivity(SelectCountryResidenceActivity.class, pick).setup().get();
        // The picker must be finishing once the event is posted. Its result code and intent are
        // then passed to the first screen with receiveResult, because Robolectric does not deliver
        // results between activities by itself.
        EventBus.getDefault().post(new ResidenceEvent("7", "Germany", "", "", "", "")); // what a tap on a country posts
        assertTrue(picker.isFinishing());
        shadowOf(signUp).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Germany", ((TextView) signUp.findViewById(R.id.tvCountry)).getText().toString());
        ((CheckBox) signUp.findViewById(R.id.cbAgreement)).setChecked(true);
        tap(signUp.findViewById(R.id.tvNext));
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(SignUpPwdActivity.class.getName(), next.getComponent().getClassName());

        Activity pwd = Robolectric.buildActivity(SignUpPwdActivity.class, next).setup().get();
        await(() -> pwd.findViewById(R.id.layoutPhone) != null);
        ((SignUpInputView) pwd.findViewById(R.id.layoutPhone)).setInputText(phone);
        ((CheckBox) pwd.findViewById(R.id.cbAgreement)).setChecked(true);
        SignUpInputView password = pwd.findViewById(R.id.layoutPassword);
        // Secret123 keeps the button disabled, and Secret12!, which adds a symbol, enables it. The
        // state changes with each setInputText call, before any tap.
        password.setInputText("Secret123"); // no symbol
        assertFalse(pwd.findViewById(R.id.tvSignUp).isEnabled());
        password.setInputText("Secret12!");
        assertTrue(pwd.findViewById(R.id.tvSignUp).isEnabled());
        tap(pwd.findViewById(R.id.tvSignUp));
        await(() -> shadowOf(pwd).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
        // The phone must be stored locally, and a fresh API login with the phone as count and the
        // same password must return a token.
        assertEquals(phone, DbManager.getInstance().getUserInfo().getUserTel());
        HashMap<String, Object> login = new HashMap<>();
        login.put("count", phone);
        login.put("userPassword", "Secret12!");
        assertNotNull(ApiService2.getApi().loginNew(login).blockingFirst().getData().getObj().getToken());
    }
}
