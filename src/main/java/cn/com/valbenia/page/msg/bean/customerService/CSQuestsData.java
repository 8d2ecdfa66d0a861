/*
 * Holds the list of CSQuestsObj entries that CSQuestsBean carries; null until set.
 */
package cn.com.valbenia.page.msg.bean.customerService;

import java.util.List;

public class CSQuestsData {
    private List<CSQuestsObj> obj;

    public List<CSQuestsObj> getObj() {
        return obj;
    }

    public void setObj(List<CSQuestsObj> obj) {
        this.obj = obj;
    }
}
