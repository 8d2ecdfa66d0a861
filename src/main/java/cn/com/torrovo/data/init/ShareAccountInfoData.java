/*
 * Mutable holder with plain accessors: no method checks a value or derives one field from another,
 * so keeping equity, margin, freeMargin and marginLevel consistent is the caller's job. The
 * numeric figures are primitive doubles that read 0.0 until set, so an unset value cannot be told
 * from a real zero, while marginCall and marginStopOut are Strings that start null. Equality is
 * Object's identity, since equals is not overridden.
 */
package cn.com.torrovo.data.init;

/**
 * Figures of the logged-in trading account: balance, credit, equity, floating profit, margin
 * used and free, margin level, and the margin-call and stop-out levels.
 */
public class ShareAccountInfoData {

    private double balance;
    private double credit;
    private double equity;
    private double profit;
    private double margin;
    private double freeMargin;
    private double marginLevel;
    /**
     * Text, not a number: parse it before comparing with marginLevel, and expect null when never
     * set.
     */
    private String marginCall;
    private String marginStopOut;
    private double closeProfit;
    /**
     * A plain double here, while StAccMarginSimplifiedBean.Data holds it as a nullable Double, so
     * passing a null from Java code throws on unboxing.
     */
    private double wholeHistoryProfit;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public double getFreeMargin() {
        return freeMargin;
    }

    public void setFreeMargin(double freeMargin) {
        this.freeMargin = freeMargin;
    }

    public double getMarginLevel() {
        return marginLevel;
    }

    public void setMarginLevel(double marginLevel) {
        this.marginLevel = marginLevel;
    }

    public String getMarginCall() {
        return marginCall;
    }

    public void setMarginCall(String marginCall) {
        this.marginCall = marginCall;
    }

    public String getMarginStopOut() {
        return marginStopOut;
    }

    public void setMarginStopOut(String marginStopOut) {
        this.marginStopOut = marginStopOut;
    }

    public double getCloseProfit() {
        return closeProfit;
    }

    public void setCloseProfit(double closeProfit) {
        this.closeProfit = closeProfit;
    }

    public double getWholeHistoryProfit() {
        return wholeHistoryProfit;
    }

    public void setWholeHistoryProfit(double wholeHistoryProfit) {
        this.wholeHistoryProfit = wholeHistoryProfit;
    }
}
