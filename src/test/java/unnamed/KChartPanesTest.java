/*
 * Checks each sub-indicator pane of the candle chart by drawing one frame through ChartRecorder,
 * which records the texts, line segments and rectangles the view drew. Each test compares legend
 * texts with the values of the last visible candle, built with frame.label. Bars are counted
 * against the pane's own y for 0, read from the view's childDrawMap. Lines are checked by the
 * segments drawn in one of the library's MA colours. The last test picks the pane by its enum
 * position instead of going through ChartRecorder.drawWith.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;

import cn.com.torrovo.R;
import com.github.zaldavex.kchartlib.helper.chart.KChartView;
import host.AppTestRunner;

/**
 * The sub indicators draw in their panes under the candles: their lines, VOL's and MACD's bars from
 * the pane's 0, and legends with the last visible candle's values; a value the calculator has not
 * filled yet draws nothing.
 */
@RunWith(AppTestRunner.class)
public class KChartPanesTest {

    /** The bars of the visible candles that start from the pane's y of 0. */
    private static int barsFromZero(ChartRecorder frame, KlineSubIndicator indicator) {
        // getChildY maps a value to this pane's screen y. A bar that starts from 0 has its top or
        // bottom edge on this y, and the comparison below is an exact float match.
        float zeroY = frame.view.childDrawMap.get(indicator).getChildY(0.0F);
        int count = 0;
        // Each rect is read as left, top, right, bottom. Index 1 matches a bar hanging below zero
        // and index 3 a bar standing on it, so both signs count. Any other recorded rect with an
        // edge on this y counts as well.
        for (float[] rect : frame.rects) {
            if (rect[1] == zeroY || rect[3] == zeroY) count++;
        }
        return count;
    }

    @Test
    public void dmiDrawsFourLines() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineSubIndicator.DMI);
        // textsStartingWith returns every drawn text with the prefix, so a one-element list shows
        // the legend was drawn once and with the last candle's value.
        assertEquals(Arrays.asList(frame.label("DMI+:", frame.last.getDMIPlus())), frame.textsStartingWith("DMI+"));
        assertEquals(Arrays.asList(frame.label("ADXR:", frame.last.getADXR())), frame.textsStartingWith("ADXR"));
        // Any segment in the fourth MA colour is enough to show that the fourth line drew.
        assertFalse(frame.linesIn(frame.color(R.color.kchartlib_ma4)).isEmpty());
    }

    @Test
    public void volumeDrawsABarPerCandleAndItsAverages() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineSubIndicator.VOL);
        assertEquals(Arrays.asList(frame.label("VOL:", frame.last.getVOL())), frame.textsStartingWith("VOL"));
        assertEquals(Arrays.asList(frame.label("MA10:", frame.last.getMA10Volume())), frame.textsStartingWith("MA10"));
        // startIndex and stopIndex are both inclusive. A window from 10 to 14 expects 14 - 10 + 1
        // = 5 bars, one per visible candle.
        assertEquals(frame.view.stopIndex - frame.view.startIndex + 1, barsFromZero(frame, KlineSubIndicator.VOL));
        assertFalse(frame.linesIn(frame.color(R.color.kchartlib_ma2)).isEmpty());
    }

    @Test
    public void macdDrawsItsHistogramDifAndDea() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineSubIndicator.MACD);
        // The MACD prefix also matches the pane's title, so the list holds the title and then the
        // value legend, in drawn order.
        assertEquals(Arrays.asList("MACD(12,26,9)", frame.label("MACD:", frame.last.getMacd())), frame.textsStartingWith("MACD"));
        assertEquals(Arrays.asList(frame.label("DEA:", frame.last.getDea())), frame.textsStartingWith("DEA"));
        // As for VOL, there must be one histogram bar from the pane's 0 for every visible candle.
        assertEquals(frame.view.stopIndex - frame.view.startIndex + 1, barsFromZero(frame, KlineSubIndicator.MACD));
        assertFalse(frame.linesIn(frame.color(R.color.kchartlib_ma1)).isEmpty());
    }

    @Test
    public void kdjDrawsThreeLines() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineSubIndicator.KDJ);
        // Only the title may start with KDJ, so none of the pane's value legends may use that
        // prefix.
        assertEquals(Arrays.asList("KDJ(14,1,3)"), frame.textsStartingWith("KDJ"));
        assertEquals(Arrays.asList(frame.label("J:", frame.last.getJ())), frame.textsStartingWith("J:"));
        assertFalse(frame.linesIn(frame.color(R.color.kchartlib_ma3)).isEmpty());
    }

    @Test
    public void kdDrawsKAndDOnly() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineSubIndicator.KD);
        // The KD prefix would also match a text starting with KDJ, so a single-element list also
        // shows the KDJ title is absent from this pane.
        assertEquals(Arrays.asList("KD(14,3,3)"), frame.textsStartingWith("KD"));
        assertEquals(Arrays.asList(frame.label("D:", frame.last.getD())), frame.textsStartingWith("D:"));
        // The J: legend, which the KDJ pane draws, must not appear here.
        assertEquals(0, frame.textsStartingWith("J:").size());
    }

    @Test
    public void theWrLineStartsWhereItsWindowFills() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineSubIndicator.WR);
        assertEquals(Arrays.asList(frame.label("WR14:", frame.last.getWr())), frame.textsStartingWith("WR"));
        // The expected count treats index 14 as the first candle with a WR value, and each segment
        // as joining a candle to the one before it, which may lie one left of the window. Window
        // 10..59 gives 59 - max(9, 14) = 45 segments; window 30..59 gives 59 - 29 = 30.
        assertEquals(frame.view.stopIndex - Math.max(frame.view.startIndex - 1, 14), frame.linesIn(frame.color(R.color.kchartlib_ma1)).size());
    }

    @Test
    public void rocDrawsRocAndItsAverage() {
        ChartRecorder frame = ChartRecorder.drawWith(KlineSubIndicator.ROC);
        // ROCMA also starts with ROC, so both legends come back in one list, ROC first.
        assertEquals(Arrays.asList(frame.label("ROC:", frame.last.getRoc()), frame.label("ROCMA:", frame.last.getRocMA())), frame.textsStartingWith("ROC"));
        assertFalse(frame.linesIn(frame.color(R.color.kchartlib_ma2)).isEmpty());
    }

    @Test
    public void aPaneChosenByPositionDraws() {
        // With both indicator lists empty, the MACD pane can only come from the position passed to
        // setChildDraw.
        KChartView view = ChartRecorder.chart(60, Collections.<KlineMainIndicator>emptyList(), Collections.<KlineSubIndicator>emptyList());
        // The position passed is the enum's ordinal, so this assumes the view's pane order follows
        // KlineSubIndicator's declaration order.
        view.setChildDraw(KlineSubIndicator.MACD.ordinal());
        ChartRecorder frame = ChartRecorder.draw(view);
        assertEquals("MACD(12,26,9)", frame.textsStartingWith("MACD").get(0));
    }
}
