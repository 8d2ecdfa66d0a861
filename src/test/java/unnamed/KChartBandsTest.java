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
 * The BOLL and MIKE overlays draw their lines over the candles and label the last visible candle.
 */
@RunWith(AppTestRunner.class)
public class KChartBandsTest {

    private static int color(KChartView view, int id) {
        return ContextCompat.getColor(view.getContext(), id);
    }

    @Test
    public void bollDrawsItsThreeBands() {
        KChartView view = ChartRecorder.chart(60, Arrays.asList(KlineMainIndicator.BOLL), Collections.<KlineSubIndicator>emptyList());
        ChartRecorder frame = ChartRecorder.draw(view);
        KLineEntity last = (KLineEntity) view.getItem(view.stopIndex);
        assertEquals(Arrays.asList("BOLL(20,2)"), frame.textsStartingWith("BOLL"));
        assertEquals(Arrays.asList("UP:" + view.formatValue(last.getUp())), frame.textsStartingWith("UP:"));
        assertEquals(Arrays.asList("MB:" + view.formatValue(last.getMb())), frame.textsStartingWith("MB:"));
        assertEquals(Arrays.asList("DN:" + view.formatValue(last.getDn())), frame.textsStartingWith("DN:"));
        for (int id : new int[]{cn.com.torrovo.R.color.kchartlib_ma1, cn.com.torrovo.R.color.kchartlib_ma2, cn.com.torrovo.R.color.kchartlib_ma3}) {
            assertFalse(frame.linesIn(color(view, id)).isEmpty());
            for (float[] line : frame.linesIn(color(view, id))) {
                assertFalse(Float.isNaN(line[1]) || Float.isNaN(line[3]));
            }
        }
    }

    @Test
    public void mikeDrawsItsSixLines() {
        KChartView view = ChartRecorder.chart(60, Arrays.asList(KlineMainIndicator.MIKE), Collections.<KlineSubIndicator>emptyList());
        ChartRecorder frame = ChartRecorder.draw(view);
        KLineEntity last = (KLineEntity) view.getItem(view.stopIndex);
        String[] names = {"WR1:", "WR2:", "SR1:", "MR:", "MS:", "SR2:"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(Arrays.asList(names[i] + view.formatValue(last.getMikes().get(i))), frame.textsStartingWith(names[i]));
        }
        for (int id : new int[]{cn.com.torrovo.R.color.kchartlib_ma1, cn.com.torrovo.R.color.kchartlib_ma2, cn.com.torrovo.R.color.kchartlib_ma3, cn.com.torrovo.R.color.kchartlib_ma4}) {
            assertFalse(frame.linesIn(color(view, id)).isEmpty());
        }
    }
}
