/*
 * Two-valued axis enum. allValues builds a fresh array of Width then Height on each call.
 */
package unnamed;

public enum Dimension {
    Width,
    Height;

    public static final Dimension[] allValues() {
        return new Dimension[]{Width, Height};
    }
}
