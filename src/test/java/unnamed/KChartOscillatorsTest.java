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
 * The KDJ, KD and RSI panes: their legends show the last visible candle's values, their lines
 * are drawn.
 */
@RunWith(AppTestRunner.class)
public class KChartOscillatorsTest {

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
    public void kdjDrawsThreeLines() {
        draw(KlineSubIndicator.KDJ);
        assertEquals(Arrays.asList("KDJ(14,1,3)"), frame.textsStartingWith("KDJ"));
        assertEquals(Arrays.asList("J:" + view.formatValue(last.getJ())), frame.textsStartingWith("J:"));
        assertFalse(frame.linesIn(color(cn.com.torrovo.R.color.kchartlib_ma3)).isEmpty());
    }

    @Test
    public void kdDrawsKAndD() {
        draw(KlineSubIndicator.KD);
        assertEquals(Arrays.asList("KD(14,3,3)"), frame.textsStartingWith("KD"));
        assertEquals(Arrays.asList("D:" + view.formatValue(last.getD())), frame.textsStartingWith("D:"));
        assertFalse(frame.linesIn(color(cn.com.torrovo.R.color.kchartlib_ma2)).isEmpty());
        assertEquals(0, frame.textsStartingWith("J:").size());
    }

    @Test
    public void rsiDrawsOneLine() {
        draw(KlineSubIndicator.RSI);
        assertEquals(Arrays.asList("RSI14:" + view.formatValue(last.getRsi())), frame.textsStartingWith("RSI"));
        assertFalse(frame.linesIn(color(cn.com.torrovo.R.color.kchartlib_ma1)).isEmpty());
    }
}
