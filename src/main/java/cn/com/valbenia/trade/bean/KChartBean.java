/*
 * Holds a price history reply: getData().getList() yields the bars in the order they were set. The
 * nested classes are plain getter and setter holders with no logic, so a missing data object or
 * list stays null and every reader must check before use. IndexLineDataUtil reads the close, high
 * and low of ChartsBean entries by index, so entry i must be the period right after entry i - 1.
 */
package cn.com.valbenia.trade.bean;

import java.util.List;

/**
 * A product's price history (K-line): data.list holds one bar per period; TimeChartBean is a
 * point of the time-share line made from the bars.
 */
public class KChartBean {

    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Kept in the order set; nothing here sorts it, so any index-based reading relies on the
         * setter's order.
         */
        private List<ChartsBean> list;

        public List<ChartsBean> getList() { return list; }
        public void setList(List<ChartsBean> list) { this.list = list; }

        /** One bar: prices of the period, its start time in seconds, and whether it was checked. */
        public static class ChartsBean {
            private double open;
            private double high;
            private double low;
            private double close;
            private double volume;
            /**
             * A long count of seconds here, while TimeChartBean keeps its timestamp as text.
             */
            private long timestamp;
            private boolean checked;

            public double getOpen() { return open; }
            public void setOpen(double open) { this.open = open; }
            public double getHigh() { return high; }
            public void setHigh(double high) { this.high = high; }
            public double getLow() { return low; }
            public void setLow(double low) { this.low = low; }
            public double getClose() { return close; }
            public void setClose(double close) { this.close = close; }
            public double getVolume() { return volume; }
            public void setVolume(double volume) { this.volume = volume; }
            public long getTimestamp() { return timestamp; }
            public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
            public boolean getChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
        }

        /** A point of the time-share line. */
        public static class TimeChartBean {
            /**
             * Only a close price per point, with originalAsk kept beside it; there is no open,
             * high or low, so a point carries no bar range.
             */
            private double close;
            private double originalAsk;
            private String timestamp;
            /**
             * Kept as a long beside the text timestamp; the two are set separately and nothing
             * here keeps them in step.
             */
            private long mt4TimeMills;

            public double getClose() { return close; }
            public void setClose(double close) { this.close = close; }
            public double getOriginalAsk() { return originalAsk; }
            public void setOriginalAsk(double originalAsk) { this.originalAsk = originalAsk; }
            public String getTimestamp() { return timestamp; }
            public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
            public long getMt4TimeMills() { return mt4TimeMills; }
            public void setMt4TimeMills(long mt4TimeMills) { this.mt4TimeMills = mt4TimeMills; }
        }
    }
}
