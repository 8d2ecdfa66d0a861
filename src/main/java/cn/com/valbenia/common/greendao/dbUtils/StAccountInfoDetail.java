/*
 * Stores the fields of one copy-trading account as plain getters and setters; nothing here checks
 * or converts them or links them to other records, and every reference field starts null.
 */
package cn.com.valbenia.common.greendao.dbUtils;

/**
 * The copy-trading (ST) account of the signed-in user: one row of table ST_ACCOUNT_INFO_DETAIL,
 * filled when the user switches to it (mt4State "5" in UserInfoDetail).
 */
public class StAccountInfoDetail {

    /**
     * A Long, so it is null until an id is set.
     */
    private Long id;
    private String accountId;
    private String masterPortfolioId;
    private String serverAccountId;
    private String nickName;
    private String serverId;
    /**
     * A primitive, so it is false on a new object and can never be null, unlike isSignal, which is
     * a String that starts null and holds whatever text is set.
     */
    private boolean isStarSignal;
    private String isSignal;
    /**
     * Kept as text exactly as set; no date parsing happens here.
     */
    private String createdTime;
    private String currencyType;
    /**
     * Stored as given; this class never clears it, so it stays until it is set again.
     */
    private String stToken;

    public StAccountInfoDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getMasterPortfolioId() {
        return masterPortfolioId;
    }

    public void setMasterPortfolioId(String masterPortfolioId) {
        this.masterPortfolioId = masterPortfolioId;
    }

    public String getServerAccountId() {
        return serverAccountId;
    }

    public void setServerAccountId(String serverAccountId) {
        this.serverAccountId = serverAccountId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * The accessors keep the is prefix, so the pair is getIsStarSignal and setIsStarSignal rather
     * than isStarSignal.
     */
    public boolean getIsStarSignal() {
        return isStarSignal;
    }

    public void setIsStarSignal(boolean isStarSignal) {
        this.isStarSignal = isStarSignal;
    }

    public String getIsSignal() {
        return isSignal;
    }

    public void setIsSignal(String isSignal) {
        this.isSignal = isSignal;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getStToken() {
        return stToken;
    }

    public void setStToken(String stToken) {
        this.stToken = stToken;
    }

}
