/*
 * Wraps one SearchObj, which is null until setObj is called.
 */
package cn.com.valbenia.trade.bean.search;

public class SearchData {

    private SearchObj obj;

    public SearchObj getObj() {
        return obj;
    }

    public void setObj(SearchObj obj) {
        this.obj = obj;
    }
}
