package unnamed;

/**
 * A past deal marked on the chart: B under the candle of its time for a buy, S above it for a
 * sell.
 */
public class OrderRecordEntity {
    public long time;
    public boolean buy;

    public OrderRecordEntity(long time, boolean buy) {
        this.time = time;
        this.buy = buy;
    }

    public long getTime() {
        return time;
    }

    public boolean isBuy() {
        return buy;
    }
}
