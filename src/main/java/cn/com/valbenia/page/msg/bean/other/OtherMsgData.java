/*
 * Holds the list of OtherMsgObj entries that OtherMsgBean carries; null until set.
 */
package cn.com.valbenia.page.msg.bean.other;

import java.util.List;

public class OtherMsgData {

    private List<OtherMsgObj> obj;

    public List<OtherMsgObj> getObj() {
        return obj;
    }

    public void setObj(List<OtherMsgObj> obj) {
        this.obj = obj;
    }
}
