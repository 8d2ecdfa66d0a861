package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;
import com.github.zaldavex.kchartlib.helper.chart.KChartView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.AppTestRunner;

/**
 * The EMA, BBI and SAR overlays draw over the candles with the last visible candle's value in
 * their legends.
 */
@RunWith(AppTestRunner.class)
public class KChartMainLinesTest {

    private static KChartView chart(KlineMainIndicator indicator) {
        return ChartRecorder.chart(60, Arrays.asList(indicator), Collections.<KlineSubIndicator>emptyList());
    }

    private static int color(KChartView view, int id) {
        return ContextCompat.getColor(view.getContext(), id);
    }

    @Test
    public void theEmaLinesDraw() {
        KChartView view = chart(KlineMainIndicator.EMA);
        ChartRecorder frame = ChartRecorder.draw(view);
        KLineEntity last = (KLineEntity) view.getItem(view.stopIndex);
        assertEquals(Arrays.asList("EMA5:" + view.formatValue(last.getEMAs().get(0)), "EMA10:" + view.formatValue(last.getEMAs().get(1)),
                "EMA30:" + view.formatValue(last.getEMAs().get(2))), frame.textsStartingWith("EMA"));
        assertFalse(frame.linesIn(color(view, cn.com.torrovo.R.color.kchartlib_ma3)).isEmpty());
    }

    @Test
    public void theBbiLineStartsWhereTheCalculatorFilledIt() {
        KChartView view = chart(KlineMainIndicator.BBI);
        ChartRecorder frame = ChartRecorder.draw(view);
        KLineEntity last = (KLineEntity) view.getItem(view.stopIndex);
        assertEquals(Collections.singletonList("BBI:" + view.formatValue(last.getBbi())), frame.textsStartingWith("BBI"));
        int segments = frame.linesIn(color(view, cn.com.torrovo.R.color.kchartlib_ma1)).size();
        assertEquals(view.stopIndex - Math.max(view.startIndex - 1, 23), segments);
    }

    @Test
    public void theSarDotsDraw() {
        KChartView view = chart(KlineMainIndicator.SAR);
        final List<Integer> dotColors = new ArrayList<>();
        ChartRecorder frame = new ChartRecorder() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dotColors.add(paint.getColor());
            }
        };
        view.draw(frame);
        KLineEntity last = (KLineEntity) view.getItem(view.stopIndex);
        assertEquals(Collections.singletonList("SAR:" + view.formatValue(last.getSar())), frame.textsStartingWith("SAR"));
        assertFalse(dotColors.isEmpty());
        assertTrue(dotColors.contains(color(view, cn.com.torrovo.R.color.c00c79c)) && dotColors.contains(color(view, cn.com.torrovo.R.color.chart_red)));
    }
}
