/*
 * Plain mutable holder of account figures: two int counters and a set of double amounts, each read
 * and written only through its own getter and setter. No method derives one field from another or
 * checks a value, so callers must set every figure they need, and a field never set reads as zero.
 */
package cn.com.valbenia.common.socket.data;

public class StShareAccountInfoBean {
    /**
     * The two int counters keep their m prefix in the accessor names too (getmCurrentCopiedNum,
     * setmCurrentOrderOfCopied), so callers must use those exact spellings.
     */
    private int mCurrentCopiedNum;
    private int mCurrentOrderOfCopied;
    private double wholeHistoryProfit;
    private double closeProfit;
    /**
     * The follow-prefixed fields are stored apart from the unprefixed ones of the same kind.
     * Setting followBalance, for example, leaves balance unchanged, and the reverse holds too.
     */
    private double followCloseProfit;
    private double followTotalHistoryProfit;
    private double followMarginUsed;
    private double followBalance;
    private double followEquity;
    private double followFloatingPl;
    private double followReturnRate;
    private double followMargin;
    private double followTotalAmount;

    private double balance;
    /**
     * profit and credit are given 0.0 explicitly, which matches the default every other double
     * field already gets, so a new instance reads 0.0 for all of them.
     */
    private double profit=0.0;
    private double credit=0.0;
    /**
     * equity, freeMargin, margin and marginLevel are stored exactly as given. Nothing here
     * recomputes them when balance, profit or credit changes, so updating one leaves the others
     * out of step until they are set too.
     */
    private double equity;
    private double freeMargin;
    private double followFreeMargin;
    private double margin;
    private double marginLevel;

    /**
     * The getters and setters below only read or assign their field. A setter accepts any value,
     * including negatives, NaN or infinity, without checking.
     */
    public int getmCurrentCopiedNum() {
        return mCurrentCopiedNum;
    }

    public void setmCurrentCopiedNum(int mCurrentCopiedNum) {
        this.mCurrentCopiedNum = mCurrentCopiedNum;
    }

    public int getmCurrentOrderOfCopied() {
        return mCurrentOrderOfCopied;
    }

    public void setmCurrentOrderOfCopied(int mCurrentOrderOfCopied) {
        this.mCurrentOrderOfCopied = mCurrentOrderOfCopied;
    }

    public double getWholeHistoryProfit() {
        return wholeHistoryProfit;
    }

    public void setWholeHistoryProfit(double wholeHistoryProfit) {
        this.wholeHistoryProfit = wholeHistoryProfit;
    }


    public double getCloseProfit() {
        return closeProfit;
    }

    public void setCloseProfit(double closeProfit) {
        this.closeProfit = closeProfit;
    }

    public double getFollowCloseProfit() {
        return followCloseProfit;
    }

    public void setFollowCloseProfit(double followCloseProfit) {
        this.followCloseProfit = followCloseProfit;
    }



    public double getFollowTotalHistoryProfit() {
        return followTotalHistoryProfit;
    }

    public void setFollowTotalHistoryProfit(double followTotalHistoryProfit) {
        this.followTotalHistoryProfit = followTotalHistoryProfit;
    }

    public double getFollowMarginUsed() {
        return followMarginUsed;
    }

    public void setFollowMarginUsed(double followMarginUsed) {
        this.followMarginUsed = followMarginUsed;
    }

    public double getFollowBalance() {
        return followBalance;
    }

    public void setFollowBalance(double followBalance) {
        this.followBalance = followBalance;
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

    public double getFollowReturnRate() {
        return followReturnRate;
    }

    public void setFollowReturnRate(double followReturnRate) {
        this.followReturnRate = followReturnRate;
    }

    public double getFollowMargin() {
        return followMargin;
    }

    public void setFollowMargin(double followMargin) {
        this.followMargin = followMargin;
    }

    public double getFollowTotalAmount() {
        return followTotalAmount;
    }

    public void setFollowTotalAmount(double followTotalAmount) {
        this.followTotalAmount = followTotalAmount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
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

    public double getFreeMargin() {
        return freeMargin;
    }

    public void setFreeMargin(double freeMargin) {
        this.freeMargin = freeMargin;
    }

    public double getFollowFreeMargin() {
        return followFreeMargin;
    }

    public void setFollowFreeMargin(double followFreeMargin) {
        this.followFreeMargin = followFreeMargin;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    /**
     * marginLevel is returned exactly as last set. It is not calculated from equity and margin
     * here, so a zero margin causes no division in this class.
     */
    public double getMarginLevel() {
        return marginLevel;
    }

    public void setMarginLevel(double marginLevel) {
        this.marginLevel = marginLevel;
    }

}
