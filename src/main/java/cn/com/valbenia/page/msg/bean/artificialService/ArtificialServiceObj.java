package cn.com.valbenia.page.msg.bean.artificialService;

/**
 * One message of the live support chat: its text, when it was sent (yyyyMMddHHmm-style number of
 * the minute, as DateUtils gives it) and who sent it ("user" or "worker").
 */
public class ArtificialServiceObj {
    private String content;
    private long sendTime;
    private String sendRole;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendRole() {
        return sendRole;
    }

    public void setSendRole(String sendRole) {
        this.sendRole = sendRole;
    }
}
