package unnamed;

/**
 * The overlays drawn on the main chart.
 */
public enum KlineMainIndicator implements KlineIndicator {
    MA, EMA, BOLL, MIKE, BBI, SAR
}
