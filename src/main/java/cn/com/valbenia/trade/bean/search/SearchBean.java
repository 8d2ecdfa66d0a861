package cn.com.valbenia.trade.bean.search;

import cn.com.valbenia.common.base.BaseBean;

/**
 * The products matching a search (product search).
 */
public class SearchBean extends BaseBean {

    private SearchData data;

    public SearchData getData() {
        return data;
    }

    public void setData(SearchData data) {
        this.data = data;
    }
}
