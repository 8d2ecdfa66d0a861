/*
 * Carries a single CSAnswerObj, not a list, as CSAnswerBean's data.
 */
package cn.com.valbenia.page.msg.bean.customerService;

public class CSAnswerData {
    private CSAnswerObj obj;

    public CSAnswerObj getObj() {
        return obj;
    }

    public void setObj(CSAnswerObj obj) {
        this.obj = obj;
    }
}
