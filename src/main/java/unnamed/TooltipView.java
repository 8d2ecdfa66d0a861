package unnamed;

/**
 * The tooltip a sub-pane renderer may show over the chart; the built renderers show none.
 */
public interface TooltipView {
}
