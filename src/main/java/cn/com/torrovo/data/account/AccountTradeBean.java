/*
 * A plain Java bean with a private field, a getter and a setter per property, so callers and JSON
 * mapping read and write it only through accessors. Flags, states and figures are all held as
 * strings and stay null until set. The primitives are the exception: they start at false or 0. The
 * nested StDetail holds a copy-trading account's figures in the same style, with
 * wholeHistoryProfit the only money value held as a number. Setters store what they are given,
 * with no checks or conversion.
 */
package cn.com.torrovo.data.account;

import cn.com.torrovo.page.user.accountManager.AccountDetailData;

/**
 * One trading account of the user as the account list shows it: number (acountCd), server,
 * platform, type, and the details loaded for it (detailData for trading accounts, stDetailData
 * for copy-trading accounts). equitySuccess is "1" once the equity query succeeded, "2" if it
 * failed; archive marks an archived account and showAccountInfo an opened row.
 */
public class AccountTradeBean {

    /**
     * The account number. SharePopup's picker lists it, showing null as empty, and the chosen one
     * is passed to the invitation query.
     */
    private String acountCd;
    private String nickName;
    private String accountServer;
    private String platform;
    private String accountType;
    private String state;
    private String accountDealType;
    private String secondSuccess;
    /**
     * Only "1" and "2" carry meaning; null or any other text matches neither state.
     */
    private String equitySuccess;
    private String accountRegion;
    private String mtsAccount;
    /**
     * A primitive, so a new bean starts with its row closed until setShowAccountInfo(true).
     */
    private boolean showAccountInfo;
    /**
     * Held by reference: the setter stores the given object, so later changes to that object show
     * through here.
     */
    private AccountDetailData detailData;
    /**
     * Set independently of detailData; either one may be null.
     */
    private StDetail stDetailData;

    public String getAcountCd() {
        return acountCd;
    }

