package cn.com.valbenia.page.msg.bean.notices;

/**
 * An announcement: its id opens the page, publishTime (the oldest shown) asks for the next page.
 */
public class NoticesObj {
    private String id;
    private String title;
    private String content;
    private String publishTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
