/*
 * Response type extending BaseBean whose payload is an AccountListFirstData, which in turn holds
 * an AccountListFirstObj.
 */
package cn.com.valbenia.page.user.accountManager.bean;

import cn.com.valbenia.common.base.BaseBean;

public class AccountListFirstBean extends BaseBean {
    private AccountListFirstData data;

    public AccountListFirstData getData() {
        return data;
    }

    public void setData(AccountListFirstData data) {
        this.data = data;
    }
}
