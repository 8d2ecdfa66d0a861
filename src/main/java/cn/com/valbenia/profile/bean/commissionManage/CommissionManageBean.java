/*
 * Outer commission wrapper: a BaseBean subtype whose data leads through CommissionManageData to
 * one CommissionManageObj holding two amounts.
 */
package cn.com.valbenia.profile.bean.commissionManage;

import cn.com.valbenia.common.base.BaseBean;

public class CommissionManageBean extends BaseBean {

    private CommissionManageData data;

    public CommissionManageData getData() {
        return data;
    }

    public void setData(CommissionManageData data) {
        this.data = data;
    }

}
