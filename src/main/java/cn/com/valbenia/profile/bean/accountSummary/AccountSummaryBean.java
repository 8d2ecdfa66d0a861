/*
 * Top of the account summary chain: a BaseBean subtype whose data field leads to
 * AccountSummaryData, then to AccountSummaryObj.
 */
package cn.com.valbenia.profile.bean.accountSummary;

import cn.com.valbenia.common.base.BaseBean;

public class AccountSummaryBean extends BaseBean {

    private AccountSummaryData data;

    public AccountSummaryData getData() {
        return data;
    }

    public void setData(AccountSummaryData data) {
        this.data = data;
    }

}
