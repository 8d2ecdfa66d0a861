/*
 * One chart point: a timestamp kept as raw text with its offset, as in the sample, and the net
 * worth at that time as a double. Parsing the time is left to the caller.
 */
package cn.com.valbenia.profile.bean.manageFunds;

public class ManageFundsObjChartDatas {
    /**
     * dateTime : 2022-05-25T11:04:50+08:00
     * netWorth : 88.888
     */

    private String dateTime;
    private double netWorth;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public double getNetWorth() {
        return netWorth;
    }

    public void setNetWorth(double netWorth) {
        this.netWorth = netWorth;
    }

}
