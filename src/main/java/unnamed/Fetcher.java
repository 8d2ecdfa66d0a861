/*
 * Measure scope that returns items for targetY, measured through the given two-argument function.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface Fetcher extends MeasureScope {
    List collectItems(Object targetY, Function2 measure);
}
