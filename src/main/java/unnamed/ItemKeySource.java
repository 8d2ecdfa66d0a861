/*
 * A single method that supplies a raw, untyped Set of keys.
 */
package unnamed;

import java.util.Set;

public interface ItemKeySource {
    Set getKeys();
}
