/*
 * Holds the page of NoticesObj rows that the presenter hands unchanged to the fragment.
 */
package cn.com.valbenia.page.msg.bean.notices;

import java.util.List;

public class NoticesData {
    private List<NoticesObj> obj;

    public List<NoticesObj> getObj() {
        return obj;
    }

    public void setObj(List<NoticesObj> obj) {
        this.obj = obj;
    }
}
