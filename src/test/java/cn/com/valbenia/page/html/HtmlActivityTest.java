/*
 * Tests HtmlActivity's hosting of H5 pages. Each test builds the activity from an intent with
 * tradeType 3, a title, the page url and isNeedSupervise false, then reaches into its WebView
 * through Robolectric's shadow: the last loaded URL, the WebViewClient and the JavaScriptInterface
 * registered as "vfx_android". The bridge is driven by calling webEvent with a JSON string whose
 * "code" field picks the action. The tests read the effect as a JSON answer, a new title, a
 * started activity or a tab switched on MainActivity.
 */
package cn.com.valbenia.page.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.page.start.StartTest;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.utils.ActivityManagerUtil;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.deposit.DepositActivity;
import cn.com.valbenia.page.msg.CustomerServiceActivityTest;
import cn.com.valbenia.trade.TradeFragment;
import host.AppTestRunner;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import unnamed.EventBusManager;

/** H5 pages: the page loads with the user's parameters, and its bridge answers the page and opens the app's screens and the main screen's tabs. */
@RunWith(AppTestRunner.class)
public class HtmlActivityTest {

    @Test
    public void pageLoadsAndItsBridgeDrivesTheApp() {
        CustomerServiceActivityTest.signIn("447700900661");
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        // The state is saved before the activity is built, and the code 05 answer below is
        // expected to carry this same value.
        user.setMt4State("2");
        DbManager.getInstance().getDao().update(user);
        Intent in = new Intent().putExtra("tradeType", 3).putExtra("title", "Campaign")
                .putExtra("url", "http://127.0.0.1/h5/active/campaign.html").putExtra("isNeedSupervise", false);
        HtmlActivity a = Robolectric.buildActivity(HtmlActivity.class, in).setup().get();
        // The condition is already true, so the loop never runs: this only drains the main looper
        // once, letting posted work finish.
        CustomerServiceActivityTest.await(() -> true);
        WebView web = a.findViewById(R.id.mWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must keep the page address and gain a query that includes the signed-in user's
        // id.
        assertTrue(url, url.startsWith("http://127.0.0.1/h5/active/campaign.html?") && url.contains("userID=" + user.getUserId()));

        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("vfx_android");
        assertEquals("{\"account\":\"2\"}", bridge.webEvent("{\"code\":\"05\"}"));
        bridge.webEvent("{\"code\":\"228\",\"title\":\"Rules\"}");
        // The title change is posted to the main thread, so the looper is drained before the title
        // is read.
        CustomerServiceActivityTest.await(() -> true);
        assertEquals("Rules", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        bridge.webEvent("{\"code\":\"50\"}");
        // The start is read at once without waiting, so code 50 starts DepositActivity
        // synchronously inside webEvent.
        assertEquals(DepositActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A link to another site opens in the browser, away from the page's bridge; a link to the app's own pages stays in the page. */
    @Test
    public void outsideLinksOpenInTheBrowser() {
        // The page is served from the test server, so the "own" link below shares its host.
        Intent in = new Intent().putExtra("tradeType", 3).putExtra("title", "Campaign")
                .putExtra("url", AppTestRunner.server().httpUrl() + "h5/active/campaign.html").putExtra("isNeedSupervise", false);
        HtmlActivity a = Robolectric.buildActivity(HtmlActivity.class, in).setup().get();
        WebView web = a.findViewById(R.id.mWebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String own = AppTestRunner.server().httpUrl() + "h5/active/rules.html";
        client.shouldOverrideUrlLoading(web, own);
        // A link on the page's own host is loaded in the same WebView.
        assertEquals(own, shadowOf(web).getLastLoadedUrl());

        client.shouldOverrideUrlLoading(web, "https://example.org/offer");
        // The outside link leaves the last loaded URL unchanged; instead an ACTION_VIEW intent
        // carrying the link is started.
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/offer", browser.getDataString());
    }

    /** The page's trades button closes it and shows the main screen's Trades tab. */
    @Test
    public void tradesButtonShowsTheTradesTab() {
        CustomerServiceActivityTest.signIn("447700902403");
        for (Activity left : new ArrayList<>(ActivityManagerUtil.getInstance().getActivityStack())) { // main screens earlier tests left open hear it no more
            if (left instanceof MainActivity && EventBusManager.Companion.getInstance().isRegistered(left)) {
                EventBusManager.Companion.getInstance().unregister(left);
            }
        }
        // The controller is kept, not just the activity, so the main screen can be paused, stopped
        // and destroyed at the end.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent in = new Intent().putExtra("tradeType", 3).putExtra("title", "Campaign")
                .putExtra("url", AppTestRunner.server().httpUrl() + "h5/active/campaign.html").putExtra("isNeedSupervise", false);
        HtmlActivity a = Robolectric.buildActivity(HtmlActivity.class, in).setup().get();
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf((WebView) a.findViewById(R.id.mWebView)).getJavascriptInterface("vfx_android");
        bridge.webEvent("{\"code\":\"106\"}");
        // The tab switch reaches the main screen asynchronously, hence the wait before the exact
        // class check.
        CustomerServiceActivityTest.await(() -> StartTest.shownTab(main.get()) instanceof TradeFragment);
        assertEquals(TradeFragment.class, StartTest.shownTab(main.get()).getClass());
        assertTrue(a.isFinishing());
        // Tearing the main screen down keeps it from staying registered and reacting to events in
        // later tests.
        main.pause().stop().destroy();
    }
}
