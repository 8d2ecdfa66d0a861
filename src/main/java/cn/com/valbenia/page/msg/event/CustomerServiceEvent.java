package cn.com.valbenia.page.msg.event;

/**
 * Posted when a support menu row is tapped: count is the consult code (cs01…cs05) or the question
 * id, total the position of the tapped row (0 for the menu).
 */
public class CustomerServiceEvent {
    private String count;
    private int total;

    public CustomerServiceEvent(String count, int total) {
        this.count = count;
        this.total = total;
    }

    public String getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }
}
