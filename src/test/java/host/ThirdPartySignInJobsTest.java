/*
 * Drives third-party sign-ins from the password page: each test taps a provider's icon, hands back
 * that provider's answer as an activity result or a web-bridge event, then waits until the app
 * stores a login token and starts account management. Facebook's Graph "me" lookup is answered by
 * the FacebookGraph shadow from a static JSON object the test sets first. New accounts go through
 * bindsAPhoneThenSignsIn, which swaps RxJava's computation scheduler for a TestScheduler so the
 * resend countdown moves only when the test advances it. startedForResult and started wait for a
 * started intent of the wanted class and return it.
 */
package host;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static host.LoginJobsTest.noFaults;
import static host.LoginJobsTest.passwordPageFromTheStart;
import static host.LoginJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.torrovo.R;
import cn.com.torrovo.page.user.login.LoginActivityTest;
import cn.com.torrovo.page.user.login.LoginPwdFragment;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.html.JavaScriptInterface;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import cn.com.valbenia.page.user.loginBind.LoginBindActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.time.Duration;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Third-party sign-ins from the start (the main screen's Log in, then the password page): a new Facebook
 * account and a new Google account each reach the bind step titled with the account and are signed in after binding a
 * phone; a Telegram id linked in the settings and a saved passkey sign in. Facebook's and Google's own answers (their
 * login activities, Facebook's Graph "me") are handed in as the devices would give them.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdPartySignInJobsTest {

    /** Facebook's Graph API: the "me" lookup answers with the account signed in at Facebook (no network here). */
    @Implements(className = "com.facebook.GraphRequest", isInAndroidSdk = false)
    public static class FacebookGraph {
        /**
         * The test must set this before tapping the icon; the shadow reads it on each "me"
         * request.
         */
        static JSONObject me;
        /**
         * The GraphRequest this shadow replaces, read for its path and callback.
         */
        @RealObject GraphRequest request;

        /**
         * Stands in for the network call: a "me" request with a callback is answered at once, on
         * the calling thread, with the JSON as both raw body and parsed object.
         */
        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            // Requests for other paths, or without a callback, get no answer at all.
            if ("me".equals(request.getGraphPath()) && request.getCallback() != null) {
                request.getCallback().onCompleted(new GraphResponse(request, null, me.toString(), me));
            }
            // No async task exists, so callers receive null.
            return null;
        }
    }

    /**
     * Instrumenting com.facebook.GraphRequest lets the shadow apply to a class outside the Android
     * SDK.
     */
    @Test
    @Config(shadows = FacebookGraph.class, instrumentedPackages = "com.facebook.GraphRequest")
    public void newFacebookAccountBindsAPhoneThenSignsIn() throws Exception {
        // With no e-mail in the answer, the bind screen's title uses the name, hence "Hi, Dan".
        FacebookGraph.me = new JSONObject().put("id", "fb-0751").put("name", "Dan"); // an account with no e-mail
        LoginPwdFragment page = passwordPageFromTheStart();
        Activity host = page.requireActivity();
        tap(host.getWindow().getDecorView(), page.getPhoneTab().requireView().findViewById(R.id.facebookIcon));
        // Idling 200 ms covers the 100 ms delay, so the Facebook screen has been requested before
        // it is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the page starts the sign-in 100 ms after the tap
        Intent facebook = startedForResult(host, FacebookActivity.class.getName());
        // Reads back the request the Facebook SDK packed into the intent, so the token carries the
        // same application id and permissions it asked for.
        LoginClient.Request request = facebook.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        // The token's user id "fb-0751" matches the id in the Graph answer.
        AccessToken token = new AccessToken("fb-token-0751", request.getApplicationId(), "fb-0751", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(4102444800000L), new Date(), new Date(4102444800000L));
        // Returns RESULT_OK with the token result under RESULT_KEY, the form in which the Facebook
        // screen hands its result back.
        shadowOf(host).receiveResult(facebook, Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));
        bindsAPhoneThenSignsIn(host, "Hi, Dan", "7700900751", "login-bind-facebook");
    }

    /**
     * The PlayServices shadow takes effect because GoogleApiAvailability is instrumented.
     */
    @Test
    @Config(shadows = LoginActivityTest.PlayServices.class, instrumentedPackages = "com.google.android.gms.common.GoogleApiAvailability")
    public void newGoogleAccountBindsAPhoneThenSignsIn() throws Exception {
        LoginPwdFragment page = passwordPageFromTheStart();
        Activity host = page.requireActivity();
        tap(host.getWindow().getDecorView(), page.getPhoneTab().requireView().findViewById(R.id.googleIcon));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Named as a string, since the Google sign-in screen is looked up by class name.
        Intent google = startedForResult(host, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        // The status and the account go under the extra keys the Google sign-in reads; the account
        // comes from the JSON passed to zab.
        shadowOf(host).receiveResult(google, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", GoogleSignInAccount.zab("{\"id\":\"g-0752\",\"email\":\"eve@example.com\","
                        + "\"displayName\":\"Eve\",\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"g-0752\",\"grantedScopes\":[]}")));
        // The account has an e-mail, so the title shows it rather than the display name "Eve".
        bindsAPhoneThenSignsIn(host, "Hi, eve@example.com", "7700900752", "login-bind-google");
    }

    /** The bind step the sign-in opens: titled TITLE; a new phone TEL and the code sent to it sign the user in. */
    private static void bindsAPhoneThenSignsIn(Activity host, String title, String tel, String name) throws Exception {
        // Waits for the app to start the bind screen; other screens started before it are passed
        // over.
        Intent bind = started(LoginBindActivity.class);
        // Not signed in yet: a token appears only after the phone is bound.
        assertNull(DbManager.getInstance().getUserInfo().getLoginToken());
        Activity b = Robolectric.buildActivity(LoginBindActivity.class, bind).setup().get();
        View root = b.getWindow().getDecorView();
        assertEquals(title, ((TextView) b.findViewById(R.id.tvTitleSecond)).getText().toString());
        assertTrue(((TextView) b.findViewById(R.id.tvAreaCode)).getText().toString().matches("\\+\\d+")); // the dialling code the bind sends
        ((EditText) b.findViewById(R.id.etMobile)).setText(tel);
        TextView send = b.findViewById(R.id.tvSendCode);
        TestScheduler clock = new TestScheduler(); // the countdown's seconds (Observable.interval on the computation scheduler)
        // The handler must be swapped before the tap, because the countdown picks up its scheduler
        // when it is created.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            tap(root, send);
            // Each poll runs any actions already due at the test clock's current time, so the
            // countdown's first tick at time zero can disable the button.
            await(() -> {
                clock.triggerActions();
                return !send.isEnabled();
            });
        } finally {
            // The real scheduler returns even if the wait fails; the countdown already created
            // keeps using the test clock.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        // The countdown starts at 60 seconds, shown as mm:ss.
        assertEquals("Resend in 01:00", send.getText().toString());
        ((EditText) b.findViewById(R.id.etPwd)).setText(AppTestRunner.server().lastCode(tel));
        noFaults(root, name);
        // Keeps the headers of the send-code request just made, to be compared by identity later.
        Map<String, String> sent = AppTestRunner.server().lastHeaders("getTelBindingSms");
        tap(root, send); // a second tap while it counts sends nothing
        AppHost.idle(Duration.ofSeconds(1));
        // One second on the test clock: 60 − 1 gives "Resend in 00:59".
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals("Resend in 00:59", send.getText().toString());
        // 59 more seconds makes 60 in all, so the countdown ends and the button reads "Send code"
        // and is enabled again.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals("Send code", send.getText().toString());
        assertTrue(send.isEnabled());
        // assertSame passes only if the server still holds the same headers object, so any
        // send-code request recorded after the captured one fails here.
        assertSame("a second send-code request", sent, AppTestRunner.server().lastHeaders("getTelBindingSms"));
        // Submits the phone and the typed code to bind and sign in.
        tap(root, b.findViewById(R.id.tvFinish));
        await(() -> DbManager.getInstance().getUserInfo().getLoginToken() != null);
        assertEquals(tel, DbManager.getInstance().getUserInfo().getUserTel());
        // The bind screen closes itself once the sign-in succeeds.
        assertTrue(b.isFinishing());
        started(AccountManagerActivity.class);
    }

    /** The screen of class NAME that HOST opens for a result (the screens opened before it are listed too, the latest first). */
    private static Intent startedForResult(Activity host, String name) {
        // Peeks without removing, so the intent is removed only once the next for-result start is
        // of class NAME.
        await(() -> shadowOf(host).peekNextStartedActivityForResult() != null
                && shadowOf(host).peekNextStartedActivityForResult().intent.getComponent().getClassName().equals(name));
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    /** The next screen of class SCREEN that the app starts (the screens opened before it are listed too). */
    private static Intent started(Class<? extends Activity> screen) {
        // A one-element array lets the lambda keep the intent it took; each poll removes one
        // started intent, so earlier ones of another class are dropped.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(screen.getName()));
        // Guards against null so a missing intent fails as an assertion rather than a
        // NullPointerException.
        assertEquals(screen.getName(), next[0] == null ? null : next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void linkedTelegramIdSignsIn() throws Exception {
        signIn("7700900753");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        // Links Telegram id 880753 to the user just signed in; the web event below carries the
        // same id.
        post("telegram/binding?telegramId=880753");
        LoginPwdFragment page = passwordPageFromTheStart();
        Activity host = page.requireActivity();
        tap(host.getWindow().getDecorView(), page.getPhoneTab().requireView().findViewById(R.id.ivTelegram));
        Intent telegram = startedForResult(host, HtmlActivity.class.getName());
        HtmlActivity login = Robolectric.buildActivity(HtmlActivity.class, telegram).setup().get();
        // Gets the object the page registered under "vfx_android", so the test can send it web
        // events the way the page's script would.
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf((WebView) login.findViewById(R.id.mWebView)).getJavascriptInterface("vfx_android");
        // Code "247" carries the Telegram user as a JSON string nested inside the outer JSON,
        // hence the double escaping.
        bridge.webEvent("{\"code\":\"247\",\"data\":\"{\\\"id\\\":880753,\\\"first_name\\\":\\\"Fay\\\",\\\"username\\\":\\\"fay_tg\\\"}\"}");
        assertTrue(login.isFinishing());
        // Passes the HtmlActivity's own result code and data back to the password page, not
        // made-up values.
        shadowOf(host).receiveResult(telegram, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        await(() -> DbManager.getInstance().getUserInfo().getLoginToken() != null);
        // The same user as the one that was signed in before comes back, found through the linked
        // Telegram id.
        assertEquals(userId, DbManager.getInstance().getUserInfo().getUserId());
        started(AccountManagerActivity.class);
    }

    @Test
    public void savedPasskeySignsIn() throws Exception {
        signIn("7700900754");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        // Registers credential "pk-0754" for this user, so that a passkey sign-in for this number
        // can succeed.
        post("passKey/saveRegister?credentialId=pk-0754&displayName=Phone");
        LoginPwdFragment page = passwordPageFromTheStart();
        Activity host = page.requireActivity();
        View tab = page.getPhoneTab().requireView();
        ((EditText) tab.findViewById(R.id.etAccount)).setText("7700900754");
        tap(host.getWindow().getDecorView(), tab.findViewById(R.id.tvPasskey));
        await(() -> DbManager.getInstance().getUserInfo().getLoginToken() != null);
        assertEquals(userId, DbManager.getInstance().getUserInfo().getUserId());
        started(AccountManagerActivity.class);
    }
}
