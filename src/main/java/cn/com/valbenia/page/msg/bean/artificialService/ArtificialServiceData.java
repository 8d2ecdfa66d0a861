/*
 * Holds the list of ArtificialServiceObj items that ArtificialServiceBean carries; the list stays
 * null until set.
 */
package cn.com.valbenia.page.msg.bean.artificialService;

import java.util.List;

public class ArtificialServiceData {
    private List<ArtificialServiceObj> obj;

    public List<ArtificialServiceObj> getObj() {
        return obj;
    }

    public void setObj(List<ArtificialServiceObj> obj) {
        this.obj = obj;
    }
}
