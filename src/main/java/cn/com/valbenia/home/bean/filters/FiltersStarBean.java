package cn.com.valbenia.home.bean.filters;

/**
 * One importance option of the calendar filters (all, high, medium, low) and whether it is chosen.
 */
public class FiltersStarBean {
    private boolean selected;
    private String content;

    public FiltersStarBean(boolean selected, String content) {
        this.selected = selected;
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
