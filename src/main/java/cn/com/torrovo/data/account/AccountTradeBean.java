package cn.com.torrovo.data.account;

/**
 * One trading account of the user as the account list shows it: number (acountCd), server,
 * platform, type, and the details loaded for it (detailData for trading accounts, stDetailData
 * for copy-trading accounts). equitySuccess is "1" once the equity query succeeded, "2" if it failed.
 */
public class AccountTradeBean {

    private String acountCd;
    private String nickName;
    private String accountServer;
    private String platform;
    private String accountType;
    private String state;
    private String accountDealType;
    private String secondSuccess;
    private String equitySuccess;
    private String accountRegion;
    private String mtsAccount;
    private Detail detailData;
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

    public Detail getDetailData() {
        return detailData;
    }

    public void setDetailData(Detail detailData) {
        this.detailData = detailData;
    }

    public StDetail getStDetailData() {
        return stDetailData;
    }

    public void setStDetailData(StDetail stDetailData) {
        this.stDetailData = stDetailData;
    }

    public static class Detail {

        private String accountTypeName;
        private String currencyType;
        private String equity;
        private String guarantee;
        private String profit;
        private String profitRate;
        private String payRate;
        private String lastLoginDate;
        private String leverage;
        private String ecnUpgrade;
        private Boolean archive;
        private Boolean readOnly;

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

        public String getEquity() {
            return equity;
        }

        public void setEquity(String equity) {
            this.equity = equity;
        }

        public String getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(String guarantee) {
            this.guarantee = guarantee;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public String getPayRate() {
            return payRate;
        }

        public void setPayRate(String payRate) {
            this.payRate = payRate;
        }

        public String getLastLoginDate() {
            return lastLoginDate;
        }

        public void setLastLoginDate(String lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public String getLeverage() {
            return leverage;
        }

        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        public String getEcnUpgrade() {
            return ecnUpgrade;
        }

        public void setEcnUpgrade(String ecnUpgrade) {
            this.ecnUpgrade = ecnUpgrade;
        }

        public Boolean getArchive() {
            return archive;
        }

        public void setArchive(Boolean archive) {
            this.archive = archive;
        }

        public Boolean getReadOnly() {
            return readOnly;
        }

        public void setReadOnly(Boolean readOnly) {
            this.readOnly = readOnly;
        }
    }

    public static class StDetail {

        private String accountId;
        private String accountTypeName;
        private String currencyType;
        private String balance;
        private String credit;
        private String equity;
        private String profit;
        private String floatingPl;
        private String freeMargin;
        private String marginLevel;
        private String marginUsed;
        private String followBalance;
        private String followEquity;
        private String followFloatingPl;
        private String followFreeMargin;
        private String followMarginUsed;
        private String followProfit;
        private String returnRate;
        private String totalHistoryProfit;
        private String wholeHistoryProfit;
        private String masterPortfolioId;
        private String nickName;
        private String leverage;
        private String lastLogin;
        private String lastLoginDate;
        private String serverId;
        private String createTime;
        private Boolean isSignal;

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

        public String getEquity() {
            return equity;
        }

        public void setEquity(String equity) {
            this.equity = equity;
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

        public String getFollowEquity() {
            return followEquity;
        }

        public void setFollowEquity(String followEquity) {
            this.followEquity = followEquity;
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

        public String getWholeHistoryProfit() {
            return wholeHistoryProfit;
        }

        public void setWholeHistoryProfit(String wholeHistoryProfit) {
            this.wholeHistoryProfit = wholeHistoryProfit;
        }

        public String getMasterPortfolioId() {
            return masterPortfolioId;
        }

        public void setMasterPortfolioId(String masterPortfolioId) {
            this.masterPortfolioId = masterPortfolioId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLeverage() {
            return leverage;
        }

        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        public String getLastLogin() {
            return lastLogin;
        }

        public void setLastLogin(String lastLogin) {
            this.lastLogin = lastLogin;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Boolean getIsSignal() {
            return isSignal;
        }

        public void setIsSignal(Boolean isSignal) {
            this.isSignal = isSignal;
        }
    }
}
