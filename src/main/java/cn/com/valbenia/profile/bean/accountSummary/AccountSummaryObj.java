/*
 * Flat holder of one account's summary figures, read and written only through plain getter and
 * setter pairs with no checks and no derived values. Counts and amounts are primitives, so any
 * value never set reads as 0 or 0.0 and cannot be told apart from a real zero. The id, name,
 * email, currency and time fields are Strings that stay null until set.
 */
package cn.com.valbenia.profile.bean.accountSummary;

public class AccountSummaryObj {

    /**
     * Kept as a String, so leading zeros or non-digit characters pass through unchanged.
     */
    private String accountId;
    /**
     * An int count, unlike the double tradingVolume below, so a fractional value cannot be stored
     * here.
     */
    private int profitableTrading;
    private double profitPoint;
    private double profitPointAvg;
    private double tradingVolume;
    private int transactionsNum;
    private double transactionCycles;
    private String productName;
    private String email;
    /**
     * The time fields here are plain Strings with no parsing or format check, so callers must
     * parse them themselves and handle null.
     */
    private String createTime;
    private double totalRevenue;
    /**
     * No relation to totalRevenue or any other field is computed here; each figure is stored
     * exactly as set.
     */
    private double profitRate;
    /**
     * Stored as an int, so fractional leverage cannot be represented.
     */
    private int leverage;
    private int dayNum;
    private String firstBusinessTime;
    private String firstProfitTime;
    private String currency;

    /**
     * The currency accessors sit before accountId but follow the same unchecked pattern as every
     * other pair.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getProfitableTrading() {
        return profitableTrading;
    }

    public void setProfitableTrading(int profitableTrading) {
        this.profitableTrading = profitableTrading;
    }

    public double getProfitPoint() {
        return profitPoint;
    }

    public void setProfitPoint(double profitPoint) {
        this.profitPoint = profitPoint;
    }

    public double getProfitPointAvg() {
        return profitPointAvg;
    }

    public void setProfitPointAvg(double profitPointAvg) {
        this.profitPointAvg = profitPointAvg;
    }

    public double getTradingVolume() {
        return tradingVolume;
    }

    public void setTradingVolume(double tradingVolume) {
        this.tradingVolume = tradingVolume;
    }

    public int getTransactionsNum() {
        return transactionsNum;
    }

    public void setTransactionsNum(int transactionsNum) {
        this.transactionsNum = transactionsNum;
    }

    public double getTransactionCycles() {
        return transactionCycles;
    }

    public void setTransactionCycles(double transactionCycles) {
        this.transactionCycles = transactionCycles;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public double getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(double profitRate) {
        this.profitRate = profitRate;
    }

    public int getLeverage() {
        return leverage;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getFirstBusinessTime() {
        return firstBusinessTime;
    }

    public void setFirstBusinessTime(String firstBusinessTime) {
        this.firstBusinessTime = firstBusinessTime;
    }

    public String getFirstProfitTime() {
        return firstProfitTime;
    }

    public void setFirstProfitTime(String firstProfitTime) {
        this.firstProfitTime = firstProfitTime;
    }
}
