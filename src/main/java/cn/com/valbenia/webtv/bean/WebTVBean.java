/*
 * Response holder whose payload is a list of WebTV objects under "data".
 */
package cn.com.valbenia.webtv.bean;

import cn.com.valbenia.common.base.BaseBean;

public class WebTVBean extends BaseBean {

    private WebTVData data;

    public WebTVData getData() {
        return data;
    }

    public void setData(WebTVData data) {
        this.data = data;
    }
}
