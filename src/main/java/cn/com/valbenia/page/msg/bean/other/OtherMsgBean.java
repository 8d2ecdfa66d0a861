/*
 * Adds one OtherMsgData payload, reached through getData and setData, to BaseBean's inherited
 * fields.
 */
package cn.com.valbenia.page.msg.bean.other;

import cn.com.valbenia.common.base.BaseBean;

public class OtherMsgBean extends BaseBean {

    private OtherMsgData data;

    public OtherMsgData getData() {
        return data;
    }

    public void setData(OtherMsgData data) {
        this.data = data;
    }
}
