/*
 * Declares an abstract type that adds nothing to ScreenBase.
 */
package unnamed;

public abstract class BaseScreen extends ScreenBase {
}