    public void setAcountCd(String acountCd) {
        this.acountCd = acountCd;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccountServer() {
        return accountServer;
    }

    public void setAccountServer(String accountServer) {
        this.accountServer = accountServer;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAccountDealType() {
        return accountDealType;
    }

    public void setAccountDealType(String accountDealType) {
        this.accountDealType = accountDealType;
    }

    public String getSecondSuccess() {
        return secondSuccess;
    }

    public void setSecondSuccess(String secondSuccess) {
        this.secondSuccess = secondSuccess;
    }

    public String getEquitySuccess() {
        return equitySuccess;
    }

    /**
     * Takes any string; nothing here limits it to "1" or "2".
     */
    public void setEquitySuccess(String equitySuccess) {
        this.equitySuccess = equitySuccess;
    }

    public String getAccountRegion() {
        return accountRegion;
    }

    public void setAccountRegion(String accountRegion) {
        this.accountRegion = accountRegion;
    }

    public String getMtsAccount() {
        return mtsAccount;
    }

    public void setMtsAccount(String mtsAccount) {
        this.mtsAccount = mtsAccount;
    }

    public boolean isShowAccountInfo() {
        return showAccountInfo;
    }

    public void setShowAccountInfo(boolean showAccountInfo) {
        this.showAccountInfo = showAccountInfo;
    }

    public AccountDetailData getDetailData() {
        return detailData;
    }

    public void setDetailData(AccountDetailData detailData) {
        this.detailData = detailData;
    }

    public StDetail getStDetailData() {
        return stDetailData;
    }

    public void setStDetailData(StDetail stDetailData) {
        this.stDetailData = stDetailData;
    }

    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set.
     */
    private Boolean archive;

    /**
     * Null when unset, so unboxing it in a condition throws a NullPointerException;
     * Boolean.TRUE.equals(getArchive()) is the test that tolerates null.
     */
    public Boolean getArchive() {
        return archive;
    }

    /**
     * Reads the same field as getArchive under the is-prefixed name, and returns the boxed value.
     */
    public Boolean isArchive() {
        return archive;
    }

    public void setArchive(Boolean archive) {
        this.archive = archive;
    }

    /**
     * Figures of a copy-trading account.
     */
    public static class StDetail {

        /**
         * The copy-trading account's id, separate from the outer bean's acountCd.
         */
        private String accountId;
        private String accountTypeName;
        private String currencyType;
        private String nickName;
        /**
         * Equity and the other money figures are kept as received text, so code that computes with
         * them must parse them and handle null.
         */
        private String equity;
        /**
         * The follow-prefixed fields sit beside the account's own equity, balance, floating P/L,
         * free margin, margin used and profit, as separate text values.
         */
        private String followEquity;
        private String balance;
        private String credit;
        private String profit;
        private String floatingPl;
        private String freeMargin;
        private String marginLevel;
        private String marginUsed;
        private String followBalance;
        private String followFloatingPl;
        private String followFreeMargin;
        private String followMarginUsed;
        private String followProfit;
        /**
         * Text as received; no sign, percent or rounding handling happens here.
         */
        private String returnRate;
        private String totalHistoryProfit;
        private String masterPortfolioId;
        private String leverage;
        /**
         * A text date kept apart from the numeric lastLogin; the bean does not convert between the
         * two.
         */
        private String lastLoginDate;
        private String serverId;
        /**
         * The only money figure held as a number: a double that is 0.0 until set, whereas
         * totalHistoryProfit is text and null until set.
         */
        private double wholeHistoryProfit;
        /**
         * A primitive long that is 0 until set, so an unset value cannot be told apart from zero.
         */
        private long lastLogin;
        /**
         * A primitive long like lastLogin, 0 until set.
         */
        private long createTime;
        /**
         * A primitive that is false until set; its accessors are isSignal() and
         * setSignal(boolean), and the setter drops the is-prefix.
         */
        private boolean isSignal;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountTypeName() {
            return accountTypeName;
        }

        public void setAccountTypeName(String accountTypeName) {
            this.accountTypeName = accountTypeName;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getEquity() {
            return equity;
        }

        public void setEquity(String equity) {
            this.equity = equity;
        }

        public String getFollowEquity() {
            return followEquity;
        }

        public void setFollowEquity(String followEquity) {
            this.followEquity = followEquity;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getFloatingPl() {
            return floatingPl;
        }

        public void setFloatingPl(String floatingPl) {
            this.floatingPl = floatingPl;
        }

        public String getFreeMargin() {
            return freeMargin;
        }

        public void setFreeMargin(String freeMargin) {
            this.freeMargin = freeMargin;
        }

        public String getMarginLevel() {
            return marginLevel;
        }

        public void setMarginLevel(String marginLevel) {
            this.marginLevel = marginLevel;
        }

        public String getMarginUsed() {
            return marginUsed;
        }

        public void setMarginUsed(String marginUsed) {
            this.marginUsed = marginUsed;
        }

        public String getFollowBalance() {
            return followBalance;
        }

        public void setFollowBalance(String followBalance) {
            this.followBalance = followBalance;
        }

        public String getFollowFloatingPl() {
            return followFloatingPl;
        }

        public void setFollowFloatingPl(String followFloatingPl) {
            this.followFloatingPl = followFloatingPl;
        }

        public String getFollowFreeMargin() {
            return followFreeMargin;
        }

        public void setFollowFreeMargin(String followFreeMargin) {
            this.followFreeMargin = followFreeMargin;
        }

        public String getFollowMarginUsed() {
            return followMarginUsed;
        }

        public void setFollowMarginUsed(String followMarginUsed) {
            this.followMarginUsed = followMarginUsed;
        }

        public String getFollowProfit() {
            return followProfit;
        }

        public void setFollowProfit(String followProfit) {
            this.followProfit = followProfit;
        }

        public String getReturnRate() {
            return returnRate;
        }

        public void setReturnRate(String returnRate) {
            this.returnRate = returnRate;
        }

        public String getTotalHistoryProfit() {
            return totalHistoryProfit;
        }

        public void setTotalHistoryProfit(String totalHistoryProfit) {
            this.totalHistoryProfit = totalHistoryProfit;
        }

        public String getMasterPortfolioId() {
            return masterPortfolioId;
        }

        public void setMasterPortfolioId(String masterPortfolioId) {
            this.masterPortfolioId = masterPortfolioId;
        }

        public String getLeverage() {
            return leverage;
        }

        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        public String getLastLoginDate() {
            return lastLoginDate;
        }

        public void setLastLoginDate(String lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public String getServerId() {
            return serverId;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }

        /**
         * Returns 0.0 when the value was never set.
         */
        public double getWholeHistoryProfit() {
            return wholeHistoryProfit;
        }

        public void setWholeHistoryProfit(double wholeHistoryProfit) {
            this.wholeHistoryProfit = wholeHistoryProfit;
        }

        public long getLastLogin() {
            return lastLogin;
        }

        public void setLastLogin(long lastLogin) {
            this.lastLogin = lastLogin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public boolean isSignal() {
            return isSignal;
        }

        /**
         * The parameter shares the field's name, so the assignment goes through this.
         */
        public void setSignal(boolean isSignal) {
            this.isSignal = isSignal;
        }
    }
}
