/*
 * Tests that StrategyDetailsChartFragment, added to a StStrategyDetailsActivity started with a
 * bare intent, loads a chart URL that carries the strategy id and answers popup events sent
 * through its JavaScript bridge registered as "vfx_android". One test sends event code 1 on the
 * test thread and waits for a dialog holding the risk-band hint and the monthly risk band title.
 * The other sends code 9 with a year list from a separate thread and waits for a dialog listing
 * those years. Robolectric's shadow WebView supplies the last loaded URL and the registered bridge
 * object, so no page script runs.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import cn.com.torrovo.R;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A strategy's chart page: the page's popup event 1 shows the risk band's hint, and its year picker opens. */
@RunWith(AppTestRunner.class)
public class StrategyDetailsChartFragmentTest {

    @Test
    public void popupEventOneShowsTheRiskBandHint() {
        // the page on a plain built screen: nothing built hosts it
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyDetailsActivity.class)).setup().get();
        StrategyDetailsChartFragment page = StrategyDetailsChartFragment.Companion.newInstance("S42");
        // commitNow runs the transaction at once, so the fragment's view exists on the next line;
        // requireView would throw if the view were not yet created.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WebView web = page.requireView().findViewById(R.id.webView);
        // Only the URL's end is checked, so the test holds whatever base URL the build uses, as
        // long as S42 is the strategyId value.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("strategyDetailsChart?strategyId=S42"));

        ((StrategyDetailsChartFragment.JsBridge) shadowOf(web).getJavascriptInterface("vfx_android")).webPopupEvent("{\"code\":1}");
        String hint = host.getString(R.string.the_risk_band_represents);
        // The dialog is matched by the hint text rather than by type, so another dialog shown
        // meanwhile does not end the wait.
        Dialog dialog = awaitDialog(d -> findText(d.getWindow().getDecorView(), hint) != null);
        assertTrue(dialog.isShowing());
        // The same dialog must also carry the monthly risk band title.
        assertNotNull(findText(dialog.getWindow().getDecorView(), host.getString(R.string.monthly_risk_band)));
    }

    @Test
    public void theYearPickerAskedForOnThePagesOwnThreadOpens() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyDetailsActivity.class)).setup().get();
        StrategyDetailsChartFragment page = StrategyDetailsChartFragment.Companion.newInstance("S43");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WebView web = page.requireView().findViewById(R.id.webView);
        // The bridge is fetched on the main thread before the worker thread starts, and only the
        // call itself runs off it.
        StrategyDetailsChartFragment.JsBridge bridge = (StrategyDetailsChartFragment.JsBridge) shadowOf(web).getJavascriptInterface("vfx_android");
        // a WebView calls its bridge on its own thread, not the main one
        Thread pageThread = new Thread(() -> bridge.webPopupEvent("{\"code\":9,\"data\":{\"yearList\":[\"2024\",\"2025\"],\"selectedYear\":\"2025\"}}"));
        pageThread.start();
        // join lets webPopupEvent return on its thread before the dialog is looked for; an
        // exception thrown there ends only that thread, so it shows up as the wait below failing.
        pageThread.join();
        // The picker is found by the first entry of yearList; 2025, also the selectedYear, is
        // checked on the same dialog.
        Dialog picker = awaitDialog(d -> findText(d.getWindow().getDecorView(), "2024") != null);
        assertNotNull(picker);
        assertNotNull(findText(picker.getWindow().getDecorView(), "2025"));
    }
}
