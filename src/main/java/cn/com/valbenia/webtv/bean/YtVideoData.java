/*
 * Middle layer that carries the video page as "obj".
 */
package cn.com.valbenia.webtv.bean;

public class YtVideoData {

    private YtVideoObj obj;

    public YtVideoObj getObj() {
        return obj;
    }

    public void setObj(YtVideoObj obj) {
        this.obj = obj;
    }
}
