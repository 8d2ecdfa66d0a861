/*
 * Mutable holder for one account's text fields, plus a nested AccountIBSecondDetail. Nothing is
 * initialised or validated, so every getter returns null until its setter runs, and setters store
 * whatever they are given. It has the same fields as AcountTradeBean, but the type of its detail
 * object differs.
 */
package cn.com.valbenia.page.user.accountManager.bean;

public class AcountIBDetail {
    private String acountCd;
    private String nickName;
    private String accountServer;
    private String platform;
    private String accountType;
    /**
     * state, accountType and accountDealType are plain strings, so callers compare them as text
     * rather than as fixed codes.
     */
    private String state;
    private String accountDealType;
    /**
     * secondSuccess is a String, not a boolean, so a check on it has to compare text and allow for
     * null.
     */
    private String secondSuccess;
    /**
     * Stays null until setDetailData runs, so callers must check for null before reading nested
     * fields.
     */
    private AccountIBSecondDetail detailData;

    public AccountIBSecondDetail getDetailData() {
        return detailData;
    }

    public String getSecondSuccess() {
        return secondSuccess;
    }

    public void setSecondSuccess(String secondSuccess) {
        this.secondSuccess = secondSuccess;
    }

    public void setDetailData(AccountIBSecondDetail detailData) {
        this.detailData = detailData;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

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

    public String getAccountDealType() {
        return accountDealType;
    }

    public void setAccountDealType(String accountDealType) {
        this.accountDealType = accountDealType;
    }
}
