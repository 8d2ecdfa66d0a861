/*
 * Middle link holding a single IBCommissionDetailsObj, which stays null until setObj is called.
 */
package cn.com.valbenia.profile.bean.iBCommissionDetails;

public class IBCommissionDetailsData {

    private IBCommissionDetailsObj obj;

    public IBCommissionDetailsObj getObj() {
        return obj;
    }

    public void setObj(IBCommissionDetailsObj obj) {
        this.obj = obj;
    }

}
