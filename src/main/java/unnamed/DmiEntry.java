package unnamed;

/**
 * A candle with its DMI values, as DmiIndicator reads it.
 */
public interface DmiEntry extends IndicatorEntry {
    float getDMIPlus();

    float getDMIMinus();

    float getADX();

    float getADXR();
}
