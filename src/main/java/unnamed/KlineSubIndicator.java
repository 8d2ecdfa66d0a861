package unnamed;

/**
 * The indicators drawn in their own pane under the main chart.
 */
public enum KlineSubIndicator implements KlineIndicator {
    VOL, MACD, KDJ, RSI, WR, CCI, KD, DMI, ROC
}
