package cn.com.torrovo.page.user.login;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.logIn;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import java.time.Duration;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import android.webkit.WebView;
import android.widget.EditText;
import cn.com.torrovo.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.html.JavaScriptInterface;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import cn.com.valbenia.page.user.loginBind.LoginBindActivity;
import com.facebook.FacebookActivity;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4 (newer version): log in with Telegram from the newer login screen, the Telegram page answering as authorized.
 * Job 5 (newer version): log in with a passkey from the newer password page, the device answering as confirmed.
 * Job 3 (newer version): log in with Google from the newer password page, Google answering with the signed-in account;
 * an account not yet linked goes to the bind step, which links it to a new phone. Job 2 (newer version): the Facebook button opens Facebook's login.
 */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    @Test
    public void telegramLoginStoresTheUser() throws Exception {
        signIn("7700900711");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        post("telegram/binding?telegramId=880011");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setUserId(null);
        u.setLoginToken(null);
        DbManager.getInstance().getDao().update(u);

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a.findViewById(R.id.telegramIcon));
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent telegram = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(telegram.getStringExtra("url").contains("bot_id=1000001"));

        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, telegram).setup().get();
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf((WebView) page.findViewById(R.id.mWebView)).getJavascriptInterface("vfx_android");
        bridge.webEvent("{\"code\":\"247\",\"data\":\"{\\\"id\\\":880011,\\\"first_name\\\":\\\"Ann\\\",\\\"username\\\":\\\"ann_tg\\\"}\"}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(a).receiveResult(telegram, Activity.RESULT_OK, null);
        await(() -> DbManager.getInstance().getUserInfo().getLoginToken() != null);
        assertEquals(userId, DbManager.getInstance().getUserInfo().getUserId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void passkeyLoginSignsInWithTheRegisteredPasskey() throws Exception {
        signIn("7700900712");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        signOut();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginPwdFragment page = new LoginPwdFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> page.getPhoneTab().getView() != null);
        ((EditText) page.getPhoneTab().getView().findViewById(R.id.etAccount)).setText("7700900712");

        // no passkey registered: the device's own passkey is refused
        tap(page.getPhoneTab().getView().findViewById(R.id.tvPasskey));
        await(() -> "Passkey not recognised".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Passkey not recognised", ShadowToast.getTextOfLatestToast());
        assertNull(DbManager.getInstance().getUserInfo().getLoginToken());

        logIn("7700900712");
        post("passKey/saveRegister?credentialId=pk-0712&displayName=Phone");
        signOut();
        tap(page.getPhoneTab().getView().findViewById(R.id.tvPasskey));
        await(() -> DbManager.getInstance().getUserInfo().getLoginToken() != null);
        assertEquals(userId, DbManager.getInstance().getUserInfo().getUserId());
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The device's Google Play services, present: Robolectric's device has none. */
    @Implements(className = "com.google.android.gms.common.GoogleApiAvailability", isInAndroidSdk = false)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    @Config(shadows = PlayServices.class, instrumentedPackages = "com.google.android.gms.common.GoogleApiAvailability")
    public void googleLoginOfANewAccountBindsAPhoneThenSignsIn() throws Exception {
        signOut();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginPwdFragment page = new LoginPwdFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> page.getPhoneTab().getView() != null);

        // not yet linked: the account goes to the bind step, which gives it a new phone
        googleAnswers(a, page);
        Intent[] bind = new Intent[1];
        await(() -> (bind[0] = shadowOf(a).getNextStartedActivity()) != null && bind[0].getComponent().getClassName().equals(LoginBindActivity.class.getName()));
        assertNull(DbManager.getInstance().getUserInfo().getLoginToken());
        Activity b = Robolectric.buildActivity(LoginBindActivity.class, bind[0]).setup().get();
        ((EditText) b.findViewById(R.id.etMobile)).setText("7700900714");
        tap(b.findViewById(R.id.tvSendCode));
        await(() -> AppTestRunner.server().lastCode("7700900714") != null);
        ((EditText) b.findViewById(R.id.etPwd)).setText(AppTestRunner.server().lastCode("7700900714"));
        tap(b.findViewById(R.id.tvFinish));
        await(() -> DbManager.getInstance().getUserInfo().getLoginToken() != null);
        assertEquals("7700900714", DbManager.getInstance().getUserInfo().getUserTel());
        String userId = DbManager.getInstance().getUserInfo().getUserId();

        signOut();
        googleAnswers(a, page);
        await(() -> DbManager.getInstance().getUserInfo().getLoginToken() != null);
        assertEquals(userId, DbManager.getInstance().getUserInfo().getUserId());
    }

    /** The Google button, and Google's answer with the account the user picked. */
    private static void googleAnswers(LoginActivity a, LoginPwdFragment page) throws Exception {
        tap(page.getPhoneTab().getView().findViewById(R.id.googleIcon));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent google = shadowOf(a).getNextStartedActivityForResult().intent;
        assertNotNull(a.getPackageManager().resolveActivity(google, 0));
        Intent answer = new Intent()
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", GoogleSignInAccount.zab("{\"id\":\"g-0713\",\"email\":\"ann@example.com\","
                        + "\"displayName\":\"Ann\",\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"g-0713\",\"grantedScopes\":[]}"));
        shadowOf(a).receiveResult(google, Activity.RESULT_OK, answer);
    }

    @Test
    public void facebookButtonOpensFacebooksLogin() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginPwdFragment page = new LoginPwdFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> page.getPhoneTab().getView() != null);

        tap(page.getPhoneTab().getView().findViewById(R.id.facebookIcon));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(FacebookActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static void signOut() {
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setUserId(null);
        u.setLoginToken(null);
        DbManager.getInstance().getDao().update(u);
    }
}
