/*
 * Carries a single CSConsultObj, not a list, as CSConsultBean's data.
 */
package cn.com.valbenia.page.msg.bean.customerService;

public class CSConsultData {
    private CSConsultObj obj;

    public CSConsultObj getObj() {
        return obj;
    }

    public void setObj(CSConsultObj obj) {
        this.obj = obj;
    }
}
