/*
 * Builds K-line charts of 60 sine-wave candles through ChartRecorder and checks the indicator
 * values stored on each candle and, in one test, the legend texts and coloured lines of a drawn
 * frame. Several tests overwrite candle prices and call notifyDataSetChanged, relying on the chart
 * to rework the indicators from the edited entities. One test follows the chart's timer executor
 * through attach, detach and attach again.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;
import com.github.zaldavex.kchartlib.helper.chart.KChartView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import host.AppTestRunner;

/**
 * The K-line chart works out the indicators the page chooses whenever the candles change, and
 * draws them: their lines over the candles, their legends with the last candle's values. Its
 * repaint timer runs while it is attached to a window.
 */
@RunWith(AppTestRunner.class)
public class KChartIndicatorsTest {

    private static List<KLineEntity> datas(KChartView view) {
        // The adapter's own list holds the entities the indicators are written onto, so edits to
        // them feed the next recalculation.
        return ((KLineAdapter) view.getAdapter()).getDatas();
    }

    @Test
    public void theChosenMovingAveragesDraw() {
        KChartView view = ChartRecorder.chart(60, Arrays.asList(KlineMainIndicator.MA), Collections.<KlineSubIndicator>emptyList());
        ChartRecorder frame = ChartRecorder.draw(view);
        KLineEntity last = datas(view).get(59);
        // The four legends must appear in the order 5, 10, 20, 30, each formatted by the view from
        // the matching index of the last candle's averages.
        assertEquals(Arrays.asList("MA5:" + view.formatValue(last.getMAs().get(0)), "MA10:" + view.formatValue(last.getMAs().get(1)),
                "MA20:" + view.formatValue(last.getMAs().get(2)), "MA30:" + view.formatValue(last.getMAs().get(3))), frame.textsStartingWith("MA"));
        assertFalse(frame.linesIn(ContextCompat.getColor(view.getContext(), cn.com.torrovo.R.color.kchartlib_ma1)).isEmpty());
    }

    @Test
    public void averagesCoverTheCandlesSoFarUntilTheirWindowFills() {
        KChartView view = ChartRecorder.chart(60, Arrays.asList(KlineMainIndicator.MA), Collections.<KlineSubIndicator>emptyList());
        List<KLineEntity> candles = datas(view);
        float sum = 0;
        for (int i = 0; i < 5; i++) sum += candles.get(i).close;
        // Until five candles exist the MA5 averages the closes so far: candle 1 gives the mean of
        // closes 0 and 1. At candle 4 the window is full; at candle 5 it slides, dropping close 0
        // and adding close 5, which is sum/5 + (close5 - close0)/5. The 1e-4 tolerance absorbs
        // float rounding.
        assertEquals((candles.get(0).close + candles.get(1).close) / 2, candles.get(1).getMAs().get(0), 1e-4f);
        assertEquals(sum / 5, candles.get(4).getMAs().get(0), 1e-4f);
        assertEquals(sum / 5 + (candles.get(5).close - candles.get(0).close) / 5, candles.get(5).getMAs().get(0), 1e-4f);
    }

    @Test
    public void aNewPriceReworksTheIndicatorsInPlace() {
        KChartView view = ChartRecorder.chart(60, Arrays.asList(KlineMainIndicator.MIKE), Collections.<KlineSubIndicator>emptyList());
        KLineEntity last = datas(view).get(59);
        // The second MIKE value is kept; lifting the last price 10 above its high must change it
        // while the same entity still holds six values, so the update happens on that object.
        float wr2 = last.getMikes().get(1);
        ((KLineAdapter) view.getAdapter()).updateLastPrice(last.high + 10);
        assertEquals(6, last.getMikes().size());
        assertFalse(wr2 == last.getMikes().get(1));
    }

    @Test
    public void aFlatWindowKeepsTheKdjOfTheCandleBefore() {
        KChartView view = ChartRecorder.chart(60, Collections.<KlineMainIndicator>emptyList(), Arrays.asList(KlineSubIndicator.KDJ));
        List<KLineEntity> candles = datas(view);
        for (KLineEntity e : candles) {
            e.high = e.low = e.open = e.close = 100;
        }
        // All prices are 100 except candle 0's low of 90, so the window ending at candle 13 spans
        // 90 to 100 and a close of 100 sits at its top, giving K of 100. From candle 14 on high
        // equals low, and D and J at candle 20 must equal candle 13's.
        candles.get(0).low = 90; // in the 14-candle window up to candle 13, flat after it
        view.getAdapter().notifyDataSetChanged();
        KLineEntity lastMoved = candles.get(13);
        assertEquals(100f, lastMoved.getK(), 0f);
        assertEquals(lastMoved.getD(), candles.get(20).getD(), 0f);
        assertEquals(lastMoved.getJ(), candles.get(20).getJ(), 0f);
    }

    @Test
    public void theTimerThreadEndsOnDetachAndStartsAgainOnAttach() {
        KChartView view = ChartRecorder.chart(60, Collections.<KlineMainIndicator>emptyList(), Collections.<KlineSubIndicator>emptyList());
        Activity activity = (Activity) view.getContext();
        // Pool size counts the executor's live threads, which is what the attach and detach checks
        // read.
        ThreadPoolExecutor timer = (ThreadPoolExecutor) view.timerExecutor;
        activity.setContentView(view);
        assertEquals(1, timer.getPoolSize());
        ((ViewGroup) view.getParent()).removeView(view);
        // The thread may end after removeView returns, so this waits for the pool to empty before
        // asserting it.
        await(() -> timer.getPoolSize() == 0);
        assertEquals(0, timer.getPoolSize());
        activity.setContentView(view);
        assertEquals(1, timer.getPoolSize());
    }

    @Test
    public void aRisingSeriesHasAnRsiOf100() {
        KChartView view = ChartRecorder.chart(60, Collections.<KlineMainIndicator>emptyList(), Arrays.asList(KlineSubIndicator.RSI));
        List<KLineEntity> candles = datas(view);
        for (int i = 0; i < candles.size(); i++) {
            KLineEntity e = candles.get(i);
            // Closes run 100, 101 and so on up to 159, so every change from the candle before is a
            // gain and the RSI must be exactly 100.
            e.close = 100 + i;
            e.open = e.close - 0.5f;
            e.high = e.close + 1;
            e.low = e.close - 1;
        }
        view.getAdapter().notifyDataSetChanged();
        assertEquals(100f, candles.get(59).getRsi(), 0f); // every close up on the one before: no losses
    }
}
