/*
 * Carries the details a strategy-orders screen needs about one strategy copy, as plain properties.
 * These are its state, the strategy's id, name and picture, the portfolio, the copy request, a
 * date, and invested, investmentCredit and balance, all kept as strings.
 */
package cn.com.torrovo.trade.st;

import java.io.Serializable;

import cn.com.torrovo.data.enums.EnumStrategyFollowState;

/**
 * The copied strategy a strategy-orders screen is opened for, handed over as "data_strategy".
 */
public class StrategyOrderBaseData implements Serializable {

    /** State of the copy: open, waiting for review, or rejected. */
    private EnumStrategyFollowState type;
    /**
     * Every field is a String or an enum, so default Java serialization handles the object. No
     * serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
     * renaming a field makes data serialized with the older shape unreadable.
     */
    private String signalStrategyId;
    private String signalStrategyName;
    private String profilePictureUrl;
    /** Portfolio that holds the copy's positions. */
    private String portfolioId;
    /** The copy request (pending review or rejected). */
    private String followRequestId;
    /** Date the copy started or was applied for. */
    private String date;
    /**
     * These are held as the text received; nothing here parses or rounds them.
     */
    private String invested;
    private String investmentCredit;
    private String balance;

    /**
     * Every field starts as null, and each setter takes any value, null included, without checks,
     * so readers must handle null.
     */
    public EnumStrategyFollowState getType() {
        return type;
    }

    public void setType(EnumStrategyFollowState type) {
        this.type = type;
    }

    public String getSignalStrategyId() {
        return signalStrategyId;
    }

    public void setSignalStrategyId(String signalStrategyId) {
        this.signalStrategyId = signalStrategyId;
    }

    public String getSignalStrategyName() {
        return signalStrategyName;
    }

    public void setSignalStrategyName(String signalStrategyName) {
        this.signalStrategyName = signalStrategyName;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public String getFollowRequestId() {
        return followRequestId;
    }

    public void setFollowRequestId(String followRequestId) {
        this.followRequestId = followRequestId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInvested() {
        return invested;
    }

    public void setInvested(String invested) {
        this.invested = invested;
    }

    public String getInvestmentCredit() {
        return investmentCredit;
    }

    public void setInvestmentCredit(String investmentCredit) {
        this.investmentCredit = investmentCredit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
