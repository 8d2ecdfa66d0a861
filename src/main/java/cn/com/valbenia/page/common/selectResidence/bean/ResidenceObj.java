/*
 * One letter group, a letter name with its ResidenceObjList entries. ResidenceAdapter shows these
 * as a group and its children.
 */
package cn.com.valbenia.page.common.selectResidence.bean;

import java.util.List;

public class ResidenceObj {
    //字母
    private String lettername;
    /**
     * May be null; the adapter then counts no children.
     */
    private List<ResidenceObjList> list;

    public String getLettername() {
        return lettername;
    }

    public void setLettername(String lettername) {
        this.lettername = lettername;
    }

    public List<ResidenceObjList> getList() {
        return list;
    }

    public void setList(List<ResidenceObjList> list) {
        this.list = list;
    }
}
