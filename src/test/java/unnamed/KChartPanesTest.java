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
 * The DMI, VOL and MACD panes: their legends show the last visible candle's values, their lines
 * are drawn, and VOL and MACD draw a bar from 0 per visible candle.
 */
@RunWith(AppTestRunner.class)
public class KChartPanesTest {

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

    /** The bars of the visible candles that start from the pane's y of 0. */
    private int barsFromZero(KlineSubIndicator indicator) {
        float zeroY = view.childDrawMap.get(indicator).getChildY(0.0F);
        int count = 0;
        for (float[] rect : frame.rects) {
            if (rect[1] == zeroY || rect[3] == zeroY) count++;
        }
        return count;
    }

    @Test
    public void dmiDrawsFourLines() {
        draw(KlineSubIndicator.DMI);
        assertEquals(Arrays.asList("DMI+:" + view.formatValue(last.getDMIPlus())), frame.textsStartingWith("DMI+"));
        assertEquals(Arrays.asList("ADXR:" + view.formatValue(last.getADXR())), frame.textsStartingWith("ADXR"));
        assertFalse(frame.linesIn(color(cn.com.torrovo.R.color.kchartlib_ma4)).isEmpty());
    }

    @Test
    public void volumeDrawsItsAverages() {
        draw(KlineSubIndicator.VOL);
        assertEquals(Arrays.asList("VOL:" + view.formatValue(last.getVOL())), frame.textsStartingWith("VOL"));
        assertEquals(Arrays.asList("MA10:" + view.formatValue(last.getMA10Volume())), frame.textsStartingWith("MA10"));
        assertEquals(view.stopIndex - view.startIndex + 1, barsFromZero(KlineSubIndicator.VOL));
        assertFalse(frame.linesIn(color(cn.com.torrovo.R.color.kchartlib_ma2)).isEmpty());
    }

    @Test
    public void macdDrawsDifAndDea() {
        draw(KlineSubIndicator.MACD);
        assertEquals(Arrays.asList("MACD(12,26,9)", "MACD:" + view.formatValue(last.getMacd())), frame.textsStartingWith("MACD"));
        assertEquals(Arrays.asList("DEA:" + view.formatValue(last.getDea())), frame.textsStartingWith("DEA"));
        assertEquals(view.stopIndex - view.startIndex + 1, barsFromZero(KlineSubIndicator.MACD));
        assertFalse(frame.linesIn(color(cn.com.torrovo.R.color.kchartlib_ma1)).isEmpty());
    }
}
