/*
 * Holds the single CommissionManageObj under the commission wrapper; it is null until setObj runs.
 */
package cn.com.valbenia.profile.bean.commissionManage;

public class CommissionManageData {

    private CommissionManageObj obj;

    public CommissionManageObj getObj() {
        return obj;
    }

    public void setObj(CommissionManageObj obj) {
        this.obj = obj;
    }
}
