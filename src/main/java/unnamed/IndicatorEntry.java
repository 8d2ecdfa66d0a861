package unnamed;

/**
 * One candle as the chart reads it.
 */
public interface IndicatorEntry {
    float getOpenPrice();

    float getHighPrice();

    float getLowPrice();

    float getClosePrice();
}
