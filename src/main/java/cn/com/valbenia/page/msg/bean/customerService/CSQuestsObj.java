package cn.com.valbenia.page.msg.bean.customerService;

/**
 * A frequently asked support question; its id asks for the answer.
 */
public class CSQuestsObj {
    private String id;
    private String quest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuest() {
        return quest;
    }

    public void setQuest(String quest) {
        this.quest = quest;
    }
}
