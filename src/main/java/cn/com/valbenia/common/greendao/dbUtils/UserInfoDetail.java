/*
 * Carries the signed-in user's profile, tokens and account settings as plain fields with getters
 * and setters; the only derived value is isStLogin, which reads mt4State. With the no-argument
 * constructor, the reference fields start null, while the four primitives (userType, isMt5,
 * openAccountType, loginAccountType) start at 0 or false. The all-fields constructor fills every
 * field in declaration order.
 */
package cn.com.valbenia.common.greendao.dbUtils;

/**
 * The signed-in user and the trading account in use, one row of table USER_INFO_DETAIL
 * (UserInfoDetailDao). mt4State tells the kind of account: "5" is the copy-trading (ST) account.
 */
public class UserInfoDetail {

    private Long id;
    private String userId;
    /**
     * Stored as given; this class never clears or expires it, so an old token stays until it is
     * replaced.
     */
    private String loginToken;
    /**
     * An int, so a user type that was never set reads 0 and cannot be told apart from a real 0.
     */
    private int userType;
    private String userTel;
    private String accountCd;
    private String mt4Token;
    /**
     * Held as plain text exactly as set, like password; this class neither hashes nor masks either
     * value.
     */
    private String mt4PWD;
    /**
     * A String compared as text: only the exact value "5" counts as the copy-trading account in
     * isStLogin, so "05" or " 5" do not.
     */
    private String mt4State;
    private String mt4NickName;
    private String countryCode;
    private String areaCode;
    /**
     * Kept as text; any code doing arithmetic on it must parse it and handle null or a non-numeric
     * value itself.
     */
    private String creditAmount;
    private String serverId;
    private String accountType;
    private String email;
    private String userNick;
    private String userPic;
    private String platform;
    private String currencyType;
    private String isFastClose;
    private String isOpenRealAccount;
    private String password;
    private String trueName;
    /**
     * This field, hasStAccount and havingAuditWritesStAccount are Boolean objects, so each may be
     * null; unboxing a null one, as in if (getHasStAccount()), throws NullPointerException, so
     * compare with Boolean.TRUE.equals instead.
     */
    private Boolean readyOnlyAccount;
    /**
     * A primitive boolean, false unless set, so it has no unknown state, unlike the Boolean fields
     * around it.
     */
    private boolean isMt5;
    /**
     * Both account-type values are ints that read 0 until set; this class does not define what
     * each number means.
     */
    private int openAccountType;
    private int loginAccountType;
    private String regulator;
    private Boolean hasStAccount;
    private Boolean havingAuditWritesStAccount;

    public UserInfoDetail() {
    }

