package unnamed;

import android.util.LruCache;

/**
 * A small least-recently-used cache of measured widths, formatted labels and gradients, keyed by
 * text, value or colour.
 */
public class ChartCache extends LruCache<Object, Object> {
    public ChartCache(int maxSize) {
        super(maxSize);
    }
}
