/*
 * Response for the video list: result code and message come from BaseBean, the page from "data".
 */
package cn.com.valbenia.webtv.bean;

import cn.com.valbenia.common.base.BaseBean;

public class YtVideoBean extends BaseBean {

    private YtVideoData data;

    public YtVideoData getData() {
        return data;
    }

    public void setData(YtVideoData data) {
        this.data = data;
    }
}
