/*
 * Holds one system message as plain fields with getters and setters. SystemMsgAdapter reads only
 * title, content and createTime from it. createTime is kept as a ready-made String, so it is
 * displayed without parsing.
 */
package cn.com.valbenia.page.msg.bean.system;

import cn.com.valbenia.home.bean.push.PushBean;

/**
 * A system message: title, text, when it was sent (dd/MM/yyyy HH:mm:ss) and the link it opens.
 */
public class SystemMsgObj {
    /**
     * Identifies the message; the adapter never reads it.
     */
    private String id;
    private String title;
    private String content;
    private String createTime;
    /**
     * PushBean describing where a tap on this message leads; it is null when none was given.
     */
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

    public PushBean getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(PushBean jumpValue) {
        this.jumpValue = jumpValue;
    }
}
