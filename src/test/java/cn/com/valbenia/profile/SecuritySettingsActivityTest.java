package cn.com.valbenia.profile;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.com.valbenia.R;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.activity.ResetSuccessActivity;
import cn.com.valbenia.profile.activity.changeLoginPWD.ChangeLoginPWDActivity;
import cn.com.valbenia.profile.activity.securitySettings.SecuritySettingsActivity;
import cn.com.valbenia.profile.activity.smsVerification.SmsVerificationActivity;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiService2;

/** Job 56, security settings (V): "change login password" goes to the SMS check; with the code the new password replaces the old one. */
@RunWith(AppTestRunner.class)
public class SecuritySettingsActivityTest {

    @Test
    public void changeLoginPasswordWithTheSmsCode() {
        String phone = "447700900256";
        signIn(phone);
        SecuritySettingsActivity s = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        s.findViewById(R.id.tvChangeLoginPWD).performClick();
        assertEquals(SmsVerificationActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        HashMap<String, String> m = new HashMap<>();
        m.put("count", phone);
        RetrofitHelper.getHttpService().getForgotPwdVerification(m).blockingFirst();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangeLoginPWDActivity.class)
                .putExtra("otpText", AppTestRunner.server().lastCode(phone));
        ChangeLoginPWDActivity a = Robolectric.buildActivity(ChangeLoginPWDActivity.class, i).setup().get();
        await(() -> phone.equals(cn.com.valbenia.common.greendao.dbUtils.DbManager.getInstance().getUserInfo().getUserTel()));

        ((EditText) a.findViewById(R.id.etPwd)).setText("NewSecret1");
        ((EditText) a.findViewById(R.id.etPwdSecond)).setText("NewSecret2");
        a.findViewById(R.id.tvNext).performClick();
        assertEquals(a.getString(R.string.the_two_passwords_re_enter), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.etPwdSecond)).setText("NewSecret1");
        a.findViewById(R.id.tvNext).performClick();
        await(a::isFinishing);
        assertEquals(ResetSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        HashMap<String, Object> login = new HashMap<>();
        login.put("count", phone);
        login.put("userPassword", "NewSecret1");
        assertEquals("V10016", ApiService2.getApi().loginNew(login).blockingFirst().getResultCode()); // the client's sign-in code
        login.put("userPassword", "Secret123");
        assertEquals("V50000", ApiService2.getApi().loginNew(login).blockingFirst().getResultCode());
    }
}
