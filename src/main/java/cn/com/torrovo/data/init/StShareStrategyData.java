/*
 * Mutable holder of one followed strategy: identifiers and display fields, the follower's amounts,
 * three lists of ShareOrderData and formatted texts. positions and pendingOpen are
 * CopyOnWriteArrayLists, so one thread can iterate while another adds or removes without
 * ConcurrentModificationException, each write copying the backing array; pendingClose is a plain
 * ArrayList without that guarantee. Amounts come in mixed types: investmentAmount,
 * investmentCredit, minFollowAmount and balance are Strings, while profit, marginUsed, roi and the
 * profit totals are doubles. The UI texts are not derived here and must be set whenever the
 * figures behind them change.
 */
package cn.com.torrovo.data.init;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A strategy the copy-trading account follows, with its open positions and the follower's
 * figures (invested amount, profit, return) and their formatted texts.
 */
public class StShareStrategyData {

    /**
     * strategyId, strategyNo and portfolioId are separate Strings; no setter keeps them in step.
     */
    private String strategyId;
    private String strategyName;
    private String strategyNo;
    private String portfolioId;
    private String profilePictureUrl;
    private String stUserNickname;
    private String copyDate;
    private String followingStatus;
    private String investmentAmount;
    private String investmentCredit;
    private String minFollowAmount;
    private String balance;
    /**
     * A double that reads 0.0 until set, so an unset profit and a real zero look the same.
     */
    private double profit;
    private double totalHistoryProfit;
    private double marginUsed;
    private double followTotalProfit;
    private double totalSharedProfit;
    /**
     * Stored as given; returnUI is a separate text that setRoi does not update.
     */
    private double roi;
    /**
     * Iterators see a snapshot from when they were created, so a loop misses rows added during it,
     * and every single add copies the whole array, making one addAll cheaper than many adds.
     */
    private CopyOnWriteArrayList<ShareOrderData> positions;
    /** The strategy's pending orders waiting to open. */
    private CopyOnWriteArrayList<ShareOrderData> pendingOpen;
    /** The strategy's orders waiting to close. */
    private ArrayList<ShareOrderData> pendingClose;
    /**
     * The UI texts start null, unlike the empty-string defaults in ShareProductData, so callers
     * null-check before display.
     */
    private String pnlUI;
    private String returnUI;
    private String equityUI;
    private String investedUI;
    private String totalShareProfitUI;
    /**
     * Only isRefresh() reads this flag here; unlike ShareOrderData there is no getRefresh().
     */
    private boolean isRefresh;

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getStrategyNo() {
        return strategyNo;
    }

    public void setStrategyNo(String strategyNo) {
        this.strategyNo = strategyNo;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getStUserNickname() {
        return stUserNickname;
    }

    public void setStUserNickname(String stUserNickname) {
        this.stUserNickname = stUserNickname;
    }

    public String getCopyDate() {
        return copyDate;
    }

    public void setCopyDate(String copyDate) {
        this.copyDate = copyDate;
    }

    public String getFollowingStatus() {
        return followingStatus;
    }

    public void setFollowingStatus(String followingStatus) {
        this.followingStatus = followingStatus;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public void setInvestmentAmount(String investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public String getInvestmentCredit() {
        return investmentCredit;
    }

    public void setInvestmentCredit(String investmentCredit) {
        this.investmentCredit = investmentCredit;
    }

    public double getMarginUsed() {
        return marginUsed;
    }

    public void setMarginUsed(double marginUsed) {
        this.marginUsed = marginUsed;
    }

    public String getMinFollowAmount() {
        return minFollowAmount;
    }

    public void setMinFollowAmount(String minFollowAmount) {
        this.minFollowAmount = minFollowAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getTotalHistoryProfit() {
        return totalHistoryProfit;
    }

    public void setTotalHistoryProfit(double totalHistoryProfit) {
        this.totalHistoryProfit = totalHistoryProfit;
    }

    public double getFollowTotalProfit() {
        return followTotalProfit;
    }

    public void setFollowTotalProfit(double followTotalProfit) {
        this.followTotalProfit = followTotalProfit;
    }

    public double getTotalSharedProfit() {
        return totalSharedProfit;
    }

    public void setTotalSharedProfit(double totalSharedProfit) {
        this.totalSharedProfit = totalSharedProfit;
    }

    public double getRoi() {
        return roi;
    }

    public void setRoi(double roi) {
        this.roi = roi;
    }

    /**
     * Returns the live list, not a copy, so changes through the result alter this strategy's
     * positions; null until setPositions is called.
     */
    public CopyOnWriteArrayList<ShareOrderData> getPositions() {
        return positions;
    }

    /**
     * Replaces the reference; anyone still holding the previous list keeps that list, not the new
     * one.
     */
    public void setPositions(CopyOnWriteArrayList<ShareOrderData> positions) {
        this.positions = positions;
    }

    /**
     * Returns the stored list itself, or null, so edits through the result change this strategy's
     * pending orders.
     */
    public CopyOnWriteArrayList<ShareOrderData> getPendingOpen() {
        return pendingOpen;
    }

    /**
     * ArrayList is unsynchronized, so threads that read and change it at once must coordinate
     * outside this class.
     */
    public ArrayList<ShareOrderData> getPendingClose() {
        return pendingClose;
    }

    public String getPnlUI() {
        return pnlUI;
    }

    public void setPnlUI(String pnlUI) {
        this.pnlUI = pnlUI;
    }

    public String getReturnUI() {
        return returnUI;
    }

    public void setReturnUI(String returnUI) {
        this.returnUI = returnUI;
    }

    public String getEquityUI() {
        return equityUI;
    }

    public void setEquityUI(String equityUI) {
        this.equityUI = equityUI;
    }

    public String getInvestedUI() {
        return investedUI;
    }

    public void setInvestedUI(String investedUI) {
        this.investedUI = investedUI;
    }

    public String getTotalShareProfitUI() {
        return totalShareProfitUI;
    }

    public void setTotalShareProfitUI(String totalShareProfitUI) {
        this.totalShareProfitUI = totalShareProfitUI;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
