/*
 * Declares minimum and maximum width queries, for a whole context or for one item, with DEFAULT
 * exposing a shared Instances singleton.
 */
package unnamed;

public interface ItemMeasurer {
    Instances DEFAULT = Instances.INSTANCE;

    int getMinWidth(MeasureContext context);

    int getMinWidthFor(MeasureContext context, MeasureItem item);

    int getMaxWidth(MeasureContext context);

    int getMaxWidthFor(MeasureContext context, MeasureItem item);

    public final class Instances {
        public static final Instances INSTANCE = new Instances();
    }
}
