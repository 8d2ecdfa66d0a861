/*
 * Middle layer of the first account-list response, holding its AccountListFirstObj, which is null
 * until set.
 */
package cn.com.valbenia.page.user.accountManager.bean;

public class AccountListFirstData {
    private AccountListFirstObj obj;

    public AccountListFirstObj getObj() {
        return obj;
    }

    public void setObj(AccountListFirstObj obj) {
        this.obj = obj;
    }

}
