/*
 * Holds a shared set of constant white points as CIE xy chromaticity pairs, plus the D50 white
 * point in XYZ. The single INSTANCE exposes some of these through getters. All values are static
 * and created once, when the class loads.
 */
package unnamed;

public final class Illuminants {
    /**
     * The getters are instance methods, so callers reach the static constants through this single
     * shared instance.
     */
    public static final Illuminants INSTANCE = new Illuminants();
    public static final Chromaticity illuminantA = new Chromaticity(0.44757f, 0.40745f);
    public static final Chromaticity illuminantB = new Chromaticity(0.34842f, 0.35161f);
    public static final Chromaticity illuminantC = new Chromaticity(0.31006f, 0.31616f);
    public static final Chromaticity illuminantD50 = new Chromaticity(0.34567f, 0.3585f);
    public static final Chromaticity illuminantD55 = new Chromaticity(0.33242f, 0.34743f);
    public static final Chromaticity illuminantD60 = new Chromaticity(0.32168f, 0.33767f);
    public static final Chromaticity illuminantD65 = new Chromaticity(0.31271f, 0.32902f);
    public static final Chromaticity illuminantD75 = new Chromaticity(0.29902f, 0.31485f);
    public static final Chromaticity illuminantE = new Chromaticity(0.33333f, 0.33333f);
    /**
     * The D50 white point in XYZ, the connection space that ColorTransform adapts to.
     */
    public static final float[] d50Xyz = {0.964212f, 1.0f, 0.825188f};

    public final Chromaticity getIlluminantC() {
        return illuminantC;
    }

    public final Chromaticity getIlluminantD50() {
        return illuminantD50;
    }

    public final Chromaticity getIlluminantD60() {
        return illuminantD60;
    }

    /**
     * Returns the shared array itself, not a copy. Writing into the result changes the D50 value
     * for every other caller.
     */
    public final float[] getD50Xyz() {
        return d50Xyz;
    }

    public final Chromaticity getIlluminantD65() {
        return illuminantD65;
    }
}
