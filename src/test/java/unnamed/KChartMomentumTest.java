package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.core.content.ContextCompat;

import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;
import com.github.zaldavex.kchartlib.helper.chart.KChartView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;

import host.AppTestRunner;

/**
 * The WR, CCI and ROC panes: their legends show the last visible candle's values, their lines
 * are drawn.
 */
@RunWith(AppTestRunner.class)
public class KChartMomentumTest {

    private KChartView view;
    private ChartRecorder frame;
    private KLineEntity last;

    private void draw(KlineSubIndicator indicator) {
        view = ChartRecorder.chart(60, Collections.<KlineMainIndicator>emptyList(), Arrays.asList(indicator));
        frame = ChartRecorder.draw(view);
        last = (KLineEntity) view.getItem(view.stopIndex);
    }

    private int color(int res) {
        return ContextCompat.getColor(view.getContext(), res);
    }

    @Test
    public void wrDrawsOneLine() {
        draw(KlineSubIndicator.WR);
        assertEquals(Arrays.asList("WR14:" + view.formatValue(last.getWr())), frame.textsStartingWith("WR"));
        assertFalse(frame.linesIn(color(cn.com.torrovo.R.color.kchartlib_ma1)).isEmpty());
    }

    @Test
    public void cciDrawsOneLine() {
        draw(KlineSubIndicator.CCI);
        assertEquals(Arrays.asList("CCI14:" + view.formatValue(last.getCci())), frame.textsStartingWith("CCI"));
        assertFalse(frame.linesIn(color(cn.com.torrovo.R.color.kchartlib_ma1)).isEmpty());
    }

    @Test
    public void rocDrawsRocAndItsAverage() {
        draw(KlineSubIndicator.ROC);
        assertEquals(Arrays.asList("ROC:" + view.formatValue(last.getRoc()), "ROCMA:" + view.formatValue(last.getRocMA())), frame.textsStartingWith("ROC"));
        assertFalse(frame.linesIn(color(cn.com.torrovo.R.color.kchartlib_ma2)).isEmpty());
    }
}
