/*
 * Holds the IBEquityObj list by reference as given; it is null until setObj is called.
 */
package cn.com.valbenia.profile.bean.iBEquity;

import java.util.List;

public class IBEquityData {

    private List<IBEquityObj> obj;

    public List<IBEquityObj> getObj() {
        return obj;
    }

    public void setObj(List<IBEquityObj> obj) {
        this.obj = obj;
    }

}
