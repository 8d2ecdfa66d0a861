package unnamed;

/**
 * An indicator the K-line chart can show: a main-chart overlay (KlineMainIndicator) or a sub-pane
 * (KlineSubIndicator). The chart keeps its renderers by these keys.
 */
public interface KlineIndicator {
}
