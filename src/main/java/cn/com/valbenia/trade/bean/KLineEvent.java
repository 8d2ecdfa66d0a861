/*
 * Carries four chart choices, the period position, the main and sub chart type names and the
 * sub-chart position, which the constructor sets together and setters can change afterwards. The
 * public userDataTV field has no accessor and is read and written directly. The constructor leaves
 * it untouched, so it stays null unless a caller assigns it.
 */
package cn.com.valbenia.trade.bean;

public class KLineEvent {

    private int periodPosition;
    private String chartTypeName;
    private String chartSubTypeName;
    private int subChartPosition;
    /** The landscape page's line settings it hands back, or null (the older landscape page sends none). */
    public cn.com.torrovo.common.view.popup.bean.TradingViewSettingData userDataTV;

    /**
     * Arguments are stored as given, and null type names are accepted.
     */
    public KLineEvent(int periodPosition, String chartTypeName, String chartSubTypeName, int subChartPosition) {
        this.periodPosition = periodPosition;
        this.chartTypeName = chartTypeName;
        this.chartSubTypeName = chartSubTypeName;
        this.subChartPosition = subChartPosition;
    }

    public int getSubChartPosition() {
        return subChartPosition;
    }

    public void setSubChartPosition(int subChartPosition) {
        this.subChartPosition = subChartPosition;
    }

    public int getPeriodPosition() {
        return periodPosition;
    }

    public void setPeriodPosition(int periodPosition) {
        this.periodPosition = periodPosition;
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

}
