/*
 * Response type extending BaseBean whose payload is an AccountListSecondData, which in turn holds
 * an AccountListSecondObj.
 */
package cn.com.valbenia.page.user.accountManager.bean;

import cn.com.valbenia.common.base.BaseBean;

public class AccountListSecondBean extends BaseBean {
    private AccountListSecondData data;

    public AccountListSecondData getData() {
        return data;
    }

    public void setData(AccountListSecondData data) {
        this.data = data;
    }
}
