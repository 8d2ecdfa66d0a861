/*
 * Adds one SystemMsgData payload, reached through getData and setData, to BaseBean's inherited
 * fields.
 */
package cn.com.valbenia.page.msg.bean.system;

import cn.com.valbenia.common.base.BaseBean;

public class SystemMsgBean extends BaseBean {
    private SystemMsgData data;

    public SystemMsgData getData() {
        return data;
    }

    public void setData(SystemMsgData data) {
        this.data = data;
    }
}
