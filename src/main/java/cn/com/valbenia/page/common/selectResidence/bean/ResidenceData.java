/*
 * Carries the ResidenceObj letter groups inside a ResidenceBean.
 */
package cn.com.valbenia.page.common.selectResidence.bean;

import java.util.List;

public class ResidenceData {
    private List<ResidenceObj> obj;

    public List<ResidenceObj> getObj() {
        return obj;
    }

    public void setObj(List<ResidenceObj> obj) {
        this.obj = obj;
    }
}
