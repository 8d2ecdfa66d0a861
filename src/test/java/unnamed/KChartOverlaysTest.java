/*
 * Each test draws one frame of a 60-candle chart with a single main indicator through
 * ChartRecorder.drawWith and compares the legend texts with the last visible candle's values as
 * the chart formats them. The drawn lines, or dots for SAR, are then checked by the paint colours
 * the indicator uses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import cn.com.torrovo.R;
import host.AppTestRunner;

/**
 * The EMA, BBI, SAR, BOLL and MIKE overlays draw over the candles, with the last visible candle's
 * values in their legends; a value the calculator has not filled yet draws nothing.
 */
@RunWith(AppTestRunner.class)
public class KChartOverlaysTest {

    @Test
    public void theEmaLinesDraw() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineMainIndicator.EMA);
        assertEquals(Arrays.asList(frame.label("EMA5:", frame.last.getEMAs().get(0)), frame.label("EMA10:", frame.last.getEMAs().get(1)),
                frame.label("EMA30:", frame.last.getEMAs().get(2))), frame.textsStartingWith("EMA"));
        assertFalse(frame.linesIn(frame.color(R.color.kchartlib_ma3)).isEmpty());
    }

    @Test
    public void theBbiLineStartsWhereTheCalculatorFilledIt() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineMainIndicator.BBI);
        assertEquals(Arrays.asList(frame.label("BBI:", frame.last.getBbi())), frame.textsStartingWith("BBI"));
        // Expects one segment per pair of neighbouring visible candles, beginning no earlier than
        // candle 23. With startIndex 10 and stopIndex 59, max(9, 23) is 23 and 36 segments are
        // expected; with startIndex 40 it is max(39, 23), giving 20.
        assertEquals(frame.view.stopIndex - Math.max(frame.view.startIndex - 1, 23), frame.linesIn(frame.color(R.color.kchartlib_ma1)).size());
    }

    @Test
    public void theSarDotsDrawOnEitherSide() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineMainIndicator.SAR);
        assertEquals(Arrays.asList(frame.label("SAR:", frame.last.getSar())), frame.textsStartingWith("SAR"));
        // Both colours must be among the circles drawn, so dots of each kind appear in the frame.
        assertTrue(frame.dotColors.contains(frame.color(R.color.c00c79c)) && frame.dotColors.contains(frame.color(R.color.chart_red)));
    }

    @Test
    public void bollDrawsItsThreeBands() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineMainIndicator.BOLL);
        // The BOLL legend is the fixed title with its parameters, not a value; the band values
        // appear under UP and DN.
        assertEquals(Arrays.asList("BOLL(20,2)"), frame.textsStartingWith("BOLL"));
        assertEquals(Arrays.asList(frame.label("UP:", frame.last.getUp())), frame.textsStartingWith("UP:"));
        assertEquals(Arrays.asList(frame.label("DN:", frame.last.getDn())), frame.textsStartingWith("DN:"));
        for (int id : new int[]{R.color.kchartlib_ma1, R.color.kchartlib_ma2, R.color.kchartlib_ma3}) {
            assertFalse(frame.linesIn(frame.color(id)).isEmpty());
            for (float[] line : frame.linesIn(frame.color(id))) {
                // A NaN y in a segment would come from an unfilled band value; every segment's
                // start and end y in each band colour must be a real number.
                assertFalse(Float.isNaN(line[1]) || Float.isNaN(line[3]));
            }
        }
    }

    @Test
    public void mikeDrawsItsSixLines() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineMainIndicator.MIKE);
        String[] names = {"WR1:", "WR2:", "SR1:", "MR:", "MS:", "SR2:"};
        for (int i = 0; i < names.length; i++) {
            // Each of the six names must appear exactly once, paired with the value at the same
            // index of the last candle's MIKE list.
            assertEquals(Arrays.asList(frame.label(names[i], frame.last.getMikes().get(i))), frame.textsStartingWith(names[i]));
        }
        assertFalse(frame.linesIn(frame.color(R.color.kchartlib_ma4)).isEmpty());
    }
}
