package cn.com.valbenia.page.msg.bean.customerService;

/**
 * The answer to a support question: the question and its answer text.
 */
public class CSAnswerObj {
    private String quest;
    private String answer;

    public String getQuest() {
        return quest;
    }

    public void setQuest(String quest) {
        this.quest = quest;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
