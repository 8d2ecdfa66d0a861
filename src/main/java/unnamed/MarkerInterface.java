/*
 * An interface that only extends MarkerBase and adds no members.
 */
package unnamed;

public interface MarkerInterface extends MarkerBase {
}
