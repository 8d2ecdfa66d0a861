/*
 * Holds the list of IBClientsObj rows by reference as given, or null if it was never set.
 */
package cn.com.valbenia.profile.bean.iBClients;

import java.util.List;

public class IBClientsData {

    private List<IBClientsObj> obj;

    public List<IBClientsObj> getObj() {
        return obj;
    }

    public void setObj(List<IBClientsObj> obj) {
        this.obj = obj;
    }

}
