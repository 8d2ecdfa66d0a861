/*
 * Wraps the list of WebTV objects carried as "obj".
 */
package cn.com.valbenia.webtv.bean;

import java.util.List;

public class WebTVData {

    private List<WebTVObj> obj;

    public List<WebTVObj> getObj() {
        return obj;
    }

    public void setObj(List<WebTVObj> obj) {
        this.obj = obj;
    }
}
