/*
 * One page of the video list: its rows, the token of the next page and a channel id.
 */
package cn.com.valbenia.webtv.bean;

import java.util.List;

public class YtVideoObj {

    /**
     * Null or empty means the last page. The presenter then sets isNoMoreData and keeps its
     * previous token.
     */
    private String nextPageToken;
    private List<YtVideoObjItems> items;
    private String channelId;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public List<YtVideoObjItems> getItems() {
        return items;
    }

    public void setItems(List<YtVideoObjItems> items) {
        this.items = items;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
