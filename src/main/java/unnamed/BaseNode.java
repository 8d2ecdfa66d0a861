/*
 * Abstract node type that joins UiModifier.Node with NodeBehavior and adds nothing.
 */
package unnamed;

public abstract class BaseNode extends UiModifier.Node implements NodeBehavior {

}
