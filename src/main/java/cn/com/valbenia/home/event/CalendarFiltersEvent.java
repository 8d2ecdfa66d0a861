package cn.com.valbenia.home.event;

/**
 * The economic calendar filters chosen on FiltersActivity, posted on the EventBus to the calendar
 * lists: importance ("all", "high", "medium", "low"), area code and name, and the date (dd/MM/yyyy).
 */
public class CalendarFiltersEvent {
    private String startIndex = "all";
    private String countryCodeStr = "all";
    private String countryNameStr = "All";
    private String date;

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public String getCountryCodeStr() {
        return countryCodeStr;
    }

    public void setCountryCodeStr(String countryCodeStr) {
        this.countryCodeStr = countryCodeStr;
    }

    public String getCountryNameStr() {
        return countryNameStr;
    }

    public void setCountryNameStr(String countryNameStr) {
        this.countryNameStr = countryNameStr;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
