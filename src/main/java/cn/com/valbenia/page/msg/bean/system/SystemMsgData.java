/*
 * Holds the list of SystemMsgObj entries that SystemMsgBean carries; null until set.
 */
package cn.com.valbenia.page.msg.bean.system;

import java.util.List;

public class SystemMsgData {
    private List<SystemMsgObj> obj;

    public List<SystemMsgObj> getObj() {
        return obj;
    }

    public void setObj(List<SystemMsgObj> obj) {
        this.obj = obj;
    }
}
