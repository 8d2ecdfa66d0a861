package unnamed;

import java.util.Date;

/**
 * Turns a candle's time into the chart's time label.
 */
public interface TimeFormatter {
    String format(Date date);
}
