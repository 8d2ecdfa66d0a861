package cn.com.valbenia.home.bean.filters;

/**
 * A country or region of the economic calendar's filter, and whether the user picked it.
 */
public class FiltersCountryObj {

    private String areaCode;
    private String areaName;
    private boolean selected;

    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
