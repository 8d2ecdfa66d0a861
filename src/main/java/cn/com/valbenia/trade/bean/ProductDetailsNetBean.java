/*
 * Holds mutable product-detail chart state in plain fields, each with a getter and setter that
 * assign and return without checks. The declared defaults give a visible-point window of 70 within
 * 26 to 116, digits 3, a data position of -1, a period and lastPosition of 1, and the type names
 * "MA", "MACD" and "VOLUME". Any ordering between these values, such as min ≤ default ≤ max, holds
 * only if callers keep it.
 */
package cn.com.valbenia.trade.bean;

public class ProductDetailsNetBean {

    private int subChartPosition = 0;
    /**
     * The default of 70 points is narrower than the 105 used by HKLineChartNetBean, and the min
     * and max below bound it only by convention, since the setters do not clamp.
     */
    private int defaultShowPointNums = 70;
    private int minShownPointNums = 26;
    private int maxShownPointNums = 116;

    private int digits = 3;
    /**
     * Starts at -1, and setDataPosition accepts it or any other int without a range check.
     */
    private int dataPosition = -1;
    private int chartShowEndPosition = 0;
    private boolean addOptional = false;
    /**
     * season starts at 0 while period starts at 1 below, and both are stored as given.
     */
    private int season = 0;


    private int period = 1;
    /**
     * lastPosition starts at 1 like period, but the two are separate fields and no method keeps
     * them in step.
     */
    private int lastPosition = 1;
    private boolean timeShare = false;
    private String nameEn;
    private String chartTypeName = "MA";
    private String chartSubTypeName = "MACD";
    /**
     * Defaults to "VOLUME", unlike the "V" in HKLineChartNetBean, so a fresh instance of each
     * class holds a different string here.
     */
    private String chartVolumeTypeName = "VOLUME";
    /**
     * The accessor names keep this spelling as getCurrenMoveIndex and setCurrenMoveIndex, and the
     * value starts at 0.
     */
    private int currenMoveIndex = 0;

    /**
     * Only two cross-line values are kept here, crossLineY and timeCrossLineY, both 0 at start,
     * and unlike HKLineChartNetBean there is no sub-chart cross-line field.
     */
    private int crossLineY = 0;
    private int timeCrossLineY = 0;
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

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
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

    public int getCrossLineY() {
        return crossLineY;
    }

    public void setCrossLineY(int crossLineY) {
        this.crossLineY = crossLineY;
    }

    public int getTimeCrossLineY() {
        return timeCrossLineY;
    }

    public void setTimeCrossLineY(int timeCrossLineY) {
        this.timeCrossLineY = timeCrossLineY;
    }


    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getChartShowEndPosition() {
        return chartShowEndPosition;
    }

    public void setChartShowEndPosition(int chartShowEndPosition) {
        this.chartShowEndPosition = chartShowEndPosition;
    }

    public boolean isAddOptional() {
        return addOptional;
    }

    public void setAddOptional(boolean addOptional) {
        this.addOptional = addOptional;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public boolean isTimeShare() {
        return timeShare;
    }

    public void setTimeShare(boolean timeShare) {
        this.timeShare = timeShare;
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

    public String getChartVolumeTypeName() {
        return chartVolumeTypeName;
    }

    public void setChartVolumeTypeName(String chartVolumeTypeName) {
        this.chartVolumeTypeName = chartVolumeTypeName;
    }
}
