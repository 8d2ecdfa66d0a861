/*
 * Holds the IBLevelObj list by reference as passed; it reads null until setObj runs.
 */
package cn.com.valbenia.profile.bean.iBLevel;

import java.util.List;

public class IBLevelData {

    private List<IBLevelObj> obj;

    public List<IBLevelObj> getObj() {
        return obj;
    }

    public void setObj(List<IBLevelObj> obj) {
        this.obj = obj;
    }

}
