/*
 * Carries one calendar event from the finCalendar list response as plain fields, each with a
 * getter and setter and no checks. Any field the response lacks stays null, or 0 for isRemind.
 * CalendarPresenter hands these objects to the calendar view, and dataId is the value the remind
 * toggle sends back to the server.
 */
package cn.com.valbenia.home.bean.calendar;

/**
 * One entry of the economic calendar: the indicator, its country and importance, when it is
 * published, the previous, expected (consensus) and actual values, and whether the user set a
 * reminder (isRemind 1) or not (0).
 */
public class CalendarObjFinindex {

    /**
     * Sent as the dataId parameter when CalendarPresenter sets or cancels this event's reminder.
     */
    private String dataId;
    private String title;
    private String country;
    private String countryImg;
    private String importance;
    private String publishDate;
    private String timeShow;
    /**
     * previous, consensus and actualVal are kept as text, so a value that is not yet published or
     * not numeric passes through unchanged.
     */
    private String previous;
    private String consensus;
    private String actualVal;
    /**
     * A primitive int: 1 when a reminder is set and 0 otherwise, the same values CalendarPresenter
     * reports to the view through refreshCalendarState.
     */
    private int isRemind;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryImg() {
        return countryImg;
    }

    public void setCountryImg(String countryImg) {
        this.countryImg = countryImg;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(String timeShow) {
        this.timeShow = timeShow;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getConsensus() {
        return consensus;
    }

    public void setConsensus(String consensus) {
        this.consensus = consensus;
    }

    public String getActualVal() {
        return actualVal;
    }

    public void setActualVal(String actualVal) {
        this.actualVal = actualVal;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }
}
