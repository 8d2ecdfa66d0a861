/*
 * Plain getters and setters with no checks or derived values. Most amounts are primitive doubles
 * that read 0.0 until set; followCredit, followInvestmentAmount, marginCall and marginStopOut are
 * Strings that start null and must be parsed before arithmetic. Nothing links equity to balance
 * and profit, or followEquity to followBalance and followFloatingPl, so a caller changing one must
 * update the others.
 */
package cn.com.torrovo.data.init;

/**
 * Figures of the copy-trading account: its own balance, equity and margin and the totals of
 * what it follows (follow*).
 */
public class StShareAccountInfoData {

    /**
     * accountId and serverAccountId are independent Strings; neither setter fills in the other.
     */
    private String accountId;
    private String serverAccountId;
    /**
     * Filled as a double, so text such as StAccMarginSimplifiedBean.Data.balance must be parsed
     * first: "1000.50" gives 1000.5, while Double.parseDouble throws on null or an empty string.
     */
    private double balance;
    private double credit;
    private double equity;
    /**
     * Kept apart from followFloatingPl; the two are not summed anywhere here.
     */
    private double profit;
    private double margin;
    private double freeMargin;
    /**
     * Stored as given; no method computes it from equity and margin.
     */
    private double marginLevel;
    private double followBalance;
    /**
     * Text, while followBalance and followEquity are doubles, so totals mixing them need a
     * conversion step.
     */
    private String followCredit;
    private String followInvestmentAmount;
    private double followEquity;
    private double followFloatingPl;
    private double followMarginUsed;
    /**
     * followTotalHistoryProfit, wholeHistoryProfit and closeProfit are separate values; setting
     * one does not change the others.
     */
    private double followTotalHistoryProfit;
    private double wholeHistoryProfit;
    private double closeProfit;
    /**
     * Held as text, so comparing it with marginLevel needs a parse first.
     */
    private String marginCall;
    private String marginStopOut;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getServerAccountId() {
        return serverAccountId;
    }

    public void setServerAccountId(String serverAccountId) {
        this.serverAccountId = serverAccountId;
    }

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

    public double getFollowBalance() {
        return followBalance;
    }

    public void setFollowBalance(double followBalance) {
        this.followBalance = followBalance;
    }

    public String getFollowCredit() {
        return followCredit;
    }

    public void setFollowCredit(String followCredit) {
        this.followCredit = followCredit;
    }

    public String getFollowInvestmentAmount() {
        return followInvestmentAmount;
    }

    public void setFollowInvestmentAmount(String followInvestmentAmount) {
        this.followInvestmentAmount = followInvestmentAmount;
    }

    public double getFollowEquity() {
        return followEquity;
    }

    public void setFollowEquity(double followEquity) {
        this.followEquity = followEquity;
    }

    public double getFollowFloatingPl() {
        return followFloatingPl;
    }

    public void setFollowFloatingPl(double followFloatingPl) {
        this.followFloatingPl = followFloatingPl;
    }

    public double getFollowMarginUsed() {
        return followMarginUsed;
    }

    public void setFollowMarginUsed(double followMarginUsed) {
        this.followMarginUsed = followMarginUsed;
    }

    public double getFollowTotalHistoryProfit() {
        return followTotalHistoryProfit;
    }

    public void setFollowTotalHistoryProfit(double followTotalHistoryProfit) {
        this.followTotalHistoryProfit = followTotalHistoryProfit;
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
}
