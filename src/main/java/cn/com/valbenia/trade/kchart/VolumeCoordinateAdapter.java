/*
 * Labels the focused chart's right Y axis with evenly spaced values from its current maximum down
 * to its minimum, and blanks the left axis.
 */
package cn.com.valbenia.trade.kchart;

import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.view.kchart.adapter.FocusedCoordinateAdapter;

import java.util.List;

public class VolumeCoordinateAdapter extends FocusedCoordinateAdapter {
    /**
     * Decimal places for right-axis labels, three by default and changed through setKeepNums.
     */
    private int mKeepNums = 3;

    @Override
    public String getYLeftScaleString(List dataSet, int startIndex, int endIndex, int index, int indexCount) {
        return "";
    }

    @Override
    public String getYRightScaleString(List dataSet, int startIndex, int endIndex, int index, int indexCount) {
        // No chart is attached yet, so a plain "0" is shown.
        if (mChartView == null) {
            return "0";
        }
        float[] extremeY = mChartView.getFocusedView().calculateExtremeY();
        float mMin = extremeY[0];
        float mMax = extremeY[1];

        // Ticks run from the top down. With min 0, max 100 and indexCount 5, index 0 gives 100 and
        // index 2 gives 100 - 25 * 2 = 50.
        float v = mMax - (mMax - mMin) / (indexCount - 1) * index;
        return DataUtil.format(v + "", mKeepNums, true);
    }

    @Override
    public void setKeepNums(int keepNums) {
        this.mKeepNums = keepNums;
    }

}
