package cn.com.valbenia.page.msg.bean.other;

import cn.com.valbenia.home.bean.push.PushBean;

/**
 * A message of another category (replies and the like): title, text, when it was sent (dd/MM/yyyy HH:mm:ss), its category and the link it opens.
 */
public class OtherMsgObj {
    private String id;
    private String title;
    private String content;
    private String createTime;
    private String category;
    private PushBean jumpValue;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public PushBean getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(PushBean jumpValue) {
        this.jumpValue = jumpValue;
    }
}
