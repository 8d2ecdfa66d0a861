package cn.com.valbenia.profile.bean;

import java.util.List;

/**
 * One chart of the profile charts page: its title, which chart it is (sortIndex), the points of
 * the shown week (datas), the week shown (weekIndex, 0 is the latest) and how many weeks there are
 * (maxIndex), and the days it asks for (queryFrom to queryTo).
 */
public class MineChartsBean {
    private String title;
    private int sortIndex;
    private List<DataBean> datas;
    private int weekIndex;
    private int maxIndex;
    private String queryFrom;
    private String queryTo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public List<DataBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DataBean> datas) {
        this.datas = datas;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public String getQueryFrom() {
        return queryFrom;
    }

    public void setQueryFrom(String queryFrom) {
        this.queryFrom = queryFrom;
    }

    public String getQueryTo() {
        return queryTo;
    }

    public void setQueryTo(String queryTo) {
        this.queryTo = queryTo;
    }

    /**
     * One day of a chart: the date shown under it and its value (point1 the second series).
     */
    public static class DataBean {
        private String dateStr;
        private double point;
        private double point1;

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public double getPoint1() {
            return point1;
        }

        public void setPoint1(double point1) {
            this.point1 = point1;
        }
    }
}
