/*
 * Holds the list of CSContactusObj entries that CSContactusBean carries; the list stays null until
 * set.
 */
package cn.com.valbenia.page.msg.bean.customerService;

import java.util.List;

public class CSContactusData {
    private List<CSContactusObj>  obj;

    public List<CSContactusObj> getObj() {
        return obj;
    }

    public void setObj(List<CSContactusObj> obj) {
        this.obj = obj;
    }
}
