/*
 * Carries one fund account's figures: net worth, amounts and profits as doubles, plus a list of
 * net-worth chart points and a list of fund-flow entries. Field names mirror the keys of the
 * sample above, except discountIcon, which the sample lacks. The fund-flow element type is
 * imported from a different package than the chart-point type, so the two lists depend on separate
 * modules.
 */
package cn.com.valbenia.profile.bean.manageFunds;

import cn.com.torrovo.data.depositcoupon.ManageFundsObjFundFlows;

import java.util.List;

public class ManageFundsObj {
    /**
     * accountId : 1234567777
     * userId : 1234567777
     * netWorth : 101.5197
     * activeAmount : 80.000000
     * creditAmount : 0.0000000
     * totalProfit : 12.1197
     * profit : 11.2797
     * floatProfit : 9.4197
     * chartDatas : [{"dateTime":"2022-05-25T11:04:50+08:00","netWorth":88.888}]
     * fundFlows : [{"dateTime":"2022-05-25T11:04:50+08:00","name":"Apply for PAMM subscription","type":1,"money":"50.000000"},{"dateTime":"2022-05-25T11:04:50+08:00","name":"Investors redeem PAMM","type":3,"money":"30.000000"},{"dateTime":"2022-05-25T11:04:50+08:00","name":"Financial managers are assigned dividends","type":2,"money":"80.000000"}]
     */

    private String accountId;
    /**
     * Absent from the sample response, so it stays null unless a setter or the payload supplies
     * it.
     */
    private String discountIcon;
    private String userId;
    /**
     * Held as double, so the sample's 80.000000 becomes 80.0 and decimal amounts may not be exact;
     * format to the needed places before display.
     */
    private double netWorth;
    private double activeAmount;
    private double creditAmount;
    private double totalProfit;
    private double profit;
    private double floatProfit;
    /**
     * Both lists are null, not empty, when never set, so check for null before looping.
     */
    private List<ManageFundsObjChartDatas> chartDatas;
    /**
     * In the sample, each flow carries its money as a quoted string while its type is a number,
     * with 1, 3 and 2 across the three entries.
     */
    private List<ManageFundsObjFundFlows> fundFlows;

    public String getDiscountIcon() {
        return discountIcon;
    }

    public void setDiscountIcon(String discountIcon) {
        this.discountIcon = discountIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public double getNetWorth() {
        return netWorth;
    }

    public void setNetWorth(double netWorth) {
        this.netWorth = netWorth;
    }

    public double getActiveAmount() {
        return activeAmount;
    }

    public void setActiveAmount(double activeAmount) {
        this.activeAmount = activeAmount;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getFloatProfit() {
        return floatProfit;
    }

    public void setFloatProfit(double floatProfit) {
        this.floatProfit = floatProfit;
    }

    public List<ManageFundsObjChartDatas> getChartDatas() {
        return chartDatas;
    }

    public void setChartDatas(List<ManageFundsObjChartDatas> chartDatas) {
        this.chartDatas = chartDatas;
    }

    public List<ManageFundsObjFundFlows> getFundFlows() {
        return fundFlows;
    }

    public void setFundFlows(List<ManageFundsObjFundFlows> fundFlows) {
        this.fundFlows = fundFlows;
    }

}
