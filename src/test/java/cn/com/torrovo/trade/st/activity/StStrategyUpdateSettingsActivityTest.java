/*
 * These tests drive the copy-settings screen under Robolectric against the app's backend, checking
 * what the server stores as well as what the screen shows. copy() sets up a provider and a copier
 * and submits a copy, which yields the strategy and portfolio ids. open() starts the screen on
 * those ids, and settings() reads back the copy's settings as the server holds them. The screen
 * loads and saves asynchronously, so each test waits for a shown or stored value before it asserts
 * on it.
 */
package cn.com.torrovo.trade.st.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.custom.StateSwitchView;
import cn.com.torrovo.data.strategy.StStrategyCopyLoadData;
import cn.com.torrovo.trade.st.StrategyOrderBaseData;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;
import unnamed.ApiService2;

/**
 * Newer version: a copy's settings screen loads the copy's settings, refuses a stop loss outside 5-95, saves a
 * changed one, and shows it when opened again; its profit-sharing link opens the illustrations page.
 */
@RunWith(AppTestRunner.class)
public class StStrategyUpdateSettingsActivityTest {

    /**
     * A JUnit rule taken from StCopyFollowActivityTest that wraps every test of this class.
     */
    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    /**
     * Only the two ids are set on the order data, which the screen receives as the "data_strategy"
     * extra. setup() runs the activity through create, start and resume, so its settings load has
     * begun but may not have finished when this returns.
     */
    static StStrategyUpdateSettingsActivityMain open(String strategyId, String portfolioId) {
        StrategyOrderBaseData copy = new StrategyOrderBaseData();
        copy.setSignalStrategyId(strategyId);
        copy.setPortfolioId(portfolioId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StStrategyUpdateSettingsActivity.class).putExtra("data_strategy", copy);
        return Robolectric.buildActivity(StStrategyUpdateSettingsActivity.class, intent).setup().get();
    }

    /** A new copy-trading user copies a new provider's strategy (margin 1.5 by formula, stop loss 35%): {strategyId, portfolioId}. */
    static String[] copy(String providerPhone, String providerName, String phone) throws IOException {
        String strategyId = StCopyFollowActivityTest.provider(providerPhone, providerName);
        // The copier signs in after the provider is created, so the account read on the next line
        // is the copier's.
        StCopyFollowActivityTest.stSignIn(phone, 1000);
        String accountId = DbManager.getInstance().getStAccountInfo().getAccountId();
        // The copy is submitted with amount 200, FORMULA mode at 1.5 and a 35 stop loss, which are
        // the values the tests later expect in the margin and stop-loss fields.
        String portfolioId = StCopyFollowActivityTest.post("strategy-copy/submit?strategyId=" + strategyId + "&accountId=" + accountId
                + "&amount=200&copyMode=FORMULA&copyModeValue=1.5&stopLossPercentage=35").get("portfolioId").getAsString();
        return new String[] {strategyId, portfolioId};
    }

    static StStrategyCopyLoadData.Data settings(String portfolioId) {
        // blockingFirst waits for the first response, so each call returns the settings as the
        // server holds them at that moment.
        return ApiService2.stService().strategyCopySettings("Following", portfolioId).blockingFirst().getData();
    }

    @Test
    public void changedStopLossIsSavedAndShownAgain() throws IOException {
        String[] copy = copy("447700900381", "Omega FX", "447700900382");
        String strategyId = copy[0], portfolioId = copy[1];

        StStrategyUpdateSettingsActivityMain screen = open(strategyId, portfolioId);
        EditText stopLoss = screen.findViewById(R.id.etStopLoss);
        EditText margin = screen.findViewById(R.id.etMargin);
        // The margin showing 1.5 marks the end of the asynchronous settings load, after which the
        // stop-loss field is checked.
        await(() -> "1.5".contentEquals(margin.getText()));
        assertEquals("35", stopLoss.getText().toString());
        stopLoss.setText("3"); // below the 5-95 range: refused before anything is sent
        screen.findViewById(R.id.tvNext).performClick();
        assertEquals(screen.getString(R.string.stop_loss_should_be_5_and_95), ShadowToast.getTextOfLatestToast());
        // The server still holds 35, which shows the refused value was never saved.
        assertEquals(Integer.valueOf(35), settings(portfolioId).getStopLossPercentage());
        stopLoss.setText("20");
        screen.findViewById(R.id.tvNext).performClick();
        // Saving is asynchronous, so the server is polled until it reports 20.
        await(() -> Integer.valueOf(20).equals(settings(portfolioId).getStopLossPercentage()));
        assertEquals(Integer.valueOf(20), settings(portfolioId).getStopLossPercentage());

        // A fresh screen loads from the server, so seeing 20 here proves the value came back from
        // storage and not from the old field.
        StStrategyUpdateSettingsActivityMain again = open(strategyId, portfolioId);
        EditText shown = again.findViewById(R.id.etStopLoss);
        await(() -> "20".contentEquals(shown.getText()));
        assertEquals("20", shown.getText().toString());

        again.findViewById(R.id.tvProfitSharing).performClick(); // the profit-sharing illustrations page
        // Robolectric records the started intent without launching it, so the page is built from
        // that intent by hand.
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        await(() -> true);
        String url = shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch shows what was actually loaded.
        assertTrue(url, url.contains("h5/feature/socialTrading/profitSharingCalculation"));
    }

    /** The lot round-up switch dragged across, not tapped, is saved as it is shown. */
    @Test
    public void draggedSwitchIsSavedAsShown() throws IOException {
        // Each test uses its own provider and copier numbers.
        String[] copy = copy("447700900383", "Sigma FX", "447700900384");
        StStrategyUpdateSettingsActivityMain screen = open(copy[0], copy[1]);
        EditText margin = screen.findViewById(R.id.etMargin);
        await(() -> "1.5".contentEquals(margin.getText()));
        String portfolioId = copy[1];
        StateSwitchView roundUp = screen.findViewById(R.id.switchLotRoundUp);
        assertFalse(roundUp.isChecked());
        // The touches run along the vertical middle: down at 20% of the width, moves to 50% and
        // then to the full width at 100 ms steps, and up at the right edge.
        float y = roundUp.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        roundUp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, roundUp.getWidth() * 0.2f, y, 0)); // the thumb, off side
        roundUp.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, roundUp.getWidth() * 0.5f, y, 0));
        roundUp.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, roundUp.getWidth(), y, 0));
        roundUp.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, roundUp.getWidth(), y, 0));
        // The switch is checked on screen before saving, so the server check below compares with
        // what is shown.
        assertTrue(roundUp.isChecked());
        screen.findViewById(R.id.tvNext).performClick();
        // The server is polled until the saved round-up flag reads true.
        await(() -> Boolean.TRUE.equals(settings(portfolioId).getMinVolRoundup()));
        assertEquals(Boolean.TRUE, settings(portfolioId).getMinVolRoundup());
    }
}
