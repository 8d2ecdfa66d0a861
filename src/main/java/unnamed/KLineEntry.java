package unnamed;

import java.util.List;

/**
 * A candle with its moving averages, as MaLineRenderer reads it.
 */
public interface KLineEntry extends IndicatorEntry {

    /** One value per MA period, in the order of the periods. */
    List<Float> getMAs();
}
