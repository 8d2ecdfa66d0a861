/*
 * Blanks the left Y-axis labels of the focused chart by returning an empty string for every tick.
 */
package cn.com.valbenia.trade.kchart;

import cn.com.valbenia.common.view.kchart.adapter.FocusedCoordinateAdapter;

import java.util.List;

public class MyFocusedCoordinateAdapter extends FocusedCoordinateAdapter {

    @Override
    public String getYLeftScaleString(List dataSet, int startIndex, int endIndex, int index, int indexCount) {
        return "";
    }
}
