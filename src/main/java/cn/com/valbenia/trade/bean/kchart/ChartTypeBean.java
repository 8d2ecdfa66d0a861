package cn.com.valbenia.trade.bean.kchart;

/**
 * A K-line period (or chart type) offered in the chart's switch list, and whether it is the one
 * shown.
 */
public class ChartTypeBean {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