    /**
     * Takes all 31 fields positionally in declaration order; many neighbouring parameters are
     * Strings, so swapping two arguments still compiles and silently stores values in the wrong
     * fields. Adding a field means adding a parameter here and an assignment below.
     */
    public UserInfoDetail(Long id, String userId, String loginToken, int userType, String userTel, String accountCd, String mt4Token, String mt4PWD, String mt4State, String mt4NickName, String countryCode, String areaCode, String creditAmount, String serverId, String accountType, String email, String userNick, String userPic, String platform, String currencyType, String isFastClose, String isOpenRealAccount, String password, String trueName, Boolean readyOnlyAccount, boolean isMt5, int openAccountType, int loginAccountType, String regulator, Boolean hasStAccount, Boolean havingAuditWritesStAccount) {
        this.id = id;
        this.userId = userId;
        this.loginToken = loginToken;
        this.userType = userType;
        this.userTel = userTel;
        this.accountCd = accountCd;
        this.mt4Token = mt4Token;
        this.mt4PWD = mt4PWD;
        this.mt4State = mt4State;
        this.mt4NickName = mt4NickName;
        this.countryCode = countryCode;
        this.areaCode = areaCode;
        this.creditAmount = creditAmount;
        this.serverId = serverId;
        this.accountType = accountType;
        this.email = email;
        this.userNick = userNick;
        this.userPic = userPic;
        this.platform = platform;
        this.currencyType = currencyType;
        this.isFastClose = isFastClose;
        this.isOpenRealAccount = isOpenRealAccount;
        this.password = password;
        this.trueName = trueName;
        this.readyOnlyAccount = readyOnlyAccount;
        this.isMt5 = isMt5;
        this.openAccountType = openAccountType;
        this.loginAccountType = loginAccountType;
        this.regulator = regulator;
        // The three Boolean arguments may be passed as null and are then stored as null.
        this.hasStAccount = hasStAccount;
        this.havingAuditWritesStAccount = havingAuditWritesStAccount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getAccountCd() {
        return accountCd;
    }

    public void setAccountCd(String accountCd) {
        this.accountCd = accountCd;
    }

    public String getMt4Token() {
        return mt4Token;
    }

    public void setMt4Token(String mt4Token) {
        this.mt4Token = mt4Token;
    }

    public String getMt4PWD() {
        return mt4PWD;
    }

    public void setMt4PWD(String mt4PWD) {
        this.mt4PWD = mt4PWD;
    }

    public String getMt4State() {
        return mt4State;
    }

    public void setMt4State(String mt4State) {
        this.mt4State = mt4State;
    }

    public String getMt4NickName() {
        return mt4NickName;
    }

    public void setMt4NickName(String mt4NickName) {
        this.mt4NickName = mt4NickName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getServerId() {
        return serverId;
    }

    /**
     * Independent of the serverId in StAccountInfoDetail; nothing here keeps the two in step.
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * A String, unlike the int openAccountType and loginAccountType; nothing here converts between
     * them.
     */
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getIsFastClose() {
        return isFastClose;
    }

    public void setIsFastClose(String isFastClose) {
        this.isFastClose = isFastClose;
    }

    public String getIsOpenRealAccount() {
        return isOpenRealAccount;
    }

    public void setIsOpenRealAccount(String isOpenRealAccount) {
        this.isOpenRealAccount = isOpenRealAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public Boolean getReadyOnlyAccount() {
        return readyOnlyAccount;
    }

    public void setReadyOnlyAccount(Boolean readyOnlyAccount) {
        this.readyOnlyAccount = readyOnlyAccount;
    }

    /**
     * The accessors keep the is prefix in their names, giving getIsMt5 and setIsMt5.
     */
    public boolean getIsMt5() {
        return isMt5;
    }

    public void setIsMt5(boolean isMt5) {
        this.isMt5 = isMt5;
    }

    public int getOpenAccountType() {
        return openAccountType;
    }

    public void setOpenAccountType(int openAccountType) {
        this.openAccountType = openAccountType;
    }

    public int getLoginAccountType() {
        return loginAccountType;
    }

    public void setLoginAccountType(int loginAccountType) {
        this.loginAccountType = loginAccountType;
    }

    public String getRegulator() {
        return regulator;
    }

    public void setRegulator(String regulator) {
        this.regulator = regulator;
    }

    public Boolean getHasStAccount() {
        return hasStAccount;
    }

    public void setHasStAccount(Boolean hasStAccount) {
        this.hasStAccount = hasStAccount;
    }

    public Boolean getHavingAuditWritesStAccount() {
        return havingAuditWritesStAccount;
    }

    /**
     * Accepts null, which the getter then returns as it is.
     */
    public void setHavingAuditWritesStAccount(Boolean havingAuditWritesStAccount) {
        this.havingAuditWritesStAccount = havingAuditWritesStAccount;
    }

    /** True while the copy-trading (ST) account is the one in use. */
    public boolean isStLogin() {
        // Calling equals on the literal makes a null mt4State give false rather than throw; for
        // example, "5" gives true, while "4" or null gives false.
        return "5".equals(mt4State);
    }
}
