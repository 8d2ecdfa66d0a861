package cn.com.valbenia.page.msg.event;

/**
 * A support agent's reply arrived by push; content is its text.
 */
public class ArtificialServiceEvent {
    private String content;

    public ArtificialServiceEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
