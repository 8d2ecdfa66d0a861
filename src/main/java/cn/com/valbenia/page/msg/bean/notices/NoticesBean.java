/*
 * Notices response; the presenter checks its result code and message, inherited from BaseBean,
 * before reading data.
 */
package cn.com.valbenia.page.msg.bean.notices;

import cn.com.valbenia.common.base.BaseBean;

public class NoticesBean extends BaseBean {

    private NoticesData data;

    public NoticesData getData() {
        return data;
    }

    public void setData(NoticesData data) {
        this.data = data;
    }
}
