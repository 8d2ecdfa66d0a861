package com.github.zaldavex.kchartlib.helper.bean;

import unnamed.IndicatorEntry;

/**
 * One candle of the K-line chart. timestamp is the open time as the server sends it, in seconds
 * since the epoch (a value in milliseconds is taken as such).
 */
public class KLineEntity implements IndicatorEntry {
    public String timestamp;
    public float open;
    public float high;
    public float low;
    public float close;
    public float volume;
    public Float prevClose;

    @Override
    public float getOpenPrice() {
        return open;
    }

    @Override
    public float getHighPrice() {
        return high;
    }

    @Override
    public float getLowPrice() {
        return low;
    }

    @Override
    public float getClosePrice() {
        return close;
    }

    /**
     * The open time in milliseconds; 0 when timestamp is not a number. Example: "1700000000"
     * gives 1700000000000.
     */
    public long getDatetimeLong() {
        long value;
        try {
            value = Long.parseLong(timestamp == null ? "" : timestamp.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
        // Ten digits or fewer are seconds.
        return value < 100000000000L ? value * 1000L : value;
    }
}
