// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. Y labels from the focused layer's min and max, stepped evenly, with mKeepNums decimals.
package cn.com.valbenia.common.view.kchart.adapter;

import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.view.kchart.viewbeans.Coordinates;
import cn.com.valbenia.common.view.kchart.views.ChartViewImp;

import java.util.List;

public class FocusedCoordinateAdapter extends Coordinates.CoordinateScaleAdapter {
    protected ChartViewImp mChartView;
    private int mKeepNums = 2;

    public void setChartView(ChartViewImp chartView) {
        mChartView = chartView;
    }

    public void setKeepNums(int keepNums) {
        mKeepNums = keepNums;
    }

    @Override
    public String getYLeftScaleString(List dataSet, int startIndex, int endIndex, int index, int indexCount) {
        return getYRightScaleString(dataSet, startIndex, endIndex, index, indexCount);
    }

    @Override
    public String getYRightScaleString(List dataSet, int startIndex, int endIndex, int index, int indexCount) {
        if (mChartView == null || mChartView.getFocusedView() == null) {
            return "";
        }
        float[] extremeY = mChartView.getFocusedView().calculateExtremeY();
        float v = extremeY[1] - (extremeY[1] - extremeY[0]) / (indexCount - 1) * index;
        return DataUtil.format(v + "", mKeepNums, true);
    }
}
