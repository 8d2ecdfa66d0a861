/*
 * Middle link of the summary chain, holding one AccountSummaryObj that stays null until setObj is
 * called.
 */
package cn.com.valbenia.profile.bean.accountSummary;

public class AccountSummaryData {

    private AccountSummaryObj obj;

    public AccountSummaryObj getObj() {
        return obj;
    }

    public void setObj(AccountSummaryObj obj) {
        this.obj = obj;
    }

}
