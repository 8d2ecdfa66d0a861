/*
 * Builds the symbol detail screen and its landscape chart after a sign-in, then checks the chart
 * candles, the information, news and calendar pages, the favourite star, the period picker and the
 * five-bar moving average against what the trade service returns. All three tests read the static
 * lists in KLineDataUtils that the activities fill. Each test clears mainList before building its
 * activity, so every wait only passes on bars loaded for that test's own symbol. The sign-in has
 * to come before the activity is built, because the screen's requests use that session.
 */
package cn.com.valbenia.trade.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.R;
import cn.com.valbenia.trade.OrderScreensTest;
import cn.com.valbenia.trade.fragment.kchart.ProductItemCalendarFragment;
import cn.com.valbenia.trade.fragment.kchart.ProductItemNewsFragment;
import cn.com.valbenia.trade.kchart.KLineDataUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.trade.bean.KChartBean;
import host.AppTestRunner;
import host.Screens;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * Symbol detail (V): ProductDetailsActivity's chart page loads the candles of trade/order/historyMarkets into the
 * chart data, and its information page shows the symbol's attributes from trade/product/attr and its analysis page the symbol's
 * analyses (product/listRelatedItems); the landscape chart
 * (HKLineChartActivity) loads the bars of the period picked in its period list, its screen and the list's rows laid out
 * at phone size. The chart's moving average is computed
 * from the closes of the candles the server serves.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailsActivityTest {

    @Test
    public void chartLoadsTheServersCandlesAndInformationShowsTheAttributes() throws InterruptedException {
        OrderScreensTest.signInWithSymbols("447700902801");
        // mainList is static and outlives earlier tests, so without this clear the wait below
        // could pass on another symbol's bars.
        KLineDataUtils.mainList.clear();
        ProductDetailsActivity a = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("product_name_en", "EURUSD")).setup().get();

        await(() -> KLineDataUtils.mainList.size() > 1);
        // A last close above 1 shows that EURUSD-scale prices have arrived, not an empty or zeroed
        // bar.
        assertTrue(KLineDataUtils.mainList.get(KLineDataUtils.mainList.size() - 1).getClose() > 1);
        // With candles loaded, the chart's empty view has to stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.rl_empty).getVisibility());
        // The later attribute assertions read without waiting, so they rely on being set by the
        // time the digits text is.
        await(() -> "5".equals(((TextView) a.findViewById(R.id.tvDigits)).getText().toString()));
        assertEquals("-1.20", ((TextView) a.findViewById(R.id.tvSwapLong)).getText().toString());
        assertEquals("0.40", ((TextView) a.findViewById(R.id.tvSwapShort)).getText().toString());
        // The three texts are joined with spaces so that one assertion covers initial margin,
        // hedged margin and swap type together.
        assertEquals("100000 50000 Points", ((TextView) a.findViewById(R.id.tvMarginInitial)).getText() + " "
                + ((TextView) a.findViewById(R.id.tvMarginHedge)).getText() + " " + ((TextView) a.findViewById(R.id.tvSwapType)).getText());
        RecyclerView news = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProductItemNewsFragment).findFirst().get().getView().findViewById(R.id.recyclerview);
        // A RecyclerView has no child rows until it is measured and laid out, and findText needs
        // those rows to search.
        news.measure(0, 0);
        news.layout(0, 0, 1000, 4000);
        await(() -> findText(news, "EURUSD outlook") != null);
        // The GBPUSD item's absence shows that the news list keeps only the symbol's own items.
        assertNull(findText(news, "GBPUSD outlook"));
        String tradingTime = ((TextView) a.findViewById(R.id.tvTradingTimeGMT)).getText().toString();
        // The pattern accepts any whole-hour offset, for example "Trading time (GMT+8)" or
        // "Trading time (GMT+-5)".
        assertTrue(tradingTime, tradingTime.matches("Trading time \\(GMT\\+-?\\d+\\)"));
        // the calendar page: the symbol's calendar events
        RecyclerView calendar = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProductItemCalendarFragment).findFirst().get().getView().findViewById(R.id.recyclerview);
        // Layout runs inside the polled check because the events can arrive after a first layout,
        // and each pass binds whatever data is there by then.
        await(() -> {
            calendar.measure(0, 0);
            calendar.layout(0, 0, 1000, 4000);
            return findText(calendar, "EURUSD rate decision") != null;
        });
        assertNull(findText(calendar, "GBPUSD rate decision"));

        host.LoginJobsTest.tap(a.getWindow().getDecorView(), a.findViewById(R.id.iv_edit_prod)); // the star adds the symbol to the favourites (prod/upd)
        // Waiting on this exact text keeps an earlier toast from satisfying the check.
        await(() -> "Your watchlist has been updated.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())); // not another answer's toast
        assertEquals("Your watchlist has been updated.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void landscapeChartLoadsTheBarsOfThePeriodPicked() throws Exception {
        OrderScreensTest.signInWithSymbols("447700902802");
        KLineDataUtils.mainList.clear(); // shared by all tests: the wait below is for this test's own bars
        Intent in = new Intent().putExtra("product_name_en", "GBPUSD").putExtra("product_name_cn", "GBPUSD")
                .putExtra("chart_type_name", "MA").putExtra("chart_sub_type_name", "MACD").putExtra("chart_period", 30)
                .putExtra("chart_period_position", 4).putExtra("chart_digits", 5);
        HKLineChartActivity a = Robolectric.buildActivity(HKLineChartActivity.class, in).setup().get();
        // The orientation is read from the activity's declared info, not from the running
        // configuration.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                a.getPackageManager().getActivityInfo(a.getComponentName(), 0).screenOrientation);
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        a.findViewById(R.id.tv_opt_tick_chart).performClick();
        // The period list lives in the newest popup window, the one the tick-chart option just
        // opened.
        ListView periods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Idling lets the ListView lay out its rows before their count and heights are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View list = periods.getRootView();
        Screens.draw(list, "chart-periods");
        // More than five rows are needed because position 5 is clicked next.
        assertTrue(periods.getChildCount() > 5 && periods.getChildAt(0).getHeight() > 0);
        assertEquals(List.of(), Screens.faults(list));
        shadowOf(periods).performItemClick(5); // H1

        // Timestamps are in seconds, so H1 bars sit 3600 apart, for example 7200 and 10800; a gap
        // of 60 would mean M1 bars still showing.
        await(() -> KLineDataUtils.mainList.size() > 1
                && KLineDataUtils.mainList.get(1).getTimestamp() - KLineDataUtils.mainList.get(0).getTimestamp() == 3600);
        assertEquals(3600, KLineDataUtils.mainList.get(1).getTimestamp() - KLineDataUtils.mainList.get(0).getTimestamp());
        assertTrue(KLineDataUtils.mainList.get(0).getClose() > 1.2); // GBPUSD's bars
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.draw(a.getWindow().getDecorView(), "landscape-chart");
        assertEquals(List.of(), Screens.faults(a.getWindow().getDecorView()));
        int ground = ((android.graphics.drawable.ColorDrawable) a.findViewById(R.id.cl_footer).getBackground()).getColor();
        int unselected = ((TextView) a.findViewById(R.id.tv_boll)).getCurrentTextColor(); // white, as the screen colours an indicator not chosen
        // Luminance runs from 0 to 1, so a gap above 0.5 means the unselected label stands clearly
        // off its footer; white on black gives 1.0.
        assertTrue(android.graphics.Color.luminance(unselected) - android.graphics.Color.luminance(ground) > 0.5);
    }

    @Test
    public void theChartsMovingAverageIsTheMeanOfTheServedCloses() {
        OrderScreensTest.signInWithSymbols("447700902803");
        KLineDataUtils.mainList.clear();
        Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("product_name_en", "EURUSD")).setup();
        // Equal lengths mean the average has been worked out for every bar, not just for the first
        // ones.
        await(() -> KLineDataUtils.mainList.size() > 10 && KLineDataUtils.mA5List.size() == KLineDataUtils.mainList.size());

        List<KChartBean.DataBean.ChartsBean> bars = KLineDataUtils.mainList;
        // last - 1 gives the bar spacing and last - 4 starts the average, so at least five bars
        // are needed, which the wait for more than ten ensures.
        int last = bars.size() - 2; // a closed bar
        // The step is the bar spacing in seconds; the query's period is step / 60 minutes, so 3600
        // becomes "60".
        long step = bars.get(last).getTimestamp() - bars.get(last - 1).getTimestamp();
        // The window reaches ten steps back from the bar, which covers the five closes being
        // averaged.
        String q = "{\"symbol\":\"EURUSD\",\"type\":\"1\",\"period\":\"" + step / 60 + "\",\"from\":\""
                + (bars.get(last).getTimestamp() - 10 * step) + "\",\"to\":\"" + bars.get(last).getTimestamp() + "\"}";
        Map<String, Object> body = new HashMap<>();
        body.put("data", q);
        Map<Long, Double> served = new HashMap<>();
        // Gson turns the map into {"data":"<query>"}, so the query travels as a string; served
        // maps each returned timestamp to its close.
        RetrofitHelper.getTradeHttpService().symbolsChart(RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(body)))
                .blockingFirst().getData().getData().getList().forEach(b -> served.put(b.getTimestamp(), (double) b.getClose()));
        double sum = 0;
        // Five bars ending at last; with last = 98 that is bars 94 to 98.
        for (int j = last - 4; j <= last; j++) {
            // If the reply lacks one of these timestamps, get returns null and unboxing it throws,
            // which fails the test.
            sum += served.get(bars.get(j).getTimestamp());
        }
        // mA5List holds text, so it is parsed; the 1e-5 tolerance covers rounding at five price
        // digits.
        assertEquals(sum / 5, Double.parseDouble(KLineDataUtils.mA5List.get(last)), 1e-5);
        // Index 3 is the fourth bar, so it has only four closes behind it and holds the text
        // "null" instead of a value.
        assertEquals("null", KLineDataUtils.mA5List.get(3)); // fewer than five bars before it
    }
}
