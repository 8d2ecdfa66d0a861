package unnamed;

/**
 * Turns a chart value into its label.
 */
public interface ValueFormatter {
    String format(float value);

    /**
     * The number of decimals the labels show.
     */
    int getDigit();
}
