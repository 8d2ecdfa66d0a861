/*
 * Tests two login paths on LoginActivity, each starting from a user who is signed in and then
 * signed out by clearing the user id and token in the local store. The Telegram test binds a
 * Telegram id on the server, then opens the page the login screen starts for a result. It answers
 * through that page's JavaScript interface and hands the result back. The passkey test adds the
 * password page fragment itself and expects a refusal toast. PlayServices is a shadow whose two
 * availability checks both answer SUCCESS.
 */
package cn.com.torrovo.page.user.login;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.ConnectionResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import android.webkit.WebView;
import android.widget.EditText;
import cn.com.torrovo.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.html.JavaScriptInterface;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with Telegram from the newer login screen, the Telegram page answering as authorized.
 * A passkey the server does not hold is refused on the newer password page. (The third-party
 * sign-ins from the password page, with the bind step of a new account: host.ThirdPartySignInJobsTest.)
 */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    @Test
    public void telegramLoginStoresTheUser() throws Exception {
        signIn("7700900711");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        // The server binds this user to a Telegram id that is the same as the id in the page's
        // answer below. The user id read first lets the login be matched to the same account.
        post("telegram/binding?telegramId=880011");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        // Writing the row back without id and token leaves the app signed out, while the server
        // keeps the Telegram binding.
        u.setUserId(null);
        u.setLoginToken(null);
        DbManager.getInstance().getDao().update(u);

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a.findViewById(R.id.telegramIcon));
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent telegram = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(telegram.getStringExtra("url").contains("bot_id=1000001"));

        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, telegram).setup().get();
        // The bridge is the object registered on the page's web view under vfx_android, and
        // webEvent is the method a script on the page would call.
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf((WebView) page.findViewById(R.id.mWebView)).getJavascriptInterface("vfx_android");
        // The event's data field is itself a JSON string, which is why the escaping is doubled.
        // Its id must match the Telegram id bound above.
        bridge.webEvent("{\"code\":\"247\",\"data\":\"{\\\"id\\\":880011,\\\"first_name\\\":\\\"Ann\\\",\\\"username\\\":\\\"ann_tg\\\"}\"}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The page's result is handed to the login screen here. The login must then store a token
        // for the original user id and finish.
        shadowOf(a).receiveResult(telegram, Activity.RESULT_OK, null);
        await(() -> DbManager.getInstance().getUserInfo().getLoginToken() != null);
        assertEquals(userId, DbManager.getInstance().getUserInfo().getUserId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void passkeyLoginRefusesAnUnregisteredPasskey() throws Exception {
        signIn("7700900712");
        signOut();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginPwdFragment page = new LoginPwdFragment();
        // commitNow attaches the fragment at once, but its phone tab's view can come later, so the
        // test waits before typing.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> page.getPhoneTab().getView() != null);
        ((EditText) page.getPhoneTab().getView().findViewById(R.id.etAccount)).setText("7700900712");
        // no passkey registered: the device's own passkey is refused
        tap(page.getPhoneTab().getView().findViewById(R.id.tvPasskey));
        await(() -> "Passkey not recognised".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Passkey not recognised", ShadowToast.getTextOfLatestToast());
        assertNull(DbManager.getInstance().getUserInfo().getLoginToken());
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

    /**
     * Keeps the user row but clears its id and token, so the test starts signed out.
     */
    private static void signOut() {
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setUserId(null);
        u.setLoginToken(null);
        DbManager.getInstance().getDao().update(u);
    }
}
