/*
 * Wraps one AppVersionObjBean, created at construction, so getObj is non-null unless setObj is
 * given null.
 */
package cn.com.valbenia.page.setting.bean;

public class AppVersionDataBean {
    private AppVersionObjBean obj = new AppVersionObjBean();

    public AppVersionObjBean getObj() {
        return obj;
    }

    public void setObj(AppVersionObjBean obj) {
        this.obj = obj;
    }
}
