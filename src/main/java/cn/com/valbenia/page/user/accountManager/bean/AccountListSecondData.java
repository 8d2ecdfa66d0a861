/*
 * Middle layer of the second account-list response, holding its AccountListSecondObj, which is
 * null until set.
 */
package cn.com.valbenia.page.user.accountManager.bean;

public class AccountListSecondData {
    private AccountListSecondObj obj;

    public AccountListSecondObj getObj() {
        return obj;
    }

    public void setObj(AccountListSecondObj obj) {
        this.obj = obj;
    }
}
