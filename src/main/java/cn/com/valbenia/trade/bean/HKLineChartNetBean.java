/*
 * Holds mutable chart-view state as plain fields, each read and written through its own getter and
 * setter with no logic between them. A fresh instance already has the declared defaults: a
 * visible-point window of 105 within the 39 to 174 range, the type names "MA", "V" and "MACD", and
 * a digits count of 3. Setters store their argument as given, so any ordering such as min ≤
 * default ≤ max, or a non-negative data position, holds only if callers keep it.
 */
package cn.com.valbenia.trade.bean;

public class HKLineChartNetBean {

    private int subChartPosition = 0;
    /**
     * The default of 105 sits between the min of 39 and the max of 174 below, but nothing here
     * keeps it there if one of the three is changed alone through its setter.
     */
    private int defaultShowPointNums = 105;
    private int minShownPointNums = 39;
    private int maxShownPointNums = 174;

    /**
     * Starts at -1, which is not a valid zero-based index, and setDataPosition stores any int,
     * negatives included.
     */
    private int dataPosition = -1;
    private int chartShowEndPosition = 0;
    private boolean timeShare = false;
    private String nameEn;
    private String nameCn;

    /**
     * season starts at 0 while period and periodPosition start at 1; they are independent fields,
     * and no method here keeps them in step.
     */
    private int season = 0;
    private int period = 1;
    private int periodPosition = 1;
    private String chartTypeName = "MA";
    /**
     * A fresh ProductDetailsNetBean starts this field as "VOLUME" rather than "V", so the two
     * classes hold different strings here until set.
     */
    private String chartVolumeTypeName = "V";
    private String chartSubTypeName = "MACD";
    /**
     * crossLineY, subCrossLineY and timeCrossLineY are three independent ints, each starting at 0,
     * and none is derived from another in this class.
     */
    private int crossLineY = 0;
    private int subCrossLineY = 0;
    private int timeCrossLineY = 0;
    private int currenMoveIndex = 0;

    /**
     * Defaults to 3 and has no bounds, so a negative or very large value passes through setDigits
     * unchanged.
     */
    private int digits = 3;

    private boolean timerRefresh = false;


    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public boolean isTimerRefresh() {
        return timerRefresh;
    }

    public void setTimerRefresh(boolean timerRefresh) {
        this.timerRefresh = timerRefresh;
    }

    public int getCurrenMoveIndex() {
        return currenMoveIndex;
    }

    public void setCurrenMoveIndex(int currenMoveIndex) {
        this.currenMoveIndex = currenMoveIndex;
    }

    public int getSubChartPosition() {
        return subChartPosition;
    }

    public void setSubChartPosition(int subChartPosition) {
        this.subChartPosition = subChartPosition;
    }

    public int getTimeCrossLineY() {
        return timeCrossLineY;
    }

    public void setTimeCrossLineY(int timeCrossLineY) {
        this.timeCrossLineY = timeCrossLineY;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public int getCrossLineY() {
        return crossLineY;
    }

    public void setCrossLineY(int crossLineY) {
        this.crossLineY = crossLineY;
    }

    public int getSubCrossLineY() {
        return subCrossLineY;
    }

    public void setSubCrossLineY(int subCrossLineY) {
        this.subCrossLineY = subCrossLineY;
    }


    public int getDefaultShowPointNums() {
        return defaultShowPointNums;
    }

    public void setDefaultShowPointNums(int defaultShowPointNums) {
        this.defaultShowPointNums = defaultShowPointNums;
    }

    public int getMinShownPointNums() {
        return minShownPointNums;
    }

    public void setMinShownPointNums(int minShownPointNums) {
        this.minShownPointNums = minShownPointNums;
    }

    public int getMaxShownPointNums() {
        return maxShownPointNums;
    }

    public void setMaxShownPointNums(int maxShownPointNums) {
        this.maxShownPointNums = maxShownPointNums;
    }

    public int getChartShowEndPosition() {

        return chartShowEndPosition;
    }

    public void setChartShowEndPosition(int chartShowEndPosition) {
        this.chartShowEndPosition = chartShowEndPosition;
    }

    public boolean isTimeShare() {
        return timeShare;
    }

    public void setTimeShare(boolean timeShare) {
        this.timeShare = timeShare;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public String getChartTypeName() {
        return chartTypeName;
    }

    public void setChartTypeName(String chartTypeName) {
        this.chartTypeName = chartTypeName;
    }

    public String getChartSubTypeName() {
        return chartSubTypeName;
    }

    public void setChartSubTypeName(String chartSubTypeName) {
        this.chartSubTypeName = chartSubTypeName;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getPeriodPosition() {
        return periodPosition;
    }

    public void setPeriodPosition(int periodPosition) {
        this.periodPosition = periodPosition;
    }

    public String getChartVolumeTypeName() {
        return chartVolumeTypeName;
    }

    public void setChartVolumeTypeName(String chartVolumeTypeName) {
        this.chartVolumeTypeName = chartVolumeTypeName;
    }
}
